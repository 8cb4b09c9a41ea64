/*
 * Shows one parking zone as a zoomable map of spot views and routes each spot tap into claim,
 * release, check-in, queue, hourly-grid or meeting flows. On resume it reloads the zone list with
 * carParkListCall, and the response leads to nCanvasWorker. nCanvasWorker fetches the canvas map,
 * and nCanvasFetchSetData merges the server filters into the session, updates the static
 * DashActivity credit and team fields, and hands the spot list to setLayoutAccordingly, which
 * rebuilds every spot view. A claim marks its spot as in progress, redraws, and five seconds after
 * a successful answer asks for pending status; silent Firebase prompts can trigger the same check.
 * Joining a queue instead polls with a Timer every 3000 ms, for at most three polls. State is
 * shared through the session (active zone, zone list, filter list), DashActivity statics such as
 * SEARCH_TEAM_ID and CREDIT_SCORE, and the canvasRecords and layoutItemArrayList fields, which
 * most handlers read after at least one fetch.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.HourlyTimeGrid;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.activities.PostBookingActivity;
import ie.lorlevan.ronspot.adapters.EmployeeRolesIconAdapter;
import ie.lorlevan.ronspot.api.NetworkPendingRequest;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.RestApiCallback;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.config.inviteguest.GuestFormConfig;
import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;
import ie.lorlevan.ronspot.constant.ActionBottomDialogFragment;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.CustomGuestFormDialog;
import ie.lorlevan.ronspot.constant.EmployeeRoleBottomDialogFragment;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.MeetingOrganiserListDialogFragment;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import ie.lorlevan.ronspot.custom.FragmentVisibilityManager;
import ie.lorlevan.ronspot.custom.SpanFormatter;
import ie.lorlevan.ronspot.databinding.CustomClaimMapDialogBinding;
import ie.lorlevan.ronspot.databinding.CustomReleaseDialog1Binding;
import ie.lorlevan.ronspot.databinding.CustomReleaseDialogBinding;
import ie.lorlevan.ronspot.databinding.FragmentCanvasBinding;
import ie.lorlevan.ronspot.databinding.HourlyClaimReleaseDialogBinding;
import ie.lorlevan.ronspot.firebasemessaging.FirebaseMessagingServices;
import ie.lorlevan.ronspot.mapper.CanvasMapper;
import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.MeetingRoomBookingListItem;
import ie.lorlevan.ronspot.model.SilentPromptItem;
import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;
import ie.lorlevan.ronspot.model.calendermodel.TeamListItem;
import ie.lorlevan.ronspot.model.canvasmodel.CanvasRecords;
import ie.lorlevan.ronspot.model.canvasmodel.LayoutItem;
import ie.lorlevan.ronspot.model.canvasmodel.ZoneCanvasResponse;
import ie.lorlevan.ronspot.model.canvasstatusmodel.CanvasPendingStatusResponse;
import ie.lorlevan.ronspot.model.canvasstatusmodel.PendingStatusLayoutItem;
import ie.lorlevan.ronspot.model.canvasstatusmodel.PendingStatusRecords;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListItem;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListResponse;
import ie.lorlevan.ronspot.model.carparkmodel.FacilityItem;
import ie.lorlevan.ronspot.model.carparkmodel.TagListData;
import ie.lorlevan.ronspot.model.carparkmodel.TagsItem;
import ie.lorlevan.ronspot.model.checkinoutresponse.CheckInCheckOutResponse;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;
import ie.lorlevan.ronspot.model.releasemodel.ReleaseResponse;
import ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse;
import ie.lorlevan.ronspot.utilities.DateUtils;
import ie.lorlevan.ronspot.utilities.LanguageUtils;
import ie.lorlevan.ronspot.utilities.ListUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.StringUtils;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * CanvasFragment - A Fragment that displays an interactive canvas view with parking spots.
 * Allows users to view, claim, and release parking spots, filter by various criteria,
 * and view team-based bookings.
 */
