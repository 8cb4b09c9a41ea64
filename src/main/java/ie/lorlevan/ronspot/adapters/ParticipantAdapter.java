/*
 * Shows each participant as a row reading first name, last name and email in brackets, with a
 * remove icon on every row but the first. The caller's list is kept by reference: addParticipant
 * and removeParticipant change it in place and notify the RecyclerView so rows redraw. A tap on a
 * remove icon passes the row's bound position to the OnRemoveClickListener.
 */
package ie.lorlevan.ronspot.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.databinding.AddParticipantItemBinding;
import ie.lorlevan.ronspot.model.searchparticipantmodel.ParticipantsItem;

import java.util.ArrayList;

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ViewHolder> {

    private final ArrayList<ParticipantsItem> participantsList;
    public OnRemoveClickListener onRemoveClickListener;

    public ParticipantAdapter(ArrayList<ParticipantsItem> participantsList,
                              OnRemoveClickListener onRemoveClickListener) {
        this.participantsList = participantsList;
        this.onRemoveClickListener = onRemoveClickListener;
    }

    @Override
    public ParticipantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddParticipantItemBinding binding= AddParticipantItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),parent,
                        false);
        return new ParticipantAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ParticipantAdapter.ViewHolder holder, int position) {

        ParticipantsItem participantsItem = participantsList.get(position);

        // Visibility is set in both branches because recycled holders keep the last state, so row
        // 0 would otherwise inherit a visible icon.
        if(position == 0 ){
            holder.removeParticipant.setVisibility(View.GONE);
        }else{
            holder.removeParticipant.setVisibility(View.VISIBLE);
        }

        final String firstName  = !TextUtils.isEmpty(participantsItem.getFirstName()) ?
                participantsItem.getFirstName() : "";

        final String lastName = !TextUtils.isEmpty(participantsItem.getLastName()) ?
                participantsItem.getLastName() : "";

        final String participantEmail = !TextUtils.isEmpty(participantsItem.getPrimaryEmail()) ?
                participantsItem.getPrimaryEmail() : "";

        final String participantLabel = String.format("%s %s(%s)", firstName, lastName, participantEmail);
        holder.participantName.setText(participantLabel);

        // The position is captured at bind time and goes stale when rows shift unless the row is
        // rebound.
        holder.removeParticipant.setOnClickListener(view -> onRemoveClickListener.removeParticipant(position));
    }

    @Override
    public int getItemCount() {
        return participantsList.size();
    }


    /**
     * The position must lie from 0 to the list size, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void addParticipant(ParticipantsItem participantsItem , int position){
        participantsList.add(position,participantsItem);
        notifyItemInserted(position);
    }

    public void removeParticipant(int position){
        participantsList.remove(position);
        notifyItemRemoved(position);
        // Rebinding the rows from the removed position onward refreshes the positions captured by
        // their click listeners.
        notifyItemRangeChanged(position,participantsList.size());
    }



    public interface OnRemoveClickListener {
        void removeParticipant(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView participantName;
        ImageView removeParticipant;


        public ViewHolder(AddParticipantItemBinding binding) {
            super(binding.getRoot());
            participantName = binding.participantNameTv;
            removeParticipant = binding.participantRemoveIv;
        }
    }
}
