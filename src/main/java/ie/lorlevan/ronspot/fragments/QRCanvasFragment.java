/*
 * Shows one zone's floor plan for a chosen date as a zoomable canvas of positioned spot buttons,
 * from which the user books, releases, queues for or inspects spots. onResume calls nCanvasWorker,
 * which sends the date, the zone and the saved filter ids. nCanvasFetchSetData then merges the
 * server's tag data into the session's per-zone filter list, keeps the records in canvasRecords
 * and layoutItemArrayList, and setLayoutAccordingly draws one FrameLayout per layout item. Spot
 * taps open claim or release bottom sheets whose confirmations call the claim, queue or release
 * workers. Both queue paths share the polling timer, flags and counter fields.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.activities.PostBookingActivity;
import ie.lorlevan.ronspot.adapters.EmployeeRolesIconAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.RestApiCallback;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.config.inviteguest.GuestFormConfig;
import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;
import ie.lorlevan.ronspot.constant.ActionBottomDialogFragment;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.EmployeeRoleBottomDialogFragment;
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
import ie.lorlevan.ronspot.databinding.FragmentQRCanvasBinding;
import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.MeetingRoomBookingListItem;
import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;
import ie.lorlevan.ronspot.model.canvasmodel.CanvasRecords;
import ie.lorlevan.ronspot.model.canvasmodel.LayoutItem;
import ie.lorlevan.ronspot.model.canvasmodel.ZoneCanvasResponse;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

/**
 * Serves as the filter sheet's listener through onApplyFilterClick and as the click listener for
 * the back and refresh buttons registered in initView. Every action either pops the back stack or
 * ends in a fresh nCanvasWorker request.
 */
public class QRCanvasFragment extends Fragment implements ActionBottomDialogFragment.FilterListener, View.OnClickListener {

    /**
     * Set in onCreateView and read by every drawing and dialog method, so those methods must only
     * run while the view exists.
     */
    private FragmentQRCanvasBinding binding;

    /**
     * Filled in initView by casting getActivity() to DashActivity. nCanvasWorker and
     * nCanvasQueueWorker return early while it is null, and the queue worker uses it to get back
     * onto the UI thread.
     */
    private DashActivity mActivity;
    private Session session;
    /**
     * Kept as a field so that onApplyFilterClick can ask the sheet whether it is still showing
     * before dismissing its dialog.
     */
    private ActionBottomDialogFragment actionBottomDialogFragment;

    /**
     * Booking date sent with every request. It comes from the "dateSelect" argument and can be
     * replaced by the meeting room result. nCanvasReleaseFetchSetData parses it with the pattern
     * yyyy-MM-dd.
     */
    private String dateString = "";
    /**
     * Key for this fragment's entry in the session filter list, and the zone sent to every
     * request.
     */
    private String zoneId = "";

