/*
 * Shows a bottom sheet that lists the meeting room bookings for one spot. A caller creates the
 * fragment and calls newInstance on it before showing it. newInstance keeps the context and stores
 * a copy of the list and the spot name in the arguments. onViewCreated reads them back, shows the
 * spot name and binds the list to a RecyclerView through MeetingOrganiserAdapter. If newInstance
 * was not called, requireArguments throws when the view is created.
 */
package ie.lorlevan.ronspot.constant;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.MeetingOrganiserAdapter;
import ie.lorlevan.ronspot.model.MeetingRoomBookingListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This class has implemented BottomSheetDialogFragment to list the meeting room bookings
 * for a specific meeting spot name.
 */
public class MeetingOrganiserListDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "MeetingOrganiserListBottomDialog";
    private List<MeetingRoomBookingListItem> meetingRoomBookingItems = new ArrayList<>();
    private String meetingRoomBookedSpotName;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meeting_organiser_list_dialog, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context set by newInstance is a plain field and is not restored when the framework
        // recreates the fragment, so the attached context is used instead.
        if (context == null) {
            context = requireContext();
        }
        // The unchecked cast holds because newInstance always stores an ArrayList of these items
        // under this key.
        meetingRoomBookingItems = (List<MeetingRoomBookingListItem>) requireArguments().getSerializable("meetingRoomBookingItems");
        meetingRoomBookedSpotName = requireArguments().getString("meetingRoomBookedSpotName");

        AppCompatImageView imageClose = view.findViewById(R.id.dialog_organiser_close);
        imageClose.setOnClickListener(this);

        AppCompatTextView tvMeetingRoomBookedSpot = view.findViewById(R.id.dialog_meeting_room_booked_spot);
        // A null or empty name leaves the text the layout already has.
        if(!TextUtils.isEmpty(meetingRoomBookedSpotName)){
            tvMeetingRoomBookedSpot.setText(meetingRoomBookedSpotName);
        }

        RecyclerView organiserRecyclerView = view.findViewById(R.id.meeting_organiser_recyclerview);
        MeetingOrganiserAdapter meetingOrganiserAdapter = new MeetingOrganiserAdapter(context,meetingRoomBookingItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        organiserRecyclerView.setHasFixedSize(true);
        organiserRecyclerView.setLayoutManager(layoutManager);
        organiserRecyclerView.setAdapter(meetingOrganiserAdapter);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_organiser_close:{
                // This dismisses without the exception that a plain dismiss throws once the host's
                // state has been saved.
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog;
    }

    public void newInstance(Context context, List<MeetingRoomBookingListItem> meetingRoomBookingItems,
                            String meetingRoomBookedSpotName) {
        this.context = context;
        Bundle arguments = new Bundle();
        // putSerializable needs a Serializable value, and the ArrayList copy provides one. It also
        // means later changes to the caller's list do not reach the dialog.
        arguments.putSerializable("meetingRoomBookingItems", new ArrayList<>(meetingRoomBookingItems));
        arguments.putString("meetingRoomBookedSpotName", meetingRoomBookedSpotName);
        setArguments(arguments);
    }


}
