/*
 * Shows a user's secondary vehicle registrations, one row each with the registration ID and the
 * vehicle type name. Edit and delete taps are passed to the listener as the row index, and the
 * host acts on its own list.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.ServerCommunication;
import ie.lorlevan.ronspot.model.settingmodel.SecondaryRegistrationItem;

import java.util.ArrayList;

public class VehicalSecondAdapter extends RecyclerView.Adapter<VehicalSecondAdapter.MyHolder> {

    ArrayList<SecondaryRegistrationItem> vechicalesArrayList;
    Context context;
    ConstantData constantData;
    ServerCommunication serverCommunication;
    /**
     * Overwritten by each onCreateViewHolder call; onBindViewHolder uses its own parameter, not
     * this field.
     */
    MyHolder holder;
    private final SecondaryRegistrationListener mListener;

    public VehicalSecondAdapter(Context context, ArrayList<SecondaryRegistrationItem> vechicalesArrayList, SecondaryRegistrationListener mListener) {
        this.context = context;
        this.vechicalesArrayList = vechicalesArrayList;
        constantData = new ConstantData();
        serverCommunication = new ServerCommunication();
        this.mListener = mListener;
    }

    /*************
     * Create a holder Class to contain inflated xml file elements
     *************/
    public static class MyHolder extends RecyclerView.ViewHolder {

        public TextView vechicaleRegNo;
        TextView checkRestrict;
        ImageButton btnDelete, btnedit;

        public MyHolder(View itemView) {
            super(itemView);

            vechicaleRegNo = itemView.findViewById(R.id.txtregisterno);
            btnDelete = itemView.findViewById(R.id.btnimgdelete);
            btnedit = itemView.findViewById(R.id.btnimgedit);
            checkRestrict = itemView.findViewById(R.id.checkRestrict);
        }
    }

    /*************
     * Inflate xml and pass to MyHolder object
     *************/
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.primary_secondray_data, parent, false);

        holder = new MyHolder(view);

        return holder;
    }

    /*************
     * bind data to the elements
     *************/
    @Override
    public void onBindViewHolder(final MyHolder holder, int i) {

        holder.vechicaleRegNo.setText(vechicalesArrayList.get(i).getVehicleRegistartionID());
        holder.checkRestrict.setText(vechicalesArrayList.get(i).getVehicleTypeName());
        // The lambdas capture index i at bind time, so if the list changes without a rebind, a tap
        // reports the old index.
        holder.btnedit.setOnClickListener(view -> mListener.onClickAtEditButton(i));
        holder.btnDelete.setOnClickListener(view -> mListener.onClickAtDeleteButton(i));
    }

    /**
     * Position as ID means a row's ID changes whenever rows above it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder between rows and
     * creates a holder for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return vechicalesArrayList.size();
    }

    public interface SecondaryRegistrationListener {
        void onClickAtEditButton(int position);

        void onClickAtDeleteButton(int position);
    }
}
