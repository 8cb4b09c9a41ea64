/*
 * Shows the spot map of one zone for one date and drives every booking action started from it:
 * claiming a spot, joining an all-day queue, releasing, checking in or out, filtering, and
 * switching zone, team member or date. Control runs from onResume through carParkListCall and
 * carListOfResponse into nGridWorker, whose handler nGridFetchSetData merges saved filters,
 * updates credits and team data, and rebuilds the GridMapAdapter whose callbacks open the claim,
 * release and hourly dialogs. A map claim is followed by a five-second CountDownTimer and then
 * getPendingStatus. An all-day queue join polls doInQueue on a Timer. State is shared through
 * static DashActivity fields, the Session's active zone and filter list, and dateString.
 */
package ie.lorlevan.ronspot.fragments;

import static ie.lorlevan.ronspot.activities.DashActivity.accessCardNotExistDialog;
import static ie.lorlevan.ronspot.activities.DashActivity.findNonConsecutiveTrueIndex;
import static ie.lorlevan.ronspot.activities.DashActivity.getFilterSectionIds;
import static ie.lorlevan.ronspot.activities.DashActivity.isTagListDataNotEmpty;
import static ie.lorlevan.ronspot.activities.DashActivity.isTwoListsWithSameValuesForFacility;
import static ie.lorlevan.ronspot.activities.DashActivity.isTwoListsWithSameValuesForTag;
import static ie.lorlevan.ronspot.activities.DashActivity.nLoadCompanyLogo;
import static ie.lorlevan.ronspot.activities.DashActivity.nShowCreditCountDialog;
import static ie.lorlevan.ronspot.activities.DashActivity.nShowSpotTagListDialog;
import static ie.lorlevan.ronspot.activities.DashActivity.setPendingRequestAlertDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.HourlyTimeGrid;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.activities.PostBookingActivity;
import ie.lorlevan.ronspot.adapters.GridMapAdapter;
import ie.lorlevan.ronspot.api.NetworkPendingRequest;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.RestApiCallback;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.config.inviteguest.GuestFormConfig;
import ie.lorlevan.ronspot.config.map.GridMapAdapterConfig;
import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;
import ie.lorlevan.ronspot.constant.ActionBottomDialogFragment;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.CustomGuestFormDialog;
import ie.lorlevan.ronspot.constant.EmployeeRoleBottomDialogFragment;
import ie.lorlevan.ronspot.constant.ItemOffsetDecoration;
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
import ie.lorlevan.ronspot.databinding.FragmentGridBinding;
import ie.lorlevan.ronspot.databinding.HourlyClaimReleaseDialogBinding;
import ie.lorlevan.ronspot.firebasemessaging.FirebaseMessagingServices;
import ie.lorlevan.ronspot.mapper.GridMapper;
import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.MeetingRoomBookingListItem;
import ie.lorlevan.ronspot.model.SilentPromptItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;
import ie.lorlevan.ronspot.model.calendermodel.TeamListItem;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListItem;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListResponse;
import ie.lorlevan.ronspot.model.carparkmodel.FacilityItem;
import ie.lorlevan.ronspot.model.carparkmodel.TagListData;
import ie.lorlevan.ronspot.model.carparkmodel.TagsItem;
import ie.lorlevan.ronspot.model.checkinoutresponse.CheckInCheckOutResponse;
import ie.lorlevan.ronspot.model.claimmodel.ClaimResponse;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;
import ie.lorlevan.ronspot.model.gridmodel.GridRecords;
import ie.lorlevan.ronspot.model.gridmodel.GridResponse;
import ie.lorlevan.ronspot.model.gridmodel.LayoutItem;
import ie.lorlevan.ronspot.model.gridstatusmodel.GridPendingStatusResponse;
import ie.lorlevan.ronspot.model.gridstatusmodel.PendingStatusLayoutItem;
import ie.lorlevan.ronspot.model.gridstatusmodel.PendingStatusRecords;
import ie.lorlevan.ronspot.model.releasemodel.ReleaseResponse;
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
import java.util.stream.IntStream;

/**
 * Serves three callers at once: the filter bottom sheet calls onApplyFilterClick, the header views
 * registered in initView call onClick, and the date picker opened from onClick calls onDateSet.
 * Each of those paths ends in nGridWorker, so the map is fetched again for the new filter or date.
 */
