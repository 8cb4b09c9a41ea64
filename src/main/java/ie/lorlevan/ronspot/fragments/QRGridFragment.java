/*
 * Shows one zone's grid of spots for a chosen day and lets the user claim a spot, join or leave a
 * queue, or release a booking from it. Tag filters are kept per zone in the session. Each fetch in
 * nGridWorker sends the zone's saved filter selections, and nGridFetchSetData merges the server's
 * filter options into that stored selection, updates the filter badge and credit values, and
 * builds a QRGridMapAdapter whose click callbacks open claim, release, meeting-room or role
 * sheets. Claims and queue joins go through nGridClaimWorker or joinQueueWorker. When the server
 * answers with spot ID 0, a Timer polls the queue every queueTimeInterval milliseconds, and both
 * flows share the IS_TIMER_START, IS_TRUE_COUNTER, queueCounter and queueTimer fields. Most
 * successful actions end by calling nGridWorker again, so the grid shows the new state.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.activities.PostBookingActivity;
import ie.lorlevan.ronspot.adapters.QRGridMapAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.RestApiCallback;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.config.inviteguest.GuestFormConfig;
import ie.lorlevan.ronspot.config.map.GridMapAdapterConfig;
import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;
import ie.lorlevan.ronspot.constant.ActionBottomDialogFragment;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.EmployeeRoleBottomDialogFragment;
import ie.lorlevan.ronspot.constant.ItemOffsetDecoration;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.MeetingOrganiserListDialogFragment;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.custom.SpanFormatter;
import ie.lorlevan.ronspot.databinding.CustomClaimMapDialogBinding;
import ie.lorlevan.ronspot.databinding.CustomReleaseDialog1Binding;
import ie.lorlevan.ronspot.databinding.CustomReleaseDialogBinding;
import ie.lorlevan.ronspot.databinding.FragmentQRGridBinding;
import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.MeetingRoomBookingListItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;
import ie.lorlevan.ronspot.model.carparkmodel.FacilityItem;
import ie.lorlevan.ronspot.model.carparkmodel.TagListData;
import ie.lorlevan.ronspot.model.carparkmodel.TagsItem;
import ie.lorlevan.ronspot.model.checkinoutresponse.CheckInCheckOutResponse;
import ie.lorlevan.ronspot.model.claimmodel.ClaimResponse;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;
import ie.lorlevan.ronspot.model.gridmodel.GridRecords;
import ie.lorlevan.ronspot.model.gridmodel.GridResponse;
import ie.lorlevan.ronspot.model.gridmodel.LayoutItem;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers as the filter listener of ActionBottomDialogFragment, so onApplyFilterClick receives
 * the selection the user applies. It is also the click listener for the back and refresh buttons
 * wired in initView.
 */
