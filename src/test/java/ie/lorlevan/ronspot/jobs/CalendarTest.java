package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.CalendarAdapter;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;

/** The calendar job: the month's schedule, claims and the branches their replies drive, release, check in, team members. */
public class CalendarTest extends CalendarScreen {

    private String credits() {
        return ((TextView) dash.findViewById(R.id.cal_credit_count)).getText().toString();
    }

    /** Next month and back; a claim of today booked (shown after the pending poll) and charged; credits; check in; release. */
    @Test
    public void claimCheckInAndReleaseADay() {
        openCalendar(ALICE, "1001");
        YearMonth next = YearMonth.now().plusMonths(1);
        tap(dash.findViewById(R.id.cal_next));
        // Every month has a 15th, so that cell showing means next month's schedule has loaded.
        waitUntil("next month's days", () -> cell(next.atDay(15)) != null);
        assertTrue(((TextView) dash.findViewById(R.id.cal_month)).getText().toString()
                .startsWith(next.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault())));
        tap(dash.findViewById(R.id.cal_previous));
        // Next month's 15th gone and today back means this month is shown again.
        waitUntil("this month again", () -> cell(next.atDay(15)) == null && cell(TODAY) != null);

        claim(TODAY);
        awaitPoll(TODAY);
        assertEquals("P1", spotOf(TODAY));
        // The claim costs one credit, 20 to 19; the release further down gives it back.
        assertEquals("19", credits());
        tap(dash.findViewById(R.id.cal_credit_layout));
        // The dialog's text is passed as the assertion message so a failure shows what was on
        // screen.
        assertTrue(text(shown()), text(shown()).contains("Credit balance: 19"));
        shown().dismiss();

        tap(dayDialog(TODAY).findViewById(R.id.dialog_release_checkIn));
        settle();
        // After the check in, the same button reads CHECK OUT.
        assertEquals("CHECK OUT", ((TextView) dayDialog(TODAY).findViewById(R.id.dialog_release_checkIn)).getText().toString());

        tap(shown().findViewById(R.id.dialog_release_cancel));
        // The release goes through a confirmation: cancel on the day dialog asks, and yes
        // confirms.
        tap(shown().findViewById(R.id.dialog_release_yes));
        settle();
        Dialog released = shown();
        assertTrue(text(released), text(released).contains("P1"));
        tap(released.findViewById(R.id.buttonYes));
        settle();
        // The AVAILABLE_SPACE tag marks the day as free again.
        assertEquals(CalendarAdapter.SpaceType.AVAILABLE_SPACE, cell(TODAY).findViewById(R.id.scheduleItemSpotImage).getTag());
        assertEquals("20", credits());
    }

    /** Claim reply "queued" (no space left in the zone): the pending poll shows the space the queue hands over meanwhile. */
    @Test
    public void queuedClaimIsResolvedByThePendingPoll() {
        openCalendar(ALICE, "1001");
        // Entry 3 picks the space type whose zone has no free space tomorrow, so the claim offers
        // the queue.
        choose(dash.findViewById(R.id.type_spinner), 3);
        LocalDate tomorrow = TODAY.plusDays(1);
        Dialog join = claimDialog(tomorrow);
        assertTrue(text(join), text(join).contains("JOIN QUEUE"));
        tap(join.findViewById(R.id.dialog_claim_random_space));
        settle();
        // A queued booking comes back from the server with SpotID "-1".
        assertTrue(post("getBookings", session().getAccessToken(), Map.of("Page", 1)).toString().contains("\"SpotID\":\"-1\""));

        // Carol releases space 41 in car park 4 for tomorrow; the queue hands it to Alice, and the
        // cell shows it as V1.
        post("releaseSpot", token(CAROL, "1003"), Map.of("CarParkID", "4", "Date", tomorrow.toString(), "SpotID", "41"));
        awaitPoll(tomorrow);
        assertEquals("V1", spotOf(tomorrow));
    }

    /** Claim reply failed (the day was booked meanwhile): the server's message, then the day as it now is. */
    @Test
    public void failedClaimShowsWhyAndReloadsTheDay() {
        openCalendar(ALICE, "1001");
        LocalDate day = TODAY.plusDays(3);
        show(day);
        // The day is booked directly on the server after the calendar has loaded, so the app's
        // claim of it fails.
        post("claimParkingSpot", session().getAccessToken(), Map.of("CarParkID", "1", "Date", day.toString()));
        claim(day);
        Dialog error = shown();
        assertTrue(text(error), text(error).contains("You already have a booking"));
        tap(error.findViewById(R.id.buttonYes));
        settle();
        // After the error the day is reloaded and shows the booking made on the server.
        assertEquals("P1", spotOf(day));
    }

    /** A team lead picks a member: the member's schedule, a claim booked for the member, the member's credits. */
    @Test
    public void teamLeadBooksForAChosenMember() {
        openCalendar(ALICE, "1001");
        Spinner team = dash.findViewById(R.id.team_spinner);
        // Entry 1 of the team spinner is Bob.
        assertEquals("Bob Kelly", team.getAdapter().getItem(1).toString());
        choose(team, 1);
        waitUntil("Bob's booking today", () -> "P3".equals(spotOf(TODAY)));

        LocalDate day = TODAY.plusDays(2);
        Dialog claim = claimDialog(day);
        // The claim dialog names the member the booking is for, shortened to "Bob K.".
        assertTrue(text(claim), text(claim).contains("Bob K."));
        tap(claim.findViewById(R.id.dialog_claim_random_space));
        settle();
        awaitPoll(day);
        assertEquals("P1", spotOf(day));
        // After the pick, the credit count shown is the member's, charged one for the claim.
        assertEquals("19", credits());
        // The booking sits on Bob's account, not on the team lead's.
        assertTrue(post("getBookings", token(BOB, "1002"), Map.of("Page", 1)).toString().contains(day.toString()));
    }
}
