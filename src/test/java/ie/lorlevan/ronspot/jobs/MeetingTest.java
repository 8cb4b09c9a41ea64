/*
 * Books a meeting room through MeetingActivity, opened from the calendar's meeting-room zone, and
 * checks the result with the server afterwards. The test steps through the activity's ViewPager2
 * pages in order: time slots (0), event settings (1) and participants (2). Bob's existing meeting
 * both greys the slots and causes the conflict. The `meeting` field is set by
 * `openFromTheCalendar`, and every page and slot helper reads it, so it must run first. The local
 * `tap` moves the clock a full second after every click, so the next tap gets past the
 * single-click guard.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.fragments.CalendarFragment;
import ie.lorlevan.ronspot.fragments.EventSettingFragment;
import ie.lorlevan.ronspot.fragments.MeetingParticipantFragment;
import ie.lorlevan.ronspot.fragments.TimeSlotFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Meeting rooms: MeetingActivity from the calendar, through its time, event settings and participant steps. On a
 * phone's screen, which shows the time slots the test picks.
 */
@Config(qualifiers = "w411dp-h891dp")
public class MeetingTest extends AppTest {

    /**
     * Null until `openFromTheCalendar` assigns the started activity.
     */
    private MeetingActivity meeting;

    @Test
    public void createsAMeetingAfterAConflictStopsItAndHidesRepeatForALiftRestrictedRoom() {
        LocalDate day = LocalDate.now().plusDays(1);
        // Bob books Room A (spot 31) tomorrow from 10:00 to 11:00 under the name "Standup" with no
        // repeat, before Alice opens the screen.
        post("createMeeting", token(BOB, "1002"), Map.of("SpotID", "31", "BookingDate", day.toString(), "StartTime", "10:00",
                "EndTime", "11:00", "MeetingName", "Standup", "RepeatOption", "0"));
        openFromTheCalendar(day);
        assertEquals("Room A", ((Spinner) meeting.findViewById(R.id.room_spinner)).getSelectedItem().toString());

        // The time page: Bob's meeting greys its slots.
        View ten = slot(4);
        assertEquals("10:00", ((TextView) ten.findViewById(R.id.timeStamp)).getText().toString());
        assertEquals("Standup", ((TextView) ten.findViewById(R.id.meeting_name)).getText().toString());
        assertFalse(ten.findViewById(R.id.timeBg).isEnabled());

        // Room B's lift restriction hides the repeat options.
        ((Spinner) meeting.findViewById(R.id.room_spinner)).setSelection(1);
        // Room B has no booking at 10:00, so its slot 4 becomes enabled once that room's slots
        // load.
        waitUntil("Room B's slots", () -> slot(4).findViewById(R.id.timeBg).isEnabled());
        // Slot 3 is 09:30, the start time chosen for both rooms.
        tap(slot(3).findViewById(R.id.timeBg));
        tap(meeting.findViewById(R.id.next_btn));
        assertEquals(1, page());
        // With Room B selected, the recurrence block on the settings page is GONE.
        assertEquals(View.GONE, settings().findViewById(R.id.recurrence_fl).getVisibility());
        tap(meeting.findViewById(R.id.back_btn));
        assertEquals(0, page());

        // Room A, 09:30 to 10:30: the conflict check stops it.
        ((Spinner) meeting.findViewById(R.id.room_spinner)).setSelection(0);
        // Switching back to Room A counts as loaded once Bob's 10:00 slot is disabled again.
        waitUntil("Room A's slots", () -> !slot(4).findViewById(R.id.timeBg).isEnabled());
        tap(slot(3).findViewById(R.id.timeBg));
        tap(meeting.findViewById(R.id.next_btn));
        View settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.recurrence_fl).getVisibility());
        ((EditText) settings.findViewById(R.id.name_et)).setText("Planning");
        ((EditText) settings.findViewById(R.id.notes_et)).setText("Quarterly plan");
        // An end of 10:30 overlaps Bob's 10:00 start, so Next raises the conflict message and the
        // pager stays on page 1.
        select(settings.findViewById(R.id.end_time_spinner), "10:30");
        tap(meeting.findViewById(R.id.next_btn));
        Dialog conflict = dialogWith(R.id.textMessage);
        assertTrue(text(conflict, R.id.textMessage), text(conflict, R.id.textMessage).startsWith("Room A is already booked"));
        conflict.findViewById(R.id.buttonYes).performClick();
        assertEquals(1, page());

        // Until 10:00, daily up to three days on: no conflict; Bob joins; the meeting is created.
        select(settings.findViewById(R.id.end_time_spinner), "10:00");
        select(settings.findViewById(R.id.recurrence_spinner), "Daily");
        // The end-date switch has to be on before the end-date field opens the date picker.
        tap(settings.findViewById(R.id.end_date_sc));
        tap(settings.findViewById(R.id.end_date_tv));
        DatePickerDialog picker = (DatePickerDialog) meeting.getSupportFragmentManager().findFragmentByTag("DateDialog");
        LocalDate last = day.plusDays(3);
        // The month passed to the picker is zero-based.
        picker.onDayOfMonthSelected(last.getYear(), last.getMonthValue() - 1, last.getDayOfMonth());
        tap(picker.requireDialog().findViewById(R.id.mdtp_ok));
        tap(meeting.findViewById(R.id.next_btn));
        waitUntil("the participants page", () -> page() == 2);
        assertEquals(meeting.getString(R.string.meetingscreen_create), ((TextView) meeting.findViewById(R.id.next_btn)).getText().toString());

        View participants = page(MeetingParticipantFragment.class);
        AutoCompleteTextView search = participants.findViewById(R.id.participant_search_actv);
        search.requestFocus();
        search.setText("Bob");
        waitUntil("Bob found", () -> search.isPopupShowing());
        search.setListSelection(0);
        search.performCompletion();
        RecyclerView chosen = participants.findViewById(R.id.participant_rv);
        // The participant list holds two entries once Bob has been added.
        waitUntil("Bob in the list", () -> chosen.getAdapter().getItemCount() == 2);

        tap(meeting.findViewById(R.id.next_btn));
        Dialog created = dialogWith(R.id.buttonYes);
        assertEquals("Meeting Planning booked", text(created, R.id.textMessage));
        created.findViewById(R.id.buttonYes).performClick();
        // Closing the success dialog finishes the activity with RESULT_OK and the meeting's date
        // under "dateSelected".
        assertTrue(meeting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(meeting).getResultCode());
        assertEquals(day.toString(), shadowOf(meeting).getResultIntent().getStringExtra("dateSelected"));

        List<String> dates = new ArrayList<>();
        // Reads the first page of Bob's upcoming bookings and keeps those named "Planning", each
        // expected at 09:30 to 10:00 with the note.
        for (JsonElement e : post("getBookings", token(BOB, "1002"), Map.of("Page", 1)).getAsJsonObject("Records")
                .getAsJsonObject("ScheduleList").getAsJsonArray("UpcomingBooking")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("MeetingName").getAsString().equals("Planning")) {
                assertEquals("09:30 10:00 Quarterly plan", b.get("StartTime").getAsString() + " " + b.get("EndTime").getAsString()
                        + " " + b.get("Note").getAsString());
                dates.add(b.get("BookingDate").getAsString());
            }
        }
        // A daily repeat up to `last` gives four bookings, on day, day + 1, day + 2 and day + 3,
        // in that order.
        assertEquals(List.of(day.toString(), day.plusDays(1).toString(), day.plusDays(2).toString(), last.toString()), dates);
    }

    // ---- helpers ----

    /** Calendar tab, the meeting-room zone, the day, "Schedule meeting". */
    private void openFromTheCalendar(LocalDate day) {
        signIn(ALICE, "1001");
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The static COMPANY_TYPE reading "1" is the signal that the home tab has loaded.
        waitUntil("the home tab", () -> DashActivity.COMPANY_TYPE.equals("1"));
        dash.findViewById(R.id.calendar_nav).performClick();
        waitUntil("the calendar", () -> dash.getSupportFragmentManager().findFragmentById(R.id.container_fl) instanceof CalendarFragment);
        Spinner zones = dash.findViewById(R.id.type_spinner);
        // The wait ends once the zone spinner lists more than two entries, by which point the
        // meeting-room zone can be selected.
        waitUntil("the zones", () -> zones.getCount() > 2);
        select(zones, "Meeting Rooms");
        RecyclerView days = dash.findViewById(R.id.gridview);
        waitUntil("this month", () -> dayPosition(days, LocalDate.now().toString()) >= 0);
        // `day` is tomorrow, so at most one step forward is needed, and only when tomorrow falls
        // in the next month.
        if (day.getMonth() != LocalDate.now().getMonth()) tap(dash.findViewById(R.id.cal_next));
        int[] at = {-1};
        waitUntil("the day in the calendar", () -> {
            at[0] = dayPosition(days, day.toString());
            // The day must be both in the adapter's list and bound to a view holder before its
            // spot image can be tapped.
            return at[0] >= 0 && days.findViewHolderForAdapterPosition(at[0]) != null;
        });
        tap(days.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.scheduleItemSpotImage));
        dialogWith(R.id.dialog_schedule_meeting).findViewById(R.id.dialog_schedule_meeting).performClick();
        meeting = follow(nextStarted(dash));
        // Waits for the TimeSlotFragment's view and for more than four rows, so `slot(4)` is bound
        // when the test reads it.
        waitUntil("the time slots", () -> meeting.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TimeSlotFragment && f.getView() != null) && time().getChildCount() > 4);
    }

    private static int dayPosition(RecyclerView days, String date) {
        if (days.getAdapter() == null) return -1;
        try {
            // Reads the adapter's private `scheduleItemList` by reflection and matches each item's
            // full date, for example "2024-05-08"; a missing field fails the test as an
            // AssertionError.
            Field items = days.getAdapter().getClass().getDeclaredField("scheduleItemList");
            items.setAccessible(true);
            List<?> list = (List<?>) items.get(days.getAdapter());
            for (int i = 0; i < list.size(); i++) {
                if (date.equals(((ie.lorlevan.ronspot.model.calendermodel.ScheduleItem) list.get(i)).getFullDate())) return i;
            }
            return -1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private int page() {
        // The current pager index: 0 is the times, 1 the settings and 2 the participants.
        return ((ViewPager2) meeting.findViewById(R.id.meeting_viewpager)).getCurrentItem();
    }

    private View page(Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type in the activity's manager, and fails
        // if none is there.
        for (Fragment f : meeting.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View settings() {
        return page(EventSettingFragment.class);
    }

    private RecyclerView time() {
        return page(TimeSlotFragment.class).findViewById(R.id.time_slot_rv);
    }

    private View slot(int position) {
        RecyclerView.ViewHolder holder = time().findViewHolderForAdapterPosition(position);
        // A row that is not laid out has no holder, so asking for a position that is not on screen
        // fails the test here.
        if (holder == null) throw new AssertionError("slot " + position + " not shown");
        return holder.itemView;
    }

    /**
     * Selects the first item whose text matches exactly, unlike MapJobTest's `chooseZone`, where
     * the last match wins.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                waitUntil("the selection of " + item, () -> true);
                return;
            }
        }
        throw new AssertionError("no " + item + " in the spinner");
    }

    /** A tap, then a second on the clock so the next tap on a SingleClickListener counts. */
    private static void tap(View view) {
        view.performClick();
        // Moving the clock one second after the click lets the next click past the single-click
        // guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the tap", () -> true);
    }

    private static String text(Dialog dialog, int id) {
        // Assumes the view with that id in the dialog is a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
