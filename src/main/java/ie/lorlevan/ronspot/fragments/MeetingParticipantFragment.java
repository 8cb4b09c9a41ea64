/*
 * Connects a search box to the server and to a RecyclerView of chosen participants held by
 * MeetingActivity. Each edit of the trimmed text sends getMeetingParticipants with the activity's
 * spot id and the already selected ids. Results not yet in the list become the box's drop-down,
 * and picking one appends it unless the room capacity reported by the server is reached. The
 * participants, spotId and roomCapacity live on the activity and are shared with it.
 */
package ie.lorlevan.ronspot.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.adapters.ParticipantAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.model.searchparticipantmodel.ParticipantsItem;
import ie.lorlevan.ronspot.model.searchparticipantmodel.Records;
import ie.lorlevan.ronspot.model.searchparticipantmodel.SearchParticipantResponse;
import ie.lorlevan.ronspot.utilities.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/** Last step of MeetingActivity: search colleagues (getMeetingParticipants) and build the participant list. */
public class MeetingParticipantFragment extends Fragment {

    private MeetingActivity activity;
    private AutoCompleteTextView searchTv;
    private ParticipantAdapter participantAdapter;
    /**
     * The latest trimmed text typed; each response's query is compared with it to tell whether the
     * user has typed since.
     */
    private String lastQuery = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meeting_participants, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is MeetingActivity; with no host the method returns before any
        // view is wired.
        activity = (MeetingActivity) getActivity();
        if (activity == null) return;

        searchTv = view.findViewById(R.id.participant_search_actv);
        RecyclerView participantRv = view.findViewById(R.id.participant_rv);
        participantRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The remove callback goes straight to the adapter by position, and the adapter is built
        // from the activity's participants list.
        participantAdapter = new ParticipantAdapter(activity.participants, position -> participantAdapter.removeParticipant(position));
        participantRv.setAdapter(participantAdapter);

        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text of only spaces counts as empty and sends no request.
                search(s.toString().trim());
            }
        });

        searchTv.setOnItemClickListener((parent, itemView, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            // Clearing the text fires afterTextChanged with "", which only records an empty
            // lastQuery and sends no request.
            searchTv.setText("");
            if (item instanceof ParticipantsItem) {
                addParticipant((ParticipantsItem) item);
            }
        });
    }

    /** The organiser (first entry) may have been added after the list was shown. */
    @Override
    public void onResume() {
        super.onResume();
        if (participantAdapter != null) {
            participantAdapter.notifyDataSetChanged();
        }
    }

    private void search(String query) {
        lastQuery = query;
        // lastQuery is recorded even when no request is sent, so a response arriving later sees
        // the newer text.
        if (query.isEmpty() || !NetworkUtil.isNetworkAvailable()) return;
        new NetworkRequest(requireActivity()).getMeetingParticipants(activity.spotId, query,
                activity.getSelectedParticipantIds(), response -> onSearchResponse(response, query));
    }

    private void onSearchResponse(SearchParticipantResponse response, String query) {
        // The response can arrive after the fragment is detached or its view is gone;
        // requireContext below would throw in that case.
        if (!isAdded() || searchTv == null) return;
        int responseCode = response.getData().getResponseCode();
        activity.handleResponseCode(responseCode, response.getData().getErrorMessage());
        // handleResponseCode receives every code first, and only 200 goes on to fill the
        // drop-down.
        if (responseCode != 200) return;

        Records records = response.getData().getRecords();
        List<ParticipantsItem> found = new ArrayList<>();
        if (records != null) {
            // A zero or negative capacity keeps the previous value, and a capacity of 0 means
            // addParticipant applies no limit.
            if (records.getCapacity() > 0) {
                activity.roomCapacity = records.getCapacity();
            }
            if (records.getParticipants() != null) {
                for (ParticipantsItem item : records.getParticipants()) {
                    // contains relies on ParticipantsItem equality, so people already chosen are
                    // left out of the drop-down.
                    if (!activity.participants.contains(item)) {
                        found.add(item);
                    }
                }
            }
        }
        // A fresh adapter is set on each successful response; empty results replace the old list
        // with an empty one and the drop-down is not reopened.
        searchTv.setAdapter(new UnfilteredAdapter(requireContext(), found));
        // The drop-down opens only while the box still has focus, so a late response does not pop
        // up over another field.
        if (searchTv.hasFocus() && !found.isEmpty()) {
            searchTv.showDropDown();
        }
        // a search typed while this one was running was dropped: run it now
        if (!lastQuery.equals(query)) {
            search(lastQuery);
        }
    }

    private void addParticipant(ParticipantsItem item) {
        if (activity.participants.contains(item)) return;
        // Example: roomCapacity 6 with six participants shows the alert and adds nothing, while
        // roomCapacity 0 skips the check.
        if (activity.roomCapacity > 0 && activity.participants.size() >= activity.roomCapacity) {
            CustomAlertDialog dialog = new CustomAlertDialog(requireActivity());
            dialog.setAlertTitle(getString(R.string.alertmessage));
            dialog.setAlertDesciption(getString(R.string.meetingscreen_capacity_reached, activity.roomCapacity));
            dialog.setRightButtonText(getString(R.string.OkAllCaps));
            dialog.setOnActionListener(v -> dialog.dismiss());
            dialog.show();
            return;
        }
        // The position is the current size, so the new person is placed at the end of the list.
        participantAdapter.addParticipant(item, activity.participants.size());
    }

    /** The server has already matched the query, so the drop-down shows every result as it is. */
    private static class UnfilteredAdapter extends ArrayAdapter<ParticipantsItem> {
        private final List<ParticipantsItem> items;

        UnfilteredAdapter(@NonNull Context context, List<ParticipantsItem> items) {
            super(context, R.layout.autocomplete_list_item, items);
            this.items = items;
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The constraint is ignored and every item is returned, so typing does not
                    // narrow the server results a second time.
                    FilterResults results = new FilterResults();
                    results.values = items;
                    results.count = items.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    notifyDataSetChanged();
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // Returning "" keeps a chosen item's text out of the search box, where it
                    // would start another search.
                    return "";
                }
            };
        }
    }
}
