/*
 * Walks the user through booking a meeting room on a chosen day, using a pager with a time page, a
 * settings page and a participants page. The Next button moves forward only after each step passes
 * its check. Loading the day's meeting information fills the room spinner, the repeat options, the
 * holiday and last-booking limits and the organiser entry. Changing the day reloads that
 * information, and changing the room drops the invited participants. The step fragments register
 * themselves through the setters and read and write the public fields, which the conflict check
 * and the create call then send to the server. Leaving through the back controls, the no-rooms
 * alert or the success dialog returns the current day as the "dateSelected" result.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.ActivityMeetingBinding;
import ie.lorlevan.ronspot.fragments.EventSettingFragment;
import ie.lorlevan.ronspot.fragments.MeetingParticipantFragment;
import ie.lorlevan.ronspot.fragments.TimeSlotFragment;
import ie.lorlevan.ronspot.fragments.interfaces.MeetingConflictListener;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.creatMeetingModel.CreateMeetingResponse;
import ie.lorlevan.ronspot.model.meetinginfomodel.AvailableRoom;
import ie.lorlevan.ronspot.model.meetinginfomodel.Info;
import ie.lorlevan.ronspot.model.meetinginfomodel.MeetingInfoResponse;
import ie.lorlevan.ronspot.model.meetinginfomodel.MonthlyRepeatOptionItem;
import ie.lorlevan.ronspot.model.meetinginfomodel.Records;
import ie.lorlevan.ronspot.model.meetinginfomodel.RepeatOptionItem;
import ie.lorlevan.ronspot.model.searchparticipantmodel.ParticipantsItem;
import ie.lorlevan.ronspot.utilities.DateUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Books a meeting room in three steps: the time (TimeSlotFragment), the event settings
 * (EventSettingFragment, which reads and fills the public fields below) and the participants
 * (MeetingParticipantFragment). Started by the map screens for a result ("dateSelected") and by the calendar.
 */