public class GridFragment extends Fragment implements ActionBottomDialogFragment.FilterListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Set in onCreateView and used by every UI update below, including those made from network
     * callbacks, which is why those callbacks first check getActivity and isAdded before touching
     * it.
     */
    private FragmentGridBinding binding;
    /**
     * Assigned in initView and again in navigateToQR. clearBackStackAndNavigateToCalendar and
     * showPostBookingQuestion use it directly, while the two team spinner methods return early
     * when it is null.
     */
    private DashActivity mActivity;
    private ProgressLoader pl;
    /**
     * Source of the active zone id, the active zone position, the cached zone list and the
     * per-zone filter list. Nearly every request reads the active zone id from here at call time,
     * so changing the zone before a reload changes what that reload fetches.
     */
    private Session session;

    /**
     * Rebuilt from scratch on each successful grid fetch, so it is null until the first one. The
     * role toggle listener checks for null, but the claim, progress and pending-status paths
     * expect a grid to have loaded already.
     */
    private GridMapAdapter gridMapAdapter;
    /**
     * Last grid payload. The claim and release dialogs read queue, check-in, cost and name
     * settings from it, and updateGridAdapterItem merges pending-status results into it in place.
     */
    private GridRecords gridRecords;

    /**
     * Selected date as yyyy-MM-dd. It is set from the fragment arguments, from onDateSet, or from
     * the "dateSelected" result of the meeting and hourly screens. onClick splits it on "-" into
     * year, month and day, so it must keep that shape.
     */
    private String dateString = "";
    /**
     * Captured once in initView as the current moment. The date picker uses it both as its
     * starting date and as its minimum date, so days before the view was created cannot be picked.
     */
    private Calendar gridCalendar;
    /**
     * Result of the meeting room screen: on RESULT_OK with data, its "dateSelected" extra replaces
     * dateString. Nothing reloads here; the following onResume shows the new date and reloads the
     * zone list and the grid.
     */
    private final ActivityResultLauncher<Intent> getFromMeetingRoom = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        dateString = data.getStringExtra("dateSelected");
                    }
                }
            });
    /**
     * Same handling as the meeting room result, for the hourly time grid screen launched by
     * goToHourlyTimeGrid.
     */
    private final ActivityResultLauncher<Intent> getFromHourlyTimeGrid = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        dateString = data.getStringExtra("dateSelected");
                    }
                }
            });
    /**
     * Claim warning text from the grid response. When it is non-empty, showClaimDialog shows it as
     * HTML and keeps the confirm button disabled until the acknowledgement checkbox is ticked.
     */
    private String checkBoxMessage = "";
    /**
     * Zone type from the last grid response. "1" makes a claim require a vehicle: registered
     * plates for members, and allowed vehicle and fuel lists for guests. Any other value skips
     * vehicle selection.
     */
    private String zoneType = "0";
    /**
     * Last bookable date as yyyy-MM-dd, used as the date picker's maximum. It is only overwritten
     * by a non-empty server value, so an empty value leaves the previous zone's limit in place.
     */
    private String lastDayOfBookingAvailable = "";
    /**
     * Created in updateCarParkSpinner, and only when the session already holds zones.
     * carListOfResponse refills it in place on later loads and creates it through
     * updateCarParkSpinner on the first load.
     */
    ArrayAdapter<CarParkListItem> carParkAdapter;
    /**
     * Zone list behind the zone spinner. It is replaced by session data in updateCarParkSpinner
     * and by the network list in carListOfResponse, and notifyCarParkItem indexes it by spinner
     * position.
     */
    private ArrayList<CarParkListItem> carParkListArrayList = new ArrayList<>();
    /**
     * teamLeadFlag mirrors the grid response and is 1 for a team lead. teamMemberPosition is the
     * index into teamListItemArrayList of the member being viewed, 0 meaning the user's own entry,
     * and it picks the name, the credits and the hourly grid's searchTeamId.
     */
    private int teamLeadFlag, teamMemberPosition = 0;
    /**
     * Team members from the last grid response. It is emptied whenever the response is not a team
     * lead response with members, and that sends the dialogs down their own-name paths.
     */
    private ArrayList<TeamListItem> teamListItemArrayList = new ArrayList<>();
    /**
     * Holiday dates as yyyy-MM-dd strings from the grid response, disabled in the date picker.
     */
    private ArrayList<String> holidayArrayList = new ArrayList<>();
    /**
     * Kept so onApplyFilterClick can ask the sheet whether it is still showing before dismissing
     * its dialog.
     */
    private ActionBottomDialogFragment actionBottomDialogFragment;
    /**
     * "1" when the screen was reached through employee role navigation. It is forwarded to
     * CanvasFragment and makes clearBackStackAndNavigateToCalendar select the calendar tab.
     * initDataDigger defaults it to "0" when the argument key is absent.
     */
    private String employeeRoleNavigation;
    /**
     * Drives the five-second wait between an accepted claim and its pending-status check. It is
     * created in startTimer and set back to null by closeCountDownTimer.
     */
    private CountDownTimer countDownTimer;
    /**
     * shouldSkipOnResume lets clearBackStackAndNavigateToCalendar suppress one reload.
     * isTimerRunning is true from startTimer until either onFinish or closeCountDownTimer.
     */
    private boolean shouldSkipOnResume = false,isTimerRunning =false;
    /**
     * Used as the visibility key in FragmentVisibilityManager, as the log tag, and as an argument
     * to the DateUtils conversions.
     */
    private final String TAG = "GridFragment";




    /**
     * Inflates without attaching because the fragment manager adds the returned root to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentGridBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * initView runs here rather than in onCreateView so the binding root exists and the view
     * lifecycle owner is ready for the observers registered later.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Each resume re-applies the locale, redraws the date and credits, reloads the zone list
     * (which in turn reloads the grid) and subscribes to silent prompts. onPause undoes the
     * subscription and the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentVisibilityManager.getInstance().setFragmentVisible(TAG,true);

        // The visibility flag is set before this check, so even a skipped resume reports the
        // fragment as visible. The flag is cleared here, so only one resume is skipped.
        if (shouldSkipOnResume) {
            shouldSkipOnResume = false; // Reset the flag
            return;
        }
        LocaleManager.onAttach(requireActivity());
        // Redrawn on every resume because a result from the meeting or hourly screen may have
        // replaced dateString while this fragment was paused.
        binding.dateTv.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));
        // Shows the credit values currently stored in DashActivity; the grid reply started below
        // may replace them and redraw the badge again.
        updateCreditCostCount();
        // false means the zone list reply only reloads the grid for the current active zone and
        // does not switch to the default zone.
        carParkListCall(false);
        // Subscribed after the reload has started; onPause removes it again, so prompts are only
        // handled while the fragment is resumed.
        observeSilentNotifications();
    }

    /**
     * The cleanup steps share one try, so a failure in any of them is logged instead of crashing
     * the pause, and super.onPause still runs afterwards.
     */
    @Override
    public void onPause() {
        FragmentVisibilityManager.getInstance().setFragmentVisible(TAG,false);
        try {
            if (pl != null && pl.isProgressLoading()) {
                pl.hideLoader();
            }
            removeSilentNotificationsObserver();
            // Cancels a pending claim status check, so a claim whose five seconds have not elapsed
            // is not checked by the timer after the fragment pauses.
            closeCountDownTimer();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        super.onPause();
    }
    /**
     * The observer is bound to the view lifecycle owner, so LiveData stops delivering once the
     * view is destroyed. Null items are ignored.
     */
    private void observeSilentNotifications() {
        // Create an observer which triggers whenever the LiveData is updated
        FirebaseMessagingServices.SilentPrompt.getInstance().getPromptItemLiveData().observe(getViewLifecycleOwner(), promptItem -> {
            if (promptItem == null) {
                return;
            }
            // A prompt is handled only for the active zone, screen type "2", and the identity
            // being viewed. With a non-empty GUID, either no team member is selected and the GUID
            // is the user's own, or the GUID equals the selected member. With an empty GUID, it
            // must be a guest prompt while guest mode is 1. && binds tighter than ||, so the
            // own-GUID test only applies when SEARCH_TEAM_ID is empty.
            boolean condition = promptItem.getZoneID().equals(session.getActiveZoneId())
                    && promptItem.getScreenType().equals("2")
                    && ((!promptItem.getGuID().isEmpty()
                    && (DashActivity.SEARCH_TEAM_ID.isEmpty()
                    && promptItem.getGuID().equals(session.getGuID()) || DashActivity.SEARCH_TEAM_ID.equals(promptItem.getGuID())))
                    || (promptItem.getGuID().isEmpty() && promptItem.getIsGuest().equals("1")
                    && DashActivity.getIsGuest() == 1));
            // A prompt carrying both an error code and a message shows that message, and OK
            // reloads the whole grid. Otherwise the status of the spot named in the prompt is
            // fetched.
            boolean secondCondition = !promptItem.getErrorCode().isEmpty() && !promptItem.getErrorMessage().isEmpty();
            if (condition) {
                if (secondCondition) {
                    CustomAlertDialog alertDialog = new CustomAlertDialog(requireActivity());
                    alertDialog.setAlertTitle(getString(R.string.alertmessage));
                    alertDialog.setAlertDesciption(promptItem.getErrorMessage());
                    alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                    alertDialog.setOnActionListener(view -> {
                        if (view.getId() == R.id.buttonYes) {
                            alertDialog.dismiss();
                            nGridWorker();
                        }
                    });
                    alertDialog.show();
                } else {
                    getPendingStatus(promptItem);
                }
            }
        });
    }

    /**
     * Mirrors observeSilentNotifications: it clears the shared prompt holder and removes every
     * observer registered under this view's lifecycle owner.
     */
    private void removeSilentNotificationsObserver() {
        FirebaseMessagingServices.SilentPrompt.getInstance().setPromptItemMutableLiveData(null);
        FirebaseMessagingServices.SilentPrompt.getInstance().getPromptItemLiveData().removeObservers(getViewLifecycleOwner());
    }

    /**
     * Nothing happens after onFinish has run, because onFinish clears isTimerRunning itself.
     */
    private void closeCountDownTimer() {
        // Cancel the running timer, if any
        if (isTimerRunning && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            isTimerRunning = false;
        }
    }

    /**
     * Wires the header, the toggle and the zoom view, then loads the logo, reads the arguments and
     * fills the zone spinner from the cached zone list. No network request starts here; the first
     * fetch comes from onResume.
     */
    private void initView() {
        // The cast expects DashActivity as host. When the fragment has no activity, the locale and
        // loader setup is skipped.
        mActivity = ((DashActivity) getActivity());
        if (mActivity != null) {
            LocaleManager.onAttach(mActivity);
            pl = new ProgressLoader(mActivity);
        }
        session = RonspotApplication.getApplicationInstance().getSession();
        // The adapter's role toggle is a static flag shared by every instance, so it is reset
        // first and set again only when DashActivity records the toggle as active, keeping
        // checkbox and flag in step.
        GridMapAdapter.isEmpRoleToggleChecked = false;
        if (DashActivity.EMPLOYEE_ROLE_TOGGLE_ACTIVE) {
            GridMapAdapter.isEmpRoleToggleChecked = true;
            binding.empRoleToggleCb.setChecked(true);
        }
        binding.menuImageBtn.setOnClickListener(this);
        binding.dateFl.setOnClickListener(this);
        binding.backImageBtn.setOnClickListener(this);
        binding.refreshIv.setOnClickListener(this);
        // Opens the filter sheet; showFilterSheetDialog does nothing when no saved filter exists
        // for the active zone.
        binding.tagIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                showFilterSheetDialog();
            }
        });
        binding.creditCl.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // The credit dialog opens only once a credit score has been stored by a grid,
                // claim or team selection response.
                if (!TextUtils.isEmpty(DashActivity.CREDIT_SCORE)) {
                    nShowCreditCountDialog(requireActivity());
                }
            }
        });
        // Updates the static flag and rebinds every row so cells redraw with or without role
        // images. The null check covers a tap before the first grid has loaded.
        binding.empRoleToggleCb.setOnCheckedChangeListener((buttonView, b) -> {
            GridMapAdapter.isEmpRoleToggleChecked = b;
            if (gridMapAdapter != null) {
                gridMapAdapter.notifyDataSetChanged();
            }
        });

        binding.gridRv.addItemDecoration(new ItemOffsetDecoration(0, 0, 0, 0, 2));
        // A minimum zoom of 1 keeps the map from shrinking below its laid-out size, and disabling
        // over-pinch stops zooming past the limits.
        binding.zoomLayout.setMinZoom(1f, 0);
        binding.zoomLayout.setOverPinchable(false);
        gridCalendar = Calendar.getInstance();

        // The company logo is loaded by the shared DashActivity helper into the header view.
        nLoadCompanyLogo(requireActivity(), binding.logoIv);
        // Arguments are read before the spinner is wired because its selection listener can reach
        // notifyCarParkItem, which reads dateString and employeeRoleNavigation.
        initDataDigger();
        updateCarParkSpinner();
    }

    /**
     * Without arguments both fields keep their initial values: dateString stays "" and
     * employeeRoleNavigation stays null.
     */
    private void initDataDigger() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dateString = bundle.getString("dateSelect");
            employeeRoleNavigation = bundle.getString("employeeRoleNavigation", "0");
        }
    }

    /**
     * Today's date in the same yyyy-MM-dd shape as dateString, so the release dialog can tell
     * whether the shown day is today with a plain string comparison.
     */
    private String currentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        return date;
    }

    /**
     * Shows the filter sheet for the active zone's saved filter. The first entry whose zone id
     * matches is used, and nothing opens when there is no saved list or no entry for that zone.
     */
    private void showFilterSheetDialog() {
        actionBottomDialogFragment = new ActionBottomDialogFragment();
        List<FilterListData> list = session.getFilterList();
        // The active zone is read at tap time, so after a zone switch the sheet shows the new
        // zone's filter.
        String carParkId = session.getActiveZoneId();
        if (list != null) {
            FilterListData filterListData = list
                    .stream()
                    .filter(res -> res.getCarParkId().equals(carParkId))
                    .findAny()
                    .orElse(null);
            if (filterListData != null) {
                // newInstance is called on the new instance to pass this fragment as the
                // FilterListener, so the applied result comes back to onApplyFilterClick.
                actionBottomDialogFragment.newInstance(this, requireActivity(), filterListData);
                actionBottomDialogFragment.show(getParentFragmentManager(), "ActionBottomDialog");
            }
        }
    }

    /**
     * Reloads the map for dateString and the active zone, with every saved filter section and the
     * selected team member. A pending claim timer is cancelled first, so the five-second status
     * check of an earlier claim does not run after this reload.
     */
    private void nGridWorker() {
        closeCountDownTimer();
        if (NetworkUtil.isNetworkAvailable()) {
            // The loader is shown only if it is not already showing, so chained reloads do not
            // stack it. onHideOfLoader hides it when the request finishes.
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }
            String carParkId = session.getActiveZoneId();
            // Each filter section of the active zone is read separately through
            // getFilterSectionIds and sent as its own request parameter.
            String tagIds = getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, carParkId);
            String timeStart = getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.START_TIME, carParkId);
            String timeEnd = getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.END_TIME, carParkId);
            String facilityType = getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FACILITY, carParkId);
            String vehicleType = getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.VEHICLE, carParkId);
            String fuelType = getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FUEL, carParkId);
            String accessibleType = getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.ACCESSIBLE, carParkId);
            String shareableType = getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.SHAREABLE, carParkId);
            // Guest mode and the selected team member come from static DashActivity state, so a
            // team switch made elsewhere changes which member's map is fetched.
            new NetworkRequest(requireActivity()).getGridMap(dateString, carParkId, DashActivity.SEARCH_TEAM_ID, tagIds, timeStart,
                    timeEnd, facilityType, vehicleType, fuelType, accessibleType, shareableType, DashActivity.getIsGuest(), new RestApiCallback<GridResponse>() {
                        @Override
                        public void onApiResponse(GridResponse gridResponse) {
                            nGridFetchSetData(gridResponse);
                        }

                        @Override
                        public void onHideOfLoader() {
                            pl.hideLoader();
                        }
                    });
        } else {
            // Without a network no request is sent, and the grid keeps its previous content.
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Applies a grid reply. The response-code dialog handles failures. On 200 the saved filters
     * are merged with the server's options, credits and team data are updated, and a new adapter
     * replaces the old one.
     */
    private void nGridFetchSetData(GridResponse gridResponse) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        // gridRecords is replaced before the code is checked, so a failed reply still overwrites
        // the previous records.
        int responseCode = gridResponse.getData().getResponseCode();
        String errorMessage = gridResponse.getData().getErrorMessage();
        gridRecords = gridResponse.getData().getRecords();
        ResponseCode rCode = new ResponseCode(activity);
        // The callback chooses the follow-up per code: 416 returns to the calendar; 448, 452, 453
        // and 472 clear the team selection and reload the zones while switching to the default
        // zone; 423 and 407 clear the session and go back to MainActivity.
        rCode.buildDialog(activity, responseCode, errorMessage, () -> {
            if (responseCode == 416) {
                clearBackStackAndNavigateToCalendar();
            } else if (responseCode == 448 || responseCode == 452 || responseCode == 453 || responseCode == 472) {
                DashActivity.SEARCH_TEAM_ID = "";
                teamMemberPosition = 0;
                carParkListCall(true);
            } else if (responseCode == 423 || responseCode == 407) {
                session.removeSession();
                startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
        if (responseCode == 200) {

            // When the server hides the role toggle, the static flag and the checkbox are cleared
            // too, so the new adapter does not draw role images.
            if (gridRecords.getIsDisplayEmployeeRoleToggle() == 1) {
                binding.empRoleToggleCb.setVisibility(View.VISIBLE);
            } else {
                binding.empRoleToggleCb.setVisibility(View.GONE);
                GridMapAdapter.isEmpRoleToggleChecked = false;
                binding.empRoleToggleCb.setChecked(false);
            }
            // The holiday list is replaced only when the reply contains one; otherwise the
            // previous zone's holidays remain.
            if (gridRecords.getHolidayList() != null) {
                holidayArrayList = new ArrayList<>();
                holidayArrayList = gridRecords.getHolidayList();
            }
            // The server's options decide which filter choices exist, while saved entries keep the
            // user's ticks. totalSelected counts the categories that have at least one tick and
            // becomes the badge number.
            String carParkId = session.getActiveZoneId();
            List<FilterListData> filterListData = session.getFilterList();
            if (isTagListDataNotEmpty(gridRecords.getTagListData())) {
                TagListData responseTagListData = gridRecords.getTagListData();
                if (filterListData != null) {
                    int totalSelected = 0;
                    // Visits every saved entry for the active zone; a duplicate entry would add to
                    // the same totalSelected.
                    for (int i = 0; i < filterListData.size(); i++) {
                        if (filterListData.get(i).getCarParkId().equals(carParkId)) {
                            TagListData localTagListData = filterListData.get(i).getTagListData();
                            if (localTagListData != null) {
                                List<FacilityItem> facilityItems = new ArrayList<>();
                                // When the two lists are judged equal, the saved list is kept
                                // whole with its ticks. Otherwise the list is rebuilt from the
                                // server's, keeping a tick only for ids also saved locally and
                                // adding new ids unticked, so ids the server dropped disappear.
                                // Example: server ids A and B with saved A ticked and C give A
                                // ticked and B unticked.
                                boolean listsMatchFacility = isTwoListsWithSameValuesForFacility(responseTagListData.getFacility(), localTagListData.getFacility());
                                if (!listsMatchFacility) {
                                    for (FacilityItem facilityItem : responseTagListData.getFacility()) {
                                        if (localTagListData.getFacility() != null) {
                                            FacilityItem facilityItem1 = localTagListData.getFacility().stream()
                                                    .filter(res -> res.getId().equals(facilityItem.getId()))
                                                    .findAny()
                                                    .orElse(null);
                                            if (facilityItem1 != null) {
                                                boolean check = false;
                                                boolean found = false;
                                                // If an id appears more than once in the saved list,
                                                // the last match decides the tick.
                                                for (FacilityItem facilityItem2 : localTagListData.getFacility()) {
                                                    if (facilityItem2.getId().equals(facilityItem.getId())) {
                                                        check = facilityItem2.isCheckbox();
                                                        found = true;
                                                    }
                                                }
                                                if (found) {
                                                    facilityItems.add(new FacilityItem(
                                                            facilityItem.getEnable(),
                                                            facilityItem.getName(),
                                                            facilityItem.getId(),
                                                            check
                                                    ));
                                                }
                                            } else {
                                                facilityItems.add(new FacilityItem(
                                                        facilityItem.getEnable(),
                                                        facilityItem.getName(),
                                                        facilityItem.getId(),
                                                        false
                                                ));
                                            }
                                        } else {
                                            facilityItems.add(new FacilityItem(facilityItem.getEnable(), facilityItem.getName(), facilityItem.getId(), false));
                                        }

                                    }
                                } else {
                                    // The saved list object itself is reused here, ticks included.
                                    facilityItems = localTagListData.getFacility();
                                }
                                // Facilities count toward the badge only when more than one
                                // facility is enabled and at least one is ticked. A single enabled
                                // facility that is ticked does not raise the count.
                                int enabledCount = (int) facilityItems.stream().filter(res -> res.getEnable() == 1).count();
                                if (enabledCount > 1 && facilityItems.stream().anyMatch(res -> res.isCheckbox())) {
                                    totalSelected++;
                                }
                                // Vehicle types are merged the same way as facilities, and any
                                // tick adds one to the badge.
                                List<TagsItem> vehicleTagItems = new ArrayList<>();
                                boolean listsMatchVehicle = isTwoListsWithSameValuesForTag(responseTagListData.getVehicleType(), localTagListData.getVehicleType());
                                if (!listsMatchVehicle) {
                                    for (TagsItem tagsItem : responseTagListData.getVehicleType()) {
                                        if (localTagListData.getVehicleType() != null) {
                                            TagsItem item = localTagListData.getVehicleType().stream()
                                                    .filter(res -> res.getId().equals(tagsItem.getId()))
                                                    .findAny()
                                                    .orElse(null);
                                            if (item != null) {
                                                boolean check = false;
                                                boolean found = false;
                                                for (TagsItem tagsItem1 : localTagListData.getVehicleType()) {
                                                    if (tagsItem1.getId().equals(tagsItem.getId())) {
                                                        check = tagsItem1.isCheckbox();
                                                        found = true;
                                                    }
                                                }
                                                if (found) {
                                                    vehicleTagItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), check));
                                                }
                                            } else {
                                                vehicleTagItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                            }
                                        } else {
                                            vehicleTagItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                        }
                                    }
                                } else {
                                    vehicleTagItems = localTagListData.getVehicleType();
                                }


                                if (vehicleTagItems.stream().anyMatch(k -> k.isCheckbox())) {
                                    totalSelected++;
                                }

                                // Fuel types use the same merge and count rule as vehicle types.
                                List<TagsItem> fuelTypeItems = new ArrayList<>();
                                boolean listsMatchFuelType = isTwoListsWithSameValuesForTag(responseTagListData.getVehicleFuel(), localTagListData.getVehicleFuel());
                                if (!listsMatchFuelType) {
                                    for (TagsItem tagsItem : responseTagListData.getVehicleFuel()) {
                                        if (localTagListData.getVehicleFuel() != null) {
                                            TagsItem item = localTagListData.getVehicleFuel().stream()
                                                    .filter(res -> res.getId().equals(tagsItem.getId()))
                                                    .findAny()
                                                    .orElse(null);
                                            if (item != null) {
                                                boolean check = false;
                                                boolean found = false;
                                                for (TagsItem tagsItem2 : localTagListData.getVehicleFuel()) {
                                                    if (tagsItem2.getId().equals(tagsItem.getId())) {
                                                        check = tagsItem2.isCheckbox();
                                                        found = true;
                                                    }
                                                }
                                                if (found) {
                                                    fuelTypeItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), check));
                                                }
                                            } else {
                                                fuelTypeItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                            }
                                        } else {
                                            fuelTypeItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                        }
                                    }
                                } else {
                                    fuelTypeItems = localTagListData.getVehicleFuel();
                                }

                                if (fuelTypeItems.stream().anyMatch(k -> k.isCheckbox())) {
                                    totalSelected++;
                                }

                                // Accessibility options use the same merge and count rule.
                                List<TagsItem> accessibilityItems = new ArrayList<>();
                                boolean listsMatchAccessibility = isTwoListsWithSameValuesForTag(responseTagListData.getVehicleAccessible(), localTagListData.getVehicleAccessible());
                                if (!listsMatchAccessibility) {
                                    for (TagsItem tagsItem : responseTagListData.getVehicleAccessible()) {
                                        if (localTagListData.getVehicleAccessible() != null) {
                                            TagsItem item = localTagListData.getVehicleAccessible().stream()
                                                    .filter(res -> res.getId().equals(tagsItem.getId()))
                                                    .findAny()
                                                    .orElse(null);
                                            if (item != null) {
                                                boolean check = false;
                                                boolean found = false;
                                                for (TagsItem tagsItem3 : localTagListData.getVehicleAccessible()) {
                                                    if (tagsItem3.getId().equals(tagsItem.getId())) {
                                                        check = tagsItem3.isCheckbox();
                                                        found = true;
                                                    }
                                                }
                                                if (found) {
                                                    accessibilityItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), check));
                                                }
                                            } else {
                                                accessibilityItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                            }
                                        } else {
                                            accessibilityItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                        }
                                    }
                                } else {
                                    accessibilityItems = localTagListData.getVehicleAccessible();
                                }
                                if (accessibilityItems.stream().anyMatch(k -> k.isCheckbox())) {
                                    totalSelected++;
                                }

                                // Shareable options use the same merge and count rule.
                                List<TagsItem> shareableItems = new ArrayList<>();
                                boolean listsMatchShareable = isTwoListsWithSameValuesForTag(responseTagListData.getVehicleShareable(), localTagListData.getVehicleShareable());
                                if (!listsMatchShareable) {
                                    for (TagsItem tagsItem : responseTagListData.getVehicleShareable()) {
                                        if (localTagListData.getVehicleShareable() != null) {
                                            TagsItem item = localTagListData.getVehicleShareable().stream()
                                                    .filter(res -> res.getId().equals(tagsItem.getId()))
                                                    .findAny()
                                                    .orElse(null);
                                            if (item != null) {
                                                boolean check = false;
                                                boolean found = false;
                                                for (TagsItem tagsItem4 : localTagListData.getVehicleShareable()) {
                                                    if (tagsItem4.getId().equals(tagsItem.getId())) {
                                                        check = tagsItem4.isCheckbox();
                                                        found = true;
                                                    }
                                                }
                                                if (found) {
                                                    shareableItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), check));
                                                }
                                            } else {
                                                shareableItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                            }
                                        } else {
                                            shareableItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                        }
                                    }
                                } else {
                                    shareableItems = localTagListData.getVehicleShareable();
                                }
                                if (shareableItems.stream().anyMatch(k -> k.isCheckbox())) {
                                    totalSelected++;
                                }

                                // Tags use the same merge and count rule as the other sections.
                                List<TagsItem> tagListItems = new ArrayList<>();
                                boolean listsMatchTags = isTwoListsWithSameValuesForTag(responseTagListData.getTags(), localTagListData.getTags());
                                if (!listsMatchTags) {
                                    for (TagsItem tagsItem : responseTagListData.getTags()) {
                                        TagsItem item = localTagListData.getTags().stream()
                                                .filter(res -> res.getId().equals(tagsItem.getId()))
                                                .findAny()
                                                .orElse(null);
                                        if (item != null) {
                                            boolean check = false;
                                            boolean found = false;
                                            for (TagsItem tagsItem4 : localTagListData.getTags()) {
                                                if (tagsItem4.getId().equals(tagsItem.getId())) {
                                                    check = tagsItem4.isCheckbox();
                                                    found = true;
                                                }
                                            }
                                            if (found) {
                                                tagListItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), check));
                                            }
                                        } else {
                                            tagListItems.add(new TagsItem(tagsItem.getName(), tagsItem.getId(), false));
                                        }

                                    }
                                } else {
                                    tagListItems = localTagListData.getTags();
                                }

                                if (tagListItems.stream().anyMatch(k -> k.isCheckbox())) {
                                    totalSelected++;
                                }

                                // An empty time interval from the server clears the saved start
                                // and end times, so a time filter does not outlive the zone's time
                                // option.
                                if (responseTagListData.getTimeInterval().isEmpty()) {
                                    localTagListData.setStartTime("");
                                    localTagListData.setEndTime("");
                                }


                                // The merged entry takes its times from the saved data and its
                                // interval and option lists from the server merge. It replaces the
                                // saved entry at the same index, keyed by the active zone.
                                TagListData finalTagData = new TagListData();
                                finalTagData.setStartTime(localTagListData.getStartTime());
                                finalTagData.setEndTime(localTagListData.getEndTime());
                                finalTagData.setTimeInterval(responseTagListData.getTimeInterval());
                                finalTagData.setVehicleType(vehicleTagItems);
                                finalTagData.setVehicleFuel(fuelTypeItems);
                                finalTagData.setVehicleAccessible(accessibilityItems);
                                finalTagData.setVehicleShareable(shareableItems);
                                finalTagData.setTags(tagListItems);
                                finalTagData.setFacility(facilityItems);
                                filterListData.set(i, new FilterListData(
                                        carParkId,
                                        finalTagData
                                ));
                            } else {
                                filterListData.set(i, new FilterListData(
                                        carParkId,
                                        responseTagListData
                                ));
                            }
                            // The list is saved and the badge redrawn once per matching entry,
                            // inside the loop.
                            session.saveFilterList(filterListData);
                            binding.tagIv.setVisibility(View.VISIBLE);
                            if (totalSelected != 0) {
                                binding.tagCountTv.setVisibility(View.VISIBLE);
                                binding.tagCountTv.setText(String.valueOf(totalSelected));
                            } else {
                                binding.tagCountTv.setVisibility(View.GONE);
                            }
                        }
                    }
                    // When the saved list has no entry for this zone, the server data is appended.
                    // totalSelected is still 0 on this path, so the badge ends up hidden.
                    FilterListData existingFilter = filterListData.stream().filter(res -> res.getCarParkId().equals(carParkId)).findAny().orElse(null);
                    if (existingFilter == null) {
                        FilterListData filterListD = new FilterListData(
                                carParkId,
                                responseTagListData
                        );
                        filterListData.add(filterListD);
                        session.saveFilterList(filterListData);
                        binding.tagIv.setVisibility(View.VISIBLE);

                        if (totalSelected != 0) {
                            binding.tagCountTv.setVisibility(View.VISIBLE);
                            binding.tagCountTv.setText(String.valueOf(totalSelected));
                        } else {
                            binding.tagCountTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no saved list at all, a new list holding just this zone is stored and
                    // the badge is hidden.
                    FilterListData filterListDataNew = new FilterListData(
                            carParkId,
                            responseTagListData
                    );
                    List<FilterListData> filterLists = new ArrayList<>();
                    filterLists.add(filterListDataNew);
                    session.saveFilterList(filterLists);
                    binding.tagIv.setVisibility(View.VISIBLE);
                    binding.tagCountTv.setVisibility(View.GONE);
                }

            } else {
                // A zone without filter options hides the filter icon and the badge, and stores
                // null tag data for the zone, either by appending an entry or by clearing the
                // existing one.
                binding.tagIv.setVisibility(View.GONE);
                binding.tagCountTv.setVisibility(View.GONE);
                FilterListData filterListD = new FilterListData(
                        carParkId,
                        null
                );
                if (filterListData != null) {
                    FilterListData existingFilter = filterListData.stream().filter(res -> res.getCarParkId().equals(carParkId)).findAny().orElse(null);
                    if (existingFilter == null) {
                        filterListData.add(filterListD);
                    } else {
                        for (int i = 0; i < filterListData.size(); i++) {
                            if (filterListData.get(i).getCarParkId().equals(carParkId)) {
                                filterListData.get(i).setTagListData(null);
                            }
                        }
                    }
                } else {
                    filterListData = new ArrayList<>();
                    filterListData.add(filterListD);
                }
                session.saveFilterList(filterListData);
            }
            // Only a non-empty zone credit value replaces the stored one;
            // isZoneCreditScoreNotEmpty later decides whether credits are shown at all.
            if (!TextUtils.isEmpty(gridRecords.getZoneCreditValue())) {
                DashActivity.ZONE_CREDIT_SCORE = gridRecords.getZoneCreditValue();
            }
            // For a team lead, teamMemberPosition moves to the member matching SEARCH_TEAM_ID only
            // when the match is past index 0; a miss (-1) or the user's own row keeps the previous
            // position. Example: members [self, A, B] with SEARCH_TEAM_ID equal to B's GUID give
            // index 2, so B's credit values are copied.
            teamLeadFlag = gridRecords.getTeamLeadFlag();
            if (teamLeadFlag == 1 && !gridRecords.getTeamList().isEmpty()) {
                int index = IntStream.range(0, gridRecords.getTeamList().size()).filter(i -> gridRecords.getTeamList().get(i).getMemberGuid().equals(
                        DashActivity.SEARCH_TEAM_ID)).findFirst().orElse(-1);
                if (index > 0) {
                    teamMemberPosition = index;
                }
                // Each credit value is copied only when it is non-empty, so a blank member field
                // keeps the previous value.
                if (!TextUtils.isEmpty(gridRecords.getTeamList().get(teamMemberPosition).getMemberCredit())) {
                    DashActivity.CREDIT_SCORE = gridRecords.getTeamList().get(teamMemberPosition).getMemberCredit();
                }
                if (!TextUtils.isEmpty(gridRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefill())) {
                    DashActivity.CREDIT_REFILL = gridRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefill();
                }
                if (!TextUtils.isEmpty(gridRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefillCycler())) {
                    DashActivity.CREDIT_REFILL_CYCLE = gridRecords.getTeamList().get(teamMemberPosition).getMemberCreditRefillCycler();
                }
                // The spinner is rebuilt before its position is set, so setSelection applies to
                // the new adapter.
                teamListItemArrayList = new ArrayList<>();
                teamListItemArrayList = gridRecords.getTeamList();
                updateTeamDataSpinner(teamListItemArrayList);
                updateTeamDataSpinnerPosition(teamListItemArrayList);
            } else {
                // An earlier team selection is dropped when the user is not a team lead or the
                // team list is empty, and the credits come from the user's own fields.
                DashActivity.SEARCH_TEAM_ID = "";
                teamListItemArrayList = new ArrayList<>();
                binding.teamSpinnerLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(gridRecords.getCreditBalance())) {
                    DashActivity.CREDIT_SCORE = gridRecords.getCreditBalance();
                }
                if (!TextUtils.isEmpty(gridRecords.getCreditRefill())) {
                    DashActivity.CREDIT_REFILL = gridRecords.getCreditRefill();
                }
                if (!TextUtils.isEmpty(gridRecords.getCreditRefillCycle())) {
                    DashActivity.CREDIT_REFILL_CYCLE = gridRecords.getCreditRefillCycle();
                }
            }


            // Redraws the credit badge after the credit fields changed above.
            updateCreditCostCount();
            // An empty or missing warning resets the message, so the previous zone's warning does
            // not gate the next claim.
            if (!TextUtils.isEmpty(gridRecords.getClaimWarningMessage())) {
                checkBoxMessage = gridRecords.getClaimWarningMessage();
            } else {
                checkBoxMessage = "";
            }

            // The column count arrives as a string and is parsed to give the grid's span count;
            // the layout list fills the grid row by row across that many columns.
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), Integer.parseInt(gridRecords.getColumns()));
            List<LayoutItem> gridMapAdapterList = gridRecords.getLayout();
            binding.gridRv.setLayoutManager(layoutManager);
            // Kept for onClickClaim and goToHourlyTimeGrid, which run later against this zone.
            zoneType = gridRecords.getZoneType();
            if (!TextUtils.isEmpty(gridRecords.getLastDateOfBookingAvailable())) {
                lastDayOfBookingAvailable = gridRecords.getLastDateOfBookingAvailable();
            }
            GridMapAdapterConfig gridMapAdapterConfig = getGridMapAdapterConfig(gridRecords);

            // The listener below sends each cell action from the adapter to a dialog, to another
            // screen, or to the pending-status check.
            gridMapAdapter = new GridMapAdapter(gridMapAdapterList, gridMapAdapterConfig, new GridMapAdapter.OnItemClickListener() {
                @Override
                public void onClickProgress(LayoutItem layoutItem) {
                    // The pending-request alert shows on every progress tap. The status check runs
                    // only when the cell is in the middle of a claim or has a pending request flag
                    // of "1".
                    setPendingRequestAlertDialog(requireActivity());
                    if (layoutItem.isClaimInProgress() || layoutItem.getIsClaimPendingRequestForSpot().equals("1")) {
                        SilentPromptItem silentPromptItem = getSilentPromptItemByValues(layoutItem.getSpotID(), dateString,
                                layoutItem.getBookingStartTime(), layoutItem.getBookingEndTime());
                        getPendingStatus(silentPromptItem);
                    }
                }

                @Override
                public void onClickClaim(int adapterPosition, LayoutItem item) {
                    // The adapter is asked whether any cell is mid-claim, not just the one tapped.
                    if (gridMapAdapter.isSpotClaimInProgress()) {
                        setPendingRequestAlertDialog(requireActivity());
                    } else if (gridRecords.getIsAccessCardNotExist() == 1) {
                        if (item.getHourlySpot() == 1) {
                            if (item.getIsPartiallyBooked() == 1 && item.getShowRelease() == 1) {
                                showHourlyDialog(activity, item);
                            } else {
                                accessCardNotExistDialog(activity);
                            }
                        } else {
                            accessCardNotExistDialog(activity);
                        }
                    } else {
                        if (zoneType.equalsIgnoreCase("1")) {
                            // Members need at least one registered vehicle. Guests need both
                            // allowed vehicles and allowed fuel types. Otherwise the no-booking
                            // error is shown.
                            if ((DashActivity.getIsGuest() == 0 && !ListUtils.isArrayListNullOrEmpty(item.getVehicleItems()))
                                    || (DashActivity.getIsGuest() == 1 && !ListUtils.isArrayListNullOrEmpty(item.getAllowedVehicles()) &&
                                    !ListUtils.isArrayListNullOrEmpty(item.getAllowedFuelTypes()))) {
                                if (item.getHourlySpot() == 1) {
                                    if (item.getIsPartiallyBooked() == 1 && item.getShowRelease() == 1) {
                                        showHourlyDialog(activity, item);
                                    } else {
                                        if (!item.getBookingTimeType().isEmpty()) {
                                            // The booking time type is parsed as an integer, so it
                                            // must be numeric whenever it is non-empty.
                                            int bookingType = Integer.parseInt(item.getBookingTimeType());
                                            if (!item.getBookingTimeSlots().isEmpty() && bookingType > 0) {
                                                showClaimDialog(activity, item);
                                            } else {
                                                // Without a positive booking type or preset slots,
                                                // the spot is booked by the hour in the separate
                                                // hourly grid screen.
                                                goToHourlyTimeGrid(activity, item.getSpotID(), item.getSpotType());
                                            }
                                        }
                                    }
                                } else {
                                    showClaimDialog(activity, item);
                                }
                            } else {
                                setErrorMessage();
                            }
                        } else {
                            if (item.getSpotType().equals("3")) {
                                // Meeting rooms are booked in MeetingActivity with the date, zone,
                                // spot and tag filter; its result can change dateString.
                                Intent intent = new Intent(requireActivity(), MeetingActivity.class);
                                intent.putExtra("dateSelect", dateString);
                                intent.putExtra("zoneId", carParkId);
                                intent.putExtra("spotId", item.getSpotID());
                                intent.putExtra("tags", getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, carParkId));
                                getFromMeetingRoom.launch(intent);

                            } else {
                                if (item.getHourlySpot() == 1) {
                                    if (item.getIsPartiallyBooked() == 1 && item.getShowRelease() == 1) {
                                        showHourlyDialog(activity, item);
                                    } else {
                                        if (!item.getBookingTimeType().isEmpty()) {
                                            int bookingType = Integer.parseInt(item.getBookingTimeType());
                                            if (!item.getBookingTimeSlots().isEmpty() && bookingType > 0) {
                                                showClaimDialog(activity, item);
                                            } else {
                                                goToHourlyTimeGrid(activity, item.getSpotID(), item.getSpotType());
                                            }

                                        }
                                    }
                                } else {
                                    showClaimDialog(activity, item);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onClickRelease(int adapterPosition, LayoutItem item) {
                    // Release goes straight to the release sheet, which also offers check-in and
                    // leaving a queue.
                    showReleaseDialog(item);
                }

                @Override
                public void onShowHourlyGrid(int position, LayoutItem item) {
                    // Opens the hourly grid for the tapped spot without any claim checks.
                    goToHourlyTimeGrid(activity, item.getSpotID(), item.getSpotType());
                }

                @Override
                public void onEmployeeRoleBottom(int position, List<RoleImagesItem> itemList) {
                    // Shows the role images of the tapped cell in their own bottom sheet.
                    showEmployeeRoleBottomSheet(itemList);
                }

                @Override
                public void onMeetingRoomBookedBottom(int position, LayoutItem item) {
                    // Shows who booked a meeting room, labelled with the spot number.
                    showMeetingRoomBookedListBottomSheet(item.getMeetingRoomBookingList(), item.getSpotNumber());
                }
            });
            // A fixed size is allowed because the item count only changes when a whole new adapter
            // is set.
            binding.gridRv.setHasFixedSize(true);
            binding.gridRv.setAdapter(gridMapAdapter);
            // POP_UP_STATE keeps the header menu open across reloads. The zone spinner tag is
            // reset to "" so its listener ignores the programmatic selection of the active zone.
            if (DashActivity.POP_UP_STATE) {
                binding.parkSpinnerLayout.setVisibility(View.VISIBLE);
                if (!teamListItemArrayList.isEmpty()) {
                    binding.teamSpinnerLayout.setVisibility(View.VISIBLE);
                }
                binding.parkSpinner.setTag("");
                for (int i = 0; i < carParkListArrayList.size(); i++) {
                    if (carParkId.equals(carParkListArrayList.get(i).getId())) {
                        // Selects the spinner row whose id matches the active zone, without
                        // animation.
                        binding.parkSpinner.setSelection(i, false);
                    }
                }
            }
        }
    }

    /**
     * Copies the display settings the adapter needs out of the grid records: availability colour,
     * whether staff can view bookings, map font size, and the queue display, joined and position
     * values.
     */
    private GridMapAdapterConfig getGridMapAdapterConfig(GridRecords gridRecords) {
        GridMapAdapterConfig gridMapAdapterConfig = new GridMapAdapterConfig();
        // Set values for GridMapAdapterConfig instance
        gridMapAdapterConfig.setAvailabilityColor(gridRecords.getShowAvailabilityColour());
        gridMapAdapterConfig.setBookingViewByStaff(gridRecords.getBookingsViewableByStaff());
        gridMapAdapterConfig.setSpotNameFontSize(gridRecords.getFontMapSize());
        gridMapAdapterConfig.setDisplayQueue(gridRecords.getDisplayQueue());
        gridMapAdapterConfig.setJoinedQueue(gridRecords.getJoinedQueue());
        gridMapAdapterConfig.setQueuePosition(gridRecords.getQueuePosition());
        return gridMapAdapterConfig;
    }

    /**
     * Lists the bookings of a meeting room spot in a bottom sheet labelled with its spot number.
     */
    private void showMeetingRoomBookedListBottomSheet(List<MeetingRoomBookingListItem> meetingRoomBookingList, String spotNumber) {
        MeetingOrganiserListDialogFragment meetingOrganiserListDialogFragment = new MeetingOrganiserListDialogFragment();
        meetingOrganiserListDialogFragment.newInstance(requireActivity(), meetingRoomBookingList, spotNumber);
        meetingOrganiserListDialogFragment.show(getParentFragmentManager(), "MeetingOrganiserListBottomDialog");
    }

    /**
     * Fetches the zones visible to the selected team member. carParkIndexRetain is passed through:
     * true means the reply switches to the default zone, false means it only reloads the grid.
     */
    private void carParkListCall(boolean carParkIndexRetain) {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(requireActivity()).doListOfZones(DashActivity.SEARCH_TEAM_ID,
                    new RestApiCallback<CarParkListResponse>() {
                        @Override
                        public void onApiResponse(CarParkListResponse carParkListResponse) {
                            // The reply is handled in carListOfResponse, which decides whether the
                            // grid loads.
                            carListOfResponse(carParkListResponse, carParkIndexRetain);
                        }
                    });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }


    /**
     * Stores the zone list and decides what loads next. On a first load, with no zones cached
     * before, the spinner is built and the grid fetched. Otherwise the spinner is refilled; with
     * carParkIndexRetain, the zone flagged default ("1"), or else the first zone, becomes active
     * and notifyCarParkItem picks the screen. Without it the grid just reloads for the current
     * zone.
     */
    private void carListOfResponse(CarParkListResponse carParkListResponse, boolean carParkIndexRetain) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        ResponseCode rCode = new ResponseCode(activity);
        rCode.buildDialog(activity, carParkListResponse.getData().getResponseCode(), carParkListResponse.getData().getErrorMessage(), () -> {
            // 423 and 407 clear the session and restart at MainActivity.
            if (carParkListResponse.getData().getResponseCode() == 423 || carParkListResponse.getData().getResponseCode() == 407) {
                session.removeSession();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        if (carParkListResponse.getData().getResponseCode() == 200) {
            carParkListArrayList = new ArrayList<>();
            carParkListArrayList = carParkListResponse.getData().getRecords();
            // The cached list is read before it is overwritten, because its emptiness tells a
            // first load from a refresh.
            ArrayList<CarParkListItem> localArray = session.getZoneList();
            session.saveZoneList(carParkListArrayList);
            if (ListUtils.isArrayListNullOrEmpty(localArray)) {
                // The spinner is built here on a first load because initView found no cached zones
                // and left carParkAdapter null.
                updateCarParkSpinner();

                nGridWorker();
            } else {
                // On later loads the same adapter is refilled in place instead of being replaced.
                carParkAdapter.clear();
                carParkAdapter.addAll(carParkListArrayList);
                carParkAdapter.notifyDataSetChanged();
                if (!carParkListArrayList.isEmpty()) {

                    // Example: default flags "0", "1", "0" give index 1, so zone 1's id and
                    // position 1 are saved. With no default the index is -1, the first zone's id
                    // is used, and Math.max turns the position into 0.
                    int index = IntStream.range(0, carParkListArrayList.size()).filter(i -> carParkListArrayList.get(i).getDefaultID().equals("1")).findFirst().orElse(-1);
                    String carParkId = "";
                    if (index == -1) {
                        carParkId = carParkListArrayList.get(0).getId();
                    } else {
                        carParkId = carParkListArrayList.get(index).getId();
                    }
                    if (carParkIndexRetain) {
                        index = Math.max(index, 0);
                        // The id is stored as an integer, so zone ids must be numeric strings.
                        session.saveActiveZoneId(Integer.parseInt(carParkId));
                        session.saveActiveZonePosition(index);
                        // notifyCarParkItem chooses between reloading this grid, opening
                        // CanvasFragment and returning to the calendar, based on the new zone's
                        // layout.
                        notifyCarParkItem(index);
                        updateCarParkSpinnerPosition(carParkListArrayList);
                    } else {
                        nGridWorker();
                    }
                }
            }
        }
    }

    /**
     * Offers claim or release for a partly booked hourly spot. The dialog cannot be cancelled by
     * the back key or an outside touch, only by the close icon or one of the two choices.
     */
    private void showHourlyDialog(Activity activity, LayoutItem item) {
        Dialog hourlyClaimReleaseDialog = new Dialog(requireActivity());
        HourlyClaimReleaseDialogBinding hourlyClaimReleaseDialogBinding;
        hourlyClaimReleaseDialogBinding = HourlyClaimReleaseDialogBinding.inflate(getLayoutInflater());
        hourlyClaimReleaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hourlyClaimReleaseDialog.setCancelable(false);
        hourlyClaimReleaseDialog.setCanceledOnTouchOutside(false);
        hourlyClaimReleaseDialog.setContentView(hourlyClaimReleaseDialogBinding.getRoot());
        // The window is widened to full width after setContentView, once the dialog has its
        // window.
        hourlyClaimReleaseDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        hourlyClaimReleaseDialogBinding.closeIcon.setOnClickListener(v -> hourlyClaimReleaseDialog.dismiss());
        hourlyClaimReleaseDialogBinding.claimBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                hourlyClaimReleaseDialog.dismiss();
                // Claim follows the same rule as the grid: a positive booking time type with slots
                // opens the slot dialog, otherwise the hourly grid opens. An empty type only
                // closes the dialog.
                if (!item.getBookingTimeType().isEmpty()) {
                    int bookingType = Integer.parseInt(item.getBookingTimeType());
                    if (!item.getBookingTimeSlots().isEmpty() && bookingType > 0) {
                        showClaimDialog(activity, item);
                    } else {
                        goToHourlyTimeGrid(activity, item.getSpotID(), item.getSpotType());
                    }
                }
            }
        });
        hourlyClaimReleaseDialogBinding.releaseBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                hourlyClaimReleaseDialog.dismiss();
                showReleaseDialog(item);
            }
        });
        hourlyClaimReleaseDialog.show();
    }

    /**
     * Opens the hourly grid for one spot with the date, zone, zone type and spot type; its result
     * can change dateString.
     */
    private void goToHourlyTimeGrid(Activity activity, String spotId, String spotType) {
        Intent intent = new Intent(activity, HourlyTimeGrid.class);
        intent.putExtra("dateSelect", dateString);
        intent.putExtra("zoneId", session.getActiveZoneId());
        intent.putExtra("zoneType", zoneType);
        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
            // A team lead with members passes the viewed member's GUID; everyone else passes "".
            intent.putExtra("searchTeamId", teamListItemArrayList.get(teamMemberPosition).getMemberGuid());
        } else {
            intent.putExtra("searchTeamId", "");
        }
        intent.putExtra("spotId", spotId);
        intent.putExtra("spottype", spotType);
        // Launched through the registered launcher so the returned "dateSelected" reaches
        // dateString.
        getFromHourlyTimeGrid.launch(intent);
    }

    /**
     * Joins the all-day queue for dateString and the active zone; no spot id is sent. The reply
     * resets the queue polling state before joinQueueClaimFetchSetData decides whether to poll.
     */
    private void joinQueueWorker(String vehicleTypeId, String fuelTypeId, String accessibleId, String shareableId, GuestFormConfig guestFormConfig) {
        if (NetworkUtil.isNetworkAvailable()) {
            pl.showLoader();
            String carParkId = session.getActiveZoneId();
            new NetworkRequest(requireActivity()).doClaimSpot(DashActivity.SEARCH_TEAM_ID,
                    vehicleTypeId, fuelTypeId, accessibleId, shareableId, dateString,
                    carParkId, getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, carParkId), DashActivity.getIsGuest(),
                    guestFormConfig.getFirstName(), guestFormConfig.getLastName(), guestFormConfig.getEmailAddress(), guestFormConfig.getNationalId(), guestFormConfig.getCarRegistrationNumber(),
                    new RestApiCallback<ClaimResponse>() {
                        @Override
                        public void onApiResponse(ClaimResponse claimResponse) {
                            // Resets the start and expiry flags, the timer object and the initial
                            // delay before handling the reply. queueCounter is reset on the stop
                            // paths instead.
                            IS_TIMER_START = false;
                            IS_TRUE_COUNTER = false;
                            queueTimer = new Timer();
                            queueBegin = 0;
                            joinQueueClaimFetchSetData(claimResponse, vehicleTypeId, fuelTypeId, accessibleId, shareableId);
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
     * True once a polling schedule has been started and not yet stopped; it keeps a second spotId
     * 0 reply from starting another schedule.
     */
    private Boolean IS_TIMER_START = false;
    /**
     * Set by the timer thread after the third poll; the next spotId 0 reply then stops waiting and
     * reloads the grid.
     */
    private Boolean IS_TRUE_COUNTER = false;
    /**
     * Replaced whenever a new schedule starts, because a Timer that has been cancelled cannot be
     * scheduled again.
     */
    private Timer queueTimer = new Timer();
    /**
     * queueBegin is the delay before the first poll inside the schedule. queueCounter counts the
     * polls sent and is reset to 0 on each stop path.
     */
    private int queueBegin = 0, queueCounter = 0;
    /**
     * 3000 ms serves both as the delay before the schedule starts and as the period between polls.
     */
    private final int queueTimeInterval = 3000;

    /**
     * Handles both the join reply and each poll reply. A spotId above 0 means a spot was given:
     * polling stops and the grid reloads. spotId 0 starts polling once: after 3 s a Timer polls at
     * once and then every 3 s, cancelling itself after the third poll, so polls go out at about 3,
     * 6 and 9 s. spotId -1 stops polling and reloads. Code 1555 stops only after three polls;
     * other error codes stop polling without reloading here.
     */
    private void joinQueueClaimFetchSetData(ClaimResponse claimResponse, String vehicleTypeId, String fuelTypeId, String accessibleId, String shareableId) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        int responseCode = claimResponse.getData().getResponseCode();
        String errorMessage = claimResponse.getData().getErrorMessage();
        ResponseCode rCode = new ResponseCode(activity);
        // Follow-up after the code dialog: 452, 453 and 472 clear the team selection and reload
        // the zones; 423 clears the session; every other code reloads the grid.
        rCode.buildDialog(activity, responseCode, errorMessage, () -> {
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
                nGridWorker();
            }
        });
        if (responseCode == 200) {
            // The credit from the reply is copied only when it is non-empty, and then the badge is
            // redrawn.
            if (!TextUtils.isEmpty(claimResponse.getData().getRecords().getCredit())) {
                DashActivity.CREDIT_SCORE = claimResponse.getData().getRecords().getCredit();
                updateCreditCostCount();
            }
            int spotId = claimResponse.getData().getRecords().getSpotID();
            String queueProcessId;
            if (spotId > 0) {
                if (IS_TIMER_START) {
                    IS_TIMER_START = false;
                    queueTimer.cancel();
                }
                nGridWorker();
            } else if (spotId == 0) {
                // The spotID is 0, call the API to check queue processing status.
                queueProcessId = claimResponse.getData().getRecords().getQueueProcessId();
                if (!IS_TIMER_START) {
                    IS_TIMER_START = true;
                    // The Handler delays the schedule by one interval on the main thread. The
                    // TimerTask body runs on the Timer's own thread, which is why
                    // joinQueueCallEverySecond moves back to the UI thread.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        queueTimer = new Timer();
                        queueTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Arguments follow that method's parameter order, with shareable
                                // before accessible, which differs from
                                // joinQueueClaimFetchSetData's order.
                                joinQueueCallEverySecond(queueProcessId, vehicleTypeId, fuelTypeId, shareableId, accessibleId);
                                queueCounter++;
                                // The counter rises after each poll, and the third run cancels the
                                // timer, so one schedule sends at most three polls.
                                if (queueCounter >= 3) {
                                    IS_TRUE_COUNTER = true;
                                    queueTimer.cancel();
                                }
                            }
                        }, queueBegin, queueTimeInterval);
                    }, queueTimeInterval);
                }

                // Handle counter expiry
                if (IS_TRUE_COUNTER) {
                    // Reached only on a later spotId 0 reply after the third poll has set
                    // IS_TRUE_COUNTER.
                    pl.hideLoader();
                    queueCounter = 0;
                    nGridWorker();
                }
            } else if (spotId == -1) {
                //loader close and reload the grid
                pl.hideLoader();
                IS_TIMER_START = false;
                queueTimer.cancel();
                queueCounter = 0;
                nGridWorker();

            }
        } else if (responseCode == 1555) {
            // A 1555 reply is ignored until three polls have been sent; after that the loader
            // hides and the grid reloads.
            if (queueCounter >= 3) {
                //loader close
                pl.hideLoader();
                IS_TIMER_START = false;
                queueCounter = 0;
                nGridWorker();
            }
        } else if (responseCode == 416 || responseCode == 427 || responseCode == 474) {
            //loader close
            pl.hideLoader();
            // These codes stop polling without reloading here; the code dialog callback set above
            // reloads the grid for them.
            IS_TIMER_START = false;
            queueTimer.cancel();
            queueCounter = 0;
        } else {
            //loader close
            pl.hideLoader();
            IS_TIMER_START = false;
            queueTimer.cancel();
            queueCounter = 0;
        }
    }

    /**
     * Sends one queue status poll for queueProcessId. It is called from the Timer thread, so the
     * request is posted to the UI thread, and its reply goes back into joinQueueClaimFetchSetData
     * with the accessible and shareable ids in that method's order.
     */
    private void joinQueueCallEverySecond(String queueProcessId, String vehicleTypeId, String fuelTypeId, String shareableId, String accessibleId) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        activity.runOnUiThread(() -> new NetworkRequest(activity).doInQueue(DashActivity.SEARCH_TEAM_ID,
                queueProcessId, session.getActiveZoneId(), vehicleTypeId, fuelTypeId, accessibleId,
                shareableId, DashActivity.getIsGuest(), new RestApiCallback<ClaimResponse>() {
                    @Override
                    public void onApiResponse(ClaimResponse claimResponse) {
                        joinQueueClaimFetchSetData(claimResponse, vehicleTypeId, fuelTypeId, accessibleId, shareableId);
                    }

                    @Override
                    public void onApiSessionExpire() {
                        // An expired session stops polling if it is running and resets the
                        // counter.
                        if (IS_TIMER_START) {
                            //session expire then timer stop
                            IS_TIMER_START = false;
                            queueTimer.cancel();
                            queueCounter = 0;
                        }
                    }
                }));
    }

    /**
     * Builds the release sheet for a booked spot: who and what is booked, the refund, an optional
     * check-in or check-out button, the tag link, and the cancel flow that opens a second
     * confirmation sheet.
     */
    private void showReleaseDialog(LayoutItem item) {
        BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        CustomReleaseDialog1Binding customReleaseDialogBinding;
        customReleaseDialogBinding = CustomReleaseDialog1Binding.inflate(getLayoutInflater());
        nActionSheetDialog.setContentView(customReleaseDialogBinding.getRoot());
        customReleaseDialogBinding.dialogShowSpotTags.setPaintFlags(customReleaseDialogBinding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Check-in shows only for non-hourly spots in zones whose check-in type is not "0". Flag
        // "0" or "2" shows CHECK IN in the brand colour, "1" shows CHECK OUT in the negative
        // colour, and any other flag hides it.
        if (item.getHourlySpot() != 1) {
            if (!gridRecords.getCheckInType().equals("0")) {
                switch (gridRecords.getCheckInFlag()) {
                    case "0":
                    case "2":
                        customReleaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.VISIBLE);
                        customReleaseDialogBinding.dialogReleaseCheckIn.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.brandPrimaryColor)));
                        customReleaseDialogBinding.dialogReleaseCheckIn.setText(R.string.checkInCaps);
                        customReleaseDialogBinding.dialogReleaseCheckIn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.brandPrimaryColor));
                        break;
                    case "1":
                        customReleaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.VISIBLE);
                        customReleaseDialogBinding.dialogReleaseCheckIn.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));
                        customReleaseDialogBinding.dialogReleaseCheckIn.setText(R.string.checkOutCaps);
                        customReleaseDialogBinding.dialogReleaseCheckIn.setTextColor(ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor));
                        break;
                    default:
                        customReleaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
                        break;
                }
            } else {
                customReleaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
            }
        } else {
            customReleaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
        }
        // The check-in button is also hidden unless the shown date is today.
        if (!dateString.equals(currentDate())) {
            customReleaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
        }
        // A team lead sees the viewed member's short name, or the guest's name in guest mode.
        // Check-in is hidden for any member other than the user's own entry at position 0.
        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
            if (DashActivity.getIsGuest() == 1) {
                customReleaseDialogBinding.dialogReleasePersonName.setText(item.getGuestName());
            } else {
                customReleaseDialogBinding.dialogReleasePersonName.setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
            }
            if (teamMemberPosition != 0) {
                customReleaseDialogBinding.dialogReleaseCheckIn.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(gridRecords.getShortName())) {
                customReleaseDialogBinding.dialogReleasePersonName.setText(gridRecords.getShortName());
            }
        }

        String bookedSpotNumber = item.getSpotNumber();
        // With a joined queue on an all-day spot, the sheet shows the queue position and the
        // cancel button leaves the queue. Otherwise it names the booked spot, coloured with the
        // negative brand colour.
        if (gridRecords.getJoinedQueue().equals("1") && item.getIsAllDaySpot() == 1) {
            customReleaseDialogBinding.dialogReleaseCancel.setText(R.string.LeaveQueueAllCaps);
            if (gridRecords.getQueuePosition().isEmpty()) {
                customReleaseDialogBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
            } else {
                SpannedString spanned = StringUtils.getStringWithPlaceHolder(requireActivity(),
                        getString(R.string.QueuePosition), gridRecords.getQueuePosition());
                customReleaseDialogBinding.dialogReleaseMessage.setText(spanned);
            }
        } else {
            Object[] arg = {StringUtils.getColoredString(bookedSpotNumber, ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor))};
            SpannedString spanned = SpanFormatter.format(LanguageUtils.getLocale(requireActivity()), getString(R.string.YourBookingForSpace), arg);
            customReleaseDialogBinding.dialogReleaseMessage.setText(spanned);
        }

        customReleaseDialogBinding.dialogReleaseDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));
        // The refund line is appended to whatever text the view already holds: a cost of "2"
        // appends "+ 2" and the credits word, while "0" appends no plus sign.
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
            if (!gridRecords.getIndividualDayCost().equalsIgnoreCase("0"))
                customReleaseDialogBinding.dialogReleaseCredit.append("+ ");
            customReleaseDialogBinding.dialogReleaseCredit.append(gridRecords.getIndividualDayCost());
            customReleaseDialogBinding.dialogReleaseCredit.append(" ");
            customReleaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
        } else {
            customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
        }
        customReleaseDialogBinding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                nActionSheetDialog.dismiss();
            }
        });
        // CHECK IN sends flag "1" and CHECK OUT sends flag "2". With check-in type "1", check-in
        // happens on the QR tab instead of through the API, and only check-out is sent, with level
        // 0. Type "2" sends both directly, passing the zone's check-in level type only on
        // check-in. Any other type only closes the sheet.
        customReleaseDialogBinding.dialogReleaseCheckIn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                nActionSheetDialog.dismiss();
                if (gridRecords.getCheckInType().equals("1")) {
                    if (gridRecords.getCheckInFlag().equals("2") || gridRecords.getCheckInFlag().equals("0")) {
                        navigateToQR();
                        return;
                    } else if (gridRecords.getCheckInFlag().equals("1")) {
                        CallCheckInCheckOutApi(requireActivity(), item.getSpotID(), "1", 0, "2");
                    }
                } else if (gridRecords.getCheckInType().equals("2")) {
                    if (gridRecords.getCheckInFlag().equals("2") || gridRecords.getCheckInFlag().equals("0")) {
                        CallCheckInCheckOutApi(requireActivity(), item.getSpotID(), "2", gridRecords.getCheckInLevelType(), "1");
                    } else if (gridRecords.getCheckInFlag().equals("1")) {
                        CallCheckInCheckOutApi(requireActivity(), item.getSpotID(), "2", 0, "2");

                    }
                }
            }
        });
        // Opens a second sheet to confirm. Its variables shadow the outer sheet and binding, so
        // every dismiss inside refers to the new sheet.
        customReleaseDialogBinding.dialogReleaseCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                nActionSheetDialog.dismiss();
                BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
                CustomReleaseDialogBinding customReleaseDialogBinding;
                customReleaseDialogBinding = CustomReleaseDialogBinding.inflate(getLayoutInflater());
                nActionSheetDialog.setContentView(customReleaseDialogBinding.getRoot());
                if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
                    if (DashActivity.getIsGuest() == 1) {
                        customReleaseDialogBinding.dialogReleasePersonName.setText(item.getGuestName());
                    } else {
                        customReleaseDialogBinding.dialogReleasePersonName.setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
                    }
                } else {
                    if (!TextUtils.isEmpty(gridRecords.getShortName())) {
                        customReleaseDialogBinding.dialogReleasePersonName.setText(gridRecords.getShortName());
                    }
                }
                String bookedSpotNumber = item.getSpotNumber();
                if (gridRecords.getJoinedQueue().equals("1") && item.getIsAllDaySpot() == 1) {
                    customReleaseDialogBinding.dialogReleaseYes.setText(R.string.YesLeaveQueueAllCaps);
                    customReleaseDialogBinding.dialogReleaseNo.setText(R.string.NoKeepMeInQueueAllCaps);
                    if (gridRecords.getQueuePosition().isEmpty()) {
                        customReleaseDialogBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                    } else {
                        SpannedString spanned = StringUtils.getStringWithPlaceHolder(requireActivity(),
                                getString(R.string.QueuePosition), gridRecords.getQueuePosition());
                        customReleaseDialogBinding.dialogReleaseMessage.setText(spanned);
                    }

                } else {
                    SpannedString spanned = StringUtils.getStringWithPlaceHolder(requireActivity(),
                            getString(R.string.CancelBookingForSpace), bookedSpotNumber);
                    customReleaseDialogBinding.dialogReleaseMessage.setText(spanned);
                }

                customReleaseDialogBinding.dialogReleaseDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));
                if (DashActivity.isZoneCreditScoreNotEmpty()) {
                    customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                    if (!gridRecords.getIndividualDayCost().equalsIgnoreCase("0"))
                        customReleaseDialogBinding.dialogReleaseCredit.append("+ ");
                    customReleaseDialogBinding.dialogReleaseCredit.append(gridRecords.getIndividualDayCost());
                    customReleaseDialogBinding.dialogReleaseCredit.append(" ");
                    customReleaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
                } else {
                    customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
                }
                customReleaseDialogBinding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                    }
                });
                customReleaseDialogBinding.dialogReleaseNo.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                    }
                });
                // Yes releases the spot; a joined all-day queue is left by sending spot id "-1"
                // instead of the spot's id.
                customReleaseDialogBinding.dialogReleaseYes.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        nActionSheetDialog.dismiss();
                        if (gridRecords.getJoinedQueue().equals("1") && item.getIsAllDaySpot() == 1) {
                            nGridReleaseWorker("-1", item.getSpotNumber());
                        } else {
                            nGridReleaseWorker(item.getSpotID(), item.getSpotNumber());
                        }
                    }
                });
                nActionSheetDialog.show();
            }
        });
        // The spot tag link is shown only when the spot has tags.
        if (item.getSpotTagList().isEmpty()) {
            customReleaseDialogBinding.dialogShowSpotTags.setVisibility(View.GONE);
        } else {
            customReleaseDialogBinding.dialogShowSpotTags.setVisibility(View.VISIBLE);
        }
        customReleaseDialogBinding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                nShowSpotTagListDialog(requireContext(), item.getSpotTagList());
            }
        });
        nActionSheetDialog.show();

    }

    /**
     * Sends a check-in or check-out for a spot in the active zone. The timestamp uses an English
     * locale, so its digits stay ASCII in any device language. A level type of 4 sets
     * enforcedCheckInLevelOnly to 1; any other value leaves it at 0.
     */
    private void CallCheckInCheckOutApi(Activity activity, String spotId, String checkInType, int checkInLevelType, String checkInFlag) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String time = simpleDateFormat.format(Calendar.getInstance().getTime());
        if (NetworkUtil.isNetworkAvailable()) {
            String carParkId = session.getActiveZoneId();
            int enforcedCheckInLevelOnly = 0;
            if (checkInLevelType == 4) {
                enforcedCheckInLevelOnly = 1;
            }
            // Position is sent as "0.0" for both coordinates, and the reply goes to
            // nCheckInOutFetchSetData.
            new NetworkRequest(activity).doCheckIn(spotId, carParkId, checkInType, checkInFlag,
                    "0.0", "0.0", time, "1", enforcedCheckInLevelOnly, 0, this::nCheckInOutFetchSetData);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * A 200 or 449 reply reloads the grid. After the code dialog, 423 clears the session and every
     * other code reloads the grid.
     */
    private void nCheckInOutFetchSetData(CheckInCheckOutResponse checkInCheckOutResponse) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        ResponseCode code = new ResponseCode(activity);
        code.buildDialog(activity, checkInCheckOutResponse.getData().getResponseCode(), checkInCheckOutResponse.getData().getErrorMessage(), () -> {
            if (checkInCheckOutResponse.getData().getResponseCode() == 423) {
                session.removeSession();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                nGridWorker();
            }
        });

        if (checkInCheckOutResponse.getData().getResponseCode() == 200) {
            nGridWorker();
        } else if (checkInCheckOutResponse.getData().getResponseCode() == 449) {
            code.isShowing();
            nGridWorker();
        }
    }

    /**
     * Builds the claim sheet: person name, booking or queue message, date, credit cost, optional
     * vehicle and time slot pickers, and the warning checkbox. Confirming hands the chosen
     * vehicle, time and guest details to claimMapSpot.
     */
    private void showClaimDialog(Context activity, LayoutItem item) {
        BottomSheetDialog actionBottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        CustomClaimMapDialogBinding actionDialogBinding;
        actionDialogBinding = CustomClaimMapDialogBinding.inflate(getLayoutInflater());
        actionBottomSheetDialog.setContentView(actionDialogBinding.getRoot());
        if (teamLeadFlag == 1 && teamListItemArrayList != null && !teamListItemArrayList.isEmpty()) {
            actionDialogBinding.dialogClaimPersonName.setText(teamListItemArrayList.get(teamMemberPosition).getMemberShortName());
        } else {
            if (!TextUtils.isEmpty(gridRecords.getShortName())) {
                actionDialogBinding.dialogClaimPersonName.setText(gridRecords.getShortName());
            }
        }
        actionDialogBinding.dialogShowSpotTags.setPaintFlags(actionDialogBinding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        String bookedSpotNumber = item.getSpotNumber();
        // When the zone shows a queue and the spot is all-day, the sheet offers JOIN QUEUE and
        // hides the cancel button; nGridClaimWorker uses the same test to choose the queue path.
        if (gridRecords.getDisplayQueue().equals("1") && item.getIsAllDaySpot() == 1) {
            SpannedString spanned = StringUtils.getStringWithPlaceHolder(requireActivity(),
                    getString(R.string.NoSpaceLeft),
                    DateUtils.dateFormatConversionLong(requireActivity(), dateString, TAG));
            actionDialogBinding.dialogClaimMessage.setText(spanned);
            actionDialogBinding.dialogClaimOk.setText(getString(R.string.JoinQueueAllCaps));
            actionDialogBinding.dialogClaimCancel.setVisibility(View.GONE);
        } else {
            Object[] arg = {StringUtils.getColoredString(bookedSpotNumber, ContextCompat.getColor(activity, R.color.brandNegativeColor))};
            SpannedString spanned = SpanFormatter.format(LanguageUtils.getLocale(activity), getString(R.string.book_space), arg);
            actionDialogBinding.dialogClaimMessage.setText(spanned);

        }
        actionDialogBinding.dialogClaimDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));

        // The cost is appended to the view's existing text: "2" appends "- 2" and the credits
        // word, while "0" appends no minus sign.
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            actionDialogBinding.dialogClaimCredit.setVisibility(View.VISIBLE);
            if (!gridRecords.getIndividualDayCost().equalsIgnoreCase("0"))
                actionDialogBinding.dialogClaimCredit.append("- ");
            actionDialogBinding.dialogClaimCredit.append(gridRecords.getIndividualDayCost());
            actionDialogBinding.dialogClaimCredit.append(" ");
            actionDialogBinding.dialogClaimCredit.append(getString(R.string.credits));
        } else {
            actionDialogBinding.dialogClaimCredit.setVisibility(View.GONE);
        }
        // The vehicle card is shown for members in zones of type "1", and it is hidden again below
        // if the spot lists no vehicles.
        if (gridRecords.getZoneType().equalsIgnoreCase("1") && DashActivity.getIsGuest() == 0) {
            actionDialogBinding.proMaterialCard4.setVisibility(View.VISIBLE);
        } else {
            actionDialogBinding.proMaterialCard4.setVisibility(View.GONE);
        }
        // The slots are copied so the picker can read them by index. The first slot is shown and
        // ticked by default, so confirming without opening the picker books the first slot.
        List<String> timeSlots = new ArrayList<>(item.getBookingTimeSlots());
        if (!timeSlots.isEmpty()) {
            actionDialogBinding.proMaterialCard5.setVisibility(View.VISIBLE);
            // The text of this view is what claimMapSpot later reads as the booking range.
            actionDialogBinding.dialogClaimTimeTv.setText(timeSlots.get(0));
            String[] allTimeSlots = timeSlots.toArray(new String[0]);
            // The tick array lives as long as this sheet and is shared by every opening of the
            // picker, so choices persist between openings unless cancelled.
            boolean[] selectedTimeSlots = new boolean[allTimeSlots.length];
            selectedTimeSlots[0] = true; // Set the first option (index 0) as checked by default
            actionDialogBinding.dialogClaimTimeTv.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    final boolean[] previousSelectedTimeSlots = Arrays.copyOf(selectedTimeSlots, selectedTimeSlots.length);
                    // Create a dialog to choose the time slots
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(getString(R.string.please_select_time_slot));
                    builder.setCancelable(false);

                    // Set up the multi-choice list
                    builder.setMultiChoiceItems(allTimeSlots, selectedTimeSlots, (dialog, which, isChecked) -> {
                        // Update the selected option's checked state
                        selectedTimeSlots[which] = isChecked;
                        // When findNonConsecutiveTrueIndex returns anything but -1, every other
                        // tick is cleared in both the array and the list view, leaving only the
                        // slot just tapped.
                        int nonConsecutiveIndex = findNonConsecutiveTrueIndex(selectedTimeSlots);
                        if (nonConsecutiveIndex != -1) {
                            // Restrict selection to only the current clicked item
                            for (int i = 0; i < selectedTimeSlots.length; i++) {
                                if (which != i && selectedTimeSlots[i]) {
                                    // Uncheck all other selections
                                    selectedTimeSlots[i] = false;
                                    ((AlertDialog) dialog).getListView().setItemChecked(i, false);
                                }
                            }
                        }
                    });

                    // Set up OK button
                    builder.setPositiveButton(getString(R.string.OkAllCaps), (dialogInterface, i) -> {

                        // The shown range joins the start of the first ticked slot with the end of
                        // the last. Example: "09:00-10:00" and "10:00-11:00" ticked give
                        // "09:00-11:00". Each slot must contain "-", and with nothing ticked the
                        // text stays unchanged.
                        List<String> selectedTimeSlotsList = new ArrayList<>();
                        for (int j = 0; j < selectedTimeSlots.length; j++) {
                            if (selectedTimeSlots[j]) {
                                selectedTimeSlotsList.add(timeSlots.get(j));
                            }
                        }

                        if (!selectedTimeSlotsList.isEmpty()) {
                            // Get the first and last selected time slots
                            String firstSlot = selectedTimeSlotsList.get(0);
                            String lastSlot = selectedTimeSlotsList.get(selectedTimeSlotsList.size() - 1);
                            // Start time of the first slot and end time of the last slot
                            String firstStartTime = firstSlot.split("-")[0];
                            String lastEndTime = lastSlot.split("-")[1];

                            // Combine them into a single range
                            String combinedTimeSlot = firstStartTime + "-" + lastEndTime;

                            // Set the combined time slot as text to the TextView
                            actionDialogBinding.dialogClaimTimeTv.setText(combinedTimeSlot);
                        }

                    });

                    // Set up Cancel button
                    builder.setNegativeButton(getString(R.string.cancel_button), (dialogInterface, i) -> {
                        // Restore the previous selections
                        System.arraycopy(previousSelectedTimeSlots, 0, selectedTimeSlots, 0, previousSelectedTimeSlots.length);
                        // Cancel copies back the ticks saved when the picker opened, discarding
                        // the changes made in it.
                        dialogInterface.dismiss();
                    });

                    // Show the dialog
                    builder.show();
                }
            });
        }
        // A "select vehicle" placeholder is put at index 0 of the spot's own vehicle list unless
        // an equal item is already there, so the LayoutItem's list itself is changed.
        if (ListUtils.isArrayListNullOrEmpty(item.getVehicleItems())) {
            actionDialogBinding.proMaterialCard4.setVisibility(View.GONE);
        } else {
            if (!item.getVehicleItems().contains(new VehiclePlateItem(getString(R.string.SelectVehicle)))) {
                item.getVehicleItems().add(0, new VehiclePlateItem(getString(R.string.SelectVehicle)));
            }
            ArrayAdapter<VehiclePlateItem> vehiclePlateItemArrayAdapter = getVehiclePlateItemArrayAdapter(item);
            actionDialogBinding.dialogClaimVehicleSpinner.setAdapter(vehiclePlateItemArrayAdapter);
            // The spinner starts on index 1, the first real vehicle, because index 0 holds the
            // placeholder.
            actionDialogBinding.dialogClaimVehicleSpinner.setSelection(1);
            actionDialogBinding.dialogClaimVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

        // With a warning message, confirm stays disabled and dimmed until the checkbox is ticked;
        // unticking disables it again.
        if (!checkBoxMessage.isEmpty()) {
            actionDialogBinding.dialogTempLayout.setVisibility(View.VISIBLE);
            actionDialogBinding.dialogTempText.setText(HtmlCompat.fromHtml(checkBoxMessage, HtmlCompat.FROM_HTML_MODE_COMPACT));
            actionDialogBinding.dialogClaimOk.setEnabled(false);
            actionDialogBinding.dialogClaimOk.setAlpha(0.3f);
        }
        actionDialogBinding.dialogTempCheckBox.setOnCheckedChangeListener((check, isChecked) -> {
            if (isChecked) {
                actionDialogBinding.dialogClaimOk.setEnabled(true);
                actionDialogBinding.dialogClaimOk.setAlpha(1.0f);

            } else {
                actionDialogBinding.dialogClaimOk.setEnabled(false);
                actionDialogBinding.dialogClaimOk.setAlpha(0.3f);
            }
        });


        // Guests in a vehicle zone need allowed vehicles and fuel types and then fill in the guest
        // form, whose result carries the ids and personal details. Members in a vehicle zone must
        // pick a plate other than the placeholder, and its ids and name become the claim data. In
        // other zones every id stays "".
        actionDialogBinding.dialogClaimOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                actionBottomSheetDialog.dismiss();
                // Read fresh from gridRecords; it shadows the field of the same name.
                String zoneType = gridRecords.getZoneType();
                String vehicleTypeId = "";
                String fuelTypeId = "";
                String accessibleId = "";
                String shareableId = "";
                if (DashActivity.getIsGuest() == 1) {
                    if (zoneType.equals("1")) {
                        if (ListUtils.isArrayListNullOrEmpty(item.getAllowedVehicles())
                                || ListUtils.isArrayListNullOrEmpty(item.getAllowedFuelTypes())) {
                            setErrorMessage();
                            return;
                        }
                    }
                    // The form's callback supplies both the vehicle ids and the guest details, and
                    // claimMapSpot runs only when the form returns.
                    CustomGuestFormDialog customGuestFormDialog = new CustomGuestFormDialog(requireActivity(), zoneType,
                            item.getAllowedVehicles(), item.getAllowedFuelTypes(), item.getAllowedAccessibleTypes(), item.getAllowedShareableTypes(),
                            guestFormConfig -> claimMapSpot(actionDialogBinding, item, guestFormConfig.getVehicleTypeId(), guestFormConfig.getFuelId(),
                                    guestFormConfig.getAccessibleId(), guestFormConfig.getShareableId(), guestFormConfig));
                    customGuestFormDialog.show();
                } else {
                    GuestFormConfig guestFormConfig = new GuestFormConfig();
                    if (zoneType.equals("1")) {
                        // Position 0 is the placeholder, so a member who has not chosen a plate
                        // gets a toast and nothing is sent.
                        if ((actionDialogBinding.dialogClaimVehicleSpinner.getSelectedItemPosition() == 0)) {
                            ToastUtil.showShortToast(getString(R.string.select_car));
                            return;
                        } else {
                            VehiclePlateItem vehiclePlateItem = (VehiclePlateItem) actionDialogBinding.dialogClaimVehicleSpinner.getSelectedItem();
                            if (vehiclePlateItem != null) {
                                vehicleTypeId = vehiclePlateItem.getVehicleTypeId();
                                fuelTypeId = vehiclePlateItem.getFuelId();
                                accessibleId = vehiclePlateItem.getAccessibleId();
                                shareableId = vehiclePlateItem.getShareableId();
                                // The plate's name is sent as the car registration number.
                                guestFormConfig.setCarRegistrationNumber(vehiclePlateItem.getName());

                            }
                        }
                    }
                    claimMapSpot(actionDialogBinding, item, vehicleTypeId, fuelTypeId, accessibleId, shareableId, guestFormConfig);
                }
            }
        });
        actionDialogBinding.dialogClaimClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                actionBottomSheetDialog.dismiss();
            }
        });
        actionDialogBinding.dialogClaimCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                actionBottomSheetDialog.dismiss();
            }
        });
        if (item.getSpotTagList().isEmpty()) {
            actionDialogBinding.dialogShowSpotTags.setVisibility(View.GONE);
        } else {
            actionDialogBinding.dialogShowSpotTags.setVisibility(View.VISIBLE);
        }
        actionDialogBinding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                nShowSpotTagListDialog(requireContext(), item.getSpotTagList());
            }
        });
        actionBottomSheetDialog.show();
    }

    /**
     * Builds the drop-down adapter whose placeholder row is drawn bold and dark grey at size 14
     * and cannot be selected.
     */
    @NonNull
    private ArrayAdapter<VehiclePlateItem> getVehiclePlateItemArrayAdapter(LayoutItem item) {
        ArrayAdapter<VehiclePlateItem> vehiclePlateItemAdapter = new ArrayAdapter<VehiclePlateItem>(requireActivity(), R.layout.profile_spinner_item, item.getVehicleItems()) {
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    if (tv != null) {
                        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));
                        tv.setTextSize(14);
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                    }


                }

                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false; // Disable selection of the first item
                }
                return super.isEnabled(position);
            }
        };
        vehiclePlateItemAdapter.setDropDownViewResource(R.layout.profile_spinner_item);
        return vehiclePlateItemAdapter;
    }


    /**
     * Takes the booking range from the time text shown in the sheet and passes it on with the
     * vehicle and guest data.
     */
    private void claimMapSpot(CustomClaimMapDialogBinding actionDialogBinding, LayoutItem item, String vehicleTypeId, String fuelTypeId, String accessibleId, String shareableId, GuestFormConfig guestFormConfig) {
        String bookingStartEndTime = actionDialogBinding.dialogClaimTimeTv.getText().toString();
        nGridClaimWorker(item, vehicleTypeId, fuelTypeId, accessibleId, shareableId, bookingStartEndTime, guestFormConfig);
    }

    /**
     * Splits the shown range "start-end" on "-"; an empty range leaves both times "". The queue
     * path ignores the times. Otherwise the spot cell shows its loading image before the claim
     * request is sent.
     */
    public void nGridClaimWorker(LayoutItem item, String vehicleTypeId, String fuelTypeId, String accessibleId, String shareableId, String bookingStartEndTime, GuestFormConfig guestFormConfig) {
        String carParkId = session.getActiveZoneId();
        String bookingStartTime = "";
        String bookingEndTime = "";
        if (!bookingStartEndTime.isEmpty()) {
            String[] selectedTimes = bookingStartEndTime.trim().split("-");
            bookingStartTime = selectedTimes[0];
            bookingEndTime = selectedTimes[1];
        }
        if (gridRecords.getDisplayQueue().equals("1") && item.getIsAllDaySpot() == 1) {
            joinQueueWorker(vehicleTypeId, fuelTypeId, accessibleId, shareableId, guestFormConfig);
        } else {
            // The cell is marked before the request, so the map shows the claim as in progress
            // while it runs.
            gridMapAdapter.notifySingleItemForGifLoader(item.getSpotID(), bookingStartTime, bookingEndTime);
            doClaimFromMap(item, vehicleTypeId, fuelTypeId, accessibleId, shareableId, guestFormConfig, carParkId, bookingStartTime, bookingEndTime);

        }
    }

    /**
     * Claims the given spot for dateString in the active zone with the tag filter, time range,
     * team member and guest details; the reply goes to nGridClaimFetchSetData.
     */
    private void doClaimFromMap(LayoutItem item, String vehicleTypeId, String fuelTypeId, String accessibleId,
                                String shareableId, GuestFormConfig guestFormConfig, String carParkId, String bookingStartTime, String bookingEndTime) {
        if (NetworkUtil.isNetworkAvailable()) {
            pl.showLoader();
            new NetworkRequest(requireActivity()).doClaimFromMap(dateString, carParkId, DashActivity.SEARCH_TEAM_ID, item.getSpotID(), vehicleTypeId,
                    fuelTypeId, accessibleId, shareableId, getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, carParkId),
                    bookingStartTime, bookingEndTime, DashActivity.getIsGuest(), guestFormConfig.getFirstName(), guestFormConfig.getLastName(),
                    guestFormConfig.getEmailAddress(), guestFormConfig.getNationalId(), guestFormConfig.getCarRegistrationNumber(),
                    new RestApiCallback<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse>() {
                        @Override
                        public void onApiResponse(ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse claimResponse) {
                            nGridClaimFetchSetData(claimResponse, item, bookingStartTime, bookingEndTime);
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
     * Waits five seconds after an accepted claim and then asks for the claim's status; the ticks
     * do nothing. An earlier timer is cancelled first, and nGridWorker or onPause cancel this one,
     * so a reload within those five seconds drops the check.
     */
    private void startTimer(String spotId, String bookingDate, String bookingStartTime, String bookingEndTime) {
        closeCountDownTimer();
        int countMilli = 5000;
        countDownTimer = new CountDownTimer(countMilli, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cleared before the status request so closeCountDownTimer treats the timer as
                // finished.
                isTimerRunning = false;
                SilentPromptItem silentPromptItem = getSilentPromptItemByValues(spotId, bookingDate, bookingStartTime, bookingEndTime);
                getPendingStatus(silentPromptItem);
            }
        }.start();
        // Set after start(), marking the timer as cancellable by closeCountDownTimer.
        isTimerRunning = true;
    }

    /**
     * Builds a prompt with only the spot, date and times set, the keys used to ask for a claim's
     * pending status.
     */
    private SilentPromptItem getSilentPromptItemByValues(String spotId, String bookingDate, String bookingStartTime, String bookingEndTime) {
        return new SilentPromptItem
                .Builder()
                .setSpotID(spotId)
                .setBookingDate(bookingDate)
                .setStartTime(bookingStartTime)
                .setEndTime(bookingEndTime)
                .build();
    }

    /**
     * A 200 reply updates the credit count and starts the five-second timer; the grid is not
     * reloaded here. After the code dialog, 452, 453 and 472 reset the team and reload the zones,
     * 423 clears the session, and other codes reload the grid.
     */
    public void nGridClaimFetchSetData(ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse claimResponse, LayoutItem item, String bookingStartTime, String bookingEndTime) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        ResponseCode rCode = new ResponseCode(requireActivity());
        rCode.buildDialog(activity, claimResponse.getData().getResponseCode(), claimResponse.getData().getErrorMessage(), new ResponseCode.OnPositiveClick() {
            @Override
            public void onClicked() {
                if (claimResponse.getData().getResponseCode() == 452 || claimResponse.getData().getResponseCode() == 453 || claimResponse.getData().getResponseCode() == 472) {
                    DashActivity.SEARCH_TEAM_ID = "";
                    teamMemberPosition = 0;
                    carParkListCall(true);
                } else if (claimResponse.getData().getResponseCode() == 423) {
                    session.removeSession();
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    activity.finish();
                } else {
                    nGridWorker();
                }
            }
        });

        if (claimResponse.getData().getResponseCode() == 200) {
            if (!TextUtils.isEmpty(claimResponse.getData().getRecords().getCredit())) {
                DashActivity.CREDIT_SCORE = claimResponse.getData().getRecords().getCredit();
                updateCreditCostCount();
            }
            startTimer(item.getSpotID(), dateString, bookingStartTime, bookingEndTime);
        }
    }


    /**
     * Asks for the pending status of one spot and time range in the active zone for the viewed
     * member; the reply goes to pendingStatusFetchSetData.
     */
    private void getPendingStatus(SilentPromptItem silentPromptItem) {
        if (NetworkUtil.isNetworkAvailable()) {
            String carParkId = session.getActiveZoneId();
            new NetworkPendingRequest(requireActivity()).getGridPendingStatus(carParkId, silentPromptItem.getSpotID(),
                    silentPromptItem.getBookingDate(), silentPromptItem.getStartTime(),
                    silentPromptItem.getEndTime(), DashActivity.getIsGuest(),
                    DashActivity.SEARCH_TEAM_ID, new RestApiCallback<GridPendingStatusResponse>() {
                        @Override
                        public void onApiResponse(GridPendingStatusResponse gridPendingStatusResponse) {
                            pendingStatusFetchSetData(gridPendingStatusResponse, silentPromptItem);
                        }
                    });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Only 200 updates the grid. For 423 the dialog callback clears the session and restarts at
     * MainActivity.
     */
    private void pendingStatusFetchSetData(GridPendingStatusResponse gridPendingStatusResponse, SilentPromptItem silentPromptItem) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        int responseCode = gridPendingStatusResponse.getData().getResponseCode();
        String errorMessage = gridPendingStatusResponse.getData().getErrorMessage();
        PendingStatusRecords records = gridPendingStatusResponse.getData().getRecords();
        ResponseCode rCode = new ResponseCode(activity);
        rCode.buildDialog(activity, responseCode, errorMessage, new ResponseCode.OnPositiveClick() {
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

        if (responseCode == 200) {
            updateGridAdapterItem(records, silentPromptItem);
        }
    }

    /**
     * Merges the status into gridRecords, refreshes the credits, and for a prompt without an error
     * walks the returned cells. Each cell whose claim succeeded is redrawn, after a red "no space"
     * toast when its booking status is "0", or after the post-booking screen opens when the status
     * is "1" and post-booking is 1.
     */
    private void updateGridAdapterItem(PendingStatusRecords records, SilentPromptItem silentPromptItem) {
        // GridMapper changes gridRecords in place, so the dialogs opened afterwards see the merged
        // values.
        GridMapper.mapToGridRecords(gridRecords, records);
        if (!TextUtils.isEmpty(gridRecords.getCreditBalance())) {
            DashActivity.CREDIT_SCORE = gridRecords.getCreditBalance();
        }
        if (!TextUtils.isEmpty(gridRecords.getCreditRefill())) {
            DashActivity.CREDIT_REFILL = gridRecords.getCreditRefill();
        }
        if (!TextUtils.isEmpty(gridRecords.getCreditRefillCycle())) {
            DashActivity.CREDIT_REFILL_CYCLE = gridRecords.getCreditRefillCycle();
        }
        updateCreditCostCount();
        // A prompt that carries an error updates only the records and credits; its cells are left
        // as they are.
        if (silentPromptItem.getErrorCode().isEmpty() && silentPromptItem.getErrorMessage().isEmpty()) {
            if (!ListUtils.isArrayListNullOrEmpty(records.getLayout())) {
                for (PendingStatusLayoutItem pendingLayoutItem : records.getLayout()) {
                    if (pendingLayoutItem.getIsClaimSuccessful().equals("1")) {
                        if (pendingLayoutItem.getBookingStatus().equals("0")) {
                            ToastUtil.showRedBgToast(getString(R.string.booking_request_completed_map_no_space));
                        } else {
                            if (pendingLayoutItem.getBookingStatus().equals("1") && pendingLayoutItem.getIsPostBooking() == 1) {
                                showPostBookingQuestion(silentPromptItem);
                            }
                        }
                        gridMapAdapter.notifyAllItem(pendingLayoutItem);
                    }
                }
            }
        }

    }

    /**
     * Opens the post-booking questions only when the prompt has a reminder id and a claim id other
     * than "0". The spot and claim ids must be numeric.
     */
    private void showPostBookingQuestion(SilentPromptItem silentPromptItem) {
        if (silentPromptItem.getReminderUniqueID().isEmpty() || silentPromptItem.getClaimID().isEmpty()
                || silentPromptItem.getClaimID().equals("0")) {
            return;
        }
        int spotId = Integer.parseInt(silentPromptItem.getSpotID());
        int claimId = Integer.parseInt(silentPromptItem.getClaimID());
        Intent intent = new Intent(mActivity, PostBookingActivity.class);
        String bookingType = "2";
        // Booking type "1" is used when both times are empty, which is a whole-day booking; any
        // time range gives "2".
        if (silentPromptItem.getStartTime().isEmpty() && silentPromptItem.getEndTime().isEmpty()) {
            bookingType = "1";
        }
        PostBookingConfig postBookingConfig = new PostBookingConfig(DashActivity.SEARCH_TEAM_ID,
                0, 0, claimId, spotId, 0, "", silentPromptItem.getStartTime(),
                silentPromptItem.getEndTime(), silentPromptItem.getBookingDate(), bookingType, DashActivity.getIsGuest());
        intent.putExtra("postBookingData", postBookingConfig);
        intent.putExtra("carParkId", session.getActiveZoneId());
        intent.putExtra("uniqueCode", silentPromptItem.getReminderUniqueID());
        startActivity(intent);
    }


    /**
     * Releases a spot for dateString in the active zone for the viewed member; a spotId of "-1"
     * leaves the queue instead.
     */
    public void nGridReleaseWorker(String spotId, String spotNumber) {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(requireActivity()).doReleaseSpot(dateString,
                    DashActivity.SEARCH_TEAM_ID, spotId, session.getActiveZoneId(),
                    DashActivity.getIsGuest(), result -> nGridReleaseFetchSetData(result, spotNumber));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * On 200 the date is rewritten from yyyy-MM-dd to day, full month name and year for the
     * success message, and its OK reloads the grid. After the code dialog, 452, 453 and 472 reset
     * the team, 423 clears the session, and 416 reloads.
     */
    private void nGridReleaseFetchSetData(ReleaseResponse releaseResponse, String spotNumber) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        ResponseCode code = new ResponseCode(activity);
        code.buildDialog(activity, releaseResponse.getData().getResponseCode(), releaseResponse.getData().getErrorMessage(), () -> {
            if (releaseResponse.getData().getResponseCode() == 452 || releaseResponse.getData().getResponseCode() == 453 || releaseResponse.getData().getResponseCode() == 472) {
                DashActivity.SEARCH_TEAM_ID = "";
                teamMemberPosition = 0;
                carParkListCall(true);
            } else if (releaseResponse.getData().getResponseCode() == 423) {
                session.removeSession();
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
                activity.finish();
            } else if (releaseResponse.getData().getResponseCode() == 416) {
                // reload the grid
                nGridWorker();
            }
        });

        if (releaseResponse.getData().getResponseCode() == 200) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            Date date = null;
            try {
                // A parse failure is logged, and the message is then built without a formatted
                // date.
                date = simpleDateFormat.parse(dateString);
            } catch (ParseException e) {
                Logger.e(TAG, e.getMessage());
            }
            SimpleDateFormat edtF = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault());
            String sDate = null;
            if (date != null) {
                sDate = edtF.format(date);
            }
            CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
            alertDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
            alertDialog.setAlertTitle(getString(R.string.successmsg));
            alertDialog.setAlertDesciption(getString(R.string.release) + " " + spotNumber + " " + getString(R.string.on_text) + " " + sDate);
            alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
            alertDialog.setOnActionListener(new CustomAlertDialog.DialogActionListener() {
                @Override
                public void onAction(View view) {
                    if (view.getId() == R.id.buttonYes) {
                        alertDialog.dismiss();
                        nGridWorker();
                    }
                }
            });
            alertDialog.create();
            alertDialog.show();
        }
    }

    /**
     * Shows the "no booking available" error used when the vehicle requirements of a zone are not
     * met.
     */
    private void setErrorMessage() {
        CustomAlertDialog alertDialog = new CustomAlertDialog(requireActivity());
        alertDialog.setAlertIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_error));
        alertDialog.setAlertTitle(getString(R.string.errormsg));
        alertDialog.setAlertDesciption(getString(R.string.no_booking_available));
        alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
        alertDialog.setOnActionListener(view -> {
            if (view.getId() == R.id.buttonYes) {
                alertDialog.dismiss();
            }
        });
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * The credit icon shows when the zone has a credit value; the count shows only when
     * CREDIT_SCORE is non-empty as well.
     */
    private void updateCreditCostCount() {
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            binding.creditIv.setVisibility(View.VISIBLE);
            if (!DashActivity.CREDIT_SCORE.isEmpty()) {
                binding.creditCountTv.setVisibility(View.VISIBLE);
                binding.creditCountTv.setText(DashActivity.CREDIT_SCORE);
            } else {
                binding.creditCountTv.setVisibility(View.GONE);
            }
        } else {
            binding.creditIv.setVisibility(View.GONE);
            binding.creditCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the zone spinner from the cached list. A touch sets the tag "CarSpinnerClicked", and
     * only selections made while that tag is set change the active zone, so programmatic
     * setSelection calls made after resetting the tag to "" do not navigate.
     */
    private void updateCarParkSpinner() {
        carParkListArrayList = session.getZoneList();
        if (carParkListArrayList == null || carParkListArrayList.isEmpty()) {
            return;
        }
        carParkAdapter = new ArrayAdapter<>(requireActivity(), R.layout.cal_spinner_item, carParkListArrayList);
        carParkAdapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
        binding.parkSpinner.setAdapter(carParkAdapter);
        binding.parkSpinner.setOnTouchListener((v, event) -> {
            binding.parkSpinner.setTag("CarSpinnerClicked");
            return false;
        });
        binding.parkSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The tag stays "CarSpinnerClicked" after a touch until some code resets it to
                    // "".
                    if (binding.parkSpinner.getTag() != null && binding.parkSpinner.getTag().equals("CarSpinnerClicked")) {
                        CarParkListItem carParkListItem = (CarParkListItem) parent.getItemAtPosition(position);
                        // The zone id must be numeric; a parse failure is caught and logged before
                        // the active zone is saved.
                        int carParkId = Integer.parseInt(carParkListItem.getId());
                        session.saveActiveZoneId(carParkId);
                        session.saveActiveZonePosition(position);
                        // If the carParkListArrayList is empty, call nGridWorker(), otherwise call notifyCarParkItem()
                        if (carParkListArrayList.isEmpty()) {
                            nGridWorker();
                        } else {
                            notifyCarParkItem(position);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        updateCarParkSpinnerPosition(carParkListArrayList);
    }

    /**
     * Switches screens for the zone at position: a zone without a layout returns to the calendar,
     * layout type "2" reloads this grid, layout type "3" replaces this fragment with
     * CanvasFragment, and other types do nothing. The role toggle flag in DashActivity is cleared
     * first in every case.
     */
    private void notifyCarParkItem(int position) {
        DashActivity.EMPLOYEE_ROLE_TOGGLE_ACTIVE = false;
        if (carParkListArrayList.get(position).getZoneLayoutExist() == 0) {
            clearBackStackAndNavigateToCalendar();
        } else if (carParkListArrayList.get(position).getZoneLayoutType().equalsIgnoreCase("2")) {
            GridMapAdapter.isEmpRoleToggleChecked = false;
            binding.empRoleToggleCb.setChecked(false);
            nGridWorker();
        } else if (carParkListArrayList.get(position).getZoneLayoutType().equalsIgnoreCase("3")) {
            Bundle data = new Bundle();
            data.putString("dateSelect", dateString);
            // The navigation flag is forwarded only when it is "1", so CanvasFragment can also
            // return to the calendar tab.
            if (employeeRoleNavigation.equals("1")) {
                data.putString("employeeRoleNavigation", "1");
            }
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            CanvasFragment fragment = new CanvasFragment();
            fragment.setArguments(data);
            transaction.replace(R.id.container_fl, fragment, CanvasFragment.class.getName());
            // Added to the back stack, so clearBackStackAndNavigateToCalendar later pops it as
            // well.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Fills the team spinner; a touch sets the "TeamSpinnerClicked" tag. Every selection updates
     * teamMemberPosition, but only touch-driven ones change SEARCH_TEAM_ID: position 0 clears it,
     * and any other position stores that member's GUID and credits. The zones then reload,
     * switching to the default zone.
     */
    private void updateTeamDataSpinner(List<TeamListItem> localTeamListArray) {
        if (mActivity == null || !isAdded()) {
            return;
        }
        binding.teamSpinner.setTag("");
        ArrayAdapter<TeamListItem> teamAdapter = new ArrayAdapter<TeamListItem>(requireActivity(), R.layout.cal_team_spinner_item, localTeamListArray);
        teamAdapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
        binding.teamSpinner.setAdapter(teamAdapter);
        binding.teamSpinner.setOnTouchListener((v, event) -> {
            binding.teamSpinner.setTag("TeamSpinnerClicked");
            return false;
        });
        binding.teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set even for programmatic selections, so updateTeamDataSpinnerPosition's
                // setSelection also moves it.
                teamMemberPosition = position;
                if (binding.teamSpinner.getTag() != null && binding.teamSpinner.getTag() == "TeamSpinnerClicked") {
                    if (position == 0) {
                        DashActivity.SEARCH_TEAM_ID = "";
                    } else {
                        DashActivity.SEARCH_TEAM_ID = localTeamListArray.get(position).getMemberGuid();
                        DashActivity.CREDIT_SCORE = localTeamListArray.get(position).getMemberCredit();
                        DashActivity.CREDIT_REFILL = localTeamListArray.get(position).getMemberCreditRefill();
                        DashActivity.CREDIT_REFILL_CYCLE = localTeamListArray.get(position).getMemberCreditRefillCycler();
                        updateCreditCostCount();
                    }
                    // Reloading the zones, not just the grid, because the visible zones depend on
                    // the selected member.
                    carParkListCall(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * With no member selected, position 0 is chosen. Otherwise the spinner moves to the member's
     * index only if it is above 0, so a missing member keeps the previous position.
     */
    private void updateTeamDataSpinnerPosition(List<TeamListItem> teamListArray) {
        if (mActivity == null || !isAdded()) {
            return;
        }

        // Case when the team member is not selected.
        if (DashActivity.SEARCH_TEAM_ID.isEmpty()) {
            // Reset to the first position.
            teamMemberPosition = 0;
            // Selected without animation.
            binding.teamSpinner.setSelection(teamMemberPosition, false);
            return;
        }

        // Find the index of the selected team member.
        int selectedTeamMemberIndex = IntStream.range(0, teamListArray.size())
                .filter(i -> teamListArray.get(i).getMemberGuid().equals(DashActivity.SEARCH_TEAM_ID))
                .findFirst()
                .orElse(-1);

        // Update the spinner selection if the selected team member is found.
        if (selectedTeamMemberIndex > 0) {
            teamMemberPosition = selectedTeamMemberIndex;
            binding.teamSpinner.setSelection(teamMemberPosition, false);
        }
    }


    /**
     * Selects the saved active zone position if it lies within the list; a saved position past the
     * end leaves the selection unchanged. The selection is made without animation.
     */
    private void updateCarParkSpinnerPosition(ArrayList<CarParkListItem> carParkListArrayList) {
        for (int i = 0; i < carParkListArrayList.size(); i++) {
            if (i == session.getActiveZonePosition()) {
                if (session.getActiveZonePosition() != 0) {
                    int carParkPosition = session.getActiveZonePosition();
                    binding.parkSpinner.setSelection(carParkPosition, false);

                } else {
                    binding.parkSpinner.setSelection(0, false);
                }
            }
        }
    }

    /**
     * Pops every back stack entry, selects the calendar tab when the screen was reached through
     * role navigation, and sets shouldSkipOnResume on the GridFragment registered under this class
     * name so that its next resume does not reload.
     */
    private void clearBackStackAndNavigateToCalendar() {
        FragmentManager fragmentManager = getParentFragmentManager();
        // popBackStack queues the pop rather than running it at once, so the lookup below still
        // finds fragments that are about to be removed.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (employeeRoleNavigation.equals("1")) {
            BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bottom_navigation);
            bottomNavigationView.setSelectedItemId(R.id.calendar_nav);
        }
        GridFragment gridFragment = (GridFragment) fragmentManager.findFragmentByTag(GridFragment.class.getName());
        // The private field is reachable because the found fragment is of this same class.
        if (gridFragment != null)
            gridFragment.shouldSkipOnResume = true;
    }

    /**
     * Switches the bottom navigation to the QR tab, where check-in of type "1" takes place.
     */
    private void navigateToQR() {
        mActivity = ((DashActivity) getActivity());
        if (mActivity != null) {
            BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bottom_navigation);
            bottomNavigationView.setSelectedItemId(R.id.qr_nav);
        }
    }

    private void showEmployeeRoleBottomSheet(List<RoleImagesItem> roleImageList) {
        EmployeeRoleBottomDialogFragment employeeRoleBottomDialogFragment = new EmployeeRoleBottomDialogFragment();
        employeeRoleBottomDialogFragment.newInstance(requireActivity(), roleImageList);
        employeeRoleBottomDialogFragment.show(getParentFragmentManager(), "EmployeeRoleBottomDialog");
    }

    @Override
    public void onClick(View v) {
        // The header menu toggles the zone spinner and POP_UP_STATE. For a team lead the team
        // spinner is then toggled and the zone spinner forced to match it. Example: with both
        // hidden, the first block shows the zone spinner and the team block shows both; with both
        // shown, both end up hidden.
        if (v.getId() == R.id.menu_image_btn) {
            if (binding.parkSpinnerLayout.getVisibility() == View.GONE) {
                DashActivity.POP_UP_STATE = true;
                binding.parkSpinnerLayout.setVisibility(View.VISIBLE);
                binding.parkSpinner.setTag("");
                String carParkId = session.getActiveZoneId();
                for (int i = 0; i < carParkListArrayList.size(); i++) {
                    if (carParkId.equals(carParkListArrayList.get(i).getId())) {
                        binding.parkSpinner.setSelection(i, false);
                    }
                }
            } else {
                DashActivity.POP_UP_STATE = false;
                binding.parkSpinnerLayout.setVisibility(View.GONE);
            }
            if (teamLeadFlag == 1) {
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


        } else if (v.getId() == R.id.date_fl) {
            // The picker opens on gridCalendar and is re-initialised at dateString when one is
            // set, with the month minus one because Calendar months start at 0.
            DatePickerDialog dialog = DatePickerDialog.newInstance(this, gridCalendar.get(Calendar.YEAR),
                    gridCalendar.get(Calendar.MONTH), gridCalendar.get(Calendar.DAY_OF_MONTH));
            dialog.setFirstDayOfWeek(Calendar.MONDAY);
            dialog.setOkText(getString(R.string.OkAllCaps));
            dialog.setCancelText(getString(R.string.cancel_button));
            // Days before the moment initView ran cannot be chosen.
            dialog.setMinDate(gridCalendar);
            if (!dateString.isEmpty()) {
                String[] date = dateString.split("-");
                dialog.initialize(GridFragment.this, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
            }
            // The last bookable date sets the maximum, again converting its one-based month to
            // Calendar's zero-based month.
            if (!lastDayOfBookingAvailable.isEmpty()) {
                String[] date = lastDayOfBookingAvailable.split("-");
                int year = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]);
                int selectDate = Integer.parseInt(date[2]);
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month - 1, selectDate);
                dialog.setMaxDate(calendar);
            }
            if (!holidayArrayList.isEmpty()) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", LanguageUtils.getLocale(requireActivity()));
                Date date = null;
                for (int i = 0; i < holidayArrayList.size(); i++) {
                    try {
                        date = simpleDateFormat.parse(holidayArrayList.get(i));
                    } catch (ParseException e) {
                        Logger.e(TAG, e.getMessage());
                    }
                    Calendar holidayCalendar = DateUtils.dateToCalendar(date);
                    System.out.println(holidayCalendar.getTime());
                    List<Calendar> disabledDays = new ArrayList<>();
                    disabledDays.add(holidayCalendar);
                    Calendar[] disabled = disabledDays.toArray(new Calendar[0]);
                    dialog.setDisabledDays(disabled);
                }
            }
            dialog.setVersion(DatePickerDialog.Version.VERSION_2);
            // The picker reports the chosen day back to onDateSet on this fragment.
            dialog.show(getParentFragmentManager(), "DateDialog");
        } else if (v.getId() == R.id.back_image_btn) {
            // Back returns to the calendar through the same path as a zone without a layout.
            clearBackStackAndNavigateToCalendar();
        } else if (v.getId() == R.id.refresh_iv) {
            // Refresh reloads the zone list without switching zones, which then reloads the grid.
            carParkListCall(false);
        }
    }

    /**
     * Builds dateString with zero padding; for example, monthOfYear 2 and dayOfMonth 7 give "03"
     * and "07". The fragment must still be attached before the date is applied and the grid
     * reloaded.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String changeYear = String.valueOf(year);
        String changeMonth = String.valueOf(monthOfYear + 1);
        String changeDay = String.valueOf(dayOfMonth);
        if ((monthOfYear + 1) < 10) {
            changeMonth = "0" + changeMonth;
        }
        if (dayOfMonth < 10) {
            changeDay = "0" + changeDay;
        }
        DashActivity mActivity = (DashActivity) getActivity();
        if (mActivity == null || !isAdded()) {
            return;
        }
        // Assigned only after the attach check, so a late callback leaves the date unchanged.
        dateString = changeYear + "-" + changeMonth + "-" + changeDay;
        String date = DateUtils.dateFormatConversionLongWithYear(mActivity, dateString, TAG);
        binding.dateTv.setText(date);
        nGridWorker();
    }

    /**
     * Stores the sheet's tag data under the active zone and redraws the badge, counting vehicle
     * types, tags, and facilities when more than one is enabled. It then reloads the grid and
     * closes the sheet dialog if it is still showing.
     */
    @Override
    public void onApplyFilterClick(FilterListData filterListData, Dialog dialog) {
        String zoneID = session.getActiveZoneId();
        List<FilterListData> localListData = session.getFilterList();
        if (localListData != null) {
            int count = 0;
            for (int i = 0; i < localListData.size(); i++) {
                if (localListData.get(i).getCarParkId().equals(zoneID)) {
                    localListData.get(i).setTagListData(filterListData.getTagListData());

                    // start count of total selected
                    if (localListData.get(i).getTagListData().getVehicleType().stream()
                            .anyMatch(k -> k.isCheckbox())) {
                        count++;
                    }
                    if (localListData.get(i).getTagListData().getTags().stream()
                            .anyMatch(k -> k.isCheckbox())) {
                        count++;
                    }
                    int facilityEnableCount = (int) localListData.get(i).getTagListData().getFacility().stream()
                            .filter(res -> res.getEnable() == 1).count();
                    // The same facility rule as in nGridFetchSetData: only a zone with more than
                    // one enabled facility counts a ticked facility.
                    if (facilityEnableCount > 1 && localListData.get(i).getTagListData().getFacility().stream()
                            .anyMatch(res -> res.isCheckbox())) {
                        count++;
                    }
                    // end count of total selected

                }
            }
            if (count != 0) {
                binding.tagCountTv.setVisibility(View.VISIBLE);
                binding.tagCountTv.setText(String.valueOf(count));
            } else {
                binding.tagCountTv.setVisibility(View.GONE);
            }
            // Saved before the reload so nGridWorker reads the new filter sections through
            // getFilterSectionIds.
            session.saveFilterList(localListData);
        }
        nGridWorker();
        // The dialog passed in is dismissed only while the sheet reports itself as showing.
        if (actionBottomDialogFragment.isDialogShowing()) {
            dialog.dismiss();
        }
    }

}
