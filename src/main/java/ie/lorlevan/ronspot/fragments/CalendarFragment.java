package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.activities.PostBookingActivity;
import ie.lorlevan.ronspot.adapters.CalendarAdapter;
import ie.lorlevan.ronspot.api.NetworkPendingRequest;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.RestApiCallback;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.config.calendar.CalendarAdapterConfig;
import ie.lorlevan.ronspot.config.inviteguest.GuestFormConfig;
import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;
import ie.lorlevan.ronspot.constant.ActionBottomDialogFragment;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.CustomGuestFormDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.custom.FragmentVisibilityManager;
import ie.lorlevan.ronspot.custom.SpanFormatter;
import ie.lorlevan.ronspot.databinding.CalendarReleaseDialogBinding;
import ie.lorlevan.ronspot.databinding.CustomClaimDialogBinding;
import ie.lorlevan.ronspot.databinding.CustomReleaseDialogBinding;
import ie.lorlevan.ronspot.databinding.FragmentCalendarBinding;
import ie.lorlevan.ronspot.firebasemessaging.FirebaseMessagingServices;
import ie.lorlevan.ronspot.mapper.CalendarMapper;
import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.SilentPromptItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;
import ie.lorlevan.ronspot.model.calendarstatusmodel.CalendarPendingStatusResponse;
import ie.lorlevan.ronspot.model.calendarstatusmodel.PendingStatusRecords;
import ie.lorlevan.ronspot.model.calendarstatusmodel.PendingStatusScheduleItem;
import ie.lorlevan.ronspot.model.calendermodel.CalendarRecords;
import ie.lorlevan.ronspot.model.calendermodel.CalendarResponse;
import ie.lorlevan.ronspot.model.calendermodel.ScheduleItem;
import ie.lorlevan.ronspot.model.calendermodel.TeamListItem;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListItem;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListResponse;
import ie.lorlevan.ronspot.model.carparkmodel.FacilityItem;
import ie.lorlevan.ronspot.model.carparkmodel.TagListData;
import ie.lorlevan.ronspot.model.carparkmodel.TagsItem;
import ie.lorlevan.ronspot.model.checkinoutresponse.CheckInCheckOutResponse;
import ie.lorlevan.ronspot.model.claimmodel.ClaimResponse;
import ie.lorlevan.ronspot.model.releasemodel.ReleaseResponse;
import ie.lorlevan.ronspot.utilities.DateUtils;
import ie.lorlevan.ronspot.utilities.LanguageUtils;
import ie.lorlevan.ronspot.utilities.ListUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.StringUtils;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

/**
 * This fragment displays the calendar view with slots for spot booking.
 */
public class CalendarFragment extends Fragment implements ActionBottomDialogFragment.FilterListener {

    /**
     * Used as the log tag, as this fragment's key in FragmentVisibilityManager, and as the tag
     * argument passed to the DateUtils formatting calls.
     */
    private static final String TAG = CalendarFragment.class.getSimpleName();
    /**
     * Set in UIFunctionCalling, onResume and navigateToQR. The map buttons check it is non-null
     * before committing a fragment transaction, and updateTeamDataSpinnerPosition returns early
     * while it is null.
     */
    private DashActivity mActivity;

    private FragmentCalendarBinding binding;
    /**
     * Month cursor for the grid. initializeCalendar shifts it by whole months; shuffle and both
     * map buttons reset it to the current date so the next load starts from today again.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Replaced by a new instance on every setupCalendarAdapter call. The merge path in
     * updateDataInCalendarAdapter reads the previous instance's item list before it is replaced.
     */
    private CalendarAdapter calendarAdapter;
    /**
     * Records of the latest calendar response; calendarFetchSetData overwrites it before checking
     * the response code. The click handlers read zone type, layout type and short name from it, so
     * they expect a response to have arrived first, and updateCalendarAdapterItem mutates it
     * through CalendarMapper.
     */
    private CalendarRecords calendarRecords;
    /**
     * Created fresh in showFilterSheetDialog; onApplyFilterClick asks it whether its dialog is
     * still showing before dismissing the dialog it was handed.
     */
    private ActionBottomDialogFragment actionBottomDialogFragment;

    private Session session;
    /**
     * Built once in onViewCreated and reused by calendarFetchSetData; the claim, release,
     * zone-list and status callbacks build their own ResponseCode instead.
     */
    private ResponseCode checkResponse;
    /**
     * Shown in claimRandomSpot and hidden by either of its two callbacks, onApiResponse or
     * onHideOfLoader.
     */
    private ProgressLoader pl;
    /**
     * Copied from each successful calendar response. A value of 1 together with a non-empty team
     * list makes the dialogs show member names, makes the release request carry the member GUID,
     * and makes the post-booking config carry SEARCH_TEAM_ID.
     */
    private int teamLeadFlag;
    /**
     * Set true only when the response redirect equals "AddPrimaryVehicle", ignoring case. When the
     * redirect is null, the value from the previous response is kept.
     */
    private boolean isPrimaryVehicleAbsent;
    /**
     * Kept as a field so the popup's own click listener can dismiss it; a new PopupWindow replaces
     * it on each no-space click that reaches the popup path.
     */
    private PopupWindow popup;

    private GestureDetectorCompat gestureDetector;
    /**
     * String form of the zone-layout-exist value, starting at "1" until the first response. "1"
     * makes the map button visible and sends no-space clicks to the map instead of the popup.
     */
    private String ZoneTypeExist = "1";
    /**
     * HTML claim warning from the last response, or empty. When it is non-empty, both claim sheets
     * disable their claim button until the warning checkbox is ticked.
     */
    private String temperatureMessage = "";

    /**
     * The last space-separated token of the formatted month title, saved to the session as the
     * year.
     */
    private String Year = "";
    /**
     * Two-digit month of the cursor, for example "03" for March. calendarFetchSetData compares it
     * with the response's month to hide the previous button, and onSwipeRight compares it to block
     * swiping back.
     */
    private String currentFormattedMonth = "";
    private ArrayList<CarParkListItem> carParkListArrayList = new ArrayList<>();
    /**
     * Month part of the last successful response's date; compared with currentFormattedMonth by
     * onSwipeRight.
     */
    private String resultDate = "";
    /**
     * Team members from the last response. Index 0 stands for the signed-in user, since picking
     * position 0 in the team spinner clears SEARCH_TEAM_ID.
     */
    private ArrayList<TeamListItem> teamListItemArrayList = new ArrayList<>();
    /**
     * Index into teamListItemArrayList; 0 means the user acts for themself. Several claim and
     * release checks branch on it being non-zero.
     */
    private int teamMemberPosition = 0;
    /**
     * Queue user value passed to the adapter through CalendarAdapterConfig; it keeps the last
     * non-empty value seen, because empty response values do not overwrite it.
     */
    private String queueUser = "";
    /**
     * Five-second CountDownTimer started by startTimer; while it runs, further claim dates are
     * added to the same batch.
     */
    private CountDownTimer timer;
    private boolean isTimerRunning = false;
    /**
     * Comma-separated booking dates waiting for the timer to finish. It is reset to a single date
     * when a claim arrives while no timer is running.
     */
    private StringBuilder pendingBookingDates = new StringBuilder();
    /**
     * Public and static, so other classes can read it without this instance; overwritten from each
     * successful calendar response.
     */
    public static String bookingsViewableByStaff = "0";

