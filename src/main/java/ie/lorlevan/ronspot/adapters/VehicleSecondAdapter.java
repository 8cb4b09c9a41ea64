/*
 * Shows secondary vehicle registrations as rows of a RecyclerView. Each row has the registration
 * number, type name, and the fuel, accessible and shareable texts when present. Edit and delete
 * taps are passed to SecondaryRegistrationListener with the row position. The list is stored by
 * reference, not copied.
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
import ie.lorlevan.ronspot.model.settingmodel.SecondaryRegistrationItem;

import java.util.ArrayList;

public class VehicleSecondAdapter extends RecyclerView.Adapter<VehicleSecondAdapter.MyHolder>
{
    private final SecondaryRegistrationListener mListener;
    ArrayList<SecondaryRegistrationItem> vechicalesArrayList;
    Context context;
    /**
     * Overwritten by each onCreateViewHolder call. Binding uses its own holder parameter instead.
     */
    MyHolder holder;
    public VehicleSecondAdapter(Context context, ArrayList<SecondaryRegistrationItem>vechicalesArrayList, SecondaryRegistrationListener mListener){
        this.context = context;
        this.vechicalesArrayList=vechicalesArrayList;
        this.mListener=mListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //getting layout inflator and assign to view
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.primary_secondray_data,parent,false);
        //adapter holder
         holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.vechicaleRegNo.setText(vechicalesArrayList.get(position).getVehicleRegistartionID());

        // Empty or null values hide the text view with GONE. The non-empty branch sets text but
        // never restores visibility, which relies on holders being reused only for the same row
        // (see getItemViewType).
        if (vechicalesArrayList.get(position).getVehicleFuelType()!=null && !(vechicalesArrayList.get(position).getVehicleFuelType().isEmpty())) {
            holder.fuelType.setText(vechicalesArrayList.get(position).getVehicleFuelType());
        }
        else {
            holder.fuelType.setVisibility(View.GONE);
        }
        if (vechicalesArrayList.get(position).getVehicleAccessibleType()!=null && !(vechicalesArrayList.get(position).getVehicleAccessibleType().isEmpty())) {
            holder.accessibleType.setText(vechicalesArrayList.get(position).getVehicleAccessibleType());
        }
        else {
            holder.accessibleType.setVisibility(View.GONE);
        }

        if (vechicalesArrayList.get(position).getVehicleShareableType()!=null && !(vechicalesArrayList.get(position).getVehicleShareableType().isEmpty())) {
            holder.shareableType.setText(vechicalesArrayList.get(position).getVehicleShareableType());
        }
        else {
            holder.shareableType.setVisibility(View.GONE);
        }


        holder.checkRestrict.setText(vechicalesArrayList.get(position).getVehicleTypeName());

        // Both listeners capture the position of this bind, so the callbacks get the index into
        // the list as it was when bound.
        holder.btnedit.setOnClickListener(view -> {
            mListener.onClickAtEditButton(position);
        });
        holder.btnDelete.setOnClickListener(view -> mListener.onClickAtDeleteButton(position));
    }

    @Override
    public int getItemCount() {
        //getting size of array list
        return vechicalesArrayList.size();
    }

    /**
     * Uses the position itself as the item id, so an item's id changes when earlier items are
     * removed.
     */
    @Override
    public long getItemId(int i) {
        //getting position of items in array list
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so the recycled
        // pool only hands a holder back to the row with the same index.
        return position;
    }

    public static class MyHolder extends RecyclerView.ViewHolder{
        public TextView vechicaleRegNo,fuelType,accessibleType,shareableType;
        ImageButton btnDelete,btnedit;
        TextView checkRestrict;

        public MyHolder(View itemView) {
            super(itemView);
            vechicaleRegNo=(TextView)itemView.findViewById(R.id.txtregisterno);
            btnDelete=(ImageButton) itemView.findViewById(R.id.btnimgdelete);
            btnedit=(ImageButton) itemView.findViewById(R.id.btnimgedit);
            checkRestrict=(TextView)itemView.findViewById(R.id.checkRestrict);

            fuelType=(TextView)itemView.findViewById(R.id.txtFuelType);
            accessibleType=(TextView)itemView.findViewById(R.id.txtAccessibleType);
            shareableType=(TextView)itemView.findViewById(R.id.txtShareableType);
        }
    }

    /**
     * Implemented by the host screen, which resolves the position against its own copy of the
     * registration list.
     */
    public interface SecondaryRegistrationListener{
        void onClickAtEditButton(int position);
        void onClickAtDeleteButton(int position);
    }
}
