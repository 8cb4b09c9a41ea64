/*
 * Shows the free and booked hourly slots of the rooms in one zone on one date and books a chosen
 * run of slots. initView and initDataDigger read the zone, spot, team and date from the launching
 * intent. Each onResume calls initWorker, whose response handler stores limits, holidays, cost and
 * warning text in fields and fills the room spinner and slot grid. Next turns the selected slots
 * into start and end times and opens the claim sheet, whose confirm path calls claimHourlySpot and
 * the claim request. Picking another room or date updates spotId or dateString and fetches again;
 * backToMap returns the current date to the caller.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.adapters.TimeSlotAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.RestApiCallback;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.config.inviteguest.GuestFormConfig;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.CustomGuestFormDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import ie.lorlevan.ronspot.custom.DragSelectTouchListener;
import ie.lorlevan.ronspot.custom.DragSelectionProcessor;
import ie.lorlevan.ronspot.databinding.ActivityHourlyTimeGridBinding;
import ie.lorlevan.ronspot.databinding.CustomClaimMapDialogBinding;
import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;
import ie.lorlevan.ronspot.model.meetinginfomodel.AvailableRoom;
import ie.lorlevan.ronspot.model.meetinginfomodel.MeetingInfoResponse;
import ie.lorlevan.ronspot.model.meetinginfomodel.Records;
import ie.lorlevan.ronspot.model.meetinginfomodel.SelectedBookingTime;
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
import java.util.HashSet;
import java.util.List;
import java.util.stream.IntStream;

public class HourlyTimeGrid extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * View binding inflated in onCreate. Every view reference in this activity goes through it.
     */
    private ActivityHourlyTimeGridBinding binding;
    private Session session;
    /**
     * 1 when searchTeamId is "0", otherwise 0. It chooses the guest name and cost, the guest form
     * path and the guest flag sent to the server.
     */
    private int isGuest;
    private ProgressLoader pl;

    /**
     * Last bookable date as yyyy-MM-dd, split on "-" to set the picker's maximum date. Empty means
     * no maximum is set.
     */
    public String lastDayOfBookingAvailable = "";
    /**
     * Booking date as yyyy-MM-dd. It comes from the intent, is replaced by onDateSet, and is sent
     * with both requests.
     */
    public String dateString = "";
    /**
     * Set to the current time once in initView. It is the initial value and the minimum date of
     * the date picker.
     */
    private Calendar kMeetingCalendar;

    /**
     * Start and end times of the booking. onClick sets both from timeIntervals before the claim
     * sheet opens, and the claim request sends them.
     */
    String selectedStartTime = "";
    String selectedEndTime = "";
    /**
     * Holiday dates as yyyy-MM-dd strings, disabled in the date picker.
     */
    private ArrayList<String> holidayArrayList = new ArrayList<>();
    private String claimWarningMessage = "";
    private String shortName = "";
    private String individualCost = "";
    /**
     * Slot boundaries of the selected room. A selected slot at index i runs from entry i to entry
     * i + 1.
     */
    private ArrayList<String> timeIntervals = new ArrayList<>();

    private String searchTeamId = "";
    private String zoneType = "";
    private String zoneId = "";
    private String spotId = "";
    private String spotType = "";
    private int displayEmpRoleImage;

    private final String TAG = "HourlyTimeGrid";

    private List<SpotTagListItem> spotTagListItems;
    private AvailableRoom hourlySelectedSpot;
    private TimeSlotAdapter timeSlotAdapter;
    private DragSelectTouchListener mDragSelectTouchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only inflates the layout and wires the views. The first fetch happens in onResume, which
        // follows onCreate.
        super.onCreate(savedInstanceState);
        binding = ActivityHourlyTimeGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen also reloads the slots. The room
        // spinner and onDateSet call onResume directly to fetch again.
        initWorker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a loader still shown by a pending claim, so it is not left showing after the
        // activity is destroyed.
        if (pl.isProgressLoading())
            pl.hideLoader();
    }

    /**
     * Initializes frame content
     * receives selected values from previous map activity
     */
    private void initView() {
        LocaleManager.onAttach(this);
        this.session = RonspotApplication.getApplicationInstance().getSession();
        this.pl = new ProgressLoader(this);
        this.kMeetingCalendar = Calendar.getInstance();

        binding.backBtn.setOnClickListener(this);
        binding.nextBtn.setOnClickListener(this);
        binding.dateFl.setOnClickListener(this);
        binding.refreshIcon.setOnClickListener(this);

        // Loads the company logo through a static helper on DashActivity.
        DashActivity.nLoadCompanyLogo(this, binding.logoIv);
        initDataDigger();
    }

    /**
     * Reads data from intent received from map activity
     */
    private void initDataDigger() {
        Intent mIntent = getIntent();
        dateString = mIntent.getStringExtra("dateSelect");
        searchTeamId = mIntent.getStringExtra("searchTeamId");
        zoneType = mIntent.getStringExtra("zoneType");
        zoneId = mIntent.getStringExtra("zoneId");
        spotId = mIntent.getStringExtra("spotId");
        spotType = mIntent.getStringExtra("spottype");

        // searchTeamId must be present in the intent: equals is called on it directly, so a
        // missing extra throws here. A team id of "0" switches the screen into guest mode.
        isGuest = searchTeamId.equals("0") ? 1 : 0;
        binding.dateTv.setText(DateUtils.dateFormatConversionLongWithYear(this, dateString, TAG));
    }

    /**
     * Sends request for hourly available bookings
     */
    private void initWorker() {
        // Without a network only a toast is shown. The grid keeps whatever it last displayed.
        if (NetworkUtil.isNetworkAvailable())
            new NetworkRequest(this)
                    .getMeetingInformation(zoneId, dateString,
                            "", searchTeamId, spotType, isGuest, this::nMeetingInformationFetchSetData);
        else
            ToastUtil.showShortToast(getString(R.string.check_network));
    }

    /**
     * Receives Hourly available bookings from server
     * @param response server response for available bookings
     */
    private void nMeetingInformationFetchSetData(MeetingInfoResponse response) {
        int responseCode = response.getData().getResponseCode();
        String errorMessage = response.getData().getErrorMessage();
        Records records = response.getData().getRecords();

        // ResponseCode shows a dialog for the response code. The callback runs when that dialog is
        // closed, and only code 423 acts: it clears the session and restarts MainActivity in a new
        // task.
        new ResponseCode(this)
                .buildDialog(this, responseCode, errorMessage, () -> {
                    if (responseCode == 423) {
                        session.removeSession();

                        Intent intent = new Intent(HourlyTimeGrid.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

        // Parsing below continues whatever the code was. With no hourly rooms for the date,
        // backToMap closes the screen at once.
        if (records.getHourlyArrayList() != null &&
                !records.getHourlyArrayList().isEmpty())
            updateHourlyRooms(records.getHourlyArrayList());
        else
            backToMap();

        // The last booking date and holidays are replaced only by non-empty values, so an empty
        // response keeps the values from an earlier fetch.
        if (!TextUtils.isEmpty(records.getLastBookingDate())) {
            lastDayOfBookingAvailable = records.getLastBookingDate();
        }

        if (records.getHolidaysZoneWise() != null &&
                !records.getHolidaysZoneWise().isEmpty()) {
            holidayArrayList = records.getHolidaysZoneWise();
        }

        // Unlike the other fields, the warning is cleared when absent, so a warning from an
        // earlier date does not carry over to the claim sheet.
        if (!TextUtils.isEmpty(records.getClaimWarningMessage())) {
            claimWarningMessage = records.getClaimWarningMessage();
        } else {
            claimWarningMessage = "";
        }

        if (!TextUtils.isEmpty(records.getShortName())) {
            shortName = records.getShortName();
        }

        if (!TextUtils.isEmpty(records.getIndividualDayCost())) {
            individualCost = records.getIndividualDayCost();
        }

        // Guests see the guest name and the guest day cost in place of the values set just above.
        if (isGuest == 1) {
            if (!TextUtils.isEmpty(records.getGuestName())) {
                shortName = records.getGuestName();
            }

            if (!TextUtils.isEmpty(records.getGuestIndividualDayCost())) {
                individualCost = records.getGuestIndividualDayCost();
            }
        }

        displayEmpRoleImage = records.getIsDisplayEmployeeRoleToggle();
    }

    /**
     * Updates available hourly rooms spinner
     * @param hourlyArrayList list of available hourly rooms returned from server
     */
    private void updateHourlyRooms(ArrayList<AvailableRoom> hourlyArrayList) {
        ArrayAdapter<AvailableRoom> adapter = new ArrayAdapter<>(this, R.layout.cal_spinner_item, hourlyArrayList);
        adapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
        binding.roomSpinner.setAdapter(adapter);

        // The tag marks a selection as coming from a touch. Selections made by setAdapter or
        // setSelection below happen without it, so they do not trigger a second fetch.
        binding.roomSpinner.setOnTouchListener((v, event) -> {
            binding.roomSpinner.setTag("HourlySpinnerClicked");
            return false;
        });

        binding.roomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A room picked by the user becomes spotId and the data is fetched again. The tag
                // is cleared so the next programmatic selection is ignored.
                if (binding.roomSpinner.getTag() == "HourlySpinnerClicked") {
                    spotId = hourlyArrayList.get(i).getSpotId();
                    onResume();
                    binding.roomSpinner.setTag("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Finds the room whose id equals spotId. For example, ids "7","12" with spotId "12" give
        // index 1. Without a match the result is -1 and the first room is used.
        int index = IntStream.range(0, hourlyArrayList.size())
                .filter(i -> hourlyArrayList.get(i).getSpotId().equals(spotId))
                .findFirst()
                .orElse(-1);

        int selected = 0;
        if (index != -1) {
            binding.roomSpinner.setSelection(index);
            selected = index;
        }

        // The caller passes only a non-empty list, so index 0 always exists. The chosen room
        // supplies the claim details, spot tags and slot grid.
        hourlySelectedSpot = hourlyArrayList.get(selected);
        spotTagListItems = hourlyArrayList.get(selected).getSpotTagList();
        updateSpotSelected(hourlySelectedSpot);
    }

    /**
     * Sets Time selection grid
     * @param availableRoom Room spot having free and booked timing details
     */
    private void updateSpotSelected(AvailableRoom availableRoom) {
        // With no intervals the method returns early, and the previous adapter and timeIntervals
        // stay in place.
        if (availableRoom.getTimeIntervals() == null ||
                availableRoom.getTimeIntervals().isEmpty()) return;

        this.timeIntervals = availableRoom.getTimeIntervals();

        // The grid is rebuilt only when booking data is present. Otherwise timeSlotAdapter keeps
        // its old value, and stays null on the first fetch, so Next does nothing.
        if (availableRoom.getBookingTimeArrayList() != null) {
            ArrayList<SelectedBookingTime> bookedTime = availableRoom.getBookingTimeArrayList();

            timeSlotAdapter = new TimeSlotAdapter(HourlyTimeGrid.this, timeIntervals, bookedTime, displayEmpRoleImage, null);
            binding.timeSlotRv.setAdapter(timeSlotAdapter);

            timeSlotAdapter.setClickListener(new TimeSlotAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap toggles one slot, so taps can select slots that are not next to each
                    // other.
                    timeSlotAdapter.toggleSelection(position);
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    // A long press clears the current selection and starts a new drag at the
                    // pressed slot. mDragSelectTouchListener is assigned below, before any press
                    // can reach this callback.
                    if (!timeSlotAdapter.getSelection().isEmpty()) {
                        timeSlotAdapter.deselectAll();
                    }

                    mDragSelectTouchListener.startDragSelection(position);
                    return true;
                }
            });

            // drag selection processor
            DragSelectionProcessor dragSelectionProcessor = new DragSelectionProcessor(
                    new DragSelectionProcessor.ISelectionHandler() {
                        public HashSet<Integer> getSelection() {
                            return timeSlotAdapter.getSelection();
                        }

                        public boolean isSelected(int index) {
                            return getSelection().contains(index);
                        }

                        @Override
                        public void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart) {
                            // Simple mode hands over each dragged range, and selectRange marks or
                            // clears slots start to end on the adapter.
                            timeSlotAdapter.selectRange(start, end, isSelected);
                        }
                    }).withMode(DragSelectionProcessor.Mode.Simple);

            // enables drag selection on the time slot grid
            mDragSelectTouchListener = new DragSelectTouchListener()
                    .withSelectListener(dragSelectionProcessor);

            // Each call adds another drag listener to the same RecyclerView.
            binding.timeSlotRv.addOnItemTouchListener(mDragSelectTouchListener);
        }
    }

    /**
     * Shows selected spot conditions to user
     * asks for confirmation to proceed with booking
     */
    private void showClaimDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(HourlyTimeGrid.this,
                R.style.BottomSheetDialog);
        CustomClaimMapDialogBinding claimMapDialogBinding = CustomClaimMapDialogBinding.inflate(getLayoutInflater());
        mBottomSheetDialog.setContentView(claimMapDialogBinding.getRoot());

        // underline the spot tags link
        claimMapDialogBinding.dialogShowSpotTags.setPaintFlags(claimMapDialogBinding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // With no name from the server, the person line keeps its layout text.
        if (!shortName.isEmpty())
            claimMapDialogBinding.dialogClaimPersonName.setText(shortName);

        SpannedString dateItemText =
                StringUtils.getStringWithPlaceHolder(HourlyTimeGrid.this, getString(R.string.BookSpaceForDate),
                        DateUtils.dateFormatConversionLong(HourlyTimeGrid.this, dateString, TAG));
        claimMapDialogBinding.dialogClaimMessage.setText(dateItemText);

        //it shows that date which is selected
        claimMapDialogBinding.dialogClaimDate
                .setText(DateUtils.dateFormatConversionLongWithYear(HourlyTimeGrid.this, dateString, TAG));

        // For example, cost "5" gives "- 5 " followed by the credits string, and cost "0" drops
        // the minus sign.
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            claimMapDialogBinding.dialogClaimCredit.setVisibility(View.VISIBLE);

            if (!individualCost.equalsIgnoreCase("0"))
                claimMapDialogBinding.dialogClaimCredit.append("- ");

            claimMapDialogBinding.dialogClaimCredit.append(individualCost);
            claimMapDialogBinding.dialogClaimCredit.append(" ");
            claimMapDialogBinding.dialogClaimCredit.append(getString(R.string.credits));
        } else
            claimMapDialogBinding.dialogClaimCredit.setVisibility(View.GONE);

        // vehicle selection for parking zones
        if (this.zoneType.equalsIgnoreCase("1") && isGuest == 0)
            claimMapDialogBinding.proMaterialCard4.setVisibility(View.VISIBLE);
        else
            claimMapDialogBinding.proMaterialCard4.setVisibility(View.GONE);

        if (ListUtils.isArrayListNullOrEmpty(hourlySelectedSpot.getVehicleTypeInfoItems())) {
            claimMapDialogBinding.proMaterialCard4.setVisibility(View.GONE);
        } else {
            // The placeholder is inserted at position 0 of the room's own list, so it stays there
            // for later dialogs. The contains check depends on VehiclePlateItem equality to avoid
            // adding it twice.
            if (!hourlySelectedSpot.getVehicleTypeInfoItems()
                    .contains(new VehiclePlateItem(getString(R.string.SelectVehicle)))) {

                hourlySelectedSpot.getVehicleTypeInfoItems()
                        .add(0, new VehiclePlateItem(getString(R.string.SelectVehicle)));
            }

            ArrayAdapter<VehiclePlateItem> vehiclePlateItemArrayAdapter = getVehiclePlateItemArrayAdapter();
            claimMapDialogBinding.dialogClaimVehicleSpinner.setAdapter(vehiclePlateItemArrayAdapter);

            // Position 0 is the disabled placeholder, so the first real vehicle is preselected.
            claimMapDialogBinding.dialogClaimVehicleSpinner.setSelection(1);

            claimMapDialogBinding.dialogClaimVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        //********* check listener for checkbox in claim dialog *****************//

        if (!claimWarningMessage.isEmpty()) {
            // When the server sends a warning, OK stays disabled and faded until the checkbox is
            // ticked.
            claimMapDialogBinding.dialogTempLayout.setVisibility(View.VISIBLE);

            claimMapDialogBinding.dialogTempText
                    .setText(HtmlCompat.fromHtml(claimWarningMessage, HtmlCompat.FROM_HTML_MODE_COMPACT));

            claimMapDialogBinding.dialogClaimOk.setEnabled(false);
            claimMapDialogBinding.dialogClaimOk.setAlpha(0.3f);
        }

        // Ticking enables OK at full opacity, and unticking disables and fades it again.
        claimMapDialogBinding.dialogTempCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                claimMapDialogBinding.dialogClaimOk.setEnabled(true);
                claimMapDialogBinding.dialogClaimOk.setAlpha(1.0f);
            } else {
                claimMapDialogBinding.dialogClaimOk.setEnabled(false);
                claimMapDialogBinding.dialogClaimOk.setAlpha(0.3f);
            }
        });
        //********* ok, cancel, close event in claim dialog *****************//

        claimMapDialogBinding.dialogClaimOk.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The sheet is dismissed before validation, so any failure below leaves the user
                // back on the grid.
                mBottomSheetDialog.dismiss();

                if (isGuest == 1) {
                    // A guest booking in zone type "1" needs both allowed vehicles and allowed
                    // fuel types. Otherwise only the error dialog appears. Else the guest form
                    // collects the details and its callback makes the claim.
                    if (zoneType.equals("1") &&
                            (ListUtils.isArrayListNullOrEmpty(hourlySelectedSpot.getAllowedVehicles()) ||
                                    ListUtils.isArrayListNullOrEmpty(hourlySelectedSpot.getAllowedFuelTypes()))) {
                        nCanvasErrorDialog();
                    } else {
                        CustomGuestFormDialog guestFormDialog = new CustomGuestFormDialog(
                                HourlyTimeGrid.this,
                                zoneType,
                                hourlySelectedSpot.getAllowedVehicles(),
                                hourlySelectedSpot.getAllowedFuelTypes(),
                                hourlySelectedSpot.getAllowedAccessibleTypes(),
                                hourlySelectedSpot.getAllowedShareableTypes(),
                                guestFormData ->
                                        claimHourlySpot(
                                                guestFormData.getVehicleTypeId(),
                                                guestFormData.getFuelId(),
                                                guestFormData.getAccessibleId(),
                                                guestFormData.getShareableId(),
                                                guestFormData)
                        );
                        guestFormDialog.show();
                    }
                } else {
                    // For a non-guest in zone type "1", position 0 means only the placeholder is
                    // selected. A toast is shown and no claim is sent.
                    if (zoneType.equals("1") &&
                            claimMapDialogBinding.dialogClaimVehicleSpinner.getSelectedItemPosition() == 0) {
                        ToastUtil.showShortToast(getString(R.string.SelectVehicle));
                    } else {
                        // Ids stay empty outside zone type "1". The form config is left unfilled
                        // except for the registration taken from the chosen vehicle's name.
                        String vehicleTypeId = "";
                        String fuelId = "";
                        String accessibleId = "";
                        String shareableId = "";
                        GuestFormConfig guestFormData = new GuestFormConfig();

                        if (zoneType.equals("1")) {
                            VehiclePlateItem selectedVehicle =
                                    (VehiclePlateItem) claimMapDialogBinding.dialogClaimVehicleSpinner.getSelectedItem();

                            if (selectedVehicle != null) {
                                vehicleTypeId = selectedVehicle.getVehicleTypeId();
                                fuelId = selectedVehicle.getFuelId();
                                accessibleId = selectedVehicle.getAccessibleId();
                                shareableId = selectedVehicle.getShareableId();

                                guestFormData.setCarRegistrationNumber(selectedVehicle.getName());
                            }
                        }

                        claimHourlySpot(vehicleTypeId, fuelId, accessibleId, shareableId, guestFormData);
                    }
                }
            }

        });

        claimMapDialogBinding.dialogClaimClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                mBottomSheetDialog.dismiss();
            }

        });

        claimMapDialogBinding.dialogClaimCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                mBottomSheetDialog.dismiss();
            }

        });
        // spot tags
        if (spotTagListItems.isEmpty()) {
            claimMapDialogBinding.dialogShowSpotTags.setVisibility(View.GONE);
        } else {
            claimMapDialogBinding.dialogShowSpotTags.setVisibility(View.VISIBLE);
        }

        claimMapDialogBinding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                DashActivity.nShowSpotTagListDialog(HourlyTimeGrid.this, spotTagListItems);
            }

        });
        mBottomSheetDialog.show();
    }

    @NonNull
    private ArrayAdapter<VehiclePlateItem> getVehiclePlateItemArrayAdapter() {
        // The adapter is backed by the room's vehicle list, including the placeholder at position
        // 0.
        ArrayAdapter<VehiclePlateItem> vehiclePlateItemArrayAdapter = new ArrayAdapter<VehiclePlateItem>(HourlyTimeGrid.this,
                R.layout.profile_spinner_item, hourlySelectedSpot.getVehicleTypeInfoItems()) {
            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 stops the placeholder from being picked from the dropdown.
                if (position == 0) return false;
                else return super.isEnabled(position);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // The cast requires the profile_spinner_item layout root to be a TextView. Only
                // the placeholder row gets bold, dark grey, 14 sp text.
                TextView tv = (TextView) view;

                if (position == 0 && tv != null) {
                    tv.setTextColor(ContextCompat.getColor(HourlyTimeGrid.this, R.color.dark_grey));
                    tv.setTextSize(14);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                }

                return view;
            }
        };

        vehiclePlateItemArrayAdapter.setDropDownViewResource(R.layout.profile_spinner_item);
        return vehiclePlateItemArrayAdapter;
    }

    /**
     * claims selected spot for particular vehicle, fuel type
     * @param vehicleTypeId type of vehicle selected by user, empty if not spot for vehicle
     * @param fuelId fuel type id of the selected vehicle
     */
    private void claimHourlySpot(String vehicleTypeId, String fuelId, String accessibleId,
                                 String shareableId, GuestFormConfig guestFormData) {

        // Passes the arguments straight to the request method unchanged.
        nHourlyTimeGridClaimWorker(vehicleTypeId, fuelId,
                accessibleId, shareableId, guestFormData);
    }

    /**
     * Send request to reserve particular spot
     * @param vehicleTypeId type of vehicle selected by user, empty if not spot for vehicle
     * @param fuelId fuel type id of the selected vehicle
     */
    private void nHourlyTimeGridClaimWorker(String vehicleTypeId, String fuelId,
                                            String accessibleId, String shareableId,
                                            GuestFormConfig guestFormData) {

        if (NetworkUtil.isNetworkAvailable()) {
            // The loader stays up until the callback's onHideOfLoader. onBackPressed is ignored
            // while it shows.
            pl.showLoader();
            // Books the chosen room for selectedStartTime to selectedEndTime on dateString. Guest
            // name, email, national id and plate come from guestFormData, and non-guests send only
            // the plate.
            new NetworkRequest(this)
                    .doClaimFromMap(dateString, zoneId, searchTeamId, hourlySelectedSpot.getSpotId(),
                            vehicleTypeId, fuelId, accessibleId, shareableId, "",
                            selectedStartTime, selectedEndTime,
                            isGuest, guestFormData.getFirstName(), guestFormData.getLastName(),
                            guestFormData.getEmailAddress(), guestFormData.getNationalId(),
                            guestFormData.getCarRegistrationNumber(),
                            new RestApiCallback<ClaimResponse>() {
                                @Override
                                public void onApiResponse(ClaimResponse apiResponse) {
                                    nHourlyTimeGridClaimFetchSetData(apiResponse);
                                }

                                @Override
                                public void onHideOfLoader() {
                                    pl.hideLoader();
                                }
                            });
        } else
            ToastUtil.showShortToast(getString(R.string.check_network));
    }

    /**
     * Receives response for reserving particular spot
     * @param claimResponse Server response for booking
     */
    private void nHourlyTimeGridClaimFetchSetData(ClaimResponse claimResponse) {

        new ResponseCode(this)
                .buildDialog(this, claimResponse.getData().getResponseCode(), claimResponse.getData().getErrorMessage(), () -> {

                    // After the dialog for codes 452, 453, 416, 474 or 472 closes, the activity
                    // finishes without returning a result. Code 423 logs the user out as in the
                    // fetch handler.
                    if(claimResponse.getData().getResponseCode() == 452 || claimResponse.getData().getResponseCode() == 453 ||
                            claimResponse.getData().getResponseCode() == 416 || claimResponse.getData().getResponseCode() == 474
                            || claimResponse.getData().getResponseCode() == 472)
                    {
                        finish();
                    }else if (claimResponse.getData().getResponseCode() == 423) {
                        session.removeSession();

                        Intent intent = new Intent(HourlyTimeGrid.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }


                });
        // On success the date is returned to the caller at once, without waiting for the dialog
        // callback.
        if (claimResponse.getData().getResponseCode() == 200) {
            backToMap();
        }

    }

    /**
     * dialog to show if no hourly booking available
     */
    private void nCanvasErrorDialog() {
        CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(HourlyTimeGrid.this);
        mCustomAlertDialog.setAlertIcon(ContextCompat.getDrawable(HourlyTimeGrid.this, R.drawable.ic_error));
        mCustomAlertDialog.setAlertTitle(getString(R.string.errormsg));
        mCustomAlertDialog.setAlertDesciption(getString(R.string.no_booking_available));
        mCustomAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));

        mCustomAlertDialog.setOnActionListener(v -> {
            // Only the right button, buttonYes, closes the dialog.
            if (v.getId() == R.id.buttonYes) {
                mCustomAlertDialog.dismiss();
            }
        });
        mCustomAlertDialog.create();
        mCustomAlertDialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.date_fl) {
            // The picker starts on today and today is its minimum date. The call below moves the
            // shown date to dateString when one is set.
            DatePickerDialog mDatePickerDialog = DatePickerDialog.newInstance(this, kMeetingCalendar.get(Calendar.YEAR),
                    kMeetingCalendar.get(Calendar.MONTH), kMeetingCalendar.get(Calendar.DAY_OF_MONTH));
            mDatePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
            mDatePickerDialog.setOkText(getString(R.string.OkAllCaps));
            mDatePickerDialog.setCancelText(getString(R.string.cancel_button));

            mDatePickerDialog.setMinDate(kMeetingCalendar);

            if (!dateString.isEmpty()) {
                // Months in Calendar start at 0, so a month field of "07" becomes 6. The same
                // applies to the maximum date below.
                String initDate[] = dateString.split("-");
                mDatePickerDialog.initialize(this, Integer.parseInt(initDate[0]),
                        Integer.parseInt(initDate[1]) - 1, Integer.parseInt(initDate[2]));
            }

            if (!lastDayOfBookingAvailable.isEmpty()) {
                String maxDate[] = lastDayOfBookingAvailable.split("-");

                int maxYear = Integer.parseInt(maxDate[0]);
                int maxMonth = Integer.parseInt(maxDate[1]) - 1;
                int maxDay = Integer.parseInt(maxDate[2]);

                Calendar maxDateCalendar = Calendar.getInstance();
                maxDateCalendar.set(maxYear, maxMonth, maxDay);
                mDatePickerDialog.setMaxDate(maxDateCalendar);
            }

            // Each holiday is parsed as yyyy-MM-dd in the app locale and passed to the picker as a
            // one-day disabled array. A parse error is only logged.
            if (!holidayArrayList.isEmpty()) {
                Date date = null;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", LanguageUtils.getLocale(HourlyTimeGrid.this));
                for (int i = 0; i < holidayArrayList.size(); i++) {
                    try {
                        date = formatter.parse(holidayArrayList.get(i));

                    } catch (ParseException e) {
                        Logger.e(TAG, e.getMessage());

                    }
                    Calendar cal = DateUtils.dateToCalendar(date);

                    System.out.println(cal.getTime());
                    List<Calendar> holidays = new ArrayList<Calendar>();
                    holidays.add(cal);
                    Calendar[] disabledDays = holidays.toArray(new Calendar[holidays.size()]);

                    mDatePickerDialog.setDisabledDays(disabledDays);
                }
            }
            mDatePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
            mDatePickerDialog.show(getSupportFragmentManager(), "DateDialog");
        } else if (id == R.id.refresh_icon) {
            initWorker();
        } else if (id == R.id.back_btn) {
            backToMap();
        } else if (id == R.id.next_btn) {
            // click next
            if (timeSlotAdapter != null) {
                // Selected slot indexes come back sorted in ascending order.
                final int[] selectedItems = timeSlotAdapter.getSortedSelection();

                //when no time slot is chosen
                if (selectedItems.length == 0) {
                    final CustomAlertDialog info_custom = new CustomAlertDialog(this);
                    info_custom.setAlertTitle(getString(R.string.alertmessage));
                    info_custom.setAlertDesciption(getString(R.string.please_select_time));
                    info_custom.setRightButtonText(getString(R.string.OkAllCaps));
                    info_custom.setOnActionListener(v -> {
                        if (v.getId() == R.id.buttonYes) {
                            info_custom.dismiss();
                        }
                    });
                    info_custom.show();
                } else {
                    // start time is the first selected slot
                    selectedStartTime = timeIntervals.get(selectedItems[0]);
                    // end time is the interval following the last selected slot
                    selectedEndTime = timeIntervals.get(selectedItems[selectedItems.length - 1] + 1);
                    if (zoneType.equals("1")) {
                        // Zone type "1" checks vehicle data before the sheet. A non-guest gets the
                        // error dialog when the room lists no vehicles. A guest gets it when
                        // allowed vehicles or fuel types are empty.
                        if ((isGuest == 1 || hourlySelectedSpot.getVehicleTypeInfoItems().isEmpty()) &&
                                (isGuest == 0 || hourlySelectedSpot.getAllowedVehicles().isEmpty()
                                        || hourlySelectedSpot.getAllowedFuelTypes().isEmpty()))
                            nCanvasErrorDialog();
                        else
                            showClaimDialog();
                    } else {
                        showClaimDialog();
                    }
                }
            }
        }
    }

    /**
     * Moves back to map activity
     */
    private void backToMap() {
        // Returns RESULT_OK with the current date under "dateSelected", including a date changed
        // on this screen.
        Intent mIntent = new Intent();
        mIntent.putExtra("dateSelected", dateString);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int kYear, int kMonth, int kDay) {
        String kSelectedYear = String.valueOf(kYear);
        String kSelectedMonth = String.valueOf(kMonth + 1);
        String kSelectedDay = String.valueOf(kDay);

        // The picker's month starts at 0, so 1 is added, and month and day are padded to two
        // digits. For example, kMonth 2 and kDay 5 give "-03-05".
        dateString = kSelectedYear + "-"
                + (kMonth + 1 < 10 ? ("0" + kSelectedMonth) : kSelectedMonth)
                + "-" + (kDay < 10 ? ("0" + kSelectedDay) : kSelectedDay);

        binding.dateTv.setText(DateUtils.dateFormatConversionLongWithYear(this, dateString, TAG));
        // Fetches the slots again for the new date.
        onResume();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a claim request is running, so the claim response still reaches
        // this activity.
        if (!pl.isProgressLoading())
            super.onBackPressed();
    }
}
