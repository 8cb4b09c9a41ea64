/*
 * Drives a meeting-booking form whose inputs are written into shared fields on the hosting
 * MeetingActivity rather than kept locally. initView wires the recurrence, monthly-option and
 * end-date controls once the view exists, and initWorker refills the date, bay and time spinners
 * from the activity on every resume. The activity calls checkConflict through the
 * MeetingConflictListener registration to copy the current form state into its fields and validate
 * it. Tapping the end-date text opens a date picker, and onDateSet stores the chosen end date back
 * into this fragment.
 */
package ie.lorlevan.ronspot.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import ie.lorlevan.ronspot.databinding.FragmentEventSettingBinding;
import ie.lorlevan.ronspot.fragments.interfaces.MeetingConflictListener;
import ie.lorlevan.ronspot.model.meetinginfomodel.MonthlyRepeatOptionItem;
import ie.lorlevan.ronspot.model.meetinginfomodel.RepeatOptionItem;
import ie.lorlevan.ronspot.utilities.DateUtils;
import ie.lorlevan.ronspot.utilities.LanguageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own date-set and click listener, so the end-date picker and the end-date text view
 * both call back into this instance.
 */
public class EventSettingFragment extends Fragment implements MeetingConflictListener, DatePickerDialog.OnDateSetListener,
        View.OnClickListener {

    private final String TAG = "EventSettingFragment";
    private MeetingActivity activity;

    private FragmentEventSettingBinding binding;
    /**
     * Holds the current time when the view is built and serves as the end-date picker's default
     * and minimum date.
     */
    private Calendar kMeetingCalendar;
    /**
     * Mirrors the end-date switch so that checkConflict can tell whether an end date is required.
     */
    private boolean isEndDay;
    /**
     * Value of the item last chosen in the monthly-option spinner; it stays null until the spinner
     * reports a selection.
     */
    private String monthlyRepeatOptionItemId;
    /**
     * End date as "yyyy-MM-dd", set only by onDateSet; an empty string means no date has been
     * picked yet.
     */
    private String endDate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEventSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The cast assumes the host is always a MeetingActivity; every form value is read from or
        // written to its public fields.
        activity = (MeetingActivity) getActivity();
        kMeetingCalendar = Calendar.getInstance();
        if (activity != null) {
            // Registers this fragment so the activity can call checkConflict before it submits the
            // booking.
            activity.setMeetingConflictListener(this);
            ArrayAdapter<RepeatOptionItem> adapter = new ArrayAdapter<>(requireActivity(), R.layout.profile_spinner_item, activity.repeatOptionItems);
            adapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
            binding.recurrenceSpinner.setAdapter(adapter);
            binding.recurrenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    RepeatOptionItem item = (RepeatOptionItem) parent.getItemAtPosition(position);
                    activity.repeatOptionId = item.getValue();
                    // Spinner positions, not option values, choose which extra controls appear: 0
                    // hides every recurrence detail, 1 shows only the end date, 2 and 4 add the
                    // weekday checkboxes, and 3 adds the monthly-option spinner. checkConflict
                    // uses the same position mapping, so reordering repeatOptionItems would affect
                    // both places.
                    switch (position) {
                        case 1:
                            binding.dayTv.setVisibility(View.GONE);
                            binding.dayCl.setVisibility(View.GONE);
                            binding.weekDayTv.setVisibility(View.GONE);
                            binding.weekDayFl.setVisibility(View.GONE);
                            binding.endDateCl.setVisibility(View.VISIBLE);
                            binding.endDateLabelTv.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                        case 4:
                            binding.dayTv.setVisibility(View.VISIBLE);
                            binding.dayCl.setVisibility(View.VISIBLE);
                            binding.weekDayTv.setVisibility(View.GONE);
                            binding.weekDayFl.setVisibility(View.GONE);
                            binding.endDateCl.setVisibility(View.VISIBLE);
                            binding.endDateLabelTv.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            binding.dayTv.setVisibility(View.GONE);
                            binding.dayCl.setVisibility(View.GONE);
                            binding.weekDayTv.setVisibility(View.VISIBLE);
                            binding.weekDayFl.setVisibility(View.VISIBLE);
                            binding.endDateCl.setVisibility(View.VISIBLE);
                            binding.endDateLabelTv.setVisibility(View.VISIBLE);
                            break;
                        default:
                            binding.dayTv.setVisibility(View.GONE);
                            binding.dayCl.setVisibility(View.GONE);
                            binding.weekDayTv.setVisibility(View.GONE);
                            binding.weekDayFl.setVisibility(View.GONE);
                            binding.endDateCl.setVisibility(View.GONE);
                            binding.endDateLabelTv.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            ArrayAdapter<MonthlyRepeatOptionItem> adapter1 = new ArrayAdapter<>(requireActivity(),
                    R.layout.profile_spinner_item, activity.monthlyRepeatOptionItems);
            adapter1.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
            binding.weekDaySpinner.setAdapter(adapter1);
            binding.weekDaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    MonthlyRepeatOptionItem item = (MonthlyRepeatOptionItem) parent.getItemAtPosition(position);
                    monthlyRepeatOptionItemId = item.getValue();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The "-" placeholder is the value checkConflict tests to detect a missing end date.
            // endDateBy becomes "2" while an end date is required and "1" while the repeat runs
            // indefinitely.
            binding.endDateSc.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    isEndDay = true;
                    binding.endDateTv.setText("-");
                    binding.endDateTv.setEnabled(true);
                    activity.endDateBy = "2";
                } else {
                    isEndDay = false;
                    binding.endDateTv.setText(getString(R.string.infinitely));
                    binding.endDateTv.setEnabled(false);
                    activity.endDateBy = "1";
                }
            });
            // The switch starts off, so the end date begins disabled with endDateBy "1"; the
            // switch text itself is left to the layout.
            binding.endDateTv.setEnabled(false);
            activity.endDateBy = "1";

            binding.endDateTv.setOnClickListener(this);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initWorker() {
        if (activity != null) {
            binding.startDateTv.setText(DateUtils.dateFormatConversionLongWithYear(activity, activity.dateString, TAG));
            binding.roomTv.setText(activity.parkingBayNumber);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.profile_spinner_item, activity.startTimeIntervals);
            adapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
            binding.startTimeSpinner.setAdapter(adapter);
            binding.startTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    activity.strStartTime = (String) parent.getItemAtPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Restores the earlier start time by looking up its index in the same interval list
            // the adapter uses; an empty string means no earlier choice exists.
            if (!activity.strStartTime.isEmpty()) {
                int intSpinnerPosition = activity.startTimeIntervals.indexOf(activity.strStartTime);
                binding.startTimeSpinner.setSelection(intSpinnerPosition);
            }

            ArrayAdapter<String> adapter1 = new ArrayAdapter<>(requireActivity(), R.layout.profile_spinner_item, activity.endTimeIntervals);
            adapter1.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
            binding.endTimeSpinner.setAdapter(adapter1);
            binding.endTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    activity.strEndTime = (String) parent.getItemAtPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Restores the end time in the same way as the start time.
            if (!activity.strEndTime.isEmpty()) {
                int intSpinnerPosition1 = activity.endTimeIntervals.indexOf(activity.strEndTime);
                binding.endTimeSpinner.setSelection(intSpinnerPosition1);
            }

            // A value of 1 hides the recurrence section, and any other value shows it.
            if (activity.hideRepeatOptionByLiftRestriction == 1) {
                binding.recurrenceFl.setVisibility(View.GONE);
                binding.recurrenceTv.setVisibility(View.GONE);
            } else {
                binding.recurrenceFl.setVisibility(View.VISIBLE);
                binding.recurrenceTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initWorker();
    }

    @Override
    public boolean checkConflict() {
        if (activity != null) {
            activity.meetingName = binding.nameEt.getText().toString().trim();
            // Positions 2 and 4 take the weekday list, position 3 takes the monthly option, and 0
            // and 1 reset both to "0"; any other position leaves the previous values in place.
            switch (binding.recurrenceSpinner.getSelectedItemPosition()) {
                case 0:
                case 1:
                    activity.weeklyRepeatOptionId = "0";
                    activity.monthlyRepeatOptionId = "0";
                    break;
                case 2:
                    activity.weeklyRepeatOptionId = getWeeklyRepeatOptionId();
                    activity.monthlyRepeatOptionId = "0";
                    break;
                case 3:
                    activity.weeklyRepeatOptionId = "0";
                    activity.monthlyRepeatOptionId = getMonthlyRepeatOptionId();
                    break;
                case 4:
                    activity.weeklyRepeatOptionId = getWeeklyRepeatOptionId();
                    activity.monthlyRepeatOptionId = "0";
                    break;
            }
            activity.endDateString = getEndDate();
            activity.note = binding.notesEt.getText().toString().trim();

            if (activity.meetingName.isEmpty()) {
                binding.nameEt.setError(getString(R.string.enter_meeting_name));
            } else if (!activity.meetingName.matches("^(?!.*\u00F7)[0-9a-zA-ZÀ-ÿĀ-ſ &,?\\\\'.()\u2019-]+$")) {
                binding.nameEt.setError(getString(R.string.alphanumeric_allowed));
            } else if (activity.meetingName.length() > 30) {
                binding.nameEt.setError(getString(R.string.meeting_name_max_length));
            } else if (activity.repeatOptionId.equals("2") && getWeeklyRepeatOptionId().equals("0")) {
                CustomAlertDialog custom = new CustomAlertDialog(activity);
                custom.setAlertTitle(getString(R.string.alertmessage));
                custom.setAlertDesciption(getString(R.string.select_min_one_day));
                custom.setRightButtonText(getString(R.string.OkAllCaps));
                custom.setOnActionListener(view -> {
                    if (view.getId() == R.id.buttonYes)
                        custom.dismiss();
                });
                custom.show();
            } else if (isEndDay && binding.endDateTv.getText().toString().equals("-")) {
                CustomAlertDialog custom = new CustomAlertDialog(activity);
                custom.setAlertTitle(getString(R.string.alertmessage));
                custom.setAlertDesciption(getString(R.string.select_end_date));
                custom.setRightButtonText(getString(R.string.OkAllCaps));
                custom.setOnActionListener(view -> {
                    if (view.getId() == R.id.buttonYes)
                        custom.dismiss();
                });
                custom.show();
            } else if (checkStartEndTime()) {
                CustomAlertDialog custom = new CustomAlertDialog(activity);
                custom.setAlertTitle(getString(R.string.alertmessage));
                custom.setAlertDesciption(getString(R.string.end_time_must_after_start_time));
                custom.setRightButtonText(getString(R.string.OkAllCaps));
                custom.setOnActionListener(view -> {
                    if (view.getId() == R.id.buttonYes)
                        custom.dismiss();
                });
                custom.show();
            } else if (binding.endDateSc.isChecked()) {
                if (binding.endDateTv.getText().toString().equals("-")) {
                    CustomAlertDialog custom = new CustomAlertDialog(activity);
                    custom.setAlertTitle(getString(R.string.alertmessage));
                    custom.setAlertDesciption(getString(R.string.select_end_date));
                    custom.setRightButtonText(getString(R.string.OkAllCaps));
                    custom.setOnActionListener(view -> {
                        if (view.getId() == R.id.buttonYes)
                            custom.dismiss();
                    });
                    custom.show();
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * With no date picked and recurrence at position 0, returns "" and forces endDateBy back to
     * "1". Otherwise a repeating option passes on the picked date only while the switch is on, and
     * repeatOptionId "0" passes it on as is.
     */
    private String getEndDate() {
        String strEndDate = "";
        if (endDate.isEmpty() && binding.recurrenceSpinner.getSelectedItemPosition() == 0) {
            activity.endDateBy = "1";
            return strEndDate;
        } else {
            if (!activity.repeatOptionId.equals("0")) {
                if (binding.endDateSc.isChecked()) {
                    strEndDate = endDate;
                }
            } else {
                strEndDate = endDate;
            }
            return strEndDate;
        }
    }

    /**
     * Returns "0" when repeatOptionId is "0" and the monthly spinner's value otherwise.
     */
    private String getMonthlyRepeatOptionId() {
        String monthlyRepeatId = "0";
        if (!activity.repeatOptionId.equals("0")) {
            String id = monthlyRepeatOptionItemId;
            monthlyRepeatId = id;
        }
        return monthlyRepeatId;
    }

    /**
     * Collects the ticked weekdays as numbers 1 for Monday through 7 for Sunday, in that order.
     * For example, Monday, Wednesday and Sunday give "1,3,7", and no ticked days give "0".
     */
    private String getWeeklyRepeatOptionId() {
        List<String> results = new ArrayList<>();

        if (binding.monCb.isChecked())
            results.add("1");
        if (binding.tueCb.isChecked())
            results.add("2");
        if (binding.wedCb.isChecked())
            results.add("3");
        if (binding.thurCb.isChecked())
            results.add("4");
        if (binding.friCb.isChecked())
            results.add("5");
        if (binding.satCb.isChecked())
            results.add("6");
        if (binding.sunCb.isChecked())
            results.add("7");

        String weeklyRepeatId = "0";
        if (!results.isEmpty()) {
            String id = TextUtils.join(",", results);
            weeklyRepeatId = id;
        }
        return weeklyRepeatId;
    }

    /**
     * Returns true when the time range is invalid, which means the end time equals or comes before
     * the start time. For example, start "10:00" and end "09:30" give true, and start "09:00" and
     * end "10:30" give false. It also writes both spinner choices into the activity.
     */
    private boolean checkStartEndTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", LanguageUtils.getLocale(activity));
        activity.strStartTime = (String) binding.startTimeSpinner.getSelectedItem();
        // If either spinner has no selection, no comparison is made and the method returns false.
        if (binding.startTimeSpinner.getSelectedItem() != null && binding.endTimeSpinner.getSelectedItem() != null) {
            activity.strEndTime = (String) binding.endTimeSpinner.getSelectedItem();

            Date startTime = null;
            Date endTime = null;
            try {
                startTime = simpleDateFormat.parse(activity.strStartTime);
            } catch (ParseException e) {
                Logger.e(TAG, e.getMessage());
            }
            try {
                endTime = simpleDateFormat.parse(activity.strEndTime);
            } catch (ParseException e) {
                Logger.e(TAG, e.getMessage());
            }

            // Identical strings are rejected before parsing. If parsing fails for either time and
            // the strings differ, the result is false.
            if (activity.strStartTime.equals(activity.strEndTime)) {
                return true;
            } else if (startTime != null && endTime != null) {
                return endTime.before(startTime);
            }
        }
        return false;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String monthStr;
        monthStr = String.valueOf(monthOfYear + 1);
        String dateStr = String.valueOf(dayOfMonth);
        StringBuilder monthStringStr = new StringBuilder(monthStr);
        if (monthOfYear + 1 < 10)
            monthStringStr.insert(0, "0");
        StringBuilder dayStringStr = new StringBuilder(dateStr);
        if (dayOfMonth < 10)
            dayStringStr.insert(0, "0");

        String dateString = (year + "-" + monthStringStr + "-" + dayStringStr);

        endDate = dateString;

        // The formatted text replaces the "-" placeholder, which lets the end-date checks in
        // checkConflict pass.
        if (activity != null)
            binding.endDateTv.setText(DateUtils.dateFormatConversionLongWithYear(activity, endDate, TAG));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.end_date_tv) {
            // The dialog is first built with the activity as listener. The minimum date is the
            // time held in kMeetingCalendar.
            DatePickerDialog endDateDlg = DatePickerDialog.newInstance(
                    activity,
                    kMeetingCalendar.get(Calendar.YEAR),
                    kMeetingCalendar.get(Calendar.MONTH),
                    kMeetingCalendar.get(Calendar.DAY_OF_MONTH)
            );
            endDateDlg.setFirstDayOfWeek(Calendar.MONDAY);
            endDateDlg.setOkText(getString(R.string.OkAllCaps));
            endDateDlg.setCancelText(getString(R.string.cancel_button));
            endDateDlg.setMinDate(kMeetingCalendar);
            // dateString is expected as "yyyy-MM-dd". When it is present, initialize redirects the
            // date callback to this fragment's onDateSet and opens the picker on the meeting date,
            // with the month converted to 0-based.
            if (!activity.dateString.isEmpty()) {
                String[] dateArr = activity.dateString.split("-");
                endDateDlg.initialize(
                        this,
                        Integer.parseInt(dateArr[0]),
                        Integer.parseInt(dateArr[1]) - 1,//Month is 0-based
                        Integer.parseInt(dateArr[2])
                );
            }

            // The last bookable day, also in "yyyy-MM-dd" form, caps the selectable range, and its
            // month is shifted to Calendar's 0-based months.
            if (!activity.lastDayOfBookingAvailable.isEmpty()) {
                String[] dateArr2 = activity.lastDayOfBookingAvailable.split("-");
                int year = Integer.parseInt(dateArr2[0]);
                int month = Integer.parseInt(dateArr2[1]);
                int dayOfMonth = Integer.parseInt(dateArr2[2]);
                Calendar calendarMax = Calendar.getInstance();
                calendarMax.set(year, month - 1, dayOfMonth);
                endDateDlg.setMaxDate(calendarMax);
            }

            if (activity.holidayArrayList != null && !activity.holidayArrayList.isEmpty()) {
                Date holidayDate = null;
                List<String> holidayList = activity.holidayArrayList;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", LanguageUtils.getLocale(requireActivity()));
                // Each holiday string is parsed with the same yyyy-MM-dd pattern, turned into a
                // Calendar, and passed to setDisabledDays in a one-element array.
                for (String item : holidayList) {
                    try {
                        holidayDate = simpleDateFormat.parse(item);
                    } catch (ParseException e) {
                        Logger.e(TAG, e.getMessage());
                    }
                    Calendar holiday = DateUtils.dateToCalendar(holidayDate);
                    System.out.println(holiday.getTime());
                    List<Calendar> holidayCalendarList = new ArrayList<>();
                    holidayCalendarList.add(holiday);
                    endDateDlg.setDisabledDays(holidayCalendarList.toArray(new Calendar[0]));
                }
            }

            // VERSION_2 selects the library's second dialog layout, and the fragment manager tag
            // is "DateDialog".
            endDateDlg.setVersion(DatePickerDialog.Version.VERSION_2);
            endDateDlg.show(getParentFragmentManager(), "DateDialog");
        }
    }
}