public class CanvasFragment extends Fragment implements ActionBottomDialogFragment.FilterListener, View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    // Data from previous screens and basic UI components
    private String dateString = "";
    /**
     * Set in onCreateView; every method that touches views goes through it, so those methods
     * assume the view hierarchy exists.
     */
    private FragmentCanvasBinding binding;
    /**
     * Assigned in initView by casting getActivity(); the cast throws ClassCastException if the
     * host is not a DashActivity, and a null host leaves this null.
     */
    private DashActivity mActivity;
    /**
     * Created in initView only when the host activity is present; the network methods below call
     * it directly when they start or finish a request.
     */
    private ProgressLoader pl;
    /**
     * Application-wide session that holds the active zone id and position, the stored zone list
     * and the per-zone filter list; this fragment both reads and rewrites those values.
     */
    private Session session;
    /**
     * Captured once in initView; the date picker opens on it and uses it as its minimum date, and
     * onDateSet does not move it.
     */
    private Calendar canvasCalendar;
    /**
     * Built in updateCarParkSpinner only when the session already holds zones; carListOfResponse
     * clears and refills it only when a stored list existed before the response.
     */
    private ArrayAdapter<CarParkListItem> carParkAdapter;
    /**
     * Copied from canvas records on each successful fetch; 1 enables the team spinner and makes
     * the claim and release sheets show the selected member's name.
     */
    private int teamLeadFlag;
    /**
     * Holds the tag list of the spot whose claim or release sheet opened last; the "show tags"
     * click handlers read this field rather than a captured copy.
     */
    private List<SpotTagListItem> spotTagListItems;
    /**
     * Read from the arguments with default "0"; "1" makes back navigation select the calendar tab
     * and is forwarded to GridFragment.
     */
    private String employeeRoleNavigation;
    /**
     * When true, spots with a role icon show the icon instead of a text label, and a long press
     * opens the role list instead of meeting bookings.
     */
    private boolean empRoleToggleState;
    /**
     * Five-second timer started after a successful claim; closeCountDownTimer cancels it on pause
     * and before every map fetch.
     */
    private CountDownTimer countDownTimer;

    // Activity result launchers for handling results from other activities
    private final ActivityResultLauncher<Intent> getFromHourlyTimeGrid = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result that carries data replaces dateString; onResume runs when the
                // fragment returns, so the new date is shown and fetched there.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        dateString = data.getStringExtra("dateSelected");
                    }
                }
            });
    /**
     * Same handling as the hourly grid launcher: MeetingActivity can hand back a different date,
     * which the next onResume displays and loads.
     */
    private final ActivityResultLauncher<Intent> getFromMeetingRoom = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        dateString = data.getStringExtra("dateSelected");
                    }
                }
            });

    // Configuration and state variables
    private ActionBottomDialogFragment actionBottomDialogFragment;
    /**
     * Claim warning text (HTML) from the last fetch; when non-empty the claim sheet disables its
     * OK button until the warning checkbox is ticked.
     */
    private String checkBoxMessage = "";
    /**
     * String flag from the canvas records; "1" together with a non-empty full name makes a spot
     * show the booker's name instead of its number.
     */
    private String BookingsViewableByStaff = "0";
    /**
     * String flag from the canvas records; "1" sends taps through the vehicle checks and the
     * vehicle spinner, and any other value skips them.
     */
    private String zoneType = "0";
    /**
     * Compared only with "3": together with BookingsViewableByStaff "0" it shows the
     * color-blindness number on booked spots.
     */
    private String showAvailabilityColor = "";
    /**
     * Spots drawn by setLayoutAccordingly; replaced when a fetch returns a non-null layout and
     * patched in place by pending-status updates and the claim-in-progress flag.
     */
    private List<LayoutItem> layoutItemArrayList = new ArrayList<>();
    /**
     * Last bookable date as yyyy-MM-dd; when non-empty it becomes the date picker's maximum.
     */
    private String lastDayOfBookingAvailable = "";
    /**
     * Zones for the park spinner; replaced from the session or a zone-list response and indexed by
     * position in notifyCarParkItem.
     */
    private ArrayList<CarParkListItem> carParkListArrayList = new ArrayList<>();
    /**
     * Records of the most recent canvas response; dialogs and tap handlers read credit, queue and
     * check-in values from it, so they expect a fetch to have run first.
     */
    private CanvasRecords canvasRecords;
    /**
     * Index into teamListItemArrayList for the member being viewed; position 0 is treated as the
     * user's own view, where SEARCH_TEAM_ID is empty.
     */
    private int teamMemberPosition = 0;
    /**
     * Team members from the last fetch; emptied when the user is not a team lead or the list is
     * empty, which hides the team spinner.
     */
    private ArrayList<TeamListItem> teamListItemArrayList = new ArrayList<>();
    /**
     * Holiday dates as yyyy-MM-dd strings, each parsed and passed to the date picker as a disabled
     * day.
     */
    private ArrayList<String> holidayArrayList = new ArrayList<>();
    /**
     * One-shot flag set by clearBackStackAndNavigateToCalendar so that the next onResume of this
     * instance returns before reloading anything.
     */
    private boolean shouldSkipOnResume = false;
    /**
     * Tracks whether countDownTimer is active, so closeCountDownTimer cancels only a running
     * timer.
     */
    private boolean isTimerRunning = false;
    /**
     * True from the moment queue polling is scheduled until a result stops it; it prevents a
     * second Timer from being scheduled while one is pending.
     */
    private Boolean IS_TIMER_START = false;
    /**
     * Becomes true after the third queue poll has been sent; the next spotId 0 response then ends
     * the wait and reloads the map.
     */
    private Boolean IS_TRUE_COUNTER = false;

    // Timer-related fields
    private Timer queueTimer = new Timer();
    /**
     * Initial delay in ms of the polling task; 0 makes the first poll run as soon as the Handler
     * delay of queueTimeInterval has passed.
     */
    private int queueBegin = 0;
    /**
     * Number of queue polls sent; polling stops once it reaches 3, and it goes back to 0 whenever
     * a result ends the queue wait.
     */
    private int queueCounter = 0;
    /**
     * Poll period and start delay in ms: the first poll runs about 3 s after a spotId 0 answer,
     * then at 6 s and 9 s, after which the timer is cancelled.
     */
    private final int queueTimeInterval = 3000;

    /**
     * Log tag; it is also passed to DateUtils conversions so that their errors are logged under
     * this name.
     */
    private final String TAG = "CanvasFragment";

    /**
     * Inflates the binding and returns its root; the binding is kept for every later view access.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment using view binding
        binding = FragmentCanvasBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Runs initView once the view exists, so the binding, session and listeners are ready before
     * onResume starts any fetch.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Resume fragment - refresh data and observe silent notifications
     */
    @Override
    public void onResume() {
        super.onResume();

        // Visibility is reported before the skip check, so the flag stays accurate even when the
        // reload is skipped.
        FragmentVisibilityManager.getInstance().setFragmentVisible("CanvasFragment", true);
        // The flag is cleared before returning, so only the resume right after
        // clearBackStackAndNavigateToCalendar is skipped.
        if (shouldSkipOnResume) {
            shouldSkipOnResume = false;
            return;
        }
        // Re-applies the app locale, because the date label and strings below must follow a
        // language change made while the fragment was away.
        LocaleManager.onAttach(requireActivity());
        // dateString comes from the arguments or from a returned activity; an unparseable value
        // gives an empty label, because dateFormatConversion returns "".
        binding.dateTextview.setText(dateFormatConversion(dateString));
        // Shows the credit values already held in the DashActivity statics before the network
        // refresh replaces them.
        updateCreditCostCount();
        // Reloads zones with canvasLoad false; the response then calls nCanvasWorker, so the map
        // is reloaded as well unless the new zone list comes back empty.
        carParkListCall(false);
        // Observing starts on every resume; onPause removes the observers, so a single view
        // lifecycle never holds two of them.
        observeSilentNotifications();
    }

    /**
     * Pause fragment - hide loaders and remove observers
     */
    @Override
    public void onPause() {
        super.onPause();
        // Cleared before cleanup so that other components see this fragment as hidden even if the
        // cleanup below throws.
        FragmentVisibilityManager.getInstance().setFragmentVisible("CanvasFragment", false);
        // Cleanup runs inside try, so a failure only logs and does not break the pause.
        try {
            if (pl != null && pl.isProgressLoading()) pl.hideLoader();
            // Stops prompt handling while paused; the observer ignores null items, so the cleared
            // value shown on the next resume does nothing.
            removeSilentNotificationsObserver();
            // Cancels the five-second pending check; the fetch that runs on the next resume shows
            // the current state instead.
            closeCountDownTimer();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Set up observer for silent notifications (prompts from Firebase messaging)
     */
    private void observeSilentNotifications() {
        // Tied to the view lifecycle owner; each prompt must match the active zone, screen type
        // "2" and either the user's or the selected member's GUID, or come as a guest prompt.
        FirebaseMessagingServices.SilentPrompt.getInstance().getPromptItemLiveData().observe(getViewLifecycleOwner(), promptItem -> {
            if (promptItem == null) return;

            // Check if prompt is valid for current zone
            boolean isZoneProper = promptItem.getZoneID().equals(session.getActiveZoneId());
            // Only screen type "2" is handled; prompts for other screen types fall through both
            // branches and are ignored.
            boolean isScreenTypeTwo = promptItem.getScreenType().equals("2");
            boolean isGuIdNotEmpty = !promptItem.getGuID().isEmpty();
            // An empty SEARCH_TEAM_ID means the user is viewing their own bookings rather than a
            // team member's.
            boolean isTeamIdEmpty = DashActivity.SEARCH_TEAM_ID.isEmpty();
            // Guest prompts carry "1" here and are accepted only when the app is also in guest
            // mode, which DashActivity.getIsGuest() reports as 1.
            boolean isGuest = promptItem.getIsGuest().equals("1") ? true : false;
            boolean isErrorCodeEmpty = promptItem.getErrorCode().isEmpty();
            boolean isErrorMessageEmpty = promptItem.getErrorMessage().isEmpty();

            // A non-empty GUID targets a person; an empty GUID is allowed only in the guest branch
            // below.
            if (isZoneProper && isScreenTypeTwo && isGuIdNotEmpty) {
                // && binds tighter than ||, so this reads: (no member selected and the prompt is
                // for this user) or (the prompt is for the selected team member).
                if (isTeamIdEmpty && promptItem.getGuID().equals(session.getGuID())
                        || DashActivity.SEARCH_TEAM_ID.equals(promptItem.getGuID())) {
                    // A prompt with both an error code and a message shows an alert whose OK
                    // reloads the whole map; otherwise only the prompt's spot is checked through
                    // getPendingStatus.
                    if (!isErrorCodeEmpty && !isErrorMessageEmpty) {
                        // Show error dialog
                        CustomAlertDialog nCustomAlertDialogEvent = new CustomAlertDialog(requireActivity());
                        nCustomAlertDialogEvent.setAlertTitle(getString(R.string.alertmessage));
                        nCustomAlertDialogEvent.setAlertDesciption(promptItem.getErrorMessage());
                        nCustomAlertDialogEvent.setRightButtonText(getString(R.string.OkAllCaps));
                        nCustomAlertDialogEvent.setOnActionListener(v -> {
                            if (v.getId() == R.id.buttonYes) {
                                nCustomAlertDialogEvent.dismiss();
                                // Full reload after an error, because the failed claim may have
                                // left the spot marked as in progress locally.
                                nCanvasWorker();
                            }
                        });
                        nCustomAlertDialogEvent.show();
                    } else {
                        // No error - get pending status
                        getPendingStatus(promptItem);
                    }
                }
            } else if (isZoneProper && isScreenTypeTwo && !isGuIdNotEmpty && isGuest && DashActivity.getIsGuest() == 1) {
                // Guest prompts follow the same rule: an error shows an alert and reloads, and
                // anything else fetches pending status for the spot.
                if (!isErrorCodeEmpty && !isErrorMessageEmpty) {
                    // Show error dialog for guest scenario
                    CustomAlertDialog nCustomAlertDialogEvent = new CustomAlertDialog(requireActivity());
                    nCustomAlertDialogEvent.setAlertTitle(getString(R.string.alertmessage));
                    nCustomAlertDialogEvent.setAlertDesciption(promptItem.getErrorMessage());
                    nCustomAlertDialogEvent.setRightButtonText(getString(R.string.OkAllCaps));
                    nCustomAlertDialogEvent.setOnActionListener(v -> {
                        if (v.getId() == R.id.buttonYes) {
                            nCustomAlertDialogEvent.dismiss();
                            nCanvasWorker();
                        }
                    });
                    nCustomAlertDialogEvent.show();
                } else {
                    getPendingStatus(promptItem);
                }
            }
        });
    }

    /**
     * Remove silent notifications observer when fragment is paused or destroyed
     */
    private void removeSilentNotificationsObserver() {
        // Clears the stored prompt before removing observers, so an old prompt is not delivered
        // again when observing resumes; LiveData hands its latest value to new observers.
        FirebaseMessagingServices.SilentPrompt.getInstance().setPromptItemMutableLiveData(null);
        // Removes only the observers registered with this view lifecycle owner.
        FirebaseMessagingServices.SilentPrompt.getInstance().getPromptItemLiveData().removeObservers(getViewLifecycleOwner());
    }

    /**
     * Cancel countdown timer if it's running
     */
    private void closeCountDownTimer() {
        // isTimerRunning is cleared in onFinish too, so a timer that has already finished is not
        // cancelled again; setting the field to null lets startTimer create a fresh one.
        if (isTimerRunning && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            isTimerRunning = false;
        }
    }

    /**
     * Initialize view components and listeners
     */
    private void initView() {
        // The cast throws ClassCastException for a host that is not a DashActivity; a null host
        // skips locale setup and leaves pl unset.
        mActivity = (DashActivity) getActivity();
        session = RonspotApplication.getApplicationInstance().getSession();
        if (mActivity != null) {
            LocaleManager.onAttach(mActivity);
            pl = new ProgressLoader(mActivity);
        }

        // Starts from the static DashActivity flag, which notifyCarParkItem resets whenever the
        // user changes zone.
        empRoleToggleState = false;
        if (DashActivity.EMPLOYEE_ROLE_TOGGLE_ACTIVE) {
            empRoleToggleState = true;
            // Checked before the listener is attached below, so this programmatic change does not
            // call setLayoutAccordingly while the layout list is still empty.
            binding.empRoleToggleCb.setChecked(true);
        }

        // Set up UI listeners
        binding.canvasOptionsMenu.setOnClickListener(this);
        // Date row, options menu, back and refresh all go to onClick, which tells them apart by
        // view id.
        binding.dateSpinnerLayout.setOnClickListener(this);
        binding.canvasBackMenu.setOnClickListener(this);
        binding.canvasRefresh.setOnClickListener(this);
        binding.canvasTag.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                showFilterSheetDialog();
            }
        });
        binding.canvasCreditLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                DashActivity.nShowCreditCountDialog(requireActivity());
            }
        });
        // The toggle only redraws from the cached layoutItemArrayList; it makes no network call.
        binding.empRoleToggleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            empRoleToggleState = isChecked;
            setLayoutAccordingly(requireActivity());
        });
        // Captured once here, so the picker's minimum date is the moment this view was created.
        canvasCalendar = Calendar.getInstance();
        // Loads the company logo through the DashActivity helper into this screen's header image.
        DashActivity.nLoadCompanyLogo(requireActivity(), binding.canvasCompanyLogo);
        // Arguments must be read here, before onResume formats dateString and before
        // notifyCarParkItem reads employeeRoleNavigation.
        initDataDigger();
        // Builds the park spinner from the zone list already stored in the session; on a first
        // launch with no stored list the spinner stays empty until carListOfResponse fills it.
        updateCarParkSpinner();
    }

    /**
     * Extract data from the arguments passed to this fragment
     */
    private void initDataDigger() {
        // Without arguments both dateString and employeeRoleNavigation keep their field defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // No default is given, so a missing "dateSelect" key makes dateString null, per
            // Bundle.getString.
            dateString = bundle.getString("dateSelect");
            employeeRoleNavigation = bundle.getString("employeeRoleNavigation", "0");
        }
    }

    /**
     * Convert date from yyyy-MM-dd to a user-friendly format
     */
    private String dateFormatConversion(String date) {
        // Parses yyyy-MM-dd and formats it as "dd MMMM yyyy" in the app locale, so day 5 of the
        // third month prints as "05", then that month's full localized name, then the year.
        String longDateFormat = "yyyy-MM-dd";
        String longDateFormatNew = "dd MMMM yyyy";
        Locale locale = LanguageUtils.getLocale(requireActivity());
        SimpleDateFormat dateFormat = new SimpleDateFormat(longDateFormat, locale);
        SimpleDateFormat newDateFormat;
        Date spotDate;
        String formatedDate = "";
        try {
            // parse can return a date from a lenient reading; only a ParseException leaves the
            // result empty.
            spotDate = dateFormat.parse(date);
            newDateFormat = new SimpleDateFormat(longDateFormatNew, locale);
            if (spotDate != null) {
                formatedDate = newDateFormat.format(spotDate);
            }
        } catch (ParseException e) {
            // A parse failure is logged and the method returns "", leaving the date label blank
            // rather than throwing.
            Logger.e(TAG, e.getMessage());
        }
        return formatedDate;
    }

    /**
     * Get the device's current date in yyyy-MM-dd format
     */
    private String currentDate() {
        // Uses the same yyyy-MM-dd pattern as dateString; showReleaseDialog compares the two as
        // plain strings to decide whether the viewed date is today.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /**
     * Display filter options in a bottom sheet dialog
     */
    private void showFilterSheetDialog() {
        // A new dialog fragment on each tap; onApplyFilterClick later asks this instance whether
        // it is still showing.
        actionBottomDialogFragment = new ActionBottomDialogFragment();
        // The session's filter list holds one entry per zone; nCanvasFetchSetData creates or
        // refreshes the entry for the active zone.
        List<FilterListData> list = session.getFilterList();
        String currentZoneId = session.getActiveZoneId();
        if (list != null) {
            // Finds the entry for the active zone; if there is none, or no list at all, the tap
            // does nothing.
            FilterListData filterEventData = list.stream().filter(s -> s.getCarParkId().equals(currentZoneId)).findAny().orElse(null);
            if (filterEventData != null) {
                // Passes this fragment as the listener, so applying filters calls
                // onApplyFilterClick.
                actionBottomDialogFragment.newInstance(this, requireActivity(), filterEventData);
                actionBottomDialogFragment.show(getParentFragmentManager(), "ActionBottomDialog");
            }
        }
    }

    /**
     * Call API to get zone canvas data
     */
    public void nCanvasWorker() {
        // Any pending five-second status check is dropped before reloading, so it cannot act on
        // the map this fetch replaces.
        closeCountDownTimer();

        // Without a network only a toast is shown, and the current map stays on screen.
        if (NetworkUtil.isNetworkAvailable()) {
            // Skips the fetch when the fragment is detached or initView found no DashActivity,
            // because the loader and binding would not be usable.
            if (mActivity != null && isAdded()) {
                // Avoids stacking a second loader when a fetch starts while another request
                // already shows one.
                if (!pl.isProgressLoading()) pl.showLoader();

                // Get filter parameters for API request
                String zoneID = session.getActiveZoneId();
                // Each filter section is sent as a string built by DashActivity from the session
                // filter list for this zone.
                String tag = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, zoneID);
                String startTime = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.START_TIME, zoneID);
                String endTime = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.END_TIME, zoneID);
                String facility = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FACILITY, zoneID);
                String vehicleType = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.VEHICLE, zoneID);
                String fuelType = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FUEL, zoneID);
                String accessibleType = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.ACCESSIBLE, zoneID);
                String shareableType = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.SHAREABLE, zoneID);

                // Make API call
                new NetworkRequest(requireActivity()).getCanvasMap(dateString, zoneID, DashActivity.SEARCH_TEAM_ID, tag, startTime,
                        endTime, facility, vehicleType, fuelType, accessibleType, shareableType, DashActivity.getIsGuest(),
                        new RestApiCallback<ZoneCanvasResponse>() {
                            @Override
                            public void onApiResponse(ZoneCanvasResponse response) {
                                // The response goes to nCanvasFetchSetData; onHideOfLoader closes
                                // the loader separately.
                                nCanvasFetchSetData(response);
                            }

                            @Override
                            public void onHideOfLoader() {
                                pl.hideLoader();
                            }
                        });
            }
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }


    /**
     * Convert dp to pixels based on device
     */
    public int DPtoPixels(int dp) {
        // Uses the system display density, so 40 dp at density 2.75 gives 110 px, and 13 dp gives
        // 35.75, which Math.round turns into 36 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Process canvas data from API response and update UI
     */
    public void nCanvasFetchSetData(ZoneCanvasResponse response) {
        // Processes a canvas response: it shows any error dialog, rebuilds the filter state,
        // caches the records and redraws every spot.
        Activity activity = getActivity();
        // The callback can arrive after the fragment is detached; leaving here avoids touching a
        // missing activity or binding.
        if (activity == null || !isAdded()) return;
        // Clears the old zone image, so an error response or a zone without an image does not keep
        // showing the previous background.
        binding.canvasFrameLayout.setBackground(null);
        int responseCode = response.getData().getResponseCode();
        // canvasRecords is replaced on every response, including error responses, before the
        // response code is checked.
        String errorMessage = response.getData().getErrorMessage();

        // Store canvas records for later use
        canvasRecords = response.getData().getRecords();

        // Display appropriate error dialog based on response code
        ResponseCode nErrorDialog = new ResponseCode(activity);
        // The callback reacts by code: 416 returns to the calendar, 452/453/472/448 clear the team
        // selection and reload zones with canvasLoad true, and 423/407 clear the session and
        // restart at MainActivity.
        nErrorDialog.buildDialog(activity, responseCode, errorMessage, () -> {
            if (responseCode == 416) {
                clearBackStackAndNavigateToCalendar();
            } else if (responseCode == 452 || responseCode == 453 || responseCode == 472 || responseCode == 448) {
                // Reset team data and reload
                DashActivity.SEARCH_TEAM_ID = "";
                teamMemberPosition = 0;
                // canvasLoad true makes carListOfResponse pick the default zone and route through
                // notifyCarParkItem instead of only reloading the map.
                carParkListCall(true);
            } else if (responseCode == 423 || responseCode == 407) {
                // Session expired or invalid
                session.removeSession();
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
                activity.finish();
            }
        });

        // Process successful canvas data
        binding.canvasFrameLayout.removeAllViews();
        // Spots were already removed above, so a non-200 response leaves an empty canvas behind
        // the error dialog.
        if (responseCode == 200) {
            // The canvas frame takes the zone image size in dp converted to px; spot margins below
            // are measured inside this frame.
            FrameLayout.LayoutParams frameLayoutParam = new FrameLayout.LayoutParams(
                    DPtoPixels(canvasRecords.getZoneImageWidth()),
                    DPtoPixels(canvasRecords.getZoneImageHeight()));

            // Configure zoom layout behavior
            binding.canvasZoomLayout.setMinZoom(1, 0);
            // The minimum zoom is set to 1 with over-pinch turned off, so the map cannot be shrunk
            // below its own size.
            binding.canvasZoomLayout.setOverPinchable(false);
            binding.canvasFrameLayout.setLayoutParams(frameLayoutParam);

            // Update filter UI based on available filter options
            int filterCount = 0;
            // filterCount counts sections with at least one checked item (facility, vehicle type,
            // fuel, accessible, shareable, tags), so the badge shows 0 to 6.
            String currentZoneId = session.getActiveZoneId();
            List<FilterListData> list = session.getFilterList();
            // With server tag data, the saved filters for this zone are merged with it; without
            // it, the tag button is hidden and the saved tag data is cleared.
            if (DashActivity.isTagListDataNotEmpty(canvasRecords.getTagListData())) {
                TagListData tagListData = canvasRecords.getTagListData();
                // A session list exists: the matching zone entry is merged or, if missing,
                // appended.
                if (list != null) {
                    // Walks the whole list, but only the entry for the active zone is changed.
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).getCarParkId().equals(currentZoneId)) continue;
                        TagListData tagListDataCheck = list.get(i).getTagListData();
                        // A saved entry with tag data keeps its checkbox states; one without tag
                        // data takes the server's data as is.
                        if (tagListDataCheck != null) {
                            // Update facilities list with checkbox state
                            List<FacilityItem> facilityListDialog = new ArrayList<>();
                            // When the server and saved facility lists differ according to the
                            // DashActivity helper, the list is rebuilt from the server items
                            // keeping saved ticks by id; otherwise the saved list is reused.
                            if (!DashActivity.isTwoListsWithSameValuesForFacility(tagListData.getFacility(), tagListDataCheck.getFacility())) {
                                // Server items decide which facilities exist; a saved facility the
                                // server no longer sends is dropped.
                                for (FacilityItem facilityItem : tagListData.getFacility()) {
                                    if (tagListDataCheck.getFacility() != null) {
                                        // A server item that also exists in the saved list keeps
                                        // that saved tick; a new item starts unticked.
                                        if (tagListDataCheck.getFacility().stream().anyMatch(s -> s.getId().equals(facilityItem.getId()))) {
                                            boolean isFound = false;
                                            boolean returnValue = false;
                                            // Scans every saved facility, so with duplicate ids
                                            // the last match wins.
                                            for (FacilityItem facilityItemCheck : tagListDataCheck.getFacility()) {
                                                if (facilityItemCheck.getId().equals(facilityItem.getId())) {
                                                    returnValue = facilityItemCheck.isCheckbox();
                                                    isFound = true;
                                                }
                                            }
                                            if (isFound) {
                                                facilityListDialog.add(new FacilityItem(facilityItem.getEnable(), facilityItem.getName(),
                                                        facilityItem.getId(), returnValue));
                                            }
                                        } else
                                            facilityListDialog.add(new FacilityItem(facilityItem.getEnable(), facilityItem.getName(),
                                                    facilityItem.getId(), false));
                                    } else
                                        facilityListDialog.add(new FacilityItem(facilityItem.getEnable(), facilityItem.getName(),
                                                facilityItem.getId(), false));
                                }
                            } else facilityListDialog = tagListDataCheck.getFacility();

                            // Facilities count only when more than one is enabled and any is
                            // ticked: one enabled and ticked adds nothing, two enabled with one
                            // ticked adds 1.
                            if (facilityListDialog.stream().filter(facilityItem -> facilityItem.getEnable() == 1).count() > 1 &&
                                    facilityListDialog.stream().anyMatch(FacilityItem::isCheckbox)) filterCount++;

                            // Update vehicle types with checkbox state
                            List<TagsItem> vehicleTypeListDialog = new ArrayList<>();
                            // Vehicle types use the same merge: server ids decide membership and
                            // saved ticks are kept by id.
                            if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getVehicleType(),
                                    tagListDataCheck.getVehicleType())) {

                                for (TagsItem tag : tagListData.getVehicleType()) {
                                    if (tagListDataCheck.getVehicleType() != null) {
                                        if (tagListDataCheck.getVehicleType().stream().anyMatch(s -> s.getId().equals(tag.getId()))) {
                                            boolean returnValue = false;
                                            boolean isFound = false;
                                            for (TagsItem tagItem : tagListDataCheck.getVehicleType()) {
                                                if (tagItem.getId().equals(tag.getId())) {
                                                    returnValue = tagItem.isCheckbox();
                                                    isFound = true;
                                                }
                                            }
                                            if (isFound) {
                                                vehicleTypeListDialog.add(new TagsItem(tag.getName(), tag.getId(), returnValue));
                                            }
                                        } else vehicleTypeListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                    } else vehicleTypeListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                }
                            } else vehicleTypeListDialog = tagListDataCheck.getVehicleType();

                            // Any ticked vehicle type adds 1 to the badge count.
                            if (vehicleTypeListDialog.stream().anyMatch(TagsItem::isCheckbox)) filterCount++;

                            // Update fuel types with checkbox state
                            List<TagsItem> vehicleFuelListDialog = new ArrayList<>();
                            // Fuel types merged the same way: saved ticks kept by id, new ids
                            // unticked.
                            if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getVehicleFuel(),
                                    tagListDataCheck.getVehicleFuel())) {

                                for (TagsItem tag : tagListData.getVehicleFuel()) {
                                    if (tagListDataCheck.getVehicleFuel() != null) {
                                        if (tagListDataCheck.getVehicleFuel().stream().anyMatch(s -> s.getId().equals(tag.getId()))) {
                                            boolean isFound = false;
                                            boolean returnValue = false;
                                            for (TagsItem tagItem : tagListDataCheck.getVehicleFuel()) {
                                                if (tagItem.getId().equals(tag.getId())) {
                                                    returnValue = tagItem.isCheckbox();
                                                    isFound = true;
                                                }
                                            }
                                            if (isFound) {
                                                vehicleFuelListDialog.add(new TagsItem(tag.getName(), tag.getId(), returnValue));
                                            }
                                        } else vehicleFuelListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                    } else vehicleFuelListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                }
                            } else vehicleFuelListDialog = tagListDataCheck.getVehicleFuel();

                            // Any ticked fuel type adds 1 to the badge count.
                            if (vehicleFuelListDialog.stream().anyMatch(TagsItem::isCheckbox)) filterCount++;

                            // Update accessibility features with checkbox state
                            List<TagsItem> vehicleAccessibleListDialog = new ArrayList<>();
                            // Accessibility types merged the same way as the other tag sections.
                            if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getVehicleAccessible(),
                                    tagListDataCheck.getVehicleAccessible())) {

                                for (TagsItem tag : tagListData.getVehicleAccessible()) {
                                    if (tagListDataCheck.getVehicleAccessible() != null) {
                                        if (tagListDataCheck.getVehicleAccessible().stream().anyMatch(s -> s.getId().equals(tag.getId()))) {
                                            boolean isFound = false;
                                            boolean returnValue = false;
                                            for (TagsItem tagItem : tagListDataCheck.getVehicleAccessible()) {
                                                if (tagItem.getId().equals(tag.getId())) {
                                                    returnValue = tagItem.isCheckbox();
                                                    isFound = true;
                                                }
                                            }
                                            if (isFound) {
                                                vehicleAccessibleListDialog.add(new TagsItem(tag.getName(), tag.getId(), returnValue));
                                            }
                                        } else
                                            vehicleAccessibleListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                    } else
                                        vehicleAccessibleListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                }
                            } else vehicleAccessibleListDialog = tagListDataCheck.getVehicleAccessible();

                            // Any ticked accessibility type adds 1 to the badge count.
                            if (vehicleAccessibleListDialog.stream().anyMatch(TagsItem::isCheckbox)) filterCount++;

                            // Update shareable features with checkbox state
                            List<TagsItem> vehicleShareableListDialog = new ArrayList<>();
                            // Shareable types merged the same way as the other tag sections.
                            if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getVehicleShareable(),
                                    tagListDataCheck.getVehicleShareable())) {

                                for (TagsItem tag : tagListData.getVehicleShareable()) {
                                    if (tagListDataCheck.getVehicleShareable() != null) {
                                        if (tagListDataCheck.getVehicleShareable().stream().anyMatch(s -> s.getId().equals(tag.getId()))) {
                                            boolean isFound = false;
                                            boolean returnValue = false;
                                            for (TagsItem tagItem : tagListDataCheck.getVehicleShareable()) {
                                                if (tagItem.getId().equals(tag.getId())) {
                                                    returnValue = tagItem.isCheckbox();
                                                    isFound = true;
                                                }
                                            }
                                            if (isFound) {
                                                vehicleShareableListDialog.add(new TagsItem(tag.getName(), tag.getId(), returnValue));
                                            }
                                        } else
                                            vehicleShareableListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                    } else
                                        vehicleShareableListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                }
                            } else vehicleShareableListDialog = tagListDataCheck.getVehicleShareable();

                            // Any ticked shareable type adds 1 to the badge count.
                            if (vehicleShareableListDialog.stream().anyMatch(TagsItem::isCheckbox)) filterCount++;

                            // Update general tags with checkbox state
                            List<TagsItem> tagListDialog = new ArrayList<>();
                            // General tags merged the same way; they are also what
                            // getFilterSectionIds sends as the TAG parameter.
                            if (!DashActivity.isTwoListsWithSameValuesForTag(tagListData.getTags(),
                                    tagListDataCheck.getTags())) {

                                for (TagsItem tag : tagListData.getTags()) {
                                    if (tagListDataCheck.getTags() != null) {
                                        if (tagListDataCheck.getTags().stream().anyMatch(s -> s.getId().equals(tag.getId()))) {
                                            boolean isFound = false;
                                            boolean returnValue = false;
                                            for (TagsItem tagItem : tagListDataCheck.getTags()) {
                                                if (tagItem.getId().equals(tag.getId())) {
                                                    returnValue = tagItem.isCheckbox();
                                                    isFound = true;
                                                }
                                            }
                                            if (isFound) {
                                                tagListDialog.add(new TagsItem(tag.getName(), tag.getId(), returnValue));
                                            }
                                        } else
                                            tagListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                    } else
                                        tagListDialog.add(new TagsItem(tag.getName(), tag.getId(), false));
                                }
                            } else tagListDialog = tagListDataCheck.getTags();

                            // Any ticked general tag adds 1 to the badge count.
                            if (tagListDialog.stream().anyMatch(TagsItem::isCheckbox)) filterCount++;

                            // Clear time filters if no time interval data is available
                            if (tagListData.getTimeInterval().isEmpty()) {
                                // When the server offers no time intervals, the saved start and
                                // end times are cleared so the saved filter keeps no times that
                                // can no longer be chosen.
                                tagListDataCheck.setStartTime("");
                                tagListDataCheck.setEndTime("");
                            }

                            // Update filter data with new values
                            TagListData tagDataForDialog = new TagListData();
                            // The merged entry keeps the user's saved times but the server's
                            // interval list and the merged section lists.
                            tagDataForDialog.setStartTime(tagListDataCheck.getStartTime());
                            tagDataForDialog.setEndTime(tagListDataCheck.getEndTime());
                            tagDataForDialog.setTimeInterval(tagListData.getTimeInterval());
                            tagDataForDialog.setVehicleType(vehicleTypeListDialog);
                            tagDataForDialog.setVehicleFuel(vehicleFuelListDialog);
                            tagDataForDialog.setVehicleAccessible(vehicleAccessibleListDialog);
                            tagDataForDialog.setVehicleShareable(vehicleShareableListDialog);
                            tagDataForDialog.setTags(tagListDialog);
                            tagDataForDialog.setFacility(facilityListDialog);
                            // Replaces the entry in place in the list returned by the session; the
                            // whole list is written back just below.
                            list.set(i, new FilterListData(currentZoneId, tagDataForDialog));
                        } else {
                            // With no saved tag data, the server data becomes this zone's filter
                            // unchanged, with whatever ticks the server sent.
                            list.set(i, new FilterListData(currentZoneId, tagListData));
                        }
                        // Saved inside the loop, once for each matching entry.
                        session.saveFilterList(list);
                        // The tag button is shown whenever the server sent tag data for this zone.
                        binding.canvasTag.setVisibility(View.VISIBLE);
                        // A zero count hides the badge instead of showing "0".
                        if (filterCount != 0) {
                            binding.canvasTagCount.setVisibility(View.VISIBLE);
                            binding.canvasTagCount.setText(String.valueOf(filterCount));
                        } else {
                            binding.canvasTagCount.setVisibility(View.GONE);
                        }
                    }
                    // A list with no entry for this zone gets the server data appended;
                    // filterCount is still 0 in that case, so the badge is hidden.
                    FilterListData filterEventData = list.stream().filter(s -> s.getCarParkId().equals(currentZoneId)).findAny().orElse(null);
                    if (filterEventData == null) {
                        list.add(new FilterListData(currentZoneId, tagListData));
                        session.saveFilterList(list);
                        binding.canvasTag.setVisibility(View.VISIBLE);

                        if (filterCount != 0) {
                            binding.canvasTagCount.setVisibility(View.VISIBLE);
                            binding.canvasTagCount.setText(String.valueOf(filterCount));
                        } else {
                            binding.canvasTagCount.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // No saved list at all: a new one is created holding only this zone, and the
                    // badge stays hidden because nothing is ticked yet.
                    FilterListData filterListData = new FilterListData(currentZoneId, tagListData);
                    List<FilterListData> filterListDataList = new ArrayList<>();
                    filterListDataList.add(filterListData);
                    session.saveFilterList(filterListDataList);
                    binding.canvasTag.setVisibility(View.VISIBLE);
                    binding.canvasTagCount.setVisibility(View.GONE);
                }
            } else {
                // With no tag data from the server, the filter button and badge are hidden for
                // this zone.
                binding.canvasTag.setVisibility(View.GONE);
                binding.canvasTagCount.setVisibility(View.GONE);

                // The zone is stored with null tag data, so getFilterSectionIds has nothing left
                // to send for it.
                FilterListData filterListData = new FilterListData(currentZoneId, null);
                if (list != null) {
                    // Appends an entry if the zone is missing, otherwise nulls tag data on each
                    // entry for this zone.
                    FilterListData filterObject = list.stream().filter(s -> s.getCarParkId().equals(currentZoneId))
                            .findAny().orElse(null);
                    if (filterObject == null) {
                        list.add(filterListData);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getCarParkId().equals(currentZoneId)) {
                                list.get(i).setTagListData(null);
                            }
                        }
                    }
                } else {
                    // A first-ever filter list starts with just this zone's empty entry.
                    list = new ArrayList<>();
                    list.add(filterListData);
                }
                session.saveFilterList(list);
            }

            // Set spot layout on the canvas
            if (canvasRecords.getLayout() != null) {
                // A fresh list is built only when the server sends a layout; a null layout keeps
                // the current list.
                layoutItemArrayList = new ArrayList<>();
                layoutItemArrayList.addAll(canvasRecords.getLayout());
            }

            // Handle employee role toggle visibility
            if (canvasRecords.getIsDisplayEmployeeRoleToggle() == 1) {
                // The role toggle is shown only when the records set the flag to 1.
                binding.empRoleToggleCb.setVisibility(View.VISIBLE);
            } else {
                // Hiding the toggle also resets its state, so the redraw below shows spot text
                // rather than role icons.
                empRoleToggleState = false;
                binding.empRoleToggleCb.setChecked(false);
                binding.empRoleToggleCb.setVisibility(View.GONE);
            }

            // Process holiday data
            if (canvasRecords.getHolidayList() != null) {
                // The list from the records replaces the field; a null holiday list keeps the
                // previous one.
                holidayArrayList = new ArrayList<>();
                holidayArrayList = canvasRecords.getHolidayList();
            }

            // Update global credit score if available
            if (!TextUtils.isEmpty(canvasRecords.getZoneCreditValue()))
                DashActivity.ZONE_CREDIT_SCORE = canvasRecords.getZoneCreditValue();

            // 1 marks the user as a team lead, which turns on the team spinner and team-member
            // names in the sheets.
            teamLeadFlag = canvasRecords.getTeamLeadFlag();

            // Handle team view data if this user is a team leader
            if (teamLeadFlag == 1 && !canvasRecords.getTeamList().isEmpty()) {
                // Finds the selected member by GUID; -1 means no match, and an empty
                // SEARCH_TEAM_ID usually matches nothing.
                int teamMemberPositionFromSPList = IntStream.range(0, canvasRecords.getTeamList().size())
                        .filter(i -> canvasRecords.getTeamList().get(i).getMemberGuid().equals(DashActivity.SEARCH_TEAM_ID))
                        .findFirst()
                        .orElse(-1);

                // Only indexes above 0 are taken: for members [own, A, B] with SEARCH_TEAM_ID of B
                // the index is 2, while 0 or -1 keep the current teamMemberPosition.
                if (teamMemberPositionFromSPList > 0) teamMemberPosition = teamMemberPositionFromSPList;
                // Credit statics take the viewed member's values, and empty strings leave the
                // previous value in place.
                if (!TextUtils.isEmpty(canvasRecords.getTeamList().get(teamMemberPosition).getMemberCredit()))
                    DashActivity.CREDIT_SCORE = canvasRecords.getTeamList().get(teamMemberPosition).getMemberCredit();
                if (!TextUtils.isEmpty(canvasRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefill()))
                    DashActivity.CREDIT_REFILL = canvasRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefill();
                if (!TextUtils.isEmpty(canvasRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefillCycler()))
                    DashActivity.CREDIT_REFILL_CYCLE = canvasRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefillCycler();

                // The team list is replaced by the server list, and then the spinner adapter and
                // its selection are rebuilt from it.
                teamListItemArrayList = new ArrayList<>();
                teamListItemArrayList = canvasRecords.getTeamList();
                // Rebuilding the adapter comes first, because the position restore indexes into
                // the new list.
                updateTeamDataSpinner(teamListItemArrayList);
                updateTeamDataSpinnerPosition(teamListItemArrayList);
            } else {
                // A non-lead, or a lead with no team, always views their own bookings, so the team
                // id is cleared.
                DashActivity.SEARCH_TEAM_ID = "";
                // An empty team list keeps setLayoutAccordingly from showing the team spinner.
                teamListItemArrayList = new ArrayList<>();
                binding.teamSpinnerLayout.setVisibility(View.GONE);

                // Update credit information
                if (!TextUtils.isEmpty(canvasRecords.getCreditBalance()))
                    DashActivity.CREDIT_SCORE = canvasRecords.getCreditBalance();
                if (!TextUtils.isEmpty(canvasRecords.getCreditRefill()))
                    DashActivity.CREDIT_REFILL = canvasRecords.getCreditRefill();
                if (!TextUtils.isEmpty(canvasRecords.getCreditRefillCycle()))
                    DashActivity.CREDIT_REFILL_CYCLE = canvasRecords.getCreditRefillCycle();
            }
            // Refreshes the credit badge after the credit statics changed above.
            updateCreditCostCount();

            // Load zone image into canvas background
            if (!TextUtils.isEmpty(canvasRecords.getZoneImage())) {
                // Glide loads the zone image with disk caching off, so it is fetched again on each
                // fetch; a failed load shows the fallback drawable.
                Glide.with(requireActivity())
                        .asDrawable()
                        .load(canvasRecords.getZoneImage())  //URL
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.ic_shape_drawable)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Set when the load finishes, after the spots have already been
                                // drawn over the empty frame.
                                binding.canvasFrameLayout.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }

            // Store last booking date for date picker
            if (!TextUtils.isEmpty(canvasRecords.getLastDateOfBookingAvailable()))
                lastDayOfBookingAvailable = canvasRecords.getLastDateOfBookingAvailable();
            // An absent warning resets the text to "", so an old zone's warning does not carry
            // over to the claim sheet.
            if (!TextUtils.isEmpty(canvasRecords.getClaimWarningMessage()))
                checkBoxMessage = canvasRecords.getClaimWarningMessage();
            else
                checkBoxMessage = "";
            // Store display configuration values
            BookingsViewableByStaff = canvasRecords.getBookingsViewableByStaff();
            // Stored as strings and compared by value in setTextOnImage.
            showAvailabilityColor = canvasRecords.getShowAvailabilityColor();
            // The field drives tap routing; showClaimDialog reads getZoneType() directly from the
            // records instead.
            zoneType = canvasRecords.getZoneType();

            // Set layout with spot data and interactivity
            setLayoutAccordingly(activity);
        }
    }

    /**
     * canvasLoad true means the response should select the default zone and route through
     * notifyCarParkItem; false means it only reloads the map.
     */
    private void carParkListCall(boolean canvasLoad) {
        if (NetworkUtil.isNetworkAvailable()) {
            // The zone list request carries the selected team member id, so a lead's zone list can
            // depend on who is viewed.
            new NetworkRequest(requireActivity()).doListOfZones(DashActivity.SEARCH_TEAM_ID, response -> carListOfResponse(response, canvasLoad));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void carListOfResponse(CarParkListResponse response, boolean canvasLoad) {
        Activity activity = getActivity();
        // A late response after detaching is dropped.
        if (activity == null || !isAdded()) return;
        ResponseCode nErrorDialog = new ResponseCode(activity);
        // Only 423 and 407 have a follow-up, which clears the session and goes to MainActivity;
        // other error codes just show the dialog.
        nErrorDialog.buildDialog(activity, response.getData().getResponseCode(), response.getData().getErrorMessage(), () -> {
            if (response.getData().getResponseCode() == 423 || response.getData().getResponseCode() == 407) {
                session.removeSession();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        // Anything other than 200 leaves the stored zones and spinner unchanged.
        if (response.getData().getResponseCode() == 200) {
            // The response list replaces the field; the session copy is read before it is
            // overwritten just below.
            carParkListArrayList = new ArrayList<>();
            carParkListArrayList = response.getData().getRecords();

            // Reading the old list first tells apart the first load, when the spinner has no
            // adapter, from later loads.
            ArrayList<CarParkListItem> localCarParkListArrayList = session.getZoneList();

            // Store the zone list in shared prefs
            session.saveZoneList(carParkListArrayList);

            // First load: the spinner is built from the list just saved and the map is fetched.
            if (localCarParkListArrayList == null || localCarParkListArrayList.isEmpty()) {
                updateCarParkSpinner();
                nCanvasWorker();
            } else {
                // Later loads reuse the existing adapter and refill it with the new zones.
                carParkAdapter.clear();
                carParkAdapter.addAll(carParkListArrayList);
                carParkAdapter.notifyDataSetChanged();
                // An empty new list leaves the spinner empty and fetches no map.
                if (!carParkListArrayList.isEmpty()) {

                    // Zone id chosen below: the zone whose defaultID is "1", or the first zone
                    // when none is marked.
                    String localZone;
                    //Checks id with default value and return that position
                    int dPosition = IntStream.range(0, carParkListArrayList.size())
                            .filter(i -> carParkListArrayList.get(i).getDefaultID().equals("1"))
                            .findFirst()
                            .orElse(-1);


                    // dPosition -1 means no zone is marked as default, so the first zone's id is
                    // used.
                    if (dPosition == -1) {
                        localZone = carParkListArrayList.get(0).getId();
                    } else {
                        localZone = carParkListArrayList.get(dPosition).getId();
                    }
                    // For canvasLoad the chosen zone becomes active and its layout type decides
                    // where to go next.
                    if (canvasLoad) {
                        // Clamps -1 to 0 so the saved position matches the fallback zone used
                        // above.
                        dPosition = Math.max(0, dPosition);
                        // parseInt throws NumberFormatException if a zone id is not numeric.
                        session.saveActiveZoneId(Integer.parseInt(localZone));
                        session.saveActiveZonePosition(dPosition);
                        // May leave for the calendar, swap to GridFragment, or reload this map,
                        // depending on the zone's layout fields.
                        notifyCarParkItem(dPosition);
                        // Selects the spinner row without firing a user pick, because the touch
                        // tag is not set.
                        updateCarParkSpinnerPosition(carParkListArrayList);
                    } else {
                        // A plain refresh keeps the active zone and only reloads the map.
                        nCanvasWorker();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every spot view from layoutItemArrayList; it is called after each fetch, toggle
     * change, claim start and pending-status update.
     */
    private void setLayoutAccordingly(Activity activity) {
        // Clearing first keeps repeated redraws from stacking duplicate spot views.
        binding.canvasFrameLayout.removeAllViews();
        // Captured once here, so every tap handler created in this pass uses the zone active at
        // draw time.
        String currentZoneId = session.getActiveZoneId();
        // Each item gets its own views and listeners, captured by the lambdas below.
        for (LayoutItem layoutItem : layoutItemArrayList) {
            // The outer frame carries the border, fill, rotation and role icon.
            FrameLayout layout = new FrameLayout(activity);
            // Overlay frame with the same geometry, used only for the in-progress loader.
            FrameLayout imageFrameLayout = new FrameLayout(activity);
            // The button carries the label, the facing image, taps and long presses.
            AppCompatButton button = new AppCompatButton(activity);
            // The role icon image, added to the outer frame only in role mode.
            ImageView imageView = new ImageView(activity);

            // Items with viewFlag 1 are drawn fully; every other item becomes a transparent frame
            // with no listeners.
            if (layoutItem.getViewFlag() == 1) {
                // Coordinates come as decimal strings and are rounded: x "120.6" and left offset
                // "10.2" give 121 - 10 = 111 dp, which DPtoPixels turns into the left margin.
                int actualXAxis = (int) Math.round(Double.parseDouble(layoutItem.getXaxis()));
                int actualYAxis = (int) Math.round(Double.parseDouble(layoutItem.getYaxis()));
                int actualLeftOffset = (int) Math.round(Double.parseDouble(layoutItem.getLeftOffset()));
                int actualTopOffset = (int) Math.round(Double.parseDouble(layoutItem.getTopOffset()));

                // Width and height must be integer strings; parseInt throws on decimals such as
                // "40.5".
                int width1 = Integer.parseInt(layoutItem.getWidth());
                int height1 = Integer.parseInt(layoutItem.getHeight());

                // Sizes are converted after parsing, so 40 dp at density 2.0 gives 80 px.
                width1 = DPtoPixels(width1);
                height1 = DPtoPixels(height1);

                // Spots are placed by left and top margins inside the canvas frame, whose origin
                // is the zone image's top-left corner.
                FrameLayout.LayoutParams frameLayoutParam = new FrameLayout.LayoutParams(width1, height1);
                // The offset is subtracted before the conversion to pixels, so the margin is
                // DPtoPixels(x - leftOffset) in px.
                frameLayoutParam.leftMargin = DPtoPixels(actualXAxis -  actualLeftOffset);
                frameLayoutParam.topMargin = DPtoPixels(actualYAxis - actualTopOffset);
                layout.setLayoutParams(frameLayoutParam);

                // The overlay gets the same size and margins but is never rotated.
                FrameLayout.LayoutParams imageFrameLayoutParam = new FrameLayout.LayoutParams(width1, height1);
                imageFrameLayoutParam.leftMargin = DPtoPixels(actualXAxis -  actualLeftOffset);
                imageFrameLayoutParam.topMargin = DPtoPixels(actualYAxis - actualTopOffset);
                imageFrameLayout.setLayoutParams(imageFrameLayoutParam);
                // A 1 px padding keeps the label from touching the border.
                button.setPadding(1, 1, 1, 1);
                // Elevation lifts the button above the outer frame's background.
                button.setElevation(7);

                //set the background image to the canvas view
                if(!layoutItem.getGridViewFacingImageBG().isEmpty()) {
                    // The facing image is loaded at the spot's pixel size and set as the button
                    // background once Glide delivers it.
                    Glide.with(activity)
                            .asBitmap()
                            .override(width1, height1)
                            .load(layoutItem.getGridViewFacingImageBG())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), resource);
                                    button.setBackground(drawable);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                }

                //set the roles
                if (empRoleToggleState && !layoutItem.getRoleIconImage().isEmpty()) {
                    // Icon size comes from the smaller side in px: below 120 gives 45, between 120
                    // and 200 gives 75, and larger gives 105; a 40 × 60 dp spot at density 2.0 is
                    // 80 × 120 px, so 45.
                    int actualHeightWidth = getMinValueFromHeightWidth(height1, width1);
                    int widthHeightImage;
                    if (actualHeightWidth < 120) {
                        widthHeightImage = 45;
                    } else if (actualHeightWidth > 120 && actualHeightWidth < 200) {
                        widthHeightImage = 75;
                    } else {
                        widthHeightImage = 105;
                    }
                    // Centered inside the spot frame.
                    FrameLayout.LayoutParams llImageParams = new FrameLayout.LayoutParams(widthHeightImage, widthHeightImage, Gravity.CENTER);
                    imageView.setLayoutParams(llImageParams);
                    // Elevation 10 keeps the icon above the button, whose elevation is 7.
                    imageView.setElevation(10);
                    // The role icon loads asynchronously into the image view created for this
                    // pass.
                    Glide.with(activity)
                            .asBitmap()
                            .load(layoutItem.getRoleIconImage())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), resource);
                                    imageView.setImageDrawable(drawable);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                    // The icon goes on the outer frame rather than the button, so in this branch
                    // the button has no text.
                    layout.addView(imageView);

                } else
                    setTextOnImage(activity, layoutItem, button, canvasRecords.getFontMapSize());

                //set the border style
                layout.setBackground(null);
                // Border style: flag 0 gives a 6 px stroke in the border color with no fill; any
                // other value uses the background color at alpha 150 of 255 for both stroke and
                // fill.
                GradientDrawable gDrawable = new GradientDrawable();
                gDrawable.setShape(GradientDrawable.RECTANGLE);
                int backgroundCol;
                // parseColor throws IllegalArgumentException for an unknown color string.
                if (layoutItem.getBorderAndBackgroundFlag() == 0) {
                    backgroundCol = Color.parseColor(layoutItem.getBorderColor());
                }
                else {
                    backgroundCol = Color.parseColor(layoutItem.getBackgroundColor());
                    // Alpha 150 makes the fill about 59% opaque, so the zone image shows through.
                    backgroundCol = ColorUtils.setAlphaComponent(backgroundCol, 150);
                }

                gDrawable.setStroke(6, backgroundCol);
                // Only the background mode fills the rectangle; border mode leaves the middle
                // transparent.
                if (layoutItem.getBorderAndBackgroundFlag() != 0)
                    gDrawable.setColor(backgroundCol);
                layout.setBackground(gDrawable);


                // The angle is in degrees around the view's center; an empty string gives 0.
                float recievedAngle = 0;
                if (layoutItem.getAngle().isEmpty()){
                    layout.setRotation(recievedAngle);
                } else{
                    // parseFloat throws NumberFormatException on a non-numeric angle.
                    recievedAngle = Float.parseFloat(layoutItem.getAngle());
                    layout.setRotation(recievedAngle);
                }

                //applying the striped image for partial booking spot
                if(layoutItem.getIsPartiallyBooked() == 1 && !layoutItem.getStripedHourlyImage().isEmpty()) {
                    // Partially booked spots get the striped image, which replaces the border
                    // drawable as the frame background once it loads.
                    Glide.with(activity)
                            .asBitmap()
                            .override(width1, height1)
                            .load(layoutItem.getStripedHourlyImage())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), resource);
                                    layout.setBackground(drawable);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                }

                //tagging roles to individual spot
                button.setOnLongClickListener(view -> {
                    // In role mode a spot with roles shows its roles; otherwise meeting bookings
                    // are listed if there are any, and with neither nothing opens.
                    if (empRoleToggleState && !ListUtils.isArrayListNullOrEmpty(layoutItem.getEmployeeRoleIconList())) {
                        showEmployeeRoleBottomSheet(layoutItem.getEmployeeRoleIconList());
                    } else {
                        if (!ListUtils.isArrayListNullOrEmpty(layoutItem.getMeetingRoomBookingList())) {
                            showMeetingRoomBookedListBottomSheet(layoutItem.getMeetingRoomBookingList(), layoutItem.getSpotNumber());
                        }
                    }
                    // Always returns true so the long press is consumed and does not also fire a
                    // tap.
                    return true;
                });

                //tagging click event to individual spot for claim and release
                button.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        // Routes the tap using the zone id captured when the spot was drawn.
                        handleChildLayoutButtonClick(activity, layoutItem, currentZoneId);
                    }
                });

                // The button goes inside the outer frame, and the frame is added to the canvas in
                // item order, so later spots draw over earlier ones.
                layout.addView(button);
                binding.canvasFrameLayout.addView(layout);

                //Adding progressbar to individual spot
                if (layoutItem.isClaimInProgress()
                        || layoutItem.getIsClaimPendingRequestForSpot().equals("1")) {
                    // A local claim in progress or a server-side pending request covers the spot
                    // with an animated loader on a translucent black overlay.
                    ImageView imageView1 = new ImageView(activity);
                    int actualHeightWidth = getMinValueFromHeightWidth(height1, width1);
                    int widthHeightImage;
                    if (actualHeightWidth < 120) {
                        widthHeightImage = 45;
                    } else if (actualHeightWidth > 120 && actualHeightWidth < 200) {
                        widthHeightImage = 75;
                    } else {
                        widthHeightImage = 105;
                    }
                    FrameLayout.LayoutParams llImageParams = new FrameLayout.LayoutParams(widthHeightImage, widthHeightImage, Gravity.CENTER);
                    imageView1.setLayoutParams(llImageParams);

                    // Glide plays the loader drawable in the image view.
                    Glide.with(activity).load(R.drawable.loader).into(imageView1);
                    imageFrameLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_50));
                    imageFrameLayout.addView(imageView1);
                    // The overlay is added after the spot, so it is drawn on top of it.
                    binding.canvasFrameLayout.addView(imageFrameLayout);
                }

            } else {
                // Hidden spots still add a frame with a fully transparent stroke and default
                // layout params; they get no listeners.
                int backgroundCol = Color.parseColor("#00000000");

                GradientDrawable gDrawable = new GradientDrawable();
                gDrawable.setShape(GradientDrawable.RECTANGLE);
                gDrawable.setStroke(6, backgroundCol);
                layout.setBackground(gDrawable);

                binding.canvasFrameLayout.addView(layout);
            }
        }

        // Update UI visibility
        if (DashActivity.POP_UP_STATE) {
            // DashActivity.POP_UP_STATE keeps the spinners open across redraws and zone switches,
            // and the team spinner shows only when a team list exists.
            binding.parkSpinnerLayout.setVisibility(View.VISIBLE);
            if (!teamListItemArrayList.isEmpty())
                binding.teamSpinnerLayout.setVisibility(View.VISIBLE);

            // Clearing the tag makes the following setSelection count as a programmatic change,
            // which the spinner listener ignores.
            binding.parkSpinner.setTag("");
            for (int i = 0; i < carParkListArrayList.size(); i++) {
                if (currentZoneId.equals(carParkListArrayList.get(i).getId())) {
                    // Selects the active zone's row without animation.
                    binding.parkSpinner.setSelection(i, false);
                }
            }
        }
    }

    /**
     * Branches on claimFlag: 1 leads to claim flows after card, vehicle and hourly checks, 2 to
     * release or the hourly grid, and 3 to joining or leaving the all-day queue; other values do
     * nothing.
     */
    private void handleChildLayoutButtonClick(Activity context, LayoutItem layoutItem, String currentZoneId) {
        if (layoutItem.getClaimFlag() == 1) {
            // Available spot
            if (!isAnyClaimInProgress() && !layoutItem.getIsClaimPendingRequest().equals("1")) {
                // A spot with its own pending request shows the pending alert and asks for that
                // spot's status at once instead of opening a claim.
                if (!isAnyClaimInProgress() && !layoutItem.getIsClaimPendingRequestForSpot().equals("1")) {
                    // A flag of 1 blocks claiming except where a partially booked hourly spot
                    // still offers release in the hourly dialog.
                    if (canvasRecords.getIsAccessCardNotExist() == 1) {
                        // Access card not available
                        if (layoutItem.getHourlySpot() == 1) {
                            // Hourly spot
                            if(layoutItem.getIsPartiallyBooked() == 1 && layoutItem.getShowRelease() == 1){
                                // Partial claim available
                                showHourlyDialog(context, layoutItem);
                            } else {
                                // No hourly claim available
                                DashActivity.accessCardNotExistDialog(context);
                            }
                        } else {
                            // Normal spot
                            DashActivity.accessCardNotExistDialog(context);
                        }
                    } else {
                        // Access card available
                        if (zoneType.equalsIgnoreCase("1")) {
                            // Vehicle zone
                            // Booking is guest check
                            if ((DashActivity.getIsGuest() == 0 && !ListUtils.isArrayListNullOrEmpty(layoutItem.getVehicleItems())) ||
                                    (DashActivity.getIsGuest() == 1 && !ListUtils.isArrayListNullOrEmpty(layoutItem.getAllowedVehicles()) &&
                                            !ListUtils.isArrayListNullOrEmpty(layoutItem.getAllowedFuelTypes()))) {
                                // Hourly spots either open the claim-or-release dialog, show fixed
                                // slots, or open the hourly grid.
                                if (layoutItem.getHourlySpot() == 1) {
                                    // Partially booked with release allowed offers both claim and
                                    // release in one dialog.
                                    if(layoutItem.getIsPartiallyBooked() == 1 && layoutItem.getShowRelease() == 1){
                                        showHourlyDialog(context, layoutItem);
                                    } else {
                                        // An empty booking time type does nothing; a positive type
                                        // with slots opens the slot claim sheet, and any other
                                        // value opens the hourly grid.
                                        String bookingTimeTypeStr = layoutItem.getBookingTimeType();
                                        if (!bookingTimeTypeStr.isEmpty()) {
                                            // parseInt throws NumberFormatException on a
                                            // non-numeric booking time type.
                                            int bookingTimeType = Integer.parseInt(bookingTimeTypeStr);
                                            if (!layoutItem.getBookingTimeSlots().isEmpty() && bookingTimeType > 0) {
                                                // Spot with predefined time slots
                                                showClaimDialog(context, layoutItem);
                                            } else {
                                                goToHourlyTimeGrid(context, layoutItem.getSpotID(), layoutItem.getSpotType());
                                            }
                                        }
                                    }
                                } else {
                                    // Normal spot claim dialog
                                    showClaimDialog(context, layoutItem);
                                }
                            } else {
                                // Reached in a vehicle zone when staff have no vehicle items, or
                                // when a guest spot lacks allowed vehicles or fuel types.
                                nCanvasErrorDialog();
                            }
                        } else {
                            // Spot type "3" opens MeetingActivity, and a date it hands back is
                            // read by getFromMeetingRoom.
                            if (layoutItem.getSpotType().equals("3")) {
                                // Meeting claim
                                Intent goToMeeting = new Intent(requireActivity(), MeetingActivity.class);
                                // The meeting screen gets the same date, zone, spot and tag filter
                                // that this map used.
                                goToMeeting.putExtra("dateSelect", dateString);
                                goToMeeting.putExtra("zoneId", currentZoneId);
                                goToMeeting.putExtra("spotId", layoutItem.getSpotID());
                                goToMeeting.putExtra("tags", DashActivity.getFilterSectionIds(requireActivity(),
                                        ConstantData.FILTER_TYPE.TAG, currentZoneId));
                                getFromMeetingRoom.launch(goToMeeting);
                            } else {
                                // Non-vehicle zone
                                if (layoutItem.getHourlySpot() == 1) {
                                    // Same hourly routing as in vehicle zones, without the vehicle
                                    // checks.
                                    if(layoutItem.getIsPartiallyBooked() == 1 && layoutItem.getShowRelease() == 1){
                                        showHourlyDialog(context, layoutItem);
                                    } else {
                                        String bookingTimeTypeStr = layoutItem.getBookingTimeType();
                                        if (!bookingTimeTypeStr.isEmpty()) {
                                            int bookingTimeType = Integer.parseInt(bookingTimeTypeStr);
                                            if (!layoutItem.getBookingTimeSlots().isEmpty() && bookingTimeType > 0) {
                                                // Spot with predefined time slots
                                                showClaimDialog(context, layoutItem);
                                            } else {
                                                goToHourlyTimeGrid(context, layoutItem.getSpotID(), layoutItem.getSpotType());
                                            }
                                        }
                                    }
                                } else {
                                    // Normal spot claim dialog
                                    showClaimDialog(context, layoutItem);
                                }
                            }
                        }
                    }
                } else {
                    // Pending request for a spot
                    DashActivity.setPendingRequestAlertDialog(requireActivity());
                    // The prompt holds only spot, date and booking times, so the check targets
                    // this spot now instead of waiting for a push.
                    SilentPromptItem silentPromptItem = getSilentPromptItemByValues(layoutItem.getSpotID(), dateString,
                            layoutItem.getBookingStartTime(), layoutItem.getBookingEndTime());
                    getPendingStatus(silentPromptItem);
                }
            } else {
                // Pending request for a spot
                DashActivity.setPendingRequestAlertDialog(requireActivity());
            }
        } else if (layoutItem.getClaimFlag() == 2) {
            // Booked Spot
            if (layoutItem.getHourlySpot() == 1) {
                // Hourly spot
                if (layoutItem.getShowRelease() == 1) {
                    // Hourly spots allow release only when showRelease is 1; otherwise the grid
                    // shows the hourly bookings.
                    showReleaseDialog(layoutItem);
                } else {
                    // The grid gets the viewed team member's GUID when the user is a team lead.
                    goToHourlyTimeGrid(context, layoutItem.getSpotID(), layoutItem.getSpotType());
                }
            } else {
                // Normal spot
                showReleaseDialog(layoutItem);
            }
        } else if (layoutItem.getClaimFlag() == 3) {
            // Only all-day spots act: with displayQueue "1" the user can join, with joinedQueue
            // "1" the user can leave, and otherwise the tap does nothing.
            if (layoutItem.getIsAllDaySpot() == 1) {
                // All-day zone queue join
                if (canvasRecords.getDisplayQueue().equals("1")) {
                    // Queue is open to join
                    if (canvasRecords.getIsAccessCardNotExist() == 1) {
                        // A missing access card blocks joining the queue as well.
                        DashActivity.accessCardNotExistDialog(requireActivity());
                    } else {
                        if (zoneType.equals("1")) {
                            // Vehicle zones need at least one registered vehicle to join the
                            // queue.
                            if (!ListUtils.isArrayListNullOrEmpty(layoutItem.getVehicleItems())) {
                                showClaimDialog(context, layoutItem);
                            } else {
                                nCanvasErrorDialog();
                            }
                        } else {
                            // Non-vehicle zones open the claim sheet directly, which switches to
                            // its join-queue form.
                            showClaimDialog(context, layoutItem);
                        }
                    }
                } else if (canvasRecords.getJoinedQueue().equals("1")) {
                    // Leave the queue dialog
                    showReleaseDialog(layoutItem);
                }
            }
        }
    }

    /**
     * True while any spot carries the local in-progress flag set by nCanvasClaimWorker; a new
     * fetch replaces the items and with them the flag.
     */
    private boolean isAnyClaimInProgress() {
        return layoutItemArrayList.stream()
                .anyMatch(LayoutItem::isClaimInProgress);
    }
    private void showMeetingRoomBookedListBottomSheet(ArrayList<MeetingRoomBookingListItem> meetingRoomBookingListItems, String spotNumber) {
        // The sheet lists the meeting bookings for the spot, titled with the spot number.
        MeetingOrganiserListDialogFragment mUserDetailsBottomDialogFragment = new MeetingOrganiserListDialogFragment();
        mUserDetailsBottomDialogFragment.newInstance(requireActivity(), meetingRoomBookingListItems, spotNumber);
        mUserDetailsBottomDialogFragment.show(getParentFragmentManager(), "MeetingOrganiserListBottomDialog");
    }

    private void showEmployeeRoleBottomSheet(List<RoleImagesItem> roleImagesItems) {
        // peek changes the view type on the caller's items; the collected list holds those same
        // objects.
        List<RoleImagesItem> roleImageList = roleImagesItems.stream().peek(s -> s.setViewType(EmployeeRolesIconAdapter.VIEW_TYPE_ITEM_2)).collect(Collectors.toList());
        EmployeeRoleBottomDialogFragment mUserDetailsBottomDialogFragment = new EmployeeRoleBottomDialogFragment();
        mUserDetailsBottomDialogFragment.newInstance(requireActivity(), roleImageList);
        mUserDetailsBottomDialogFragment.show(getParentFragmentManager(), "EmployeeRoleBottomDialog");
    }

    /**
     * Picks the label: the booker's name when staff may see bookings, the color-blindness number
     * in bold for booked spots in colour mode "3", otherwise the spot number.
     */
    private void setTextOnImage(Activity context, LayoutItem iLayoutItem, AppCompatButton button, int mapFontSize) {
        // The font size is in sp from the canvas records, so it follows the user's text scaling.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mapFontSize);
        button.setAllCaps(false);

        // A non-empty name is needed; with an empty one the number rules below apply.
        if (BookingsViewableByStaff.equals("1") && !iLayoutItem.getFullName().isEmpty()) {
            button.setText(iLayoutItem.getFullName());
            // The appearance is set before the color, because setTextAppearance would otherwise
            // replace the text color from the style.
            button.setTextAppearance(requireActivity(), R.style.textStyleNormal);
            button.setTextColor(ContextCompat.getColor(context, R.color.spin5));
        } else {
            // Booked spots are those with getSpotBooked() not 0; an unbooked spot keeps its normal
            // number.
            if (BookingsViewableByStaff.equals("0") && showAvailabilityColor.equals("3")) {
                if (iLayoutItem.getSpotBooked() != 0) {
                    button.setText(iLayoutItem.getColorBlindnessSpotNumber());
                    button.setTextAppearance(context, R.style.textStyleBold);
                    button.setTextColor(ContextCompat.getColor(context, R.color.spin5));
                } else {
                    button.setText(iLayoutItem.getSpotNumber());
                    button.setTextAppearance(context, R.style.textStyleNormal);
                    button.setTextColor(ContextCompat.getColor(context, R.color.spin5));
                }
            } else {
                button.setText(iLayoutItem.getSpotNumber());
                button.setTextAppearance(context, R.style.textStyleNormal);
                button.setTextColor(ContextCompat.getColor(context, R.color.spin5));
            }
        }
    }


    /**
     * Used for both role icon and loader sizing, so a narrow spot gets a small icon even if it is
     * tall.
     */
    private int getMinValueFromHeightWidth(int height, int width) {
        return Math.min(height, width);
    }

    /**
     * Opens HourlyTimeGrid; the selected date is read back through getFromHourlyTimeGrid.
     */
    private void goToHourlyTimeGrid(Activity context, String spotId, String spotType) {
        // Passes date, zone, zone type, spot type and spot id to the grid; a date it hands back
        // reaches dateString through getFromHourlyTimeGrid.
        Intent goToHTG = new Intent(context, HourlyTimeGrid.class);
        goToHTG.putExtra("dateSelect", dateString);
        goToHTG.putExtra("zoneId", session.getActiveZoneId());
        goToHTG.putExtra("zoneType", zoneType);
        goToHTG.putExtra("spottype", spotType);
        // Only a team lead with a team list sends the viewed member's GUID; everyone else sends
        // "".
        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty())
            goToHTG.putExtra("searchTeamId", teamListItemArrayList.get(teamMemberPosition).getMemberGuid());
        else goToHTG.putExtra("searchTeamId", "");
        goToHTG.putExtra("spotId", spotId);
        getFromHourlyTimeGrid.launch(goToHTG);
    }

    /**
     * Offers claim and release for a partially booked hourly spot; the dialog can be closed only
     * with its close icon.
     */
    private void showHourlyDialog(Activity context, LayoutItem layoutItem) {
        Dialog hourlyClaimReleaseDialog = new Dialog(requireActivity());
        HourlyClaimReleaseDialogBinding hourlyClaimReleaseDialogBinding = HourlyClaimReleaseDialogBinding.inflate(getLayoutInflater());
        hourlyClaimReleaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps are disabled, so the only ways out are the close icon and the two
        // actions.
        hourlyClaimReleaseDialog.setCancelable(false);
        hourlyClaimReleaseDialog.setCanceledOnTouchOutside(false);
        hourlyClaimReleaseDialog.setContentView(hourlyClaimReleaseDialogBinding.getRoot());
        // The window spans the full width and wraps its height.
        hourlyClaimReleaseDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hourlyClaimReleaseDialogBinding.closeIcon.setOnClickListener(v -> hourlyClaimReleaseDialog.dismiss());

        // Claim dismisses first, then applies the same time-type routing as a direct tap.
        hourlyClaimReleaseDialogBinding.claimBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                hourlyClaimReleaseDialog.dismiss();
                // An empty time type closes the dialog and does nothing else.
                String bookingTimeTypeStr = layoutItem.getBookingTimeType();
                if (!bookingTimeTypeStr.isEmpty()) {
                    int bookingTimeType = Integer.parseInt(bookingTimeTypeStr);
                    if (!layoutItem.getBookingTimeSlots().isEmpty() && bookingTimeType > 0) {
                        // Spot with predefined time slots
                        showClaimDialog(context, layoutItem);
                    } else {
                        goToHourlyTimeGrid(context, layoutItem.getSpotID(), layoutItem.getSpotType());
                    }
                }
            }
        });
        // Release opens the booking sheet for this spot.
        hourlyClaimReleaseDialogBinding.releaseBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                hourlyClaimReleaseDialog.dismiss();
                showReleaseDialog(layoutItem);
            }
        });
        hourlyClaimReleaseDialog.show();
    }

    /**
     * Shows the booking bottom sheet with check-in/check-out, release or leave-queue options.
     */
    private void showReleaseDialog(LayoutItem layoutItem) {
        // Shows the booking sheet; its release button opens a second confirmation sheet, and its
        // check-in button either calls the check-in API or switches to the QR tab.
        BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        CustomReleaseDialog1Binding nReleaseBottomSheetBinding =
                CustomReleaseDialog1Binding.inflate(getLayoutInflater());
        nActionSheetDialog.setContentView(nReleaseBottomSheetBinding.getRoot());
        // Underlines the tags link by adding the flag to the existing paint flags.
        nReleaseBottomSheetBinding.dialogShowSpotTags.setPaintFlags(nReleaseBottomSheetBinding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Handle check-in visibility based on spot type and check-in state
        if(layoutItem.getHourlySpot() != 1) {
            // Check-in type "0" hides the button; flags "0" and "2" show CHECK IN in the primary
            // color, "1" shows CHECK OUT in the negative color, and any other flag hides it.
            if(!canvasRecords.getCheckInType().equals("0")) {
                switch (canvasRecords.getCheckInFlag()) {
                    case "0":
                    case "2":
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setVisibility(View.VISIBLE);
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setStrokeColor(ColorStateList
                                .valueOf(ContextCompat.getColor(requireActivity(), R.color.brandPrimaryColor)));
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setText(R.string.checkInCaps);
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setTextColor(ContextCompat.getColor(requireActivity(),
                                R.color.brandPrimaryColor));
                        break;

                    case "1":
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setVisibility(View.VISIBLE);
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setStrokeColor(ColorStateList
                                .valueOf(ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setText(R.string.checkOutCaps);
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setTextColor(ContextCompat.getColor(requireActivity(),
                                R.color.brandNegativeColor));
                        break;

                    default:
                        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Check-in is off for this zone.
                nReleaseBottomSheetBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
            }

        } else {
            // Hourly spots never offer check-in here.
            nReleaseBottomSheetBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
        }

        // Hide check-in button if viewing a past or future date
        if(!dateString.equals(currentDate()) ) {
            // Check-in shows only when the viewed date equals today's date, compared as yyyy-MM-dd
            // strings.
            nReleaseBottomSheetBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
        }

        // Show team member name if in team view
        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {

            // Show the guest's name for guest bookings
            if(DashActivity.getIsGuest() == 1) {
                // In guest mode a team lead sees the guest's name instead of the member's.
                nReleaseBottomSheetBinding.dialogReleasePersonName
                        .setText(layoutItem.getGuestName());
            } else {
                nReleaseBottomSheetBinding.dialogReleasePersonName
                        .setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
            }
            // Any member other than position 0 is someone else's booking, so check-in is hidden.
            if (teamMemberPosition != 0) {
                // Hide check-in when viewing another team member's booking
                nReleaseBottomSheetBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
            }
        } else {
            // Non-leads see their own short name; an empty name leaves the layout's default text.
            if (!TextUtils.isEmpty(canvasRecords.getShortName()))
                nReleaseBottomSheetBinding.dialogReleasePersonName.setText(canvasRecords.getShortName());
        }

        // Used below in the message about the booking for this space.
        String spotNumber = layoutItem.getSpotNumber();
        // A joined queue turns the button into LEAVE QUEUE and shows the queue position when the
        // records give one.
        if (canvasRecords.getJoinedQueue().equals("1")) {
            nReleaseBottomSheetBinding.dialogReleaseCancel.setText(R.string.LeaveQueueAllCaps);
            // An empty position gives the generic "in queue" text.
            if (canvasRecords.getQueuePosition().isEmpty()) {
                nReleaseBottomSheetBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
            } else {
                SpannedString spotNumSS = StringUtils.getStringWithPlaceHolder(requireActivity(),
                        getString(R.string.QueuePosition), canvasRecords.getQueuePosition());
                nReleaseBottomSheetBinding.dialogReleaseMessage.setText(spotNumSS);
            }
        } else {
            // The spot number is colored and inserted into the localized template with
            // SpanFormatter, which keeps the color span.
            Object[] spotNumArgs = new Object[]{StringUtils.getColoredString(spotNumber,
                    ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor))};
            Locale locale = LanguageUtils.getLocale(requireActivity());
            SpannedString spotNumSS = SpanFormatter.format(locale, getString(R.string.YourBookingForSpace), spotNumArgs);
            nReleaseBottomSheetBinding.dialogReleaseMessage.setText(spotNumSS);
        }

        // The date row uses the DashActivity date formatter with the year, not this class's
        // dateFormatConversion.
        String nDateFormatFromIntent = DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG);
        nReleaseBottomSheetBinding.dialogReleaseDate.setText(nDateFormatFromIntent);

        // When "Enable Credits" is enabled
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            // Credits are shown when the zone has credits enabled: a cost of "2" appends "+ 2
            // credits", and "0" appends "0 credits" with no sign.
            nReleaseBottomSheetBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);

            // Prefix a sign unless the cost is zero
            if (!canvasRecords.getIndividualDayCost().equalsIgnoreCase("0"))
                nReleaseBottomSheetBinding.dialogReleaseCredit.append("+ ");

            // append adds to whatever text the view already holds from its layout.
            nReleaseBottomSheetBinding.dialogReleaseCredit.append(canvasRecords.getIndividualDayCost());
            nReleaseBottomSheetBinding.dialogReleaseCredit.append(" ");
            nReleaseBottomSheetBinding.dialogReleaseCredit.append(getString(R.string.credits));
        } else {
            nReleaseBottomSheetBinding.dialogReleaseCredit.setVisibility(View.GONE);
        }

        // Close only dismisses; nothing is refreshed.
        nReleaseBottomSheetBinding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                nActionSheetDialog.dismiss();
            }
        });

        // Check-in type "1" (QR) switches to the QR tab to check in and calls the API to check
        // out; type "2" (manual) uses the API both ways.
        nReleaseBottomSheetBinding.dialogReleaseCheckIn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                nActionSheetDialog.dismiss();
                // The sheet is dismissed first, so the map's pl loader or the QR tab is not hidden
                // behind it.
                if (canvasRecords.getCheckInType().equals("1")) {
                    //QR Code type checkIn and checkOut
                    if (canvasRecords.getCheckInFlag().equals("2") || canvasRecords.getCheckInFlag().equals("0")) {
                       // QR check-in happens on the QR tab, so here the app only switches tabs.
                       navigateToQR();
                    } else if(canvasRecords.getCheckInFlag().equals("1")){
                        // Arguments are spot, type "1", level 0 and flag "2", which the code sends
                        // when the current state is "1" (checked in).
                        CallCheckInCheckOutApi(String.valueOf(layoutItem.getSpotID()), "1", 0, "2");
                    }
                }
               else if (canvasRecords.getCheckInType().equals("2")) {
                    //Manual type checkIn and checkOut
                    if (canvasRecords.getCheckInFlag().equals("2") || canvasRecords.getCheckInFlag().equals("0")) {
                        // Manual check-in passes the records' level type, which
                        // CallCheckInCheckOutApi turns into isLevel 1 only when it is 4.
                        CallCheckInCheckOutApi(String.valueOf(layoutItem.getSpotID()), "2", canvasRecords.getCheckInLevelType(), "1");
                    } else if(canvasRecords.getCheckInFlag().equals("1")){
                        // Manual check-out sends level 0 and flag "2".
                        CallCheckInCheckOutApi(String.valueOf(layoutItem.getSpotID()), "2", 0, "2");
                    }
                }

            }
        });

        //release button tap case
        nReleaseBottomSheetBinding.dialogReleaseCancel.setOnClickListener(new SingleClickListener() {
            // Opens a second sheet to confirm the release or leaving the queue; its local names
            // shadow the outer dialog and binding.
            @Override
            public void performClick(View v) {
                // The first sheet is closed before the confirmation opens, so only one sheet is on
                // screen.
                nActionSheetDialog.dismiss();
                BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(requireActivity(),
                        R.style.BottomSheetDialog);
                CustomReleaseDialogBinding nReleaseBottomSheetBinding = CustomReleaseDialogBinding.inflate(getLayoutInflater());
                nActionSheetDialog.setContentView(nReleaseBottomSheetBinding.getRoot());

                // Show team member name if in team view
                if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
                    // The name rules match the first sheet: a guest's name in guest mode,
                    // otherwise the viewed member's short name.
                    if(DashActivity.getIsGuest() == 1) {
                        nReleaseBottomSheetBinding.dialogReleasePersonName
                                .setText(layoutItem.getGuestName());
                    } else {
                        nReleaseBottomSheetBinding.dialogReleasePersonName
                                .setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
                    }
                } else {
                    if (!TextUtils.isEmpty(canvasRecords.getShortName()))
                        nReleaseBottomSheetBinding.dialogReleasePersonName.setText(canvasRecords.getShortName());
                }

                String spotNumber = layoutItem.getSpotNumber();
                // For a queue, the buttons read "yes, leave queue" and "no, keep me in queue".
                if (canvasRecords.getJoinedQueue().equals("1")) {
                    nReleaseBottomSheetBinding.dialogReleaseYes.setText(R.string.YesLeaveQueueAllCaps);
                    nReleaseBottomSheetBinding.dialogReleaseNo.setText(R.string.NoKeepMeInQueueAllCaps);
                    if (canvasRecords.getQueuePosition().isEmpty()) {
                        nReleaseBottomSheetBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                    } else {
                        SpannedString spotNumSS = StringUtils.getStringWithPlaceHolder(requireActivity(),
                                getString(R.string.QueuePosition), canvasRecords.getQueuePosition());
                        nReleaseBottomSheetBinding.dialogReleaseMessage.setText(spotNumSS);
                    }
                } else {
                    // For a booking, the message names the spot being cancelled.
                    SpannedString spotNumSS = StringUtils.getStringWithPlaceHolder(requireActivity(),
                            getString(R.string.CancelBookingForSpace), spotNumber);
                    nReleaseBottomSheetBinding.dialogReleaseMessage.setText(spotNumSS);
                }

                String nDateFormatFromIntent = DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG);
                nReleaseBottomSheetBinding.dialogReleaseDate.setText(nDateFormatFromIntent);

                // When "Enable Credits" is enabled
                if (DashActivity.isZoneCreditScoreNotEmpty()) {
                    // Shows the same credit text as the first sheet, with a "+" sign unless the
                    // cost is "0".
                    nReleaseBottomSheetBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);

                    // Prefix a sign unless the cost is zero
                    if (!canvasRecords.getIndividualDayCost().equalsIgnoreCase("0"))
                        nReleaseBottomSheetBinding.dialogReleaseCredit.append("+ ");

                    nReleaseBottomSheetBinding.dialogReleaseCredit.append(canvasRecords.getIndividualDayCost());
                    nReleaseBottomSheetBinding.dialogReleaseCredit.append(" ");
                    nReleaseBottomSheetBinding.dialogReleaseCredit.append(getString(R.string.credits));
                } else {
                    nReleaseBottomSheetBinding.dialogReleaseCredit.setVisibility(View.GONE);
                }

                nReleaseBottomSheetBinding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                    }
                });
                nReleaseBottomSheetBinding.dialogReleaseNo.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                    }
                });
                // Yes sends "-1" as the spot id when leaving a queue, and the real spot id when
                // releasing a booking.
                nReleaseBottomSheetBinding.dialogReleaseYes.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                        if (canvasRecords.getJoinedQueue().equals("1")) {
                            nCanvasReleaseWorker("-1", layoutItem.getSpotNumber());
                        } else {
                            nCanvasReleaseWorker(layoutItem.getSpotID(), layoutItem.getSpotNumber());
                        }
                    }
                });
                // The confirmation sheet is shown from inside the first sheet's click handler.
                nActionSheetDialog.show();
            }
        });
        // Stored in the field so the tags click handler below uses this spot's tags.
        spotTagListItems = layoutItem.getSpotTagList();
        // Hides the tags link when the spot has no tags.
        if (spotTagListItems.isEmpty()) {
            nReleaseBottomSheetBinding.dialogShowSpotTags.setVisibility(View.GONE);
        } else nReleaseBottomSheetBinding.dialogShowSpotTags.setVisibility(View.VISIBLE);

        nReleaseBottomSheetBinding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                DashActivity.nShowSpotTagListDialog(requireContext(), spotTagListItems);
            }
        });
        // Shown after all views are set, so the sheet opens in its final state.
        nActionSheetDialog.show();
    }

    /**
     * Sends a check-in or check-out with the local time as "yyyy-MM-dd HH:mm:ss" in
     * Locale.ENGLISH, so the digits stay Latin whatever the app language.
     */
    private void CallCheckInCheckOutApi(String spotId, String checkInType, int checkInLevel, String checkInFlag) {
        SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String currentDateTime = simpleDateFormatter.format(calendar.getTime());
        // Latitude and longitude are fixed at "0.0", and teamID is fixed at "1" for every call.
        String latitude = "0.0";
        String longitude = "0.0";
        String teamID = "1";
        int isAuto = 0;
        int isLevel = 0;

        // Only level 4 maps to isLevel 1: a manual check-in with level 4 sends 1, while check-outs
        // pass 0 and send 0.
        if (checkInLevel == 4) {
            isLevel = 1;
        }
        // Without a network only a toast is shown.
        if (NetworkUtil.isNetworkAvailable()) {
            String currentZoneID = session.getActiveZoneId();
            // The response goes to nCheckInOutFetchSetData through a method reference.
            new NetworkRequest(requireActivity()).doCheckIn(spotId, currentZoneID, checkInType, checkInFlag, latitude,
                    longitude, currentDateTime, teamID, isLevel, isAuto, this::nCheckInOutFetchSetData);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Handles the check-in response: 200 and 449 reload the map at once, and on the dialog's
     * positive action 423 logs out while every other code reloads.
     */
    private void nCheckInOutFetchSetData(CheckInCheckOutResponse response) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) return;

        // Built for every response code.
        ResponseCode nErrorDialog = new ResponseCode(activity);
        nErrorDialog.buildDialog(activity, response.getData().getResponseCode(), response.getData().getErrorMessage(),
                () -> {
                    // Only 423 leads to logout here; 407 falls into the reload branch.
                    if (response.getData().getResponseCode() == 423) {
                        session.removeSession();
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        nCanvasWorker();
                    }
                });
        if (response.getData().getResponseCode() == 200) {
            nCanvasWorker();
        } else if (response.getData().getResponseCode() == 449) {
            nErrorDialog.isShowing();
            // 449 reloads immediately as well as through the dialog callback, so the map can be
            // fetched twice.
            nCanvasWorker();
        }
    }

    /**
     * Shows the claim / join-queue bottom sheet for a spot
     */
    private void showClaimDialog(Context mContext, LayoutItem layoutItem) {

        // Shows the claim sheet, or the join-queue sheet when displayQueue is "1" and the spot is
        // all-day; OK collects vehicle or guest details and passes them to claimMapSpot.
        BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        CustomClaimMapDialogBinding nClaimBottomSheetBinding =
                CustomClaimMapDialogBinding.inflate(getLayoutInflater());
        nActionSheetDialog.setContentView(nClaimBottomSheetBinding.getRoot());
        // Underlines the tags link without clearing its other paint flags.
        nClaimBottomSheetBinding.dialogShowSpotTags.setPaintFlags(nClaimBottomSheetBinding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Show team member name if in team view
        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
            // A team lead books for the viewed member, whose short name is shown.
            nClaimBottomSheetBinding.dialogClaimPersonName
                    .setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
        } else {
            if (!TextUtils.isEmpty(canvasRecords.getShortName()))
                nClaimBottomSheetBinding.dialogClaimPersonName.setText(canvasRecords.getShortName());
        }

        // Queue mode puts the date in the message, relabels OK as JOIN QUEUE and hides Cancel,
        // leaving Close as the way out.
        if (canvasRecords.getDisplayQueue().equals("1") && layoutItem.getIsAllDaySpot() == 1) {
            String nDateFormatFromIntent = DateUtils.dateFormatConversionLong(requireActivity(), dateString, TAG);
            SpannedString spotMsgSS = StringUtils.getStringWithPlaceHolder(requireActivity(),
                    getString(R.string.NoSpaceLeft), nDateFormatFromIntent);
            nClaimBottomSheetBinding.dialogClaimMessage.setText(spotMsgSS);
            nClaimBottomSheetBinding.dialogClaimOk.setText(getString(R.string.JoinQueueAllCaps));
            nClaimBottomSheetBinding.dialogClaimCancel.setVisibility(View.GONE);
        } else {
            // Normal claim: the message names the spot number.
            String spotNumber = layoutItem.getSpotNumber();
            SpannedString spotMsgSS = StringUtils.getStringWithPlaceHolder(requireActivity(),
                    getString(R.string.book_space), spotNumber);
            nClaimBottomSheetBinding.dialogClaimMessage.setText(spotMsgSS);
        }

        // The date row includes the year.
        String nDateFormatFromIntent = DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG);
        nClaimBottomSheetBinding.dialogClaimDate.setText(nDateFormatFromIntent);

        // When "Enable Credits" is enabled
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            // A claim shows the cost with "-": cost "2" appends "- 2 credits", and cost "0"
            // appends "0 credits".
            nClaimBottomSheetBinding.dialogClaimCredit.setVisibility(View.VISIBLE);

            // Prefix a sign unless the cost is zero
            if (!canvasRecords.getIndividualDayCost().equalsIgnoreCase("0"))
                nClaimBottomSheetBinding.dialogClaimCredit.append("- ");

            nClaimBottomSheetBinding.dialogClaimCredit.append(canvasRecords.getIndividualDayCost());
            nClaimBottomSheetBinding.dialogClaimCredit.append(" ");
            nClaimBottomSheetBinding.dialogClaimCredit.append(getString(R.string.credits));
        } else {
            nClaimBottomSheetBinding.dialogClaimCredit.setVisibility(View.GONE);
        }

        if (canvasRecords.getZoneType().equalsIgnoreCase("1") && DashActivity.getIsGuest() == 0) {
            // The vehicle card is shown for staff in a vehicle zone; the vehicle-items check below
            // can hide it again.
            nClaimBottomSheetBinding.proMaterialCard4.setVisibility(View.VISIBLE);
        } else nClaimBottomSheetBinding.proMaterialCard4.setVisibility(View.GONE);

        //show the bookings time interval
        ArrayList<String> bookingTimeSlots = new ArrayList<>(layoutItem.getBookingTimeSlots());
        // Fixed slots: the first slot is preselected and shown, and tapping the field opens a
        // multi-select list.
        if (!bookingTimeSlots.isEmpty()) {
            nClaimBottomSheetBinding.proMaterialCard5.setVisibility(View.VISIBLE);
            // This text is what claimMapSpot reads as the booking range.
            nClaimBottomSheetBinding.dialogClaimTimeTv.setText(bookingTimeSlots.get(0));

            // The array and the ticks are shared by every opening of the picker for this sheet, so
            // ticks persist between openings.
            String[] timeSlotsArray = bookingTimeSlots.toArray(new String[0]);
            boolean[] selectedTimeSlotsArray = new boolean[timeSlotsArray.length];
            // The first slot starts ticked, matching the text shown.
            selectedTimeSlotsArray[0] = true;

            nClaimBottomSheetBinding.dialogClaimTimeTv.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    // Snapshot taken so Cancel can restore the ticks from before this opening.
                    boolean[] originalSelectedTimeSlotsArray = Arrays.copyOf(selectedTimeSlotsArray, selectedTimeSlotsArray.length);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(getString(R.string.please_select_time_slot));
                    builder.setCancelable(false);
                    // Each toggle updates the shared array; whenever the DashActivity helper
                    // returns an index other than -1, every other ticked slot is cleared in both
                    // the array and the list view.
                    builder.setMultiChoiceItems(timeSlotsArray, selectedTimeSlotsArray, (dialog, which, isChecked) -> {
                                // The array is updated before the helper runs, so the helper sees
                                // the new tick.
                                selectedTimeSlotsArray[which] = isChecked;
                                int index = DashActivity.findNonConsecutiveTrueIndex(selectedTimeSlotsArray);
                                // Only the tapped slot keeps its state; if that tap removed a
                                // tick, no slot stays ticked.
                                if (index != -1) {
                                    for (int i = 0; i < selectedTimeSlotsArray.length; i++) {
                                        if (which != i && selectedTimeSlotsArray[i]) {
                                            selectedTimeSlotsArray[i] = false;
                                            ((AlertDialog) dialog).getListView().setItemChecked(i, false);
                                        }
                                    }
                                }
                            })

                            .setPositiveButton(getString(R.string.OkAllCaps), (dialog, which) -> {
                                // OK joins the start of the first ticked slot to the end of the
                                // last: "09:00-10:00" and "10:00-11:00" give "09:00-11:00".
                                List<String> selectedTimeSlotsList = new ArrayList<>();
                                for (int i = 0; i < selectedTimeSlotsArray.length; i++) {
                                    if (selectedTimeSlotsArray[i]) {
                                        selectedTimeSlotsList.add(bookingTimeSlots.get(i));
                                    }
                                }
                                // With nothing ticked, the previous text stays in the field.
                                if (!selectedTimeSlotsList.isEmpty()) {
                                    String firstElement = selectedTimeSlotsList.get(0);
                                    String lastElement = selectedTimeSlotsList.get(selectedTimeSlotsList.size() - 1);
                                    // Each slot must hold exactly one "-" for the start and end
                                    // parts to be read.
                                    String[] startArray = firstElement.split("-");
                                    String[] endArray = lastElement.split("-");
                                    String bookingRangeTime = startArray[0] + "-" + endArray[1];
                                    nClaimBottomSheetBinding.dialogClaimTimeTv.setText(bookingRangeTime);
                                }
                            })

                            .setNegativeButton(getString(R.string.cancel_button), (dialog, which) -> {
                                // Cancel copies the snapshot back, undoing ticks made in this
                                // opening.
                                System.arraycopy(originalSelectedTimeSlotsArray, 0, selectedTimeSlotsArray, 0, originalSelectedTimeSlotsArray.length);
                                dialog.dismiss();
                            });
                    builder.show();
                }
            });
        }

        // Spots without vehicle items hide the vehicle card.
        if (ListUtils.isArrayListNullOrEmpty(layoutItem.getVehicleItems())) {
            nClaimBottomSheetBinding.proMaterialCard4.setVisibility(View.GONE);
        } else {
            // The "select vehicle" placeholder is put first in the spot's own list, and the
            // contains check keeps it from being added again on later openings.
            if (!layoutItem.getVehicleItems().contains(new VehiclePlateItem(getString(R.string.SelectVehicle)))) {
                layoutItem.getVehicleItems().add(0, new VehiclePlateItem(getString(R.string.SelectVehicle)));
            }

            // The adapter shows the placeholder in bold and disables it, so it cannot be picked.
            ArrayAdapter<VehiclePlateItem> vehiclePlateAdapter = getVehiclePlateItemArrayAdapter(layoutItem);
            nClaimBottomSheetBinding.dialogClaimVehicleSpinner.setAdapter(vehiclePlateAdapter);
            // Preselects the first real vehicle, at index 1 behind the placeholder.
            nClaimBottomSheetBinding.dialogClaimVehicleSpinner.setSelection(1);
            nClaimBottomSheetBinding.dialogClaimVehicleSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
        }
        // A claim warning disables OK at 30% opacity until the checkbox below is ticked.
        if(!checkBoxMessage.isEmpty()){
            nClaimBottomSheetBinding.dialogTempLayout.setVisibility(View.VISIBLE);
            nClaimBottomSheetBinding.dialogTempText.setText(HtmlCompat.fromHtml(checkBoxMessage, HtmlCompat.FROM_HTML_MODE_COMPACT));
            // The button is both disabled and dimmed, so it looks and behaves inactive.
            nClaimBottomSheetBinding.dialogClaimOk.setEnabled(false);
            nClaimBottomSheetBinding.dialogClaimOk.setAlpha(0.3f);
        }
        // Ticking enables OK at full opacity, and unticking disables it again.
        nClaimBottomSheetBinding.dialogTempCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                nClaimBottomSheetBinding.dialogClaimOk.setEnabled(true);
                nClaimBottomSheetBinding.dialogClaimOk.setAlpha(1f);
            } else{
                nClaimBottomSheetBinding.dialogClaimOk.setEnabled(false);
                nClaimBottomSheetBinding.dialogClaimOk.setAlpha(0.3f);
            }
        });
        // Guests fill a guest form whose result is passed to claimMapSpot; staff in a vehicle zone
        // must pick a vehicle first.
        nClaimBottomSheetBinding.dialogClaimOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The sheet closes before validation, so a validation error needs a new tap on the
                // spot.
                nActionSheetDialog.dismiss();

                // The zone type comes straight from the records and shadows the field of the same
                // name.
                String zoneType = canvasRecords.getZoneType();

                if (DashActivity.getIsGuest() == 1) {
                    // Vehicle zones need both allowed vehicles and fuel types for a guest claim;
                    // without them the error dialog shows.
                    if (zoneType.equals("1") && (ListUtils.isArrayListNullOrEmpty(layoutItem.getAllowedVehicles())
                            || ListUtils.isArrayListNullOrEmpty(layoutItem.getAllowedFuelTypes()))) {

                        nCanvasErrorDialog();
                        return;
                    }

                    // The guest form gets the spot's allowed types, and its callback passes the
                    // chosen ids and guest details on.
                    CustomGuestFormDialog guestFormDialog = new CustomGuestFormDialog(requireActivity(),
                            zoneType,
                            layoutItem.getAllowedVehicles(),
                            layoutItem.getAllowedFuelTypes(),
                            layoutItem.getAllowedAccessibleTypes(),
                            layoutItem.getAllowedShareableTypes(),
                            guestFormConfig -> claimMapSpot(
                                    nClaimBottomSheetBinding, layoutItem,
                                    guestFormConfig.getVehicleTypeId(),
                                    guestFormConfig.getFuelId(),
                                    guestFormConfig.getAccessibleId(),
                                    guestFormConfig.getShareableId(),
                                    guestFormConfig));

                    guestFormDialog.show();

                } else {
                    // Position 0 is the placeholder, so staff in a vehicle zone are asked to pick
                    // a car.
                    if (zoneType.equals("1") && nClaimBottomSheetBinding.dialogClaimVehicleSpinner.getSelectedItemPosition() == 0) {
                        ToastUtil.showShortToast(getString(R.string.select_car));
                        return;
                    }

                    // Non-vehicle zones send empty vehicle fields.
                    String vehicleTypeId = "", vehicleFuelId = "",
                            vehicleAccessibleId = "", vehicleShareableId = "";

                    // Staff send an empty guest config, and only the car registration is filled in
                    // from the chosen vehicle.
                    GuestFormConfig guestFormConfig = new GuestFormConfig();
                    if (zoneType.equals("1")) {
                        // getSelectedItem can be null, and then the ids stay empty.
                        VehiclePlateItem vehiclePlateItemSelected = (VehiclePlateItem) nClaimBottomSheetBinding.dialogClaimVehicleSpinner.getSelectedItem();
                        if (vehiclePlateItemSelected != null) {
                            vehicleTypeId = vehiclePlateItemSelected.getVehicleTypeId();
                            vehicleFuelId = vehiclePlateItemSelected.getFuelId();
                            vehicleAccessibleId = vehiclePlateItemSelected.getAccessibleId();
                            vehicleShareableId = vehiclePlateItemSelected.getShareableId();
                            guestFormConfig.setCarRegistrationNumber(vehiclePlateItemSelected.getName());
                        }
                    }

                    // The time range is read from the sheet inside claimMapSpot.
                    claimMapSpot(nClaimBottomSheetBinding, layoutItem,
                            vehicleTypeId, vehicleFuelId, vehicleAccessibleId,
                            vehicleShareableId, guestFormConfig);
                }
            }
        });

        nClaimBottomSheetBinding.dialogClaimClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                nActionSheetDialog.dismiss();
            }
        });

        nClaimBottomSheetBinding.dialogClaimCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                nActionSheetDialog.dismiss();
            }
        });
        // The field is set here, so the tags handler shows this spot's tags.
        spotTagListItems = layoutItem.getSpotTagList();

        if (spotTagListItems.isEmpty()) {
            nClaimBottomSheetBinding.dialogShowSpotTags.setVisibility(View.GONE);
        } else nClaimBottomSheetBinding.dialogShowSpotTags.setVisibility(View.VISIBLE);

        nClaimBottomSheetBinding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                DashActivity.nShowSpotTagListDialog(requireContext(), spotTagListItems);
            }
        });
        nActionSheetDialog.show();
    }

    /**
     * The spinner adapter uses the spot's own vehicle list, including the placeholder added in
     * showClaimDialog.
     */
    private ArrayAdapter<VehiclePlateItem> getVehiclePlateItemArrayAdapter(LayoutItem layoutItem) {
        ArrayAdapter<VehiclePlateItem> vehiclePlateAdapter = new ArrayAdapter<VehiclePlateItem>(
                requireActivity(),
                R.layout.profile_spinner_item,
                layoutItem.getVehicleItems()) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = ((TextView) mView);

                // Only the placeholder row gets bold dark grey text at 14 sp.
                if (position == 0) {
                    if (mTextView != null) {
                        mTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));
                        mTextView.setTextSize(14);
                        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps the placeholder from being chosen in the drop-down.
                if (position == 0) {
                    return false;
                }
                return super.isEnabled(position);
            }
        };

        // The same item layout is used for the closed spinner and the drop-down.
        vehiclePlateAdapter
                .setDropDownViewResource(R.layout.profile_spinner_item);
        return vehiclePlateAdapter;
    }

    /**
     * Hands the sheet's current time text, together with the vehicle and guest details, to
     * nCanvasClaimWorker.
     */
    private void claimMapSpot(CustomClaimMapDialogBinding nClaimBottomSheetBinding,
                              LayoutItem layoutItem,
                              String vehicleTypeId,
                              String fuelId,
                              String accessibleId,
                              String shareableId,
                              GuestFormConfig guestFormConfig) {
        // The text is the first slot, a chosen range, or whatever the field holds when the spot
        // has no slots.
        String bookingTimedRange = nClaimBottomSheetBinding.dialogClaimTimeTv.getText().toString();
        nCanvasClaimWorker(layoutItem, vehicleTypeId, fuelId, accessibleId, shareableId, bookingTimedRange, guestFormConfig);
    }

    /**
     * Splits the range into start and end times, then either joins the queue or marks the spot and
     * claims it.
     */
    private void nCanvasClaimWorker(LayoutItem layoutItem,
                                    String vehicleType,
                                    String fuelId,
                                    String accessibleId,
                                    String shareableId,
                                    String bookingTimedRange,
                                    GuestFormConfig guestFormConfig) {

        // Read now, so the claim goes to the zone active when OK is pressed.
        String currentZoneId = session.getActiveZoneId();
        String bookingStartTime = "";
        String bookingEndTime = "";
        // An empty range sends empty start and end times, as full-day bookings do.
        if (!bookingTimedRange.isEmpty()) {
            // trim removes only the outer spaces: "09:00-11:00" gives start "09:00" and end
            // "11:00".
            String[] times = bookingTimedRange.trim().split("-");
            bookingStartTime = times[0];
            bookingEndTime = times[1];
        }
        // Queue mode depends on the same two conditions showClaimDialog used to pick its form.
        if (canvasRecords.getDisplayQueue().equals("1") && layoutItem.getIsAllDaySpot() == 1) {
            joinQueueWorker(vehicleType, fuelId, accessibleId, shareableId, guestFormConfig);
        } else {
            // The flag and the redraw show the loader overlay right away and block further taps
            // through isAnyClaimInProgress until a fetch replaces the items.
            layoutItem.setClaimInProgress(true);
            setLayoutAccordingly(requireActivity());
            doClaimFromMap(layoutItem, vehicleType, fuelId, accessibleId, shareableId, guestFormConfig, currentZoneId, bookingStartTime, bookingEndTime);
        }
    }

    /**
     * Sends the map claim with the date, zone, team id, spot, vehicle ids, tag filter, times and
     * guest details.
     */
    private void doClaimFromMap(LayoutItem layoutItem, String vehicleType, String fuelId, String accessibleId,
                                String shareableId, GuestFormConfig guestFormConfig, String currentZoneId,
                                String bookingStartTime, String bookingEndTime) {
        if (NetworkUtil.isNetworkAvailable()) {
            // Shown unconditionally before the request; onHideOfLoader closes it.
            pl.showLoader();
            new NetworkRequest(requireActivity()).doClaimFromMap(dateString, currentZoneId, DashActivity.SEARCH_TEAM_ID, layoutItem.getSpotID(), vehicleType, fuelId, accessibleId, shareableId, DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, currentZoneId),
                    bookingStartTime, bookingEndTime, DashActivity.getIsGuest(), guestFormConfig.getFirstName(),
                    guestFormConfig.getLastName(), guestFormConfig.getEmailAddress(),
                    guestFormConfig.getNationalId(), guestFormConfig.getCarRegistrationNumber(),
                    new RestApiCallback<ClaimResponse>() {
                        @Override
                        public void onApiResponse(ClaimResponse response) {
                            // The spot and times are passed on so the pending check after the
                            // countdown targets this booking.
                            nCanvasClaimFetchSetData(response, layoutItem, bookingStartTime, bookingEndTime);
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
     * Asks to join the zone's queue for the day; it sends no spot id.
     */
    private void joinQueueWorker(String vehicleType, String fuelId, String accessibleId, String shareableId,
                                  GuestFormConfig guestFormConfig) {
        if (NetworkUtil.isNetworkAvailable()) {
            // The loader stays up while polling continues, until a result handler closes it.
            pl.showLoader();
            String currentZoneId = session.getActiveZoneId();
            // Tag filters are sent with the join request, as they are with a map claim.
            String tagSectionIds = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, currentZoneId);
            new NetworkRequest(requireActivity()).doClaimSpot(
                    DashActivity.SEARCH_TEAM_ID,
                    vehicleType,
                    fuelId,
                    accessibleId,
                    shareableId,
                    dateString,
                    currentZoneId,
                    tagSectionIds,
                    DashActivity.getIsGuest(),
                    guestFormConfig.getFirstName(),
                    guestFormConfig.getLastName(),
                    guestFormConfig.getEmailAddress(),
                    guestFormConfig.getNationalId(),
                    guestFormConfig.getCarRegistrationNumber(),
                    new RestApiCallback<ie.lorlevan.ronspot.model.claimmodel.ClaimResponse>() {
                        @Override
                        public void onApiResponse(ie.lorlevan.ronspot.model.claimmodel.ClaimResponse response) {
                            // Polling state is reset only for this first join response; the poll
                            // responses go straight to joinQueueClaimFetchSetData.
                            IS_TIMER_START = false;
                            IS_TRUE_COUNTER = false;
                            // A fresh Timer, because the old one may have been cancelled.
                            queueTimer = new Timer();
                            queueBegin = 0;
                            joinQueueClaimFetchSetData(response, vehicleType, fuelId, accessibleId, shareableId);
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
     * Handles the first join response and every poll response: spotId above 0 or -1 ends the wait,
     * and 0 starts or continues polling.
     */
    private void joinQueueClaimFetchSetData(ie.lorlevan.ronspot.model.claimmodel.ClaimResponse response, String vehicleType, String fuelId, String accessibleId, String shareableId) {
        Activity activity = getActivity();
        // A late response after detaching is dropped.
        if (activity == null || !isAdded()) return;

        int responseCode = response.getData().getResponseCode();
        String errorMessage = response.getData().getErrorMessage();

        ResponseCode nErrorDialog = new ResponseCode(activity);
        // On the dialog's positive action: 452/453/472 clear the team selection and reload zones,
        // 423 logs out, and any other code reloads the map.
        nErrorDialog.buildDialog(activity, responseCode, errorMessage, () -> {
            if (responseCode == 452 || responseCode == 453 || responseCode == 472) {
                DashActivity.SEARCH_TEAM_ID = "";
                teamMemberPosition = 0;
                carParkListCall(true);
            } else if (responseCode == 423) {
                session.removeSession();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                nCanvasWorker();
            }
        });

        // A 200 answer can update the credit balance before the spot result is checked.
        if (responseCode == 200) {
            // Credits change only when the answer carries a value.
            if (!TextUtils.isEmpty(response.getData().getRecords().getCredit())) {
                DashActivity.CREDIT_SCORE = response.getData().getRecords().getCredit();
                updateCreditCostCount();
            }
            // The result spot id: above 0 means a spot was assigned, 0 means still queued, and -1
            // ends the wait.
            int spotId = response.getData().getRecords().getSpotID();

            //check if spotId > 0 and if so, update the current canvas screen
            if (spotId > 0) {
                // A timer scheduled by an earlier answer is cancelled before the map reloads.
                if (IS_TIMER_START) {
                    IS_TIMER_START = false;
                    queueTimer.cancel();
                }
                // The assigned spot appears after this fetch.
                nCanvasWorker();
            } else if (spotId == 0) {
                //get the processID and set the timer.
                String QueueProcessId = response.getData().getRecords().getQueueProcessId();
                // Polling is scheduled only once: after a 3000 ms Handler delay a new Timer runs
                // at once and then every 3000 ms.
                if (!IS_TIMER_START) {
                    IS_TIMER_START = true;
                    // The Handler posts on the main looper, so the Timer is created on the UI
                    // thread after the delay.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The delay equals queueTimeInterval, so the first poll runs about 3 s after
                    // this answer.
                    handler.postDelayed(() -> {
                        // Created inside the delayed task, replacing the Timer set by
                        // joinQueueWorker.
                        queueTimer = new Timer();
                        // The task runs on the Timer's background thread; joinQueueCallEverySecond
                        // moves the request onto the UI thread.
                        queueTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Each run sends one poll, and its answer comes back into this
                                // method.
                                joinQueueCallEverySecond(QueueProcessId, vehicleType, fuelId, shareableId, accessibleId);
                                // Incremented after the poll is sent: the runs at about 3 s, 6 s
                                // and 9 s make the counter 1, 2 and 3.
                                queueCounter++;
                                // After the third poll the Timer is cancelled and IS_TRUE_COUNTER
                                // marks that the last poll has gone out.
                                if (queueCounter >= 3) {
                                    IS_TRUE_COUNTER = true;
                                    queueTimer.cancel();
                                }
                            }
                        }, queueBegin, queueTimeInterval);
                    }, queueTimeInterval);
                }
                // Once three polls have been sent, the next spotId 0 answer closes the loader,
                // resets the counter and reloads the map.
                if (IS_TRUE_COUNTER) {
                    pl.hideLoader();
                    queueCounter = 0;
                    nCanvasWorker();
                }
            } else if (spotId == -1) {
                // -1 ends the wait: the loader closes, polling stops and the map reloads.
                pl.hideLoader();
                IS_TIMER_START = false;
                queueTimer.cancel();
                queueCounter = 0;
                nCanvasWorker();
            }
        } else if (responseCode == 1555) {
            // Code 1555 does nothing until three polls have been sent, and then stops waiting and
            // reloads.
            if (queueCounter >= 3) {
                pl.hideLoader();
                IS_TIMER_START = false;
                queueCounter = 0;
                nCanvasWorker();
            }
        } else if (responseCode == 416 || responseCode == 427 || responseCode == 474) {
            // Codes 416, 427 and 474 stop polling without reloading; the error dialog's callback
            // decides what follows.
            pl.hideLoader();
            IS_TIMER_START = false;
            queueTimer.cancel();
            queueCounter = 0;
        } else {
            // Every other code stops polling the same way.
            pl.hideLoader();
            IS_TIMER_START = false;
            queueTimer.cancel();
            queueCounter = 0;
        }
    }

    /**
     * Sends one queue poll for the given process id; the Timer's background thread calls it.
     */
    private void joinQueueCallEverySecond(String queueProcessId, String vehicleType, String fuelId, String shareableId, String accessibleId) {
        Activity activity = getActivity();
        // Skips the poll when the fragment is detached; the Timer keeps its schedule.
        if (activity != null && isAdded()) {
            // runOnUiThread is needed because the request is built with the activity and its
            // answer updates views.
            activity.runOnUiThread(() -> {
                String teamID = DashActivity.SEARCH_TEAM_ID;
                String currentZoneId = session.getActiveZoneId();

                // The team id and zone are read at poll time, not when the queue was joined.
                new NetworkRequest(activity).doInQueue(teamID, queueProcessId,
                        currentZoneId, vehicleType, fuelId, accessibleId,
                        shareableId, DashActivity.getIsGuest(),
                        new RestApiCallback<ie.lorlevan.ronspot.model.claimmodel.ClaimResponse>() {
                            @Override
                            public void onApiResponse(ie.lorlevan.ronspot.model.claimmodel.ClaimResponse response) {
                                joinQueueClaimFetchSetData(response, vehicleType, fuelId, accessibleId, shareableId);
                            }

                            @Override
                            public void onApiSessionExpire() {
                                // Guarded, so a second expiry answer does nothing more.
                                if (IS_TIMER_START) {
                                    IS_TIMER_START = false;
                                    queueTimer.cancel();
                                    queueCounter = 0;
                                }
                            }

                        });
            });
        }
    }

    /**
     * Waits 5000 ms, ticking every 1000 ms with no work per tick, and then asks for the claimed
     * spot's pending status.
     */
    private void startTimer(String spotId, String bookingDate, String startTime, String endTime) {
        // Any earlier countdown is cancelled first, so only the latest claim is checked.
        closeCountDownTimer();
        // Counts down 5 seconds, ticking every second, then checks the pending status
        countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            // onFinish runs on the main thread that started the timer.
            public void onFinish() {
                // Cleared before the check, so closeCountDownTimer will not cancel a timer that
                // has already finished.
                isTimerRunning = false;
                // Builds the prompt from the spot, date and times captured when the claim
                // succeeded.
                SilentPromptItem promptItem = getSilentPromptItemByValues(spotId, bookingDate, startTime, endTime);
                getPendingStatus(promptItem);
            }
        };
        // The running flag is set after start.
        countDownTimer.start();
        isTimerRunning = true;
    }

    /**
     * Builds a prompt holding only spot id, date and times, which getPendingStatus needs.
     */
    private SilentPromptItem getSilentPromptItemByValues(String spotId, String bookingDate, String startTime, String endTime) {
        return  new SilentPromptItem.Builder()
                .setSpotID(spotId)
                .setBookingDate(bookingDate)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build();
    }

    /**
     * Handles the map claim response: 200 updates credits and starts the five-second countdown;
     * other codes act through the dialog callback.
     */
    private void nCanvasClaimFetchSetData(ClaimResponse response, LayoutItem layoutItem, String bookingStartTime, String bookingEndTime) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) return;

        // The whole handler is inside try, so a malformed response only logs.
        try {
            int responseCode = response.getData().getResponseCode();
            String errorMessage = response.getData().getErrorMessage();

            ResponseCode nErrorDialog = new ResponseCode(activity);
            // 452/453/472 clear the team selection and reload zones, 423 logs out, and anything
            // else reloads the map.
            nErrorDialog.buildDialog(activity, responseCode, errorMessage, () -> {
                if (responseCode == 452 || responseCode == 453 || responseCode == 472) {
                    DashActivity.SEARCH_TEAM_ID = "";
                    teamMemberPosition = 0;
                    carParkListCall(true);
                } else if (response.getData().getResponseCode() == 423) {
                    session.removeSession();
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    activity.finish();
                } else {
                    nCanvasWorker();
                }
            });
            // The spot's in-progress overlay stays until the countdown's status check or a later
            // fetch replaces it.
            if (response.getData().getResponseCode() == 200) {
                if (!TextUtils.isEmpty(response.getData().getRecords().getCredit())) {
                    DashActivity.CREDIT_SCORE = response.getData().getRecords().getCredit();
                    updateCreditCostCount();
                }
                // dateString is read now; changing the date within five seconds would not affect
                // this check.
                startTimer(layoutItem.getSpotID(), dateString, bookingStartTime, bookingEndTime);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Asks for the status of one spot and booking time; the answer is merged into the cached map
     * instead of reloading it.
     */
    private void getPendingStatus(SilentPromptItem nSilentPromptItem) {

        // Without a network only a toast is shown.
        if (NetworkUtil.isNetworkAvailable()) {
            // Sends the zone, the prompt's spot, date and times, the guest flag and the selected
            // team id.
            new NetworkPendingRequest(requireActivity()).getCanvasPendingStatus(session.getActiveZoneId(),
                        nSilentPromptItem.getSpotID(),
                        nSilentPromptItem.getBookingDate(),
                        nSilentPromptItem.getStartTime(),
                        nSilentPromptItem.getEndTime(),
                        DashActivity.getIsGuest(),
                        DashActivity.SEARCH_TEAM_ID,
                        new RestApiCallback<CanvasPendingStatusResponse>() {
                            @Override
                            public void onApiResponse(CanvasPendingStatusResponse response) {
                                // The prompt is passed on so its error fields and post-booking
                                // data can be read with the status.
                                pendingStatusFetchSetData(response, nSilentPromptItem);
                            }
                        });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }

    }

    /**
     * Handles the status answer: only 200 updates the map, and the dialog's positive action logs
     * out on 423.
     */
    private void pendingStatusFetchSetData(CanvasPendingStatusResponse response, SilentPromptItem nSilentPromptItem) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) return;
        int responseCode = response.getData().getResponseCode();
        String errorMessage = response.getData().getErrorMessage();
        PendingStatusRecords records = response.getData().getRecords();

        ResponseCode nErrorDialog = new ResponseCode(activity);
        // Only 423 has a follow-up action here.
        nErrorDialog.buildDialog(activity, responseCode, errorMessage, new ResponseCode.OnPositiveClick() {
            @Override
            public void onClicked() {
                if (responseCode == 423) {
                    session.removeSession();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });

        // The records are merged into the cached canvas without a new fetch.
        if (responseCode == 200) {
            upgradeCanvasItem(records, nSilentPromptItem);
        }
    }

    /**
     * Merges the status records into canvasRecords and the spot list, refreshes credits, shows
     * booking feedback and redraws.
     */
    private void upgradeCanvasItem(PendingStatusRecords records, SilentPromptItem nSilentPromptItem) {
        FragmentActivity activity = getActivity();
        if (activity == null || !isAdded()) return;

        // CanvasMapper changes the cached canvasRecords object in place.
        CanvasMapper.mapToCanvasRecords(canvasRecords, records);
        // Credit statics take the merged values, and empty values keep the old ones.
        if (!TextUtils.isEmpty(canvasRecords.getCreditBalance()))
            DashActivity.CREDIT_SCORE = canvasRecords.getCreditBalance();
        if (!TextUtils.isEmpty(canvasRecords.getCreditRefill()))
            DashActivity.CREDIT_REFILL = canvasRecords.getCreditRefill();
        if (!TextUtils.isEmpty(canvasRecords.getCreditRefillCycle()))
            DashActivity.CREDIT_REFILL_CYCLE = canvasRecords.getCreditRefillCycle();
        updateCreditCostCount();

        // Spots are updated only for prompts without an error and only when the records carry
        // layout entries.
        if (nSilentPromptItem.getErrorCode().isEmpty() && nSilentPromptItem.getErrorMessage().isEmpty() && !ListUtils.isArrayListNullOrEmpty(records.getLayout())) {
            // Each entry is handled on its own, and the map is redrawn once per successful entry.
            for (PendingStatusLayoutItem pendingStatusLayoutItem : records.getLayout()) {
                // Entries whose claim was not successful leave the map unchanged.
                if (pendingStatusLayoutItem.getIsClaimSuccessful().equals("1")) {

                    // No space available toast message
                    if (pendingStatusLayoutItem.getBookingStatus().equals("0"))
                        ToastUtil.showRedBgToast(getString(R.string.booking_request_completed_map_no_space));
                        // Booking done: show the post-booking questions if required
                    else if(pendingStatusLayoutItem.getBookingStatus().equals("1") &&
                            pendingStatusLayoutItem.getIsPostBooking() == 1) {
                        // Post-booking questions open for a confirmed booking that asks for them;
                        // showPostBookingQuestion needs reminder and claim ids in the prompt.
                        showPostBookingQuestion(nSilentPromptItem);
                    }
                    // The status entry is copied into the matching spot, which clears the loader
                    // overlay on the redraw that follows.
                    mapDataToCanvasLayoutItem(pendingStatusLayoutItem);
                    // Redrawn from the updated layoutItemArrayList with no network call.
                    setLayoutAccordingly(activity);
                }
            }
        }
    }

    /*  Updating the layout items with canvasPending items */
    private void mapDataToCanvasLayoutItem(PendingStatusLayoutItem pendingStatusLayoutItem) {
        // Every spot's pending-request flag is reset to "0", not only the matching one.
        for (int index = 0; index < layoutItemArrayList.size(); index++) {
            LayoutItem canvasLayoutItem = layoutItemArrayList.get(index);
            // The reset happens before the id match, so a status entry clears pending marks across
            // the whole map.
            canvasLayoutItem.setIsClaimPendingRequest("0");
            // Only the spot with the same id is updated from the status entry.
            if (canvasLayoutItem.getSpotID().equals(pendingStatusLayoutItem.getSpotID()))
                CanvasMapper.mapToCanvasLayoutItem(canvasLayoutItem, pendingStatusLayoutItem);
        }
    }

    /**
     * Opens the post-booking questions for a claim, but only when the prompt carries a reminder id
     * and a claim id other than "0".
     */
    private void showPostBookingQuestion(SilentPromptItem silentPromptItem) {
        // Empty ids mean the prompt did not come with post-booking data.
        if(silentPromptItem.getReminderUniqueID().isEmpty() || silentPromptItem.getClaimID().isEmpty()) return;
        // Claim id "0" is treated as having no claim.
        if(silentPromptItem.getClaimID().equals("0")) return;

        // Both ids must be numeric strings, because parseInt throws otherwise.
        int iSpotId = Integer.parseInt(silentPromptItem.getSpotID());
        int iClaimId = Integer.parseInt(silentPromptItem.getClaimID());

        Intent goToPostBooking = new Intent(mActivity, PostBookingActivity.class);
        // closingType is "1" when the prompt has neither start nor end time (a full-day booking)
        // and "2" otherwise.
        String closingType = "2";
        if(silentPromptItem.getStartTime().isEmpty() && silentPromptItem.getEndTime().isEmpty()) closingType = "1";
        // The config carries the team id, claim and spot ids, booking times, date, closing type
        // and guest flag.
        PostBookingConfig postBookingConfig = new PostBookingConfig(
                DashActivity.SEARCH_TEAM_ID, 0, 0,
                iClaimId, iSpotId, 0, "",
                silentPromptItem.getStartTime(), silentPromptItem.getEndTime(), silentPromptItem.getBookingDate(),
                closingType, DashActivity.getIsGuest());

        // The config goes as an extra, so PostBookingConfig must be Parcelable or Serializable.
        goToPostBooking.putExtra("postBookingData", postBookingConfig);
        goToPostBooking.putExtra("carParkId", session.getActiveZoneId());
        goToPostBooking.putExtra("uniqueCode", silentPromptItem.getReminderUniqueID());
        startActivity(goToPostBooking);
    }

    /**
     * Releases a booking, or leaves the queue when spotId is "-1"; spotNumber is used only in the
     * success message.
     */
    private void nCanvasReleaseWorker(String spotId, String spotNumber) {
        if (NetworkUtil.isNetworkAvailable()) {
            // Sends the date, team id, spot, zone and guest flag.
            new NetworkRequest(requireActivity()).doReleaseSpot(dateString, DashActivity.SEARCH_TEAM_ID,
                    String.valueOf(spotId), session.getActiveZoneId(), DashActivity.getIsGuest(),
                    response -> nCanvasReleaseFetchSetData(response, spotNumber));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }

    }

    /**
     * Handles the release answer: 200 shows a success dialog whose OK reloads the map, and other
     * codes follow up through the error dialog.
     */
    private void nCanvasReleaseFetchSetData(ReleaseResponse response, String spotNumber) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) return;

        ResponseCode nErrorDialog = new ResponseCode(activity);
        // 452/453/472 clear the team selection and reload zones, 423 logs out, 416 reloads the
        // map, and other codes have no follow-up.
        nErrorDialog.buildDialog(activity, response.getData().getResponseCode(), response.getData().getErrorMessage(),
                () -> {
                    if (response.getData().getResponseCode() == 452 || response.getData().getResponseCode() == 453 || response.getData().getResponseCode() == 472) {
                        DashActivity.SEARCH_TEAM_ID = "";
                        teamMemberPosition = 0;
                        carParkListCall(true);
                    } else if (response.getData().getResponseCode() == 423) {
                        session.removeSession();
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        activity.finish();
                    } else if (response.getData().getResponseCode() == 416) {
                        nCanvasWorker();
                    }
                });
        // Only 200 shows the success message.
        if (response.getData().getResponseCode() == 200) {
            // Format the booking date for the success message
            String longDateFormatNew = "dd-MMMM-yyyy";
            // The date is formatted as "dd-MMMM-yyyy" in the app locale for the message.
            Date spotDate = null;
            // Parses the yyyy-MM-dd dateString in the app locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", LanguageUtils.getLocale(activity));
            try {
                spotDate = dateFormat.parse(dateString);
            } catch (ParseException e) {
                Logger.e(TAG, e.getMessage());
            }
            SimpleDateFormat newDateFormat;
            String nDateFormatFromIntent = null;
            // A parse failure leaves the formatted date unset.
            if (spotDate != null) {
                newDateFormat = new SimpleDateFormat(longDateFormatNew, LanguageUtils.getLocale(activity));
                nDateFormatFromIntent = newDateFormat.format(spotDate);
            }

            // Success dialog with a check icon.
            CustomAlertDialog nCustomAlertDialogEvent = new CustomAlertDialog(activity);
            nCustomAlertDialogEvent.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
            nCustomAlertDialogEvent.setAlertTitle(getString(R.string.successmsg));
            // The message is built by joining localized words with spaces: release text, spot
            // number, "on" text and the date.
            nCustomAlertDialogEvent.setAlertDesciption(getString(R.string.release) + " " + spotNumber +" "+
                    getString(R.string.on_text) +" "+nDateFormatFromIntent);
            nCustomAlertDialogEvent.setRightButtonText(getString(R.string.OkAllCaps));
            // OK dismisses and reloads, so the released spot shows as free.
            nCustomAlertDialogEvent.setOnActionListener(view -> {
                if (view.getId() == R.id.buttonYes) {
                    nCustomAlertDialogEvent.dismiss();
                    nCanvasWorker();
                }
            });
            // create runs before show, as the error dialog below also does.
            nCustomAlertDialogEvent.create();
            nCustomAlertDialogEvent.show();
        }
    }

    /**
     * Shows a plain "no booking available" error; OK only dismisses and nothing reloads.
     */
    private void nCanvasErrorDialog() {
        CustomAlertDialog nCustomAlertDialogEvent = new CustomAlertDialog(requireActivity());
        nCustomAlertDialogEvent.setAlertIcon(ContextCompat.getDrawable(requireActivity(),
                R.drawable.ic_error));
        nCustomAlertDialogEvent.setAlertTitle(getString(R.string.errormsg));
        nCustomAlertDialogEvent.setAlertDesciption(getString(R.string.no_booking_available));
        nCustomAlertDialogEvent.setRightButtonText(getString(R.string.OkAllCaps));
        // Only the yes button reacts.
        nCustomAlertDialogEvent.setOnActionListener(view -> {
            if (view.getId() == R.id.buttonYes) {
                nCustomAlertDialogEvent.dismiss();
            }
        });
        nCustomAlertDialogEvent.create();
        nCustomAlertDialogEvent.show();
    }

    /**
     * Shows the credit section when the zone credit value is set; the count appears only when
     * DashActivity.CREDIT_SCORE is non-empty.
     */
    private void updateCreditCostCount() {
        // The zone credit setting hides or shows the whole section, whatever the balance.
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            // Show credits
            binding.canvasCredit.setVisibility(View.VISIBLE);

            // Show the count only when a credit score is known
            if (!DashActivity.CREDIT_SCORE.isEmpty()) {
                // The count shows the static string as it is.
                binding.canvasCreditCount.setVisibility(View.VISIBLE);
                binding.canvasCreditCount.setText(DashActivity.CREDIT_SCORE);
            } else {
                binding.canvasCreditCount.setVisibility(View.GONE);
            }
        } else {
            // With credits off, both the icon and the count are hidden.
            binding.canvasCredit.setVisibility(View.GONE);
            binding.canvasCreditCount.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the park spinner from the session's zone list; only picks made after a touch switch
     * the zone.
     */
    private void updateCarParkSpinner() {
        // The field is replaced by the session list, which may be null.
        carParkListArrayList = session.getZoneList();
        // With no stored zones the spinner gets no adapter, and carListOfResponse builds it later.
        if (carParkListArrayList != null && !carParkListArrayList.isEmpty()) {
            carParkAdapter = new ArrayAdapter<>(requireActivity(),
                    R.layout.cal_spinner_item, carParkListArrayList);
            // The closed and drop-down rows use different layouts.
            carParkAdapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
            binding.parkSpinner.setAdapter(carParkAdapter);
            // A touch tags the spinner, and the tag stays until something resets it to "".
            binding.parkSpinner.setOnTouchListener((v, event) -> {
                binding.parkSpinner.setTag("CarSpinnerClicked");
                return false;
            });
            // Selections without the tag are programmatic and are ignored.
            binding.parkSpinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                // The tag must equal "CarSpinnerClicked", which a touch sets just
                                // before the user picks.
                                if (binding.parkSpinner.getTag() != null && binding.parkSpinner.getTag().equals("CarSpinnerClicked")) {
                                    CarParkListItem spinnerSelectedItem = (CarParkListItem) parent.getItemAtPosition(position);
                                    // parseInt throws on a non-numeric zone id, and the catch
                                    // below only logs it.
                                    int localZoneID = Integer.parseInt(spinnerSelectedItem.getId());
                                    // The new zone and its position are saved before routing, so
                                    // the fetch uses them.
                                    session.saveActiveZoneId(localZoneID);
                                    session.saveActiveZonePosition(position);
                                    // notifyCarParkItem indexes the list by position, so an empty
                                    // list falls back to a plain fetch.
                                    if (carParkListArrayList.isEmpty()) {
                                        nCanvasWorker();
                                    } else {
                                        // Routes by the zone's layout: calendar, GridFragment, or
                                        // a reload here.
                                        notifyCarParkItem(position);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in the handler is logged and the selection stays
                                // as it is.
                                Logger.e(TAG, e.getMessage());
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
            updateCarParkSpinnerPosition(carParkListArrayList);
        }
    }

    /**
     * Routes to the screen that fits the zone: calendar when it has no layout, GridFragment for
     * layout type "2", and this map for type "3"; other types do nothing.
     */
    private void notifyCarParkItem(int dPosition) {
        // Changing zone always turns role mode off for the next screen.
        DashActivity.EMPLOYEE_ROLE_TOGGLE_ACTIVE = false;
        // getZoneLayoutExist 0 means no layout, so the back stack is cleared to return to the
        // calendar.
        if (carParkListArrayList.get(dPosition).getZoneLayoutExist() == 0) {
            clearBackStackAndNavigateToCalendar();
        } else {
            // Type "2" swaps in GridFragment with the current date and, when set, the role
            // navigation flag.
            if (carParkListArrayList.get(dPosition).getZoneLayoutType().equalsIgnoreCase("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("dateSelect", dateString);
                // Forwards "1" only, and GridFragment is left to its own default otherwise.
                if (employeeRoleNavigation.equals("1")) {
                    bundle.putString("employeeRoleNavigation", "1");
                }
                // The transaction uses the parent manager, so GridFragment replaces this fragment
                // in container_fl.
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                GridFragment gridFragment = new GridFragment();
                gridFragment.setArguments(bundle);
                // Tagged by class name so it can be found later by tag.
                transaction.replace(R.id.container_fl, gridFragment, GridFragment.class.getName());
                // Added to the back stack, so Back returns to this map.
                transaction.addToBackStack(null);
                transaction.commit();
            } else if (carParkListArrayList.get(dPosition).getZoneLayoutType().equalsIgnoreCase("3")) {
                // Type "3" stays here with the role toggle reset, and the listener's redraw is
                // followed by a fetch of the new zone.
                empRoleToggleState = false;
                binding.empRoleToggleCb.setChecked(false);
                // Loads the newly selected zone's map.
                nCanvasWorker();
            }
        }
    }

    /**
     * Selects the stored active position when it falls inside the list; a stored position past the
     * end changes nothing.
     */
    private void updateCarParkSpinnerPosition(ArrayList<CarParkListItem> localCarParkArrayList) {
        for (int i = 0; i < localCarParkArrayList.size(); i++) {
            // Matches exactly one index, so the loop selects at most once.
            if (i == session.getActiveZonePosition()) {
                if (session.getActiveZonePosition() != 0) {
                    binding.parkSpinner.setSelection(session.getActiveZonePosition(), false);
                } else {
                    binding.parkSpinner.setSelection(0, false);
                }
            }
        }
    }

    /**
     * Builds the team spinner; every selection updates teamMemberPosition, but only touch-started
     * picks change the viewed member and reload.
     */
    private void updateTeamDataSpinner(List<TeamListItem> localTeamListArray) {
        if (mActivity != null && isAdded()) {
            // A clear tag means the restore that follows is ignored.
            binding.teamSpinner.setTag("");
            ArrayAdapter<TeamListItem> teamListArrayAdapter = new ArrayAdapter<>(requireActivity(),
                    R.layout.cal_team_spinner_item, localTeamListArray);
            teamListArrayAdapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
            binding.teamSpinner.setAdapter(teamListArrayAdapter);
            // A touch sets the tag before the user's pick is delivered.
            binding.teamSpinner.setOnTouchListener((v, event) -> {
                binding.teamSpinner.setTag("TeamSpinnerClicked");
                return false;
            });
            // Programmatic selections still set teamMemberPosition, so it follows the spinner.
            binding.teamSpinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Set before the tag check.
                            teamMemberPosition = position;
                            // The tag is compared with ==, so this matches only the same string
                            // instance that the touch listener stored.
                            if (binding.teamSpinner.getTag() != null && binding.teamSpinner.getTag() == "TeamSpinnerClicked") {
                                // Position 0 is the user's own view, so the team id is cleared and
                                // the credit statics are left as they are.
                                if (position == 0) {
                                    DashActivity.SEARCH_TEAM_ID = "";
                                } else {
                                    // Other positions copy the member's GUID and credits into the
                                    // DashActivity statics.
                                    DashActivity.SEARCH_TEAM_ID = localTeamListArray.get(position).getMemberGuid();
                                    DashActivity.CREDIT_SCORE = localTeamListArray.get(position).getMemberCredit();
                                    DashActivity.CREDIT_REFILL = localTeamListArray.get(position).getMemberCreditRefill();
                                    DashActivity.CREDIT_REFILL_CYCLE = localTeamListArray.get(position).getMemberCreditRefillCycler();
                                    updateCreditCostCount();
                                }
                                // Reloads zones with canvasLoad true, because the selected member
                                // can change the zone list.
                                carParkListCall(true);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
        }
    }

    /**
     * Restores the selection after a rebuild: an empty team id selects 0, otherwise the member's
     * index if it is above 0.
     */
    private void updateTeamDataSpinnerPosition(List<TeamListItem> localTeamListArray) {
        if (mActivity != null && isAdded()) {
            // No member selected means the user's own row at 0.
            if (DashActivity.SEARCH_TEAM_ID.isEmpty()) {
                teamMemberPosition = 0;
                binding.teamSpinner.setSelection(teamMemberPosition, false);
            } else {
                // Finds the selected member's index by GUID; -1 means not found.
                int teamMemberPositionFromSPList = IntStream.range(0, localTeamListArray.size())
                        .filter(i -> localTeamListArray.get(i).getMemberGuid().equals(DashActivity.SEARCH_TEAM_ID))
                        .findFirst()
                        .orElse(-1);

                // Index 0 or -1 leave the selection and position unchanged.
                if (teamMemberPositionFromSPList > 0) {
                    teamMemberPosition = teamMemberPositionFromSPList;
                    binding.teamSpinner.setSelection(teamMemberPosition, false);
                }
            }
        }
    }

    /**
     * Called by the filter sheet on apply: it stores the new tag data for the active zone, sets
     * the badge from three sections and reloads the map.
     */
    @Override
    public void onApplyFilterClick(FilterListData data, Dialog actionDialog) {
        // The filter applies to the zone active when Apply is pressed.
        String currentZoneId = session.getActiveZoneId();
        List<FilterListData> list = session.getFilterList();
        if (list != null) {
            // Counts vehicle type, tags and facilities only; the fetch that follows recounts all
            // six sections.
            int filterCount = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCarParkId().equals(currentZoneId)) {
                    // Replaces the tag data of every entry for the active zone.
                    list.get(i).setTagListData(data.getTagListData());
                    // getVehicleType() must not be null, because stream() is called on it.
                    if (list.get(i).getTagListData().getVehicleType().stream().anyMatch(TagsItem::isCheckbox))
                        filterCount++;
                    if (list.get(i).getTagListData().getTags().stream().anyMatch(TagsItem::isCheckbox))
                        filterCount++;
                    // Facilities count only with more than one enabled and at least one ticked, as
                    // in the fetch.
                    if (list.get(i).getTagListData().getFacility().stream().filter(facilityItem -> facilityItem.getEnable() == 1).count() > 1 &&
                            list.get(i).getTagListData().getFacility().stream().anyMatch(FacilityItem::isCheckbox))
                        filterCount++;
                }
            }
            // A zero count hides the badge.
            if (filterCount != 0) {
                binding.canvasTagCount.setVisibility(View.VISIBLE);
                binding.canvasTagCount.setText(String.valueOf(filterCount));
            } else {
                binding.canvasTagCount.setVisibility(View.GONE);
            }

            // Save List of filters
            session.saveFilterList(list);
        }
        // Make API call based on new filters selected
        nCanvasWorker();
        // The sheet is dismissed only if its fragment reports it is still showing.
        if (actionBottomDialogFragment.isDialogShowing())
            actionDialog.dismiss();
    }

    /**
     * Handles the options menu, date row, back and refresh clicks by view id.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The options menu toggles the park spinner and DashActivity.POP_UP_STATE; for team leads
        // the team spinner decides both rows.
        if (viewId == R.id.canvas_options_menu) {
            // Opening marks POP_UP_STATE, so setLayoutAccordingly keeps the spinners open after
            // redraws.
            if (binding.parkSpinnerLayout.getVisibility() == View.GONE) {
                // Static, so the open state carries over to other instances and zones.
                DashActivity.POP_UP_STATE = true;
                binding.parkSpinnerLayout.setVisibility(View.VISIBLE);
                // A clear tag keeps the selection below from switching zones.
                binding.parkSpinner.setTag("");
                String currentZoneId = session.getActiveZoneId();
                for (int i = 0; i < carParkListArrayList.size(); i++) {
                    if (currentZoneId.equals(carParkListArrayList.get(i).getId())) {
                        binding.parkSpinner.setSelection(i, false);
                    }
                }
            } else {
                // Closing clears the shared state.
                DashActivity.POP_UP_STATE = false;
                binding.parkSpinnerLayout.setVisibility(View.GONE);
            }
            // For leads the team row decides: hidden shows both rows, and visible hides both,
            // overriding the toggle above.
            if (teamLeadFlag == 1) {
                // Starting with both hidden, the menu shows both; starting with both shown, it
                // hides both.
                if (binding.teamSpinnerLayout.getVisibility() == View.GONE) {
                    binding.teamSpinnerLayout.setVisibility(View.VISIBLE);
                    binding.parkSpinnerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.teamSpinnerLayout.setVisibility(View.GONE);
                    binding.parkSpinnerLayout.setVisibility(View.GONE);
                }
            } else {
                binding.teamSpinnerLayout.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.date_spinner_layout) {
            // The picker opens on canvasCalendar, which is replaced below by dateString when one
            // is set.
            DatePickerDialog nDatePicker = DatePickerDialog.newInstance(
                    this,
                    canvasCalendar.get(Calendar.YEAR), // Initial year selection
                    canvasCalendar.get(Calendar.MONTH), // Initial month selection
                    canvasCalendar.get(Calendar.DAY_OF_MONTH) // Initial day selection
            );
            // Weeks start on Monday.
            nDatePicker.setFirstDayOfWeek(Calendar.MONDAY);
            nDatePicker.setOkText(getString(R.string.OkAllCaps));
            nDatePicker.setCancelText(getString(R.string.cancel_button));
            // The minimum is the moment this view was created, so earlier days cannot be picked.
            nDatePicker.setMinDate(canvasCalendar);

            // A non-empty dateString is split on "-" into year, month and day for the initial
            // selection.
            if (!dateString.isEmpty()) {
                // The value must be yyyy-MM-dd, because parseInt on any part throws otherwise.
                String[] startDateArray = dateString.split("-");
                nDatePicker.initialize(
                        this,
                        Integer.parseInt(startDateArray[0]),
                        Integer.parseInt(startDateArray[1]) - 1, // Zero-based month
                        Integer.parseInt(startDateArray[2]));
            }

            // The maximum is the last bookable date from the records, converted to a 0-based
            // month.
            if (!lastDayOfBookingAvailable.isEmpty()) {
                // Split into year, month and day strings.
                String[] lastDayBookingArray = lastDayOfBookingAvailable.split("-");
                int setMaxDateYear = Integer.parseInt(lastDayBookingArray[0]);
                int setMaxDateMonth = Integer.parseInt(lastDayBookingArray[1]);
                int setMaxDateDay = Integer.parseInt(lastDayBookingArray[2]);

                Calendar lastBookingDate = Calendar.getInstance();
                // Month minus 1: "…-06-…" becomes Calendar month 5, which is June.
                lastBookingDate.set(setMaxDateYear, setMaxDateMonth - 1, setMaxDateDay);
                nDatePicker.setMaxDate(lastBookingDate);
            }

            // Each holiday string is parsed and passed to setDisabledDays as a one-item array.
            if (!holidayArrayList.isEmpty()) {
                // Holidays use yyyy-MM-dd in the app locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", LanguageUtils.getLocale(requireActivity()));
                Date date = null;
                for (int p = 0; p < holidayArrayList.size(); p++) {
                    try {
                        // A parse failure keeps the date from the previous loop pass.
                        date = simpleDateFormat.parse(holidayArrayList.get(p));
                    } catch (ParseException e) {
                        Logger.e(TAG, e.getMessage());
                    }
                    // DashActivity's DateUtils turns the Date into a Calendar.
                    Calendar holidayCalendar = DateUtils.dateToCalendar(date);
                    System.out.println(holidayCalendar.getTime());
                    // A new list is made on each pass, holding one holiday.
                    List<Calendar> disabledDays = new ArrayList<>();
                    disabledDays.add(holidayCalendar);

                    Calendar[] disabledDaysArray = disabledDays.toArray(new Calendar[0]);
                    // Called once per holiday.
                    nDatePicker.setDisabledDays(disabledDaysArray);
                }
            }
            // Uses the library's VERSION_2 style.
            nDatePicker.setVersion(DatePickerDialog.Version.VERSION_2);
            // Shown through the parent manager under the tag "DateDialog"; the chosen date comes
            // back through onDateSet.
            nDatePicker.show(getParentFragmentManager(), "DateDialog");
        } else if (viewId == R.id.canvas_back_menu) {
            // Back clears the whole back stack instead of popping one entry.
            clearBackStackAndNavigateToCalendar();
        } else if (viewId == R.id.canvas_refresh) {
            // Refresh reloads zones and then the map, as a resume does.
            carParkListCall(false);
        }
    }

    /**
     * Clears the whole back stack to return to the calendar screen
     */
    private void clearBackStackAndNavigateToCalendar() {
        // Returns to the calendar screen by popping every back stack entry and marks the
        // CanvasFragment found by tag so its next resume does no reload.
        FragmentManager fragmentManager = getParentFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Role navigation "1" also switches the bottom navigation to the calendar tab.
        if (employeeRoleNavigation.equals("1")) {
            BottomNavigationView mNavBar = mActivity.findViewById(R.id.bottom_navigation);
            mNavBar.setSelectedItemId(R.id.calendar_nav);
        }
        // The lookup uses the class name as tag; when no fragment carries it, nothing is flagged.
        CanvasFragment canvasFragment = (CanvasFragment) fragmentManager.findFragmentByTag(CanvasFragment.class.getName());
        if (canvasFragment != null) {
            // Only the next onResume of that instance is skipped.
            canvasFragment.shouldSkipOnResume = true;
        }
    }

    /**
     * Switches the bottom navigation to the QR tab, where QR check-in takes place.
     */
    private void navigateToQR() {
        // Cast again, so the host must still be a DashActivity.
        mActivity = (DashActivity) getActivity();
        if (mActivity != null) {
            BottomNavigationView mNavBar = mActivity.findViewById(R.id.bottom_navigation);
            // Selecting the tab's item lets the bottom navigation's own listener show that screen.
            mNavBar.setSelectedItemId(R.id.qr_nav);
        }
    }

    /**
     * Builds a zero-padded yyyy-MM-dd from the picker, shows it and reloads the map.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // DatePickerDialog month is 0-11, so adding 1 to create correct date format
        String years = String.valueOf(year);
        // The month is 0-based, so monthOfYear 2 gives "3".
        String months = String.valueOf(monthOfYear + 1);
        String days = String.valueOf(dayOfMonth);

        // Zero padding: month 3 becomes "03" and day 7 becomes "07", so the value matches the
        // yyyy-MM-dd pattern used everywhere.
        if (monthOfYear + 1 < 10) months = "0" + months;
        if (dayOfMonth < 10) days = "0" + days;

        // The cast throws if the host is not a DashActivity.
        DashActivity activity = (DashActivity) getActivity();
        if (activity != null && isAdded()) {
            // Set only while attached, so a late callback does not change the date.
            dateString = years + "-" + months + "-" + days;
            String nDateFormatFromIntent = DateUtils.dateFormatConversionLongWithYear(activity, dateString, TAG);
            binding.dateTextview.setText(nDateFormatFromIntent);
            // Fetches the map for the new date; canvasCalendar is not updated, so the picker's
            // minimum stays the same.
            nCanvasWorker();
        }
    }
}
