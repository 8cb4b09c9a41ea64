package ie.lorlevan.ronspot.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.BoardingActivity;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.adapters.HomeBookingAdapter;
import ie.lorlevan.ronspot.adapters.HomeupBookingAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import ie.lorlevan.ronspot.databinding.CancelMeetingDialogBinding;
import ie.lorlevan.ronspot.databinding.CustomBasicDialogBinding;
import ie.lorlevan.ronspot.databinding.CustomReleaseHomeDialogBinding;
import ie.lorlevan.ronspot.databinding.CustomReportDialogBinding;
import ie.lorlevan.ronspot.databinding.DeclineMeetingDialogBinding;
import ie.lorlevan.ronspot.databinding.FragmentHomeBinding;
import ie.lorlevan.ronspot.databinding.RescheduleMeetingDialogBinding;
import ie.lorlevan.ronspot.model.VehicleConfigItem;
import ie.lorlevan.ronspot.model.activevehiclemodel.ActiveVehicleResponse;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.bookingresponsemodel.BookingItem;
import ie.lorlevan.ronspot.model.bookingresponsemodel.BookingResponse;
import ie.lorlevan.ronspot.model.releasemodel.ReleaseResponse;
import ie.lorlevan.ronspot.utilities.DateUtils;
import ie.lorlevan.ronspot.utilities.KeyboardUtils;
import ie.lorlevan.ronspot.utilities.LanguageUtils;
import ie.lorlevan.ronspot.utilities.ListUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.StringUtils;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class HomeFragment extends Fragment {
    private final String TAG = "HomeFragment";
    int page = 1;
    private DashActivity mActivity;
    private FragmentHomeBinding binding;
    private BottomSheetDialog meetingCancelSheetDialog,meetingDeclineSheetDialog;
    private HomeupBookingAdapter nHomeUpBookingAdapter;
    private HomeBookingAdapter homeBookingAdapter;
    private List<BookingItem> bookingItemArrayList;
    private BookingResponse bookingData;
    private Session session;
    private Calendar homeCalendar;
    private String onSelectionId = "",onFuelSelectionId = "",onAccessibleSelectionId = "",onShareableSelectionId = "";
    public static int MONTH_TO_BE_ADDED;
    private RescheduleMeetingDialogBinding rescheduleBinding;
    DatePickerDialog datePickerDialog;
    int limit;
    private List<BookingItem> upcomingBookingItemList;
    private String meetingId = "";
    private String meetingName = "";
    private String meetingOrganizer = "";
    private String rescheduleDate = "";

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
    @Override
    public void onResume() {
        super.onResume();
        DashActivity mActivity = (DashActivity) getActivity();
        DashActivity.MAGNIFIEDCARPARKNUMBER = "";
        DashActivity.BOOKING_START_DATE = "";
        DashActivity.IS_FROM_APP_HOME = 0;
        if(NetworkUtil.isNetworkAvailable()) {
            if (this.session.getRefreshToken().isEmpty() && this.session.getAccessToken().isEmpty()) {
                 new NetworkRequest(mActivity).doGetNewToken(response -> {
                     this.processBookingOrVehicle();
                });
            }else{
                this.processBookingOrVehicle();
            }
        }else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void processBookingOrVehicle(){
        if( this.session.getPrimaryVehicle().isEmpty()){
            this.nGetVehicleWorker();
        }else{
            this.page = 1;
            this.nBookingWorker(this.page);
        }
    }

    private void initView() {
        this.mActivity = (DashActivity) getActivity();
        this.homeCalendar= Calendar.getInstance();
        this.session = RonspotApplication.getApplicationInstance().getSession();
        LocaleManager.onAttach(mActivity);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.brandPrimaryColor,
                R.color.brandPrimaryLightColor,
                R.color.brandPrimaryColor,
                R.color.brandPrimaryLightColor);

        binding.infoBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                startActivity(new Intent(requireActivity(), BoardingActivity.class));
            }
        });

        binding.homeBookingBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
               navigateToCalendar();
            }
        });

        binding.addVehicleSaveBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                KeyboardUtils.hideKeyboard(requireActivity(), v);
                if (onSelectionId.isEmpty()) {
                    CustomAlertDialog alertDialog = new CustomAlertDialog(requireActivity());
                    alertDialog.setAlertTitle(getString(R.string.alertmessage));
                    alertDialog.setAlertDesciption(getString(R.string.select_car));
                    alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                    alertDialog.setOnActionListener(view -> {
                        if (view.getId() == R.id.buttonYes) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }else if(binding.addVehicleEt.getText().toString().trim().isEmpty()){
                    CustomAlertDialog alertDialog = new CustomAlertDialog(requireActivity());
                    alertDialog.setAlertTitle(getString(R.string.alertmessage));
                    alertDialog.setAlertDesciption(getString(R.string.add_vehicle));
                    alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                    alertDialog.setOnActionListener(view -> {
                        if (view.getId() == R.id.buttonYes) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
                else if( onFuelSelectionId.isEmpty() ){
                    CustomAlertDialog alertDialog = new CustomAlertDialog(requireActivity());
                    alertDialog.setAlertTitle(getString(R.string.alertmessage));
                    alertDialog.setAlertDesciption(getString(R.string.SelectFuelType));
                    alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                    alertDialog.setOnActionListener(view -> {
                        if (view.getId() == R.id.buttonYes) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }else {
                    if (NetworkUtil.isNetworkAvailable()) {
                        new NetworkRequest(requireActivity()).doAddVehicle("Add", "P", binding.addVehicleEt.getText().toString().trim(), "", onSelectionId, onFuelSelectionId,onAccessibleSelectionId,onShareableSelectionId, addVehicleResponse -> {
                            Activity activity = getActivity();
                            if (activity != null && isAdded()) {
                                int userCode = addVehicleResponse.getData().getResponseCode();
                                String userMsg = addVehicleResponse.getData().getErrorMessage();
                                new ResponseCode(activity).buildDialog(activity, userCode, userMsg, () -> {
                                    if (userCode == 423) {
                                        session.removeSession();
                                        Intent loginIntent = new Intent(activity, MainActivity.class);
                                        startActivity(loginIntent);
                                        activity.finish();
                                    }
                                });
                                if (userCode == 200) {
                                    session.savePrimaryVehicle("0");
                                    binding.addVehicleRl.setVisibility(View.GONE);
                                }
                            }

                        });
                    }else {
                        ToastUtil.showShortToast(getString(R.string.check_network));
                    }
                }
            }
        });

        binding.scanQrBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                navigateToQR();
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshScreen);
        DashActivity.nLoadCompanyLogo(requireActivity(), binding.logoIv);
        this.upcomingBookingItemList = new ArrayList<>();
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if(scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                    HomeFragment.this.page = HomeFragment.this.page + 1;
                    if(limit!=0) {
                        binding.pbLoading.setVisibility(View.VISIBLE);
                    }

                    HomeFragment.this.nBookingWorker(HomeFragment.this.page);
                }

            }
        });
    }

    private void refreshScreen(){
        binding.swipeRefreshLayout.setRefreshing(false);
        if (NetworkUtil.isNetworkAvailable()) {
            if(nHomeUpBookingAdapter!=null){
               this.nHomeUpBookingAdapter.clear();
            }
            if(homeBookingAdapter!=null){
                this.homeBookingAdapter.clear();
            }
            this.processBookingOrVehicle();
        }else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void nGetVehicleWorker(){
        new NetworkRequest(requireActivity()).doActiveVehicleCheck(this::nGetVehicleFetchSetData);
    }

    private void nBookingWorker(final int page){
        if( page > limit && limit!=0){
            binding.pbLoading.setVisibility(View.GONE);
        }else {
            new NetworkRequest(requireActivity()).getBookings(page, this::nBookingFetchSetData);
        }
    }

    private void nGetVehicleFetchSetData(final ActiveVehicleResponse activeVehicleResponse){
        Activity activity = this.getActivity();
        if( activity == null ||  !HomeFragment.this.isAdded()) {return;}


        try {
            ResponseCode responseCode = new ResponseCode(activity);
            responseCode.buildDialog(activity, activeVehicleResponse.getData().getResponseCode(), activeVehicleResponse.getData().getErrorMessage(), () -> {
                if (activeVehicleResponse.getData().getResponseCode() == 423) {
                    this.session.removeSession();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            });
            if(activeVehicleResponse.getData().getResponseCode() == 200){

                if(activeVehicleResponse.getData().getRecords().getShowVehiclePopup() == 1 ){
                    binding.addVehicleRl.setVisibility(View.VISIBLE);
                    session.savePrimaryVehicle("");
                }else {
                    binding.addVehicleRl.setVisibility(View.GONE);
                    session.savePrimaryVehicle("0");
                }

                ArrayList<VehicleConfigItem> vehicleArrayList = new ArrayList<>(activeVehicleResponse.getData().getRecords().getAllowedVehicles());

                this.setUpSpinner(activity, binding.addVehicleSpinner, binding.proMaterialCardVehicle, vehicleArrayList,  getString(R.string.select_car),"");

                ArrayList<VehicleConfigItem> fuelArrayList = activeVehicleResponse.getData().getRecords().getAllowedFuelTypes();

                this.setUpSpinner(activity, binding.addFuelSpinner, binding.proMaterialCardFuel, fuelArrayList,  getString(R.string.SelectFuelType),"");
                
                ArrayList<VehicleConfigItem> accessibleArrayList = activeVehicleResponse.getData().getRecords().getAllowedAccessibleTypes();

                this.setUpSpinner(activity, binding.addAccessibleSpinner, binding.proMaterialCardAccessible, accessibleArrayList,  getString(R.string.SelectAccessibleType),"--");



                ArrayList<VehicleConfigItem> shareableArrayList = activeVehicleResponse.getData().getRecords().getAllowedShareableTypes();

                this.setUpSpinner(activity, binding.addShareableSpinner, binding.proMaterialCardShareable, shareableArrayList,  getString(R.string.SelectShareableType),"--");

            }else {
                responseCode.isShowing();
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }

        this.page = 1;
        this.nBookingWorker(this.page);
    }

    private void setUpSpinner(Activity activity, Spinner spinner, FrameLayout frameLayout, ArrayList<VehicleConfigItem> vehicleArrayList, String vehicleSelectText, String skipText) {
        if (ListUtils.isArrayListNullOrEmpty(vehicleArrayList)) {
            frameLayout.setVisibility(View.GONE);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
            if (!(vehicleArrayList.contains(new VehicleConfigItem("", vehicleSelectText)))) {
                vehicleArrayList.add(0, new VehicleConfigItem("", vehicleSelectText));
            }
            if (!skipText.isEmpty() && !vehicleArrayList.contains(new VehicleConfigItem("", skipText))) {
                vehicleArrayList.add(1, new VehicleConfigItem("", skipText));
            }
            ArrayAdapter<VehicleConfigItem> vehicleSpinnerAdapter = getVehicleConfigItemArrayAdapter(activity, vehicleArrayList);
            spinner.setAdapter(vehicleSpinnerAdapter);
            spinner.setSelection(1);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    VehicleConfigItem configItem = (VehicleConfigItem) adapterView.getItemAtPosition(i);
                    switch (spinner.getId()) {
                        case R.id.add_vehicle_spinner:
                            onSelectionId = configItem.getId();
                            break;
                        case R.id.add_fuel_spinner:
                            onFuelSelectionId = configItem.getId();
                            break;
                        case R.id.add_accessible_spinner:
                            onAccessibleSelectionId = configItem.getId();
                            break;
                        case R.id.add_shareable_spinner:
                            onShareableSelectionId = configItem.getId();
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    private static @NonNull ArrayAdapter<VehicleConfigItem> getVehicleConfigItemArrayAdapter(Activity activity, ArrayList<VehicleConfigItem> vehicleArrayList) {
        ArrayAdapter<VehicleConfigItem> vehicleSpinnerAdapter = new ArrayAdapter<VehicleConfigItem>(activity, R.layout.profile_spinner_item, vehicleArrayList) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                if (position == 0 && tv != null) {
                    int textColor = ContextCompat.getColor(activity, R.color.dark_grey);
                    tv.setTextColor(textColor);
                    tv.setTextSize(14);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                }
                return v;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return super.isEnabled(position);
                }
            }
        };
        vehicleSpinnerAdapter.setDropDownViewResource(R.layout.profile_spinner_item);
        return vehicleSpinnerAdapter;
    }

    private void nBookingFetchSetData(final BookingResponse bookingResponse){
        Activity activity = this.getActivity();
        if( activity == null ||  !HomeFragment.this.isAdded()) {return;}
        try {
            this.bookingData = bookingResponse;
            ResponseCode responseCode = new ResponseCode(activity);
            responseCode.buildDialog(activity, bookingResponse.getData().getResponseCode(), bookingResponse.getData().getErrorMessage(), () -> {
                if (bookingResponse.getData().getResponseCode() == 423) {
                    this.session.removeSession();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            });

            if( !TextUtils.isEmpty(bookingResponse.getData().getGreetings()) ){
                binding.greetingsTv.setVisibility(View.VISIBLE);
                binding.greetingsTv.setText(bookingResponse.getData().getGreetings());
            }

            if( !TextUtils.isEmpty(bookingResponse.getData().getFirstName()) ){
                session.saveFirstName(bookingResponse.getData().getFirstName());
                String userName = bookingResponse.getData().getFirstName() + ",";
                binding.usernameTv.setVisibility(View.VISIBLE);
                binding.usernameTv.setText(userName);
            }

            if( !TextUtils.isEmpty(bookingResponse.getData().getLastName()) ){
                session.saveLastName(bookingResponse.getData().getLastName());
            }

            if( bookingResponse.getData().getGenerateNewFCMToken() == 1){
                FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(token->{
                            session.saveFirebaseToken(token);
                            this.performRegisterDeviceRequest(activity);
                        })
                        .addOnFailureListener(e -> {
                            Logger.e(TAG,e.getMessage());
                        });
            }
            if(bookingResponse.getData().getResponseCode() != 200) {
                limit=0;
                binding.pbLoading.setVisibility(View.GONE);
            }
            if(bookingResponse.getData().getResponseCode() == 200) {
                limit=bookingResponse.getData().getRecords().getScheduleList().getTotalPagesforUpcomingBooking();
                if( !TextUtils.isEmpty(bookingResponse.getData().getRecords().getCredit()) ){
                    DashActivity.CREDIT_SCORE = bookingResponse.getData().getRecords().getCredit();
                }
                if( !TextUtils.isEmpty(bookingResponse.getData().getRecords().getCreditRefill()) ){
                    DashActivity.CREDIT_REFILL = bookingResponse.getData().getRecords().getCreditRefill();
                }
                if( !TextUtils.isEmpty(bookingResponse.getData().getRecords().getCreditRefillCycle()) ){
                    DashActivity.CREDIT_REFILL_CYCLE = bookingResponse.getData().getRecords().getCreditRefillCycle();
                }
                if (!(bookingResponse.getData().getRecords().getScheduleList().getCurrentBooking().isEmpty()) || !(bookingResponse.getData().getRecords().getScheduleList().getUpcomingBooking().isEmpty())){
                    binding.scanQrBtn.setVisibility(View.GONE);
                    binding.noRecordsTv.setVisibility(View.GONE);


                    if(!(bookingResponse.getData().getRecords().getScheduleList().getCurrentBooking().isEmpty())){
                        binding.todayHeaderTv.setVisibility(View.VISIBLE);
                        binding.todayBookingRv.setVisibility(View.VISIBLE);
                        this.bookingItemArrayList = new ArrayList<>();
                        this.bookingItemArrayList = bookingResponse.getData().getRecords().getScheduleList().getCurrentBooking();

                        this.homeBookingAdapter = new HomeBookingAdapter(activity, this.bookingItemArrayList, new HomeBookingAdapter.OnClickEvent() {

                            @Override
                            public void onClickRelease(BookingItem bookingItem) {
                                HomeFragment.this.nCurrentBottomReleaseWorker(bookingItem);
                            }

                            @Override
                            public void onClickViolation(final int itemPosition, final String bayNumber, final String oldViolatedSpot, final String carParkId, final int carParkViolationType) {
                                HomeFragment.this.nCurrentBottomViolationWorker(itemPosition, bayNumber, oldViolatedSpot,carParkId, carParkViolationType);
                            }

                            @Override
                            public void onClickCheckIn(int position, String checkInFlag, String checkInType, String carParkId, int checkInLevelType) {
                                if (checkInType.equalsIgnoreCase("1")){
                                    checkPermission(activity, checkInType, position, carParkId, checkInLevelType);
                                } else {
                                    showAlertMessage(activity, "1", checkInType, position, carParkId, checkInLevelType);
                                }
                            }

                            @Override
                            public void onClickCheckOut(int position, String checkInFlag, String checkInType, String carParkId) {
                                showAlertMessage(activity, "2", checkInType, position, carParkId, 0);
                            }

                            @Override
                            public void onClickMagnify(int position, String carParkId, String bookingDate) {
                                DashActivity.MAGNIFIEDCARPARKNUMBER = carParkId;
                                DashActivity.BOOKING_START_DATE = bookingDate;
                                DashActivity.IS_FROM_APP_HOME = 1;
                                DashActivity.TEAM_MEMBER_RETAIN = true;
                                navigateToCalendar();
                            }

                            @Override
                            public void onClickCancelMeeting(BookingItem bookingItem) {
                                HomeFragment.this.nCurrentCancelMeeting(bookingItem);
                            }

                            @Override
                            public void onDeclineMeeting(BookingItem bookingItem) {
                                HomeFragment.this.nCurrentDeclineMeeting(bookingItem);
                            }

                            @Override
                            public void onRescheduleMeeting(BookingItem bookingItem) {
                                HomeFragment.this.nCurrentRescheduleMeeting(bookingItem);
                            }

                        });

                        binding.todayBookingRv.setAdapter(homeBookingAdapter);
                        this.homeBookingAdapter.notifyDataSetChanged();
                    }
                    else {
                        binding.todayHeaderTv.setVisibility(View.GONE);
                        binding.todayBookingRv.setVisibility(View.GONE);
                    }
                    if(!(bookingResponse.getData().getRecords().getScheduleList().getUpcomingBooking().isEmpty())){
                        binding.upcomingHeaderTv.setVisibility(View.VISIBLE);
                        binding.upcomingBookingRecyclerview.setVisibility(View.VISIBLE);
                        if(page == 1){
                        this.upcomingBookingItemList = bookingResponse.getData().getRecords().getScheduleList().getUpcomingBooking();
                        }else{
                            this.upcomingBookingItemList.addAll(bookingResponse.getData().getRecords().getScheduleList().getUpcomingBooking());
                        }
                        this.nHomeUpBookingAdapter = new HomeupBookingAdapter(activity,this.upcomingBookingItemList, new HomeupBookingAdapter.OnClickEvent() {
                            @Override
                            public void onClickRelease(BookingItem bookingItem) {
                                HomeFragment.this.nCurrentBottomReleaseWorker(bookingItem);
                            }

                            @Override
                            public void onClickMagnify(int position, String carParkId, String bookingDate) {

                                String fromWithDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
                                long totalOfMonthsBetween = ChronoUnit.MONTHS.between(
                                        YearMonth.from(LocalDate.parse(fromWithDate)),
                                        YearMonth.from(LocalDate.parse(bookingDate))
                                );

                                DashActivity.MAGNIFIEDCARPARKNUMBER = carParkId;
                                HomeFragment.MONTH_TO_BE_ADDED = (int) totalOfMonthsBetween;
                                DashActivity.BOOKING_START_DATE = bookingDate;
                                DashActivity.IS_FROM_APP_HOME = 1;
                                DashActivity.TEAM_MEMBER_RETAIN = true;
                                navigateToCalendar();
                            }

                            @Override
                            public void onClickCancelMeeting(BookingItem bookingItem) {
                                HomeFragment.this.nCurrentCancelMeeting(bookingItem);
                            }

                            @Override
                            public void onDeclineMeeting(BookingItem bookingItem) {
                                HomeFragment.this.nCurrentDeclineMeeting(bookingItem);
                            }

                            @Override
                            public void onRescheduleMeeting(BookingItem bookingItem) {
                                HomeFragment.this.nCurrentRescheduleMeeting(bookingItem);
                            }

                        });

                        binding.upcomingBookingRecyclerview.setAdapter(this.nHomeUpBookingAdapter);
                        this.nHomeUpBookingAdapter.notifyDataSetChanged();
                    }
                    else {
                        binding.upcomingHeaderTv.setVisibility(View.GONE);
                        binding.upcomingBookingRecyclerview.setVisibility(View.GONE);
                    }

                }

            }else if(bookingResponse.getData().getResponseCode() == 416){
                responseCode.isShowing();
                this.upcomingBookingItemList = new ArrayList<>();
                this.bookingItemArrayList = new ArrayList<>();
                this.homeBookingAdapter = new HomeBookingAdapter(activity, this.bookingItemArrayList, new HomeBookingAdapter.OnClickEvent() {
                    @Override
                    public void onClickRelease(BookingItem bookingItem) {

                    }

                    @Override
                    public void onClickViolation(int itemPosition, String carParkNumber, String oldViolatedSpot, String carParkId, int carParkViolationType) {

                    }

                    @Override
                    public void onClickCheckIn(int itemPosition, String carParkNumber, String branchManualText, String carParkId, int carParkViolationType) {

                    }

                    @Override
                    public void onClickCheckOut(int itemPosition, String carParkLevelName, String NoTags, String carParkId) {

                    }

                    @Override
                    public void onClickMagnify(int monthstobeadded, String carParkNo, String bookingDate) {

                    }

                    @Override
                    public void onClickCancelMeeting(BookingItem bookingItem) {

                    }

                    @Override
                    public void onDeclineMeeting(BookingItem bookingItem) {

                    }

                    @Override
                    public void onRescheduleMeeting(BookingItem bookingItem) {

                    }
                });

                this.nHomeUpBookingAdapter = new HomeupBookingAdapter(activity, this.upcomingBookingItemList, new HomeupBookingAdapter.OnClickEvent() {
                    @Override
                    public void onClickRelease(BookingItem bookingItem) {

                    }

                    @Override
                    public void onClickMagnify(int monthstobeadded, String carParkNo, String bookingDate) {

                    }

                    @Override
                    public void onClickCancelMeeting(BookingItem bookingItem) {

                    }

                    @Override
                    public void onDeclineMeeting(BookingItem bookingItem) {

                    }

                    @Override
                    public void onRescheduleMeeting(BookingItem bookingItem) {

                    }
                });

                binding.scanQrBtn.setVisibility(View.VISIBLE);
                binding.upcomingHeaderTv.setVisibility(View.GONE);
                binding.upcomingBookingRecyclerview.setVisibility(View.GONE);
                binding.todayBookingRv.setVisibility(View.GONE);
                binding.todayHeaderTv.setVisibility(View.GONE);
                binding.noRecordsTv.setVisibility(View.VISIBLE);
            }

            if( !TextUtils.isEmpty(bookingResponse.getData().getCompanyName()) ){
                session.saveCompanyName(bookingResponse.getData().getCompanyName());
            }
            if( !TextUtils.isEmpty(bookingResponse.getData().getCompanyId()) ){
                String companylogo = "https://cdn.example/companylogo/" + bookingResponse.getData().getCompanyId() + "/logo.png";
                session.saveCompanyLogo(companylogo);
            }
            if( !TextUtils.isEmpty(bookingResponse.getData().getCompanyType()) ){
                DashActivity.COMPANY_TYPE = bookingResponse.getData().getCompanyType();
            }
            if( !TextUtils.isEmpty(bookingResponse.getData().getParkingInformation()) ){
                session.saveParkingInformation(bookingResponse.getData().getParkingInformation());
            } else{
                session.saveParkingInformation("");
            }
            if( !TextUtils.isEmpty(bookingResponse.getData().getParkingInformationType()) ){
                session.saveParkingInformationType(bookingResponse.getData().getParkingInformationType());
            } else{
                session.saveParkingInformationType("");
            }
            session.setManualLogin(bookingResponse.getData().getManual());

        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    private void performRegisterDeviceRequest(final Activity activity) {
        String deviceToken = this.session.getFirebaseToken();
        NetworkRequest networkRequest = new NetworkRequest(activity);
        networkRequest.doRegisterDeviceFromHome(deviceToken,this::handleRegisterDeviceResponse);

    }

    private void handleRegisterDeviceResponse(@NonNull final BaseResponse baseResponse) {
        FragmentActivity activity = HomeFragment.this.getActivity();
        if(activity == null || !HomeFragment.this.isAdded()) {
            return;
        }
        int userCode = baseResponse.getData().getResponseCode();
        String userMsg = baseResponse.getData().getErrorMessage();
        ResponseCode responseCode = new ResponseCode(activity);
        responseCode.buildDialog(activity, userCode, userMsg, () -> {

        });
    }

    private void nCurrentRescheduleMeeting(final BookingItem bookingItem) {

        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        this.rescheduleBinding = RescheduleMeetingDialogBinding.inflate(this.getLayoutInflater());
        dialog.setContentView(this.rescheduleBinding.getRoot());
        if (!TextUtils.isEmpty(bookingItem.getMeetingName())) {
            this.rescheduleBinding.nameTv.setText(bookingItem.getMeetingName());
        }
        if (!TextUtils.isEmpty(bookingItem.getMeetingRepeat()) && bookingItem.getMeetingRepeat().equals("0")) {
            this.rescheduleBinding.typeFl.setVisibility(View.GONE);
        }
        ArrayList<String> fromTimeList = new ArrayList<>(bookingItem.getTimeIntervals());
        ArrayList<String> toTimeList = new ArrayList<>(bookingItem.getTimeIntervals());
        String[] spinnerItems;
        if( bookingItem.getIsApprovalList() == 1 ){
            if (bookingItem.getIs_spot_hasapprover() == 0 ) {
                spinnerItems = new String[]{this.getString(R.string.all_occurrences), this.getString(R.string.select_date)};
            }else {
                spinnerItems = new String[]{this.getString(R.string.all_occurrences)};
            }
        }else {
            spinnerItems = new String[]{this.getString(R.string.all_occurrences), this.getString(R.string.select_date)};
        }
        ArrayAdapter<CharSequence> typeAdapter = new ArrayAdapter<>(requireActivity(), R.layout.profile_spinner_item, spinnerItems);
        this.rescheduleBinding.typeSpn.setAdapter(typeAdapter);
        this.rescheduleBinding.typeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i != 0) {
                    rescheduleBinding.dateFl.setVisibility(View.VISIBLE);
                    rescheduleDate = "";
                } else {
                    rescheduleBinding.dateFl.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> timeFromAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.profile_spinner_item, fromTimeList) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;

                if (position == 0) {
                    tv.setTextColor(Color.DKGRAY);
                } else {
                    tv.setTextColor(Color.GRAY);
                }
                return v;
            }
        };

        if (fromTimeList.isEmpty()) {
            this.rescheduleBinding.startTimeAutoTv.setText("--");
        } else {
            this.rescheduleBinding.startTimeAutoTv.setAdapter(timeFromAdapter);
        }
        ArrayAdapter<String> timeToAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.profile_spinner_item, toTimeList) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                if (position == 0) {
                    tv.setTextColor(Color.DKGRAY);
                } else {
                    tv.setTextColor(Color.GRAY);
                }
                return v;
            }
        };
        if (toTimeList.isEmpty()) {
            this.rescheduleBinding.endTimeAutoTv.setText("--");
        } else {
            this.rescheduleBinding.endTimeAutoTv.setAdapter(timeToAdapter);
        }
        this.rescheduleBinding.dateTv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {

                HomeFragment.this.ShowDatePickerDialog(bookingItem, "DateDialogReschedule");

            }
        });

        this.rescheduleBinding.confirmBtn.setOnClickListener(v -> {
            String startTime = rescheduleBinding.startTimeInputLayout.getEditText().getText().toString();
            String endTime = rescheduleBinding.endTimeInputLayout.getEditText().getText().toString();
            if (rescheduleBinding.typeFl.getVisibility() == View.VISIBLE &&
                    rescheduleBinding.typeSpn.getSelectedItemPosition() != 0 &&
                    rescheduleDate.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.please_select_date));
            } else if (startTime.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.please_select_start_time));
            } else if (endTime.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.please_select_end_time));
            } else if (startTime.equals(endTime)) {
                ToastUtil.showShortToast(getString(R.string.end_time_must_after_start_time));
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", LanguageUtils.getLocale(requireActivity()));
                try {
                    Date timeStart = simpleDateFormat.parse(startTime);
                    Date timeEnd = simpleDateFormat.parse(endTime);
                    if (timeStart != null && timeEnd != null) {
                    if (timeStart.after(timeEnd)) {
                        ToastUtil.showShortToast(getString(R.string.end_time_must_after_start_time));
                    } else {
                        if (NetworkUtil.isNetworkAvailable()) {
                            dialog.dismiss();
                            String rescheduleType;
                            String occurrenceDate;
                            if (rescheduleBinding.typeSpn.getSelectedItemPosition() == 0) {
                                rescheduleType = "1";
                                occurrenceDate = "";
                            } else {
                                rescheduleType = "2";
                                occurrenceDate = rescheduleDate;
                            }
                            new NetworkRequest(requireActivity()).doRescheduleMeeting(bookingItem.getMeetingId(), rescheduleType, occurrenceDate, startTime, endTime, rescheduleMeetingResponse -> {
                                Activity activity = this.getActivity();
                                if (activity == null || !HomeFragment.this.isAdded()) {
                                    return;
                                }
                                int userCode = rescheduleMeetingResponse.getData().getResponseCode();
                                String userMsg = rescheduleMeetingResponse.getData().getErrorMessage();
                                new ResponseCode(activity).buildDialog(activity, userCode, userMsg, () -> {
                                    if (userCode == 423) {
                                        session.removeSession();
                                        activity.startActivity(new Intent(activity, MainActivity.class));
                                        activity.finish();
                                    }
                                });
                                if (userCode == 200) {
                                    CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
                                    alertDialog.setAlertTitle(getString(R.string.successmsg));
                                    StringBuilder message = new StringBuilder();
                                    if (rescheduleBinding.typeSpn.getSelectedItemPosition() == 0) {
                                        message.append(getString(R.string.meeting_series));
                                        message.append(" ");
                                        message.append(bookingItem.getMeetingName());
                                        message.append(" ");
                                        message.append(getString(R.string.series_rescheduled));
                                    } else if (session.getLanguageCode().equals("fr")) {
                                        message.append(getString(R.string.meeting_occurrence_on));
                                        message.append(" ");
                                        message.append(bookingItem.getMeetingName());
                                        message.append(" ");
                                        message.append(getString(R.string.for_meeting_name));
                                        message.append(" ");
                                        message.append(rescheduleDate);
                                        message.append(" ");
                                        message.append(getString(R.string.occurrence_rescheduled));
                                    } else {
                                        message.append(getString(R.string.meeting_occurrence_on));
                                        message.append(" ");
                                        message.append(rescheduleDate);
                                        message.append(" ");
                                        message.append(getString(R.string.for_meeting_name));
                                        message.append(" ");
                                        message.append(bookingItem.getMeetingName());
                                        message.append(" ");
                                        message.append(getString(R.string.occurrence_rescheduled));
                                    }
                                    alertDialog.setAlertDesciption(message.toString());
                                    alertDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
                                    alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                                    alertDialog.setOnActionListener(view -> {
                                        if (view.getId() == R.id.buttonYes) {
                                            page = 1;
                                            nBookingWorker(page);
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });
                        }else {
                            ToastUtil.showShortToast(getString(R.string.check_network));
                        }
                    }
                    }
                } catch (final ParseException e) {
                    Logger.e(TAG, e.getMessage());
                }
            }

        });
        rescheduleBinding.closeDialogIv.setOnClickListener(view -> dialog.dismiss());
        dialog.show();

    }

    private void ShowDatePickerDialog(final BookingItem bookingItem, final String TAG_STRING) {

            String startDate = bookingItem.getBookingDate();
            if( !this.rescheduleDate.isEmpty() && TAG_STRING.equals("DateDialogReschedule")){
                startDate = this.rescheduleDate;
            }

            if (!startDate.isEmpty()) {
                String[] startDateSplit = startDate.split("-");
                int year1 = Integer.parseInt(startDateSplit[0]);
                int month1 = Integer.parseInt(startDateSplit[1]);
                int day1 = Integer.parseInt(startDateSplit[2]);
                this.datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                        String year1 = String.valueOf(year);
                        String month1 = String.valueOf((monthOfYear + 1));
                        String day1 = String.valueOf(dayOfMonth);
                        if ((monthOfYear + 1) < 10) {

                            month1 = "0" + month1;
                        }
                        if ((dayOfMonth) < 10) {

                            day1 = "0" + day1;
                        }
                        String fromDateCancel = year1 + "-" + month1 + "-" + day1;

                        if (HomeFragment.this.datePickerDialog.getTag() != null &&
                                HomeFragment.this.datePickerDialog.getTag().equals("DateDialogCancel")) {

                            if (HomeFragment.this.meetingCancelSheetDialog != null &&
                                    HomeFragment.this.meetingCancelSheetDialog.isShowing()) {
                                cancelMeetingWorker(HomeFragment.this.meetingId,  HomeFragment.this.meetingName, MeetingDuration.OCCURRENCE, fromDateCancel, "2", HomeFragment.this.meetingCancelSheetDialog);

                            }
                        } else if (HomeFragment.this.datePickerDialog.getTag() != null && HomeFragment.this.datePickerDialog.getTag().equals("DateDialogDecline")) {
                            if (HomeFragment.this.meetingDeclineSheetDialog != null && HomeFragment.this.meetingDeclineSheetDialog.isShowing()) {
                                declineMeetingWorker(HomeFragment.this.meetingId, HomeFragment.this.meetingName, HomeFragment.this.meetingOrganizer, MeetingDuration.OCCURRENCE, fromDateCancel, "2", HomeFragment.this.meetingDeclineSheetDialog);
                            }
                        } else if (HomeFragment.this.datePickerDialog.getTag() != null && HomeFragment.this.datePickerDialog.getTag().equals("DateDialogReschedule")) {
                            HomeFragment.this.rescheduleDate = fromDateCancel;
                            rescheduleBinding.dateTv.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), HomeFragment.this.rescheduleDate, TAG));
                        } else {
                            ToastUtil.showShortToast(getString(R.string.please_select_date));
                        }
                    }
                }, year1, month1 - 1, day1);
                this.datePickerDialog.setFirstDayOfWeek(java.util.Calendar.MONDAY);
                this.datePickerDialog.setOkText(this.getString(R.string.OkAllCaps));
                this.datePickerDialog.setCancelText(this.getString(R.string.cancel_button));
                this.datePickerDialog.setMinDate(this.homeCalendar);
            }
            if (!bookingItem.getLastDayOfBookingAvailable().isEmpty()) {
                String endDate = bookingItem.getLastDayOfBookingAvailable();
                String[] endDateSplit = endDate.split("-");
                int year1 = Integer.parseInt(endDateSplit[0]);
                int month1 = Integer.parseInt(endDateSplit[1]);
                int day1 = Integer.parseInt(endDateSplit[2]);
                java.util.Calendar maxDate = java.util.Calendar.getInstance();
                maxDate.set(year1, month1 - 1, day1);
                this.datePickerDialog.setMaxDate(maxDate);
            }

        Date date = null;

        if (!bookingItem.getSelectedDays().isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", LanguageUtils.getLocale(requireActivity()));
            Date selectedDate = null;

            for (int i = 0; i < bookingItem.getSelectedDays().size(); i++) {

                try {
                    selectedDate = simpleDateFormat.parse(bookingItem.getSelectedDays().get(i));
                } catch (ParseException e) {
                    Logger.e(TAG, e.getMessage());
                }
                Calendar dayToSelect = DateUtils.dateToCalendar(selectedDate);
                System.out.println(dayToSelect.getTime()); // Printing selected date

                List<Calendar> selectedDays = new ArrayList<>();
                selectedDays.add(dayToSelect);
                Calendar[] daysToSelect = selectedDays.toArray(new Calendar[0]);
                this.datePickerDialog.setSelectableDays(daysToSelect);
            }
        }
        if (bookingItem.getHolidaysZoneWise() != null && !bookingItem.getHolidaysZoneWise().isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", LanguageUtils.getLocale(requireActivity()));

            for (int i = 0; i < bookingItem.getHolidaysZoneWise().size(); i++) {

                try {
                    date = simpleDateFormat.parse(bookingItem.getHolidaysZoneWise().get(i));
                } catch (ParseException e) {
                    Logger.e(TAG, e.getMessage());
                }
                Calendar dayToSelect = DateUtils.dateToCalendar(date);
                System.out.println(dayToSelect.getTime()); // Printing disabled date

                List<Calendar> disabledDays = new ArrayList<>();
                disabledDays.add(dayToSelect);
                Calendar[] daysToSelect = disabledDays.toArray(new Calendar[0]);
                this.datePickerDialog.setDisabledDays(daysToSelect);
            }
        }
        this.datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
            this.datePickerDialog.show(this.getParentFragmentManager(), TAG_STRING);

    }


    private void nCurrentDeclineMeeting(final BookingItem bookingItem) {
        this.meetingDeclineSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        DeclineMeetingDialogBinding binding = DeclineMeetingDialogBinding.inflate(this.getLayoutInflater());
        this.meetingDeclineSheetDialog.setContentView(binding.getRoot());
        if(!TextUtils.isEmpty(bookingItem.getMeetingId())) {
            meetingId = bookingItem.getMeetingId();
        }
        if(!TextUtils.isEmpty(bookingItem.getMeetingName())) {
            meetingName = bookingItem.getMeetingName();
        }
        if(!TextUtils.isEmpty(bookingItem.getOrganiserName())) {
            meetingOrganizer = bookingItem.getOrganiserName();
        }
        if (!TextUtils.isEmpty(bookingItem.getMeetingRepeat())) {
            if (bookingItem.getMeetingRepeat().equals("0")) {
                binding.declineMeetingBtn.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(bookingItem.getBookingDate())){
                    binding.dateTimeTv.append(DateUtils.dateFormatConversionLongWithYear(requireActivity(),bookingItem.getBookingDate(),TAG));
                }

            } else {
                binding.repeatTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bookingItem.getRepeatOption()) && !TextUtils.isEmpty(bookingItem.getRepeatOptionDay())) {
                    binding.repeatTv.append(bookingItem.getRepeatOption());
                    if( !TextUtils.isEmpty(bookingItem.getRepeatOptionDay()) && !bookingItem.getRepeatOptionDay().equalsIgnoreCase("0")) {
                        binding.repeatTv.append(" ");
                        binding.repeatTv.append("(");
                        binding.repeatTv.append(bookingItem.getRepeatOptionDay());
                        binding.repeatTv.append(")");
                    }
                    if(!TextUtils.isEmpty(bookingItem.getBookingDate())){
                        binding.dateTimeTv.append(DateUtils.dateFormatConversionLongWithYear(requireActivity(),bookingItem.getBookingDate(),TAG));
                    }
                    if(!TextUtils.isEmpty(bookingItem.getEndDate())){
                        binding.dateTimeTv.append(" - ");
                        binding.dateTimeTv.append(DateUtils.dateFormatConversionLongWithYear(requireActivity(),bookingItem.getEndDate(),TAG));
                    }
                }
                binding.declineMeetingOccurrenceBtn.setVisibility(View.VISIBLE);
                binding.declineMeetingSeriesBtn.setVisibility(View.VISIBLE);

            }
        }
        binding.titleTv.append(this.getString(R.string.not_going_to));
        binding.titleTv.append(" ");
        binding.titleTv.append(StringUtils.getColoredString(bookingItem.getMeetingName(), ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));
        binding.titleTv.append(" ");
        binding.titleTv.append(this.getString(R.string.meeting_small));
        binding.titleTv.append("?");
        binding.nameTv.setText(bookingItem.getOrganiserName());
        binding.timeTv.append("(");
        binding.timeTv.append(bookingItem.getBookingStartTime());
        binding.timeTv.append(" - ");
        binding.timeTv.append(bookingItem.getBookingEndTime());
        binding.timeTv.append(")");
        binding.closeDialogIv.setOnClickListener(view -> this.meetingDeclineSheetDialog.dismiss());

        binding.declineMeetingBtn.setOnClickListener(view -> this.declineMeetingWorker(meetingId, meetingName, meetingOrganizer , MeetingDuration.SINGLE,"","1",this.meetingDeclineSheetDialog));

        binding.declineMeetingSeriesBtn.setOnClickListener(view -> this.declineMeetingWorker(meetingId, meetingName, meetingOrganizer , MeetingDuration.SERIES,"","1",this.meetingDeclineSheetDialog));


        binding.declineMeetingOccurrenceBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                HomeFragment.this.ShowDatePickerDialog(bookingItem, "DateDialogDecline");
            }
        });

        this.meetingDeclineSheetDialog.show();

    }

    private void nCurrentCancelMeeting(final BookingItem bookingItem) {

        this.meetingCancelSheetDialog = new BottomSheetDialog(this.requireActivity(), R.style.BottomSheetDialog);
        CancelMeetingDialogBinding binding = CancelMeetingDialogBinding.inflate(this.getLayoutInflater());
        this.meetingCancelSheetDialog.setContentView(binding.getRoot());
        if(!TextUtils.isEmpty(bookingItem.getMeetingId())) {
            meetingId = bookingItem.getMeetingId();
        }

        if(!TextUtils.isEmpty(bookingItem.getMeetingName())) {
            meetingName = bookingItem.getMeetingName();
        }
        if (!TextUtils.isEmpty(bookingItem.getMeetingRepeat())) {
            if (bookingItem.getMeetingRepeat().equals("0")) {
                binding.cancelMeetingBtn.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(bookingItem.getBookingDate())){
                    binding.dateTimeTv.append(DateUtils.dateFormatConversionLongWithYear(requireActivity(),bookingItem.getBookingDate(),TAG));
                }

            } else {
                binding.repeatTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bookingItem.getRepeatOption()) && !TextUtils.isEmpty(bookingItem.getRepeatOptionDay())) {
                    binding.repeatTv.append(bookingItem.getRepeatOption());
                    if( !TextUtils.isEmpty(bookingItem.getRepeatOptionDay()) && !bookingItem.getRepeatOptionDay().equalsIgnoreCase("0")) {
                        binding.repeatTv.append(" ");
                        binding.repeatTv.append("(");
                        binding.repeatTv.append(bookingItem.getRepeatOptionDay());
                        binding.repeatTv.append(")");
                    }
                    if(!TextUtils.isEmpty(bookingItem.getBookingDate())){
                        binding.dateTimeTv.append(DateUtils.dateFormatConversionLongWithYear(requireActivity(),bookingItem.getBookingDate(),TAG));
                    }
                    if(!TextUtils.isEmpty(bookingItem.getEndDate())){
                        binding.dateTimeTv.append(" - ");
                        binding.dateTimeTv.append(DateUtils.dateFormatConversionLongWithYear(requireActivity(),bookingItem.getEndDate(),TAG));
                    }
                }
                binding.cancelMeetingOccurrenceBtn.setVisibility(View.VISIBLE);
                binding.cancelMeetingSeriesBtn.setVisibility(View.VISIBLE);

            }
        }
        binding.titleTv.append(this.getString(R.string.cancel_meeting_name));
        binding.titleTv.append(" ");
        if(!TextUtils.isEmpty(bookingItem.getMeetingName())) {
            meetingName = bookingItem.getMeetingName();
            binding.titleTv.append(StringUtils.getColoredString(meetingName, ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));
        }
        binding.titleTv.append("?");
        binding.nameTv.setText(bookingItem.getOrganiserName());
        binding.timeTv.append("(");
        binding.timeTv.append(bookingItem.getBookingStartTime());
        binding.timeTv.append(" - ");
        binding.timeTv.append(bookingItem.getBookingEndTime());
        binding.timeTv.append(")");

        binding.closeDialogIv.setOnClickListener(view -> {
            this.meetingCancelSheetDialog.setDismissWithAnimation(true);
            this.meetingCancelSheetDialog.dismiss();
        });

        binding.cancelMeetingSeriesBtn.setOnClickListener(view -> this.cancelMeetingWorker(bookingItem.getMeetingId(), bookingItem.getMeetingName(), MeetingDuration.SERIES,"","1",this.meetingCancelSheetDialog));

        binding.cancelMeetingBtn.setOnClickListener(view -> this.cancelMeetingWorker(bookingItem.getMeetingId(), meetingName, MeetingDuration.SINGLE,"","1",this.meetingCancelSheetDialog));

        binding.cancelMeetingOccurrenceBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                HomeFragment.this.ShowDatePickerDialog(bookingItem, "DateDialogCancel");
            }
        });
        binding.closeDialogIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {

                HomeFragment.this.meetingCancelSheetDialog.dismiss();

            }
        });


        this.meetingCancelSheetDialog.show();
    }

    private void cancelMeetingWorker(final String meetingId,final String meetingName, final MeetingDuration duration,final String meetingOccurrenceOn , final String MeetingCancel, BottomSheetDialog dialog ) {

        dialog.dismiss();
        if(NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(requireActivity()).doCancelMeeting(meetingId, meetingOccurrenceOn, MeetingCancel, cancelMeetingResponse -> {
                Activity activity = this.getActivity();
                if (activity == null || !this.isAdded()) {
                    return;
                }
                int userCode = cancelMeetingResponse.getData().getResponseCode();
                String userMsg = cancelMeetingResponse.getData().getErrorMessage();
                new ResponseCode(activity).buildDialog(activity, userCode, userMsg, () -> {
                    if (userCode == 423) {
                        this.session.removeSession();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }
                });
                if (userCode == 200) {
                    CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
                    alertDialog.setAlertTitle(getString(R.string.successmsg));
                    StringBuilder message = new StringBuilder();
                    if (duration == MeetingDuration.SINGLE) {
                        message.append(getString(R.string.meeting));
                        message.append(" ");
                        message.append(meetingName);
                        message.append(" ");
                        message.append(getString(R.string.cancelled));
                    } else if (duration == MeetingDuration.OCCURRENCE) {
                        if (this.session.getLanguageCode().equals("fr")) {
                            message.append(getString(R.string.meeting_occurrence_on));
                            message.append(" ");
                            message.append(meetingName);
                            message.append(" ");
                            message.append(getString(R.string.for_meeting_name));
                            message.append(" ");
                            message.append(meetingOccurrenceOn);
                            message.append(" ");
                            message.append(getString(R.string.cancelled_occurrence));
                        } else {
                            message.append(getString(R.string.meeting_occurrence_on));
                            message.append(" ");
                            message.append(meetingOccurrenceOn);
                            message.append(" ");
                            message.append(getString(R.string.for_meeting_name));
                            message.append(" ");
                            message.append(meetingName);
                            message.append(" ");
                            message.append(getString(R.string.cancelled_occurrence));
                        }
                    } else if (duration == MeetingDuration.SERIES) {
                        message.append(getString(R.string.meeting_series));
                        message.append(" ");
                        message.append(meetingName);
                        message.append(" ");
                        message.append(getString(R.string.cancelled_series));
                    }
                    alertDialog.setAlertDesciption(message.toString());
                    alertDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
                    alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                    alertDialog.setOnActionListener(view -> {
                        if (view.getId() == R.id.buttonYes) {
                            page = 1;
                            nBookingWorker(page);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }


    private void declineMeetingWorker(final String meetingId, final String meetingName, final String organizer, final MeetingDuration duration, final String occurrenceOn, final String meetingDecline, BottomSheetDialog dialog) {
        dialog.dismiss();
        if(NetworkUtil.isNetworkAvailable()) {
            String declineOccurrenceDate = duration == MeetingDuration.SINGLE ? "" : occurrenceOn;
            new NetworkRequest(requireActivity()).doDeclineMeeting(meetingId, declineOccurrenceDate, meetingDecline, declineMeetingResponse -> {
                Activity activity = this.getActivity();
                if (activity == null || !this.isAdded()) {
                    return;
                }
                int userCode = declineMeetingResponse.getData().getResponseCode();
                String userMsg = declineMeetingResponse.getData().getErrorMessage();
                new ResponseCode(activity).buildDialog(activity, userCode, userMsg, () -> {
                    if (userCode == 423) {
                        this.session.removeSession();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }
                });
                if (userCode == 200) {
                    CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
                    alertDialog.setAlertTitle(getString(R.string.successmsg));
                    StringBuilder message = new StringBuilder();
                    if (duration == MeetingDuration.SINGLE) {
                        message.append(getString(R.string.meeting));
                        message.append(" ");
                        message.append(meetingName);
                        message.append(" ");
                        message.append(getString(R.string.on));
                        message.append(" ");
                        message.append(occurrenceOn);
                        message.append(" ");
                        message.append(getString(R.string.declined_and_organizer));
                        message.append(" ");
                        message.append(organizer);
                        message.append(" ");
                        message.append(getString(R.string.notified));
                    } else if (duration == MeetingDuration.OCCURRENCE) {
                        if (this.session.getLanguageCode().equals("fr")) {
                            message.append(getString(R.string.meeting_occurrence_on));
                            message.append(" ");
                            message.append(meetingName);
                            message.append(" ");
                            message.append(getString(R.string.for_meeting_name));
                            message.append(" ");
                            message.append(occurrenceOn);
                            message.append(" ");
                            message.append(getString(R.string.occurrence_declined));
                        } else {
                            message.append(getString(R.string.meeting_occurrence_on));
                            message.append(" ");
                            message.append(occurrenceOn);
                            message.append(" ");
                            message.append(getString(R.string.for_meeting_name));
                            message.append(" ");
                            message.append(meetingName);
                            message.append(" ");
                            message.append(getString(R.string.occurrence_declined));
                        }
                    } else if (duration == MeetingDuration.SERIES) {
                        message.append(getString(R.string.meeting_series));
                        message.append(" ");
                        message.append(meetingName);
                        message.append(" ");
                        message.append(getString(R.string.series_declined));
                    }
                    alertDialog.setAlertDesciption(message.toString());
                    alertDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
                    alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                    alertDialog.setOnActionListener(view -> {
                        if (view.getId() == R.id.buttonYes) {
                            page = 1;
                            nBookingWorker(page);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void showAlertMessage(Activity activity, String checkInOrOut, String manual, int position, String carParkId, int checkInLevelType){
        BottomSheetDialog actionSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        CustomBasicDialogBinding customBasicDialogBinding = CustomBasicDialogBinding.inflate(this.getLayoutInflater());
        actionSheetDialog.setContentView(customBasicDialogBinding.getRoot());

        String getCurrentDateTime = new SimpleDateFormat("dd-MMMM-yyyy HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime());

        StringBuilder message = new StringBuilder();

        if (checkInOrOut.equalsIgnoreCase("1")) {

            String messageStr = getString(R.string.CheckInForSpotConfirmation);
            SpannedString builderSpan = StringUtils.getColoredStringWithPlaceHolder(requireActivity(), messageStr, ContextCompat.getColor(requireActivity(), R.color.black), this.bookingItemArrayList.get(position).getParkingBayNumber(), getCurrentDateTime);

            customBasicDialogBinding.dialogMessage.setText(builderSpan);

        } else {

            message.append(getString(R.string.check_out)).append(" ").append(this.bookingItemArrayList.get(position).getParkingBayNumber());
            message.append(" ").append(getString(R.string.on_text)).append(" ").append(getCurrentDateTime);
            customBasicDialogBinding.dialogMessage.setText(String.valueOf(message));

        }

        customBasicDialogBinding.dialogCancel.setVisibility(View.GONE);

        customBasicDialogBinding.dialogBasicClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                actionSheetDialog.dismiss();
            }
        });
        customBasicDialogBinding.dialogConfirm.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                actionSheetDialog.dismiss();

                if(checkInOrOut.equalsIgnoreCase("1")){
                    if(manual.equalsIgnoreCase("2")) {

                        CallCheckInCheckOutApi(activity, String.valueOf(bookingItemArrayList.get(position).getSpotID()), manual, "1", carParkId, checkInLevelType);

                    } else if (manual.equalsIgnoreCase("1")) {
                        navigateToQR();
                    }
                }
                else {
                    CallCheckInCheckOutApi(activity, String.valueOf(bookingItemArrayList.get(position).getSpotID()), manual, "2", carParkId, checkInLevelType);
                }
            }
        });
        actionSheetDialog.show();

    }

    private void CallCheckInCheckOutApi(Activity activity, String bookingSpotID, String manual, String CheckInOrOut, String carParkId, int checkInLevelType) {

        String checkInTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        if(NetworkUtil.isNetworkAvailable()){

            int tagRegisteredPlateMismatch = 0;

            if (checkInLevelType == 4) {
                tagRegisteredPlateMismatch = 1;
            }
            new NetworkRequest(activity).doCheckIn(bookingSpotID, carParkId, manual, CheckInOrOut, "0.0", "0.0", checkInTime, "1", tagRegisteredPlateMismatch, 0, checkInCheckOutResponse -> {

                FragmentActivity activity1 = HomeFragment.this.getActivity();
                if(activity1 == null || !HomeFragment.this.isAdded()) {
                    return;
                }
                ResponseCode responseCode = new ResponseCode(activity1);
                responseCode.buildDialog(activity1, checkInCheckOutResponse.getData().getResponseCode(), checkInCheckOutResponse.getData().getErrorMessage(), () -> {
                    if(checkInCheckOutResponse.getData().getResponseCode() == 423) {
                        HomeFragment.this.session.removeSession();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    } else {
                        onResume();
                    }
                });

                if(checkInCheckOutResponse.getData().getResponseCode() == 200) {
                    onResume();
                }else if (checkInCheckOutResponse.getData().getResponseCode() == 449) {
                    responseCode.isShowing();
                    onResume();
                }

            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }

    }

    private void checkPermission(final Activity activity, String platform, int position, String carParkId, int checkInLevelType) {

        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(),new String[]{Manifest.permission.CAMERA}, 123);
        } else {
            showAlertMessage(activity, "1", platform, position, carParkId, checkInLevelType);
        }

    }

    private void nCurrentBottomViolationWorker(final int itemPosition, final String carParkNumber, final String oldViolatedSpot, final String carParkId, final int carParkViolationType) {

        BottomSheetDialog actionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        CustomReportDialogBinding customReportDialogBinding = CustomReportDialogBinding.inflate(this.getLayoutInflater());
        actionSheetDialog.setContentView(customReportDialogBinding.getRoot());
        actionSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        customReportDialogBinding.dialogReportMessage.append(getString(R.string.Is_someone_already_parked_in));
        customReportDialogBinding.dialogReportMessage.append(" ");
        customReportDialogBinding.dialogReportMessage.append(StringUtils.getColoredString(carParkNumber, ContextCompat.getColor(requireActivity(),R.color.brandNegativeColor)));
        customReportDialogBinding.dialogReportMessage.append("?");

        customReportDialogBinding.dialogReportConfirm.setOnClickListener(view -> {

            String plateNumber = Objects.requireNonNull(customReportDialogBinding.dialogReportAddPlate.getText()).toString().trim();
            if(TextUtils.isEmpty(plateNumber)){

                CustomAlertDialog alertDialog = new CustomAlertDialog(requireActivity());
                alertDialog.setAlertTitle(getString(R.string.alertmessage));
                alertDialog.setAlertDesciption(getString(R.string.noplate));
                alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                alertDialog.setOnActionListener(view1 -> {
                    if (view1.getId() == R.id.buttonYes) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

            }
            else {
                actionSheetDialog.dismiss();
                this.nViolationWorker(plateNumber, carParkNumber, oldViolatedSpot, carParkId, carParkViolationType);
            }

        });
        customReportDialogBinding.dialogReportClose.setOnClickListener(view -> actionSheetDialog.dismiss());
        actionSheetDialog.show();
    }

    private void nViolationWorker(final String enteredPlateNo, final String carParkNumber, final String oldViolatedSpot,final String carParkId, final int carParkViolationType) {

        if(NetworkUtil.isNetworkAvailable()) {
            int violationType = 0;
            if (carParkViolationType == 1) {
                violationType = 1;
            }
            new NetworkRequest(this.requireActivity()).doReportViolation(enteredPlateNo, carParkNumber, oldViolatedSpot, carParkId, "0", violationType, parkingVolResponse -> {

                Activity activity = HomeFragment.this.getActivity();
                if(activity == null || !HomeFragment.this.isAdded()) {
                    return;
                }

                try {
                    ResponseCode responseCode = new ResponseCode(activity);
                    responseCode.buildDialog(activity, parkingVolResponse.getData().getResponseCode(), parkingVolResponse.getData().getErrorMessage(), () -> {
                        if(parkingVolResponse.getData().getResponseCode() == 423) {
                            session.removeSession();
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        }
                    });

                    if(parkingVolResponse.getData().getResponseCode() == 200) {

                        String screen = String.valueOf(parkingVolResponse.getData().getScreen());
                        String getParkingBayNo = parkingVolResponse.getData().getRecords().getParkingBayNumber();
                        String getPlateNo = parkingVolResponse.getData().getRecords().getPlateNo();
                        int getViolatedSpotID = parkingVolResponse.getData().getRecords().getSpotID();
                        String getOldSpot = parkingVolResponse.getData().getRecords().getOldSpot();
                        String getStartTime = parkingVolResponse.getData().getRecords().getStartTime();
                        String getEndTime = parkingVolResponse.getData().getRecords().getEndTime();
                        int getNewBookingPeriod = parkingVolResponse.getData().getRecords().getNewBookingPeriod();

                        String getParkingZone = parkingVolResponse.getData().getRecords().getZoneName();

                        DashActivity.SCREENNUMBER = screen;
                        Bundle bundle = new Bundle();
                        bundle.putString("plateNumber", getPlateNo);
                        bundle.putString("parkingBayNo", getParkingBayNo);
                        bundle.putInt("spotID", getViolatedSpotID);

                        bundle.putString("oldViolatedSpot",oldViolatedSpot);
                        bundle.putString("carParkId",carParkId);
                        bundle.putString("oldSpot",getOldSpot);
                        bundle.putString("startTime", getStartTime);
                        bundle.putString("endTime", getEndTime);
                        bundle.putInt("newBookingPeriod", getNewBookingPeriod);
                        bundle.putString("noTags", "0");
                        bundle.putString("zoneName", getParkingZone);

                        ParkingRowFragment parkingRowFragment = new ParkingRowFragment();
                        parkingRowFragment.setArguments(bundle);
                        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container_fl, parkingRowFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();

                    }

                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }

            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }


    private void nCurrentBottomReleaseWorker(BookingItem bookingItem) {
        BottomSheetDialog actionSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        CustomReleaseHomeDialogBinding customReleaseDialogBinding = CustomReleaseHomeDialogBinding.inflate(this.getLayoutInflater());
        actionSheetDialog.setContentView(customReleaseDialogBinding.getRoot());
        customReleaseDialogBinding.dialogShowSpotTags.setPaintFlags(customReleaseDialogBinding.dialogShowSpotTags.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        String bayNumber = bookingItem.getParkingBayNumber();
        customReleaseDialogBinding.dialogReleaseMessage.append(getString(R.string.cancel_booking_for_space));
        customReleaseDialogBinding.dialogReleaseMessage.append(" ");
        customReleaseDialogBinding.dialogReleaseMessage.append(StringUtils.getColoredString(bayNumber, ContextCompat.getColor(requireActivity(),R.color.brandNegativeColor)));
        customReleaseDialogBinding.dialogReleaseMessage.append(getString(R.string.cancel_booking_for_space_end));
        customReleaseDialogBinding.dialogReleaseMessage.append("?");

        customReleaseDialogBinding.dialogReleaseDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), bookingItem.getBookingDate(), TAG));
        if(!TextUtils.isEmpty(bookingData.getData().getShortName())) {
            customReleaseDialogBinding.dialogReleasePersonName.setText(bookingData.getData().getShortName());
        }

        if (!bookingItem.getZoneCreditValue().isEmpty()) {
            try {
                float getZoneCreditValue = Float.parseFloat(bookingItem.getZoneCreditValue());

                if (getZoneCreditValue > 0) {
                    customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                    if(!bookingItem.getIndividualDayCost().equalsIgnoreCase("0")) {
                        customReleaseDialogBinding.dialogReleaseCredit.append("+ ");
                    }
                    customReleaseDialogBinding.dialogReleaseCredit.append(bookingItem.getIndividualDayCost());
                    customReleaseDialogBinding.dialogReleaseCredit.append(" ");
                    customReleaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
                } else{
                    customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
                }
            }

            catch (final Exception e) {

                Logger.e(TAG, e.getMessage());
            }
        }else{
            customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
        }

        customReleaseDialogBinding.dialogReleaseClose.setOnClickListener(view -> actionSheetDialog.dismiss());
        customReleaseDialogBinding.dialogReleaseBack.setOnClickListener(view -> actionSheetDialog.dismiss());
        customReleaseDialogBinding.dialogReleaseConfirm.setOnClickListener(view -> {
            actionSheetDialog.dismiss();

            if (NetworkUtil.isNetworkAvailable()) {
                new NetworkRequest(requireActivity()).doReleaseSpot(bookingItem.getBookingDate(), "", bookingItem.getSpotID(), bookingItem.getCarParkID(), 0, this::handleReleaseSpotResponse);
            } else {
                ToastUtil.showShortToast(getString(R.string.check_network));
            }

        });

        List spotTagListItems = bookingItem.getSpotTagList();
        if(spotTagListItems.isEmpty()) {
            customReleaseDialogBinding.dialogShowSpotTags.setVisibility(View.GONE);
        } else {
            customReleaseDialogBinding.dialogShowSpotTags.setVisibility(View.VISIBLE);
        }

        customReleaseDialogBinding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                DashActivity.nShowSpotTagListDialog(HomeFragment.this.requireContext(), spotTagListItems);
            }
        });

        actionSheetDialog.show();

    }

    private void handleReleaseSpotResponse(final ReleaseResponse releaseResponse) {

        Activity activity = this.getActivity();
        if (activity == null || !HomeFragment.this.isAdded()) {
            return;
        }
        new ResponseCode(activity)
                .buildDialog(activity, releaseResponse.getData().getResponseCode(), releaseResponse.getData().getErrorMessage(), () -> {
                    if (releaseResponse.getData().getResponseCode() == 423) {
                        this.session.removeSession();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }
                });

        if (releaseResponse.getData().getResponseCode() == 200) {
            String getParkingBayNumber = releaseResponse.getData().getRecords().getParkingBayNumber();
            String dateTime = releaseResponse.getData().getRecords().getDateTime();
            String date = dateTime.split(" ")[0];
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date pickDate = null;
            try {
                pickDate = simpleDateFormat.parse(date);
            } catch (final ParseException e) {
                Logger.e(TAG, e.getMessage());
            }
            String getDate = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault()).format(pickDate);

            CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
            alertDialog.setAlertTitle(getString(R.string.successmsg));
            alertDialog.setAlertDesciption(getString(R.string.release) + " " + getParkingBayNumber + " " + getString(R.string.on_text) + " " + getDate);
            alertDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
            alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
            alertDialog.setOnActionListener(view -> {
                if (view.getId() == R.id.buttonYes) {
                    alertDialog.dismiss();
                    page = 1;
                    nBookingWorker(page);
                }
            });
            alertDialog.show();

        }


    }

    private void navigateToCalendar() {
         this.mActivity = (DashActivity) getActivity();
        if (this.mActivity != null) {
            BottomNavigationView bottomNavigationView = this.mActivity.findViewById(R.id.bottom_navigation);
            bottomNavigationView.setSelectedItemId(R.id.calendar_nav);
        }
    }

    private void navigateToQR() {
        this.mActivity = (DashActivity) getActivity();
        if (this.mActivity != null) {
            BottomNavigationView bottomNavigationView = this.mActivity.findViewById(R.id.bottom_navigation);
            bottomNavigationView.setSelectedItemId(R.id.qr_nav);
        }

    }

    /*
     * Scope of a meeting cancel or decline: a single meeting, one occurrence of a series, or the whole series.
     * */

    private enum MeetingDuration {
        SINGLE,
        OCCURRENCE,
        SERIES
    }

}
