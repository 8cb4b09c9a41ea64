/*
 * Tests the grid and canvas maps opened from the calendar against a running backend. Each test
 * checks both what the map shows and what the server reports, through post, serverSpot and
 * gridRecords. The flows covered are claim and release, a claim that loses to another user, the
 * queue of a full zone, the date, role and tag controls, routing of hourly spots and meeting rooms
 * to their own screens, and a meeting-room sheet surviving recreation. Because a claim settles on
 * the server a few seconds later, tapUntil retries taps on a freshly found view until the expected
 * dialog appears. Reloads are detected by waiting for the grid's adapter object to change.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.HourlyTimeGrid;
import ie.lorlevan.ronspot.activities.MeetingActivity;
import ie.lorlevan.ronspot.fragments.CanvasFragment;

import java.time.LocalDate;
import java.util.Map;
import java.util.function.Supplier;

/** The grid and canvas maps, opened from the calendar: claim (booked, queued, failed, already running), release and the controls. */
public class MapsTest extends MapJobTest {

    @Test
    public void claimOnTheGridBooksTheSpotAndReleaseFreesIt() {
        RecyclerView grid = gridFromCalendar(ALICE, "1001");
        assertTrue(texts(grid), texts(grid).contains("P1 | P2 | P3 | M1 | P5"));
        // Expected colours as drawn: free green #4CAF50, another user's booking red #F44336, and
        // the user's own booking blue #2196F3.
        assertEquals("free", "#4CAF50", colour(grid, "P1"));
        assertEquals("Bob's", "#F44336", colour(grid, "P3"));

        tap(spot(grid, "P1"));
        Dialog claim = dialogWith("Book space P1?");
        // The tags dialog opens over the claim dialog and is dismissed before the claim is
        // confirmed.
        tap(claim.findViewById(R.id.dialog_show_spot_tags));
        dialogWith("EV charger").dismiss();
        tap(claim.findViewById(R.id.dialog_claim_ok));
        // While the claim is processed the spot answers with the pending-request alert.
        pause();
        tap(spot(grid, "P1"));
        tap(dialogWith("still being processed").findViewById(R.id.buttonYes));
        // While the claim is pending, the server already reports ClaimFlag 2 for P1; after the
        // release it reports 1 again.
        assertEquals(2, serverSpot("getGridMap", "1", TODAY, "P1").get("ClaimFlag").getAsInt());

        // The pending-status call some seconds later turns the spot into the user's booking.
        Dialog release = tapUntil(() -> spot(grid, "P1"), "Your booking is for space P1.");
        assertEquals("the user's", "#2196F3", colour(grid, "P1"));
        tap(release.findViewById(R.id.dialog_release_cancel));
        tap(dialogWith("Cancel your booking for space P1?").findViewById(R.id.dialog_release_yes));
        dialogWith("Released space P1");
        assertEquals(1, serverSpot("getGridMap", "1", TODAY, "P1").get("ClaimFlag").getAsInt());
    }

    @Test
    public void aClaimOfASpotTakenMeanwhileFailsWithTheServersMessage() {
        RecyclerView grid = gridFromCalendar(ALICE, "1001");
        // Bob claims SpotID 11 on the server, the spot the failure message below names P1, so
        // Alice's map still shows it as free.
        post("claimZoneSpot", token(BOB, "1002"), Map.of("ZoneID", "1", "BookingDate", TODAY, "SpotID", "11", "isGuest", 1));

        tap(spot(grid, "P1"));
        tap(dialogWith("Book space P1?").findViewById(R.id.dialog_claim_ok));
        // A reload installs a new adapter, so comparing object identity shows when the map has
        // refreshed.
        RecyclerView.Adapter<?> before = grid.getAdapter();
        tap(dialogWith("P1 is no longer available").findViewById(R.id.buttonYes));
        waitUntil("the map reloaded", () -> grid.getAdapter() != before);
        pause();
        tap(spot(grid, "P1"));
        // After the reload, tapping P1 no longer offers a booking.
        assertFalse(dialogShowing("Book space P1?"));
    }

