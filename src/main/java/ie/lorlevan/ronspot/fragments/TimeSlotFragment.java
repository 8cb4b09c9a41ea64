/*
 * Shows one room's time intervals in a RecyclerView and lets the user pick slots by tapping, or by
 * long-pressing and then dragging. MeetingActivity registers this fragment and pushes the chosen
 * room through showRoom, which may run before or after the view exists. The intervals are stored
 * either way, but the adapter is built only while a view is present. The drag helper reads and
 * writes the selection through whatever adapter is current, so replacing the adapter in showRoom
 * also resets what dragging acts on.
 */
package ie.lorlevan.ronspot.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.adapters.TimeSlotAdapter;
import ie.lorlevan.ronspot.custom.DragSelectTouchListener;
import ie.lorlevan.ronspot.custom.DragSelectionProcessor;
import ie.lorlevan.ronspot.databinding.FragmentTimeSlotBinding;
import ie.lorlevan.ronspot.model.meetinginfomodel.AvailableRoom;

import java.util.ArrayList;
import java.util.HashSet;

/** First step of MeetingActivity: the day's time slots of the selected room; tap or drag to select a period. */
public class TimeSlotFragment extends Fragment {

    private FragmentTimeSlotBinding binding;
    private TimeSlotAdapter timeSlotAdapter;
    /**
     * Kept outside the view lifecycle, so getTimeIntervals still answers when no view is present.
     */
    private ArrayList<String> timeIntervals = new ArrayList<>();
    private DragSelectTouchListener dragSelectTouchListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTimeSlotBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.timeSlotRv.setLayoutManager(new LinearLayoutManager(requireContext()));

        DragSelectionProcessor dragSelectionProcessor = new DragSelectionProcessor(
                new DragSelectionProcessor.ISelectionHandler() {
                    @Override
                    public HashSet<Integer> getSelection() {
                        // A null adapter yields an empty set, so a drag before any room is shown
                        // selects nothing.
                        return timeSlotAdapter == null ? new HashSet<>() : timeSlotAdapter.getSelection();
                    }

                    @Override
                    public boolean isSelected(int index) {
                        return getSelection().contains(index);
                    }

                    @Override
                    public void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart) {
                        if (timeSlotAdapter != null) {
                            // Called by the processor with an index range and a state; the range
                            // is passed on to the adapter unchanged.
                            timeSlotAdapter.selectRange(start, end, isSelected);
                        }
                    }
                }).withMode(DragSelectionProcessor.Mode.Simple);
        dragSelectTouchListener = new DragSelectTouchListener().withSelectListener(dragSelectionProcessor);
        binding.timeSlotRv.addOnItemTouchListener(dragSelectTouchListener);

        // Registering lets the activity call showRoom later; if a room was already chosen, it is
        // shown right away.
        if (getActivity() instanceof MeetingActivity) {
            MeetingActivity activity = (MeetingActivity) getActivity();
            activity.setTimeSlotFragment(this);
            if (activity.getSelectedRoom() != null) {
                showRoom(activity.getSelectedRoom(), activity.displayEmpRoleImage);
            }
        }
    }

    /** Shows the time slots of a room; any earlier selection is dropped. */
    public void showRoom(AvailableRoom room, int displayEmpRoleImage) {
        timeIntervals = room.getTimeIntervals() == null ? new ArrayList<>() : room.getTimeIntervals();
        // Before the view exists or after it is destroyed, only the intervals are kept; the next
        // onViewCreated calls showRoom again with the activity's room.
        if (binding == null) return;
        timeSlotAdapter = new TimeSlotAdapter(requireContext(), timeIntervals,
                room.getBookingTimeArrayList() == null ? new ArrayList<>() : room.getBookingTimeArrayList(),
                displayEmpRoleImage, room.getBlockedBookingTimesArrayList());
        timeSlotAdapter.setClickListener(new TimeSlotAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                timeSlotAdapter.toggleSelection(position);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                // A long press starts a new selection: any existing one is cleared, then dragging
                // from this position selects slots.
                if (!timeSlotAdapter.getSelection().isEmpty()) {
                    timeSlotAdapter.deselectAll();
                }
                dragSelectTouchListener.startDragSelection(position);
                return true;
            }
        });
        binding.timeSlotRv.setAdapter(timeSlotAdapter);
    }

    /** Selected slot positions in ascending order (empty when nothing is selected). */
    public int[] getSortedSelection() {
        return timeSlotAdapter == null ? new int[0] : timeSlotAdapter.getSortedSelection();
    }

    public ArrayList<String> getTimeIntervals() {
        return timeIntervals;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and adapter references means a showRoom call between views updates
        // only the intervals; the drag listener is recreated in the next onViewCreated.
        binding = null;
        timeSlotAdapter = null;
    }
}