    /**
     * Only inflates the binding; helpers are created in onViewCreated and the data is loaded
     * later, from onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One ResponseCode is kept for calendar responses so calendarFetchSetData does not build a
        // new one per response.
        checkResponse = new ResponseCode(requireActivity());
        pl = new ProgressLoader(requireActivity());

        // onResume calls LocaleManager.onAttach again each time the calendar tab resumes.
        LocaleManager.onAttach(requireActivity());
        session = RonspotApplication.getApplicationInstance().getSession();
        // Installs an empty adapter straight away so the grid has an adapter and a gesture
        // listener before the first calendar response rebuilds both.
        setupCalendarAdapter(new ArrayList<>(), new CalendarAdapterConfig());
    }

    /**
     * Builds a new CalendarAdapter over the given items and config, wires every cell callback, and
     * attaches it and the swipe detector to the grid. It is called with an empty list at start and
     * again after each calendar response, so listeners and detector are recreated each time.
     */
    private void setupCalendarAdapter(ArrayList<ScheduleItem> scheduleItemList, CalendarAdapterConfig adapterConfig) {
        calendarAdapter = new CalendarAdapter(scheduleItemList, adapterConfig, new CalendarAdapter.OnItemClickListener() {
            // Claim tap on a day. A missing access card blocks everything; in zone type "1" the
            // vehicle checks below run in order and the first that matches shows its dialog
            // instead of the claim sheet.
            @Override
            public void onClickClaim(ScheduleItem item) {
                if (calendarRecords.getIsAccessCardNotExist() == 1) {
                    DashActivity.accessCardNotExistDialog(requireActivity());
                } else {

                    if (calendarRecords.getZoneType().equals("1")) {
                        // A guest can claim in zone type "1" only when the day lists both allowed
                        // vehicles and allowed fuel types; if either list is null or empty, the
                        // error dialog is shown.
                        if (DashActivity.getIsGuest() == 1 && (ListUtils.isArrayListNullOrEmpty(item.getAllowedVehicles()) || ListUtils.isArrayListNullOrEmpty(item.getAllowedFuelTypes()))) {
                            nCalendarErrorDialog();
                        } else if (DashActivity.getIsGuest() == 0 && isPrimaryVehicleAbsent && teamMemberPosition == 0) {
                            addPrimaryVehicleDialog();
                        } else if (DashActivity.getIsGuest() == 0 && !teamListItemArrayList.isEmpty() && teamMemberPosition != 0 && ListUtils.isArrayListNullOrEmpty(item.getVehicleItems())) {
                            addMemberPrimaryVehicleDialog(teamMemberPosition);
                        } else {
                            displayPopupWindowMultiple(requireActivity(), item);
                        }
                    } else {
                        // Zone types other than "1" skip all vehicle checks.
                        displayPopupWindowMultiple(requireActivity(), item);
                    }

                }
            }

            // Builds the sheet for a day the user taps as already involved: which buttons and
            // message appear depends on bookings (desk plus hourly), meetings, queue state,
            // credits and check-in state. Every button handler is wired below, and hidden buttons
            // keep theirs too.
            @Override
            public void onClickAtRelease(ScheduleItem item) {
                BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
                CalendarReleaseDialogBinding releaseDialogBinding = CalendarReleaseDialogBinding.inflate(getLayoutInflater());
                nActionSheetDialog.setContentView(releaseDialogBinding.getRoot());

                //Set underline for "Show Spot Tags" button
                releaseDialogBinding.dialogShowSpotTags.setPaintFlags(releaseDialogBinding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                //Show/Hide Map visibility
                if (ZoneTypeExist.equalsIgnoreCase("1")) {
                    // The map button is shown only when the zone has a layout; the layout type
                    // later decides between the canvas and grid screens.
                    releaseDialogBinding.dialogReleaseMap.setVisibility(View.VISIBLE);
                } else {
                    releaseDialogBinding.dialogReleaseMap.setVisibility(View.GONE);
                }

                //CheckIn flag
                if (!item.getCheckInType().equals("0")) {
                    // Check-in flags "0" and "2" both offer check-in in the primary colour, "1"
                    // offers check-out in the negative colour, and any other flag hides the
                    // button.
                    switch (item.getCheckInFlag()) {
                        case "0":
                        case "2":
                            releaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.VISIBLE);
                            releaseDialogBinding.dialogReleaseCheckIn.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.brandPrimaryColor)));
                            releaseDialogBinding.dialogReleaseCheckIn.setText(R.string.checkInCaps);
                            releaseDialogBinding.dialogReleaseCheckIn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.brandPrimaryColor));
                            break;
                        case "1":
                            releaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.VISIBLE);
                            releaseDialogBinding.dialogReleaseCheckIn.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));
                            releaseDialogBinding.dialogReleaseCheckIn.setText(R.string.checkOutCaps);
                            releaseDialogBinding.dialogReleaseCheckIn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor));
                            break;
                        default:
                            releaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    releaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
                }
                //For Mobile spot
                if (item.getSpotID() < 0) {
                    // This runs after the flag switch, so any negative spot id hides the button
                    // whatever the flag said.
                    releaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
                }

                //Handle bookings for multiple members
                if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {

                    // For a team lead with members, a guest booking shows the item's guest name,
                    // while other bookings show the short name of the member at
                    // teamMemberPosition.
                    if (DashActivity.getIsGuest() == 1) {
                        releaseDialogBinding.dialogReleasePersonName.setText(item.getGuestName());
                    } else {
                        releaseDialogBinding.dialogReleasePersonName.setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
                    }

                    // When acting for a member, check-in and meeting scheduling are hidden. The
                    // branches below turn the meeting button back on only when SEARCH_TEAM_ID is
                    // empty.
                    if (teamMemberPosition != 0) {
                        releaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
                        releaseDialogBinding.dialogScheduleMeeting.setVisibility(View.GONE);
                    }

                } else {
                    if (!TextUtils.isEmpty(calendarRecords.getShortname())) {
                        releaseDialogBinding.dialogReleasePersonName.setText(calendarRecords.getShortname());
                    }
                }

                //Show/Hide Options based on the booking
                String spotNumber = item.getParkingBayNumber();
                // Picks one of four layouts. Example: desk 1, hourly 0, meetings 2 gives total 1
                // with meetings, so the first branch runs; desk 0, hourly 0, meetings 0 falls to
                // the final else.
                int totalBooking = item.getDeskCount() + item.getHourlyBookingCount();
                if (totalBooking > 0 && item.getMeetingCount() > 0) {
                    //Has bookings + Has Meetings
                    releaseDialogBinding.dialogShowBookings.setVisibility(View.VISIBLE);
                    // When the user is queued, the cancel button becomes "leave queue" and the
                    // message shows the queue position instead of the spot number.
                    if (item.getJoinedQueue().equals("1")) {
                        //In queue - Queue Position
                        releaseDialogBinding.dialogReleaseCancel.setText(R.string.LeaveQueueAllCaps);
                        // An empty queue position gives the generic in-queue text; otherwise the
                        // position fills the QueuePosition placeholder.
                        if (item.getQueuePosition().isEmpty()) {
                            releaseDialogBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                        } else {
                            SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.QueuePosition), item.getQueuePosition());
                            releaseDialogBinding.dialogReleaseMessage.setText(message);
                        }
                    } else {
                        //Cancel Booking
                        SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.YourBookingForSpace), spotNumber);
                        releaseDialogBinding.dialogReleaseMessage.setText(message);
                    }

                    String releaseDate = DateUtils.dateFormatConversionLongWithYear(requireActivity(), item.getFullDate(), TAG);
                    releaseDialogBinding.dialogReleaseDate.setText(releaseDate);

                    // The credit line is appended to whatever the view already holds. "+ " is
                    // added unless the cost is exactly "0", so a cost of "2" shows "+ 2" followed
                    // by the credits word.
                    if (DashActivity.isZoneCreditScoreNotEmpty()) {
                        releaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                        if (!item.getIndividualDayCost().equalsIgnoreCase("0")) {
                            releaseDialogBinding.dialogReleaseCredit.append("+ ");
                        }
                        releaseDialogBinding.dialogReleaseCredit.append(item.getIndividualDayCost());
                        releaseDialogBinding.dialogReleaseCredit.append(" ");
                        releaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
                    } else {
                        releaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
                    }

                } else if (totalBooking > 0 && item.getMeetingCount() == 0) {
                    //Has bookings + no meetings
                    //Delete booking
                    if (item.getDeskCount() > 1 || item.getHourlyBookingCount() > 0) {
                        // With no meetings, the bookings link appears only for more than one desk
                        // booking or any hourly booking; one desk booking alone does not show it.
                        releaseDialogBinding.dialogShowBookings.setVisibility(View.VISIBLE);
                    }
                    // Meeting scheduling needs a room available that day and no team member
                    // selected.
                    if (item.getMeetingRoomAvailable() == 1 && DashActivity.SEARCH_TEAM_ID.isEmpty()) {
                        releaseDialogBinding.dialogScheduleMeeting.setVisibility(View.VISIBLE);
                    }
                    if (item.getJoinedQueue().equals("1")) {
                        //Queue position
                        releaseDialogBinding.dialogReleaseCancel.setText(R.string.LeaveQueueAllCaps);
                        if (item.getQueuePosition().isEmpty()) {
                            releaseDialogBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                        } else {
                            SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.QueuePosition), item.getQueuePosition());
                            releaseDialogBinding.dialogReleaseMessage.setText(message);
                        }
                    } else {
                        //Cancel Booking
                        SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.YourBookingForSpace), spotNumber);
                        releaseDialogBinding.dialogReleaseMessage.setText(message);
                    }

                    String releaseDate = DateUtils.dateFormatConversionLongWithYear(requireActivity(), item.getFullDate(), TAG);
                    releaseDialogBinding.dialogReleaseDate.setText(releaseDate);

                    if (DashActivity.isZoneCreditScoreNotEmpty()) {
                        releaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                        if (!item.getIndividualDayCost().equalsIgnoreCase("0")) {
                            releaseDialogBinding.dialogReleaseCredit.append("+ ");
                        }
                        releaseDialogBinding.dialogReleaseCredit.append(item.getIndividualDayCost());
                        releaseDialogBinding.dialogReleaseCredit.append(" ");
                        releaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
                    } else {
                        releaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
                    }

                } else if (totalBooking == 0 && item.getMeetingCount() > 0) {
                    //No bookings + Has meetings
                    //Show Claim space
                    //show JoinQueue
                    //Show Credit score
                    releaseDialogBinding.dialogShowBookings.setVisibility(View.VISIBLE);

                    // In the meetings-only branch, the claim button appears only when a desk is
                    // still available that day.
                    if (item.getDeskAvailable() == 1) {
                        releaseDialogBinding.dialogClaimRandomSpace.setVisibility(View.VISIBLE);
                    }

                    // When the queue is displayed, the claim button turns into "join queue" and
                    // the message says no space is left; the same click handler then claims with
                    // empty vehicle data.
                    if (item.getDisplayQueue().equals("1")) {
                        //Join Queue
                        SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.NoSpaceLeft), DateUtils.dateFormatConversionLong(requireActivity(), item.getFullDate(), TAG));
                        releaseDialogBinding.dialogReleaseMessage.setText(message);
                        releaseDialogBinding.dialogClaimRandomSpace.setText(getString(R.string.JoinQueueAllCaps));
                    } else {
                        //Claim Space
                        SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.BookSpaceForDate), DateUtils.dateFormatConversionLong(requireActivity(), item.getFullDate(), TAG));
                        releaseDialogBinding.dialogReleaseMessage.setText(message);
                    }

                    // There is no booking to cancel in this branch, so cancel is hidden unless the
                    // queue check just below shows it again as "leave queue".
                    releaseDialogBinding.dialogReleaseCancel.setVisibility(View.GONE);

                    String releaseDate = DateUtils.dateFormatConversionLongWithYear(requireActivity(), item.getFullDate(), TAG);
                    releaseDialogBinding.dialogReleaseDate.setText(releaseDate);

                    // Already queued overrides the join or claim setup above: the claim button is
                    // hidden and cancel becomes "leave queue".
                    if (item.getJoinedQueue().equals("1")) {
                        //Queue position
                        releaseDialogBinding.dialogClaimRandomSpace.setVisibility(View.GONE);
                        releaseDialogBinding.dialogReleaseCancel.setVisibility(View.VISIBLE);
                        releaseDialogBinding.dialogReleaseCancel.setText(R.string.LeaveQueueAllCaps);
                        if (item.getQueuePosition().isEmpty()) {
                            releaseDialogBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                        } else {
                            SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.QueuePosition), item.getQueuePosition());
                            releaseDialogBinding.dialogReleaseMessage.setText(message);
                        }
                    }

                    // This branch offers a claim, so the cost is prefixed "- " instead of "+ ",
                    // again skipped when the cost is exactly "0".
                    if (DashActivity.isZoneCreditScoreNotEmpty()) {
                        releaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                        if (!item.getIndividualDayCost().equalsIgnoreCase("0")) {
                            releaseDialogBinding.dialogReleaseCredit.append("- ");
                        }
                        releaseDialogBinding.dialogReleaseCredit.append(item.getIndividualDayCost());
                        releaseDialogBinding.dialogReleaseCredit.append(" ");
                        releaseDialogBinding.dialogReleaseCredit.append(requireActivity().getResources().getString(R.string.credits));
                    } else {
                        releaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
                    }

                    //Temperature warning
                    if (!temperatureMessage.isEmpty()) {
                        // A non-empty warning disables and dims the claim button; only ticking the
                        // checkbox below enables it.
                        releaseDialogBinding.dialogTempLayout.setVisibility(View.VISIBLE);
                        releaseDialogBinding.dialogTempText.setText(HtmlCompat.fromHtml(temperatureMessage, HtmlCompat.FROM_HTML_MODE_COMPACT));
                        releaseDialogBinding.dialogClaimRandomSpace.setEnabled(false);
                        releaseDialogBinding.dialogClaimRandomSpace.setAlpha(0.3f);
                    }

                    // Ticking restores full opacity and enables claiming; unticking goes back to
                    // 0.3 alpha and disabled.
                    releaseDialogBinding.dialogTempCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            // Enable the button when the checkbox is checked
                            releaseDialogBinding.dialogClaimRandomSpace.setEnabled(true);
                            releaseDialogBinding.dialogClaimRandomSpace.setAlpha(1.0f);
                        } else {
                            // Disable the button when the checkbox is unchecked
                            releaseDialogBinding.dialogClaimRandomSpace.setEnabled(false);
                            releaseDialogBinding.dialogClaimRandomSpace.setAlpha(0.3f);
                        }
                    });

                } else {
                    //No bookings + no meetings
                    //Show Claim slot
                    // Show Schedule Meeting subject to team/member availability
                    if (item.getJoinedQueue().equals("1")) {
                        //Queue position
                        releaseDialogBinding.dialogReleaseCancel.setText(R.string.LeaveQueueAllCaps);
                        // Final branch, reached for every remaining combination of counts,
                        // normally no bookings and no meetings; it repeats the queue-or-cancel
                        // message choice.
                        if (item.getQueuePosition().isEmpty()) {
                            releaseDialogBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                        } else {
                            SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.QueuePosition), item.getQueuePosition());
                            releaseDialogBinding.dialogReleaseMessage.setText(message);
                        }
                    } else {
                        //Cancel Booking
                        SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.YourBookingForSpace), spotNumber);
                        releaseDialogBinding.dialogReleaseMessage.setText(message);
                    }
                    // Same meeting rule as the bookings-only branch: a room must be available and
                    // no member selected.
                    if (item.getMeetingRoomAvailable() == 1 && DashActivity.SEARCH_TEAM_ID.isEmpty()) {
                        releaseDialogBinding.dialogScheduleMeeting.setVisibility(View.VISIBLE);
                    }

                    String releaseDate = DateUtils.dateFormatConversionLongWithYear(requireActivity(), item.getFullDate(), TAG);
                    releaseDialogBinding.dialogReleaseDate.setText(releaseDate);

                    if (DashActivity.isZoneCreditScoreNotEmpty()) {
                        releaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                        if (!item.getIndividualDayCost().equalsIgnoreCase("0")) {
                            releaseDialogBinding.dialogReleaseCredit.append("+ ");
                        }
                        releaseDialogBinding.dialogReleaseCredit.append(item.getIndividualDayCost());
                        releaseDialogBinding.dialogReleaseCredit.append(" ");
                        releaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
                    } else {
                        releaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
                    }
                }

                //Show Bookings
                releaseDialogBinding.dialogShowBookings.setOnClickListener(new SingleClickListener() {
                    // Opens the day's booking list. The date is stored in the request config with
                    // flag 1 before navigating, and the date and SEARCH_TEAM_ID go to
                    // TotalBookingFragment as arguments; the back stack entry returns here.
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                        DashActivity.setCalendarRequestConfig(item.getFullDate(), 1);

                        Bundle mBundle = new Bundle();
                        mBundle.putString("dateSelect", item.getFullDate());
                        mBundle.putString("SearchTeamId", DashActivity.SEARCH_TEAM_ID);

                        FragmentTransaction ft = getParentFragmentManager()
                                .beginTransaction();
                        TotalBookingFragment myFragment = new TotalBookingFragment();
                        myFragment.setArguments(mBundle);
                        ft.replace(R.id.container_fl, myFragment, "TotalBookingFragment");
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                });

                //Close
                releaseDialogBinding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                    }
                });

                //Check In OR Check Out
                releaseDialogBinding.dialogReleaseCheckIn.setOnClickListener(new SingleClickListener() {
                    // Check-in type "1" sends flags "0" and "2" to the QR tab and checks out flag
                    // "1" through the API with level 0. Type "2" checks in through the API with
                    // the item's level type and checks out with level 0; other types do nothing.
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                        if (item.getCheckInType().equals("1")) {
                            //For beacon
                            if (item.getCheckInFlag().equals("2") || item.getCheckInFlag().equals("0")) {
                                //Check In - Show QR Code
                                navigateToQR();
                            } else if (item.getCheckInFlag().equals("1")) {
                                //Call Check Out Function
                                CallCheckInCheckOutApi(requireActivity(), String.valueOf(item.getSpotID()), "1", 0, "2", item);
                            }
                        } else if (item.getCheckInType().equals("2")) {
                            //For GPS
                            if (item.getCheckInFlag().equals("2") || item.getCheckInFlag().equals("0")) {
                                //Call Check In Function
                                CallCheckInCheckOutApi(requireActivity(), String.valueOf(item.getSpotID()), "2", item.getCheckInLevelType(), "1", item);
                            } else if (item.getCheckInFlag().equals("1")) {
                                //Call Check Out Function
                                CallCheckInCheckOutApi(requireActivity(), String.valueOf(item.getSpotID()), "2", 0, "2", item);
                            }
                        }
                    }
                });

                //Map button
                releaseDialogBinding.dialogReleaseMap.setOnClickListener(new SingleClickListener() {
                    // Resets the cursor to today and clears the request config before leaving for
                    // the map. Layout type "3" opens CanvasFragment and other types GridFragment,
                    // each given the selected date; nothing happens if the activity is gone or the
                    // fragment is detached.
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                        calendar = Calendar.getInstance();
                        DashActivity.setCalendarRequestConfig("", 0);
                        if (mActivity != null && isAdded()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("dateSelect", item.getFullDate());
                            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

                            if (calendarRecords.getZoneLayoutType().equalsIgnoreCase("3")) {
                                CanvasFragment canvasFragment = new CanvasFragment();
                                canvasFragment.setArguments(bundle);
                                transaction.replace(R.id.container_fl, canvasFragment, CanvasFragment.class.getName());
                            } else {
                                GridFragment gridFragment = new GridFragment();
                                gridFragment.setArguments(bundle);
                                transaction.replace(R.id.container_fl, gridFragment, GridFragment.class.getName());
                            }

                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    }
                });

                //Release/Cancel
                releaseDialogBinding.dialogReleaseCancel.setOnClickListener(new SingleClickListener() {
                    // Opens a second confirmation sheet. Its binding variable shadows the outer
                    // one, so every reference inside this handler targets the new sheet.
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();

                        BottomSheetDialog mActionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
                        CustomReleaseDialogBinding releaseDialogBinding = CustomReleaseDialogBinding.inflate(getLayoutInflater());
                        mActionSheetDialog.setContentView(releaseDialogBinding.getRoot());

                        // Stays empty unless a team lead with members is acting; then it is the
                        // GUID of the member at teamMemberPosition, which for position 0 is the
                        // first list entry.
                        String searchTeamId = "";
                        //Handle bookings for multiple member
                        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
                            searchTeamId = teamListItemArrayList.get(teamMemberPosition).getMemberGuid();
                            if (DashActivity.getIsGuest() == 1) {
                                releaseDialogBinding.dialogReleasePersonName.setText(item.getGuestName());
                            } else {
                                releaseDialogBinding.dialogReleasePersonName.setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
                            }
                        } else {
                            if (!TextUtils.isEmpty(calendarRecords.getShortname())) {
                                releaseDialogBinding.dialogReleasePersonName.setText(calendarRecords.getShortname());
                            }
                        }

                        // The confirmation message uses the spot number for a cancellation and the
                        // queue position when leaving a queue.
                        String spotNumber = item.getParkingBayNumber();

                        //Show Leave queue or release
                        if (item.getJoinedQueue().equals("1")) {
                            //Leave queue
                            releaseDialogBinding.dialogReleaseYes.setText(R.string.YesLeaveQueueAllCaps);
                            releaseDialogBinding.dialogReleaseNo.setText(R.string.NoKeepMeInQueueAllCaps);
                            if (item.getQueuePosition().isEmpty()) {
                                releaseDialogBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                            } else {
                                SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.QueuePosition), item.getQueuePosition());
                                releaseDialogBinding.dialogReleaseMessage.setText(message);
                            }
                        } else {
                            //Cancel Booking
                            SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.CancelBookingForSpace), spotNumber);
                            releaseDialogBinding.dialogReleaseMessage.setText(message);
                        }

                        String releaseDate = DateUtils.dateFormatConversionLongWithYear(requireActivity(), item.getFullDate(), TAG);
                        releaseDialogBinding.dialogReleaseDate.setText(releaseDate);

                        if (DashActivity.isZoneCreditScoreNotEmpty()) {
                            releaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                            if (!item.getIndividualDayCost().equalsIgnoreCase("0")) {
                                releaseDialogBinding.dialogReleaseCredit.append("+ ");
                            }
                            releaseDialogBinding.dialogReleaseCredit.append(item.getIndividualDayCost());
                            releaseDialogBinding.dialogReleaseCredit.append(" ");
                            releaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
                        } else {
                            releaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
                        }

                        //Close
                        releaseDialogBinding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                mActionSheetDialog.dismiss();
                            }
                        });

                        //No
                        releaseDialogBinding.dialogReleaseNo.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                mActionSheetDialog.dismiss();
                            }
                        });

                        // Copied into an effectively final variable so the Yes handler's lambda
                        // can capture it.
                        String finalSearchTeamId = searchTeamId;
                        //Yes
                        releaseDialogBinding.dialogReleaseYes.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View v) {
                                mActionSheetDialog.dismiss();

                                //Call Release Spot API Request.
                                if (NetworkUtil.isNetworkAvailable()) {
                                    NetworkRequest networkRequest = new NetworkRequest(requireActivity());
                                    // Sends date, team id, spot id, active zone and guest flag;
                                    // the result is handled by releaseFetchSetData together with
                                    // this day's item.
                                    networkRequest.doReleaseSpot(item.getFullDate(), finalSearchTeamId, String.valueOf(item.getSpotID()), session.getActiveZoneId(), DashActivity.getIsGuest(), response -> releaseFetchSetData(response, item));
                                } else {
                                    ToastUtil.showShortToast(getString(R.string.check_network));
                                }
                            }
                        });

                        mActionSheetDialog.show();
                    }
                });

                //Claim to a Random Space
                releaseDialogBinding.dialogClaimRandomSpace.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                        // Claims with empty vehicle fields and a default GuestFormConfig, so no
                        // guest or plate details are sent from this sheet.
                        claimRandomSpot(item, DashActivity.SEARCH_TEAM_ID, DashActivity.getIsGuest(), "", "", "", "", new GuestFormConfig());
                    }
                });

                //Schedule Meeting
                releaseDialogBinding.dialogScheduleMeeting.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        // Stores the date in the request config with flag 1 before starting
                        // MeetingActivity; the spot id is passed as the item's raw value here.
                        DashActivity.setCalendarRequestConfig(item.getFullDate(), 1);
                        nActionSheetDialog.dismiss();
                        Intent intent = new Intent(requireActivity(), MeetingActivity.class);
                        intent.putExtra("dateSelect", item.getFullDate());
                        intent.putExtra("zoneId", session.getActiveZoneId());
                        intent.putExtra("spotId", item.getSpotID());
                        intent.putExtra("tags", DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, session.getActiveZoneId()));
                        startActivity(intent);
                    }
                });

                // A raw List is passed straight to the tag dialog; an empty list hides the link so
                // it cannot open an empty dialog.
                List spotTagListItems = item.getSpotTagList();
                if (spotTagListItems.isEmpty()) {
                    releaseDialogBinding.dialogShowSpotTags.setVisibility(View.GONE);
                } else {
                    releaseDialogBinding.dialogShowSpotTags.setVisibility(View.VISIBLE);
                }
                //Show Spot Tags
                releaseDialogBinding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        DashActivity.nShowSpotTagListDialog(requireContext(), spotTagListItems);
                    }
                });

                nActionSheetDialog.show();
            }

            // Handles a tap on a day without space. A non-guest without a primary vehicle, acting
            // for themself in zone type "1", gets the vehicle dialog; else a zone with a layout
            // opens the map for that date; otherwise a small popup anchored to the tapped cell
            // shows the no-space message.
            @Override
            public void onClickNoSpace(ScheduleItem item, View view) {
                if (DashActivity.getIsGuest() == 0 && isPrimaryVehicleAbsent && teamMemberPosition == 0 && calendarRecords.getZoneType().equalsIgnoreCase("1")) {
                    addPrimaryVehicleDialog();
                } else if (ZoneTypeExist.equalsIgnoreCase("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dateSelect", item.getFullDate());
                    // Clears the request config before opening the map so a later return does not
                    // reuse the previous date.
                    DashActivity.setCalendarRequestConfig("", 0);
                    FragmentTransaction fm = getParentFragmentManager().beginTransaction();

                    if (calendarRecords.getZoneLayoutType().equalsIgnoreCase("3")) {
                        CanvasFragment canvasFragment = new CanvasFragment();
                        canvasFragment.setArguments(bundle);
                        fm.replace(R.id.container_fl, canvasFragment, "CanvasFragment");
                    } else {
                        GridFragment gridFragment = new GridFragment();
                        gridFragment.setArguments(bundle);
                        fm.replace(R.id.container_fl, gridFragment, "GridFragment");
                    }

                    fm.addToBackStack(null);
                    fm.commit();
                } else {
                    // The popup's content is inflated with a null parent, so it takes its size
                    // only from the WRAP_CONTENT values set below.
                    popup = new PopupWindow(requireActivity());
                    View layout = ((LayoutInflater) requireActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.popup_content, null);
                    ((ImageView) layout.findViewById(R.id.btnadd))
                            .setImageResource(R.drawable.ic_nospace);
                    ((TextView) layout.findViewById(R.id.tvCaption)).setText(R.string.no_space);

                    ConstraintLayout popLayout = layout.findViewById(R.id.popRelative);
                    popLayout.setClickable(true);
                    // Tapping the popup itself dismisses it; outside touches dismiss it through
                    // the background drawable and outside-touch setting.
                    popLayout.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void performClick(View v) {
                            popup.dismiss();
                        }
                    });
                    popup.setContentView(layout);
                    // Set content width and height
                    popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popup.setOutsideTouchable(true);
                    popup.setFocusable(true);
                    // Closes the popup window when touch outside of it - when looses focus
                    popup.setBackgroundDrawable(new ColorDrawable());
                    // Show anchored to button
                    popup.showAsDropDown(view);
                }
            }

            @Override
            public void onClickRefresh(ScheduleItem item) {
                // Stores the day's date with flag 0, then reloads the month saved in the session
                // rather than the cursor.
                DashActivity.setCalendarRequestConfig(item.getFullDate(), 0);
                calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
            }

            @Override
            public void onClickClaimProgress(ScheduleItem item) {
                // Shows the pending request dialog first, then queries status for this one date
                // through the same path a silent prompt uses.
                DashActivity.setPendingRequestAlertDialog(requireActivity());
                SilentPromptItem silentPromptItem = getSilentPromptItemByDate(item.getFullDate());
                getPendingStatus(silentPromptItem);
            }
        });
        // Removing the item animator means cells whose data changes through notify calls are
        // redrawn without change animations.
        binding.gridview.setItemAnimator(null);
        binding.gridview.setAdapter(calendarAdapter);

        //Swipe
        gestureDetector = new GestureDetectorCompat(requireActivity(), new GridGestureListener());
        // Every touch on the grid goes to the gesture detector first; GridGestureListener turns
        // horizontal flings into month changes.
        binding.gridview.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    /**
     * Builds a prompt carrying only the booking date. getPendingStatus reads that date, and
     * showPostBookingQuestion checks the claim and reminder fields, which this builder call leaves
     * unset.
     */
    private SilentPromptItem getSilentPromptItemByDate(String date) {
        return new SilentPromptItem.Builder()
                .setBookingDate(date)
                .build();
    }

    /**
     * Update and calling all the functions
     */
    private void UIFunctionCalling() {

        //Activity
        mActivity = (DashActivity) getActivity();

        // header
        String[] daysArray = DateFormatSymbols.getInstance(LanguageUtils.getLocale(requireActivity())).getShortWeekdays();
        // getShortWeekdays is indexed by the Calendar day constants, Sunday 1 through Saturday 7,
        // with index 0 empty; Monday takes index 2 and Sunday index 1 goes last, giving a
        // Monday-first header.
        binding.mon.setText(daysArray[2].toUpperCase());
        binding.tue.setText(daysArray[3].toUpperCase());
        binding.wed.setText(daysArray[4].toUpperCase());
        binding.thu.setText(daysArray[5].toUpperCase());
        binding.fri.setText(daysArray[6].toUpperCase());
        binding.sat.setText(daysArray[7].toUpperCase());
        binding.sun.setText(daysArray[1].toUpperCase());

        // Refresh theme
        binding.swipeToRefresh.setColorSchemeResources(
                R.color.brandPrimaryColor,
                R.color.brandPrimaryLightColor,
                R.color.brandPrimaryColor,
                R.color.brandPrimaryLightColor);
        // Pull-to-refresh reloads the zones and then the calendar through shuffle.
        binding.swipeToRefresh.setOnRefreshListener(this::shuffle);

        //Load Company Logo
        DashActivity.nLoadCompanyLogo(requireActivity(), binding.calCompanyLogo);

        //Show Credit score
        updateCreditCostCount();

        //Show credit count alert dialog
        binding.calCreditLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                DashActivity.nShowCreditCountDialog(requireActivity());
            }
        });

        //Filter
        binding.calTag.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                showFilterSheetDialog();
            }
        });

        //Touch listener for ZoomLayout
        binding.zoomLayoutID.setOnTouchListener((view, motionEvent) -> {
            // Panning is allowed only while zoomed beyond 1x. Returning false lets the zoom layout
            // still handle the same event.
            if (binding.zoomLayoutID.getZoom() > 1f) {
                //enable panning
                binding.zoomLayoutID.setHorizontalPanEnabled(true);
                binding.zoomLayoutID.setVerticalPanEnabled(true);
            } else {
                //disable panning
                binding.zoomLayoutID.setHorizontalPanEnabled(false);
                binding.zoomLayoutID.setVerticalPanEnabled(false);
            }
            return false;
        });

        // options
        binding.calOptionsMenu.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Toggles the team options frame and records its state in
                // DashActivity.POP_UP_STATE; calendarFetchSetData reopens the frame after a reload
                // when that state is true.
                if (binding.calFramelayout1.getVisibility() == View.GONE) {
                    binding.calFramelayout1.setVisibility(View.VISIBLE);
                    DashActivity.POP_UP_STATE = true;
                } else {
                    binding.calFramelayout1.setVisibility(View.GONE);
                    DashActivity.POP_UP_STATE = false;
                }
            }
        });

        // Previous date
        binding.calPrevious.setOnClickListener(view -> initializeCalendar(-1, true));

        // Next Date
        binding.calNext.setOnClickListener(view -> initializeCalendar(1, true));
    }

    /**
     * Opens the filter sheet only when a saved filter entry exists for the active zone; with no
     * saved list, or no entry for the zone, nothing is shown.
     */
    private void showFilterSheetDialog() {
        actionBottomDialogFragment = new ActionBottomDialogFragment();
        List<FilterListData> filterListData = session.getFilterList();
        String activeZoneId = session.getActiveZoneId();
        if (filterListData != null) {
            // findAny on this sequential stream returns the first entry whose car park id equals
            // the active zone id.
            FilterListData filterListData1 = filterListData.stream().filter(filterListData2 -> filterListData2.getCarParkId().equals(activeZoneId)).findAny().orElse(null);
            if (filterListData1 != null) {
                // newInstance is called on the instance just created, giving it this fragment as
                // listener and the zone's filter data.
                actionBottomDialogFragment.newInstance(this, requireActivity(), filterListData1);
                //Show Dialog
                actionBottomDialogFragment.show(getParentFragmentManager(), "ActionBottomDialog");
            }
        }
    }

    /**
     * Sets up the zone spinner and stores the selected zone in the session.
     */
    private void spinnerFunctionCalling() {

        // Fills the zone spinner and wires it so that each selection saves the zone and loads its
        // calendar. The touch tag separates user picks from the selection set in code at the end
        // of this method.
        if (carParkListArrayList != null) {
            ArrayAdapter<CarParkListItem> adapter = new ArrayAdapter<>(requireActivity(), R.layout.cal_spinner_item, carParkListArrayList);
            adapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
            binding.typeSpinner.setAdapter(adapter);

            // A touch marks the next selection as user-made; returning false lets the spinner
            // still open normally.
            binding.typeSpinner.setOnTouchListener((v, event) -> {
                binding.typeSpinner.setTag("ZoneSpinnerClicked");
                return false;
            });
            binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        CarParkListItem item = (CarParkListItem) adapterView.getItemAtPosition(i);
                        // A non-numeric id throws here; the catch below logs it, and no zone is
                        // saved and no calendar is loaded for that selection.
                        int currentSelectedZone = Integer.parseInt(item.getId());
                        // Only a user-made pick clears the request config, and the tag is cleared
                        // so later code-driven selections keep it.
                        if (binding.typeSpinner.getTag() != null && binding.typeSpinner.getTag().equals("ZoneSpinnerClicked")) {
                            DashActivity.setCalendarRequestConfig("", 0);
                            binding.typeSpinner.setTag("");
                        }

                        session.saveActiveZoneId(currentSelectedZone);
                        session.saveActiveZonePosition(i);
                        // The pending month shift from HomeFragment is applied here;
                        // initializeCalendar sets it back to 0 after a non-zero shift, so it is
                        // used once.
                        initializeCalendar(HomeFragment.MONTH_TO_BE_ADDED, false);
                    } catch (Exception e) {
                        Logger.e(TAG, e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // nothing
                }
            });
            String currentActiveZoneId = session.getActiveZoneId();
            // Finds the saved active zone in the list; when none matches, the -1 result becomes
            // position 0 below.
            int result = IntStream.range(0, carParkListArrayList.size())
                    .filter(index -> carParkListArrayList.get(index).getId().equals(currentActiveZoneId))
                    .findFirst()
                    .orElse(-1);
            // The listener is attached before this selection is set, so a selection the spinner
            // reports reaches onItemSelected and starts the calendar load.
            binding.typeSpinner.setSelection(Math.max(result, 0), false);
        }
    }

    /**
     * This method is invoked when the user clicks on the previous or next button to move to the next or previous month.
     * It is responsible for managing the display of the month and year in the top bar of the calendar.
     *
     * @param monthToBeAdded It defines whether the user has clicked on next or previous button.
     * @param isMonthSwiped  It defines whether the month was changed with the previous or next button.
     */
    private void initializeCalendar(int monthToBeAdded, boolean isMonthSwiped) {
        // Works out the month title and month values for the cursor, saves them to the session,
        // and loads that month. The session values, not the cursor, are what calendarWorker
        // finally receives.
        Locale currentLocale = LanguageUtils.getLocale(requireActivity());
        // getBestDateTimePattern reorders the month-and-year skeleton for the locale; the pattern
        // given to the constructor is replaced by applyPattern below.
        String dateFormat = DateFormat.getBestDateTimePattern(currentLocale, "MMMM yyyy");

        SimpleDateFormat formatter = new SimpleDateFormat("MMMM yyyy", currentLocale);
        formatter.applyPattern(dateFormat);

        // Produces a two-digit month, for example "03" for March, used both for the comparison
        // with the response and in the session.
        SimpleDateFormat sdfForMonth = new SimpleDateFormat("MM", currentLocale);
        // Without a booking start date, the stored month, name and year are cleared, which makes
        // isCalendarAvailable false so the next block recomputes them from the cursor.
        if (DashActivity.BOOKING_START_DATE.isEmpty()) {
            session.saveCurrentMonth("");
            session.saveCurrentMonthName("");
            session.saveCurrentYear("");
        }

        // A non-zero shift moves the cursor once and resets HomeFragment.MONTH_TO_BE_ADDED so the
        // same shift is not applied again on the next zone selection.
        if (monthToBeAdded != 0) {
            calendar.add(Calendar.MONTH, monthToBeAdded);
            HomeFragment.MONTH_TO_BE_ADDED = 0;
        }

        // Runs when nothing is stored yet or a shift was requested. It saves the values, so with
        // no shift the following block sees a stored month and runs as well, writing the same
        // values.
        if (!isCalendarAvailable() || monthToBeAdded != 0) {
            String calendarSetter = formatter.format(calendar.getTime());
            currentFormattedMonth = sdfForMonth.format(calendar.getTime());
            // The year is the last space-separated token of the title; for example "March 2025"
            // gives "2025".
            String[] parts = calendarSetter.split(" ");
            if (parts.length > 0) {
                Year = parts[parts.length - 1];
            }
            // Upper-cases only the first character, so a lowercase title such as "march 2025"
            // becomes "March 2025".
            String monthTitle = calendarSetter.substring(0, 1).toUpperCase() + calendarSetter.substring(1);
            binding.calMonth.setText(monthTitle);

            session.saveCurrentMonth(currentFormattedMonth);
            session.saveCurrentMonthName(calendarSetter);
            session.saveCurrentYear(Year);
        }

        // Runs when a month is already stored and no shift was requested, writing the cursor's
        // values over the stored ones.
        if (isCalendarAvailable() && monthToBeAdded == 0) {
            String calendarSetter = formatter.format(calendar.getTime());
            currentFormattedMonth = sdfForMonth.format(calendar.getTime());
            String[] parts = calendarSetter.split(" ");
            if (parts.length > 0) {
                Year = parts[parts.length - 1];
            }
            String monthTitle = calendarSetter.substring(0, 1).toUpperCase() + calendarSetter.substring(1);
            binding.calMonth.setText(monthTitle);

            session.saveCurrentMonth(currentFormattedMonth);
            session.saveCurrentMonthName(calendarSetter);
            session.saveCurrentYear(Year);
        }

        // Next and previous taps, and swipes through them, clear the request config so the new
        // month loads from its start.
        if (isMonthSwiped) {
            DashActivity.setCalendarRequestConfig("", 0);
        }

        // calendarWorker repeats this network check, so offline gives one toast from here.
        if (NetworkUtil.isNetworkAvailable()) {
            calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }

    }

    /**
     * This method is responsible for checking whether the calendar is selected or not.
     * @return true/false.
     */
    private boolean isCalendarAvailable() { //checks calendar is available or not
        // True when any one of the stored month, month name or year is non-empty.
        return !session.getCurrentMonth().isEmpty() || !session.getCurrentMonthName().isEmpty() || !session.getCurrentYear().isEmpty();
    }

    /**
     * Runs the setup only while the bottom navigation has the calendar tab selected. It rewires
     * the UI, applies a pending team reset, reloads the zone list (which then loads the calendar)
     * and starts observing silent prompts.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Marks this fragment visible under its TAG; onPause marks it hidden again.
        FragmentVisibilityManager.getInstance().setFragmentVisible(TAG, true);
        mActivity = (DashActivity) getActivity();
        if (mActivity != null) {
            BottomNavigationView bottom = mActivity.findViewById(R.id.bottom_navigation);
            if (bottom.getSelectedItemId() == R.id.calendar_nav) {
                UIFunctionCalling();

                // A requested team reset clears the member selection and resets the zone position
                // to 0, and the zone id is taken from DashActivity.MAGNIFIEDCARPARKNUMBER when it
                // is set.
                if (DashActivity.TEAM_MEMBER_RETAIN) {
                    DashActivity.TEAM_MEMBER_RETAIN = false;
                    DashActivity.SEARCH_TEAM_ID = "";
                    teamMemberPosition = 0;
                    session.saveActiveZonePosition(0);

                    if (!DashActivity.MAGNIFIEDCARPARKNUMBER.isEmpty()) {
                        session.saveActiveZoneId(Integer.parseInt(DashActivity.MAGNIFIEDCARPARKNUMBER));
                        DashActivity.MAGNIFIEDCARPARKNUMBER = "";
                    } else {
                        // Zone id 0 makes carListOfResponse treat the zone as not chosen yet and
                        // save the default zone.
                        session.saveActiveZoneId(0);
                    }
                }
                LocaleManager.onAttach(requireActivity());
                // false keeps the saved zone unless it is still "0"; true would switch to the
                // default zone.
                carParkListCall(false);
                observeSilentNotifications();
            }
        }
    }

    /**
     * Reads the active zone's eight saved filter values through DashActivity and sends them with
     * the month, year, team id, booking start date, home flag and guest flag; the reply goes to
     * calendarFetchSetData.
     */
    private void calendarWorker(String mCurrentMonth, String mCurrentYear) {
        //Call calendar API
        if (NetworkUtil.isNetworkAvailable()) {
            String activeZoneId = session.getActiveZoneId();
            String tag = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, activeZoneId);
            String time_start = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.START_TIME, activeZoneId);
            String time_end = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.END_TIME, activeZoneId);
            String facility = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FACILITY, activeZoneId);
            String vehicletype = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.VEHICLE, activeZoneId);
            String vehiclefuel = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FUEL, activeZoneId);
            String tagAccessible = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.ACCESSIBLE, activeZoneId);
            String tagShareable = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.SHAREABLE, activeZoneId);

            // Without a booking start date a running claim batch is cancelled, so its dates are
            // not queried when the timer would have finished.
            if (DashActivity.BOOKING_START_DATE.isEmpty()) {
                closeCountDownTimer();
            }

            NetworkRequest networkRequest = new NetworkRequest(requireActivity());
            networkRequest.getCalendar(mCurrentMonth, mCurrentYear, DashActivity.SEARCH_TEAM_ID, activeZoneId, tag, time_start, time_end, facility, vehicletype, vehiclefuel, tagAccessible, tagShareable, DashActivity.BOOKING_START_DATE, DashActivity.IS_FROM_APP_HOME, DashActivity.getIsGuest(), response -> calendarFetchSetData(response));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Hides this fragment in the visibility manager, removes the prompt observer and cancels the
     * claim timer; any exception from these steps is logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        FragmentVisibilityManager.getInstance().setFragmentVisible(TAG, false);
        try {
            if (checkResponse != null) {
                checkResponse.isShowing();
            }
            // Done here so onResume can register a fresh observer without the old one still
            // attached.
            removeSilentNotificationsObserver();
            closeCountDownTimer();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Observes the silent notifications sent for claim and release requests.
     */
    private void observeSilentNotifications() {
        // Reacts to silent prompts only while the view lifecycle is active. A prompt is accepted
        // when it is for the active zone and matches who is being booked for; it then either
        // fetches pending status or shows its error and reloads.
        FirebaseMessagingServices.SilentPrompt silentPrompt = FirebaseMessagingServices.SilentPrompt.getInstance();
        silentPrompt.getPromptItemLiveData().observe(getViewLifecycleOwner(), promptItem -> {

            // Null prompts are ignored; removeSilentNotificationsObserver passes null to the
            // prompt holder.
            if (promptItem == null) {
                return;
            }

            boolean isPromptRequestedForCurrentZone = promptItem.getZoneID().equals(session.getActiveZoneId());
            // A non-empty GUID means the prompt names a specific user or member.
            boolean isPromptRequestedForTeamMember = !promptItem.getGuID().isEmpty();
            boolean isGuestBooking = DashActivity.SEARCH_TEAM_ID.isEmpty();
            boolean isRequestedByCurrentGuest = promptItem.getGuID().equals(session.getGuID());
            boolean isRequestedForCurrentGuest = DashActivity.SEARCH_TEAM_ID.equals(promptItem.getGuID());
            boolean isGuestRequest = promptItem.getIsGuest().equals("1");
            boolean isErrorCodeEmpty = promptItem.getErrorCode().isEmpty();
            boolean isPromptMessageEmpty = promptItem.getErrorMessage().isEmpty();

            //For both member and guest booking
            if (isPromptRequestedForCurrentZone) {
                // Accepted when the prompt has a GUID that equals the signed-in user's while no
                // member is selected, or equals the selected member; or when it has no GUID, is a
                // guest request, and the app is in guest mode.
                if ((isPromptRequestedForTeamMember && ((isGuestBooking && isRequestedByCurrentGuest) || isRequestedForCurrentGuest)) ||
                        (!isPromptRequestedForTeamMember && (isGuestRequest && DashActivity.getIsGuest() == 1))
                ) {
                    // Check from/for the claim or release
                    if (isErrorCodeEmpty || isPromptMessageEmpty) {
                        // Either an empty error code or an empty error message counts as a normal
                        // status update; only when both are present is the error shown.
                        getPendingStatus(promptItem);
                    } else {
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(requireActivity());
                        customAlertDialog.setAlertTitle(getString(R.string.alertmessage));
                        customAlertDialog.setAlertDesciption(promptItem.getErrorMessage());
                        customAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                        customAlertDialog.setOnActionListener(v -> {
                            if (v.getId() == R.id.buttonYes) {
                                customAlertDialog.dismiss();
                                // After the error is acknowledged, the request config is cleared
                                // and the stored month reloads.
                                DashActivity.setCalendarRequestConfig("", 0);
                                calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
                            }
                        });
                        customAlertDialog.show();
                    }
                }
            }
        });
    }

    private void removeSilentNotificationsObserver() {
        FirebaseMessagingServices.SilentPrompt silentPrompt = FirebaseMessagingServices.SilentPrompt.getInstance();
        // The observer above skips null items, so a null passed here is never handled as a prompt.
        silentPrompt.setPromptItemMutableLiveData(null);
        silentPrompt.getPromptItemLiveData().removeObservers(getViewLifecycleOwner());
    }

    /**
     * Handles a calendar response. It returns early if detached, stores the records before
     * checking the code, registers the error-dialog action, and on 200 updates navigation,
     * filters, credits, team state and the grid; 416 reloads the zone list choosing the default
     * zone.
     */
    private void calendarFetchSetData(final CalendarResponse response) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        int responseCode = response.getData().getResponseCode();
        String message = response.getData().getErrorMessage();
        calendarRecords = response.getData().getRecords();

        //alert dialog with click listener events
        checkResponse.buildDialog(activity, responseCode, message, () -> {
            // The action for the dialog's positive button: codes 448, 452, 453 and 472 clear the
            // member selection and reload zones; 423 and 407 remove the session and restart at
            // MainActivity; any other code retries the stored month.
            if (responseCode == 448 || responseCode == 452 || responseCode == 453 || responseCode == 472) {
                DashActivity.SEARCH_TEAM_ID = "";
                teamMemberPosition = 0;
                carParkListCall(true);
            } else if (responseCode == 423 || responseCode == 407) {
                session.removeSession();
                Intent i = new Intent(activity, MainActivity.class);
                startActivity(i);
                activity.finish();
            } else {
                calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
            }
        });

        if (responseCode == 200) {

            // The part before the first "/" is the month. When it equals the cursor's two-digit
            // month, the previous button is hidden and onSwipeRight refuses to go back.
            String[] arr = calendarRecords.getDate().split("/");
            String currentMonth = arr[0];
            resultDate = currentMonth;
            if (resultDate.equals(currentFormattedMonth)) {
                binding.calPrevious.setVisibility(View.INVISIBLE);
            } else {
                binding.calPrevious.setVisibility(View.VISIBLE);
            }

            ZoneTypeExist = String.valueOf(calendarRecords.getZoneLayoutExist());

            // The GUID is saved only when present and non-empty, so an empty value keeps the
            // stored one.
            if (calendarRecords.getGuid() != null && !calendarRecords.getGuid().isEmpty()) {
                session.saveGuID(calendarRecords.getGuid());
            }

            bookingsViewableByStaff = calendarRecords.getBookingsViewableByStaff();

            //Handle Primary Vehicle
            if (calendarRecords.getRedirect() != null) {
                // Only the exact text "AddPrimaryVehicle", ignoring case, marks the vehicle as
                // absent and is saved as the redirect flag; any other non-null redirect clears the
                // flag.
                String primaryVehicle = calendarRecords.getRedirect();
                if (!primaryVehicle.isEmpty() && primaryVehicle.equalsIgnoreCase("AddPrimaryVehicle")) {
                    session.saveRedirectFlag(primaryVehicle);
                    isPrimaryVehicleAbsent = true;
                } else {
                    isPrimaryVehicleAbsent = false;
                }
            }

            //Save Filter
            String activeZoneId = session.getActiveZoneId();
            List<FilterListData> filterListDataArrayList = session.getFilterList();

            // Merges the server's filter options into the saved filters for this zone while
            // keeping the user's ticks, and counts how many categories have a tick for the badge.
            if (DashActivity.isTagListDataNotEmpty(calendarRecords.getTagListData())) {
                TagListData tagListData = calendarRecords.getTagListData();
                if (filterListDataArrayList != null) {
                    int count = 0;
                    // Each saved entry for the active zone is rebuilt in place; entries for other
                    // zones are left untouched.
                    for (int i = 0; i < filterListDataArrayList.size(); i++) {
                        if (filterListDataArrayList.get(i).getCarParkId().equals(activeZoneId)) {
                            TagListData tagListData1 = filterListDataArrayList.get(i).getTagListData();

                            // A saved entry with no tag data simply takes the server's data, and
                            // count stays 0 for it.
                            if (tagListData1 != null) {
                                //Facility
                                List<FacilityItem> selectedFacility = new ArrayList<>();
                                // When the server list and saved list differ, the list is rebuilt
                                // from the server: names and enable flags come from the server,
                                // and the tick comes from the saved item with the same id, or is
                                // false for new ids. Example: server [A, B, C], saved [A ticked,
                                // B] gives [A ticked, B, C unticked].
                                if (!DashActivity.isTwoListsWithSameValuesForFacility(tagListData.getFacility(), tagListData1.getFacility())) {
                                    for (FacilityItem item : tagListData.getFacility()) {
                                        if (tagListData1.getFacility() != null) {
                                            if (tagListData1.getFacility().stream().anyMatch(facilityItem -> facilityItem.getId().equals(item.getId()))) {
                                                boolean hasValue = false;
                                                boolean isChecked = false;
                                                // When several saved items share an id, the tick
                                                // from the last of them wins.
                                                for (FacilityItem tagItem : tagListData1.getFacility()) {
                                                    if (tagItem.getId().equals(item.getId())) {
                                                        isChecked = tagItem.isCheckbox();
                                                        hasValue = true;
                                                    }
                                                }
                                                if (hasValue) {
                                                    FacilityItem tagsItem = new FacilityItem(item.getEnable(), item.getName(), item.getId(), isChecked);
                                                    selectedFacility.add(tagsItem);
                                                }
                                            } else {
                                                FacilityItem tagsItem = new FacilityItem(item.getEnable(), item.getName(), item.getId(), false);
                                                selectedFacility.add(tagsItem);
                                            }
                                        } else {
                                            FacilityItem tagsItem = new FacilityItem(item.getEnable(), item.getName(), item.getId(), false);
                                            selectedFacility.add(tagsItem);
                                        }
                                    }
                                } else {
                                    // Identical lists keep the saved list object, ticks included.
                                    selectedFacility = tagListData1.getFacility();
                                }
                                //Facility Count
                                int facilityCount = (int) selectedFacility.stream().filter(item -> item.getEnable() == 1).count();
                                boolean isNotEmpty = facilityCount > 1;
                                if (isNotEmpty && selectedFacility.stream().anyMatch(FacilityItem::isCheckbox)) {
                                    count += 1;
                                }

                                //Vehicle Type
                                List<TagsItem> selectedVehicleType = new ArrayList<>();
                                // Vehicle type, fuel, accessible, shareable and tag lists follow
                                // the same merge rule, each adding one to the count when any item
                                // stays ticked.
                                if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getVehicleType(), tagListData1.getVehicleType())) {
                                    for (TagsItem item : tagListData.getVehicleType()) {
                                        if (tagListData1.getVehicleType() != null) {
                                            if (tagListData1.getVehicleType().stream().anyMatch(tagsItem -> tagsItem.getId().equals(item.getId()))) {
                                                boolean hasValue = false;
                                                boolean isChecked = false;
                                                for (TagsItem tagItem : tagListData1.getVehicleType()) {
                                                    if (tagItem.getId().equals(item.getId())) {
                                                        isChecked = tagItem.isCheckbox();
                                                        hasValue = true;
                                                    }
                                                }
                                                if (hasValue) {
                                                    TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), isChecked);
                                                    selectedVehicleType.add(tagsItem);
                                                }
                                            } else {
                                                TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                                selectedVehicleType.add(tagsItem);
                                            }
                                        } else {
                                            TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                            selectedVehicleType.add(tagsItem);
                                        }
                                    }
                                } else {
                                    selectedVehicleType = tagListData1.getVehicleType();
                                }
                                //VehicleType Count
                                if (selectedVehicleType.stream().anyMatch(TagsItem::isCheckbox)) {
                                    count += 1;
                                }

                                //Vehicle Fuel
                                List<TagsItem> selectedVehicleFuel = new ArrayList<>();
                                if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getVehicleFuel(), tagListData1.getVehicleFuel())) {
                                    for (TagsItem item : tagListData.getVehicleFuel()) {
                                        if (tagListData1.getVehicleFuel() != null) {
                                            if (tagListData1.getVehicleFuel().stream().anyMatch(tagsItem -> tagsItem.getId().equals(item.getId()))) {
                                                boolean hasValue = false;
                                                boolean isChecked = false;
                                                for (TagsItem tagItem : tagListData1.getVehicleFuel()) {
                                                    if (tagItem.getId().equals(item.getId())) {
                                                        isChecked = tagItem.isCheckbox();
                                                        hasValue = true;
                                                    }
                                                }
                                                if (hasValue) {
                                                    TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), isChecked);
                                                    selectedVehicleFuel.add(tagsItem);
                                                }
                                            } else {
                                                TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                                selectedVehicleFuel.add(tagsItem);
                                            }
                                        } else {
                                            TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                            selectedVehicleFuel.add(tagsItem);
                                        }
                                    }
                                } else {
                                    selectedVehicleFuel = tagListData1.getVehicleFuel();
                                }
                                //Vehicle Fuel Count
                                if (selectedVehicleFuel.stream().anyMatch(TagsItem::isCheckbox)) {
                                    count += 1;
                                }

                                //Vehicle Accessible
                                List<TagsItem> selectedVehicleAccessible = new ArrayList<>();
                                if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getVehicleAccessible(), tagListData1.getVehicleAccessible())) {
                                    for (TagsItem item : tagListData.getVehicleAccessible()) {
                                        if (tagListData1.getVehicleAccessible() != null) {
                                            if (tagListData1.getVehicleAccessible().stream().anyMatch(tagsItem -> tagsItem.getId().equals(item.getId()))) {
                                                boolean hasValue = false;
                                                boolean isChecked = false;
                                                for (TagsItem tagItem : tagListData1.getVehicleAccessible()) {
                                                    if (tagItem.getId().equals(item.getId())) {
                                                        isChecked = tagItem.isCheckbox();
                                                        hasValue = true;
                                                    }
                                                }
                                                if (hasValue) {
                                                    TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), isChecked);
                                                    selectedVehicleAccessible.add(tagsItem);
                                                }
                                            } else {
                                                TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                                selectedVehicleAccessible.add(tagsItem);
                                            }
                                        } else {
                                            TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                            selectedVehicleAccessible.add(tagsItem);
                                        }
                                    }
                                } else {
                                    selectedVehicleAccessible = tagListData1.getVehicleAccessible();
                                }
                                //Vehicle Accessible Count
                                if (selectedVehicleAccessible.stream().anyMatch(TagsItem::isCheckbox)) {
                                    count += 1;
                                }

                                //Vehicle Shareable
                                List<TagsItem> selectedVehicleShareable = new ArrayList<>();
                                if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getVehicleShareable(), tagListData1.getVehicleShareable())) {
                                    for (TagsItem item : tagListData.getVehicleShareable()) {
                                        if (tagListData1.getVehicleShareable() != null) {
                                            if (tagListData1.getVehicleShareable().stream().anyMatch(tagsItem -> tagsItem.getId().equals(item.getId()))) {
                                                boolean hasValue = false;
                                                boolean isChecked = false;
                                                for (TagsItem tagItem : tagListData1.getVehicleShareable()) {
                                                    if (tagItem.getId().equals(item.getId())) {
                                                        isChecked = tagItem.isCheckbox();
                                                        hasValue = true;
                                                    }
                                                }
                                                if (hasValue) {
                                                    TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), isChecked);
                                                    selectedVehicleShareable.add(tagsItem);
                                                }
                                            } else {
                                                TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                                selectedVehicleShareable.add(tagsItem);
                                            }
                                        } else {
                                            TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                            selectedVehicleShareable.add(tagsItem);
                                        }
                                    }
                                } else {
                                    selectedVehicleShareable = tagListData1.getVehicleShareable();
                                }
                                //Vehicle Shareable Count
                                if (selectedVehicleShareable.stream().anyMatch(TagsItem::isCheckbox)) {
                                    count += 1;
                                }

                                //Tags
                                List<TagsItem> selectedTags = new ArrayList<>();
                                if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getTags(), tagListData1.getTags())) {
                                    for (TagsItem item : tagListData.getTags()) {
                                        if (tagListData1.getTags() != null) {
                                            if (tagListData1.getTags().stream().anyMatch(tagsItem -> tagsItem.getId().equals(item.getId()))) {
                                                boolean isChecked = false;
                                                boolean hasValue = false;
                                                for (TagsItem obj : tagListData1.getTags()) {
                                                    if (obj.getId().equals(item.getId())) {
                                                        isChecked = obj.isCheckbox();
                                                        hasValue = true;
                                                    }
                                                }
                                                if (hasValue) {
                                                    TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), isChecked);
                                                    selectedTags.add(tagsItem);
                                                }
                                            } else {
                                                TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                                selectedTags.add(tagsItem);
                                            }
                                        } else {
                                            TagsItem tagsItem = new TagsItem(item.getName(), item.getId(), false);
                                            selectedTags.add(tagsItem);
                                        }
                                    }
                                } else {
                                    selectedTags = tagListData1.getTags();
                                }
                                //Tags Count
                                if (selectedTags.stream().anyMatch(TagsItem::isCheckbox)) {
                                    count += 1;
                                }

                                //Time
                                if (tagListData.getTimeInterval().isEmpty()) {
                                    // An empty time interval from the server clears the saved
                                    // start and end times before they are copied into the rebuilt
                                    // data.
                                    tagListData1.setStartTime("");
                                    tagListData1.setEndTime("");
                                }

                                TagListData mTagListData = new TagListData();
                                mTagListData.setStartTime(tagListData1.getStartTime());
                                mTagListData.setEndTime(tagListData1.getEndTime());
                                // The interval always comes from the server, while start and end
                                // times come from the saved entry.
                                mTagListData.setTimeInterval(tagListData.getTimeInterval());
                                mTagListData.setVehicleType(selectedVehicleType);
                                mTagListData.setVehicleFuel(selectedVehicleFuel);
                                mTagListData.setVehicleAccessible(selectedVehicleAccessible);
                                mTagListData.setVehicleShareable(selectedVehicleShareable);
                                mTagListData.setTags(selectedTags);
                                mTagListData.setFacility(selectedFacility);

                                // Replaces the saved entry with a new one holding the merged data
                                // rather than editing its tag data.
                                filterListDataArrayList.set(i, new FilterListData(activeZoneId, mTagListData));
                            } else {
                                //Adding tag list
                                filterListDataArrayList.set(i, new FilterListData(activeZoneId, tagListData));
                            }
                            // Saved inside the loop, so the badge is updated from the count at
                            // that point; with one entry per zone this happens once.
                            session.saveFilterList(filterListDataArrayList);
                            //Enable/Disable filter icon
                            binding.calTag.setVisibility(View.VISIBLE);
                            //Enable/Disable filter count
                            if (count != 0) {
                                binding.calTagCount.setVisibility(View.VISIBLE);
                                binding.calTagCount.setText(String.valueOf(count));
                            } else {
                                binding.calTagCount.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    // No saved entry for this zone yet: the server's data is appended. count was
                    // only raised for matching entries, so here it is 0 and the badge is hidden.
                    FilterListData filterListData1 = filterListDataArrayList.stream().filter(filterListData2 -> filterListData2.getCarParkId().equals(activeZoneId)).findAny().orElse(null);
                    if (filterListData1 == null) { //New zone
                        //Add the new zone object
                        filterListDataArrayList.add(new FilterListData(activeZoneId, tagListData));
                        session.saveFilterList(filterListDataArrayList);
                        //Enable/Disable filter icon
                        binding.calTag.setVisibility(View.VISIBLE);
                        //Enable/Disable filter count
                        if (count != 0) {
                            binding.calTagCount.setVisibility(View.VISIBLE);
                            binding.calTagCount.setText(String.valueOf(count));
                        } else {
                            binding.calTagCount.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    //Create new filter list and save it
                    FilterListData tagListData1 = new FilterListData(activeZoneId, tagListData);
                    List<FilterListData> newFilterListData = new ArrayList<>();
                    newFilterListData.add(tagListData1);
                    session.saveFilterList(newFilterListData);

                    //Enable/Disable filter icon
                    binding.calTag.setVisibility(View.VISIBLE);

                    //Enable/Disable filter count
                    binding.calTagCount.setVisibility(View.INVISIBLE);
                }

            } else {
                //Enable/Disable filter icon
                binding.calTag.setVisibility(View.INVISIBLE);
                //Enable/Disable filter count
                binding.calTagCount.setVisibility(View.INVISIBLE);

                // The server sent no filter options: both icons are hidden and this zone's entry
                // is stored with null tag data, either added or cleared in place.
                FilterListData tagListData1 = new FilterListData(activeZoneId, null);

                if (filterListDataArrayList != null) {
                    FilterListData filterListData2 = filterListDataArrayList.stream().filter(filterListData3 -> filterListData3.getCarParkId().equals(activeZoneId)).findAny().orElse(null);
                    if (filterListData2 == null) {
                        filterListDataArrayList.add(tagListData1);
                    } else {
                        for (int i = 0; i < filterListDataArrayList.size(); i++) {
                            if (filterListDataArrayList.get(i).getCarParkId().equals(activeZoneId)) {
                                filterListDataArrayList.get(i).setTagListData(null);
                            }
                        }
                    }
                } else {
                    filterListDataArrayList = new ArrayList<>();
                    filterListDataArrayList.add(tagListData1);
                }
                session.saveFilterList(filterListDataArrayList);
            }

            // update creditScore(on receive new calendar response, Session current active parking space id)
            if (!TextUtils.isEmpty(calendarRecords.getZoneCreditValue())) {
                //Update only when Zone exist
                DashActivity.ZONE_CREDIT_SCORE = calendarRecords.getZoneCreditValue();
            }

            // The zone credit value was updated just above only when non-empty. A team lead with
            // members then takes credits and queue user from the selected member's row; otherwise
            // the user's own values are used and the member selection is cleared.
            teamLeadFlag = calendarRecords.getTeamLeadFlag();
            if (teamLeadFlag == 1 && !calendarRecords.getTeamList().isEmpty()) {

                // An index of 0, or no match, leaves teamMemberPosition unchanged; only a member
                // beyond the first row moves it.
                int Position = IntStream.range(0, calendarRecords.getTeamList().size())
                        .filter(i -> calendarRecords.getTeamList().get(i).getMemberGuid().equals(DashActivity.SEARCH_TEAM_ID))
                        .findFirst()
                        .orElse(-1);

                if (Position > 0) {
                    teamMemberPosition = Position;
                }

                //Queue User
                if (!TextUtils.isEmpty(calendarRecords.getTeamList().get(teamMemberPosition).getMemberQueueUser())) {
                    // Each member value is copied only when non-empty, so an empty field keeps the
                    // previous global value.
                    queueUser = calendarRecords.getTeamList().get(teamMemberPosition).getMemberQueueUser();
                }
                //Credit
                if (!TextUtils.isEmpty(calendarRecords.getTeamList().get(teamMemberPosition).getMemberCredit())) {
                    DashActivity.CREDIT_SCORE = calendarRecords.getTeamList().get(teamMemberPosition).getMemberCredit();
                }
                //Credit Refill
                if (!TextUtils.isEmpty(calendarRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefill())) {
                    DashActivity.CREDIT_REFILL = calendarRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefill();
                }
                //Credit Refill Cycle
                if (!TextUtils.isEmpty(calendarRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefillCycler())) {
                    DashActivity.CREDIT_REFILL_CYCLE = calendarRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefillCycler();
                }

                // Show Options Menu when Team member exist
                binding.calOptionsMenu.setVisibility(View.VISIBLE);
            } else {
                // Without a team, no member can be selected, so the team id is cleared and the
                // options frame is closed.
                DashActivity.SEARCH_TEAM_ID = "";
                //Queue User
                if (!TextUtils.isEmpty(calendarRecords.getQueueUser())) {
                    queueUser = calendarRecords.getQueueUser();
                }
                //Credit
                if (!TextUtils.isEmpty(calendarRecords.getCredit())) {
                    DashActivity.CREDIT_SCORE = calendarRecords.getCredit();
                }
                //Credit Refill
                if (!TextUtils.isEmpty(calendarRecords.getCreditrefill())) {
                    DashActivity.CREDIT_REFILL = calendarRecords.getCreditrefill();
                }
                //Credit Refill Cycle
                if (!TextUtils.isEmpty(calendarRecords.getCreditrefillcycle())) {
                    DashActivity.CREDIT_REFILL_CYCLE = calendarRecords.getCreditrefillcycle();
                }

                // Hide Options Menu when no Team member exist
                binding.calOptionsMenu.setVisibility(View.GONE);
                binding.calFramelayout1.setVisibility(View.GONE);
            }

            //Update Credit Score and Credit Cost
            updateCreditCostCount();

            //Team Member List Spinner
            teamListItemArrayList = new ArrayList<>();
            // The list from the response replaces the field; the spinner is rebuilt on it and then
            // set to the member matching SEARCH_TEAM_ID.
            teamListItemArrayList = calendarRecords.getTeamList();
            updateTeamDataSpinner(teamListItemArrayList);
            updateTeamDataSpinnerPosition(teamListItemArrayList);

            if (!TextUtils.isEmpty(calendarRecords.getFirstname())) {
                session.saveFirstName(calendarRecords.getFirstname());
            }
            if (!TextUtils.isEmpty(calendarRecords.getLastname())) {
                session.saveLastName(calendarRecords.getLastname());
            }
            // The warning is reset to empty when the response has none, so an old warning does not
            // keep disabling claims.
            if (!TextUtils.isEmpty(calendarRecords.getClaimWarningMessage())) {
                temperatureMessage = calendarRecords.getClaimWarningMessage();
            } else {
                temperatureMessage = "";
            }

            try {
                // A null parking information value throws here; the catch logs it and leaves both
                // stored values unchanged.
                if (calendarRecords.getParkingInformation().equalsIgnoreCase("")) {
                    session.saveParkingInformation("");
                    session.saveParkingInformationType("");
                } else {
                    session.saveParkingInformation(calendarRecords.getParkingInformation());
                    session.saveParkingInformationType(calendarRecords.getParkingInformationType());
                }
            } catch (NullPointerException nullPointerException) {
                Logger.e(TAG, nullPointerException.getMessage());
            }

            updateDataInCalendarAdapter(calendarRecords);

            //Show the team options when the popup was left open
            if (DashActivity.POP_UP_STATE && !teamListItemArrayList.isEmpty()) {
                // Reopens the team frame when it was left open before the reload and the team list
                // is not empty.
                binding.calFramelayout1.setVisibility(View.VISIBLE);
            }

        } else if (responseCode == 416) {
            // 416 gets no grid update; the zone list reloads with the default zone chosen.
            checkResponse.isShowing();
            carParkListCall(true);
        }
    }

    /**
     * Turns the response schedule into a new adapter. A home-screen request or no booking start
     * date rebuilds from the whole schedule; otherwise the days in the response are patched into
     * the current adapter's days by full date.
     */
    private void updateDataInCalendarAdapter(CalendarRecords calendarRecords) {
        CalendarAdapterConfig calendarAdapterConfig = getCalendarAdapterConfig(calendarRecords);

        // Copied so the loops below can replace entries without changing the list held by the
        // records.
        ArrayList<ScheduleItem> scheduleItemList = new ArrayList<>(calendarRecords.getSchedule());

        if (DashActivity.IS_FROM_APP_HOME == 1 || DashActivity.BOOKING_START_DATE.isEmpty()) {
            for (int k = 0; k < scheduleItemList.size(); k++) {
                ScheduleItem scheduleItem = scheduleItemList.get(k);

                // The window check compares dates as strings, so it only holds when dates share
                // one fixed-width, largest-unit-first format. Days outside the week window are
                // left exactly as the server sent them.
                if (scheduleItem.getFullDate().compareTo(calendarAdapterConfig.getWeekStartDate()) < 0 || scheduleItem.getFullDate().compareTo(calendarAdapterConfig.getWeekSundayDate()) > 0) {
                    continue;
                }

                // Days inside the week window are marked loaded and their Monday flag is set to 0.
                scheduleItem.setViewLoaded(true);
                scheduleItem.setIsMonday(0);
            }
            setupCalendarAdapter(scheduleItemList, calendarAdapterConfig);

        } else {
            ArrayList<ScheduleItem> newItems = new ArrayList<>(scheduleItemList);
            // A copy of the old adapter's list, so replacing entries does not change the list
            // inside the adapter being discarded.
            ArrayList<ScheduleItem> scheduleItems = new ArrayList<>(calendarAdapter.getScheduleItemList());

            //Find the item by date and update it in its position
            for (ScheduleItem item1 : newItems) {
                // Each response day replaces the first existing day with the same full date; a
                // response day with no match is dropped. Example: a month is shown and the
                // response brings two days, so only those two cells change.
                for (int j = 0; j < scheduleItems.size(); j++) {
                    ScheduleItem item = scheduleItems.get(j);
                    if (item1.getFullDate().equals(item.getFullDate())) {
                        scheduleItems.set(j, item1);
                        scheduleItems.get(j).setViewLoaded(true);
                        scheduleItems.get(j).setIsMonday(0);
                        break;
                    }
                }
            }
            setupCalendarAdapter(scheduleItems, calendarAdapterConfig);
        }
    }

    /**
     * This method is responsible for preparing the controller model for updating the data in adapter.
     * @param calendarRecords Its is the calender response.
     * @return Updated adapter config.
     */
    private CalendarAdapterConfig getCalendarAdapterConfig(CalendarRecords calendarRecords) {
        // The adapter gets the response's week window and the current queueUser field; queueUser
        // must already be updated by calendarFetchSetData.
        CalendarAdapterConfig calendarAdapterConfig = new CalendarAdapterConfig();
        calendarAdapterConfig.setWeekStartDate(calendarRecords.getWeekStartDate());
        calendarAdapterConfig.setWeekSundayDate(calendarRecords.getWeekSundayDate());
        calendarAdapterConfig.setQueueUser(queueUser);
        return calendarAdapterConfig;
    }

    /**
     * Fills the team spinner and reacts only to selections the user made by touch. Position 0
     * means acting for oneself; other positions copy that member's GUID and credit values, and
     * every touched pick reloads zones with the default zone chosen.
     */
    private void updateTeamDataSpinner(List<TeamListItem> localTeamListArray) {
        ArrayAdapter<TeamListItem> adapter = new ArrayAdapter<>(requireActivity(), R.layout.cal_team_spinner_item, localTeamListArray);
        adapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
        binding.teamSpinner.setAdapter(adapter);
        // The tag is cleared on each rebuild so the code-driven selection that follows is not
        // taken as a user pick.
        binding.teamSpinner.setTag("");
        binding.teamSpinner.setOnTouchListener((v, event) -> {
            binding.teamSpinner.setTag("TeamSpinnerClicked");
            return false;
        });
        binding.teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored on every selection, including ones set from code, so
                // later dialogs read the member shown in the spinner.
                teamMemberPosition = position;
                if (binding.teamSpinner.getTag() != null && binding.teamSpinner.getTag() == "TeamSpinnerClicked") {
                    if (position == 0) {
                        DashActivity.SEARCH_TEAM_ID = "";
                    } else {
                        DashActivity.SEARCH_TEAM_ID = localTeamListArray.get(position).getMemberGuid();
                        DashActivity.CREDIT_SCORE = localTeamListArray.get(position).getMemberCredit();
                        DashActivity.CREDIT_REFILL = localTeamListArray.get(position).getMemberCreditRefill();
                        DashActivity.CREDIT_REFILL_CYCLE = localTeamListArray.get(position).getMemberCreditRefillCycler();
                        // Member credits replace the global credit values before the reload, so
                        // the header shows the member's credit at once.
                        updateCreditCostCount();
                    }
                    DashActivity.setCalendarRequestConfig("", 0);
                    // true makes carListOfResponse save the default zone again, after which the
                    // zone spinner loads the calendar for the new member.
                    carParkListCall(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // nothing
            }
        });
    }

    /**
     * Points the team spinner at SEARCH_TEAM_ID. Empty selects position 0; a match at index 0 or
     * no match leaves the spinner and teamMemberPosition as they were.
     */
    private void updateTeamDataSpinnerPosition(List<TeamListItem> localTeamListArray) {
        if (mActivity == null || !isAdded()) {
            return;
        }
        //Get Position using searchTeamID;
        if (DashActivity.SEARCH_TEAM_ID.isEmpty()) {
            teamMemberPosition = 0;
            binding.teamSpinner.setSelection(teamMemberPosition, false);
        } else {
            int Position = IntStream.range(0, localTeamListArray.size())
                    .filter(i -> localTeamListArray.get(i).getMemberGuid().equals(DashActivity.SEARCH_TEAM_ID))
                    .findFirst()
                    .orElse(-1);
            if (Position > 0) {
                teamMemberPosition = Position;
                binding.teamSpinner.setSelection(teamMemberPosition, false);
            }
        }
    }

    /**
     * Called on swipe to refresh; reloads the zones and all the slots.
     */
    private void shuffle() {
        // Starts again from today's month, clears the request config, stops the refresh indicator
        // at once and reloads zones while keeping the saved zone.
        calendar = Calendar.getInstance();
        DashActivity.setCalendarRequestConfig("", 0);
        binding.swipeToRefresh.setRefreshing(false);
        carParkListCall(false);
    }

    private void carParkListCall(boolean carParkIndexRetain) {
        if (NetworkUtil.isNetworkAvailable()) {
            NetworkRequest networkRequest = new NetworkRequest(requireActivity());
            // The zone list depends on SEARCH_TEAM_ID, so a selected member gets that member's
            // zones.
            networkRequest.doListOfZones(DashActivity.SEARCH_TEAM_ID, new RestApiCallback<CarParkListResponse>() {
                @Override
                public void onApiResponse(CarParkListResponse responseBody) {
                    carListOfResponse(responseBody, carParkIndexRetain);
                }
            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Handles the zone list. It stores the list, chooses the default zone (the first with
     * DefaultID "1", else the first item), saves it when asked to or when no zone is stored yet,
     * and fills the zone spinner.
     */
    private void carListOfResponse(CarParkListResponse carParkListResponse, boolean carParkIndexRetain) {

        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        ResponseCode check = new ResponseCode(activity);
        // Only 423 and 407 have an action here: they remove the session and restart at
        // MainActivity.
        check.buildDialog(activity, carParkListResponse.getData().getResponseCode(), carParkListResponse.getData().getErrorMessage(), () -> {
            if (carParkListResponse.getData().getResponseCode() == 423 || carParkListResponse.getData().getResponseCode() == 407) {
                session.removeSession();
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            }
        });

        if (carParkListResponse.getData().getResponseCode() == 200) {

            carParkListArrayList = new ArrayList<>();
            // The response list replaces the field and is saved in the session as the zone list.
            carParkListArrayList = carParkListResponse.getData().getRecords();

            session.saveZoneList(carParkListArrayList);

            if (!carParkListArrayList.isEmpty()) {

                // Example: zones [A with DefaultID "0", B with DefaultID "1"] give Position 1 and
                // id B; with no default, Position stays -1 and id is A.
                String id;
                //Get Default Zone if exist
                int Position = IntStream.range(0, carParkListArrayList.size())
                        .filter(i -> carParkListArrayList.get(i).getDefaultID().equals("1"))
                        .findFirst()
                        .orElse(-1);
                if (Position == -1) {
                    id = carParkListArrayList.get(0).getId();
                } else {
                    id = carParkListArrayList.get(Position).getId();
                }

                if (carParkIndexRetain) {
                    // -1 becomes 0, matching the id taken from the first item when no default
                    // exists.
                    Position = Math.max(Position, 0);
                    session.saveActiveZonePosition(Position);
                    session.saveActiveZoneId(Integer.parseInt(id));
                } else {
                    //Save active zone id for the first time
                    if (session.getActiveZoneId().equals("0")) {
                        // A stored id of "0" means no zone has been chosen, so the default zone is
                        // saved; any other stored zone is kept.
                        session.saveActiveZoneId(Integer.parseInt(id));
                    }
                }
            }
            // Runs even when the list is empty, giving the spinner an empty adapter and no
            // selection.
            spinnerFunctionCalling();
        }
    }

    /**
     * Called by the filter sheet. It stores the chosen tag data on this zone's saved entry,
     * refreshes the badge, turns off the home flag and reloads the stored month.
     */
    @Override
    public void onApplyFilterClick(FilterListData filterListData, Dialog dialog) {
        String activeZoneId = session.getActiveZoneId();
        List<FilterListData> filterListDataArrayList = session.getFilterList();
        if (filterListDataArrayList != null) {
            int count = 0;
            for (int i = 0; i < filterListDataArrayList.size(); i++) {
                if (filterListDataArrayList.get(i).getCarParkId().equals(activeZoneId)) {
                    filterListDataArrayList.get(i).setTagListData(filterListData.getTagListData());
                    // Only vehicle type, tags and facilities are counted here; the reload that
                    // follows recounts all categories in calendarFetchSetData.
                    if (filterListDataArrayList.get(i).getTagListData().getVehicleType().stream().anyMatch(TagsItem::isCheckbox)) {
                        count += 1;
                    }
                    if (filterListDataArrayList.get(i).getTagListData().getTags().stream().anyMatch(TagsItem::isCheckbox)) {
                        count += 1;
                    }
                    // Same facility rule as the merge: more than one enabled facility and at least
                    // one ticked. Example: two enabled facilities with one ticked adds 1.
                    if (filterListDataArrayList.get(i).getTagListData().getFacility().stream().filter(item -> item.getEnable() == 1).count() > 1 && filterListDataArrayList.get(i).getTagListData().getFacility().stream().anyMatch(FacilityItem::isCheckbox)) {
                        count += 1;
                    }
                }
            }

            //Enable/Disable filter count
            if (count != 0) {
                binding.calTagCount.setVisibility(View.VISIBLE);
                binding.calTagCount.setText(String.valueOf(count));
            } else {
                binding.calTagCount.setVisibility(View.INVISIBLE);
            }

            session.saveFilterList(filterListDataArrayList);
        }

        // With the home flag at 0, updateDataInCalendarAdapter patches days into the current grid
        // whenever a booking start date is set.
        DashActivity.IS_FROM_APP_HOME = 0;
        calendarWorker(session.getCurrentMonth(), session.getCurrentYear());

        //Dialog Handling
        if (actionBottomDialogFragment.isDialogShowing()) {
            // Dismissed only while the sheet reports it is showing, so a dialog already closed is
            // left alone.
            dialog.dismiss();
        }
    }

    /**
     * This method is responsible for showing the popup window to claim the slot at the bottom of the screen.
     */
    private void displayPopupWindowMultiple(Context context, ScheduleItem item) {
        // Builds the claim sheet for a free day: message, date, credit cost, vehicle picker for
        // zone type "1" non-guests, map, meeting and random-claim buttons depending on the layout,
        // and the temperature gate. The claim handler then branches by guest mode.
        BottomSheetDialog mActionSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        CustomClaimDialogBinding claimDialogBinding = CustomClaimDialogBinding.inflate(getLayoutInflater());
        mActionSheetDialog.setContentView(claimDialogBinding.getRoot());

        //Person Name
        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
            // For a team lead with members, the name is that of the member at teamMemberPosition.
            claimDialogBinding.dialogClaimPersonName.setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
        } else {
            if (!TextUtils.isEmpty(calendarRecords.getShortname())) {
                claimDialogBinding.dialogClaimPersonName.setText(calendarRecords.getShortname());
            }
        }

        String claimForDate = DateUtils.dateFormatConversionLong(requireActivity(), item.getFullDate(), TAG);
        String claimDate = DateUtils.dateFormatConversionLongWithYear(requireActivity(), item.getFullDate(), TAG);
        SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.BookSpaceForDate), claimForDate);
        SpannedString message1 = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.NoSpaceLeft), claimForDate);
        // When the queue is displayed, the random-claim button is shown as "join queue" and the
        // message says no space is left.
        if (item.getDisplayQueue().equals("1")) {
            int totalBooking = item.getDeskCount() + item.getHourlyBookingCount();
            if (totalBooking > 0 && item.getMeetingCount() > 0) {
                //Has bookings + Has Meetings
                claimDialogBinding.dialogShowBookings.setVisibility(View.VISIBLE);
            } else if (totalBooking > 0 && item.getMeetingCount() == 0) {
                //Has bookings + no meetings
                if (item.getHourlyBookingCount() > 0) {
                    // Unlike the release sheet, with bookings and no meetings the link appears
                    // only for hourly bookings.
                    claimDialogBinding.dialogShowBookings.setVisibility(View.VISIBLE);
                }

            } else if (totalBooking == 0 && item.getMeetingCount() > 0) {
                //No bookings + Has meetings
                claimDialogBinding.dialogShowBookings.setVisibility(View.VISIBLE);
            }
            claimDialogBinding.dialogClaimRandomSpace.setVisibility(View.VISIBLE);
            claimDialogBinding.dialogClaimRandomSpace.setText(R.string.JoinQueueAllCaps);
            claimDialogBinding.dialogClaimMessage.setText(message1);
        } else {
            claimDialogBinding.dialogClaimMessage.setText(message);
        }

        claimDialogBinding.dialogClaimDate.setText(claimDate);

        // Shows the cost with "- " unless it is exactly "0", appended to the view's existing text.
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            claimDialogBinding.dialogClaimCredit.setVisibility(View.VISIBLE);
            if (!item.getIndividualDayCost().equalsIgnoreCase("0")) {
                claimDialogBinding.dialogClaimCredit.append("- ");
            }
            claimDialogBinding.dialogClaimCredit.append(item.getIndividualDayCost());
            claimDialogBinding.dialogClaimCredit.append(" ");
            claimDialogBinding.dialogClaimCredit.append(context.getResources().getString(R.string.credits));
        } else {
            claimDialogBinding.dialogClaimCredit.setVisibility(View.GONE);
        }
        // The vehicle card is for zone type "1" non-guests; the vehicle check below can hide it
        // again.
        if (calendarRecords.getZoneType().equalsIgnoreCase("1") && DashActivity.getIsGuest() == 0) {
            //For Access Card
            claimDialogBinding.proMaterialCard4.setVisibility(View.VISIBLE);
        } else {
            //For Guest
            claimDialogBinding.proMaterialCard4.setVisibility(View.GONE);
        }
        //Vehicle Items
        if (!ListUtils.isArrayListNullOrEmpty(item.getVehicleItems()) && item.getDeskAvailable() == 1) {
            // The placeholder is inserted into the day's own vehicle list, so it stays on the
            // item; the contains check is what keeps a second copy out when the sheet opens again.
            if (!item.getVehicleItems().contains(new VehiclePlateItem(getString(R.string.SelectVehicle)))) {
                item.getVehicleItems().add(0, new VehiclePlateItem(getString(R.string.SelectVehicle)));
            }
            ArrayAdapter<VehiclePlateItem> vehiclePlateItemArrayAdapter = getVehiclePlateItemArrayAdapter(item);
            claimDialogBinding.dialogClaimVehicleSpinner.setAdapter(vehiclePlateItemArrayAdapter);
            // Preselects index 1, the first real plate, since index 0 is the disabled placeholder.
            claimDialogBinding.dialogClaimVehicleSpinner.setSelection(1);
            claimDialogBinding.dialogClaimVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            //For Guest
            claimDialogBinding.proMaterialCard4.setVisibility(View.GONE);
        }

        // With a layout, type "1" shows only the random-claim button. Other layout types show
        // claim-on-map, show meeting scheduling when a room is free and no member is selected, and
        // show random claim when a desk is free. Without a layout, random claim is always shown.
        if (ZoneTypeExist.equalsIgnoreCase("1")) {

            //Show/Hide Claim spot for Grid
            if (calendarRecords.getZoneLayoutType().equalsIgnoreCase("1")) {
                claimDialogBinding.dialogClaimRandomSpace.setVisibility(View.VISIBLE); //for grid view only
            } else {
                //Show/Hide Claim on map for Grid
                claimDialogBinding.dialogClaimOnMap.setVisibility(View.VISIBLE);
                if (item.getMeetingRoomAvailable() == 1 && DashActivity.SEARCH_TEAM_ID.isEmpty()) {
                    claimDialogBinding.dialogScheduleMeeting.setVisibility(View.VISIBLE);
                }
                //Show Hide Random Space
                if (item.getDeskAvailable() == 1) {
                    claimDialogBinding.dialogClaimRandomSpace.setVisibility(View.VISIBLE);
                }
            }

        } else {
            claimDialogBinding.dialogClaimRandomSpace.setVisibility(View.VISIBLE);
        }

        //Temperature warning
        if (!temperatureMessage.isEmpty()) {
            // Same gate as the release sheet: the button stays disabled and dimmed until the
            // checkbox is ticked.
            claimDialogBinding.dialogTempLayout.setVisibility(View.VISIBLE);
            claimDialogBinding.dialogTempText.setText(HtmlCompat.fromHtml(temperatureMessage, HtmlCompat.FROM_HTML_MODE_COMPACT));
            claimDialogBinding.dialogClaimRandomSpace.setEnabled(false);
            claimDialogBinding.dialogClaimRandomSpace.setAlpha(0.3f);
        }
        claimDialogBinding.dialogTempCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Enable the button when the checkbox is checked
                claimDialogBinding.dialogClaimRandomSpace.setEnabled(true);
                claimDialogBinding.dialogClaimRandomSpace.setAlpha(1.0f);
            } else {
                // Disable the button when the checkbox is unchecked
                claimDialogBinding.dialogClaimRandomSpace.setEnabled(false);
                claimDialogBinding.dialogClaimRandomSpace.setAlpha(0.3f);
            }
        });

        //Close
        claimDialogBinding.dialogClaimClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                mActionSheetDialog.dismiss();
            }
        });

        //Schedule Meeting
        claimDialogBinding.dialogScheduleMeeting.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Stores the date with flag 1 before starting MeetingActivity; here the spot id is
                // passed as a String.
                DashActivity.setCalendarRequestConfig(item.getFullDate(), 1);
                mActionSheetDialog.dismiss();
                String activeZoneId = session.getActiveZoneId();
                Intent intent = new Intent(requireActivity(), MeetingActivity.class);
                intent.putExtra("dateSelect", item.getFullDate());
                intent.putExtra("zoneId", activeZoneId);
                intent.putExtra("spotId", String.valueOf(item.getSpotID()));
                intent.putExtra("tags", DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, activeZoneId));
                startActivity(intent);
            }
        });

        //Claim on Map
        claimDialogBinding.dialogClaimOnMap.setOnClickListener(new SingleClickListener() {
            // Goes to the map with the cursor reset to today and the request config cleared;
            // layout type "3" uses the canvas screen, any other the grid.
            @Override
            public void performClick(View v) {
                calendar = Calendar.getInstance();
                DashActivity.setCalendarRequestConfig("", 0);
                mActionSheetDialog.dismiss();
                if (mActivity != null && isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dateSelect", item.getFullDate());
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

                    if (calendarRecords.getZoneLayoutType().equalsIgnoreCase("3")) {
                        CanvasFragment canvasFragment = new CanvasFragment();
                        canvasFragment.setArguments(bundle);
                        transaction.replace(R.id.container_fl, canvasFragment, "CanvasFragment");
                    } else {
                        GridFragment gridFragment = new GridFragment();
                        gridFragment.setArguments(bundle);
                        transaction.replace(R.id.container_fl, gridFragment, "GridFragment");
                    }

                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        //Claim to a Random Space
        claimDialogBinding.dialogClaimRandomSpace.setOnClickListener(new SingleClickListener() {
            // Guests give vehicle details through CustomGuestFormDialog, which passes its config
            // back for the claim. Non-guests in zone type "1" take vehicle details from the
            // selected plate; other zones claim with empty vehicle fields.
            @Override
            public void performClick(View v) {
                mActionSheetDialog.dismiss();
                if (DashActivity.getIsGuest() == 1) {

                    // In zone type "1" a guest needs both the allowed-vehicle and allowed-fuel
                    // lists; other zone types skip this check.
                    if (calendarRecords.getZoneType().equals("1") && (ListUtils.isArrayListNullOrEmpty(item.getAllowedVehicles()) || ListUtils.isArrayListNullOrEmpty(item.getAllowedFuelTypes()))) {
                        nCalendarErrorDialog();
                    } else {
                        new CustomGuestFormDialog(requireActivity(), calendarRecords.getZoneType(), item.getAllowedVehicles(), item.getAllowedFuelTypes(), item.getAllowedAccessibleTypes(), item.getAllowedShareableTypes(), config -> {
                            claimRandomSpot(item,
                                    DashActivity.SEARCH_TEAM_ID,
                                    DashActivity.getIsGuest(),
                                    config.getVehicleTypeId(),
                                    config.getFuelId(),
                                    config.getAccessibleId(),
                                    config.getShareableId(),
                                    config);
                        }).show();
                    }

                } else {
                    // Position 0 is the placeholder, so a user who has not picked a plate gets a
                    // toast instead of a claim. With the picker left without an adapter, the
                    // spinner reports no selection rather than 0, and getSelectedItem returns
                    // null.
                    if (calendarRecords.getZoneType().equals("1") && claimDialogBinding.dialogClaimVehicleSpinner.getSelectedItemPosition() == 0) {
                        //Empty vehicle plate
                        ToastUtil.showShortToast(getString(R.string.SelectVehicle));
                    } else {
                        String vehicleType = "";
                        String vehicleFuel = "";
                        String vehicleAccessible = "";
                        String vehicleShareable = "";
                        GuestFormConfig config = new GuestFormConfig();
                        if (calendarRecords.getZoneType().equals("1")) {
                            // Plate fields and the plate name go into the claim; when no item is
                            // selected, all stay empty.
                            VehiclePlateItem plateItem = (VehiclePlateItem) claimDialogBinding.dialogClaimVehicleSpinner.getSelectedItem();
                            if (plateItem != null) {
                                vehicleType = plateItem.getVehicleTypeId();
                                vehicleFuel = plateItem.getFuelId();
                                vehicleAccessible = plateItem.getAccessibleId();
                                vehicleShareable = plateItem.getShareableId();
                                config.setCarRegistrationNumber(plateItem.getName());
                            }
                        }
                        claimRandomSpot(item,
                                DashActivity.SEARCH_TEAM_ID,
                                DashActivity.getIsGuest(),
                                vehicleType,
                                vehicleFuel,
                                vehicleAccessible,
                                vehicleShareable,
                                config);
                    }
                }
            }
        });
        mActionSheetDialog.show();
    }

    /**
     * Adapter over the day's vehicle list whose row 0 is the placeholder: bold, dark grey and 14sp
     * in the drop-down, and disabled so it cannot be picked.
     */
    @NonNull
    private ArrayAdapter<VehiclePlateItem> getVehiclePlateItemArrayAdapter(ScheduleItem item) {
        ArrayAdapter<VehiclePlateItem> vehiclePlateAdapter = new ArrayAdapter<VehiclePlateItem>(requireActivity(), R.layout.profile_spinner_item, item.getVehicleItems()) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0 && mTextView != null) {
                    mTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));
                    mTextView.setTextSize(14f);
                    mTextView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps the placeholder in view without letting it be chosen
                // again.
                if (position == 0) {
                    return false;
                } else {
                    return super.isEnabled(position);
                }
            }
        };
        vehiclePlateAdapter.setDropDownViewResource(R.layout.profile_spinner_item);
        return vehiclePlateAdapter;
    }

    /**
     * Error dialog used when a guest's day has no allowed vehicles or fuel types; OK only
     * dismisses it.
     */
    private void nCalendarErrorDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(requireActivity());
        customAlertDialog.setAlertIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_error));
        customAlertDialog.setAlertTitle(getString(R.string.errormsg));
        customAlertDialog.setAlertDesciption(getString(R.string.no_booking_available));
        customAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
        customAlertDialog.setOnActionListener(v -> {
            if (v.getId() == R.id.buttonYes) {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.create();
        customAlertDialog.show();
    }

    /**
     * Sends a claim for the day in the active zone with the tag filter, vehicle ids and guest form
     * fields. The loader is shown before the request and hidden by either callback; the result
     * goes to claimFetchSetData.
     */
    private void claimRandomSpot(ScheduleItem item,
                                 String teamId,
                                 int isGuest,
                                 String vehicleTypeId,
                                 String fuelId,
                                 String accessibleId,
                                 String shareableId,
                                 GuestFormConfig guestFormConfig) {

        String activeZoneId = session.getActiveZoneId();
        if (NetworkUtil.isNetworkAvailable()) {
            //Show Temp progress loader
            pl.showLoader();

            //Call Claim Space API Request.
            String mDate = item.getFullDate();
            // Marks this date's cell as loading in the adapter before the request is sent.
            calendarAdapter.notifySingleItemForGifLoader(mDate);
            NetworkRequest networkRequest = new NetworkRequest(requireActivity());
            String tag = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, activeZoneId);
            networkRequest.doClaimSpot(teamId, vehicleTypeId, fuelId, accessibleId, shareableId, mDate, activeZoneId, tag, isGuest, guestFormConfig.getFirstName(), guestFormConfig.getLastName(), guestFormConfig.getEmailAddress(), guestFormConfig.getNationalId(), guestFormConfig.getCarRegistrationNumber(), new RestApiCallback<ClaimResponse>() {
                @Override
                public void onApiResponse(ClaimResponse responseBody) {
                    pl.hideLoader();
                    claimFetchSetData(responseBody, item, mDate);
                }

                @Override
                public void onHideOfLoader() {
                    pl.hideLoader();
                }
            });

        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Collects claimed dates while a timer runs and restarts the timer on each claim, so status is
     * fetched five seconds after the last claim. Example: claims on two dates within five seconds
     * give "first,second"; a claim after the timer ended starts a new one-date list.
     */
    private void updatePendingBookingDates(String date) {
        if (isTimerRunning) {
            if (pendingBookingDates.length() > 0) {
                pendingBookingDates.append(",");
            }
            pendingBookingDates.append(date);
        } else {
            pendingBookingDates = new StringBuilder(date);
        }
        startTimer(pendingBookingDates.toString());
    }

    private void startTimer(String date) {
        // Cancels any running timer first, so only the newest batch string is queried.
        closeCountDownTimer();
        // Runs for 5000 ms with 1000 ms ticks that do nothing; only onFinish matters.
        timer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Cleared before the status request, so a claim made while it runs starts a new
                // batch.
                isTimerRunning = false;
                SilentPromptItem silentPromptItem = getSilentPromptItemByDate(date);
                getPendingStatus(silentPromptItem);
            }
        };
        timer.start();
        isTimerRunning = true;
    }

    /**
     * Handles a claim reply. The request config gets this day's date with flag 0, the error action
     * is registered, and on 200 the credit is updated when present and the date joins the pending
     * batch.
     */
    private void claimFetchSetData(ClaimResponse response, ScheduleItem item, String availableDate) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        DashActivity.setCalendarRequestConfig(item.getFullDate(), 0);
        ResponseCode check = new ResponseCode(activity);

        //alert dialog with click listener events
        check.buildDialog(activity, response.getData().getResponseCode(), response.getData().getErrorMessage(), () -> {
            // Codes 452, 453 and 472 clear the member selection and reload zones with the default
            // zone; 423 removes the session and restarts at MainActivity; any other code reloads
            // the stored month.
            if (response.getData().getResponseCode() == 452 || response.getData().getResponseCode() == 453 || response.getData().getResponseCode() == 472) {
                DashActivity.SEARCH_TEAM_ID = "";
                teamMemberPosition = 0;
                carParkListCall(true);
            } else if (response.getData().getResponseCode() == 423) {
                session.removeSession();
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
            }
        });

        if (response.getData().getResponseCode() == 200) {
            if (!TextUtils.isEmpty(response.getData().getRecords().getCredit())) {
                DashActivity.CREDIT_SCORE = response.getData().getRecords().getCredit();
                updateCreditCostCount();
            }
            updatePendingBookingDates(availableDate);
        }
    }

    /**
     * Queries status for the prompt's booking date, which may be a comma-separated batch from the
     * timer, with the active zone, guest flag and SEARCH_TEAM_ID.
     */
    private void getPendingStatus(SilentPromptItem silentPromptItem) {
        //Call calendar pending status API.
        if (NetworkUtil.isNetworkAvailable()) {
            NetworkPendingRequest networkRequest = new NetworkPendingRequest(requireActivity());
            networkRequest.getCalendarPendingStatus(session.getActiveZoneId(), silentPromptItem.getBookingDate(), DashActivity.getIsGuest(), DashActivity.SEARCH_TEAM_ID, new RestApiCallback<CalendarPendingStatusResponse>() {
                @Override
                public void onApiResponse(CalendarPendingStatusResponse responseBody) {
                    pendingStatusFetchSetData(responseBody, silentPromptItem);
                }
            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Handles the status reply. It returns if detached, registers the error action (only 423 has
     * one), and on 200 patches the grid through updateCalendarAdapterItem.
     */
    private void pendingStatusFetchSetData(final CalendarPendingStatusResponse response, SilentPromptItem silentPromptItem) {

        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        int responseCode = response.getData().getResponseCode();
        String message = response.getData().getErrorMessage();
        PendingStatusRecords pendingStatusRecords = response.getData().getRecords();

        //alert dialog with click listener events
        ResponseCode check = new ResponseCode(activity);
        check.buildDialog(activity, responseCode, message, new ResponseCode.OnPositiveClick() {
            @Override
            public void onClicked() {
                if (responseCode == 423) {
                    session.removeSession();
                    Intent i = new Intent(activity, MainActivity.class);
                    activity.startActivity(i);
                    activity.finish();
                }
            }
        });

        if (responseCode == 200) {
            updateCalendarAdapterItem(pendingStatusRecords, silentPromptItem);
        }
    }

    /**
     * This method is responsible for updating the adapter item when the claim or release has been successful.
     */
    private void updateCalendarAdapterItem(PendingStatusRecords pendingStatusRecords, SilentPromptItem silentPromptItem) {
        //Update Calendar records & Credit Score
        CalendarMapper.mapToCalendarRecords(calendarRecords, pendingStatusRecords);

        // Credit values are copied only when non-empty after mapping, so empty fields keep the
        // previous ones, and the header is refreshed after all three.
        if (!TextUtils.isEmpty(calendarRecords.getCredit())) {
            DashActivity.CREDIT_SCORE = calendarRecords.getCredit();
        }
        if (!TextUtils.isEmpty(calendarRecords.getCreditrefill())) {
            DashActivity.CREDIT_REFILL = calendarRecords.getCreditrefill();
        }
        if (!TextUtils.isEmpty(calendarRecords.getCreditrefillcycle())) {
            DashActivity.CREDIT_REFILL_CYCLE = calendarRecords.getCreditrefillcycle();
        }
        updateCreditCostCount();

        // Each day whose claim succeeded ("1") is pushed to the adapter. spotavailable 1 first
        // gets a red toast with its date; otherwise a post-booking day opens the question screen.
        // Days without success are skipped.
        if (!ListUtils.isArrayListNullOrEmpty(pendingStatusRecords.getSchedule())) {
            for (PendingStatusScheduleItem item : pendingStatusRecords.getSchedule()) {
                if (item.getIsClaimSuccessful().equals("1")) {
                    if (item.getSpotavailable() == 1) {
                        //No spot left
                        SpannedString message = SpanFormatter.format(LanguageUtils.getLocale(requireActivity()),
                                getString(R.string.booking_request_completed_calendar_no_space), item.getFullDate());
                        ToastUtil.showRedBgToast(message.toString());
                    } else if (item.getIsPostBooking() == 1) {
                        //handle Post booking
                        showPostBookingQuestion(item, silentPromptItem);
                    }
                    calendarAdapter.notifyAllItem(item);
                }
            }
        }
    }

    /**
     * Opens the post-booking screen only when the prompt carries a reminder id and a claim id that
     * is non-empty and not "0"; getSilentPromptItemByDate sets only a date.
     */
    private void showPostBookingQuestion(PendingStatusScheduleItem item, SilentPromptItem silentPromptItem) {
        //Post booking question
        if (!silentPromptItem.getReminderUniqueID().isEmpty() && !silentPromptItem.getClaimID().isEmpty() && !silentPromptItem.getClaimID().equals("0")) {
            // Throws if the claim id is not numeric; nothing here catches it.
            int mClaimId = Integer.parseInt(silentPromptItem.getClaimID());
            Intent intent = new Intent(mActivity, PostBookingActivity.class);
            PostBookingConfig postBookingConfig = getPostBookingConfig(item, silentPromptItem, mClaimId);
            intent.putExtra("postBookingData", postBookingConfig);
            intent.putExtra("carParkId", session.getActiveZoneId());
            intent.putExtra("uniqueCode", silentPromptItem.getReminderUniqueID());
            startActivity(intent);
        }
    }

    /**
     * The team id goes into the config only for a team lead with members; every other argument is
     * the same in both branches.
     */
    private PostBookingConfig getPostBookingConfig(PendingStatusScheduleItem item, SilentPromptItem silentPromptItem, int mClaimId) {
        PostBookingConfig postBookingConfig;
        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
            postBookingConfig = new PostBookingConfig(DashActivity.SEARCH_TEAM_ID, 0, 0, mClaimId, item.getSpotID(), 0, "", "", "", silentPromptItem.getBookingDate(), "1", DashActivity.getIsGuest());
        } else {
            postBookingConfig = new PostBookingConfig("", 0, 0, mClaimId, item.getSpotID(), 0, "", "", "", silentPromptItem.getBookingDate(), "1", DashActivity.getIsGuest());
        }
        return postBookingConfig;
    }

    /**
     * Handles a release reply. On 200 it shows the released spot and the date, and after OK
     * cancels any claim batch and reloads the stored month.
     */
    private void releaseFetchSetData(ReleaseResponse response, ScheduleItem item) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        DashActivity.setCalendarRequestConfig(item.getFullDate(), 0);
        //alert dialog with click listener events
        ResponseCode check = new ResponseCode(activity);
        // Codes 452, 453 and 472 clear the member selection and reload zones; 423 removes the
        // session and restarts at MainActivity; other codes reload the stored month.
        check.buildDialog(activity, response.getData().getResponseCode(), response.getData().getErrorMessage(), () -> {
            if (response.getData().getResponseCode() == 452 || response.getData().getResponseCode() == 453 || response.getData().getResponseCode() == 472) {
                DashActivity.SEARCH_TEAM_ID = "";
                teamMemberPosition = 0;
                carParkListCall(true);
            } else if (response.getData().getResponseCode() == 423) {
                session.removeSession();
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
            }
        });
        if (response.getData().getResponseCode() == 200) {
            // The date is the part before the first space. Example: "2025-03-14 09:00:00" gives
            // "2025-03-14", parsed with yyyy-MM-dd.
            String[] bookingDateTime = response.getData().getRecords().getDateTime().split(" ");
            String sourceDateString = bookingDateTime[0];

            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Date date1 = null;
            try {
                date1 = simpleDateFormat1.parse(sourceDateString);
            } catch (ParseException parseException) {
                Logger.e(TAG, parseException.getMessage());
            }
            // Reformats the parsed date; in an English default locale "2025-03-14" becomes
            // "14-March-2025".
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault());
            String dateTime = simpleDateFormat2.format(date1);

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(activity);
            customAlertDialog.setAlertTitle(getString(R.string.successmsg));
            customAlertDialog.setAlertDesciption(getString(R.string.release) + " " + response.getData().getRecords().getParkingBayNumber() + " " + getString(R.string.on_text) + " " + dateTime);
            customAlertDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
            customAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
            customAlertDialog.setOnActionListener(v -> {
                if (v.getId() == R.id.buttonYes) {
                    customAlertDialog.dismiss();
                    // Cancels any running claim batch before reloading, so its dates are not
                    // queried after the reload.
                    closeCountDownTimer();
                    calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Swiping left acts as a tap on the next button, so it goes through the same
     * initializeCalendar call.
     */
    private void onSwipeLeft() {
        binding.calNext.performClick();
    }

    private void onSwipeRight() {
        // Swiping right is refused while the response month equals the cursor's month, the same
        // case in which the previous button is hidden.
        if (!resultDate.equals(currentFormattedMonth)) {
            binding.calPrevious.performClick();
        }
    }

    private void addPrimaryVehicleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.alertmessage);
        builder.setMessage(R.string.to_book_add_vehicle);
        // OK only reloads the stored month; adding the vehicle happens elsewhere.
        builder.setPositiveButton(R.string.OkAllCaps, (dialog, which) -> {
            calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
        });
        builder.create();
        builder.show();
    }

    private void addMemberPrimaryVehicleDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.alertmessage);
        // The message names the member at the given position, so the position must be valid in
        // teamListItemArrayList.
        builder.setMessage(getString(R.string.to_book_a_parking_space_for) + " " + teamListItemArrayList.get(position).getMemberFullName() + " " + getString(R.string.please_add_vehicle_to_account));
        builder.setPositiveButton(R.string.OkAllCaps, (dialog, which) -> {
            calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
        });
        builder.create();
        builder.show();
    }

    private void navigateToQR() {
        mActivity = (DashActivity) getActivity();
        if (mActivity != null) {
            //Navigate to QR screen
            BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bottom_navigation);
            // Selecting the QR tab through the bottom navigation lets the activity handle the
            // switch to the QR screen.
            bottomNavigationView.setSelectedItemId(R.id.qr_nav);
        }
    }

    /**
     * This method is responsible for calling check in or check out API of the slot.
     * @param mActivity        the activity used for the request
     * @param spotID           the spot to check in or out
     * @param checkInType      the check-in type of the spot
     * @param checkInLevelType the check-in level type; 4 sets the location flag
     * @param mCheckInFlag     "1" to check in, "2" to check out
     * @param mScheduleItem    the calendar day of the booking
     */
    private void CallCheckInCheckOutApi(Activity mActivity, String spotID, String checkInType, int checkInLevelType, String mCheckInFlag, ScheduleItem mScheduleItem) {
        // Sends a check-in or check-out for a spot in the active zone with the current time and
        // zero coordinates; the reply goes to nCheckInOutFetchSetData with this day's item.
        String parseDate = "yyyy-MM-dd HH:mm:ss";
        // Locale.ENGLISH keeps the timestamp in Western digits and a fixed layout, for example
        // "2025-03-14 09:05:00", whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(parseDate, Locale.ENGLISH);
        String checkInTime = format.format(Calendar.getInstance().getTime());

        if (NetworkUtil.isNetworkAvailable()) {

            String mActiveZoneId = session.getActiveZoneId();
            // Level type 4 sets the location flag to 1; every other level, including the 0 used
            // for check-out, gives 0.
            int mLocationFlag = (checkInLevelType == 4 ? 1 : 0);

            // call check in check out api
            NetworkRequest networkRequest = new NetworkRequest(mActivity);
            networkRequest.doCheckIn(spotID, mActiveZoneId, checkInType, mCheckInFlag, "0.0", "0.0", checkInTime, "1", mLocationFlag, 0, response -> nCheckInOutFetchSetData(response, mActivity, mScheduleItem));

        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * The request config is set before the attach check. After the error action is registered,
     * both 200 and 449 reload the stored month.
     */
    private void nCheckInOutFetchSetData(final CheckInCheckOutResponse response, Activity activity, ScheduleItem mScheduleItem) {
        DashActivity.setCalendarRequestConfig(mScheduleItem.getFullDate(), 0);
        Activity activity2 = getActivity();
        if (activity2 == null || !isAdded()) {
            return;
        }

        //alert dialog with click listener events
        ResponseCode check = new ResponseCode(activity2);
        check.buildDialog(activity2, response.getData().getResponseCode(), response.getData().getErrorMessage(), () -> {
            // 423 removes the session and restarts at MainActivity using the activity passed in;
            // any other code reloads the stored month.
            if (response.getData().getResponseCode() == 423) {
                session.removeSession();
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
            }
        });

        if (response.getData().getResponseCode() == 200) {
            calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
        } else if (response.getData().getResponseCode() == 449) {
            check.isShowing();
            calendarWorker(session.getCurrentMonth(), session.getCurrentYear());
        }
    }

    /**
     * The header credit area is shown only when DashActivity reports a zone credit score, and the
     * count only when CREDIT_SCORE is non-empty.
     */
    private void updateCreditCostCount() {
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            binding.calCredit.setVisibility(View.VISIBLE);
            if (!DashActivity.CREDIT_SCORE.isEmpty()) {
                binding.calCreditCount.setVisibility(View.VISIBLE);
                binding.calCreditCount.setText(DashActivity.CREDIT_SCORE);
            } else {
                binding.calCreditCount.setVisibility(View.GONE);
            }
        } else {
            binding.calCredit.setVisibility(View.GONE);
            binding.calCreditCount.setVisibility(View.GONE);
        }
    }

    private void closeCountDownTimer() {
        // Does nothing unless a timer is running. The pending dates stay in the builder, but the
        // next claim replaces them because no timer is running by then.
        if (isTimerRunning && timer != null) {
            timer.cancel();
            timer = null;
            isTimerRunning = false;
        }
    }

    /**
     * The following methods are defined within the GridGestureListener class:
     * onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY):
     * This method is called when a fling gesture is detected. The fling gesture occurs when the user quickly swipes their finger across the screen.
     * It determines which direction the gesture is headed and calls the appropriate swipe method based on that.
     * It uses the difference between e1.getX() and e2.getX() to determine if the user swiped left or right.
     * It also uses Math.abs(velocityX) to determine if the swipe was fast enough.
     * If the swipe was left, it calls the onSwipeLeft() method, and if the swipe was right,
     * it calls the onSwipeRight() method. It returns false if the event was not a swipe or the swipe was not fast enough.
     * onDown(MotionEvent e): This method is called when the user touches the screen. It returns true.
     */
    class GridGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Minimum horizontal travel in pixels for a fling to change month; with 10 px, almost any
         * horizontal flick counts.
         */
        private final int SWIPE_MIN_DISTANCE = 10;
        /**
         * Minimum horizontal speed in pixels per second, compared with the absolute velocity so
         * either direction qualifies.
         */
        private final int SWIPE_THRESHOLD_VELOCITY = 50;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true marks the down event as handled, so the rest of the gesture keeps
            // reaching the detector and a fling can be reported.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (e1 != null && e2 != null) {
                    // Start minus end, so a positive value means the finger moved left. Example:
                    // start 300, end 250 gives 50, above 10; with velocity -800 the speed passes
                    // and the next month loads.
                    float diffX = e1.getX() - e2.getX();
                    boolean swipeSpeed = Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY;
                    if (diffX > SWIPE_MIN_DISTANCE && swipeSpeed) {
                        onSwipeLeft();
                    } else if (diffX < -SWIPE_MIN_DISTANCE && swipeSpeed) {
                        // A right swipe may still do nothing when onSwipeRight refuses to go back,
                        // yet the fling is reported as handled.
                        onSwipeRight();
                    } else {
                        // Too short or too slow flings return false so they are not treated as
                        // handled.
                        return false;
                    }
                    return true;
                }
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
            return false;
        }
    }
}
