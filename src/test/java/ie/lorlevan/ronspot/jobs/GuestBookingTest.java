/*
 * Books a space for a guest from the calendar: choosing the team spinner's "Guest" entry makes the
 * random-space button open a guest form instead of claiming at once. The test fills the form and
 * checks that saving is refused until the vehicle type and fuel spinners are set. After saving,
 * the pending poll shows P1 booked with the guest's full name in the day dialog. Two
 * getTotalBookings requests, with isGuest 1 and 0, show the booking listed among guest bookings
 * and absent from the user's own.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.constant.CustomGuestFormDialog;

import java.time.LocalDate;
import java.util.Map;

/** A team lead books a space for a guest from the calendar: the team list's Guest entry, then the guest form. */
public class GuestBookingTest extends CalendarScreen {

    @Test
    public void guestBookingCarriesTheGuestsDetails() {
        openCalendar(ALICE, "1001");
        Spinner team = dash.findViewById(R.id.team_spinner);
        assertEquals("Guest", team.getAdapter().getItem(2).toString());
        // Position 2 holds the Guest entry, after the user and a team member.
        choose(team, 2);

        LocalDate day = TODAY.plusDays(2);
        tap(claimDialog(day).findViewById(R.id.dialog_claim_random_space));
        Dialog form = shown();
        assertTrue(form instanceof CustomGuestFormDialog);
        ((EditText) form.findViewById(R.id.guestFirstNameEdit)).setText("Gina");
        ((EditText) form.findViewById(R.id.guestLastNameEdit)).setText("Walsh");
        ((EditText) form.findViewById(R.id.guestEmailEdit)).setText("gina@example.com");
        ((EditText) form.findViewById(R.id.guestVehiclePlateEdit)).setText("12-G-345");
        tap(form.findViewById(R.id.guestSaveButton)); // no vehicle type chosen yet: the form stays open
        assertTrue(form.isShowing());
        ((Spinner) form.findViewById(R.id.guestVehicleTypeSpinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.guestFuelSpinner)).setSelection(1);
        tap(form.findViewById(R.id.guestSaveButton));
        settle();
        // The booking only shows once the pending poll has picked it up.
        awaitPoll(day);
        assertEquals("P1", spotOf(day));
        assertEquals("Gina Walsh", ((TextView) dayDialog(day).findViewById(R.id.dialog_release_person_name)).getText().toString());

        String booked = post("getTotalBookings", session().getAccessToken(),
                Map.of("CarParkID", "1", "BookingDate", day.toString(), "isGuest", 1)).toString();
        assertTrue(booked, booked.contains("\"GuestName\":\"Gina Walsh\""));
        String own = post("getTotalBookings", session().getAccessToken(),
                Map.of("CarParkID", "1", "BookingDate", day.toString(), "isGuest", 0)).toString();
        // The user's own bookings for that day stay empty, so the guest booking is not counted as
        // theirs.
        assertTrue(own, own.contains("\"TotalBookings\":[]"));
    }
}