    @Test
    public void inAFullZoneTheClaimJoinsTheQueueAndCanLeaveIt() {
        // Registers a fourth user, Dave. With Alice, that makes four users: Bob, Carol and Dave
        // take three spots in zone 1 first, so Alice's tap offers the queue rather than a booking.
        post("userRegistration", null, Map.of("PrimaryEmail", "dave@ronspot.test", "firstname", "Dave", "lastname", "Dunne",
                "EmployeeNumber", "1004", "licencePlateNumber", "221-D-1"));
        post("claimZoneSpot", token(BOB, "1002"), Map.of("ZoneID", "1", "BookingDate", TODAY, "SpotID", "14", "isGuest", 1));
        post("claimZoneSpot", token(CAROL, "1003"), Map.of("ZoneID", "1", "BookingDate", TODAY, "SpotID", "11", "isGuest", 1));
        post("claimZoneSpot", token("dave@ronspot.test", "1004"), Map.of("ZoneID", "1", "BookingDate", TODAY, "SpotID", "12"));
        RecyclerView grid = gridFromCalendar(ALICE, "1001");

        RecyclerView.Adapter<?> before = grid.getAdapter();
        tap(spot(grid, "P1"));
        tap(dialogWith("Join the queue?").findViewById(R.id.dialog_claim_ok));
        waitUntil("the queue poll to reload the map", () -> grid.getAdapter() != before);
        // The server marks Alice as queued with JoinedQueue "1", and with "0" once she has left.
        assertEquals("1", gridRecords().get("JoinedQueue").getAsString());

        pause();
        tap(spot(grid, "P1"));
        tap(dialogWith("You are number 1 in the queue.").findViewById(R.id.dialog_release_cancel));
        tap(dialogWith("LEAVE THE QUEUE").findViewById(R.id.dialog_release_yes));
        waitForServer("the queue left", () -> gridRecords().get("JoinedQueue").getAsString().equals("0"));
    }

