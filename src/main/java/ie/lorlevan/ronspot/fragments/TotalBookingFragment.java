package ie.lorlevan.ronspot.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.adapters.TotalBookingAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.constant.ConstantData;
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
import ie.lorlevan.ronspot.databinding.FragmentTotalBookingBinding;
import ie.lorlevan.ronspot.databinding.RescheduleMeetingDialogBinding;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.checkinoutresponse.CheckInCheckOutResponse;
import ie.lorlevan.ronspot.model.parkingvolmodel.ParkVolResponse;
import ie.lorlevan.ronspot.model.releasemodel.ReleaseResponse;
import ie.lorlevan.ronspot.model.totalbookingmodel.Records;
import ie.lorlevan.ronspot.model.totalbookingmodel.TotalBookingResponse;
import ie.lorlevan.ronspot.model.totalbookingmodel.TotalBookingsItem;
import ie.lorlevan.ronspot.utilities.DateUtils;
import ie.lorlevan.ronspot.utilities.LanguageUtils;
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

public class TotalBookingFragment extends Fragment implements View.OnClickListener {

    private enum MeetingDuration {
        SINGLE, OCCURRENCE, SERIES
    }

    private FragmentTotalBookingBinding binding;
    private DashActivity mActivity;
    private Session session;
    private Records records;
    private String dateString = "", rescheduleDate = "", meetingId = "", meetingName = "", meetingOrganizer = "";
    private final String TAG = "TotalBookingFragment";
    private List<TotalBookingsItem> totalBookingItemList;
    private BottomSheetDialog meetingSheetDialog;
    private RescheduleMeetingDialogBinding rescheduleBinding;
    DatePickerDialog datePickerDialog;
    private Calendar totalBookingCalendar;
    private boolean shouldSkipOnResume = false;

