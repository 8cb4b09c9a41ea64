/*
 * Runs the hourly booking screen end to end against the server, starting from the P5 spot of the
 * grid map opened through the calendar. The first test books tomorrow. Bob's 10:00 to 10:30
 * booking splits the dragged range, and the result is handed back to the dashboard. The second
 * test switches the map to the Guest team and books 13:00 today through the guest form. Both tests
 * rely on the `dash` and `dashController` fields that `gridFromCalendar` sets in MapJobTest. Each
 * step idles the main looper or waits, so the app's callbacks have run before the next check.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.HourlyTimeGrid;

import java.time.LocalDate;
import java.util.Map;

/**
 * Hourly booking: HourlyTimeGrid from an hourly spot of the grid map; a date, a dragged range of time slots, the claim.
 * On a phone's screen: the slots dragged over stay clear of the list's auto-scroll edges.
 */
@Config(qualifiers = "w411dp-h891dp")
public class HourlyBookingTest extends MapJobTest {

    @Test
    public void aDraggedRangeIsBookedAndStopsAtABookedSlot() {
        // Bob books spot 15 (the P5 the test opens) for 10:00 to 10:30 tomorrow before Alice signs
        // in, so tomorrow's slot list already holds a booked slot inside the range the test drags
        // over.
        post("claimZoneSpot", token(BOB, "1002"), Map.of("ZoneID", "1", "BookingDate", TOMORROW, "SpotID", "15",
                "VehicleTypeId", "1", "BookingPeriodStartTime", "10:00", "BookingPeriodEndTime", "10:30"));
        RecyclerView grid = gridFromCalendar(ALICE, "1001");
        tap(spot(grid, "P5"));
        Intent opened = nextStarted(dash);
        // Pausing and stopping the dashboard keeps its lifecycle in order, so
        // `dashController.start().resume()` further down is a valid transition.
        dashController.pause().stop(); // behind the started screen
        HourlyTimeGrid hourly = follow(opened);
        RecyclerView slots = hourly.findViewById(R.id.time_slot_rv);
        waitUntil("the time slots", () -> texts(slots).contains("08:00"));

        // Next with no slot chosen only raises the alert, and its Yes button closes it, so the
        // screen is still on the time slots for the date step.
        tap(hourly.findViewById(R.id.next_btn)); // nothing chosen yet
        tap(dialogWith("Please select a time.").findViewById(R.id.buttonYes));

        tap(hourly.findViewById(R.id.date_fl));
        DatePickerDialog picker = (DatePickerDialog) hourly.getSupportFragmentManager().findFragmentByTag("DateDialog");
        LocalDate tomorrow = LocalDate.parse(TOMORROW);
        // The picker takes a zero-based month, so April (getMonthValue 4) is passed as 3.
        picker.onDayOfMonthSelected(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        waitUntil("tomorrow's slots with Bob's booking", () -> texts(slots).contains("10:00 - 10:30"));

        // Long press on 09:00, then drag over 09:30 and Bob's 10:00 on to 11:00: the range stops before the booked slot.
        touch(slots, MotionEvent.ACTION_DOWN, 2);
        // The ACTION_DOWN above lands on position 2, the 09:00 row, because the rows run
        // half-hourly from 08:00 at position 0; the long press on that row starts the range.
        slots.getChildAt(2).findViewById(R.id.timeBg).performLongClick();
        // Moves go over positions 3 to 6, that is 09:30, 10:00 (Bob's), 10:30 and 11:00, with two
        // MOVE events at each, and ACTION_UP ends the drag on 11:00.
        for (int slot = 3; slot <= 6; slot++) {
            touch(slots, MotionEvent.ACTION_MOVE, slot);
            touch(slots, MotionEvent.ACTION_MOVE, slot);
        }
        touch(slots, MotionEvent.ACTION_UP, 6);
        tap(hourly.findViewById(R.id.next_btn));
        tap(dialogWith("Book a space for").findViewById(R.id.dialog_claim_ok));
        waitUntil("the booking and the way back to the map", hourly::isFinishing);

        JsonObject booking = upcoming("P5", false);
        assertEquals("09:00", booking.get("StartTime").getAsString());
        // The drag reached 11:00, but the booking ends at 10:00, where Bob's slot begins.
        assertEquals("10:00", booking.get("EndTime").getAsString());

        // Delivers the hourly screen's result intent to the dashboard as the result of the intent
        // that opened it, then resumes the dashboard so it handles the result.
        shadowOf(dash).receiveResult(opened, Activity.RESULT_OK, shadowOf(hourly).getResultIntent());
        dashController.start().resume();
        TextView date = dash.findViewById(R.id.date_tv);
        // The map's date label should start with tomorrow's full English weekday name, for example
        // "Friday", which shows that the map moved to the booked date.
        waitUntil("the map on the booked date", () -> date.getText().toString().startsWith(tomorrow.getDayOfWeek().getDisplayName(
                java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)));
    }

    @Test
    public void aGuestBookingAsksForTheGuestsDetails() {
        RecyclerView grid = gridFromCalendar(ALICE, "1001");
        Spinner team = current().getView().findViewById(R.id.team_spinner);
        assertEquals("Guest", team.getItemAtPosition(2).toString());
        long now = SystemClock.uptimeMillis();
        // A touch-down goes to the team spinner before its selection changes, the same order
        // `chooseZone` uses for the zone spinner.
        team.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        RecyclerView.Adapter<?> before = grid.getAdapter();
        team.setSelection(2); // the guest entry of Alice's team list
        // The map reload installs a new adapter, so a change in adapter identity marks the end of
        // the reload.
        waitUntil("the map for the guest", () -> grid.getAdapter() != before);
        tap(spot(grid, "P5"));
        HourlyTimeGrid hourly = follow(nextStarted(dash));
        RecyclerView slots = hourly.findViewById(R.id.time_slot_rv);
        waitUntil("the time slots", () -> texts(slots).contains("13:00"));

        // Position 10 is 13:00, because 08:00 plus ten half-hour steps gives 13:00, as the comment
        // states.
        tap(slots.getChildAt(10).findViewById(R.id.timeBg)); // 13:00
        tap(hourly.findViewById(R.id.next_btn));
        tap(dialogWith("Book a space for").findViewById(R.id.dialog_claim_ok));
        Dialog[] shown = new Dialog[1];
        // The guest form is found by its save button rather than by text, because its fields show
        // nothing typed yet; the last matching dialog that is showing is kept.
        waitUntil("the guest form", () -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.guestSaveButton) != null) shown[0] = d;
            }
            return shown[0] != null;
        });
        Dialog form = shown[0];
        ((EditText) form.findViewById(R.id.guestFirstNameEdit)).setText("Gina");
        ((EditText) form.findViewById(R.id.guestLastNameEdit)).setText("Guest");
        ((EditText) form.findViewById(R.id.guestEmailEdit)).setText("gina@example.com");
        ((EditText) form.findViewById(R.id.guestVehiclePlateEdit)).setText("12-G-345");
        ((Spinner) form.findViewById(R.id.guestVehicleTypeSpinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.guestFuelSpinner)).setSelection(1);
        tap(form.findViewById(R.id.guestSaveButton));
        waitUntil("the guest's booking", hourly::isFinishing);

        // With `guest` true, `upcoming` reads today's bookings, which matches the today map this
        // test booked on.
        JsonObject booking = upcoming("P5", true);
        assertEquals("Gina Guest", booking.get("GuestName").getAsString());
        assertEquals("13:00", booking.get("StartTime").getAsString());
    }

    /** The signed-in user's booking of the spot in zone 1 (own or for a guest), as the server's day view lists it. */
    private static JsonObject upcoming(String spot, boolean guest) {
        // The date is tied to the callers: the guest test books today and the drag test books
        // tomorrow.
        String date = guest ? TODAY : TOMORROW;
        JsonObject records = post("getTotalBookings", session().getAccessToken(),
                Map.of("CarParkID", "1", "BookingDate", date, "isGuest", guest ? 1 : 0)).getAsJsonObject("Records");
        for (JsonElement e : records.getAsJsonArray("TotalBookings")) {
            // Returns the first booking whose ParkingBayNumber equals the spot name, for example
            // "P5", and fails the test if that day has none.
            if (e.getAsJsonObject().get("ParkingBayNumber").getAsString().equals(spot)) return e.getAsJsonObject();
        }
        throw new AssertionError("no booking of " + spot + " on " + date);
    }

    private static void touch(RecyclerView slots, int action, int position) {
        View at = slots.getChildAt(position);
        long now = SystemClock.uptimeMillis();
        // The event lands at the centre of the child at that index, in the RecyclerView's own
        // coordinates, so the index must be a row that is laid out on screen; the phone-sized
        // config makes sure of that.
        MotionEvent event = MotionEvent.obtain(now, now, action, at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0);
        slots.dispatchTouchEvent(event);
        // The obtained event is returned to the pool once it has been dispatched, and the idle
        // that follows runs whatever the touch queued.
        event.recycle();
        idle();
    }
}