    @Test
    public void theRoleToggleDatePickerAndFiltersChangeTheMap() {
        RecyclerView grid = gridFromCalendar(ALICE, "1001");
        CompoundButton roles = dash.findViewById(R.id.emp_role_toggle_cb);
        assertEquals(View.VISIBLE, roles.getVisibility());
        // With the role toggle on, a long press on Bob's P3 shows his Fire Warden role.
        roles.setChecked(true);
        spot(grid, "P3").performLongClick();
        dialogWith("Fire Warden");
        closeDialogs();

        tap(dash.findViewById(R.id.date_fl));
        // The picker is looked up by its fragment tag. Its month argument is zero-based, so March
        // is passed as 2.
        DatePickerDialog picker = (DatePickerDialog) current().getParentFragmentManager().findFragmentByTag("DateDialog");
        LocalDate tomorrow = LocalDate.parse(TOMORROW);
        picker.onDayOfMonthSelected(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        RecyclerView.Adapter<?> before = grid.getAdapter();
        // Only pressing OK applies the date and reloads the map.
        tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        waitUntil("tomorrow's map", () -> grid.getAdapter() != before);
        tap(spot(grid, "P3")); // Bob's today, free tomorrow
        dialogWith("Book space P3?");
        closeDialogs();

        tap(dash.findViewById(R.id.tag_iv));
        Dialog filters = dialogWith("EV charger");
        ((CompoundButton) find(filters.getWindow().getDecorView(), "EV charger")).setChecked(true);
        RecyclerView.Adapter<?> unfiltered = grid.getAdapter();
        tap(filters.findViewById(R.id.apply_btn));
        waitUntil("the filtered map", () -> grid.getAdapter() != unfiltered);
        // The tag count badge shows one selected filter.
        assertEquals("1", ((android.widget.TextView) dash.findViewById(R.id.tag_count_tv)).getText().toString());
        pause();
        tap(spot(grid, "P3")); // no EV charger: greyed out
        assertFalse(dialogShowing("Book space P3?"));
        tap(spot(grid, "P1"));
        dialogWith("Book space P1?");
    }

    @Test
    public void hourlySpotsAndMeetingRoomsOpenTheirScreens() {
        RecyclerView grid = gridFromCalendar(ALICE, "1001");
        tap(spot(grid, "P5"));
        // P5 is an hourly spot, so the tap starts HourlyTimeGrid with spot ID 15 and today's date
        // instead of opening a dialog.
        Intent hourly = nextStarted(dash);
        assertEquals(HourlyTimeGrid.class.getName(), hourly.getComponent().getClassName());
        assertEquals("15", hourly.getStringExtra("spotId"));
        assertEquals(TODAY, hourly.getStringExtra("dateSelect"));

        RecyclerView.Adapter<?> before = grid.getAdapter();
        // Switches to the Meeting Rooms zone, zone 3, from the zone menu.
        chooseZone(R.id.menu_image_btn, "Meeting Rooms");
        waitUntil("the meeting rooms", () -> grid.getAdapter() != before);
        tap(spot(grid, "Room A"));
        Intent meeting = nextStarted(dash);
        assertEquals(MeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("31", meeting.getStringExtra("spotId"));
        assertEquals("3", meeting.getStringExtra("zoneId"));
        assertEquals(TODAY, meeting.getStringExtra("dateSelect"));
    }

    @Test
    public void aMeetingRoomsBookingsSheetKeepsThemWhenTheScreenIsRecreated() {
        signIn(BOB, "1002");
        // Bob books Room A, spot 31 in zone 3, from 10:00 to 11:00 directly on the server. The
        // reply text becomes the assertion message if the code is not 200.
        JsonObject reply = post("claimZoneSpot", session().getAccessToken(), Map.of("GuID", session().getGuID(), "ZoneID", "3", "SpotID", "31",
                "BookingDate", TODAY, "BookingPeriodStartTime", "10:00", "BookingPeriodEndTime", "11:00", "isGuest", 0));
        assertEquals(reply.toString(), 200, reply.get("ResponseCode").getAsInt());
        RecyclerView grid = gridFromCalendar(ALICE, "1001");
        RecyclerView.Adapter<?> before = grid.getAdapter();
        chooseZone(R.id.menu_image_btn, "Meeting Rooms");
        waitUntil("the meeting rooms", () -> grid.getAdapter() != before);
        spot(grid, "Room A").performLongClick();
        dialogWith("Bob Kelly");
        dashController.recreate();
        // After recreation, the Room A sheet is shown again and still lists Bob's booking.
        assertTrue(texts(dialogWith("Room A").getWindow().getDecorView()).contains("Bob Kelly"));
    }

    @Test
    public void theCanvasMapClaimsAndReleasesADesk() {
        // Desk Floor 1 is zone 2 and is drawn as a canvas map rather than a grid.
        gridFromCalendar(ALICE, "1001");
        chooseZone(R.id.menu_image_btn, "Desk Floor 1");
        waitUntil("the canvas map", () -> current() instanceof CanvasFragment);
        FrameLayout canvas = dash.findViewById(R.id.canvas_frameLayout);
        waitUntil("the desks", () -> find(canvas, "D1") != null);
        assertTrue(texts(canvas), texts(canvas).contains("D1 | D2 | D3 | D4"));

        tap(find(canvas, "D1"));
        tap(dialogWith("Book space D1?").findViewById(R.id.dialog_claim_ok));
        pause();
        // Any desk, not only D1, answers with the pending-request alert while D1's claim is
        // processed.
        tap(find(canvas, "D2"));
        tap(dialogWith("still being processed").findViewById(R.id.buttonYes));

        Dialog release = tapUntil(() -> find(canvas, "D1"), "Your booking is for space D1.");
        assertEquals(2, serverSpot("getCanvasMap", "2", TODAY, "D1").get("ClaimFlag").getAsInt());
        tap(release.findViewById(R.id.dialog_show_spot_tags));
        dialogWith("Standing desk").dismiss();
        tap(release.findViewById(R.id.dialog_release_cancel));
        tap(dialogWith("Cancel your booking for space D1?").findViewById(R.id.dialog_release_yes));
        dialogWith("Released space D1");
        assertEquals(1, serverSpot("getCanvasMap", "2", TODAY, "D1").get("ClaimFlag").getAsInt());
    }

    /** The colour a grid spot is drawn in (its cell's background, without the alpha). */
    private static String colour(RecyclerView grid, String name) {
        // The spot's label is inside the cell, so the containing item view is found first and then
        // its background container.
        View cell = grid.findContainingItemView(spot(grid, name)).findViewById(R.id.gridMapItemContainer);
        int colour = ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
        // Drops the alpha and pads to six uppercase hex digits: 0xFF4CAF50 becomes "#4CAF50".
        return String.format("#%06X", colour & 0xFFFFFF);
    }

    private static com.google.gson.JsonObject gridRecords() {
        // Asks for zone 1 today with the current session's token and returns only the Records
        // object.
        return post("getGridMap", session().getAccessToken(), Map.of("ZoneID", "1", "BookingDate", TODAY)).getAsJsonObject("Records");
    }

    /** Taps the view (found anew each time) until the dialog with text opens: the map updates a few seconds after a claim. */
    private static Dialog tapUntil(Supplier<View> view, String text) {
        // Each attempt closes any open dialog, waits, and looks the view up again, because a map
        // reload replaces the views found earlier.
        waitUntil("a tap to open \"" + text + "\"", () -> {
            closeDialogs();
            pause();
            view.get().performClick();
            idle();
            return dialogShowing(text);
        });
        return dialogWith(text);
    }
}