    public static TotalBookingFragment newInstance() {
        return new TotalBookingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTotalBookingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldSkipOnResume) {
            shouldSkipOnResume = false;
            return;
        }
        initWorker();
    }

    private void initView() {
        mActivity = (DashActivity) getActivity();
        session = RonspotApplication.getApplicationInstance().getSession();
        LocaleManager.onAttach(requireActivity());
        totalBookingCalendar = Calendar.getInstance();
        DashActivity.nLoadCompanyLogo(requireActivity(), binding.logoIv);
        binding.btnToMap.setOnClickListener(this);
        binding.refreshIv.setOnClickListener(this);
        binding.backImageBtn.setOnClickListener(this);
        binding.dateFl.setOnClickListener(this);
        initDataDigger();
    }

    private void initDataDigger() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            dateString = bundle.getString("dateSelect");
        }
        binding.dateTv.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), dateString, TAG));
    }

    private void initWorker() {
        if (NetworkUtil.isNetworkAvailable()) {
            String zoneId = session.getActiveZoneId();
            NetworkRequest networkRequest = new NetworkRequest(requireActivity());
            networkRequest.getTotalBookings(dateString, zoneId, DashActivity.SEARCH_TEAM_ID, DashActivity.getIsGuest(), this::handleTotalBookingResponse);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void handleTotalBookingResponse(TotalBookingResponse totalBookingResponse) {
        Activity mActivity1 = getActivity();
        if (mActivity1 != null && isAdded()) {
            final int responseCode = totalBookingResponse.getData().getResponseCode();
            String responseMessage = totalBookingResponse.getData().getErrorMessage();
            records = totalBookingResponse.getData().getRecords();
            ResponseCode responseCode1 = new ResponseCode(mActivity1);
            responseCode1.buildDialog(mActivity1, responseCode, responseMessage, () -> {
                if (responseCode == 472) {
                    responseCode1.isShowing();
                    DashActivity.TEAM_MEMBER_RETAIN = true;
                    popBackStackAndNavigateToCalendar();
                } else if (responseCode == 423) {
                    session.removeSession();
                    mActivity1.startActivity(new Intent(mActivity1, MainActivity.class));
                    mActivity1.finish();
                }
            });
            totalBookingItemList = new ArrayList<>();
            if (records.getTotalBookings() != null && !records.getTotalBookings().isEmpty()) {
                binding.noRecordsTv.setVisibility(View.GONE);
                binding.rvTotalBookings.setVisibility(View.VISIBLE);
                totalBookingItemList.addAll(records.getTotalBookings());
                TotalBookingAdapter adapter = new TotalBookingAdapter(mActivity1,
                        totalBookingItemList,
                        records.getCarParkName(),
                        records.getCarParkID(),
                        records.getZoneType(),
                        DashActivity.SEARCH_TEAM_ID,
                        checkIfToday(mActivity1),
                        new TotalBookingAdapter.OnClickEvent() {
                            @Override
                            public void onClickRelease(int position, String spotId) {
                                releaseWorker(position, spotId);
                            }

                            @Override
                            public void onClickViolation(int position, String bayNo, String spotId, String parkId, int bookingFlag) {
                                BottomViolationWorker(position, bayNo, spotId, parkId, bookingFlag);
                            }

                            @Override
                            public void onClickCheckIn(int position, String spotId, String manualOrNot, String parkId, int checkInLevelType) {
                                if (manualOrNot.equalsIgnoreCase("1")) {
                                    checkPermission(mActivity1, manualOrNot, position, parkId, checkInLevelType);
                                } else {
                                    showAlertMessage(mActivity1, "1", manualOrNot, position, parkId, checkInLevelType);
                                }
                            }

                            @Override
                            public void onClickCheckOut(int position, String spotId, String manualOrNot, String parkId) {
                                showAlertMessage(mActivity1, "2", manualOrNot, position, parkId, 0);
                            }

                            @Override
                            public void onClickCancelMeeting(int position, TotalBookingsItem data) {
                                cancelMeeting(position, data);
                            }

                            @Override
                            public void onDeclineMeeting(int position, TotalBookingsItem data) {
                                declineMeeting(position, data);
                            }

                            @Override
                            public void onRescheduleMeeting(int position, TotalBookingsItem data) {
                                rescheduleMeeting(position, data);
                            }
                        });
                binding.rvTotalBookings.setAdapter(adapter);
            } else {
                binding.rvTotalBookings.setVisibility(View.GONE);
                binding.noRecordsTv.setVisibility(View.VISIBLE);
            }
            if (records.getZoneLayoutExist() == 1) {
                binding.btnToMap.setVisibility(View.VISIBLE);
            } else {
                binding.btnToMap.setVisibility(View.GONE);
            }
        }
    }

    private boolean checkIfToday(Activity activity) {
        String sdfFormatDate = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(sdfFormatDate, LanguageUtils.getLocale(activity));
        Date today = Calendar.getInstance().getTime();
        String daliyCalendarDate = sdf.format(today);

        return daliyCalendarDate.equals(dateString);
    }

    private void BottomViolationWorker(int position, String bayNo, String spotId, String parkId, int bookingFlag) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        CustomReportDialogBinding customReportDialogBinding = CustomReportDialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(customReportDialogBinding.getRoot());
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        int resultColor = ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor);

        customReportDialogBinding.dialogReportMessage.append(getString(R.string.Is_someone_already_parked_in));
        customReportDialogBinding.dialogReportMessage.append(" ");
        customReportDialogBinding.dialogReportMessage.append(StringUtils.getColoredString(bayNo, resultColor));
        customReportDialogBinding.dialogReportMessage.append("?");

        customReportDialogBinding.dialogReportConfirm.setOnClickListener(v -> {
            String numberPlate = Objects.requireNonNull(customReportDialogBinding.dialogReportAddPlate.getText()).toString().trim();
            if (TextUtils.isEmpty(numberPlate)) {
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(requireActivity());
                customAlertDialog.setAlertTitle(getString(R.string.alertmessage));
                customAlertDialog.setAlertDesciption(getString(R.string.noplate));
                customAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                customAlertDialog.setOnActionListener(button -> {
                    if (button.getId() == R.id.buttonYes) {
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            } else {
                bottomSheetDialog.dismiss();
                nViolationWorker(numberPlate, bayNo, spotId, parkId, bookingFlag);
            }
        });
        customReportDialogBinding.dialogReportClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    private void nViolationWorker(String plateNo, String parkingBayNumber, String spotId, String carParkId, int bookingFlag) {
        if (NetworkUtil.isNetworkAvailable()) {
            NetworkRequest networkRequest = new NetworkRequest(requireActivity());
            int flag;

            if (bookingFlag == 1) {
                flag = 1;
            } else {
                flag = 0;
            }

            String fetchTag = DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, carParkId);

            networkRequest.doReportViolation(plateNo, parkingBayNumber, spotId, carParkId, fetchTag, flag,
                    response -> handleViolationFetchSetData(response, carParkId, spotId));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void handleViolationFetchSetData(ParkVolResponse parkVolResponse, String carParkId, String oldViolatedSpot) {
        Activity mActivity1 = getActivity();
        if (mActivity1 != null && isAdded()) {
            ResponseCode responseCode1 = new ResponseCode(mActivity1);
            responseCode1.buildDialog(mActivity1, parkVolResponse.getData().getResponseCode(), parkVolResponse.getData().getErrorMessage(), () -> {
                if (parkVolResponse.getData().getResponseCode() == 423) {
                    session.removeSession();
                    mActivity1.startActivity(new Intent(mActivity1, MainActivity.class));
                    mActivity1.finish();
                }
            });
            if (parkVolResponse.getData().getResponseCode() == 200) {
                String screenNumber = String.valueOf(parkVolResponse.getData().getScreen());
                String parkingBayNumber = parkVolResponse.getData().getRecords().getParkingBayNumber();
                String plateNo = parkVolResponse.getData().getRecords().getPlateNo();
                int spotID = parkVolResponse.getData().getRecords().getSpotID();
                String oldSpot = parkVolResponse.getData().getRecords().getOldSpot();
                String startTime = parkVolResponse.getData().getRecords().getStartTime();
                String endTime = parkVolResponse.getData().getRecords().getEndTime();
                int newBookingPeriod = parkVolResponse.getData().getRecords().getNewBookingPeriod();
                String zoneName = parkVolResponse.getData().getRecords().getZoneName();
                DashActivity.SCREENNUMBER = screenNumber;
                Bundle bundle = new Bundle();
                bundle.putString("plateNumber", plateNo);
                bundle.putString("parkingBayNo", parkingBayNumber);
                bundle.putInt("spotID", spotID);
                bundle.putString("oldViolatedSpot", oldViolatedSpot);
                bundle.putString("carParkId", carParkId);
                bundle.putString("oldSpot", oldSpot);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putInt("newBookingPeriod", newBookingPeriod);
                bundle.putString("noTags", "1");
                bundle.putString("zoneName", zoneName);
                ParkingRowFragment parkingRowFragment = new ParkingRowFragment();
                parkingRowFragment.setArguments(bundle);

                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_fl, parkingRowFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    private void declineMeeting(int position, TotalBookingsItem data) {
        meetingSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        DeclineMeetingDialogBinding declineMeetingDialogBinding = DeclineMeetingDialogBinding.inflate(getLayoutInflater());
        meetingSheetDialog.setContentView(declineMeetingDialogBinding.getRoot());

        if (!TextUtils.isEmpty(data.getMeetingID())) {
            meetingId = data.getMeetingID();
        }
        if (!TextUtils.isEmpty(data.getMeetingName())) {
            meetingName = data.getMeetingName();
        }
        if (!TextUtils.isEmpty(data.getOrganiserName())) {
            meetingOrganizer = data.getOrganiserName();
        }
        if (!TextUtils.isEmpty(data.getMeetingRepeat())) {
            if (data.getMeetingRepeat().equals("0")) {
                declineMeetingDialogBinding.declineMeetingBtn.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getBookingDate())) {
                    String formattedDateString = DateUtils.dateFormatConversionLongWithYear(requireActivity(), data.getBookingDate(), TAG);
                    declineMeetingDialogBinding.dateTimeTv.append(formattedDateString);
                }
            } else {
                declineMeetingDialogBinding.repeatTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getRepeatOption()) && !TextUtils.isEmpty(data.getRepeatOptionDay())) {
                    declineMeetingDialogBinding.repeatTv.append(data.getRepeatOption());
                    if (!TextUtils.isEmpty(data.getRepeatOptionDay()) && !data.getRepeatOptionDay().equalsIgnoreCase("0")) {
                        declineMeetingDialogBinding.repeatTv.append(" ");
                        declineMeetingDialogBinding.repeatTv.append("(");
                        declineMeetingDialogBinding.repeatTv.append(data.getRepeatOptionDay());
                        declineMeetingDialogBinding.repeatTv.append(")");
                    }
                    if (!TextUtils.isEmpty(data.getBookingDate())) {
                        String formattedDateString = DateUtils.dateFormatConversionLongWithYear(requireActivity(), data.getBookingDate(), TAG);
                        declineMeetingDialogBinding.dateTimeTv.append(formattedDateString);
                    }
                    if (!TextUtils.isEmpty(data.getEndDate())) {
                        declineMeetingDialogBinding.dateTimeTv.append(" - ");
                        String formattedDateString = DateUtils.dateFormatConversionLongWithYear(requireActivity(), data.getEndDate(), TAG);
                        declineMeetingDialogBinding.dateTimeTv.append(formattedDateString);
                    }
                }
                declineMeetingDialogBinding.declineMeetingOccurrenceBtn.setVisibility(View.VISIBLE);
                declineMeetingDialogBinding.declineMeetingSeriesBtn.setVisibility(View.VISIBLE);
            }
        }
        declineMeetingDialogBinding.titleTv.append(getString(R.string.not_going_to));
        declineMeetingDialogBinding.titleTv.append(" ");

        int resultColor = ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor);
        declineMeetingDialogBinding.titleTv.append(StringUtils.getColoredString(data.getMeetingName(), resultColor));
        declineMeetingDialogBinding.titleTv.append("?");
        declineMeetingDialogBinding.nameTv.setText(data.getOrganiserName());
        declineMeetingDialogBinding.timeTv.append("(");
        declineMeetingDialogBinding.timeTv.append(data.getBookingStartTime());
        declineMeetingDialogBinding.timeTv.append(" - ");
        declineMeetingDialogBinding.timeTv.append(data.getBookingEndTime());
        declineMeetingDialogBinding.timeTv.append(")");

        declineMeetingDialogBinding.closeDialogIv.setOnClickListener(v -> meetingSheetDialog.dismiss());
        declineMeetingDialogBinding.declineMeetingBtn.setOnClickListener(v ->
                declineMeetingWorker(meetingId, meetingName, meetingOrganizer, MeetingDuration.SINGLE, "", "1", meetingSheetDialog)
        );
        declineMeetingDialogBinding.declineMeetingSeriesBtn.setOnClickListener(v ->
                declineMeetingWorker(meetingId, meetingName, meetingOrganizer, MeetingDuration.SERIES, "", "1", meetingSheetDialog)
        );
        declineMeetingDialogBinding.declineMeetingOccurrenceBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                ShowDatePickerDialog(data, "DateDialogDecline");
            }
        });
        meetingSheetDialog.show();
    }

    private void rescheduleMeeting(int position, TotalBookingsItem data) {
        BottomSheetDialog myMeetingSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        rescheduleBinding = RescheduleMeetingDialogBinding.inflate(getLayoutInflater());
        myMeetingSheetDialog.setContentView(rescheduleBinding.getRoot());

        if (!TextUtils.isEmpty(data.getMeetingName())) {
            rescheduleBinding.nameTv.setText(data.getMeetingName());
        }

        if (!TextUtils.isEmpty(data.getMeetingRepeat()) && data.getMeetingRepeat().equals("0")) {
            rescheduleBinding.typeFl.setVisibility(View.GONE);
        }

        ArrayList<String> startList = new ArrayList<>(data.getTimeIntervals());
        ArrayList<String> endList = new ArrayList<>(data.getTimeIntervals());

        String[] items;

        if (data.getIsApprovalList() == 1) {
            if (data.getIs_spot_hasapprover() == 0) {
                items = new String[]{getString(R.string.all_occurrences), getString(R.string.select_date)};
            } else {
                items = new String[]{getString(R.string.all_occurrences)};
            }
        } else {
            items = new String[]{getString(R.string.all_occurrences), getString(R.string.select_date)};
        }

        ArrayAdapter meetingTypeAdapter = new ArrayAdapter<>(requireActivity(), R.layout.profile_spinner_item, items);
        rescheduleBinding.typeSpn.setAdapter(meetingTypeAdapter);
        rescheduleBinding.typeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    rescheduleBinding.dateFl.setVisibility(View.GONE);
                } else {
                    rescheduleBinding.dateFl.setVisibility(View.VISIBLE);
                    rescheduleDate = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.profile_spinner_item, startList) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;

                if (position == 0) {
                    mTextView.setTextColor(Color.DKGRAY);
                } else {
                    mTextView.setTextColor(Color.GRAY);
                }
                return mView;
            }
        };

        if (startList.isEmpty()) {
            rescheduleBinding.startTimeAutoTv.setText("--");
        } else {
            rescheduleBinding.startTimeAutoTv.setAdapter(arrayAdapter);
        }
        rescheduleBinding.startTimeAutoTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> endAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.profile_spinner_item, endList) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;

                if (position == 0) {
                    mTextView.setTextColor(Color.DKGRAY);
                } else {
                    mTextView.setTextColor(Color.GRAY);
                }
                return mView;
            }
        };

        if (endList.isEmpty()) {
            rescheduleBinding.endTimeAutoTv.setText("--");
        } else {
            rescheduleBinding.endTimeAutoTv.setAdapter(endAdapter);
        }

        rescheduleBinding.endTimeAutoTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rescheduleBinding.dateTv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                ShowDatePickerDialog(data, "DateDialogReschedule");
            }
        });

        rescheduleBinding.confirmBtn.setOnClickListener(v -> {
            String startTime = Objects.requireNonNull(rescheduleBinding.startTimeInputLayout.getEditText()).getText().toString();
            String endTime = Objects.requireNonNull(rescheduleBinding.endTimeInputLayout.getEditText()).getText().toString();
            if (rescheduleBinding.typeFl.getVisibility() == View.VISIBLE && rescheduleBinding.typeSpn.getSelectedItemPosition() != 0 && rescheduleDate.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.please_select_date));
            } else if (startTime.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.please_select_start_time));
            } else if (endTime.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.please_select_end_time));
            } else if (startTime.equals(endTime)) {
                ToastUtil.showShortToast(getString(R.string.end_time_must_after_start_time));
            } else {
                if (NetworkUtil.isNetworkAvailable()) {
                    myMeetingSheetDialog.dismiss();
                    String requestType, rescheduleDateString;

                    if (rescheduleBinding.typeSpn.getSelectedItemPosition() == 0) {
                        // Series
                        requestType = "1";
                        rescheduleDateString = "";
                    } else {
                        // Occurrence
                        requestType = "2";
                        rescheduleDateString = rescheduleDate;
                    }

                    NetworkRequest networkRequest = new NetworkRequest(requireActivity());
                    networkRequest.doRescheduleMeeting(data.getMeetingID(), requestType, rescheduleDateString, startTime, endTime,
                            response -> handleRescheduleMeetingResponse(response, data));
                } else {
                    ToastUtil.showShortToast(getString(R.string.check_network));
                }
            }
        });
        rescheduleBinding.closeDialogIv.setOnClickListener(view -> myMeetingSheetDialog.dismiss());

        myMeetingSheetDialog.show();
    }

    private void handleRescheduleMeetingResponse(BaseResponse baseResponse, TotalBookingsItem data) {
        Activity mActivity1 = getActivity();
        if (mActivity1 != null && isAdded()) {
            final int responseCode = baseResponse.getData().getResponseCode();
            String responseMessage = baseResponse.getData().getErrorMessage();
            ResponseCode responseCode1 = new ResponseCode(mActivity1);
            responseCode1.buildDialog(mActivity1, responseCode, responseMessage, () -> {
                if (responseCode == 423) {
                    session.removeSession();
                    mActivity1.startActivity(new Intent(mActivity1, MainActivity.class));
                    mActivity1.finish();
                }
            });
            if (responseCode == 200) {
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(mActivity1);
                customAlertDialog.setAlertTitle(getString(R.string.successmsg));

                StringBuilder rescheduleMessage= new StringBuilder();
                if (rescheduleBinding.typeSpn.getSelectedItemPosition() == 0) {
                    rescheduleMessage.append(getString(R.string.meeting_series)).append(" ").append(data.getMeetingName()).append(" ").append(getString(R.string.series_rescheduled));
                } else if (session.getLanguageCode().equals("fr")) {
                    rescheduleMessage.append(getString(R.string.meeting_occurrence_on)).append(" ").append(data.getMeetingName()).append(" ").append(getString(R.string.for_meeting_name)).append(" ").append(rescheduleDate).append(" ").append(getString(R.string.occurrence_rescheduled));
                } else {
                    rescheduleMessage.append(getString(R.string.meeting_occurrence_on)).append(" ").append(rescheduleDate).append(" ").append(getString(R.string.for_meeting_name)).append(" ").append(data.getMeetingName()).append(" ").append(getString(R.string.occurrence_rescheduled));
                }
                customAlertDialog.setAlertDesciption(String.valueOf(rescheduleMessage));
                customAlertDialog.setAlertIcon(ContextCompat.getDrawable(mActivity1, R.drawable.ic_check_circle_solid));
                customAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                customAlertDialog.setOnActionListener(v -> {
                    if (v.getId() == R.id.buttonYes) {
                        initWorker();
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            }
        }
    }

    private void declineMeetingWorker(String meetingId, String meetingName, String meetingOrganizer, MeetingDuration meetingDuration,
                                      String bookingDate, String requestType, BottomSheetDialog dialog) {
        dialog.dismiss();
        if (NetworkUtil.isNetworkAvailable()) {
            NetworkRequest networkRequest = new NetworkRequest(requireActivity());
            networkRequest.doDeclineMeeting(meetingId, bookingDate, requestType, callback -> {
                Activity mActivity1 = getActivity();
                if (mActivity1 != null && isAdded()) {
                    final int responseCode = callback.getData().getResponseCode();
                    String responseMessage = callback.getData().getErrorMessage();
                    ResponseCode responseCode1 = new ResponseCode(mActivity1);
                    responseCode1.buildDialog(mActivity1, responseCode, responseMessage, () -> {
                        if (responseCode == 423) {
                            session.removeSession();
                            mActivity1.startActivity(new Intent(mActivity1, MainActivity.class));
                            mActivity1.finish();
                        }
                    });
                    if (responseCode == 200) {
                        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mActivity1);
                        customAlertDialog.setAlertTitle(getString(R.string.successmsg));

                        StringBuilder declineMessage= new StringBuilder();
                        if (meetingDuration == MeetingDuration.SINGLE) {
                            declineMessage.append(getString(R.string.meeting)).append(" ")
                                    .append(meetingName).append(" ")
                                    .append(getString(R.string.on)).append(" ")
                                    .append(bookingDate).append(" ")
                                    .append(getString(R.string.declined_and_organizer)).append(" ")
                                    .append(meetingOrganizer).append(" ")
                                    .append(getString(R.string.notified));
                        } else if (meetingDuration == MeetingDuration.OCCURRENCE) {
                            if (session.getLanguageCode().equals("fr")) {
                                declineMessage.append(getString(R.string.meeting_occurrence_on)).append(" ")
                                        .append(meetingName).append(" ")
                                        .append(getString(R.string.for_meeting_name)).append(" ")
                                        .append(bookingDate).append(" ")
                                        .append(getString(R.string.occurrence_declined));
                            } else {
                                declineMessage.append(getString(R.string.meeting_occurrence_on)).append(" ")
                                        .append(bookingDate).append(" ")
                                        .append(getString(R.string.for_meeting_name)).append(" ")
                                        .append(meetingName).append(" ")
                                        .append(getString(R.string.occurrence_declined));
                            }
                        } else {
                            declineMessage.append(getString(R.string.meeting_series)).append(" ").append(meetingName).append(" ").append(getString(R.string.series_declined));
                        }
                        customAlertDialog.setAlertDesciption(String.valueOf(declineMessage));
                        customAlertDialog.setAlertIcon(ContextCompat.getDrawable(mActivity1, R.drawable.ic_check_circle_solid));
                        customAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                        customAlertDialog.setOnActionListener(v -> {
                            if (v.getId() == R.id.buttonYes) {
                                initWorker();
                                customAlertDialog.dismiss();
                            }
                        });
                        customAlertDialog.show();
                    }
                }
            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void cancelMeeting(int position, TotalBookingsItem data) {
        meetingSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        CancelMeetingDialogBinding cancelMeetingDialogBinding = CancelMeetingDialogBinding.inflate(getLayoutInflater());
        meetingSheetDialog.setContentView(cancelMeetingDialogBinding.getRoot());

        if (!TextUtils.isEmpty(data.getMeetingID())) {
            meetingId = data.getMeetingID();
        }
        if (!TextUtils.isEmpty(data.getMeetingName())) {
            meetingName = data.getMeetingName();
        }
        if (!TextUtils.isEmpty(data.getMeetingRepeat())) {
            if (data.getMeetingRepeat().equals("0")) {
                cancelMeetingDialogBinding.cancelMeetingBtn.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getBookingDate())) {
                    String formattedDateString = DateUtils.dateFormatConversionLongWithYear(requireActivity(), data.getBookingDate(), TAG);
                    cancelMeetingDialogBinding.dateTimeTv.append(formattedDateString);
                }
            } else {
                cancelMeetingDialogBinding.repeatTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getRepeatOption()) && !TextUtils.isEmpty(data.getRepeatOptionDay())) {
                    cancelMeetingDialogBinding.repeatTv.append(data.getRepeatOption());
                    if (!TextUtils.isEmpty(data.getRepeatOptionDay()) && !data.getRepeatOptionDay().equalsIgnoreCase("0")) {
                        cancelMeetingDialogBinding.repeatTv.append(" ");
                        cancelMeetingDialogBinding.repeatTv.append("(");
                        cancelMeetingDialogBinding.repeatTv.append(data.getRepeatOptionDay());
                        cancelMeetingDialogBinding.repeatTv.append(")");
                    }
                    if (!TextUtils.isEmpty(data.getBookingDate())) {
                        String formattedDateString = DateUtils.dateFormatConversionLongWithYear(requireActivity(), data.getBookingDate(), TAG);
                        cancelMeetingDialogBinding.dateTimeTv.append(formattedDateString);
                    }
                    if (!TextUtils.isEmpty(data.getEndDate())) {
                        cancelMeetingDialogBinding.dateTimeTv.append(" - ");
                        String formattedDateString = DateUtils.dateFormatConversionLongWithYear(requireActivity(), data.getEndDate(), TAG);
                        cancelMeetingDialogBinding.dateTimeTv.append(formattedDateString);
                    }
                }
                cancelMeetingDialogBinding.cancelMeetingOccurrenceBtn.setVisibility(View.VISIBLE);
                cancelMeetingDialogBinding.cancelMeetingSeriesBtn.setVisibility(View.VISIBLE);
            }
        }
        cancelMeetingDialogBinding.titleTv.append(getString(R.string.cancel_meeting_name));
        cancelMeetingDialogBinding.titleTv.append(" ");
        if (!TextUtils.isEmpty(data.getMeetingName())) {
            meetingName = data.getMeetingName();
            int resultColor = ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor);
            cancelMeetingDialogBinding.titleTv.append(StringUtils.getColoredString(meetingName, resultColor));
        }
        cancelMeetingDialogBinding.titleTv.append("?");
        cancelMeetingDialogBinding.nameTv.setText(data.getOrganiserName());
        cancelMeetingDialogBinding.timeTv.append("(");
        cancelMeetingDialogBinding.timeTv.append(data.getBookingStartTime());
        cancelMeetingDialogBinding.timeTv.append(" - ");
        cancelMeetingDialogBinding.timeTv.append(data.getBookingEndTime());
        cancelMeetingDialogBinding.timeTv.append(")");

        cancelMeetingDialogBinding.closeDialogIv.setOnClickListener(view -> {
            meetingSheetDialog.setDismissWithAnimation(true);
            meetingSheetDialog.dismiss();
        });
        cancelMeetingDialogBinding.cancelMeetingSeriesBtn.setOnClickListener(v ->
                cancelMeetingWorker(data.getMeetingID(), data.getMeetingName(), MeetingDuration.SERIES, "", "1", meetingSheetDialog)
        );
        cancelMeetingDialogBinding.cancelMeetingBtn.setOnClickListener(v ->
                cancelMeetingWorker(meetingId, meetingName, MeetingDuration.SINGLE, "", "1", meetingSheetDialog)
        );
        cancelMeetingDialogBinding.cancelMeetingOccurrenceBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                ShowDatePickerDialog(data, "DateDialogCancel");
            }
        });

        cancelMeetingDialogBinding.closeDialogIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                meetingSheetDialog.dismiss();
            }
        });
        meetingSheetDialog.show();
    }

    private void ShowDatePickerDialog(TotalBookingsItem item, String tag) {
        String leastAvailableDate = item.getBookingDate();
        if(!rescheduleDate.isEmpty() && tag.equals("DateDialogReschedule")){
            leastAvailableDate = rescheduleDate;
        }
        if(!leastAvailableDate.isEmpty()){
            String[] sDateNew = leastAvailableDate.split("-");
            int iyear = Integer.parseInt(sDateNew[0]);
            int imonth = Integer.parseInt(sDateNew[1]);
            int iday = Integer.parseInt(sDateNew[2]);
            datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    String syear = String.valueOf(year);
                    String smonth = String.valueOf(monthOfYear + 1);
                    String sday = String.valueOf(dayOfMonth);

                    if (monthOfYear + 1 < 10) {
                        smonth = "0" + smonth;
                    }
                    if (dayOfMonth < 10) {
                        sday = "0" + sday;
                    }
                    String dateString = syear + "-" + smonth + "-" + sday;

                    if ((datePickerDialog.getTag() != null) && datePickerDialog.getTag().equals("DateDialogCancel")){
                        if (meetingSheetDialog != null && meetingSheetDialog.isShowing()) {
                            cancelMeetingWorker(meetingId, meetingName, MeetingDuration.OCCURRENCE, dateString, "2", meetingSheetDialog);
                        }
                    }
                    else if ((datePickerDialog.getTag() != null) && datePickerDialog.getTag().equals("DateDialogDecline")){
                        if (meetingSheetDialog != null && meetingSheetDialog.isShowing()) {
                            declineMeetingWorker(meetingId, meetingName, meetingOrganizer, MeetingDuration.OCCURRENCE, dateString, "2", meetingSheetDialog);
                        }
                    }
                    else if ((datePickerDialog.getTag() != null) && datePickerDialog.getTag().equals("DateDialogReschedule")) {
                        rescheduleDate = dateString;
                        rescheduleBinding.dateTv.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), rescheduleDate, TAG));
                    }
                }
            }, iyear, imonth - 1, iday);
            datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
            datePickerDialog.setOkText(getString(R.string.OkAllCaps));
            datePickerDialog.setCancelText(getString(R.string.cancel_button));
            datePickerDialog.setMinDate(totalBookingCalendar);
        }

        if(!records.getLastDateOfBookingAvailable().isEmpty()){
            String[] date = records.getLastDateOfBookingAvailable().split("-");
            int year = Integer.parseInt(date[0]);
            int month = Integer.parseInt(date[1]);
            int day = Integer.parseInt(date[2]);
            Calendar lastDate = Calendar.getInstance();
            lastDate.set(year, month - 1, day);
            datePickerDialog.setMaxDate(lastDate);
        }

        if (!item.getSelectedDays().isEmpty()) {
            Calendar calendar;
            Date date = null;
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, LanguageUtils.getLocale(requireActivity()));
            for (int j = 0; j < item.getSelectedDays().size(); j++) {
                try {
                    date = simpleDateFormat.parse(item.getSelectedDays().get(j));
                } catch (ParseException e) {
                    Logger.e(TAG, e.getMessage());
                }
                calendar = DateUtils.dateToCalendar(date);
                System.out.println(calendar.getTime());

                List<Calendar> selectedDatesList = new ArrayList<>();
                selectedDatesList.add(calendar);

                Calendar[] selectableDays = selectedDatesList.toArray(new Calendar[0]);
                datePickerDialog.setSelectableDays(selectableDays);
            }
        }

        if ((item.getHolidaysZoneWise() != null) && !item.getHolidaysZoneWise().isEmpty()) {
            Calendar calendar;
            Date date = null;
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, LanguageUtils.getLocale(requireActivity()));
            for (int j = 0; j < item.getHolidaysZoneWise().size(); j++) {
                try {
                    date = simpleDateFormat.parse(item.getHolidaysZoneWise().get(j));
                } catch (ParseException e) {
                    Logger.e(TAG, e.getMessage());
                }
                calendar = DateUtils.dateToCalendar(date);
                System.out.println(calendar.getTime());

                List<Calendar> holidaysList = new ArrayList<>();
                holidaysList.add(calendar);

                Calendar[] holidaysDays = holidaysList.toArray(new Calendar[0]);
                datePickerDialog.setDisabledDays(holidaysDays);
            }
        }
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.show(getParentFragmentManager(), tag);
    }

    private void cancelMeetingWorker(String meetingId, String meetingName, MeetingDuration meetingDuration, String bookingDate, String requestType, BottomSheetDialog dialog) {
        dialog.dismiss();
        if (NetworkUtil.isNetworkAvailable()) {
            NetworkRequest networkRequest = new NetworkRequest(requireActivity());
            networkRequest.doCancelMeeting(meetingId, bookingDate, requestType, response -> handleCancelMeetingResponse(response, meetingName, meetingDuration, bookingDate));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void handleCancelMeetingResponse(BaseResponse baseResponse, String meetingName, MeetingDuration meetingDuration, String bookingDate) {
        Activity mActivity1 = getActivity();
        if (mActivity1 != null && isAdded()) {
            final int responseCode = baseResponse.getData().getResponseCode();
            String responseMessage = baseResponse.getData().getErrorMessage();
            ResponseCode responseCode1 = new ResponseCode(mActivity1);
            responseCode1.buildDialog(mActivity1, responseCode, responseMessage, () -> {
                if (responseCode == 423) {
                    session.removeSession();
                    mActivity1.startActivity(new Intent(mActivity1, MainActivity.class));
                    mActivity1.finish();
                }
            });
            if (responseCode == 200) {
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(mActivity1);
                customAlertDialog.setAlertTitle(getString(R.string.successmsg));

                StringBuilder cancelMessage= new StringBuilder();
                if (meetingDuration == MeetingDuration.SINGLE) {
                    cancelMessage.append(getString(R.string.meeting)).append(" ").append(meetingName).append(" ").append(getString(R.string.cancelled));
                } else if (meetingDuration == MeetingDuration.OCCURRENCE) {
                    if (session.getLanguageCode().equals("fr")) {
                        cancelMessage.append(getString(R.string.meeting_occurrence_on)).append(" ").append(meetingName).append(" ").append(getString(R.string.for_meeting_name)).append(" ").append(bookingDate).append(" ").append(getString(R.string.cancelled_occurrence));
                    } else {
                        cancelMessage.append(getString(R.string.meeting_occurrence_on)).append(" ").append(bookingDate).append(" ").append(getString(R.string.for_meeting_name)).append(" ").append(meetingName).append(" ").append(getString(R.string.cancelled_occurrence));
                    }
                } else {
                    cancelMessage.append(getString(R.string.meeting_series)).append(" ").append(meetingName).append(" ").append(getString(R.string.cancelled_series));
                }
                customAlertDialog.setAlertDesciption(String.valueOf(cancelMessage));
                customAlertDialog.setAlertIcon(ContextCompat.getDrawable(mActivity1, R.drawable.ic_check_circle_solid));
                customAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                customAlertDialog.setOnActionListener(v -> {
                    if (v.getId() == R.id.buttonYes) {
                        initWorker();
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();
            }
        }
    }

    private void releaseWorker(int position, String spotId) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        CustomReleaseHomeDialogBinding customReleaseDialogBinding = CustomReleaseHomeDialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(customReleaseDialogBinding.getRoot());

        customReleaseDialogBinding.dialogShowSpotTags.setPaintFlags(customReleaseDialogBinding.dialogShowSpotTags.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        String bayNo = totalBookingItemList.get(position).getParkingBayNumber();

        int resultColor = ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor);

        customReleaseDialogBinding.dialogReleaseMessage.append(getString(R.string.cancel_booking_for_space));
        customReleaseDialogBinding.dialogReleaseMessage.append(" ");
        customReleaseDialogBinding.dialogReleaseMessage.append(StringUtils.getColoredString(bayNo, resultColor));
        customReleaseDialogBinding.dialogReleaseMessage.append(getString(R.string.cancel_booking_for_space_end));
        customReleaseDialogBinding.dialogReleaseMessage.append("?");

        String bookingDate = totalBookingItemList.get(position).getBookingDate();
        customReleaseDialogBinding.dialogReleaseDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), bookingDate, TAG));

        if (DashActivity.getIsGuest() == 1) {
            if (!TextUtils.isEmpty(totalBookingItemList.get(position).getGuestName())) {
                customReleaseDialogBinding.dialogReleasePersonName.setText(totalBookingItemList.get(position).getGuestName());
            }
            if (DashActivity.isZoneCreditScoreNotEmpty()) {
                customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                if (!totalBookingItemList.get(position).getGuestIndividualDayCost().equalsIgnoreCase("0")) {
                    customReleaseDialogBinding.dialogReleaseCredit.append("+ ");
                }
                customReleaseDialogBinding.dialogReleaseCredit.append(totalBookingItemList.get(position).getGuestIndividualDayCost());
                customReleaseDialogBinding.dialogReleaseCredit.append(" ");
                customReleaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
            } else {
                customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(records.getShortName())) {
                customReleaseDialogBinding.dialogReleasePersonName.setText(records.getShortName());
            }
            if (DashActivity.isZoneCreditScoreNotEmpty()) {
                customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.VISIBLE);
                if (!records.getIndividualDayCost().equalsIgnoreCase("0")) {
                    customReleaseDialogBinding.dialogReleaseCredit.append("+ ");
                }
                customReleaseDialogBinding.dialogReleaseCredit.append(records.getIndividualDayCost());
                customReleaseDialogBinding.dialogReleaseCredit.append(" ");
                customReleaseDialogBinding.dialogReleaseCredit.append(getString(R.string.credits));
            } else {
                customReleaseDialogBinding.dialogReleaseCredit.setVisibility(View.GONE);
            }
        }

        customReleaseDialogBinding.dialogReleaseClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
        customReleaseDialogBinding.dialogReleaseBack.setOnClickListener(view -> bottomSheetDialog.dismiss());

        customReleaseDialogBinding.dialogReleaseConfirm.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (NetworkUtil.isNetworkAvailable()) {
                NetworkRequest networkRequest = new NetworkRequest(requireActivity());
                networkRequest.doReleaseSpot(dateString, DashActivity.SEARCH_TEAM_ID, spotId,
                        records.getCarParkID(), DashActivity.getIsGuest(), this::handleReleaseSpotResponse);
            } else {
                ToastUtil.showShortToast(getString(R.string.check_network));
            }
        });

        List list = totalBookingItemList.get(position).getSpotTagList();
        if (list.isEmpty()) {
            customReleaseDialogBinding.dialogShowSpotTags.setVisibility(View.GONE);
        } else {
            customReleaseDialogBinding.dialogShowSpotTags.setVisibility(View.VISIBLE);
        }
        customReleaseDialogBinding.dialogShowSpotTags.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                DashActivity.nShowSpotTagListDialog(requireContext(), list);
            }
        });
        bottomSheetDialog.show();
    }

    private void handleReleaseSpotResponse(ReleaseResponse releaseResponse) {
        Activity mActivity1 = getActivity();
        if (mActivity1 != null && isAdded()) {
            ResponseCode responseCode1 = new ResponseCode(mActivity1);
            responseCode1.buildDialog(mActivity1, releaseResponse.getData().getResponseCode(), releaseResponse.getData().getErrorMessage(), () -> {
                if (releaseResponse.getData().getResponseCode() == 423) {
                    session.removeSession();
                    mActivity1.startActivity(new Intent(mActivity1, MainActivity.class));
                    mActivity1.finish();
                } else if (releaseResponse.getData().getResponseCode() == 416 || releaseResponse.getData().getResponseCode() == 472) {
                    DashActivity.TEAM_MEMBER_RETAIN = true;
                    popBackStackAndNavigateToCalendar();
                }
            });
            if (releaseResponse.getData().getResponseCode() == 200) {
                String parkingBayNumber = releaseResponse.getData().getRecords().getParkingBayNumber();
                String dateTimeTemp = releaseResponse.getData().getRecords().getDateTime();
                String[] dateTimeSeperate = dateTimeTemp.split(" ");
                String bookingDate = dateTimeSeperate[0];

                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date show_date = null;
                try {
                    show_date = sdf1.parse(bookingDate);
                } catch (ParseException e) {
                    Logger.e(TAG, e.getMessage());
                }
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault());

                String newDate = sdf2.format(show_date);
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(mActivity1);
                customAlertDialog.setAlertTitle(getString(R.string.successmsg));
                customAlertDialog.setAlertDesciption(getString(R.string.release) + " " + parkingBayNumber + " " + getString(R.string.on_text) + " " + newDate);
                customAlertDialog.setAlertIcon(ContextCompat.getDrawable(mActivity1, R.drawable.ic_check_circle_solid));
                customAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
                customAlertDialog.setOnActionListener(v -> {
                    if (v.getId() == R.id.buttonYes) {
                        customAlertDialog.dismiss();
                        initWorker();
                    }
                });
                customAlertDialog.show();
            }
        }
    }

    private void checkPermission(Activity activity, String manualOrNot, int position, String parkId, int checkInLevelType) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 123);
        } else {
            showAlertMessage(activity, "1", manualOrNot, position, parkId, checkInLevelType);
        }
    }

    private void showAlertMessage(Activity activity, String canCheckinOrCheckout, String manualOrNot, int position, String parkId, int checkInLevelType) {
        BottomSheetDialog actionSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);

        CustomBasicDialogBinding customBasicDialogBinding = CustomBasicDialogBinding.inflate(getLayoutInflater());
        actionSheetDialog.setContentView(customBasicDialogBinding.getRoot());

        String pattern = "dd-MMMM-yyyy HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar now = Calendar.getInstance();
        String today = sdf.format(now.getTime());
        StringBuilder checkOutMessage = new StringBuilder();
        if (canCheckinOrCheckout.equalsIgnoreCase("1")) {
            SpannedString checkInMessage = StringUtils.getColoredStringWithPlaceHolder(requireActivity(),
                    getString(R.string.CheckInForSpotConfirmation), ContextCompat.getColor(requireActivity(), R.color.black),
                    totalBookingItemList.get(position).getParkingBayNumber(), today);
            customBasicDialogBinding.dialogMessage.setText(checkInMessage);
        } else {
            checkOutMessage.append(getString(R.string.check_out)).append(" ").append(totalBookingItemList.get(position).getParkingBayNumber()).append(" ").append(getString(R.string.on_text)).append(" ").append(today);
            customBasicDialogBinding.dialogMessage.setText(checkOutMessage.toString());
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
                if (canCheckinOrCheckout.equalsIgnoreCase("1")) {
                    if (manualOrNot.equalsIgnoreCase("2")) {
                        CallCheckInCheckOutApi(activity, String.valueOf(totalBookingItemList.get(position).getSpotID()), manualOrNot, "1", parkId, checkInLevelType);
                    } else if (manualOrNot.equalsIgnoreCase("1")) {
                        navigateToQR();
                    }
                } else {
                    CallCheckInCheckOutApi(activity, String.valueOf(totalBookingItemList.get(position).getSpotID()), manualOrNot, "2", parkId, checkInLevelType);
                }
            }
        });
        actionSheetDialog.show();
    }

    private void CallCheckInCheckOutApi(Activity mActivity, String spotId, String manualOrNot, String checkinCheckout, String parkId, int checkInLevelType) {
        String sdfFormatDate = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(sdfFormatDate, Locale.ENGLISH);
        Calendar calInstance = Calendar.getInstance();
        String checkInDateTime = sdf.format(calInstance.getTime());
        if (NetworkUtil.isNetworkAvailable()) {
            NetworkRequest networkRequest = new NetworkRequest(mActivity);
            int flag;

            if (checkInLevelType == 4) {
                flag = 1;
            } else {
                flag = 0;
            }

            networkRequest.doCheckIn(spotId, parkId, manualOrNot, checkinCheckout, "0.0", "0.0",
                    checkInDateTime, "1", flag, 0, this::handleCheckInResponse);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void handleCheckInResponse(CheckInCheckOutResponse response) {
        Activity mActivity1 = getActivity();
        if (mActivity1 != null && isAdded()) {
            ResponseCode responseCode = new ResponseCode(mActivity1);
            responseCode.buildDialog(mActivity1, response.getData().getResponseCode(), response.getData().getErrorMessage(), () -> {
                if (response.getData().getResponseCode() == 423) {
                    session.removeSession();
                    mActivity1.startActivity(new Intent(mActivity1, MainActivity.class));
                    mActivity1.finish();
                } else {
                    onResume();
                }
            });
            if (response.getData().getResponseCode() == 200) {
                onResume();
            } else if (response.getData().getResponseCode() == 449) {
                responseCode.isShowing();
                onResume();
            }
        }
    }

    private void navigateToQR() {
        mActivity = (DashActivity) getActivity();
        if (mActivity != null) {
            BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bottom_navigation);
            bottomNavigationView.setSelectedItemId(R.id.qr_nav);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_to_map) {
            if (records != null && !TextUtils.isEmpty(records.getZoneLayoutType())) {
                DashActivity.setCalendarRequestConfig("", 0);
                Bundle bundle = new Bundle();
                bundle.putString("dateSelect", dateString);
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (records.getZoneLayoutType().equalsIgnoreCase("3")) {
                    CanvasFragment canvasFragment = new CanvasFragment();
                    canvasFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.container_fl, canvasFragment, "CanvasFragment");
                } else {
                    GridFragment gridFragment = new GridFragment();
                    gridFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.container_fl, gridFragment, "GridFragment");
                }
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } else if (v.getId() == R.id.date_fl) {
            if (TextUtils.isEmpty(dateString)) {
                return;
            }
            if (!dateString.isEmpty()) {
                String[] sDateNew = dateString.split("-");
                int iyear = Integer.parseInt(sDateNew[0]);
                int imonth = Integer.parseInt(sDateNew[1]);
                int iday = Integer.parseInt(sDateNew[2]);
                datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        String syear = String.valueOf(year);
                        String smonth = String.valueOf(monthOfYear + 1);
                        String sday = String.valueOf(dayOfMonth);

                        if (monthOfYear + 1 < 10) {
                            smonth = "0" + smonth;
                        }
                        if (dayOfMonth < 10) {
                            sday = "0" + sday;
                        }
                        String dateString = syear + "-" + smonth + "-" + sday;

                        if ((datePickerDialog.getTag() != null) && datePickerDialog.getTag().equals("DateDialog")) {
                            TotalBookingFragment.this.dateString = dateString;
                            binding.dateTv.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), TotalBookingFragment.this.dateString, TAG));
                            initWorker();
                        }
                    }
                }, iyear, imonth - 1, iday);
                datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
                datePickerDialog.setOkText(getString(R.string.OkAllCaps));
                datePickerDialog.setCancelText(getString(R.string.cancel_button));
                datePickerDialog.setMinDate(totalBookingCalendar);
            }
            if(records != null && !TextUtils.isEmpty(records.getLastDateOfBookingAvailable())){
                String[] date = records.getLastDateOfBookingAvailable().split("-");
                int year = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]);
                int day = Integer.parseInt(date[2]);
                Calendar lastDate = Calendar.getInstance();
                lastDate.set(year, month - 1, day);
                datePickerDialog.setMaxDate(lastDate);
            }
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
            datePickerDialog.show(getParentFragmentManager(), "DateDialog");
        } else if (v.getId() == R.id.back_image_btn) {
            popBackStackAndNavigateToCalendar();
        } else if (v.getId() == R.id.refresh_iv) {
            initWorker();
        }
    }

    private void popBackStackAndNavigateToCalendar() {
        getParentFragmentManager().popBackStack();

        TotalBookingFragment totalBookingFragment = (TotalBookingFragment) getParentFragmentManager().findFragmentByTag("TotalBookingFragment");
        if (totalBookingFragment != null) {
            totalBookingFragment.shouldSkipOnResume = true;
        }
    }
}