public class MeetingActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = "MeetingActivity";
    /** spottype of meeting rooms in getMeetingInformation. */
    static final String SPOT_TYPE_MEETING = "3";
    /**
     * Pager positions of the three steps. MeetingStepAdapter and showStep rely on them being 0, 1
     * and 2, and onBackPressed steps back by subtracting one.
     */
    static final int STEP_TIME = 0;
    static final int STEP_SETTINGS = 1;
    static final int STEP_PARTICIPANTS = 2;

    // Read and written by EventSettingFragment
    public ArrayList<RepeatOptionItem> repeatOptionItems = new ArrayList<>();
    public ArrayList<MonthlyRepeatOptionItem> monthlyRepeatOptionItems = new ArrayList<>();
    /**
     * The repeat settings start at these values and are sent unchanged to the conflict check and
     * to doCreateMeeting unless the settings page overwrites them.
     */
    public String repeatOptionId = "0";
    public String weeklyRepeatOptionId = "0";
    public String monthlyRepeatOptionId = "0";
    public String endDateBy = "1";
    public String endDateString = "";
    /**
     * Booking day as yyyy-MM-dd. The date arrows and moveDate compare it as a string, which works
     * because the zero-padded format sorts in date order.
     */
    public String dateString = "";
    public String parkingBayNumber = "";
    /**
     * Filled by takeSelectedTime. The start list holds every time-page interval except the last,
     * and the end list holds every one except the first.
     */
    public ArrayList<String> startTimeIntervals = new ArrayList<>();
    public ArrayList<String> endTimeIntervals = new ArrayList<>();
    public String strStartTime = "";
    public String strEndTime = "";
    public int hideRepeatOptionByLiftRestriction;
    public String meetingName = "";
    public String note = "";
    /**
     * Last bookable day as yyyy-MM-dd, or empty when the server gives none. When empty, the
     * forward arrow and moveDate have no upper limit.
     */
    public String lastDayOfBookingAvailable = "";
    public ArrayList<String> holidayArrayList = new ArrayList<>();

    // Read by the step fragments
    public String spotId = "";
    public int displayEmpRoleImage;
    public int roomCapacity;
    /**
     * Index 0 is the organiser, added once from the session on the first load.
     * getSelectedParticipantIds and selectRoom both treat the entries after it as invitees.
     */
    public final ArrayList<ParticipantsItem> participants = new ArrayList<>();

    private ActivityMeetingBinding binding;
    private Session session;
    private String zoneId = "";
    private String tags = "";
    private ArrayList<AvailableRoom> rooms = new ArrayList<>();
    private AvailableRoom selectedRoom;
    /**
     * Both are set by the step fragments. Until they register, the settings step cannot advance
     * and selectRoom only stores the room, which stays readable through getSelectedRoom.
     */
    private MeetingConflictListener meetingConflictListener;
    private TimeSlotFragment timeSlotFragment;
    /**
     * The original Next label, kept so showStep can restore it after the last step has switched
     * the button to the create label.
     */
    private CharSequence nextText;
    /**
     * Mirrors the pager page, since swiping is disabled and only showStep moves the pager.
     */
    private int currentStep = STEP_TIME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LocaleManager.onAttach(this);
        session = RonspotApplication.getApplicationInstance().getSession();
        DashActivity.nLoadCompanyLogo(this, binding.logoIv);

        // spotId may arrive as an int, so stringExtra converts any stored type. Missing extras
        // leave the empty defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dateString = stringExtra(extras, "dateSelect");
            zoneId = stringExtra(extras, "zoneId");
            spotId = stringExtra(extras, "spotId");
            tags = stringExtra(extras, "tags");
        }
        // Without a date from the caller, the booking starts on today.
        if (dateString.isEmpty()) {
            dateString = formatDate(Calendar.getInstance());
        }

        nextText = binding.nextBtn.getText();
        // Swiping is off so the pages can only be reached through the Next button's checks. A
        // limit of 2 keeps all three pages created, so entered values survive moving back and
        // forth.
        binding.meetingViewpager.setUserInputEnabled(false);
        binding.meetingViewpager.setOffscreenPageLimit(2);
        // Hidden until selectRoom picks a room that has an approval list.
        binding.approverIv.setVisibility(View.GONE);

        binding.backIconIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                backToMap();
            }
        });
        binding.backBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onBackPressed();
            }
        });
        binding.nextBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onNext();
            }
        });
        binding.dateFl.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                showDatePicker();
            }
        });
        binding.datePrefixIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                moveDate(-1);
            }
        });
        binding.dateSuffixIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                moveDate(1);
            }
        });
        binding.approverIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (selectedRoom != null && !TextUtils.isEmpty(selectedRoom.getApprovalInfo())) {
                    showAlert(selectedRoom.getApprovalInfo(), null);
                }
            }
        });

        // The pager has no adapter yet. It is attached in onMeetingInformation after the first
        // rooms arrive, so the fragments never start without room data.
        showStep(STEP_TIME);
        loadMeetingInformation();
    }

    public void setMeetingConflictListener(MeetingConflictListener meetingConflictListener) {
        this.meetingConflictListener = meetingConflictListener;
    }

    public void setTimeSlotFragment(TimeSlotFragment timeSlotFragment) {
        this.timeSlotFragment = timeSlotFragment;
    }

    public AvailableRoom getSelectedRoom() {
        return selectedRoom;
    }

    /** Ids of the participants already chosen (the organiser excluded), comma separated. */
    public String getSelectedParticipantIds() {
        List<String> ids = new ArrayList<>();
        // Starting at 1 skips the organiser. With only the organiser the result is an empty
        // string, and invitees with ids b and c give "b,c".
        for (int i = 1; i < participants.size(); i++) {
            ids.add(participants.get(i).getId());
        }
        return TextUtils.join(",", ids);
    }

    private void loadMeetingInformation() {
        // The header date and arrows update before the request, so the new day shows even when
        // offline or when the call fails.
        binding.dateTv.setText(DateUtils.dateFormatConversionLongWithYear(this, dateString, TAG));
        updateDateArrows();
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).getMeetingInformation(zoneId, dateString, tags, DashActivity.SEARCH_TEAM_ID,
                    SPOT_TYPE_MEETING, DashActivity.getIsGuest(), this::onMeetingInformation);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void onMeetingInformation(MeetingInfoResponse response) {
        // handleResponseCode is given every code, including non-200 ones, before the early return
        // below.
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        Records records = response.getData().getRecords();
        if (responseCode != 200 || records == null) {
            return;
        }

        lastDayOfBookingAvailable = TextUtils.isEmpty(records.getLastBookingDate()) ? "" : records.getLastBookingDate();
        holidayArrayList = records.getHolidaysZoneWise() == null ? new ArrayList<>() : records.getHolidaysZoneWise();
        displayEmpRoleImage = records.getIsDisplayEmployeeRoleToggle();
        // Repeated here because the last booking date has just changed and may enable or dim the
        // forward arrow.
        updateDateArrows();

        Info info = response.getData().getInfo();
        if (info != null) {
            repeatOptionItems.clear();
            if (info.getRepeatOption() != null) repeatOptionItems.addAll(info.getRepeatOption());
            monthlyRepeatOptionItems.clear();
            if (info.getMonthlyRepeatOption() != null) monthlyRepeatOptionItems.addAll(info.getMonthlyRepeatOption());
        }

        // Only seeded when empty, so reloading for another day keeps the organiser at index 0
        // without adding a second copy.
        if (participants.isEmpty()) {
            participants.add(new ParticipantsItem(session.getFirstName(), session.getEmail(),
                    records.getUserID(), session.getLastName()));
        }

        rooms = records.getRoomArrayList() == null ? new ArrayList<>() : records.getRoomArrayList();
        // A day without rooms shows the alert and leaves the screen once it is acknowledged,
        // returning the current day.
        if (rooms.isEmpty()) {
            showAlert(getString(R.string.no_booking_available), this::backToMap);
            return;
        }
        setUpRoomSpinner();

        // Attached only on the first successful load. Later loads for other days keep the existing
        // pages and reach the time page through selectRoom.
        if (binding.meetingViewpager.getAdapter() == null) {
            binding.meetingViewpager.setAdapter(new MeetingStepAdapter(this));
        }
    }

    private void setUpRoomSpinner() {
        ArrayAdapter<AvailableRoom> adapter = new ArrayAdapter<>(this, R.layout.cal_spinner_item, rooms);
        adapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
        // The listener is removed while the adapter and initial selection are set, so only the
        // explicit selectRoom call below applies the initial room.
        binding.roomSpinner.setOnItemSelectedListener(null);
        binding.roomSpinner.setAdapter(adapter);

        // Defaults to the first room when spotId matches none, for example an empty spotId or a
        // room not offered on the new day. The caller has already returned on an empty list.
        int selected = 0;
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).getSpotId() != null && rooms.get(i).getSpotId().equals(spotId)) {
                selected = i;
                break;
            }
        }
        binding.roomSpinner.setSelection(selected, false);
        selectRoom(rooms.get(selected));

        binding.roomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AvailableRoom room = rooms.get(position);
                // Reporting the current room again, as a spinner may do after layout, is ignored
                // so the invited participants are not cleared.
                if (room != selectedRoom) {
                    selectRoom(room);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void selectRoom(AvailableRoom room) {
        selectedRoom = room;
        spotId = room.getSpotId() == null ? "" : room.getSpotId();
        parkingBayNumber = room.getParkingBayNumber() == null ? "" : room.getParkingBayNumber();
        hideRepeatOptionByLiftRestriction = room.getHideRepeatOptionByLiftRestriction();
        // A missing or non-numeric capacity becomes 0 through parseInt.
        roomCapacity = parseInt(room.getCapacity());
        binding.approverIv.setVisibility(room.getIsApprovalList() == 1 ? View.VISIBLE : View.GONE);
        // participants chosen for another room may not be invited to this one
        while (participants.size() > 1) {
            participants.remove(participants.size() - 1);
        }
        if (timeSlotFragment != null) {
            timeSlotFragment.showRoom(room, displayEmpRoleImage);
        }
    }

    private void onNext() {
        // Step 1 needs a selected time. Step 2 asks the settings page first, then the server, and
        // moves on only when the conflict check answers 200. Step 3 creates the meeting.
        if (currentStep == STEP_TIME) {
            if (takeSelectedTime()) {
                showStep(STEP_SETTINGS);
            }
        } else if (currentStep == STEP_SETTINGS) {
            if (meetingConflictListener != null && meetingConflictListener.checkConflict()) {
                checkMeetingConflicts();
            }
        } else {
            createMeeting();
        }
    }

    /** Reads the selected period from the time page into strStartTime/strEndTime and the time lists. */
    private boolean takeSelectedTime() {
        if (selectedRoom == null || timeSlotFragment == null) return false;
        int[] selection = timeSlotFragment.getSortedSelection();
        ArrayList<String> intervals = timeSlotFragment.getTimeIntervals();
        // At least two interval entries are needed, because the end time is the entry after the
        // last selected slot.
        if (selection.length == 0 || intervals.size() < 2) {
            showAlert(getString(R.string.please_select_time_slot), null);
            return false;
        }
        // The first and last selected slots give the period. With 10 entries and slots 2, 3 and 4
        // selected, last is min(5, 9) = 5, so the period runs from entry 2 to entry 5. A selection
        // ending at entry 9 is clamped to end at entry 9 itself.
        int last = Math.min(selection[selection.length - 1] + 1, intervals.size() - 1);
        strStartTime = intervals.get(selection[0]);
        strEndTime = intervals.get(last);
        // For entries A, B and C, the start list is A, B and the end list is B, C.
        startTimeIntervals = new ArrayList<>(intervals.subList(0, intervals.size() - 1));
        endTimeIntervals = new ArrayList<>(intervals.subList(1, intervals.size()));
        return true;
    }

    private void checkMeetingConflicts() {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).doCheckMeetingConflicts(meetingName, dateString, strStartTime, strEndTime,
                    repeatOptionId, spotId, weeklyRepeatOptionId, monthlyRepeatOptionId, endDateBy, endDateString,
                    this::onMeetingConflictsChecked);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void onMeetingConflictsChecked(BaseResponse response) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode == 200) {
            showStep(STEP_PARTICIPANTS);
        }
    }

    private void createMeeting() {
        if (NetworkUtil.isNetworkAvailable()) {
            // Sends the values gathered across all three pages, with the invitees as the
            // comma-separated ids from getSelectedParticipantIds.
            new NetworkRequest(this).doCreateMeeting(spotId, dateString, strStartTime, strEndTime, repeatOptionId,
                    weeklyRepeatOptionId, monthlyRepeatOptionId, endDateString, endDateBy, meetingName, note,
                    getSelectedParticipantIds(), this::onMeetingCreated);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void onMeetingCreated(CreateMeetingResponse response) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode == 200) {
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.setAlertTitle(getString(R.string.successmsg));
            dialog.setAlertIcon(ContextCompat.getDrawable(this, R.drawable.ic_check_circle_solid));
            // The server message is preferred, and the built-in text is used when it is empty.
            dialog.setAlertDesciption(TextUtils.isEmpty(response.getData().getMessage())
                    ? getString(R.string.meetingscreen_created) : response.getData().getMessage());
            dialog.setRightButtonText(getString(R.string.OkAllCaps));
            // Not cancelable, so OK is the only way out, and it returns to the map with the booked
            // day.
            dialog.setCancelable(false);
            dialog.setOnActionListener(v -> {
                dialog.dismiss();
                backToMap();
            });
            dialog.show();
        }
    }

    private void showStep(int step) {
        currentStep = step;
        binding.meetingViewpager.setCurrentItem(step, false);
        highlightStep(binding.selectTimeTv, step == STEP_TIME);
        highlightStep(binding.eventSettingsTv, step == STEP_SETTINGS);
        highlightStep(binding.addMemberTv, step == STEP_PARTICIPANTS);
        if (step == STEP_PARTICIPANTS) {
            binding.nextBtn.setText(R.string.meetingscreen_create);
        } else {
            binding.nextBtn.setText(nextText);
        }
        // room and day can only be changed while choosing the time
        boolean onTimeStep = step == STEP_TIME;
        binding.roomSpinner.setEnabled(onTimeStep);
        binding.dateFl.setEnabled(onTimeStep);
        binding.datePrefixIv.setEnabled(onTimeStep);
        binding.dateSuffixIv.setEnabled(onTimeStep);
    }

    private void highlightStep(TextView label, boolean isCurrent) {
        label.setTextColor(ContextCompat.getColor(this, isCurrent ? R.color.brandPrimaryColor : R.color.dark_grey));
    }

    private void showDatePicker() {
        Calendar today = Calendar.getInstance();
        // The picker opens at today and is moved to the booking day below when dateString parses.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setOkText(getString(R.string.OkAllCaps));
        datePickerDialog.setCancelText(getString(R.string.cancel_button));
        // Past days cannot be picked. The last booking date caps the range, and holidays that
        // parse are disabled while unparseable ones are skipped.
        datePickerDialog.setMinDate(today);

        Calendar selected = parseDate(dateString);
        if (selected != null) {
            datePickerDialog.initialize(this, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                    selected.get(Calendar.DAY_OF_MONTH));
        }
        Calendar lastDay = parseDate(lastDayOfBookingAvailable);
        if (lastDay != null) {
            datePickerDialog.setMaxDate(lastDay);
        }
        List<Calendar> holidays = new ArrayList<>();
        for (String holiday : holidayArrayList) {
            Calendar day = parseDate(holiday);
            if (day != null) holidays.add(day);
        }
        if (!holidays.isEmpty()) {
            datePickerDialog.setDisabledDays(holidays.toArray(new Calendar[0]));
        }
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.show(getSupportFragmentManager(), "DateDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based like Calendar's month, so it is passed straight through. Only
        // the date part is formatted.
        calendar.set(year, monthOfYear, dayOfMonth);
        changeDate(formatDate(calendar));
    }

    private void moveDate(int days) {
        Calendar calendar = parseDate(dateString);
        // An unparseable dateString leaves the day unchanged.
        if (calendar == null) return;
        calendar.add(Calendar.DAY_OF_MONTH, days);
        String newDate = formatDate(calendar);
        // Rejects steps before today or past the last booking date, comparing the yyyy-MM-dd
        // strings.
        if (newDate.compareTo(formatDate(Calendar.getInstance())) < 0) return;
        if (!lastDayOfBookingAvailable.isEmpty() && newDate.compareTo(lastDayOfBookingAvailable) > 0) return;
        changeDate(newDate);
    }

    private void changeDate(String newDate) {
        // Picking the day already shown skips the reload.
        if (newDate.equals(dateString)) return;
        dateString = newDate;
        loadMeetingInformation();
    }

    private void updateDateArrows() {
        boolean canGoBack = dateString.compareTo(formatDate(Calendar.getInstance())) > 0;
        boolean canGoForward = lastDayOfBookingAvailable.isEmpty() || dateString.compareTo(lastDayOfBookingAvailable) < 0;
        // The arrows are only dimmed, not disabled, because moveDate itself refuses steps outside
        // the range. On today the back arrow dims, and on the last booking day the forward arrow
        // dims.
        binding.datePrefixIv.setAlpha(canGoBack ? 1f : 0.3f);
        binding.dateSuffixIv.setAlpha(canGoForward ? 1f : 0.3f);
    }

    private void backToMap() {
        Intent intent = new Intent();
        intent.putExtra("dateSelected", dateString);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the steps in reverse, for example from participants to settings. Only on the
        // time step does it leave the screen.
        if (currentStep > STEP_TIME) {
            showStep(currentStep - 1);
        } else {
            backToMap();
        }
    }

    private void showAlert(String message, Runnable onOk) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setAlertTitle(getString(R.string.alertmessage));
        dialog.setAlertDesciption(message);
        dialog.setRightButtonText(getString(R.string.OkAllCaps));
        dialog.setOnActionListener(v -> {
            dialog.dismiss();
            // onOk is null for a plain notice that just closes.
            if (onOk != null) onOk.run();
        });
        dialog.show();
    }


    /** Callers put spotId as a String (map screens) or an int (calendar). */
    private static String stringExtra(Bundle extras, String key) {
        Object value = extras.get(key);
        // Bundle.get returns any stored type, so an int 42 becomes "42" and a missing key becomes
        // empty.
        return value == null ? "" : String.valueOf(value);
    }

    private static String formatDate(Calendar calendar) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, matching the strings
        // compared elsewhere in this class.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    private static Calendar parseDate(String date) {
        // Returns null for empty or unparseable text, and every caller treats null as no date.
        if (TextUtils.isEmpty(date)) return null;
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            if (parsed == null) return null;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return calendar;
        } catch (ParseException e) {
            Logger.e(TAG, e.getMessage());
            return null;
        }
    }

    private static int parseInt(String value) {
        try {
            // Null, blank or non-numeric text gives 0. Surrounding spaces are trimmed, so " 12 "
            // gives 12.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The three steps of the pager. */
    private static class MeetingStepAdapter extends FragmentStateAdapter {
        MeetingStepAdapter(@NonNull MeetingActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions follow the STEP constants. Any other position falls through to the
            // participants page, and getItemCount limits the pager to three.
            if (position == STEP_TIME) return new TimeSlotFragment();
            if (position == STEP_SETTINGS) return new EventSettingFragment();
            return new MeetingParticipantFragment();
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
