/*
 * Tests TotalBookingFragment, the list of a day's bookings opened from today's dialog in the
 * calendar set up by CalendarScreen. Before each test Bob creates a meeting on spot 15 from 16:00
 * to 17:00, so with the user's space booking the list starts with two rows: row 0 the space and
 * row 1 the meeting. As Alice, one test checks in, declines the meeting and reports a plate. As
 * Bob, the other reschedules and cancels the meeting, releases the space and returns to the
 * calendar.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.fragments.ParkingRowFragment;
import ie.lorlevan.ronspot.fragments.TotalBookingFragment;

import java.util.Map;

/** The day's bookings, opened from the calendar: a space booking and Bob's meeting (with Alice) at P5 today. */
public class TotalBookingTest extends CalendarScreen {

    @Before
    public void bobsMeeting() {
        post("createMeeting", token(BOB, "1002"), Map.of("SpotID", "15", "BookingDate", TODAY.toString(),
                "StartTime", "16:00", "EndTime", "17:00", "MeetingName", "Plan", "Participants", "101"));
    }

    private RecyclerView openTotalBookings() {
        tap(dayDialog(TODAY).findViewById(R.id.dialog_show_bookings));
        settle();
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.container_fl) instanceof TotalBookingFragment);
        RecyclerView list = dash.findViewById(R.id.rv_total_bookings);
        // The list must hold exactly two rows, the space booking and the meeting, which later
        // steps address by index.
        assertEquals(2, list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Settles, taps Yes on the dialog the last action opened, and settles again so the list
     * reflects the result.
     */
    private static void confirm() {
        settle();
        Dialog done = shown();
        tap(done.findViewById(R.id.buttonYes));
        settle();
    }

    /** The participant: check in on the space, decline the meeting, report someone parked in the space. */
    @Test
    public void participantChecksInDeclinesAndReportsAViolation() {
        signIn(ALICE, "1001");
        // Alice books a space in car park 1 through the server before the calendar opens, so it
        // appears in the list.
        post("claimParkingSpot", session().getAccessToken(), Map.of("CarParkID", "1", "Date", TODAY.toString()));
        openCalendar(ALICE, "1001");
        RecyclerView list = openTotalBookings();

        tap(item(list, 0).findViewById(R.id.home_booking_checkin));
        tap(shown().findViewById(R.id.dialog_confirm));
        settle();
        // A checked-in booking row offers Check out.
        assertTrue(text(item(list, 0)), text(item(list, 0)).contains("Check out"));

        tap(item(list, 1).findViewById(R.id.participant_decline));
        tap(shown().findViewById(R.id.decline_meeting_btn));
        confirm();
        // Declining removes the meeting from Alice's list, leaving only her space.
        assertEquals(1, list.getAdapter().getItemCount());

        tap(item(list, 0).findViewById(R.id.home_booking_vioalation));
        Dialog report = shown();
        ((EditText) report.findViewById(R.id.dialog_report_add_plate)).setText("99-D-1");
        tap(report.findViewById(R.id.dialog_report_confirm));
        settle();
        // The violation report leads to the ParkingRowFragment.
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.container_fl) instanceof ParkingRowFragment);
    }

    /** The organiser: reschedule and cancel the meeting, release the space; back leads to the calendar's free day. */
    @Test
    public void organiserReschedulesCancelsAndReleases() {
        openCalendar(BOB, "1002");
        RecyclerView list = openTotalBookings();

        tap(item(list, 1).findViewById(R.id.organiser_reschedule));
        Dialog reschedule = shown();
        ((AutoCompleteTextView) reschedule.findViewById(R.id.start_time_auto_tv)).setText("14:00", false);
        ((AutoCompleteTextView) reschedule.findViewById(R.id.end_time_auto_tv)).setText("15:00", false);
        tap(reschedule.findViewById(R.id.confirm_btn));
        confirm();
        // The meeting row shows the new times in brackets.
        assertTrue(text(item(list, 1)), text(item(list, 1)).contains("(14:00 - 15:00)"));

        tap(item(list, 1).findViewById(R.id.organizer_cancel));
        tap(shown().findViewById(R.id.cancel_meeting_btn));
        confirm();
        assertEquals(1, list.getAdapter().getItemCount());

        tap(item(list, 0).findViewById(R.id.home_booking_cancel));
        tap(shown().findViewById(R.id.dialog_release_confirm));
        confirm();
        // With the meeting cancelled and the space released, the list is empty and the no-records
        // text is shown.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.no_records_tv).getVisibility());

        tap(dash.findViewById(R.id.back_image_btn));
        // Back returns to the calendar, where today's cell shows no space.
        waitUntil("the calendar", () -> cell(TODAY) != null && "".equals(spotOf(TODAY)));
    }
}