public class QRGridFragment extends Fragment implements ActionBottomDialogFragment.FilterListener, View.OnClickListener {
    private FragmentQRGridBinding binding;
    private QRGridMapAdapter gridMapAdapter;
    /**
     * Set in initView by casting the host activity. onResume and nGridQueueWorker do no work while
     * it is null.
     */
    private DashActivity mActivity;
    //Common Loader
    private ProgressLoader pl;
    // Session var
    private Session session;
    /**
     * The day sent with every grid, claim, queue and release request. It comes from the
     * "dateSelect" argument and is replaced by a MeetingActivity result. handleReleaseSpotResponse
     * parses it with the pattern yyyy-MM-dd.
     */
    private String dateString = "";
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. A RESULT_OK result with data replaces dateString with
     * "dateSelected". Returning from the activity resumes this fragment, so onResume then fetches
     * the grid for the returned day.
     */
    private final ActivityResultLauncher<Intent> getFromMeetingRoom = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    if (data != null) {
                        dateString = data.getStringExtra("dateSelected");
                    }
                }
            });

    /**
     * Claim warning from the last successful grid fetch. When it is non-empty, showClaimDialog
     * shows it as HTML and keeps the OK button disabled until the checkbox is ticked.
     */
    private String checkBoxMessage = "";
    /**
     * Refreshed from each grid response. A value of "1" is handled as a car zone, which needs a
     * vehicle, and any other value as a desk zone.
     */
    private String zoneType = "0";
    /**
     * Keys this zone's entry in the stored filter list and is sent with every request. It is
     * compared with equals against FilterListData.getCarParkId.
     */
    private String zoneId = "";
    private String zoneName = "";
    /**
     * Holds the cells of the last fetch and is the same list object passed to the adapter. The
     * claim dialog indexes it by adapter position, and changes made to it, such as the vehicle
     * placeholder or the "-2" spot ID, show up in the adapter's data.
     */
    private List<LayoutItem> layoutItemArrayList = new ArrayList<>();
    /**
     * Kept so that onApplyFilterClick can ask whether the sheet it opened is still showing.
     */
    private ActionBottomDialogFragment actionBottomDialogFragment;

    //Queue Timer
    private Boolean IS_TIMER_START = false;
    /**
     * Set by the timer task after its third tick. The next spot-ID-0 response then hides the
     * loader, resets the counter and fetches the grid again.
     */
    private Boolean IS_TRUE_COUNTER = false;
    /**
     * A java.util.Timer cannot be scheduled again after cancel, because schedule would throw
     * IllegalStateException. For this reason a new Timer is created right before each schedule and
     * in each fresh claim or join response.
     */
    private Timer queueTimer = new Timer();
    /**
     * Initial delay in milliseconds passed to Timer.schedule. It is only ever 0 here, so the first
     * poll runs as soon as the posted runnable schedules the task.
     */
    private int queueBegin = 0;
    /**
     * Counts the ticks of the polling task. It is reset to 0 when polling ends for a success, a -1
     * spot, an error code or the three-tick limit.
     */
    private int queueCounter = 0;
    /**
     * Used both as the Handler delay before scheduling and as the Timer period. After the first
     * spot-ID-0 response, polls therefore run at about 3 s, 6 s and 9 s.
     */
    private final int queueTimeInterval = 3000;
    private final String TAG = QRGridFragment.class.getSimpleName();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned root to the container.
        binding = FragmentQRGridBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads and wires views through binding, so it has to run after onCreateView has
        // set binding.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mActivity is set in onViewCreated, which runs before the first onResume. Every resume
        // reapplies the locale and fetches the grid again, including a return from MeetingActivity
        // or a call from the check-in dialog callback.
        if (mActivity != null) {
            LocaleManager.onAttach(requireActivity());
            nGridWorker();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides a loader that is still showing, so it does not stay on screen once the fragment is
        // destroyed.
        if (pl != null) {
            // Hide progress loader
            if (pl.isProgressLoading()) {
                pl.hideLoader();
            }
        }
    }

    private void initView() {
        // This cast needs a DashActivity host. Any other activity would throw ClassCastException
        // here.
        mActivity = (DashActivity) getActivity();
        session = RonspotApplication.getApplicationInstance().getSession();
        if (mActivity != null) {
            LocaleManager.onAttach(mActivity);
            // get Progress loader instance
            pl = new ProgressLoader(mActivity);
        }

        binding.qrgridBackMenu.setOnClickListener(this);
        binding.qrgridRefresh.setOnClickListener(this);
        // The credit dialog opens only when DashActivity.CREDIT_SCORE holds text. An empty score
        // makes the tap do nothing.
        binding.qrgridCreditLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                if (!TextUtils.isEmpty(DashActivity.CREDIT_SCORE)) {
                    DashActivity.nShowCreditCountDialog(requireActivity());
                }
            }
        });
        binding.qrgridTag.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                showFilterSheetDialog();
            }
        });
        // The flag is static on QRGridMapAdapter, so every adapter instance shares it.
        // notifyDataSetChanged makes the visible cells bind again and read the new value.
        binding.empRoleToggleCb.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            QRGridMapAdapter.isEmpRoleToggleChecked = isChecked;
            if (gridMapAdapter != null) {
                gridMapAdapter.notifyDataSetChanged();
            }
        });

        DashActivity.nLoadCompanyLogo(requireActivity(), binding.qrgridCompanyLogo);

        initDataDigger();
    }

    /*++++++++++++++++ Initialize all data and components ++++++++++++++++*/
    private void initDataDigger() {

        // Reads the fragment arguments "dateSelect", "zoneId" and "zoneName". Without arguments
        // the fields keep their empty-string defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dateString = bundle.getString("dateSelect");
            zoneId = bundle.getString("zoneId");
            zoneName = bundle.getString("zoneName");
        }

        // The header date is formatted once here from the argument date. It is not updated when a
        // meeting room result later changes dateString.
        binding.qrgridDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));
        binding.qrgridZonename.setText(zoneName);

        binding.deskRecyclerView.addItemDecoration(new ItemOffsetDecoration(0, 0, 0, 0, 2));

        binding.zoomLayoutIDDesk.setMinZoom(1, 0);
        binding.zoomLayoutIDDesk.setOverPinchable(false);

        // Shows the credit count held in DashActivity's static state before the first fetch
        // returns.
        nUpdateCreditCountText();
    }

    /**
     * Opens the filter sheet only when the stored filter list already has an entry for zoneId.
     * That entry is created by nGridFetchSetData after a fetch, so until then tapping the tag icon
     * does nothing.
     */
    private void showFilterSheetDialog() {
        actionBottomDialogFragment = new ActionBottomDialogFragment();
        List<FilterListData> filterListData = session.getFilterList();
        if (filterListData != null) {
            // findAny on a sequential stream returns the first entry whose car park ID equals
            // zoneId.
            FilterListData zoneFilter = filterListData.stream().
                    filter(x -> x.getCarParkId().equals(zoneId))
                    .findAny().orElse(null);
            if (zoneFilter != null) {
                // List is found
                actionBottomDialogFragment.newInstance(this, requireActivity(), zoneFilter);
                actionBottomDialogFragment.show(getParentFragmentManager(), "ActionBottomDialog");
            }
        }
    }

    /**
     * Fetches the grid for dateString and zoneId. It reads eight filter sections from the stored
     * list through DashActivity.getFilterSectionIds and passes the response to nGridFetchSetData.
     * The loader is hidden in onHideOfLoader. When offline, only a toast is shown and the grid
     * stays as it was.
     */
    private void nGridWorker() {
        if (NetworkUtil.isNetworkAvailable()) {
            // Show progress loader
            if (!pl.isProgressLoading())
                pl.showLoader();
            // Call the API
            String tags = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, zoneId);
            String startTimeList = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.START_TIME, zoneId);
            String endTimeList = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.END_TIME, zoneId);
            String facilityList = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FACILITY, zoneId);
            String vehicleType = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.VEHICLE, zoneId);
            String vehicleFuel = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FUEL, zoneId);
            String vehicleAccessible = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.ACCESSIBLE, zoneId);
            String vehicleShareable = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.SHAREABLE, zoneId);
            new NetworkRequest(requireActivity()).getGridMap(dateString,
                    zoneId, "", tags, startTimeList, endTimeList, facilityList, vehicleType, vehicleFuel, vehicleAccessible, vehicleShareable, 0, new RestApiCallback<GridResponse>() {
                        @Override
                        public void onApiResponse(GridResponse gridResponse) {
                            nGridFetchSetData(gridResponse);
                        }

                        @Override
                        public void onHideOfLoader() {
                            // Hide progress loader
                            pl.hideLoader();
                        }
                    });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Applies a grid response. It returns without doing anything when the fragment is no longer
     * attached, because a late callback would otherwise touch views and an activity that have
     * gone.
     */
    private void nGridFetchSetData(GridResponse gridResponse) {
        Activity activity = getActivity();
        if(activity != null && isAdded()) {
            int responseCode = gridResponse.getData().getResponseCode();
            String errorMessage = gridResponse.getData().getErrorMessage();
            GridRecords gridRecords = gridResponse.getData().getRecords();

            ResponseCode responseCode1 = new ResponseCode(activity);
            // The code and message go to ResponseCode. Its callback pops the whole back stack for
            // 416, and for 423 or 407 it clears the session, opens MainActivity and finishes this
            // activity.
            responseCode1.buildDialog(activity, responseCode, errorMessage, () -> {
                if (responseCode == 416) {
                    // Pop the Fragment
                    getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (responseCode == 423 || responseCode == 407) {
                    session.removeSession();
                    Intent loginIntent = new Intent(activity, MainActivity.class);
                    startActivity(loginIntent);
                    activity.finish();
                }
            });

            // Everything below runs only for a 200 response. Other codes leave the grid, the
            // filters and the adapter as they were.
            if (responseCode == 200) {
                // When the server hides the role toggle, the static flag and the checkbox are also
                // reset, so cells do not stay in role mode from an earlier fetch.
                if (gridRecords.getIsDisplayEmployeeRoleToggle() == 1) {
                    binding.empRoleToggleCb.setVisibility(View.VISIBLE);
                } else {
                    QRGridMapAdapter.isEmpRoleToggleChecked = false;
                    binding.empRoleToggleCb.setChecked(false);
                    binding.empRoleToggleCb.setVisibility(View.GONE);
                }

                List<FilterListData> filterListData = session.getFilterList();

                // The server sent filter options for this zone, so they are merged into the stored
                // selection below.
                if (DashActivity.isTagListDataNotEmpty(gridRecords.getTagListData())) {
                    TagListData allZoneTagListData = gridRecords.getTagListData();
                    if (filterListData != null) {
                        // Counts the filter sections with at least one ticked item, across six
                        // sections. The result is shown on the tag badge.
                        int isSectionFilterApplied = 0;
                        for (int i = 0; i < filterListData.size(); i++) {
                            // Only the entry for the current zone is merged. Other zones' entries
                            // pass through unchanged and are saved back with the list.
                            if (filterListData.get(i).getCarParkId().equals(zoneId)) {
                                // Current Zone Found in the List
                                // Check and filter to display
                                // COMPARE TO THE SYNC LIST PRESENT

                                TagListData listResult = filterListData.get(i).getTagListData();
                                // Runs when the stored entry has a selection from an earlier
                                // visit. If the entry's tag data is null, the entry is replaced
                                // with the server data exactly as received.
                                if (listResult != null) {

                                    List<FacilityItem> facilityItemList = new ArrayList<>();
                                    // When the server and stored facility lists differ, the list
                                    // is rebuilt from the server items. A tick is kept only for
                                    // IDs also present in the stored list, and new IDs start
                                    // unticked. Example: server [1,2,3] and stored [2 ticked, 4]
                                    // give [1 unticked, 2 ticked, 3 unticked], and ID 4 is
                                    // dropped.
                                    if (!DashActivity.isTwoListsWithSameValuesForFacility(allZoneTagListData.getFacility(), listResult.getFacility())) {
                                        for (FacilityItem item : allZoneTagListData.getFacility()) {
                                            // Checking for facility list
                                            if (listResult.getFacility() != null) {
                                                boolean result = listResult.getFacility().stream().anyMatch(x -> x.getId().equals(item.getId()));
                                                if (result) {
                                                    // Previous List contain this ID
                                                    boolean isChecked = false;
                                                    boolean isIDAvailable = false;
                                                    for (FacilityItem item1 : listResult.getFacility()) {
                                                        if (item1.getId().equals(item.getId())) {
                                                            isChecked = item1.isCheckbox();
                                                            isIDAvailable = true;
                                                        }
                                                    }
                                                    if (isIDAvailable) {
                                                        // Add in the list with the checkbox
                                                        facilityItemList.add(new FacilityItem(item.getEnable(), item.getName(), item.getId(), isChecked));
                                                    }
                                                } else {
                                                    facilityItemList.add(new FacilityItem(item.getEnable(), item.getName(), item.getId(), false));
                                                }
                                            } else {
                                                facilityItemList.add(new FacilityItem(item.getEnable(), item.getName(), item.getId(), false));
                                            }
                                        }
                                    } else {
                                        // The lists match, so the stored facility list is reused
                                        // with its ticks as they are.
                                        facilityItemList = listResult.getFacility();
                                    }
                                    // Check if the facility filter is applied
                                    int count = (int) facilityItemList.stream().filter(item -> item.getEnable() == 1).count();
                                    if (count > 1 && facilityItemList.stream().anyMatch(FacilityItem::isCheckbox)) {
                                        isSectionFilterApplied++;
                                    }


                                    // Checking for Vehicle Type list
                                    List<TagsItem> vehicleTypeItemList = new ArrayList<>();
                                    // Vehicle types use the same merge as facilities. Server items
                                    // define the list, and stored ticks carry over by ID.
                                    if (!isTwoListsWithSameValuesForTag(allZoneTagListData.getVehicleType(), listResult.getVehicleType())) {
                                        for (TagsItem item : allZoneTagListData.getVehicleType()) {
                                            if (listResult.getVehicleType() != null) {
                                                boolean result = listResult.getVehicleType().stream().anyMatch(x -> x.getId().equals(item.getId()));
                                                if (result) {
                                                    // Previous List contain this ID
                                                    boolean isChecked = false;
                                                    boolean isIDAvailable = false;
                                                    for (TagsItem item1 : listResult.getVehicleType()) {
                                                        if (item1.getId().equals(item.getId())) {
                                                            isChecked = item1.isCheckbox();
                                                            isIDAvailable = true;
                                                        }
                                                    }
                                                    if (isIDAvailable) {
                                                        // Add in the list with the checkbox
                                                        vehicleTypeItemList.add(new TagsItem(item.getName(), item.getId(), isChecked));
                                                    }
                                                } else {
                                                    vehicleTypeItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                                }
                                            } else {
                                                vehicleTypeItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                            }
                                        }
                                    } else {
                                        vehicleTypeItemList = listResult.getVehicleType();
                                    }
                                    // Check if the vehicle filter is applied
                                    if (vehicleTypeItemList.stream().anyMatch(TagsItem::isCheckbox)) {
                                        isSectionFilterApplied++;
                                    }


                                    List<TagsItem> vehicleFuelItemList = new ArrayList<>();
                                    // Fuel types use the same merge by ID.
                                    if (!isTwoListsWithSameValuesForTag(allZoneTagListData.getVehicleFuel(), listResult.getVehicleFuel())) {
                                        for (TagsItem item : allZoneTagListData.getVehicleFuel()) {
                                            if (listResult.getVehicleFuel() != null) {
                                                boolean result = listResult.getVehicleFuel().stream().anyMatch(x -> x.getId().equals(item.getId()));
                                                if (result) {
                                                    // Previous List contain this ID
                                                    boolean isChecked = false;
                                                    boolean isIDAvailable = false;
                                                    for (TagsItem item1 : listResult.getVehicleFuel()) {
                                                        if (item1.getId().equals(item.getId())) {
                                                            isChecked = item1.isCheckbox();
                                                            isIDAvailable = true;
                                                        }
                                                    }
                                                    if (isIDAvailable) {
                                                        // Add in the list with the checkbox
                                                        vehicleFuelItemList.add(new TagsItem(item.getName(), item.getId(), isChecked));
                                                    }
                                                } else {
                                                    vehicleFuelItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                                }
                                            } else {
                                                vehicleFuelItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                            }
                                        }
                                    } else {
                                        vehicleFuelItemList = listResult.getVehicleFuel();
                                    }
                                    // Check if the fuel filter is applied
                                    if (vehicleFuelItemList.stream().anyMatch(TagsItem::isCheckbox)) {
                                        isSectionFilterApplied++;
                                    }

                                    List<TagsItem> vehicleAccessibleItemList = new ArrayList<>();
                                    // Accessibility options use the same merge by ID.
                                    if (!isTwoListsWithSameValuesForTag(allZoneTagListData.getVehicleAccessible(), listResult.getVehicleAccessible())) {
                                        for (TagsItem item : allZoneTagListData.getVehicleAccessible()) {
                                            if (listResult.getVehicleAccessible() != null) {
                                                boolean result = listResult.getVehicleAccessible().stream().anyMatch(x -> x.getId().equals(item.getId()));
                                                if (result) {
                                                    // Previous List contain this ID
                                                    boolean isChecked = false;
                                                    boolean isIDAvailable = false;
                                                    for (TagsItem item1 : listResult.getVehicleAccessible()) {
                                                        if (item1.getId().equals(item.getId())) {
                                                            isChecked = item1.isCheckbox();
                                                            isIDAvailable = true;
                                                        }
                                                    }
                                                    if (isIDAvailable) {
                                                        // Add in the list with the checkbox
                                                        vehicleAccessibleItemList.add(new TagsItem(item.getName(), item.getId(), isChecked));
                                                    }
                                                } else {
                                                    vehicleAccessibleItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                                }
                                            } else {
                                                vehicleAccessibleItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                            }
                                        }
                                    } else {
                                        vehicleAccessibleItemList = listResult.getVehicleAccessible();
                                    }
                                    // Check if the accessible filter is applied
                                    if (vehicleAccessibleItemList.stream().anyMatch(TagsItem::isCheckbox)) {
                                        isSectionFilterApplied++;
                                    }


                                    List<TagsItem> vehicleShareableItemList = new ArrayList<>();
                                    // Shareable options use the same merge by ID.
                                    if (!isTwoListsWithSameValuesForTag(allZoneTagListData.getVehicleShareable(), listResult.getVehicleShareable())) {
                                        for (TagsItem item : allZoneTagListData.getVehicleShareable()) {
                                            if (listResult.getVehicleShareable() != null) {
                                                boolean result = listResult.getVehicleShareable().stream().anyMatch(x -> x.getId().equals(item.getId()));
                                                if (result) {
                                                    // Previous List contain this ID
                                                    boolean isChecked = false;
                                                    boolean isIDAvailable = false;
                                                    for (TagsItem item1 : listResult.getVehicleShareable()) {
                                                        if (item1.getId().equals(item.getId())) {
                                                            isChecked = item1.isCheckbox();
                                                            isIDAvailable = true;
                                                        }
                                                    }
                                                    if (isIDAvailable) {
                                                        // Add in the list with the checkbox
                                                        vehicleShareableItemList.add(new TagsItem(item.getName(), item.getId(), isChecked));
                                                    }
                                                } else {
                                                    vehicleShareableItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                                }
                                            } else {
                                                vehicleShareableItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                            }
                                        }
                                    } else {
                                        vehicleShareableItemList = listResult.getVehicleShareable();
                                    }
                                    // Check if the shareable filter is applied
                                    if (vehicleShareableItemList.stream().anyMatch(TagsItem::isCheckbox)) {
                                        isSectionFilterApplied++;
                                    }


                                    List<TagsItem> tagsItemList = new ArrayList<>();
                                    // Keyword tags use the same merge by ID. This is the sixth and
                                    // last section counted.
                                    if (!isTwoListsWithSameValuesForTag(allZoneTagListData.getTags(), listResult.getTags())) {
                                        for (TagsItem item : allZoneTagListData.getTags()) {
                                            if (listResult.getTags() != null) {
                                                boolean result = listResult.getTags().stream().anyMatch(x -> x.getId().equals(item.getId()));
                                                if (result) {
                                                    // Previous List contain this ID
                                                    boolean isChecked = false;
                                                    boolean isIDAvailable = false;
                                                    for (TagsItem item1 : listResult.getTags()) {
                                                        if (item1.getId().equals(item.getId())) {
                                                            isChecked = item1.isCheckbox();
                                                            isIDAvailable = true;
                                                        }
                                                    }
                                                    if (isIDAvailable) {
                                                        // Add in the list with the checkbox
                                                        tagsItemList.add(new TagsItem(item.getName(), item.getId(), isChecked));
                                                    }
                                                } else {
                                                    tagsItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                                }
                                            } else {
                                                tagsItemList.add(new TagsItem(item.getName(), item.getId(), false));
                                            }
                                        }
                                    } else {
                                        tagsItemList = listResult.getTags();
                                    }
                                    // Check if the keyword filter is applied
                                    if (tagsItemList.stream().anyMatch(TagsItem::isCheckbox)) {
                                        isSectionFilterApplied++;
                                    }

                                    // Update the Time list in case of Empty
                                    if (allZoneTagListData.getTimeInterval().isEmpty()) {
                                        listResult.setStartTime("");
                                        listResult.setEndTime("");
                                    }

                                    // finally assign the old model with the checkbox list to final model
                                    TagListData finalModel = new TagListData();
                                    finalModel.setStartTime(listResult.getStartTime()); //old
                                    finalModel.setEndTime(listResult.getEndTime());     //old
                                    finalModel.setTimeInterval(allZoneTagListData.getTimeInterval());   //new
                                    finalModel.setVehicleType(vehicleTypeItemList);
                                    finalModel.setVehicleFuel(vehicleFuelItemList);
                                    finalModel.setVehicleAccessible(vehicleAccessibleItemList);
                                    finalModel.setVehicleShareable(vehicleShareableItemList);
                                    finalModel.setTags(tagsItemList);
                                    finalModel.setFacility(facilityItemList);
                                    // Update the data to initial Store list
                                    filterListData.set(i, new FilterListData(zoneId, finalModel));

                                } else {
                                    // Set new with checkbox false
                                    filterListData.set(i, new FilterListData(zoneId, allZoneTagListData));
                                }
                                // Store in local preference
                                session.saveFilterList(filterListData);

                                // Set the filter icon
                                binding.qrgridTag.setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the badge's layout space while hiding it. The
                                // count shows only when at least one section is filtered, so it
                                // can range from 1 to 6.
                                if (isSectionFilterApplied != 0) {
                                    binding.qrgridTagCount.setVisibility(View.VISIBLE);
                                    binding.qrgridTagCount.setText(String.valueOf(isSectionFilterApplied));
                                } else {
                                    binding.qrgridTagCount.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                        // New Zone List added
                        FilterListData list = filterListData.stream().
                                filter(x -> x.getCarParkId().equals(zoneId))
                                .findAny().orElse(null);
                        // The zone had no stored entry, so it is appended with the server data as
                        // received and saved. isSectionFilterApplied is still 0 here because the
                        // loop found no match, so the badge stays hidden.
                        if (list == null) {
                            // Item is not found , so add to the process
                            filterListData.add(new FilterListData(zoneId, allZoneTagListData));
                            // Store in local preference
                            session.saveFilterList(filterListData);

                            // Set the filter icon
                            binding.qrgridTag.setVisibility(View.VISIBLE);
                            if (isSectionFilterApplied != 0) {
                                binding.qrgridTagCount.setVisibility(View.VISIBLE);
                                binding.qrgridTagCount.setText(String.valueOf(isSectionFilterApplied));
                            } else {
                                binding.qrgridTagCount.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        // Add to list
                        FilterListData filterListData1 = new FilterListData(zoneId, allZoneTagListData);
                        // No stored list exists yet. A new list holding only this zone is saved,
                        // which overwrites any previous stored value.
                        List<FilterListData> listData = new ArrayList<>();
                        listData.add(filterListData1);
                        // Store in local preference
                        session.saveFilterList(listData);

                        // Set the filter icon
                        binding.qrgridTag.setVisibility(View.VISIBLE);
                        binding.qrgridTagCount.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // The server sent no filter options, so the icon and the badge are hidden and
                    // the zone is stored with null tag data. A stored entry for the zone has its
                    // old selection cleared.
                    binding.qrgridTag.setVisibility(View.INVISIBLE);
                    binding.qrgridTagCount.setVisibility(View.INVISIBLE);

                    // Insert Empty Tag date to updated local list
                    FilterListData filterListData1 = new FilterListData(zoneId, null);
                    if (filterListData != null) {
                        FilterListData list = filterListData.stream().
                                filter(x -> x.getCarParkId().equals(zoneId))
                                .findAny().orElse(null);
                        if (list == null) {
                            // Item is not found , so add to the process
                            filterListData.add(filterListData1);
                        } else {
                            // List is found , so removed the old selection
                            for (int i = 0; i < filterListData.size(); i++) {
                                if (filterListData.get(i).getCarParkId().equals(zoneId)) {
                                    // Current Zone Found in the List
                                    filterListData.get(i).setTagListData(null);
                                }
                            }
                        }
                    } else {
                        // Nothing was stored before, so a list is started with this zone's empty
                        // entry.
                        filterListData = new ArrayList<>();
                        filterListData.add(filterListData1);
                    }
                    // Store in local preference
                    session.saveFilterList(filterListData);
                }

                // The refill values go into DashActivity statics only when non-empty. An empty
                // field keeps whatever an earlier response set.
                if (!TextUtils.isEmpty(gridRecords.getCreditRefill()))
                    DashActivity.CREDIT_REFILL = gridRecords.getCreditRefill();
                if (!TextUtils.isEmpty(gridRecords.getCreditRefillCycle()))
                    DashActivity.CREDIT_REFILL_CYCLE = gridRecords.getCreditRefillCycle();

                // An empty or missing warning resets checkBoxMessage, so a warning from an earlier
                // fetch does not carry over into the claim dialog.
                if (!TextUtils.isEmpty(gridRecords.getClaimWarningMessage()))
                    checkBoxMessage = gridRecords.getClaimWarningMessage();
                else
                    checkBoxMessage = "";

                // The column count arrives as a string and is parsed here. A value that is not a
                // decimal integer makes parseInt throw NumberFormatException.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), Integer.parseInt(gridRecords.getColumns()));
                // The adapter below gets this same list object, so positions from the adapter
                // index it directly.
                layoutItemArrayList = gridRecords.getLayout();

                binding.deskRecyclerView.setLayoutManager(gridLayoutManager);
                zoneType = gridRecords.getZoneType();

                GridMapAdapterConfig mapAdapterConfig = getGridMapAdapterConfig(gridRecords);

                // A new adapter is built for each fetch. Its callbacks capture this response's
                // gridRecords and gridResponse, so the dialogs they open show values from the
                // fetch that built the adapter.
                gridMapAdapter = new QRGridMapAdapter(layoutItemArrayList, mapAdapterConfig, new QRGridMapAdapter.OnItemClickListener() {
                    @Override
                    public void onClickClaim(int position, LayoutItem model) {

                        // Section to check if the card does't exist
                        if (gridRecords.getIsAccessCardNotExist() == 1) {
                            DashActivity.accessCardNotExistDialog(requireActivity());
                            return;
                        }

                        // A car zone needs a non-null, non-empty vehicle list on the cell.
                        // Otherwise the no-booking error dialog is shown instead of the claim
                        // sheet.
                        if (zoneType.equalsIgnoreCase("1")) {
                            // It's car zone
                            if (layoutItemArrayList.get(position).getVehicleItems() != null) {
                                if (!layoutItemArrayList.get(position).getVehicleItems().isEmpty())
                                    showClaimDialog(position, activity, gridResponse, model);
                                else
                                    setErrorMessage();
                            } else {
                                setErrorMessage();
                            }
                        } else {
                            // It's desk zone
                            if (layoutItemArrayList.get(position).getSpotType().equals("3")) {
                                // Meeting room booking
                                Intent intent = new Intent(requireActivity(), MeetingActivity.class);
                                intent.putExtra("dateSelect", dateString);
                                intent.putExtra("zoneId", zoneId);
                                intent.putExtra("spotId", layoutItemArrayList.get(position).getSpotID());
                                intent.putExtra("tags", "");
                                // A desk cell with spot type "3" opens MeetingActivity with the
                                // day, zone and spot. Going through getFromMeetingRoom lets a
                                // returned "dateSelected" replace dateString before onResume
                                // fetches again. Any other desk cell opens the claim sheet.
                                getFromMeetingRoom.launch(intent);

                            } else
                                showClaimDialog(position, activity, gridResponse, model);
                        }
                    }

                    @Override
                    public void onClickRelease(int position, LayoutItem model) {
                        // The first sheet summarises the booking or the queue place. Its cancel
                        // button opens a second sheet where the release or the queue leave is
                        // confirmed.
                        BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
                        final CustomReleaseDialog1Binding binding = CustomReleaseDialog1Binding.inflate(getLayoutInflater());
                        nActionSheetDialog.setContentView(binding.getRoot());

                        binding.dialogShowSpotTags.setPaintFlags(binding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                        if (!TextUtils.isEmpty(gridRecords.getShortName()))
                            binding.dialogReleasePersonName.setText(gridRecords.getShortName());

                        String spotNumber = gridRecords.getLayout().get(position).getSpotNumber();

                        // Queue state applies when the server reports the user as joined ("1") on
                        // an all-day spot. The button then reads Leave Queue, and the message
                        // shows the queue position when the server sent one.
                        if (gridRecords.getJoinedQueue().equals("1") && model.getIsAllDaySpot() == 1) {
                            binding.dialogReleaseCancel.setText(R.string.LeaveQueueAllCaps);
                            if (gridRecords.getQueuePosition().isEmpty()) {
                                binding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                            } else {
                                SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(),
                                        getString(R.string.QueuePosition), gridRecords.getQueuePosition());
                                binding.dialogReleaseMessage.setText(message);
                            }
                        } else {
                            SpannedString message = SpanFormatter.format(LanguageUtils.getLocale(requireActivity()), getString(R.string.YourBookingForSpace), StringUtils.getColoredString(spotNumber, ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));
                            binding.dialogReleaseMessage.setText(message);
                        }

                        binding.dialogReleaseDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));

                        // Display the credit according the situation
                        if (DashActivity.isZoneCreditScoreNotEmpty()) {
                            binding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                            if (!gridRecords.getIndividualDayCost().equalsIgnoreCase("0"))
                                binding.dialogReleaseCredit.append("+ ");
                            binding.dialogReleaseCredit.append(gridRecords.getIndividualDayCost());
                            binding.dialogReleaseCredit.append(" ");
                            binding.dialogReleaseCredit.append(getString(R.string.credits));
                        } else {
                            binding.dialogReleaseCredit.setVisibility(View.GONE);
                        }


                        binding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View view) {
                                nActionSheetDialog.dismiss();
                            }
                        });

                        binding.dialogReleaseCancel.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View view) {
                                nActionSheetDialog.dismiss();
                                // The confirmation sheet repeats the spot, date and credit
                                // details. In queue state it relabels its buttons to leave the
                                // queue or stay in it.
                                BottomSheetDialog nActionSheetDialog2 = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
                                final CustomReleaseDialogBinding binding2 = CustomReleaseDialogBinding.inflate(getLayoutInflater());
                                nActionSheetDialog2.setContentView(binding2.getRoot());

                                if (!TextUtils.isEmpty(gridRecords.getShortName()))
                                    binding2.dialogReleasePersonName.setText(gridRecords.getShortName());

                                String spotNumber = gridRecords.getLayout().get(position).getSpotNumber();

                                if (gridRecords.getJoinedQueue().equals("1") && model.getIsAllDaySpot() == 1) {
                                    binding2.dialogReleaseYes.setText(R.string.YesLeaveQueueAllCaps);
                                    binding2.dialogReleaseNo.setText(R.string.NoKeepMeInQueueAllCaps);
                                    if (gridRecords.getQueuePosition().isEmpty()) {
                                        binding2.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                                    } else {
                                        SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(),
                                                getString(R.string.QueuePosition), gridRecords.getQueuePosition());
                                        binding2.dialogReleaseMessage.setText(message);
                                    }
                                } else {
                                    SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.CancelBookingForSpace), spotNumber);
                                    binding2.dialogReleaseMessage.setText(message);
                                }

                                binding2.dialogReleaseDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));

                                // Display the credit according the situation
                                if (DashActivity.isZoneCreditScoreNotEmpty()) {
                                    binding2.dialogReleaseCredit.setVisibility(View.VISIBLE);
                                    if (!gridRecords.getIndividualDayCost().equalsIgnoreCase("0"))
                                        binding2.dialogReleaseCredit.append("+ ");
                                    binding2.dialogReleaseCredit.append(gridRecords.getIndividualDayCost());
                                    binding2.dialogReleaseCredit.append(" ");
                                    binding2.dialogReleaseCredit.append(getString(R.string.credits));
                                } else {
                                    binding2.dialogReleaseCredit.setVisibility(View.GONE);
                                }

                                binding2.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View view) {
                                        nActionSheetDialog2.dismiss();
                                    }
                                });

                                binding2.dialogReleaseNo.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View view) {
                                        nActionSheetDialog2.dismiss();
                                    }
                                });

                                // Leaving the queue sends the spot ID "-1". A normal release sends
                                // the cell's own spot ID. The spot number is passed on for the
                                // success message in both cases.
                                binding2.dialogReleaseYes.setOnClickListener(new SingleClickListener() {
                                    @Override
                                    public void performClick(View view) {
                                        nActionSheetDialog2.dismiss();
                                        // Call Delete API
                                        if (gridRecords.getJoinedQueue().equals("1") && model.getIsAllDaySpot() == 1) {
                                            // Calling it for leaving queue
                                            nGridReleaseWorker("-1", model.getSpotNumber());
                                        } else {
                                            // Calling to active for release
                                            nGridReleaseWorker(model.getSpotID(), model.getSpotNumber());
                                        }
                                    }
                                });
                                nActionSheetDialog2.show();
                            }
                        });

                        // The spot-tag link is shown only when the cell has tags. getSpotTagList
                        // must not return null here.
                        if (model.getSpotTagList().isEmpty()) {
                            binding.dialogShowSpotTags.setVisibility(View.GONE);
                        } else {
                            binding.dialogShowSpotTags.setVisibility(View.VISIBLE);
                        }
                        binding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void performClick(View view) {
                                DashActivity.nShowSpotTagListDialog(requireContext(), model.getSpotTagList());
                            }
                        });

                        nActionSheetDialog.show();
                    }

                    @Override
                    public void onEmployeeRoleBottom(int position, List<RoleImagesItem> model) {
                        showEmployeeRoleBottomSheet(model);
                    }

                    @Override
                    public void onMeetingRoomBookedBottom(int position, LayoutItem model) {
                        // Opens the sheet listing the room's bookings, titled with the spot
                        // number.
                        showMeetingRoomBookedListBottomSheet(model.getMeetingRoomBookingList(), model.getSpotNumber());
                    }
                });
                // The grid's item count can change with every fetch, but the adapter itself is
                // replaced each time rather than resized, so a fixed size is declared.
                binding.deskRecyclerView.setHasFixedSize(true);
                binding.deskRecyclerView.setAdapter(gridMapAdapter);
            }
        }
    }

    /**
     * Copies the response's display settings (availability colours, staff view, font size and
     * queue state) into the config read by the adapter.
     */
    private GridMapAdapterConfig getGridMapAdapterConfig(GridRecords gridRecords) {
        GridMapAdapterConfig mapAdapterConfig = new GridMapAdapterConfig();
        mapAdapterConfig.setAvailabilityColor(gridRecords.getShowAvailabilityColour());
        mapAdapterConfig.setBookingViewByStaff(gridRecords.getBookingsViewableByStaff());
        mapAdapterConfig.setSpotNameFontSize(gridRecords.getFontMapSize());
        mapAdapterConfig.setDisplayQueue(gridRecords.getDisplayQueue());
        mapAdapterConfig.setJoinedQueue(gridRecords.getJoinedQueue());
        mapAdapterConfig.setQueuePosition(gridRecords.getQueuePosition());
        return mapAdapterConfig;
    }

    private void showMeetingRoomBookedListBottomSheet(List<MeetingRoomBookingListItem> model, String spotNumber) {
        MeetingOrganiserListDialogFragment meetingOrganiserListDialogFragment = new MeetingOrganiserListDialogFragment();
        meetingOrganiserListDialogFragment.newInstance(requireActivity(), model, spotNumber);
        meetingOrganiserListDialogFragment.show(getParentFragmentManager(), "MeetingOrganiserListBottomDialog");
    }

    private void showEmployeeRoleBottomSheet(List<RoleImagesItem> model) {
        EmployeeRoleBottomDialogFragment employeeRoleBottomDialogFragment = new EmployeeRoleBottomDialogFragment();
        employeeRoleBottomDialogFragment.newInstance(requireActivity(), model);
        employeeRoleBottomDialogFragment.show(getParentFragmentManager(), "EmployeeRoleBottomDialog");
    }

    /**
     * Returns false when either list is null or their sizes differ. Otherwise a nested loop
     * compares items with TagsItem.equals, the inner loop stops at the first unequal pair, and the
     * result is whichever comparison ran last. Example: [A] and [A] make one comparison, which is
     * true, so the result is true. The callers reuse the stored list only when the result is true.
     */
    private boolean isTwoListsWithSameValuesForTag(List<TagsItem> list1, List<TagsItem> list2) {
        boolean areListsWithSameValuesBasedOnIDs = false;
        if (list1 != null && list2 != null) {
            if (Objects.requireNonNull(list1).size() != Objects.requireNonNull(list2).size())
                return false;

            for (TagsItem object1 : list1) {
                for (TagsItem object2 : list2) {
                    areListsWithSameValuesBasedOnIDs = object2.equals(object1);

                    if (!areListsWithSameValuesBasedOnIDs)
                        break;
                }
            }
        }
        return areListsWithSameValuesBasedOnIDs;
    }

    /**
     * Builds the claim sheet for one cell. In queue mode, OK joins the queue through
     * joinQueueWorker. Otherwise OK claims the cell through nGridClaimWorker with its spot ID,
     * plus the selected vehicle's IDs and plate in a car zone.
     */
    private void showClaimDialog(int position, Context context, GridResponse gridResponse, LayoutItem layoutItem) {
        BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        final CustomClaimMapDialogBinding binding = CustomClaimMapDialogBinding.inflate(getLayoutInflater());
        nActionSheetDialog.setContentView(binding.getRoot());

        binding.dialogShowSpotTags.setPaintFlags(binding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (!TextUtils.isEmpty(gridResponse.getData().getRecords().getShortName()))
            binding.dialogClaimPersonName.setText(gridResponse.getData().getRecords().getShortName());

        // Read from the response layout at position. This is the same list object as
        // layoutItemArrayList, so the index matches the tapped cell.
        String spotNumber = gridResponse.getData().getRecords().getLayout().get(position).getSpotNumber();

        // Queue mode applies when the zone shows a queue ("1") and the cell is an all-day spot.
        // The message names the day, OK becomes Join Queue and Cancel is hidden, leaving only
        // Close to back out.
        if (gridResponse.getData().getRecords().getDisplayQueue().equals("1") && layoutItem.getIsAllDaySpot() == 1) {
            SpannedString message = StringUtils.getStringWithPlaceHolder(requireActivity(),
                    getString(R.string.NoSpaceLeft), DateUtils.dateFormatConversionLong(requireActivity(), dateString, TAG));
            binding.dialogClaimMessage.setText(message);
            binding.dialogClaimOk.setText(getString(R.string.JoinQueueAllCaps));
            binding.dialogClaimCancel.setVisibility(View.GONE);

        } else {
            SpannedString message = SpanFormatter.format(LanguageUtils.getLocale(context), getString(R.string.book_space),
                    StringUtils.getColoredString(spotNumber, ContextCompat.getColor(context, R.color.brandNegativeColor)));
            binding.dialogClaimMessage.setText(message);
        }

        binding.dialogClaimDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));

        // Display the credit according the situation
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            binding.dialogClaimCredit.setVisibility(View.VISIBLE);
            if (!gridResponse.getData().getRecords().getIndividualDayCost().equalsIgnoreCase("0"))
                binding.dialogClaimCredit.append("- ");
            binding.dialogClaimCredit.append(gridResponse.getData().getRecords().getIndividualDayCost());
            binding.dialogClaimCredit.append(" ");
            binding.dialogClaimCredit.append(getString(R.string.credits));
        } else {
            binding.dialogClaimCredit.setVisibility(View.GONE);
        }

        // Check for the zone type
        if (gridResponse.getData().getRecords().getZoneType().equalsIgnoreCase("1")) {
            binding.proMaterialCard4.setVisibility(View.VISIBLE);

        } else if (gridResponse.getData().getRecords().getZoneType().equalsIgnoreCase("2")) {
            binding.proMaterialCard4.setVisibility(View.GONE);

        }

        // Check if the vehicle size is available
        if (ListUtils.isArrayListNullOrEmpty(layoutItemArrayList.get(position).getVehicleItems())) {
            binding.proMaterialCard4.setVisibility(View.GONE);

        } else {
            // Add the first position as Select Vehicle
            if (!layoutItemArrayList.get(position).getVehicleItems()
                    .contains(new VehiclePlateItem(getString(R.string.SelectVehicle)))) {
                layoutItemArrayList.get(position).getVehicleItems().add(0, new VehiclePlateItem(getString(R.string.SelectVehicle)));
            }

            ArrayAdapter<VehiclePlateItem> vehicleAdapter = getVehiclePlateItemArrayAdapter(position);
            binding.dialogClaimVehicleSpinner.setAdapter(vehicleAdapter);
            // Index 0 is the placeholder, so selecting 1 preselects the first real vehicle. The
            // list has at least that one vehicle, because an empty list takes the other branch.
            binding.dialogClaimVehicleSpinner.setSelection(1);
            binding.dialogClaimVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position1, long l) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }


        // A claim warning shows the message as HTML and dims and disables OK. Ticking the checkbox
        // below is then the only way to claim.
        if (!checkBoxMessage.isEmpty()) {
            // Display the message view
            binding.dialogTempLayout.setVisibility(View.VISIBLE);
            binding.dialogTempText.setText(HtmlCompat.fromHtml(checkBoxMessage, HtmlCompat.FROM_HTML_MODE_COMPACT));

            binding.dialogClaimOk.setEnabled(false);
            binding.dialogClaimOk.setAlpha(0.3f);
        }

        // CheckBox Changed
        binding.dialogTempCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.dialogClaimOk.setEnabled(true);
                binding.dialogClaimOk.setAlpha(1.0f);
            } else {
                binding.dialogClaimOk.setEnabled(false);
                binding.dialogClaimOk.setAlpha(0.3f);
            }
        });

        binding.dialogClaimOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                nActionSheetDialog.dismiss();

                GuestFormConfig guestFormConfig = new GuestFormConfig();
                String vehicleType = "";
                String vehicleFuel = "";
                String vehicleAccessible = "";
                String vehicleShareable = "";

                //Check for the zone ID
                if (zoneType.equals("1")) {
                    //Car Park
                    if (binding.dialogClaimVehicleSpinner.getSelectedItemPosition() == 0) {
                        ToastUtil.showShortToast(getString(R.string.select_car));
                        return;
                    } else {
                        // The chosen vehicle supplies the type, fuel, accessibility and shareable
                        // IDs for the request, and its name becomes the registration number.
                        VehiclePlateItem selectedItem = (VehiclePlateItem) binding.dialogClaimVehicleSpinner.getSelectedItem();
                        if (selectedItem != null) {
                            vehicleType = selectedItem.getVehicleTypeId();
                            vehicleFuel = selectedItem.getFuelId();
                            vehicleAccessible = selectedItem.getAccessibleId();
                            vehicleShareable = selectedItem.getShareableId();
                            guestFormConfig.setCarRegistrationNumber(selectedItem.getName());
                        }
                    }
                }
                // Check the claim type for Join Queue
                if (gridResponse.getData().getRecords().getDisplayQueue().equals("1") && layoutItem.getIsAllDaySpot() == 1) {
                    // Call to Join Queue API
                    joinQueueWorker(position, vehicleType, vehicleFuel, vehicleAccessible, vehicleShareable, new GuestFormConfig());
                } else {
                    // Call to Default claim API
                    nGridClaimWorker(position, vehicleType, vehicleFuel, vehicleAccessible, vehicleShareable, layoutItemArrayList.get(position).getSpotID(), guestFormConfig);
                }


            }
        });

        binding.dialogClaimClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                nActionSheetDialog.dismiss();
            }
        });

        binding.dialogClaimCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                nActionSheetDialog.dismiss();
            }
        });

        // The spot-tag link is shown only when the cell has tags, and it opens the tag list
        // dialog.
        if (layoutItem.getSpotTagList().isEmpty()) {
            binding.dialogShowSpotTags.setVisibility(View.GONE);
        } else {
            binding.dialogShowSpotTags.setVisibility(View.VISIBLE);
        }
        binding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                DashActivity.nShowSpotTagListDialog(requireContext(), layoutItem.getSpotTagList());
            }
        });

        nActionSheetDialog.show();
    }

    /**
     * Builds a spinner adapter over the cell's vehicle list, including the placeholder at index 0.
     * In the drop-down, that item is drawn bold dark grey at 14 sp, and isEnabled returns false
     * for it so it cannot be picked.
     */
    private ArrayAdapter<VehiclePlateItem> getVehiclePlateItemArrayAdapter(int position) {
        ArrayAdapter<VehiclePlateItem> adapter = new ArrayAdapter<VehiclePlateItem>(requireActivity(),
                R.layout.profile_spinner_item, layoutItemArrayList.get(position).getVehicleItems()) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                if (position == 0 && textView != null) {
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));
                    textView.setTextSize(14);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    return false;
                } else {
                    return super.isEnabled(position);
                }
            }
        };
        adapter.setDropDownViewResource(R.layout.profile_spinner_item);
        return adapter;
    }

    /**
     * Sends a claim with an empty spot ID for the zone and day, together with the zone's tag
     * filter. The response resets the polling state, including a fresh Timer and a zero initial
     * delay, before joinQueueClaimFetchSetData handles it. When offline, only a toast is shown.
     */
    private void joinQueueWorker(int position, String vehicleType, String vehicleFuel, String vehicleAccessible, String vehicleShareable, GuestFormConfig guestFormConfig) {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(requireActivity()).doClaimSpot("", vehicleType, vehicleFuel, vehicleAccessible, vehicleShareable,
                    dateString, zoneId, DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, zoneId), 0,
                    guestFormConfig.getFirstName(), guestFormConfig.getLastName(), guestFormConfig.getEmailAddress(),
                    guestFormConfig.getNationalId(),
                    guestFormConfig.getCarRegistrationNumber(), new RestApiCallback<ClaimResponse>() {
                        @Override
                        public void onApiResponse(ClaimResponse data) {
                            IS_TIMER_START = false;
                            IS_TRUE_COUNTER = false;
                            queueTimer = new Timer();
                            queueBegin = 0;
                            joinQueueClaimFetchSetData(data, position, vehicleType, vehicleFuel, vehicleAccessible, vehicleShareable);
                        }
                    });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Handles both the first join response and every poll response from joinQueueCallEverySecond.
     * The spot ID in a 200 response decides whether the user got a spot, is still waiting, or was
     * turned away.
     */
    private void joinQueueClaimFetchSetData(ClaimResponse claimResponse, int position, String vehicleType, String vehicleFuel,
                                            String vehicleAccessible, String vehicleShareable) {
        Activity activity = getActivity();
        if(activity != null && isAdded()) {
            final int responseCode = claimResponse.getData().getResponseCode();
            String errorMessage = claimResponse.getData().getErrorMessage();
            ResponseCode responseCode1 = new ResponseCode(activity);
            // The dialog callback logs out on 423. For any other code it fetches the grid again.
            responseCode1.buildDialog(activity, responseCode, errorMessage, () -> {
                if (claimResponse.getData().getResponseCode() == 423) {
                    // Section to removed the current sesstion from application. Logout current session
                    session.removeSession();
                    Intent loginIntent = new Intent(activity, MainActivity.class);
                    activity.startActivity(loginIntent);
                    activity.finish();
                } else {
                    nGridWorker();
                }
            });

            if (responseCode == 200) {
                // A credit value in the response updates DashActivity.CREDIT_SCORE and the header
                // count.
                if (!TextUtils.isEmpty(claimResponse.getData().getRecords().getCredit())) {
                    DashActivity.CREDIT_SCORE = claimResponse.getData().getRecords().getCredit();
                    nUpdateCreditCountText();
                }

                int spotID = claimResponse.getData().getRecords().getSpotID();
                // A positive spot ID means a spot was assigned. Any polling is stopped and the
                // grid is fetched again to show it.
                if (spotID > 0) {
                    //Claim Success then stop timer
                    if (IS_TIMER_START) {
                        IS_TIMER_START = false;
                        queueTimer.cancel();
                    }
                    nGridWorker();
                } else if (spotID == 0) {
                    // Spot ID 0 means the user is still waiting. The first such response posts a
                    // runnable to the main looper that, after queueTimeInterval, schedules the
                    // task on a new Timer. The task runs on the Timer thread, polls, counts ticks
                    // and cancels itself at the third tick.
                    String QueueProcessId = claimResponse.getData().getRecords().getQueueProcessId();
                    // Waiting for Queue
                    if (!IS_TIMER_START) {
                        IS_TIMER_START = true;
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                joinQueueCallEverySecond(QueueProcessId, position, vehicleType, vehicleFuel, vehicleAccessible, vehicleShareable);
                                queueCounter++;
                                if (queueCounter >= 3) {
                                    IS_TRUE_COUNTER = true;
                                    queueTimer.cancel();
                                }
                            }
                        };
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            queueTimer = new Timer();
                            queueTimer.schedule(timerTask, queueBegin, queueTimeInterval);
                        }, queueTimeInterval);
                    }

                    // Once the third tick has set the flag, the next waiting response ends
                    // polling: the loader is hidden, the counter is reset and the grid is fetched
                    // again.
                    if (IS_TRUE_COUNTER) {
                        pl.hideLoader();
                        queueCounter = 0;
                        nGridWorker();
                    }
                } else if (spotID == -1) {
                    pl.hideLoader();
                    IS_TIMER_START = false;
                    queueTimer.cancel();
                    queueCounter = 0;

                    nGridWorker();
                }

            } else if (responseCode == 1555) {
                if (queueCounter >= 3) {
                    pl.hideLoader();
                    IS_TIMER_START = false;
                    queueCounter = 0;
                    nGridWorker();
                }
            } else if (responseCode == 416 ||
                    responseCode == 427 ||
                    responseCode == 474) {
                //Hide Loader and Stop Timer
                pl.hideLoader();
                IS_TIMER_START = false;
                queueTimer.cancel();
                queueCounter = 0;
            } else {
                //Hide Loader and Stop Timer
                pl.hideLoader();
                IS_TIMER_START = false;
                queueTimer.cancel();
                queueCounter = 0;
            }
        }
    }

    /**
     * Runs once per timer tick on the Timer thread, so it moves to the UI thread before building
     * the request. It skips the request when the fragment is detached, and the tick still counts
     * toward the limit of three.
     */
    private void joinQueueCallEverySecond(String queueProcessId, int position, String vehicleType, String vehicleFuel,
                                          String vehicleAccessible, String vehicleShareable) {
        final Activity activity = getActivity();
        if (activity != null && isAdded()) {
            activity.runOnUiThread(() -> new NetworkRequest(activity).doInQueue("", queueProcessId, zoneId, vehicleType, vehicleFuel, vehicleAccessible, vehicleShareable, 0, new RestApiCallback<ClaimResponse>() {
                @Override
                public void onApiResponse(ClaimResponse data) {
                    joinQueueClaimFetchSetData(data, position, vehicleType, vehicleFuel, vehicleAccessible, vehicleShareable);
                }

                @Override
                public void onApiSessionExpire() {
                    // An expired session stops polling. The flag check keeps this from cancelling
                    // a timer that has already stopped.
                    if (IS_TIMER_START) {
                        //Stop Timer
                        IS_TIMER_START = false;
                        queueTimer.cancel();
                        queueCounter = 0;
                    }
                }
            }));
        }
    }

    /**
     * Claims one spot by ID for the day and zone, sending the tag filter and the vehicle and guest
     * fields. The loader is shown without the already-showing check used in nGridWorker. The
     * response resets the polling state and goes to handleClaimSpotResponse.
     */
    public void nGridClaimWorker(int spotPosition, String vehicleTypeId, String vehicleFuelId, String vehicleAccessibleId, String vehicleShareable, String spotId, GuestFormConfig guestFormConfig) {
        if (NetworkUtil.isNetworkAvailable()) {
            // Show Progress Loader
            pl.showLoader();
            // Call the API
            new NetworkRequest(requireActivity()).doClaimFromMap(dateString, zoneId, "", String.valueOf(spotId),
                    vehicleTypeId, vehicleFuelId, vehicleAccessibleId, vehicleShareable,
                    DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, zoneId),
                    "", "",
                    0, guestFormConfig.getFirstName(), guestFormConfig.getLastName(),
                    guestFormConfig.getEmailAddress(), guestFormConfig.getNationalId(),
                    guestFormConfig.getCarRegistrationNumber(), new RestApiCallback<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse>() {
                        @Override
                        public void onApiResponse(ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse data) {
                            IS_TIMER_START = false;
                            IS_TRUE_COUNTER = false;
                            queueTimer = new Timer();
                            queueBegin = 0;
                            handleClaimSpotResponse(data, spotPosition);
                        }

                        @Override
                        public void onHideOfLoader() {
                            // Hide Progress Loader
                            pl.hideLoader();
                        }
                    });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Handles the claim response and every map-queue poll from nGridQueueWorker. spotPosition is
     * the tapped cell, used to mark that cell while the user waits.
     */
    public void handleClaimSpotResponse(ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse claimResponse, int spotPosition) {
        Activity activity = getActivity();
        if (activity != null && isAdded()) {
            ResponseCode responseCode1 = new ResponseCode(requireActivity());
            // The callback logs out on 423 and otherwise fetches the grid again.
            responseCode1.buildDialog(activity, claimResponse.getData().getResponseCode(), claimResponse.getData().getErrorMessage()
                    , new ResponseCode.OnPositiveClick() {
                        @Override
                        public void onClicked() {
                            if (claimResponse.getData().getResponseCode() == 423) {
                                // Section to removed the current sesstion from application. Logout current session
                                session.removeSession();
                                Intent loginIntent = new Intent(activity, MainActivity.class);
                                startActivity(loginIntent);
                                activity.finish();
                            } else {
                                nGridWorker();
                            }
                        }
                    });

            if (claimResponse.getData().getResponseCode() == 200) {
                if (!TextUtils.isEmpty(claimResponse.getData().getRecords().getCredit())) {
                    DashActivity.CREDIT_SCORE = claimResponse.getData().getRecords().getCredit();
                    nUpdateCreditCountText();
                }

                int spotID = claimResponse.getData().getRecords().getSpotID();
                // A positive spot ID means the claim succeeded. Polling stops, and the user is
                // checked in right away with the claim's date, past-booking flag and claim ID.
                if (spotID > 0) {
                    // Hide Progress Loader
                    pl.hideLoader();
                    //Claim Success then stop timer
                    if (IS_TIMER_START) {
                        IS_TIMER_START = false;
                        queueTimer.cancel();
                    }
                    // Check in to the claimed spot
                    CallCheckInCheckOutApiTwice(spotID, zoneId, claimResponse.getData().getRecords().getDate(), claimResponse.getData().getRecords().getIsPastBooking(), claimResponse.getData().getRecords().getClaimId());

                } else if (spotID == 0) {
                    // Waiting for Queue
                    String QueueProcessId = claimResponse.getData().getRecords().getZoneLayoutQueueProcessId();
                    layoutItemArrayList.get(spotPosition).setSpotID("-2"); // Special Case
                    if (!IS_TIMER_START) {
                        IS_TIMER_START = true;
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                nGridQueueWorker(QueueProcessId, spotPosition);
                                queueCounter++;
                                if (queueCounter >= 3) {
                                    IS_TRUE_COUNTER = true;
                                    queueTimer.cancel();
                                }
                            }
                        };
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            queueTimer = new Timer();
                            queueTimer.schedule(timerTask, queueBegin, queueTimeInterval);
                        }, queueTimeInterval);

                        gridMapAdapter.notifyDataSetChanged();
                    }

                    // After three ticks, the next queued response ends polling and fetches the
                    // grid again, which replaces the "-2" cell with server data.
                    if (IS_TRUE_COUNTER) {
                        pl.hideLoader();
                        queueCounter = 0;
                        nGridWorker();
                    }
                } else if (spotID == -1) {
                    pl.hideLoader();
                    IS_TIMER_START = false;
                    queueTimer.cancel();
                    queueCounter = 0;

                    nGridWorker();
                }

            } else if (claimResponse.getData().getResponseCode() == 1555) {
                if (queueCounter >= 3) {
                    pl.hideLoader();
                    IS_TIMER_START = false;
                    queueCounter = 0;
                    nGridWorker();
                }
            } else if (claimResponse.getData().getResponseCode() == 423 ||
                    claimResponse.getData().getResponseCode() == 416 ||
                    claimResponse.getData().getResponseCode() == 427 ||
                    claimResponse.getData().getResponseCode() == 474) {
                // Hide Loader and Stop Timer
                pl.hideLoader();
                IS_TIMER_START = false;
                queueTimer.cancel();
                queueCounter = 0;

            } else {
                // Hide Loader and Stop Timer
                pl.hideLoader();
                IS_TIMER_START = false;
                queueTimer.cancel();
                queueCounter = 0;
            }
        }
    }

    /**
     * Releases the spot for the day and zone. A spot ID of "-1" leaves the queue instead. No
     * loader is shown here, and the spot number is kept for the success message.
     */
    public void nGridReleaseWorker(String spotID, String spotNumber) {

        if (NetworkUtil.isNetworkAvailable()) {
            // Call the API
            new NetworkRequest(requireActivity()).doReleaseSpot(dateString, "", spotID, zoneId, 0,
                    releaseResponse -> handleReleaseSpotResponse(releaseResponse, spotNumber));

        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * On 200 this shows a success dialog whose OK fetches the grid again. The error dialog
     * callback logs out on 423 and otherwise also fetches again.
     */
    private void handleReleaseSpotResponse(ReleaseResponse releaseResponse, String spotNumber) {
        Activity activity = getActivity();
        if(activity != null && isAdded()) {
            ResponseCode responseCode1 = new ResponseCode(activity);
            responseCode1.buildDialog(activity, releaseResponse.getData().getResponseCode(), releaseResponse.getData()
                            .getErrorMessage(),
                    () -> {
                        if (releaseResponse.getData().getResponseCode() == 423) {
                            // Section to removed the current sesstion from application. Logout current session
                            session.removeSession();
                            Intent loginIntent = new Intent(activity, MainActivity.class);
                            startActivity(loginIntent);
                            activity.finish();
                        } else {
                            nGridWorker();
                        }
                    });

            if (releaseResponse.getData().getResponseCode() == 200) {
                // dateString is parsed as yyyy-MM-dd and shown as dd-MMMM-yyyy, which gives the
                // full month name in the default locale. A parse failure is logged and leaves the
                // date out of the formatting.
                SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date dateInput;
                try {
                    dateInput = formatInput.parse(dateString);
                } catch (ParseException e) {
                    dateInput = null;
                    Logger.e(TAG, e.getMessage());
                }

                SimpleDateFormat formatOutput = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault());
                String outputValue = null;
                if (dateInput != null) {
                    outputValue = formatOutput.format(dateInput);
                }
                CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
                alertDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
                alertDialog.setAlertTitle(getString(R.string.successmsg));
                alertDialog.setAlertDesciption(getString(R.string.release) + " " + spotNumber + " " + getString(R.string.on_text) + " " + outputValue);
                alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                alertDialog.setOnActionListener(view -> {
                    if (view.getId() == R.id.buttonYes) {
                        alertDialog.dismiss();
                        nGridWorker();
                    }
                });
                alertDialog.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Called from the Timer thread, so it moves to the UI thread before checking the network and
     * sending the map-queue poll. Offline ticks only show a toast, but the task still counts them.
     */
    private void nGridQueueWorker(String queueProcessId, Integer position) {
        if (mActivity != null && isAdded()) {
            mActivity.runOnUiThread(() -> {
                if (NetworkUtil.isNetworkAvailable()) {
                    // Call the API
                    new NetworkRequest(mActivity).doInMapQueue("", queueProcessId, zoneId, dateString, 0,
                            new RestApiCallback<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse>() {
                                @Override
                                public void onApiResponse(ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse data) {
                                    handleClaimSpotResponse(data, position);
                                }

                                @Override
                                public void onApiSessionExpire() {
                                    // An expired session stops polling, and only when the timer is
                                    // marked as running.
                                    if (IS_TIMER_START) {
                                        //Stop Timer
                                        IS_TIMER_START = false;
                                        queueTimer.cancel();
                                        queueCounter = 0;
                                    }
                                }
                            });
                } else {
                    ToastUtil.showShortToast(getString(R.string.check_network));
                }
            });

        }
    }

    /**
     * Error dialog shown when a car-zone cell has no vehicles to claim with. Its OK button only
     * dismisses it.
     */
    public void setErrorMessage() {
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

    private void CallCheckInCheckOutApiTwice(int spotID, String zoneId, String date, int isPastBooking, int claimId) {
        // The timestamp is the device's current time. Locale.ENGLISH keeps the digits ASCII
        // whatever the device language is.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        // Sends one check-in request for the claimed spot in this zone, with fixed values for the
        // other fields. The response goes to handleCheckInResponse together with the claim
        // details.
        if (NetworkUtil.isNetworkAvailable()) {
            // Call the API
            new NetworkRequest(requireActivity()).doCheckIn(String.valueOf(spotID),
                    zoneId, "1", "1", "0.0",
                    "0.0", formattedDate, "1", 2, 2,
                    response -> handleCheckInResponse(response, isPastBooking, zoneId, claimId, spotID, date));

        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * On 200 the whole back stack is popped. A past booking (isPastBooking 1) also opens
     * PostBookingActivity with a PostBookingConfig that carries the claim ID, the spot ID and the
     * booking date.
     */
    private void handleCheckInResponse(CheckInCheckOutResponse response, int isPastBooking, String zoneId, int claimId, int spotId, String date) {
        Activity activity = getActivity();
        if(activity != null && isAdded()) {
            ResponseCode responseCode1 = new ResponseCode(activity);
            responseCode1.buildDialog(activity, response.getData().getResponseCode(), response.getData()
                            .getErrorMessage(),
                    () -> {
                        if (response.getData().getResponseCode() == 423) {
                            // Section to removed the current sesstion from application. Logout current session
                            session.removeSession();
                            Intent loginIntent = new Intent(activity, MainActivity.class);
                            activity.startActivity(loginIntent);
                            activity.finish();
                        } else {
                            // This calls onResume directly, which reapplies the locale and fetches
                            // the grid again without a real lifecycle change.
                            onResume();
                        }
                    });

            if (response.getData().getResponseCode() == 200) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                if (isPastBooking == 1) {
                    Intent intent = new Intent(activity, PostBookingActivity.class);
                    PostBookingConfig postBookingConfig = new PostBookingConfig("", 0,
                            0, claimId, spotId
                            , 0, "", "", "", date
                            , "1", 0);
                    intent.putExtra("postBookingData", postBookingConfig);
                    intent.putExtra("carParkId", zoneId);
                    intent.putExtra("uniqueCode", "1");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The header credit area appears only when the zone has a credit score. The count inside it
     * shows only when DashActivity.CREDIT_SCORE is non-empty, and that value must not be null
     * here.
     */
    private void nUpdateCreditCountText() {
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            binding.qrgridCredit.setVisibility(View.VISIBLE);
            // Update Credit Score
            if (!DashActivity.CREDIT_SCORE.isEmpty()) {
                binding.qrgridCreditCount.setVisibility(View.VISIBLE);
                binding.qrgridCreditCount.setText(DashActivity.CREDIT_SCORE);
            } else {
                binding.qrgridCreditCount.setVisibility(View.GONE);
            }
        } else {
            binding.qrgridCredit.setVisibility(View.GONE);
            binding.qrgridCreditCount.setVisibility(View.GONE);
        }
    }

    // OnClick UI events
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.qrgrid_back_menu) {
            // Back pops every entry on the parent back stack, not just this fragment.
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (id == R.id.qrgrid_refresh) {
            nGridWorker();
        }
    }

    @Override
    public void onApplyFilterClick(FilterListData filterListData, Dialog dialog) {
        List<FilterListData> filterListDataList = session.getFilterList();
        if (filterListDataList != null) {
            int isSectionFilterApplied = 0;
            for (int i = 0; i < filterListDataList.size(); i++) {
                if (filterListDataList.get(i).getCarParkId().equals(zoneId)) {
                    // Current Zone Found in the List
                    filterListDataList.get(i).setTagListData(filterListData.getTagListData());

                    // Check if the vehicle filter is applied
                    if (filterListDataList.get(i).getTagListData().getVehicleType().stream().anyMatch(TagsItem::isCheckbox)) {
                        isSectionFilterApplied++;
                    }

                    // Check if the keyword filter is applied
                    if (filterListDataList.get(i).getTagListData().getTags().stream().anyMatch(TagsItem::isCheckbox)) {
                        isSectionFilterApplied++;
                    }

                    // Check if the facility filter is applied
                    int count = (int) filterListDataList.get(i).getTagListData().getFacility().stream().filter(item -> item.getEnable() == 1).count();
                    if (count > 1 && filterListDataList.get(i).getTagListData().getFacility().stream().anyMatch(FacilityItem::isCheckbox)) {
                        isSectionFilterApplied++;
                    }
                }
            }

            // Modify the filter count
            if (isSectionFilterApplied != 0) {
                binding.qrgridTagCount.setVisibility(View.VISIBLE);
                binding.qrgridTagCount.setText(String.valueOf(isSectionFilterApplied));
            } else {
                binding.qrgridTagCount.setVisibility(View.INVISIBLE);
            }

            session.saveFilterList(filterListDataList);
        }

        nGridWorker();

        // actionBottomDialogFragment is the sheet opened by showFilterSheetDialog. The dialog is
        // dismissed only while that sheet still reports it is showing.
        if (actionBottomDialogFragment.isDialogShowing()) {
            dialog.dismiss();
        }
    }
}