    /**
     * Created in initView only when the activity cast succeeds. The workers show it and the
     * response callbacks hide it, so it must exist before any worker runs.
     */
    private ProgressLoader pl;
    /**
     * Records from the latest map response. The dialogs and spot click handlers read queue state,
     * costs and the short name from it long after the fetch.
     */
    private CanvasRecords canvasRecords;
    /**
     * Registered in the field initialiser, because the Activity Result API needs registration
     * before the fragment is created. On RESULT_OK with data, the "dateSelected" extra replaces
     * dateString, and the next nCanvasWorker call sends that date.
     */
    private final ActivityResultLauncher<Intent> getFromMeetingRoom = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        dateString = data.getStringExtra("dateSelected");
                    }
                }
            });
    /**
     * Claim warning from the server, kept as HTML text. When it is non-empty, showClaimDialog
     * shows it and keeps the OK button disabled until the warning checkbox is ticked.
     */
    private String checkBoxMessage = "";
    /**
     * "1" lets setTextOnImage show the booker's full name on a spot when one is present. "0"
     * allows the colour-blindness spot labels.
     */
    private String BookingsViewableByStaff = "0";
    /**
     * "1" means a vehicle must be picked to book, which drives the vehicle checks in the click
     * handler and the claim dialog.
     */
    private String zoneType = "0";
    /**
     * Only the value "3" has an effect: in setTextOnImage it switches booked spots to their
     * colour-blindness spot number in bold.
     */
    private String showAvailabilityColor = "";
    /**
     * A copy of the last layout from the server. The role toggle redraws from it without a new
     * request.
     */
    private List<LayoutItem> layoutItemArrayList = new ArrayList<>();
    /**
     * Mirrors the role toggle checkbox. When true, spots with a role icon show the icon instead of
     * text, and a long press opens the role list instead of meeting bookings.
     */
    private boolean empRoleToggleState;
    private String zoneName = "";
    /**
     * Spot tags of the item whose claim or release sheet was opened last. The "show tags" link in
     * either sheet reads this field when clicked.
     */
    private List<SpotTagListItem> spotTagListItems;
    /**
     * IS_TIMER_START is true once queue polling has been scheduled, so a second queued response
     * does not start a second timer. IS_TRUE_COUNTER becomes true after the third poll, and the
     * next queued response then hides the loader and fetches the map again.
     */
    private Boolean IS_TIMER_START = false, IS_TRUE_COUNTER = false;
    /**
     * A java.util.Timer cannot be scheduled again after cancel, so every polling start assigns a
     * new Timer first. This first instance only receives cancel calls made before any polling has
     * begun.
     */
    private Timer queueTimer = new Timer();
    /**
     * Timer start offset in ms. At 0, the first poll runs as soon as the delayed Handler task
     * schedules the timer.
     */
    private int queueBegin = 0;
    /**
     * Incremented on the timer thread after each poll. The task cancels its timer when the count
     * reaches 3, and the stop branches reset it to 0.
     */
    private int queueCounter = 0;
    /**
     * Used as the Handler delay before the timer starts and as the timer period. Polls therefore
     * fire about 3, 6 and 9 seconds after the first queued response, then stop.
     */
    private final int queueTimeInterval = 3000;
    private final String TAG = "QRCanvasFragment";

    public QRCanvasFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are attached here. Without a bundle, initDataDigger keeps the empty defaults
     * for date, zone and zone name.
     */
    public static QRCanvasFragment newInstance() {
        return new QRCanvasFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        binding = FragmentQRCanvasBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listener setup and argument reading happen once per view. The map itself is fetched in
        // onResume.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app locale before fetching, so strings and date formats in this pass
        // follow the chosen language.
        LocaleManager.onAttach(requireActivity());
        // Fetches the map on every resume, including returns from MeetingActivity and
        // PostBookingActivity and the explicit onResume call after a check-in dialog.
        nCanvasWorker();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides a loader that is still showing when the fragment is destroyed, so it does not stay
        // on screen over the activity.
        if (pl != null && pl.isProgressLoading()) {
            pl.hideLoader();
        }
    }

    /**
     * component and variable initialisations
     */
    private void initView() {
        // The cast fails with ClassCastException if the host is not a DashActivity.
        mActivity = (DashActivity) getActivity();
        if (mActivity != null) {
            LocaleManager.onAttach(requireActivity());
            // The loader is bound to the activity, so it is only built when the activity is
            // present.
            pl = new ProgressLoader(mActivity);
        }

        // The application-wide session holds the saved filter list that this fragment reads and
        // rewrites.
        session = RonspotApplication.getApplicationInstance().getSession();
        binding.qrcanvasBackMenu.setOnClickListener(this);
        binding.qrcanvasRefresh.setOnClickListener(this);

        binding.qrcanvasCreditLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // The credit dialog opens only after some response has stored a credit balance in
                // DashActivity.CREDIT_SCORE.
                if (!TextUtils.isEmpty(DashActivity.CREDIT_SCORE)) {
                    DashActivity.nShowCreditCountDialog(requireActivity());
                }
            }
        });

        binding.qrcanvasTag.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                showCanvasBottomSheet();
            }
        });

        // Each toggle change redraws the spots from layoutItemArrayList, with no network request.
        binding.empRoleToggleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            empRoleToggleState = isChecked;
            setLayoutAccordingly(requireActivity());
        });

        // Loads the company logo into the header through DashActivity's shared helper.
        DashActivity.nLoadCompanyLogo(requireActivity(), binding.qrcanvasCompanyLogo);

        initDataDigger();
    }

    /**
     * getting fragment arguments here
     */
    private void initDataDigger() {
        // Bundle.getString returns null for an absent key, so a bundle lacking one of these keys
        // replaces the empty default with null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dateString = bundle.getString("dateSelect");
            zoneId = bundle.getString("zoneId");
            zoneName = bundle.getString("zoneName");
        }

        binding.qrcanvasZonename.setText(zoneName);
        // Converts the selected date to the long display form with the year for the header; TAG is
        // passed through to the converter.
        String dateStringValue = DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG);
        binding.qrcanvasDate.setText(dateStringValue);

        // Shows or hides the credit icon and count from whatever DashActivity already holds,
        // before the first response arrives.
        nUpdateCreditCountText();
    }

    /**
     * show canvas filter bottom sheet dialog
     */
    private void showCanvasBottomSheet() {
        // A new sheet is created on every tap. The field keeps the latest one for
        // onApplyFilterClick.
        actionBottomDialogFragment = new ActionBottomDialogFragment();
        List<FilterListData> filterDataList = session.getFilterList();
        if (filterDataList != null) {
            FilterListData filterD;
            // The sheet opens only when the saved filter list has an entry for this zone, which
            // nCanvasFetchSetData writes after a successful fetch. Before that, a tap does
            // nothing.
            filterD = filterDataList.stream().filter(filterData -> filterData.getCarParkId().equals(zoneId)).findAny().orElse(null);

            if (filterD != null) {
                actionBottomDialogFragment.newInstance(this, requireActivity(), filterD);
                actionBottomDialogFragment.show(getParentFragmentManager(), "ActionBottomDialog");
            }
        }
    }

    /**
     * check two lists are equal or not.
     *
     * @param list1: first list
     * @param list2: second list
     * @return true if they are equal otherwise false
     */
    private boolean isTwoListsWithSameValuesForTag(List<TagsItem> list1, List<TagsItem> list2) {
        // Returns false when either list is null or the sizes differ. Otherwise the result is
        // whatever the final equals comparison left in isChecked, because the inner loop stops at
        // the first mismatch and the outer loop carries on. Two empty lists return false, since no
        // comparison runs.
        boolean isChecked = false;

        if (list1 != null && list2 != null) {
            if (Objects.requireNonNull(list1).size() != Objects.requireNonNull(list2).size()) {
                return false;
            }
            for (TagsItem i1 : list1) {
                for (TagsItem i2 : list2) {
                    isChecked = i2.equals(i1);
                    if (!isChecked) break;
                }
            }
        }

        return isChecked;
    }

    /**
     * fetches the canvas map of the zone for the selected date with the saved filters
     */
    public void nCanvasWorker() {
        // Without a network connection it only shows a toast. The loader, request and redraw all
        // happen inside the connected branch.
        if (NetworkUtil.isNetworkAvailable()) {

            // Returns quietly when the fragment is detached or the activity cast failed, so
            // nothing below has to deal with a missing context.
            if (mActivity == null || !isAdded()) {
                return;
            }

            // Avoids showing a second loader when a worker call comes in while one is already
            // visible.
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            // Reads the saved selection for each filter section of this zone through DashActivity.
            // The eight results go to the request in this fixed order.
            String TAGS = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, zoneId);
            String START_TIMEs = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.START_TIME, zoneId);
            String END_TIMEs = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.END_TIME, zoneId);
            String FACILITIES = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FACILITY, zoneId);
            String VEHICLEs = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.VEHICLE, zoneId);
            String FUELs = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.FUEL, zoneId);
            String ACCESSIBLEs = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.ACCESSIBLE, zoneId);
            String SHAREABLEs = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.SHAREABLE, zoneId);

            // The empty string and the 0 are fixed values for this screen. The response goes to
            // nCanvasFetchSetData, and onHideOfLoader hides the loader once the request ends.
            new NetworkRequest(mActivity).getCanvasMap(dateString, zoneId, "", TAGS, START_TIMEs, END_TIMEs, FACILITIES, VEHICLEs, FUELs, ACCESSIBLEs, SHAREABLEs, 0, new RestApiCallback<ZoneCanvasResponse>() {
                @Override
                public void onApiResponse(ZoneCanvasResponse canvasResponse) {
                    nCanvasFetchSetData(canvasResponse);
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
     * converts DP to pixels
     *
     * @param dp :
     * @return : integer pixels
     */
    public int DPtoPixels(int dp) {
        // Converts with the system display density and rounds. Example: 100 dp at density 2.75
        // gives 275 px. The canvas size and every spot size and margin go through it, so they
        // scale together.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Applies a map response. It shows the response-code dialog, clears the canvas, and for code
     * 200 sizes the canvas, merges filters, stores layout and credit data, loads the floor image
     * and redraws the spots.
     */
    public void nCanvasFetchSetData(ZoneCanvasResponse canvasResponse) {

        //fetching current activity through the fragment
        Activity currentActivity = getActivity();

        if (currentActivity == null || !isAdded()) {
            return;
        }

        // Removes the previous floor image first, so a response without a zone image does not keep
        // the old picture.
        binding.qrcanvasFrameLayout.setBackground(null);
        int code = canvasResponse.getData().getResponseCode();
        String message = canvasResponse.getData().getErrorMessage();
        // The records are stored before the code is checked, and the dialogs and handlers read
        // them later.
        canvasRecords = canvasResponse.getData().getRecords();

        ResponseCode responseCode = new ResponseCode(currentActivity);
        Activity activity = currentActivity;
        // Passes the code and message to ResponseCode.buildDialog. The callback below runs when
        // its positive button is clicked.
        responseCode.buildDialog(currentActivity, code, message, new ResponseCode.OnPositiveClick() {
            @Override
            public void onClicked() {
                if (code == 416) {
                    // Code 416 clears the parent manager's whole back stack: a null name with
                    // POP_BACK_STACK_INCLUSIVE pops every entry.
                    getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else if (code == 423 || code == 407) {
                    // Codes 423 and 407 end the session: it is removed, MainActivity is started
                    // and this activity is finished.
                    session.removeSession();
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    activity.finish();
                }
            }
        });

        // Old spot views are removed for every code, so any non-200 response leaves an empty
        // canvas.
        binding.qrcanvasFrameLayout.removeAllViews();

        if (code == 200) {
            // Sizes the canvas to the zone image dimensions in dp. Example: a 400 x 300 dp image
            // at density 2.0 gives an 800 x 600 px frame. Spot margins use the same conversion so
            // they line up with the image.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    DPtoPixels(canvasRecords.getZoneImageWidth()), DPtoPixels(canvasRecords.getZoneImageHeight()));
            binding.qrcanvasZoomLayout.setMinZoom(1.0F, 0);
            binding.qrcanvasZoomLayout.setOverPinchable(false);
            binding.qrcanvasFrameLayout.setLayoutParams(layoutParams);

            int counter = 0;

            // The saved per-zone filters. They may be null on first use, and they are rewritten
            // below for this zone.
            List<FilterListData> filterList = session.getFilterList();

            // If the zone has any filter data, the saved entry is merged with it. Otherwise the
            // filter button and badge are hidden and the zone's tag data is stored as null.
            if (DashActivity.isTagListDataNotEmpty(canvasRecords.getTagListData())) {

                TagListData tagServerData = canvasRecords.getTagListData();

                // With a saved list, the zone's entry is rebuilt from the server data while the
                // user's ticks are kept. With no saved list, a new list holding only this zone is
                // saved with the server's data, and the badge stays hidden.
                if (filterList != null) {

                    //check already saved filter data list on tag and update on server match
                    for (int i = 0; i < filterList.size(); i++) {

                        // Every entry for this zone is rebuilt, and the list is saved after each
                        // one.
                        if (filterList.get(i).getCarParkId().equals(zoneId)) {
                            TagListData currentTagData = filterList.get(i).getTagListData();

                            if (currentTagData != null) {

                                // Each category ends up either as the saved list, when it matches
                                // the server list, or as a new list built from the server items
                                // with the saved ticks carried over by id.
                                List<FacilityItem> facilityList = new ArrayList<>();
                                List<TagsItem> vehicleTypeList;
                                List<TagsItem> vehicleFuelList;
                                List<TagsItem> vehicleAccessibleList;
                                List<TagsItem> vehicleShareableList;
                                List<TagsItem> tagsList;

                                //<--------------------------------- facility data match --------------------------------->//
                                if (!DashActivity.isTwoListsWithSameValuesForFacility(tagServerData.getFacility(), currentTagData.getFacility())) {

                                    // Builds from the server list, so items the server no longer
                                    // sends are dropped and new items arrive unticked. Example:
                                    // server [A, B] and saved [A ticked, C ticked] give [A ticked,
                                    // B unticked].
                                    for (FacilityItem serverFacility : tagServerData.getFacility()) {
                                        if (currentTagData.getFacility() != null) {
                                            if (currentTagData.getFacility().stream().anyMatch(tags -> tags.getId().equals(serverFacility.getId()))) {
                                                boolean isCheckTrue = false;
                                                int check = 0;
                                                // The last saved item with the same id decides the
                                                // tick. check is always set here, because anyMatch
                                                // has already found that id.
                                                for (FacilityItem tag2 : currentTagData.getFacility()) {
                                                    if (tag2.getId().equals(serverFacility.getId())) {
                                                        isCheckTrue = tag2.isCheckbox();
                                                        check = 1;
                                                    }
                                                }
                                                if (check != 0) {
                                                    facilityList.add(new FacilityItem(serverFacility.getEnable(), serverFacility.getName(), serverFacility.getId(), isCheckTrue));
                                                }
                                            } else {
                                                facilityList.add(new FacilityItem(serverFacility.getEnable(), serverFacility.getName(), serverFacility.getId(), false));
                                            }
                                        } else {
                                            facilityList.add(new FacilityItem(serverFacility.getEnable(), serverFacility.getName(), serverFacility.getId(), false));
                                        }
                                    }
                                } else {
                                    // Identical lists reuse the saved list object, ticks included.
                                    facilityList = currentTagData.getFacility();
                                }

                                // Facilities add to the badge only when more than one facility is
                                // enabled and at least one is ticked. Example: three enabled with
                                // one ticked adds 1; a single enabled facility never counts, even
                                // when ticked.
                                if (facilityList.stream().filter(facilityItem -> facilityItem.getEnable() == 1).count() > 1 && facilityList.stream().anyMatch(FacilityItem::isCheckbox)) {
                                    counter++;
                                }
                                //<--------------------------------- facility data match --------------------------------->//

                                //<--------------------------------- vehicle type data match --------------------------------->//
                                if (!isTwoListsWithSameValuesForTag(tagServerData.getVehicleType(), currentTagData.getVehicleType())) {

                                    // Same merge as facilities, but each new TagsItem carries only
                                    // name, id and tick.
                                    vehicleTypeList = new ArrayList<>();
                                    for (TagsItem serverTags : tagServerData.getVehicleType()) {
                                        if (currentTagData.getVehicleType() != null) {
                                            if (currentTagData.getVehicleType().stream().anyMatch(tags -> tags.getId().equals(serverTags.getId()))) {
                                                int check = 0;
                                                boolean isCheckTrue = false;
                                                for (TagsItem tag2 : currentTagData.getVehicleType()) {
                                                    if (tag2.getId().equals(serverTags.getId())) {
                                                        isCheckTrue = tag2.isCheckbox();
                                                        check = 1;
                                                    }
                                                }
                                                if (check != 0) {
                                                    vehicleTypeList.add(new TagsItem(serverTags.getName(), serverTags.getId(), isCheckTrue));
                                                }

                                            } else {
                                                vehicleTypeList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                            }
                                        } else {
                                            vehicleTypeList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                        }
                                    }
                                } else {
                                    vehicleTypeList = currentTagData.getVehicleType();
                                }

                                // Each category with any tick adds one, so the badge counts
                                // categories with a selection, not ticked items. Example: two
                                // fuels ticked plus one tag ticked gives 2.
                                if (vehicleTypeList.stream().anyMatch(TagsItem::isCheckbox)) {
                                    counter++;
                                }
                                //<--------------------------------- vehicle type data match --------------------------------->//

                                //<--------------------------------- vehicle fuel type data match --------------------------------->//
                                if (!isTwoListsWithSameValuesForTag(tagServerData.getVehicleFuel(), currentTagData.getVehicleFuel())) {

                                    // Fuel, accessible, shareable and general tags below use the
                                    // same merge and counting steps as vehicle types.
                                    vehicleFuelList = new ArrayList<>();
                                    for (TagsItem serverTags : tagServerData.getVehicleFuel()) {
                                        if (currentTagData.getVehicleFuel() != null) {
                                            if (currentTagData.getVehicleFuel().stream().anyMatch(tags -> tags.getId().equals(serverTags.getId()))) {

                                                int check = 0;
                                                boolean isCheckTrue = false;
                                                for (TagsItem tag2 : currentTagData.getVehicleFuel()) {
                                                    if (tag2.getId().equals(serverTags.getId())) {
                                                        isCheckTrue = tag2.isCheckbox();
                                                        check = 1;
                                                    }
                                                }
                                                if (check != 0) {
                                                    vehicleFuelList.add(new TagsItem(serverTags.getName(), serverTags.getId(), isCheckTrue));
                                                }

                                            } else {
                                                vehicleFuelList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                            }
                                        } else {
                                            vehicleFuelList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                        }
                                    }
                                } else {
                                    vehicleFuelList = currentTagData.getVehicleFuel();
                                }

                                if (vehicleFuelList.stream().anyMatch(TagsItem::isCheckbox)) {
                                    counter++;
                                }
                                //<--------------------------------- vehicle fuel type data match --------------------------------->//

                                //<--------------------------------- vehicle accessible type data match --------------------------------->//
                                if (!isTwoListsWithSameValuesForTag(tagServerData.getVehicleAccessible(), currentTagData.getVehicleAccessible())) {

                                    vehicleAccessibleList = new ArrayList<>();
                                    for (TagsItem serverTags : tagServerData.getVehicleAccessible()) {
                                        if (currentTagData.getVehicleAccessible() != null) {
                                            if (currentTagData.getVehicleAccessible().stream().anyMatch(tags -> tags.getId().equals(serverTags.getId()))) {
                                                boolean isCheckTrue = false;
                                                int check = 0;
                                                for (TagsItem tag2 : currentTagData.getVehicleAccessible()) {
                                                    if (tag2.getId().equals(serverTags.getId())) {
                                                        isCheckTrue = tag2.isCheckbox();
                                                        check = 1;
                                                    }
                                                }
                                                if (check != 0) {
                                                    vehicleAccessibleList.add(new TagsItem(serverTags.getName(), serverTags.getId(), isCheckTrue));
                                                }

                                            } else {
                                                vehicleAccessibleList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                            }
                                        } else {
                                            vehicleAccessibleList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                        }
                                    }
                                } else {
                                    vehicleAccessibleList = currentTagData.getVehicleAccessible();
                                }

                                if (vehicleAccessibleList.stream().anyMatch(TagsItem::isCheckbox)) {
                                    counter++;
                                }
                                //<--------------------------------- vehicle accessible type data match --------------------------------->//

                                //<--------------------------------- vehicle shareable type data match --------------------------------->//
                                if (!isTwoListsWithSameValuesForTag(tagServerData.getVehicleShareable(), currentTagData.getVehicleShareable())) {

                                    vehicleShareableList = new ArrayList<>();
                                    for (TagsItem serverTags : tagServerData.getVehicleShareable()) {
                                        if (currentTagData.getVehicleShareable() != null) {
                                            if (currentTagData.getVehicleShareable().stream().anyMatch(tags -> tags.getId().equals(serverTags.getId()))) {
                                                boolean isCheckTrue = false;
                                                int check = 0;
                                                for (TagsItem tag2 : currentTagData.getVehicleShareable()) {
                                                    if (tag2.getId().equals(serverTags.getId())) {
                                                        isCheckTrue = tag2.isCheckbox();
                                                        check = 1;
                                                    }
                                                }
                                                if (check != 0) {
                                                    vehicleShareableList.add(new TagsItem(serverTags.getName(), serverTags.getId(), isCheckTrue));
                                                }

                                            } else {
                                                vehicleShareableList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                            }
                                        } else {
                                            vehicleShareableList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                        }
                                    }
                                } else {
                                    vehicleShareableList = currentTagData.getVehicleShareable();
                                }

                                if (vehicleShareableList.stream().anyMatch(TagsItem::isCheckbox)) {
                                    counter++;
                                }
                                //<--------------------------------- vehicle shareable type data match --------------------------------->//

                                //<--------------------------------- tags type data match --------------------------------->//
                                if (!isTwoListsWithSameValuesForTag(tagServerData.getTags(), currentTagData.getTags())) {

                                    tagsList = new ArrayList<>();
                                    for (TagsItem serverTags : tagServerData.getTags()) {
                                        if (currentTagData.getTags() != null) {
                                            if (currentTagData.getTags().stream().anyMatch(tags -> tags.getId().equals(serverTags.getId()))) {
                                                boolean isCheckTrue = false;
                                                int check = 0;
                                                for (TagsItem tag2 : currentTagData.getTags()) {
                                                    if (tag2.getId().equals(serverTags.getId())) {
                                                        isCheckTrue = tag2.isCheckbox();
                                                        check = 1;
                                                    }
                                                }
                                                if (check != 0) {
                                                    tagsList.add(new TagsItem(serverTags.getName(), serverTags.getId(), isCheckTrue));
                                                }

                                            } else {
                                                tagsList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                            }
                                        } else {
                                            tagsList.add(new TagsItem(serverTags.getName(), serverTags.getId(), false));
                                        }
                                    }
                                } else {
                                    tagsList = currentTagData.getTags();
                                }

                                if (tagsList.stream().anyMatch(TagsItem::isCheckbox)) {
                                    counter++;
                                }
                                //<--------------------------------- tags type data match --------------------------------->//

                                if (tagServerData.getTimeInterval().isEmpty()) {
                                    // When the server offers no time slots, the saved start and
                                    // end times are cleared before they are copied below, so an
                                    // old time filter is not kept.
                                    currentTagData.setStartTime("");
                                    currentTagData.setEndTime("");
                                }

                                // The rebuilt entry takes its time slots from the server, its
                                // times from the saved entry, and the six merged lists.
                                TagListData tagListData = new TagListData();
                                tagListData.setStartTime(currentTagData.getStartTime());
                                tagListData.setEndTime(currentTagData.getEndTime());
                                tagListData.setTimeInterval(tagServerData.getTimeInterval());
                                tagListData.setVehicleType(vehicleTypeList);
                                tagListData.setVehicleFuel(vehicleFuelList);
                                tagListData.setVehicleAccessible(vehicleAccessibleList);
                                tagListData.setVehicleShareable(vehicleShareableList);
                                tagListData.setTags(tagsList);
                                tagListData.setFacility(facilityList);
                                // set(i, ...) keeps the list size, so the index loop continues
                                // over the same entries.
                                filterList.set(i, new FilterListData(zoneId, tagListData));

                            } else {
                                // With no saved tag data yet, the server data is stored unchanged
                                // and this entry adds nothing to the count.
                                filterList.set(i, new FilterListData(zoneId, tagServerData));
                            }

                            session.saveFilterList(filterList);
                            // The filter button is shown once this zone has tag data, and the
                            // badge shows the category count from the merge.
                            binding.qrcanvasTag.setVisibility(View.VISIBLE);

                            if (counter != 0) {
                                binding.qrcanvasTagCount.setVisibility(View.VISIBLE);
                                binding.qrcanvasTagCount.setText(String.valueOf(counter));
                            } else {
                                binding.qrcanvasTagCount.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    //will check if iterating through saved data is not present in filterList, will add it.
                    if (filterList.stream().filter(filterData -> filterData.getCarParkId().equals(zoneId)).findAny().orElse(null) == null) {
                        // Reached when the saved list holds other zones only. The server data is
                        // appended for this zone, and counter is still 0 here, so the badge is
                        // hidden.
                        FilterListData finalList1 = new FilterListData(zoneId, tagServerData);
                        filterList.add(finalList1);
                        session.saveFilterList(filterList);
                        binding.qrcanvasTag.setVisibility(View.VISIBLE);

                        if (counter != 0) {
                            binding.qrcanvasTagCount.setVisibility(View.VISIBLE);
                            binding.qrcanvasTagCount.setText(String.valueOf(counter));
                        } else {
                            binding.qrcanvasTagCount.setVisibility(View.INVISIBLE);
                        }
                    }

                } else {
                    // First save ever: the new list holds only this zone with the server's
                    // defaults, so there is nothing to count.
                    FilterListData finalList = new FilterListData(zoneId, tagServerData);
                    List<FilterListData> listData = new ArrayList<>();
                    listData.add(finalList);
                    session.saveFilterList(listData);

                    binding.qrcanvasTag.setVisibility(View.VISIBLE);
                    binding.qrcanvasTagCount.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.qrcanvasTag.setVisibility(View.INVISIBLE);
                binding.qrcanvasTagCount.setVisibility(View.INVISIBLE);
                // The zone keeps an entry, even with no filter data, so later lookups by zone id
                // still find it.
                FilterListData finalList2 = new FilterListData(zoneId, null);
                if (filterList != null) {
                    if (filterList.stream().filter(filterData -> filterData.getCarParkId().equals(zoneId)).findAny().orElse(null) == null) {
                        filterList.add(finalList2);
                    } else {
                        for (int i = 0; i < filterList.size(); i++) {
                            if (filterList.get(i).getCarParkId().equals(zoneId)) {
                                // An existing entry keeps its place but loses its tag data.
                                filterList.get(i).setTagListData(null);
                            }
                        }
                    }
                } else {
                    filterList = new ArrayList<>();
                    filterList.add(finalList2);
                }
                session.saveFilterList(filterList);
            }

            // A fresh copy is taken so toggle redraws use this response. A null layout keeps the
            // previous list.
            if (canvasRecords.getLayout() != null) {
                layoutItemArrayList = new ArrayList<>();
                layoutItemArrayList.addAll(canvasRecords.getLayout());
            }

            // When the toggle is hidden, its state is cleared so role icons are not drawn.
            // setChecked(false) fires the change listener, which redraws, only if the box was
            // checked.
            if (canvasRecords.getIsDisplayEmployeeRoleToggle() == 1) {
                binding.empRoleToggleCb.setVisibility(View.VISIBLE);
            } else {
                binding.empRoleToggleCb.setVisibility(View.GONE);
                empRoleToggleState = false;
                binding.empRoleToggleCb.setChecked(false);
            }

            if (!TextUtils.isEmpty(canvasRecords.getCreditBalance())) {
                // Credit values go to DashActivity's static fields, where the header and the
                // credit dialog read them.
                DashActivity.CREDIT_SCORE = canvasRecords.getCreditBalance();
                nUpdateCreditCountText();
            }

            if (!TextUtils.isEmpty(canvasRecords.getCreditRefill())) {
                DashActivity.CREDIT_REFILL = canvasRecords.getCreditRefill();
            }

            if (!TextUtils.isEmpty(canvasRecords.getCreditRefillCycle())) {
                DashActivity.CREDIT_REFILL_CYCLE = canvasRecords.getCreditRefillCycle();
            }

            //load image background into floor plan from URL using glide
            if (!TextUtils.isEmpty(canvasRecords.getZoneImage())) {
                // With disk caching off, the image is downloaded again on each fetch instead of
                // read from disk. The loaded drawable becomes the canvas background in
                // onResourceReady, and onLoadCleared does nothing.
                Glide.with(requireActivity()).asDrawable().load(canvasRecords.getZoneImage())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.ic_shape_drawable)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                binding.qrcanvasFrameLayout.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

            // An absent warning resets the message, so a warning from an earlier fetch does not
            // carry over to the claim dialog.
            if (!TextUtils.isEmpty(canvasRecords.getClaimWarningMessage())) {
                checkBoxMessage = canvasRecords.getClaimWarningMessage();
            } else {
                checkBoxMessage = "";
            }
            // setTextOnImage and the click handlers call equals on these values, so they are
            // expected to be non-null.
            BookingsViewableByStaff = canvasRecords.getBookingsViewableByStaff();
            showAvailabilityColor = canvasRecords.getShowAvailabilityColor();
            zoneType = canvasRecords.getZoneType();

            // Spots are drawn last, so they see the toggle state, warning, visibility and zone
            // type set above.
            setLayoutAccordingly(currentActivity);
        }
    }

    /**
     * Rebuilds every spot view from layoutItemArrayList on the canvas. It runs after each
     * successful fetch and on every role-toggle change, and it uses canvasRecords for font size
     * and click decisions.
     */
    private void setLayoutAccordingly(Activity currentActivity) {

        //to remove the canvas views from the view
        binding.qrcanvasFrameLayout.removeAllViews();

        // Each item gets new views, and the listeners below capture that item, so changes such as
        // setSpotID reach the shared list.
        for (LayoutItem layoutItem : layoutItemArrayList) {

            // The frame carries position, size, rotation and border. The button inside it carries
            // the image, the text and the touch handling.
            FrameLayout frameLayout = new FrameLayout(currentActivity);
            AppCompatButton butt = new AppCompatButton(currentActivity);

            ImageView roleIconImage = new ImageView(currentActivity);

            // Only items with viewFlag 1 are spots; every other item becomes an empty transparent
            // frame.
            if (layoutItem.getViewFlag() == 1) {
                // Width and height go through Integer.parseInt and must be whole numbers; a
                // decimal string throws NumberFormatException. The axis and offset values accept
                // decimals.
                int widthCanvas = DPtoPixels(Integer.parseInt(layoutItem.getWidth()));
                int heightCanvas = DPtoPixels(Integer.parseInt(layoutItem.getHeight()));
                FrameLayout.LayoutParams mc = new FrameLayout.LayoutParams(widthCanvas, heightCanvas);
                int xAxis = (int) Math.round(Double.parseDouble(layoutItem.getXaxis()));
                int yAxis = (int) Math.round(Double.parseDouble(layoutItem.getYaxis()));
                // Each margin is the rounded position minus the rounded offset, converted to
                // pixels. Example: x "120.6" gives 121, left offset "10.4" gives 10, so the margin
                // is 111 dp, or 222 px at density 2.0.
                mc.setMargins(DPtoPixels(xAxis - (int) Math.round(Double.parseDouble(layoutItem.getLeftOffset()))), DPtoPixels(yAxis - (int) Math.round(Double.parseDouble(layoutItem.getTopOffset()))), 0, 0);
                int width_DP = DPtoPixels(Integer.parseInt(layoutItem.getWidth()));
                int height_DP = DPtoPixels(Integer.parseInt(layoutItem.getHeight()));
                butt.setPadding(1, 1, 1, 1);
                butt.setElevation(7);
                // The spot image is requested at the spot's pixel size and set as the button
                // background when ready. The getter must return a non-null string.
                if (!layoutItem.getGridViewFacingImageBG().isEmpty()) {
                    Glide.with(requireActivity())
                            .asBitmap()
                            .override(width_DP, height_DP)
                            .load(layoutItem.getGridViewFacingImageBG()).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Drawable drawable = new BitmapDrawable(getResources(), resource);
                                    butt.setBackground(drawable);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
                // Role icons replace the spot text only when the toggle is on and the item has an
                // icon URL. Otherwise the text is drawn.
                if (empRoleToggleState) {
                    if (!layoutItem.getRoleIconImage().isEmpty()) {
                        // Icon size follows the spot's shorter side in pixels: below 120 gives 45
                        // px, between 120 and 200 gives 75 px, above 200 gives 105 px, always
                        // centred in the frame.
                        int minWidthHeight = getMinValueFromHeightWidth(height_DP, width_DP);
                        if (minWidthHeight < 120) {
                            roleIconImage.setLayoutParams(new FrameLayout.LayoutParams(45, 45, Gravity.CENTER));
                        } else if (minWidthHeight > 120 && minWidthHeight < 200) {
                            roleIconImage.setLayoutParams(new FrameLayout.LayoutParams(75, 75, Gravity.CENTER));
                        } else if (minWidthHeight > 200) {
                            roleIconImage.setLayoutParams(new FrameLayout.LayoutParams(105, 105, Gravity.CENTER));
                        }

                        // Elevation 10 sits above the button's 7, so the icon is drawn over the
                        // button even though it is added to the frame first.
                        roleIconImage.setElevation(10);

                        Glide.with(requireActivity())
                                .asBitmap()
                                .load(layoutItem.getRoleIconImage()).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        Drawable drawable = new BitmapDrawable(currentActivity.getResources(), resource);
                                        roleIconImage.setImageDrawable(drawable);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });

                        frameLayout.addView(roleIconImage);

                    } else {
                        setTextOnImage(currentActivity, layoutItem, butt, canvasRecords.getFontMapSize());
                    }
                } else {
                    setTextOnImage(currentActivity, layoutItem, butt, canvasRecords.getFontMapSize());
                }

                // "-2" is set by nCanvasClaimFetchSetData when a claim went into the queue. Such
                // an item gets the hourglass, and continue skips the border, the listeners and the
                // addView at the end of this iteration.
                if (layoutItem.getSpotID().equalsIgnoreCase("-2")) {
                    butt.setBackgroundResource(R.drawable.ic_hourglass);
                    continue;
                } else {
                    frameLayout.setBackground(null);
                    // Flag 0 gives an outline only in the border colour. Any other value fills
                    // with the background colour and outlines with it as well.
                    if (layoutItem.getBorderAndBackgroundFlag() == 0) {
                        int borderColor = Color.parseColor(layoutItem.getBorderColor());
                        final GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setStroke(6, borderColor);
                        frameLayout.setBackground(shape);

                        // An empty angle string means no rotation; any other value must parse as a
                        // float.
                        frameLayout.setRotation(layoutItem.getAngle().isEmpty() ? 0 : Float.parseFloat(layoutItem.getAngle()));
                    } else {

                        // Alpha 150 of 255 gives a fill at about 59% opacity, while the stroke
                        // keeps the full colour. Example: "#FF0000" gives a fill of 0x96FF0000.
                        int claimColor = ColorUtils.setAlphaComponent(Color.parseColor(layoutItem.getBackgroundColor()), 150);

                        final GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setStroke(6, Color.parseColor(layoutItem.getBackgroundColor()));
                        shape.setColor(claimColor);
                        frameLayout.setBackground(shape);

                        frameLayout.setRotation(layoutItem.getAngle().isEmpty() ? 0 : Float.parseFloat(layoutItem.getAngle()));
                    }
                }
                // The long press shows the role list while the toggle is on, and the meeting
                // bookings otherwise. Empty or null lists show nothing.
                butt.setOnLongClickListener(v -> {
                    if (empRoleToggleState) {
                        if (layoutItem.getEmployeeRoleIconList() != null && !layoutItem.getEmployeeRoleIconList().isEmpty()) {
                            showEmployeeRoleBottomSheet(layoutItem.getEmployeeRoleIconList());
                        }
                    } else {
                        if (layoutItem.getMeetingRoomBookingList() != null && !layoutItem.getMeetingRoomBookingList().isEmpty()) {
                            showMeetingRoomBookedListBottomSheet(layoutItem.getMeetingRoomBookingList(), layoutItem.getSpotNumber());
                        }
                    }
                    // Returning true consumes the long press, so the claim or release click does
                    // not fire as well.
                    return true;
                });

                butt.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view) {
                        // Claim flag 1 leads toward booking, 2 to releasing, and 3 to the queue
                        // actions for all-day spots; any other value ignores the tap.
                        if (layoutItem.getClaimFlag() == 1) {
                            // A missing access card blocks booking before any other check.
                            if (canvasRecords.getIsAccessCardNotExist() == 1) {
                                DashActivity.accessCardNotExistDialog(currentActivity);
                            } else if (zoneType.equalsIgnoreCase("1")) {
                                if (layoutItem.getVehicleItems() != null) {
                                    if (!layoutItem.getVehicleItems().isEmpty()) {
                                        showClaimDialog(currentActivity, layoutItem);
                                    } else {
                                        nCanvasErrorDialog();
                                    }
                                } else {
                                    nCanvasErrorDialog();
                                }
                            } else {
                                // Spot type "3" opens MeetingActivity for that spot instead of the
                                // claim sheet. Its result can change dateString through
                                // getFromMeetingRoom.
                                if (layoutItem.getSpotType().equals("3")) {
                                    Intent meetingRoomWiseCalender = new Intent(requireActivity(), MeetingActivity.class);
                                    meetingRoomWiseCalender.putExtra("dateSelect", dateString);
                                    meetingRoomWiseCalender.putExtra("zoneId", zoneId);
                                    meetingRoomWiseCalender.putExtra("spotId", layoutItem.getSpotID());
                                    meetingRoomWiseCalender.putExtra("tags", "");
                                    getFromMeetingRoom.launch(meetingRoomWiseCalender);
                                } else {
                                    showClaimDialog(currentActivity, layoutItem);
                                }
                            }
                        } else if (layoutItem.getClaimFlag() == 2) {
                            // Flag 2 opens the release sheet for this spot.
                            showReleaseDialog(layoutItem);

                        } else if (layoutItem.getClaimFlag() == 3) {
                            // Flag 3 reacts only for all-day spots.
                            if (layoutItem.getIsAllDaySpot() == 1) {
                                // When the queue is offered, the claim sheet opens as a join-queue
                                // sheet, after the same access-card and vehicle checks as flag 1.
                                // When the user has already joined, the release sheet offers to
                                // leave the queue.
                                if (canvasRecords.getDisplayQueue().equals("1")) {
                                    if (canvasRecords.getIsAccessCardNotExist() == 1) {
                                        DashActivity.accessCardNotExistDialog(requireActivity());
                                    } else if (zoneType.equals("1")) {
                                        if (!ListUtils.isArrayListNullOrEmpty(layoutItem.getVehicleItems())) {
                                            showClaimDialog(currentActivity, layoutItem);
                                        } else {
                                            nCanvasErrorDialog();
                                        }
                                    } else {
                                        showClaimDialog(currentActivity, layoutItem);
                                    }

                                } else if (canvasRecords.getJoinedQueue().equals("1")) {
                                    if (layoutItem.getIsAllDaySpot() == 1) {
                                        showReleaseDialog(layoutItem);
                                    }
                                }
                            }
                        }
                    }
                });
                // The button is added without layout params, and FrameLayout's default is
                // match_parent, so it fills the positioned spot frame.
                frameLayout.setLayoutParams(mc);
                frameLayout.addView(butt);
                binding.qrcanvasFrameLayout.addView(frameLayout);
            } else {
                // Non-spot items get a fully transparent outline. They are added without params
                // and so take FrameLayout's default match_parent size.
                int emptyColor = Color.parseColor("#00000000");
                final GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setStroke(6, emptyColor);
                frameLayout.setBackground(shape);
                binding.qrcanvasFrameLayout.addView(frameLayout);
            }
        }
    }

    /**
     * responsible for displaying dialog box of release.
     *
     * @param layoutItem local variable of layout item pass through it.
     */
    private void showReleaseDialog(LayoutItem layoutItem) {
        // Two-step release. This sheet shows the spot, date and refund, and its cancel button
        // opens a confirmation sheet whose Yes calls nCanvasReleaseWorker. The same code serves
        // leaving the queue when the user has joined it for an all-day spot.
        final BottomSheetDialog nActionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        CustomReleaseDialog1Binding releaseDialog1Binding = CustomReleaseDialog1Binding.inflate(getLayoutInflater());
        nActionSheetDialog.setContentView(releaseDialog1Binding.getRoot());

        // Adds the underline flag to the existing paint flags, so the "show tags" text looks like
        // a link.
        releaseDialog1Binding.dialogShowSpotTags.setPaintFlags(releaseDialog1Binding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (!TextUtils.isEmpty(canvasRecords.getShortName())) {
            releaseDialog1Binding.dialogReleasePersonName.setText(canvasRecords.getShortName());
        }

        String spotNumber1 = layoutItem.getSpotNumber();
        // Joined queue plus an all-day spot turns the sheet into a leave-queue sheet, showing the
        // queue position when the server sends one. Otherwise it shows the booked spot number in
        // the negative brand colour.
        if (canvasRecords.getJoinedQueue().equals("1")) {
            if (layoutItem.getIsAllDaySpot() == 1) {
                releaseDialog1Binding.dialogReleaseCancel.setText(R.string.LeaveQueueAllCaps);
                if (canvasRecords.getQueuePosition().isEmpty()) {
                    releaseDialog1Binding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                } else {
                    SpannedString spannedString4 = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.QueuePosition), canvasRecords.getQueuePosition());
                    releaseDialog1Binding.dialogReleaseMessage.setText(spannedString4);
                }
            } else {
                Spanned text = StringUtils.getColoredString(spotNumber1, ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor));
                Spanned yourBookingForSpace = SpanFormatter.format(LanguageUtils.getLocale(requireActivity()), getString(R.string.YourBookingForSpace), text);
                releaseDialog1Binding.dialogReleaseMessage.setText(yourBookingForSpace);
            }
        } else {
            Spanned text = StringUtils.getColoredString(spotNumber1, ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor));
            Spanned yourBookingForSpace = SpanFormatter.format(LanguageUtils.getLocale(requireActivity()), getString(R.string.YourBookingForSpace), text);
            releaseDialog1Binding.dialogReleaseMessage.setText(yourBookingForSpace);
        }

        String dateString1 = DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG);
        releaseDialog1Binding.dialogReleaseDate.setText(dateString1);

        // The credit line is built by appending to a freshly inflated view, so repeated openings
        // do not stack text.
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            releaseDialog1Binding.dialogReleaseCredit.setVisibility(View.VISIBLE);
            // A cost of "0" shows without a sign. Example: "5" reads "+ 5 credits" because the
            // release refunds the cost.
            if (!canvasRecords.getIndividualDayCost().equalsIgnoreCase("0")) {
                releaseDialog1Binding.dialogReleaseCredit.append("+ ");
            }
            releaseDialog1Binding.dialogReleaseCredit.append(canvasRecords.getIndividualDayCost());
            releaseDialog1Binding.dialogReleaseCredit.append(" ");
            releaseDialog1Binding.dialogReleaseCredit.append(getString(R.string.credits));
        } else {
            releaseDialog1Binding.dialogReleaseCredit.setVisibility(View.GONE);
        }

        releaseDialog1Binding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                nActionSheetDialog.dismiss();
            }
        });

        // The first sheet closes before the confirmation sheet opens, so only one sheet is on
        // screen at a time.
        releaseDialog1Binding.dialogReleaseCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                nActionSheetDialog.dismiss();


                final BottomSheetDialog actionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
                CustomReleaseDialogBinding customReleaseDialogBinding = CustomReleaseDialogBinding.inflate(getLayoutInflater());
                actionSheetDialog.setContentView(customReleaseDialogBinding.getRoot());

                if (!TextUtils.isEmpty(canvasRecords.getShortName())) {
                    customReleaseDialogBinding.dialogReleasePersonName.setText(canvasRecords.getShortName());
                }

                String spotNumber = layoutItem.getSpotNumber();
                // Mirrors the first sheet's queue test. Here the Yes and No labels change to
                // leave-queue wording for an all-day spot in a joined queue.
                if (canvasRecords.getJoinedQueue().equals("1")) {
                    if (layoutItem.getIsAllDaySpot() == 1) {
                        customReleaseDialogBinding.dialogReleaseYes.setText(R.string.YesLeaveQueueAllCaps);
                        customReleaseDialogBinding.dialogReleaseNo.setText(R.string.NoKeepMeInQueueAllCaps);
                        if (canvasRecords.getQueuePosition().isEmpty()) {
                            customReleaseDialogBinding.dialogReleaseMessage.setText(R.string.YouAreInQueue);
                        } else {
                            SpannedString spannedString3 = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.QueuePosition), canvasRecords.getQueuePosition());
                            customReleaseDialogBinding.dialogReleaseMessage.setText(spannedString3);
                        }
                    } else {
                        SpannedString spannedString3 = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.CancelBookingForSpace), spotNumber);
                        customReleaseDialogBinding.dialogReleaseMessage.setText(spannedString3);
                    }
                } else {
                    SpannedString spannedString3 = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.CancelBookingForSpace), spotNumber);
                    customReleaseDialogBinding.dialogReleaseMessage.setText(spannedString3);
                }
                String dateString1 = DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG);
                customReleaseDialogBinding.dialogReleaseDate.setText(dateString1);

                if (DashActivity.isZoneCreditScoreNotEmpty()) {
                    customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                    if (!canvasRecords.getIndividualDayCost().equalsIgnoreCase("0")) {
                        customReleaseDialogBinding.dialogReleaseCredit.append("+ ");
                    }
                    customReleaseDialogBinding.dialogReleaseCredit.append(canvasRecords.getIndividualDayCost());
                    customReleaseDialogBinding.dialogReleaseCredit.append(" ");
                    customReleaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
                } else {
                    customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
                }

                customReleaseDialogBinding.dialogReleaseClose.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view) {
                        actionSheetDialog.dismiss();
                    }
                });

                customReleaseDialogBinding.dialogReleaseNo.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view) {
                        actionSheetDialog.dismiss();
                    }
                });

                customReleaseDialogBinding.dialogReleaseYes.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view) {
                        // Dismisses first, then releases. For an all-day spot in a joined queue,
                        // it sends "-1" instead of the spot id, which leaves the queue.
                        actionSheetDialog.dismiss();
                        if (canvasRecords.getJoinedQueue().equals("1")) {
                            if (layoutItem.getIsAllDaySpot() == 1) {
                                nCanvasReleaseWorker("-1", layoutItem.getSpotNumber());
                            } else {
                                nCanvasReleaseWorker(layoutItem.getSpotID(), layoutItem.getSpotNumber());
                            }
                        } else {
                            nCanvasReleaseWorker(layoutItem.getSpotID(), layoutItem.getSpotNumber());
                        }

                    }
                });

                actionSheetDialog.show();
            }
        });

        // Stored in the field that the tags link reads. getSpotTagList must not return null,
        // because isEmpty is called on it.
        spotTagListItems = layoutItem.getSpotTagList();

        if (spotTagListItems.isEmpty()) {
            releaseDialog1Binding.dialogShowSpotTags.setVisibility(View.GONE);
        } else {
            releaseDialog1Binding.dialogShowSpotTags.setVisibility(View.VISIBLE);
        }

        releaseDialog1Binding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                DashActivity.nShowSpotTagListDialog(requireContext(), spotTagListItems);
            }
        });

        nActionSheetDialog.show();

    }

    /**
     * this method responsible for showing list of meeting room booked by employee.
     *
     * @param meetingRoomBookingListItems : List<MeetingRoomBookingListItem>
     * @param spotNumber                  : String, spot number.
     */
    private void showMeetingRoomBookedListBottomSheet(ArrayList<MeetingRoomBookingListItem> meetingRoomBookingListItems, String spotNumber) {
        // Opens the list of meeting room bookings for the long-pressed spot, titled with its spot
        // number.
        MeetingOrganiserListDialogFragment meetingOrganiserListDialogFragment = new MeetingOrganiserListDialogFragment();
        meetingOrganiserListDialogFragment.newInstance(requireActivity(), meetingRoomBookingListItems, spotNumber);
        meetingOrganiserListDialogFragment.show(getParentFragmentManager(), "MeetingOrganiserListBottomDialog");
    }

    private void showEmployeeRoleBottomSheet(List<RoleImagesItem> roleImagesItemList) {
        List<RoleImagesItem> roleImagesItems;
        // peek with collect visits every item, so the view type is set on the original items as
        // well as the new list the sheet receives.
        roleImagesItems = roleImagesItemList.stream().peek(roleImagesItem -> roleImagesItem.setViewType(EmployeeRolesIconAdapter.VIEW_TYPE_ITEM_2)).collect(Collectors.toList());

        EmployeeRoleBottomDialogFragment employeeRoleBottomDialogFragment = new EmployeeRoleBottomDialogFragment();
        employeeRoleBottomDialogFragment.newInstance(requireActivity(), roleImagesItems);
        employeeRoleBottomDialogFragment.show(getParentFragmentManager(), "EmployeeRoleBottomDialog");
    }

    /**
     * responsible for setting the text in the spot with respect to configuration setup by admin.
     *
     * @param context: current context of activity.
     * @param object:  LayoutItem layout, helps for getting spot status booked or unbooked.
     * @param butt:    Button in which text needs to be fit.
     */
    private void setTextOnImage(Activity context, LayoutItem object, AppCompatButton butt, int fontMapSize) {
        // The font size comes from canvasRecords in sp, so it follows the user's text scaling.
        butt.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontMapSize);
        butt.setAllCaps(false);
        // A full name wins only when staff may view bookings and the name is non-empty. Every
        // branch uses the same text colour; only the text and the style differ.
        if (BookingsViewableByStaff.equalsIgnoreCase("1") && !object.getFullName().isEmpty()) {
            butt.setText(object.getFullName());
            butt.setTextAppearance(requireActivity(), R.style.textStyleNormal);
            butt.setTextColor(ContextCompat.getColor(context, R.color.spin5));
        } else {
            if (BookingsViewableByStaff.equals("0")) {
                // Colour mode "3" labels booked spots with their colour-blindness number in bold
                // and free spots with the normal number.
                if (showAvailabilityColor.equals("3")) {
                    if (object.getSpotBooked() != 0) {
                        butt.setText(object.getColorBlindnessSpotNumber());
                        butt.setTextAppearance(context, R.style.textStyleBold);
                        butt.setTextColor(ContextCompat.getColor(context, R.color.spin5));
                    } else {
                        butt.setText(object.getSpotNumber());
                        butt.setTextAppearance(context, R.style.textStyleNormal);
                        butt.setTextColor(ContextCompat.getColor(context, R.color.spin5));
                    }
                } else {
                    butt.setText(object.getSpotNumber());
                    butt.setTextAppearance(context, R.style.textStyleNormal);
                    butt.setTextColor(ContextCompat.getColor(context, R.color.spin5));
                }
            } else {
                butt.setText(object.getSpotNumber());
                butt.setTextAppearance(context, R.style.textStyleNormal);
                butt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.spin5));
            }
        }
    }


    /**
     * Methods will return the min value between height or width of PIXELS.
     *
     * @param height : height of icon in pixels
     * @param width  : width of icon in pixels
     * @return : integer min value of height or width either.
     */
    private int getMinValueFromHeightWidth(int height, int width) {
        return Math.min(height, width);
    }


    /**
     * responsible for displaying claim dialog with all credit details.
     *
     * @param context     local ref of the current activity
     * @param layoutItem: local variable of layout item that need to pass
     */
    private void showClaimDialog(Context context, LayoutItem layoutItem) {
        // Builds the booking or join-queue sheet for a spot: message, date, cost, vehicle picker
        // and claim warning. OK goes to nCanvasClaimWorker, or to joinQueueWorker for all-day
        // spots while the queue is offered.
        final BottomSheetDialog actionBottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        CustomClaimMapDialogBinding dialogView = CustomClaimMapDialogBinding.inflate(getLayoutInflater());
        actionBottomSheetDialog.setContentView(dialogView.getRoot());

        dialogView.dialogShowSpotTags.setPaintFlags(dialogView.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (!TextUtils.isEmpty(canvasRecords.getShortName())) {
            dialogView.dialogClaimPersonName.setText(canvasRecords.getShortName());
        }

        // With the queue offered and an all-day spot, the message says no space is left on that
        // date and OK becomes "join queue". Otherwise it offers to book the spot number.
        if (canvasRecords.getDisplayQueue().equals("1")) {
            if (layoutItem.getIsAllDaySpot() == 1) {
                String dateString1 = DateUtils.dateFormatConversionLong(requireActivity(), dateString, TAG);
                SpannedString spannedString = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.NoSpaceLeft), dateString1);
                dialogView.dialogClaimMessage.setText(spannedString);
                dialogView.dialogClaimOk.setText(getString(R.string.JoinQueueAllCaps));
                // Cancel is hidden here, so the join-queue sheet closes only through OK or the
                // close button.
                dialogView.dialogClaimCancel.setVisibility(View.GONE);
            } else {
                String spotNumber = layoutItem.getSpotNumber();
                SpannedString spannedString = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.book_space), spotNumber);
                dialogView.dialogClaimMessage.setText(spannedString);
            }
        } else {
            String spotNumber = layoutItem.getSpotNumber();
            SpannedString spannedString = StringUtils.getStringWithPlaceHolder(requireActivity(), getString(R.string.book_space), spotNumber);
            dialogView.dialogClaimMessage.setText(spannedString);
        }

        String dateString1 = DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG);
        dialogView.dialogClaimDate.setText(dateString1);

        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            dialogView.dialogClaimCredit.setVisibility(View.VISIBLE);
            // Booking costs credits, so a non-zero cost gets a minus. Example: "5" reads "- 5
            // credits".
            if (!canvasRecords.getIndividualDayCost().equalsIgnoreCase("0")) {
                dialogView.dialogClaimCredit.append("- ");
            }
            dialogView.dialogClaimCredit.append(canvasRecords.getIndividualDayCost());
            dialogView.dialogClaimCredit.append(" ");
            dialogView.dialogClaimCredit.append(getString(R.string.credits));
        } else {
            dialogView.dialogClaimCredit.setVisibility(View.GONE);
        }

        // The vehicle card shows for zone type "1" and hides for "2". The next check hides it
        // again whenever there are no vehicles.
        if (canvasRecords.getZoneType().equalsIgnoreCase("1")) {
            dialogView.proMaterialCard4.setVisibility(View.VISIBLE);
        } else if (canvasRecords.getZoneType().equalsIgnoreCase("2")) {
            dialogView.proMaterialCard4.setVisibility(View.GONE);
        }

        if (ListUtils.isArrayListNullOrEmpty(layoutItem.getVehicleItems())) {
            dialogView.proMaterialCard4.setVisibility(View.GONE);
        } else {
            // A "select vehicle" placeholder is put at index 0 of the item's own vehicle list only
            // when the list does not already contain it.
            if (!layoutItem.getVehicleItems().contains(new VehiclePlateItem(getString(R.string.SelectVehicle)))) {
                layoutItem.getVehicleItems().add(0, new VehiclePlateItem(getString(R.string.SelectVehicle)));
            }
            ArrayAdapter<VehiclePlateItem> vehiclePlateItemArrayAdapter = getVehiclePlateItemArrayAdapter(layoutItem);
            dialogView.dialogClaimVehicleSpinner.setAdapter(vehiclePlateItemArrayAdapter);
            // Preselects index 1, the first real vehicle, since index 0 is the disabled
            // placeholder.
            dialogView.dialogClaimVehicleSpinner.setSelection(1);
            dialogView.dialogClaimVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // A warning locks OK at 30% opacity until the checkbox below is ticked. Without a warning,
        // OK stays enabled.
        if (!checkBoxMessage.isEmpty()) {
            dialogView.dialogTempLayout.setVisibility(View.VISIBLE);
            dialogView.dialogTempText.setText(HtmlCompat.fromHtml(checkBoxMessage, HtmlCompat.FROM_HTML_MODE_COMPACT));
            dialogView.dialogClaimOk.setEnabled(false);
            dialogView.dialogClaimOk.setAlpha(0.3F);
        }

        // Unticking locks OK again, so booking needs the tick at the moment of the tap.
        dialogView.dialogTempCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                dialogView.dialogClaimOk.setEnabled(true);
                dialogView.dialogClaimOk.setAlpha(1);
            } else {
                dialogView.dialogClaimOk.setEnabled(false);
                dialogView.dialogClaimOk.setAlpha(0.3F);
            }
        });

        dialogView.dialogClaimOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // The sheet is dismissed before validation, so a missing vehicle only shows a
                // toast and the user must reopen the sheet.
                actionBottomSheetDialog.dismiss();
                GuestFormConfig guestFormConfig = new GuestFormConfig();

                if (zoneType.equals("1")) {
                    // Position 0 is the placeholder, so zone type "1" refuses it.
                    if (dialogView.dialogClaimVehicleSpinner.getSelectedItemPosition() == 0) {
                        ToastUtil.showShortToast(getString(R.string.select_car));
                        return;
                    }
                }

                String vehicleId = "", fuelId = "", accessibleId = "", shareableId = "";
                if (zoneType.equals("1")) {
                    // The chosen vehicle supplies the type, fuel, accessible and shareable ids,
                    // and its name becomes the registration number on the guest config. Other zone
                    // types send empty ids.
                    VehiclePlateItem vehiclePlateItemSelected = (VehiclePlateItem) dialogView.dialogClaimVehicleSpinner.getSelectedItem();
                    if (vehiclePlateItemSelected != null) {
                        vehicleId = vehiclePlateItemSelected.getVehicleTypeId();
                        fuelId = vehiclePlateItemSelected.getFuelId();
                        accessibleId = vehiclePlateItemSelected.getAccessibleId();
                        shareableId = vehiclePlateItemSelected.getShareableId();

                        guestFormConfig.setCarRegistrationNumber(vehiclePlateItemSelected.getName());
                    }
                }

                if (canvasRecords.getDisplayQueue().equals("1")) {
                    if (layoutItem.getIsAllDaySpot() == 1) {
                        // Joining the queue is sent with a new, empty GuestFormConfig, so the
                        // registration number set above is not included.
                        joinQueueWorker(vehicleId, fuelId, accessibleId, shareableId, new GuestFormConfig());
                    } else {
                        nCanvasClaimWorker(layoutItem, vehicleId, fuelId, accessibleId, shareableId, guestFormConfig);
                    }
                } else {
                    nCanvasClaimWorker(layoutItem, vehicleId, fuelId, accessibleId, shareableId, guestFormConfig);
                }
            }
        });

        dialogView.dialogClaimClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                actionBottomSheetDialog.dismiss();

            }
        });

        dialogView.dialogClaimCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                actionBottomSheetDialog.dismiss();
            }
        });

        spotTagListItems = layoutItem.getSpotTagList();

        if (spotTagListItems.isEmpty()) {
            dialogView.dialogShowSpotTags.setVisibility(View.GONE);
        } else {
            dialogView.dialogShowSpotTags.setVisibility(View.VISIBLE);
        }

        dialogView.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                DashActivity.nShowSpotTagListDialog(requireContext(), spotTagListItems);
            }
        });

        actionBottomSheetDialog.show();
    }

    /**
     * Display vehicle plate item into a selected spinner as a color text format.
     *
     * @param layoutItem: LayoutItem variable form where util list of vehicle is fetched and show in UI.
     * @return ArrayAdapter<VehiclePlateItem> method will return a adapter.
     */
    private ArrayAdapter<VehiclePlateItem> getVehiclePlateItemArrayAdapter(LayoutItem layoutItem) {
        // The adapter is backed by the layout item's own vehicle list, placeholder included. The
        // dropdown greys and bolds row 0, and isEnabled stops it from being picked.
        ArrayAdapter<VehiclePlateItem> adapter = new ArrayAdapter<VehiclePlateItem>(requireActivity(), R.layout.profile_spinner_item, layoutItem.getVehicleItems()) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view;

                // Only the placeholder row is restyled. Recycled rows are not reset here, so other
                // rows keep the layout's default styling.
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
     * network is validated here after than following fun is calls.
     *
     * @param layoutItem:       LayoutItem is for model class for canvas view
     * @param vehicleId:        vehicleId are passed for network call in API.
     * @param fuelId:           fuelId are passed for network call in API.
     * @param accessibleId:     accessibleId are passed for network call in API.
     * @param shareableId:      shareableId are passed for network call in API.
     * @param guestFormConfig : GuestFormConfig object to add guest data
     */
    private void nCanvasClaimWorker(LayoutItem layoutItem, String vehicleId, String fuelId, String accessibleId, String shareableId, GuestFormConfig guestFormConfig) {
        // Shows the loader and sends the claim. The response goes to nCanvasClaimFetchSetData,
        // which also handles the queued case and starts polling.
        if (NetworkUtil.isNetworkAvailable()) {

            pl.showLoader();

            String selectedTagIds = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, zoneId);

            // The selected tag ids are read again at claim time. The remaining blank strings and
            // the 0 are fixed values for booking from the map.
            new NetworkRequest(requireActivity()).
                    doClaimFromMap(dateString, zoneId, "", layoutItem.getSpotID(), vehicleId, fuelId, accessibleId, shareableId, selectedTagIds, "", "", 0,
                            guestFormConfig.getFirstName(), guestFormConfig.getLastName(), guestFormConfig.getEmailAddress(), guestFormConfig.getNationalId(),
                            guestFormConfig.getCarRegistrationNumber(), new RestApiCallback<ClaimResponse>() {
                                @Override
                                public void onApiResponse(ClaimResponse response) {
                                    nCanvasClaimFetchSetData(response, layoutItem);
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
     * here we get the data of claim providing call and perform validations on the data provided
     *
     * @param claimResponse:    here claimResponse data which comes.
     * @param layoutItem:       LayoutItem image for marking.
     */
    private void nCanvasClaimFetchSetData(ClaimResponse claimResponse, LayoutItem layoutItem) {
        // Handles the answers from both the first map claim and each queue poll. It updates
        // credits and then checks in, starts or stops polling, or fetches the map again, depending
        // on the code and spot id.
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        ResponseCode responseCode = new ResponseCode(activity);
        // On the dialog's positive button, 423 logs out, and any other code fetches the map again.
        responseCode.buildDialog(activity, claimResponse.getData().getResponseCode(), claimResponse.getData().getErrorMessage(), new ResponseCode.OnPositiveClick() {
            @Override
            public void onClicked() {
                if (claimResponse.getData().getResponseCode() == 423) { //session out
                    session.removeSession();
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    activity.finish();
                } else {
                    //for all other call canvas fetch data
                    nCanvasWorker();
                }
            }
        });

        //for given data, if 200 is return, then cancel queue timer and proceed further
        if (claimResponse.getData().getResponseCode() == 200) {
            if (!TextUtils.isEmpty(claimResponse.getData().getRecords().getCredit())) {
                DashActivity.CREDIT_SCORE = claimResponse.getData().getRecords().getCredit();
                nUpdateCreditCountText();
            }

            int spotID = claimResponse.getData().getRecords().getSpotID();
            // With code 200, the spot id tells the outcome: above 0 the spot is claimed, 0 means
            // still queued, and -1 means the queue has ended without a spot.
            if (spotID > 0) { //claim done
                pl.hideLoader();

                // Stops any running poll before checking in, so no further queue requests go out
                // after a claim.
                if (IS_TIMER_START) {
                    IS_TIMER_START = false;
                    queueTimer.cancel();
                }

                // A successful claim goes straight to check-in with the claim's spot, date,
                // past-booking flag and claim id.
                CallCheckInCheckOutApiTwice(spotID, zoneId, claimResponse.getData().getRecords().getDate(),
                        claimResponse.getData().getRecords().getIsPastBooking(), claimResponse.getData().getRecords().getClaimId());

            } else if (spotID == 0) { //in queue
                final String QueueProcessId;
                // Keeps the queue process id for the polls, and marks the item "-2" so the next
                // redraw shows the hourglass for it.
                QueueProcessId = claimResponse.getData().getRecords().getZoneLayoutQueueProcessId();

                //mark spot queue icon
                layoutItem.setSpotID("-2");

                // Only the first queued answer schedules polling. Answers from the polls
                // themselves pass this check without starting another timer.
                if (!IS_TIMER_START) {
                    IS_TIMER_START = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queueTimer = new Timer();
                            // The task runs on the Timer's own thread, which is why
                            // nCanvasQueueWorker moves the request to the UI thread. Polling stops
                            // itself after three runs.
                            queueTimer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    nCanvasQueueWorker(QueueProcessId, layoutItem);
                                    queueCounter++;
                                    if (queueCounter >= 3) {
                                        IS_TRUE_COUNTER = true;
                                        queueTimer.cancel();
                                    }
                                }
                            }, queueBegin, queueTimeInterval);
                        }
                    }, queueTimeInterval);
                }

                // After the third poll, the next queued answer hides the loader, resets the count
                // and fetches the map.
                if (IS_TRUE_COUNTER) {
                    pl.hideLoader();
                    queueCounter = 0;
                    nCanvasWorker();
                }

            } else if (spotID == -1) {
                // -1 stops polling, resets the count and fetches the map to show the current
                // state.
                pl.hideLoader();
                IS_TIMER_START = false;
                queueTimer.cancel();
                queueCounter = 0;
                nCanvasWorker();
            }
        } else if (claimResponse.getData().getResponseCode() == 1555) {
            // Code 1555 keeps waiting silently until three polls have run, then hides the loader
            // and refreshes.
            if (queueCounter >= 3) {
                pl.hideLoader();
                IS_TIMER_START = false;
                queueCounter = 0;
                nCanvasWorker();
            }
        } else if (claimResponse.getData().getResponseCode() == 416 || claimResponse.getData().getResponseCode() == 427 || claimResponse.getData().getResponseCode() == 423) { //hide loader and cancel the timer
            // These codes, and every other code below, stop polling and hide the loader without a
            // refresh. Any refresh comes from the response dialog's button.
            pl.hideLoader();
            IS_TIMER_START = false;
            queueTimer.cancel();
            queueCounter = 0;
        } else { //hide loader and cancel the timer
            pl.hideLoader();
            IS_TIMER_START = false;
            queueTimer.cancel();
            queueCounter = 0;
        }
    }

    /**
     * Called on the Timer thread. It checks attachment, then sends one queue status request from
     * the UI thread and passes the answer back to nCanvasClaimFetchSetData.
     */
    private void nCanvasQueueWorker(final String QueId, LayoutItem layoutItem) {
        if (mActivity == null || !isAdded()) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtil.isNetworkAvailable()) {
                    // The blank string and the 0 are fixed values; the request carries the queue
                    // process id with the current zone and date.
                    new NetworkRequest(mActivity).doInMapQueue("", QueId, zoneId, dateString, 0, new RestApiCallback<ClaimResponse>() {
                        @Override
                        public void onApiResponse(ClaimResponse queueResponse) {
                            nCanvasClaimFetchSetData(queueResponse, layoutItem);
                        }

                        @Override
                        public void onApiSessionExpire() {

                            //cancel timer on session expire
                            if (IS_TIMER_START) {
                                // An expired session stops polling, so the timer does not keep
                                // sending requests.
                                IS_TIMER_START = false;
                                queueTimer.cancel();
                                queueCounter = 0;
                            }
                        }
                    });
                } else {
                    ToastUtil.showShortToast(getString(R.string.check_network));
                }
            }
        });
    }

    /**
     * on click of ok button, Queue has been joined
     */
    private void joinQueueWorker(String vehicleId, String fuelId, String accessibleId, String shareableId, GuestFormConfig guestFormConfig) {
        // Shows the loader and sends the join-queue claim for the current date and zone. Its
        // answer resets the polling state before being handled like a poll answer.
        if (NetworkUtil.isNetworkAvailable()) {

            pl.showLoader();

            String selectedTagIds = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, zoneId);

            new NetworkRequest(requireActivity()).
                    doClaimSpot("", vehicleId, fuelId, accessibleId, shareableId, dateString, zoneId,
                            selectedTagIds, 0, guestFormConfig.getFirstName(), guestFormConfig.getLastName(),
                            guestFormConfig.getEmailAddress(), guestFormConfig.getNationalId(), guestFormConfig.getCarRegistrationNumber(),
                            response -> {
                                //for first calling, initialize below variables
                                IS_TIMER_START = false;
                                // A fresh join clears both flags and gives the polling a new Timer
                                // and offset, so leftovers from an earlier queue do not block the
                                // new one.
                                IS_TRUE_COUNTER = false;
                                queueTimer = new Timer();
                                queueBegin = 0;

                                joinQueueClaimFetchSetData(response, vehicleId, fuelId, accessibleId, shareableId);
                            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Handles answers from joining the queue and from its polls. It uses the claim model's
     * ClaimResponse, which differs from the map claim's type.
     */
    private void joinQueueClaimFetchSetData(ie.lorlevan.ronspot.model.claimmodel.ClaimResponse claimResponse, String vehicleId, String fuelId, String
            accessibleId, String shareableId) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        int code = claimResponse.getData().getResponseCode();
        String message = claimResponse.getData().getErrorMessage();

        ResponseCode responseCode = new ResponseCode(activity);
        // On the dialog's positive button, 423 logs out through the activity, and any other code
        // fetches the map again.
        responseCode.buildDialog(activity, code, message, () -> {

            if (code == 423) { //session out
                session.removeSession();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                nCanvasWorker();
            }
        });

        //for given data, if 200 is return, then cancel queue timer and proceed further
        if (code == 200) {

            if (!TextUtils.isEmpty(claimResponse.getData().getRecords().getCredit())) {
                DashActivity.CREDIT_SCORE = claimResponse.getData().getRecords().getCredit();
                nUpdateCreditCountText();
            }

            int spotID = claimResponse.getData().getRecords().getSpotID();
            // A granted spot stops polling and refreshes the map; this path makes no check-in
            // call.
            if (spotID > 0) { //claim done
                if (IS_TIMER_START) {
                    IS_TIMER_START = false;
                    queueTimer.cancel();
                }
                nCanvasWorker();
            } else if (spotID == 0) {
                // The queue id comes from getQueueProcessId here, while the map path uses
                // getZoneLayoutQueueProcessId.
                String queueId = claimResponse.getData().getRecords().getQueueProcessId();
                if (!IS_TIMER_START) {
                    IS_TIMER_START = true;
                    // The Handler uses the main looper explicitly, so the 3000 ms start delay is
                    // timed on the UI thread whatever thread delivers the answer.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        queueTimer = new Timer();
                        queueTimer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                joinQueueCallEverySecond(queueId, vehicleId, fuelId, shareableId, accessibleId);
                                queueCounter++;
                                if (queueCounter >= 3) {
                                    IS_TRUE_COUNTER = true;
                                    queueTimer.cancel();
                                }
                            }
                        }, queueBegin, queueTimeInterval);
                    }, queueTimeInterval);

                }

                // After three polls, the next queued answer hides the loader and refreshes.
                if (IS_TRUE_COUNTER) {
                    pl.hideLoader();
                    queueCounter = 0;
                    nCanvasWorker();
                }
            } else if (spotID == -1) {
                pl.hideLoader();
                IS_TIMER_START = false;
                queueTimer.cancel();
                queueCounter = 0;
                nCanvasWorker();
            }
        } else if (code == 1555) {
            // Like the map path, 1555 waits silently until three polls have run.
            if (queueCounter >= 3) {
                pl.hideLoader();
                IS_TIMER_START = false;
                queueCounter = 0;
                nCanvasWorker();
            }
        } else if (code == 416 || code == 427 || code == 474) { //hide loader and cancel the timer
            // Codes 416, 427, 474 and all others stop polling and hide the loader.
            pl.hideLoader();
            IS_TIMER_START = false;
            queueTimer.cancel();
            queueCounter = 0;
        } else { //hide loader and cancel the timer
            pl.hideLoader();
            IS_TIMER_START = false;
            queueTimer.cancel();
            queueCounter = 0;
        }
    }

    /**
     * Called from the Timer thread for each join-queue poll. It sends the status request on the UI
     * thread with the same vehicle ids as the original join.
     */
    private void joinQueueCallEverySecond(final String queueId, final String vehicleId, final String fuelId, final String shareableId, final String accessibleId) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        activity.runOnUiThread(() -> new NetworkRequest(activity).doInQueue("", queueId, zoneId, vehicleId, fuelId, accessibleId, shareableId, 0,
                new RestApiCallback<ie.lorlevan.ronspot.model.claimmodel.ClaimResponse>() {
                    @Override
                    public void onApiResponse(ie.lorlevan.ronspot.model.claimmodel.ClaimResponse response) {
                        joinQueueClaimFetchSetData(response, vehicleId, fuelId, accessibleId, shareableId);
                    }

                    @Override
                    public void onApiSessionExpire() {
                        // An expired session stops this poll loop and resets the count.
                        if (IS_TIMER_START) {
                            IS_TIMER_START = false;
                            queueTimer.cancel();
                            queueCounter = 0;
                        }
                    }
                }));
    }

    /**
     * release the claimed spot
     *
     * @param spotId     : spot id to release, or "-1" to leave the queue
     * @param spotNumber : String, spot number.
     */
    private void nCanvasReleaseWorker(String spotId, String spotNumber) {
        // Sends the release with no loader. A spot id of "-1" leaves the queue instead of
        // releasing a spot.
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(requireActivity()).doReleaseSpot(dateString, "", spotId, zoneId, 0,
                    response -> nCanvasReleaseFetchSetData(response, spotNumber));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * release claim call is executing here
     *
     * @param releaseResponse: complete response
     * @param spotNumber       : String, spot number.
     */
    private void nCanvasReleaseFetchSetData(ReleaseResponse releaseResponse, String spotNumber) {
        // Shows the response dialog for every code. For 200 it also shows a success dialog naming
        // the spot and the date.
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        ResponseCode responseCode = new ResponseCode(activity);
        // On the dialog's positive button, 423 logs out, and any other code fetches the map again.
        responseCode.buildDialog(activity, releaseResponse.getData().getResponseCode(), releaseResponse.getData().getErrorMessage(), new ResponseCode.OnPositiveClick() {
            @Override
            public void onClicked() {
                if (releaseResponse.getData().getResponseCode() == 423) { //session out
                    session.removeSession();
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    activity.finish();
                } else {
                    //for all other call canvas fetch data
                    nCanvasWorker();
                }
            }
        });

        if (releaseResponse.getData().getResponseCode() == 200) {
            // Both formats use the app locale, turning yyyy-MM-dd into day, full month name and
            // year, with the month name in the chosen language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", LanguageUtils.getLocale(activity));
            Date dateOne = null;
            try {
                dateOne = sdf.parse(dateString);
            } catch (ParseException e) {
                Logger.e(TAG, e.getMessage());
            }
            String dateStringDateOne = null;
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMMM-yyyy", LanguageUtils.getLocale(activity));
            if (dateOne != null) {
                dateStringDateOne = sdf1.format(dateOne);
            }

            final CustomAlertDialog releaseSuccessDialog = new CustomAlertDialog(activity);
            releaseSuccessDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
            releaseSuccessDialog.setAlertTitle(getString(R.string.successmsg));
            releaseSuccessDialog.setAlertDesciption(getString(R.string.release) + " " + spotNumber + " " + getString(R.string.on_text) + " " + dateStringDateOne);
            releaseSuccessDialog.setRightButtonText(getString(R.string.OkAllCaps));

            // Only the right button, buttonYes, reacts. It closes the dialog and fetches the map
            // so the released spot shows as free.
            releaseSuccessDialog.setOnActionListener(v -> {
                if (v.getId() == R.id.buttonYes) {
                    releaseSuccessDialog.dismiss();
                    nCanvasWorker();
                }
            });

            releaseSuccessDialog.create();
            releaseSuccessDialog.show();
        }
    }

    /**
     * dialog box displayed if there is no free spot available.
     */
    private void nCanvasErrorDialog() {
        // Shown when a zone needing a vehicle is tapped without any vehicle on the spot item. It
        // has one OK button that closes it.
        CustomAlertDialog errorDialog = new CustomAlertDialog(requireActivity());
        errorDialog.setAlertIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_error));

        errorDialog.setAlertTitle(getString(R.string.errormsg));
        errorDialog.setAlertDesciption(getString(R.string.no_booking_available));
        errorDialog.setRightButtonText(getString(R.string.OkAllCaps));

        errorDialog.setOnActionListener(v -> {
            if (v.getId() == R.id.buttonYes) {
                errorDialog.dismiss();
            }
        });

        errorDialog.create();
        errorDialog.show();
    }

    /**
     * here we change credit score on the screen.
     */
    private void nUpdateCreditCountText() {
        // The icon follows whether the zone uses credits. The count also needs a stored balance,
        // so the icon can appear without a number.
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            binding.qrcanvasCredit.setVisibility(View.VISIBLE);
            if (!DashActivity.CREDIT_SCORE.isEmpty()) {
                binding.qrcanvasCreditCount.setVisibility(View.VISIBLE);
                binding.qrcanvasCreditCount.setText(DashActivity.CREDIT_SCORE);
            } else {
                binding.qrcanvasCreditCount.setVisibility(View.GONE);
            }
        } else {
            binding.qrcanvasCredit.setVisibility(View.GONE);
            binding.qrcanvasCreditCount.setVisibility(View.GONE);
        }
    }

    /**
     * Checks in to the just-claimed spot straight away, stamping the current device time. The
     * answer goes to nCheckInOutFetchSetData.
     */
    private void CallCheckInCheckOutApiTwice(int spotId, String carParkId, String date, int isPastBooking, int claimId) {

        //get the current date time
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Locale.ENGLISH keeps Western digits and a fixed pattern in the timestamp, whatever the
        // app language.
        String currentDateTime = sdf.format(Calendar.getInstance().getTime());

        if (NetworkUtil.isNetworkAvailable()) {
            // The flags, the zero coordinates and the two 2s are fixed values for check-in from
            // the map.
            new NetworkRequest(requireActivity()).doCheckIn(String.valueOf(spotId), carParkId, "1", "1", "0.0", "0.0", currentDateTime, "1", 2, 2,
                    response -> nCheckInOutFetchSetData(response, isPastBooking, carParkId, claimId, spotId, date));

        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * handles the check-in response and opens the post booking screen for past bookings.
     *
     * @param checkInCheckOutResponse : json response from the check in api
     * @param isPastBooking           : 1 if the booking is a past booking
     * @param carParkId               : zone id
     * @param claimId                 : claim id of the booking
     * @param spotId                  : id of the claimed spot
     * @param currentDate             : date of the booking
     */
    private void nCheckInOutFetchSetData(CheckInCheckOutResponse checkInCheckOutResponse, int isPastBooking, String carParkId, int claimId, int spotId, String currentDate) {
        // On code 200, leaves this screen and, for past bookings, opens the post-booking screen
        // with the claim details.
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        ResponseCode responseCode = new ResponseCode(activity);
        responseCode.buildDialog(activity, checkInCheckOutResponse.getData().getResponseCode(),
                checkInCheckOutResponse.getData().getErrorMessage(), () -> {
                    if (checkInCheckOutResponse.getData().getResponseCode() == 423) { //session out
                        session.removeSession();
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // Any other code refreshes by calling onResume directly, which reapplies
                        // the locale and fetches the map.
                        onResume();
                    }
                });

        // The whole back stack is popped, so the user lands on the screen below the fragment
        // stack.
        if (checkInCheckOutResponse.getData().getResponseCode() == 200) {
            //cancel fragment
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            if (isPastBooking == 1) {
                Intent intent = new Intent(activity, PostBookingActivity.class);
                int postUniqueCode = 1;
                // The unique code 1 is sent both inside PostBookingConfig and as the "uniqueCode"
                // extra.
                intent.putExtra("postBookingData", new PostBookingConfig("", 0, 0,
                        claimId, spotId, 0, "", "", "", currentDate, String.valueOf(postUniqueCode), 0));
                intent.putExtra("carParkId", carParkId);
                intent.putExtra("uniqueCode", "1");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.qrcanvas_back_menu) {
            // Back clears the whole parent back stack, the same as after a 416 response or a
            // check-in.
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (viewId == R.id.qrcanvas_refresh) {
            nCanvasWorker();
        }
    }

    /**
     * @param data:   FilterListData it will contains all the information about the selected spot tags
     * @param dialog: actionBottomSheetDialog it can be dismiss if dialog is true on showing
     */
    @Override
    public void onApplyFilterClick(FilterListData data, Dialog dialog) {

        // Applies the sheet's selection to this zone's saved entry, updates the badge, saves the
        // list and fetches the map with the new filters.
        List<FilterListData> filterList = session.getFilterList();

        if (filterList != null) {
            int counter = 0;
            for (int i = 0; i < filterList.size(); i++) {
                // Counts only vehicle type, general tags and facilities here, with the same
                // facility rule as the fetch: more than one enabled facility and at least one
                // ticked.
                if (filterList.get(i).getCarParkId().equals(zoneId)) {
                    //setting the filter tag data list
                    filterList.get(i).setTagListData(data.getTagListData());

                    //counting tags checkbox >0 then do counter++
                    if (filterList.get(i).getTagListData().getVehicleType().stream().anyMatch(TagsItem::isCheckbox)) {
                        counter++;
                    }
                    if (filterList.get(i).getTagListData().getTags().stream().anyMatch(TagsItem::isCheckbox)) {
                        counter++;
                    }
                    if (filterList.get(i).getTagListData().getFacility().stream().filter(facilityItem -> facilityItem.getEnable() == 1).count() > 1 && filterList.get(i).getTagListData().getFacility().stream().anyMatch(FacilityItem::isCheckbox)) {
                        counter++;
                    }
                }
            }

            // The badge shows the count of categories with ticks, and it is hidden at 0.
            if (counter != 0) {
                binding.qrcanvasTagCount.setVisibility(View.VISIBLE);
                binding.qrcanvasTagCount.setText(String.valueOf(counter));
            } else {
                binding.qrcanvasTagCount.setVisibility(View.INVISIBLE);
            }

            //saving the session with changed List
            session.saveFilterList(filterList);
        }

        //call the api with changed tag id list
        nCanvasWorker();

        //dismiss the dialog
        if (actionBottomDialogFragment.isDialogShowing()) {
            // The dialog passed in is dismissed only while the stored sheet reports that it is
            // showing.
            dialog.dismiss();
        }
    }

}
