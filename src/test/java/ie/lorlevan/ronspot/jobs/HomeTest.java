/*
 * Runs the home tab end to end: each test signs in, seeds bookings or meetings through post
 * requests, starts the app with launchHome, then drives the rows of the today and upcoming lists
 * and the dialogs and screens they open. The tests cover paging, the empty home, the add-vehicle
 * popup, release and its failure, check in, a violation report that leads to an alternative space,
 * meeting occurrences cancelled, rescheduled and declined through a date picker, and the jump to
 * the calendar. click and shownAlert advance or wait on the main looper so that replies are
 * applied before assertions. State is read directly from session() and DashActivity's static
 * fields.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.SplashActivity;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.fragments.CalendarFragment;
import ie.lorlevan.ronspot.fragments.HomeFragment;
import ie.lorlevan.ronspot.fragments.ParkingRowFragment;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

/** The home job: the day's and upcoming bookings and what the user does with them, against the stand-in server. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTodayAndPagesTheUpcomingBookings() {
        signIn(BOB, "1002");
        // Days 1 to 12 are claimed before the app starts, so the upcoming list has twelve
        // bookings: its first page holds 10 and scrolling to the end loads the other 2.
        for (int i = 1; i <= 12; i++) {
            post("claimParkingSpot", session().getAccessToken(), Map.of("CarParkID", "1", "Date", day(i), "VehicleTypeId", "1"));
        }
        DashActivity dash = launchHome();
        // The greeting shows the first name followed by a comma.
        assertEquals("Bob,", text(dash.findViewById(R.id.container_fl), R.id.username_tv));
        assertTrue(session().getCompanyLogo().endsWith("/1/logo.png")); // shown by every screen's nLoadCompanyLogo
        assertEquals("8", DashActivity.CREDIT_SCORE); // 20 less the 12 bookings, for the credit dialogs
        assertEquals(View.GONE, dash.findViewById(R.id.add_vehicle_rl).getVisibility());
        // The today list holds the user's existing booking of P3, which can still be checked in.
        assertEquals("Car Park A | Space P3", text(row(dash, R.id.today_booking_rv, 0), R.id.home_booking_title));
        assertEquals("Check in", text(row(dash, R.id.today_booking_rv, 0), R.id.home_booking_checkin));
        RecyclerView upcoming = dash.findViewById(R.id.upcoming_booking_recyclerview);
        assertEquals(10, upcoming.getAdapter().getItemCount());

        NestedScrollView scroll = dash.findViewById(R.id.nested_scroll_view);
        // The largest scroll offset is the content's height less the viewport's; for content 3000
        // high in a 1000 view it scrolls to 2000, the bottom, which asks for the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitUntil("the second page", () -> upcoming.getAdapter().getItemCount() == 12);
    }

    @Test
    public void noBookingsShowsTheEmptyHome() {
        signIn(ALICE, "1001");
        DashActivity dash = launchHome();
        // With no bookings the no-records text and the scan-QR button show and both lists are
        // gone.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.no_records_tv).getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.scan_qr_btn).getVisibility());
        assertEquals(View.GONE, dash.findViewById(R.id.today_booking_rv).getVisibility());
        assertEquals(View.GONE, dash.findViewById(R.id.upcoming_booking_recyclerview).getVisibility());
        assertFalse("the 416 dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        // alice has a vehicle: no add-vehicle popup, and none of its fields on the screen
        assertFalse(dash.findViewById(R.id.add_vehicle_spinner).isShown());
    }

    @Test
    public void userWithoutVehicleAddsOneFromThePopup() {
        signIn(CAROL, "1003");
        DashActivity dash = launchHome();
        // This user has no vehicle, so the add-vehicle popup is open at launch.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.add_vehicle_rl).getVisibility());
        assertEquals("Car", ((Spinner) dash.findViewById(R.id.add_vehicle_spinner)).getSelectedItem().toString());

        click(dash.findViewById(R.id.add_vehicle_save_btn));
        // Saving with an empty plate shows an alert with the add_vehicle text and keeps the popup
        // open.
        assertEquals(dash.getString(R.string.add_vehicle), alertMessage(ShadowDialog.getLatestDialog()));

        ((TextView) dash.findViewById(R.id.add_vehicle_et)).setText("231-D-777");
        click(dash.findViewById(R.id.add_vehicle_save_btn));
        waitUntil("the popup to close", () -> dash.findViewById(R.id.add_vehicle_rl).getVisibility() == View.GONE);
        // After saving, the server no longer asks for the popup.
        JsonObject vehicles = post("getActiveVehicle", session().getAccessToken(), Map.of()).getAsJsonObject("Records");
        assertEquals(0, vehicles.get("ShowVehiclePopup").getAsInt());
    }

    @Test
    public void releaseShowsTheCreditsAndEmptiesTheList() {
        signIn(BOB, "1002");
        DashActivity dash = launchHome();
        click(row(dash, R.id.today_booking_rv, 0).findViewById(R.id.home_booking_cancel));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The release sheet shows the credit the release gives back.
        assertEquals("+ 1 credits", text(sheet.findViewById(R.id.dialog_release_credit), View.NO_ID));
        click(sheet.findViewById(R.id.dialog_release_confirm));
        Dialog done = shownAlert();
        assertTrue(alertMessage(done), alertMessage(done).startsWith("Released space P3 on"));
        click(done.findViewById(R.id.buttonYes));
        // After the alert is confirmed the list reloads and, with its only booking gone, shows the
        // no-records text.
        waitUntil("the empty list", () -> dash.findViewById(R.id.no_records_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedReleaseShowsTheServerError() {
        signIn(BOB, "1002");
        DashActivity dash = launchHome();
        click(row(dash, R.id.today_booking_rv, 0).findViewById(R.id.home_booking_cancel));
        // released meanwhile (e.g. from the calendar on another device)
        post("releaseSpot", session().getAccessToken(), Map.of("Date", day(0), "SpotID", "13", "CarParkID", "1"));
        // The sheet was opened before the release above, so its confirm now fails on the server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_release_confirm));
        assertEquals("You have no booking of P3 on " + day(0) + ".", alertMessage(shownAlert()));
        // The failed release leaves the today list as it was, with one row.
        assertEquals(1, ((RecyclerView) dash.findViewById(R.id.today_booking_rv)).getAdapter().getItemCount());
    }

    @Test
    public void checkInThenReportAViolationAndTakeTheAlternativeSpot() {
        signIn(BOB, "1002");
        DashActivity dash = launchHome();
        click(row(dash, R.id.today_booking_rv, 0).findViewById(R.id.home_booking_checkin));
        // Check in needs the confirm dialog; afterwards the same button reads "Check out".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("checked in", () -> "Check out".equals(text(row(dash, R.id.today_booking_rv, 0), R.id.home_booking_checkin)));

        click(row(dash, R.id.today_booking_rv, 0).findViewById(R.id.home_booking_vioalation));
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("Is someone already parked in your space P3?", text(report.findViewById(R.id.dialog_report_message), View.NO_ID));
        click(report.findViewById(R.id.dialog_report_confirm));
        // A report without a plate is refused with the noplate alert; the report dialog stays open
        // so the plate can be typed in it.
        assertEquals(dash.getString(R.string.noplate), alertMessage(ShadowDialog.getLatestDialog()));
        ((TextView) report.findViewById(R.id.dialog_report_add_plate)).setText("99-D-123");
        click(report.findViewById(R.id.dialog_report_confirm));
        // A report with a plate moves to a screen offering P1 in Car Park A as the alternative.
        waitUntil("the alternative offer", () -> screen(dash) instanceof ParkingRowFragment);
        assertTrue(text(screen(dash).requireView(), R.id.txtset).contains("P1 (Car Park A)"));

        click(screen(dash).requireView().findViewById(R.id.btnOk));
        Dialog booked = shownAlert();
        assertEquals("Space P1 is booked for you.", alertMessage(booked));
        click(booked.findViewById(R.id.buttonYes));
        waitUntil("home again", () -> screen(dash) instanceof HomeFragment);
        // Back home, today's row is reloaded and now names P1.
        waitUntil("the moved booking", () -> "Car Park A | Space P1".equals(text(row(dash, R.id.today_booking_rv, 0), R.id.home_booking_title)));
    }

    @Test
    public void organiserCancelsAndReschedulesOccurrencesThroughTheDatePicker() {
        signIn(ALICE, "1001");
        createDailyMeeting();
        DashActivity dash = launchHome();
        View first = row(dash, R.id.upcoming_booking_recyclerview, 0);
        // The organiser's row offers cancel, but neither decline nor release.
        assertTrue(first.findViewById(R.id.organizer_cancel).isShown());
        assertFalse(first.findViewById(R.id.participant_decline).isShown());
        assertFalse("a meeting is not released as a space", first.findViewById(R.id.home_booking_cancel).isShown());

        click(first.findViewById(R.id.organizer_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_meeting_occurrence_btn));
        // The cancel picker is tagged "DateDialogCancel"; cancelling day 2 leaves the occurrences
        // of days 1 and 3.
        pickDate(dash, "DateDialogCancel", 2);
        Dialog cancelled = shownAlert();
        assertEquals("The meeting occurrence on " + day(2) + " for the meeting Standup has been cancelled.", alertMessage(cancelled));
        click(cancelled.findViewById(R.id.buttonYes));
        waitUntil("two occurrences left", () -> upcomingCount(dash) == 2);

        // Row 1 is now day 3, since day 2 was cancelled.
        click(row(dash, R.id.upcoming_booking_recyclerview, 1).findViewById(R.id.organiser_reschedule));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((Spinner) sheet.findViewById(R.id.type_spn)).setSelection(1);
        // The spinner's selection callback runs on the main looper, so it is idled before the
        // times are typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) sheet.findViewById(R.id.start_time_auto_tv)).setText("11:00");
        ((TextView) sheet.findViewById(R.id.end_time_auto_tv)).setText("12:00");
        click(sheet.findViewById(R.id.confirm_btn));
        // Confirming before a date is chosen only shows a toast.
        assertEquals(dash.getString(R.string.please_select_date), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.date_tv));
        pickDate(dash, "DateDialogReschedule", 3);
        click(sheet.findViewById(R.id.confirm_btn));
        Dialog moved = shownAlert();
        click(moved.findViewById(R.id.buttonYes));
        // Only the rescheduled occurrence takes the new times; the first row keeps 09:00 to 10:00.
        waitUntil("the moved occurrence", () -> text(row(dash, R.id.upcoming_booking_recyclerview, 1), R.id.home_booking_time).endsWith("(11:00 - 12:00)"));
        assertTrue(text(row(dash, R.id.upcoming_booking_recyclerview, 0), R.id.home_booking_time).endsWith("(09:00 - 10:00)"));
    }

    @Test
    public void participantDeclinesAnOccurrence() {
        signIn(ALICE, "1001");
        createDailyMeeting();
        // Signing in again switches the session, so the home shows the meeting as a participant
        // sees it.
        signIn(BOB, "1002");
        DashActivity dash = launchHome();
        View first = row(dash, R.id.upcoming_booking_recyclerview, 0);
        assertFalse(first.findViewById(R.id.organizer_cancel).isShown());
        click(first.findViewById(R.id.participant_decline));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Daily", text(sheet.findViewById(R.id.repeat_tv), View.NO_ID));
        // The sheet gives the whole series, from the first to the last occurrence.
        assertEquals(longDate(1) + " - " + longDate(3), text(sheet.findViewById(R.id.date_time_tv), View.NO_ID));
        click(sheet.findViewById(R.id.decline_meeting_occurrence_btn));
        pickDate(dash, "DateDialogDecline", 3);
        Dialog declined = shownAlert();
        assertEquals("The meeting occurrence on " + day(3) + " for the meeting Standup has been declined.", alertMessage(declined));
        click(declined.findViewById(R.id.buttonYes));
        waitUntil("two occurrences left", () -> upcomingCount(dash) == 2);
    }

    @Test
    public void aWeeklySeriesSheetShowsItsDatesAndWeekdays() {
        signIn(ALICE, "1001");
        // The weekdays are sent in the order second, first; the label lists them in DayOfWeek
        // order, as the TreeSet sorts them. If tomorrow is a Sunday, the request sends "1,7" and
        // the label reads "Weekly (Monday, Sunday)".
        DayOfWeek first = LocalDate.now().plusDays(1).getDayOfWeek(), second = first.plus(1);
        post("createMeeting", session().getAccessToken(), Map.of("SpotID", "31", "BookingDate", day(1), "StartTime", "09:00",
                "EndTime", "10:00", "MeetingName", "Review", "RepeatOption", "2", "EndDate", day(8),
                "WeeklyRepeatOption", second.getValue() + "," + first.getValue(), "Participants", "102"));
        signIn(BOB, "1002");
        DashActivity dash = launchHome();
        click(row(dash, R.id.upcoming_booking_recyclerview, 0).findViewById(R.id.participant_decline));
        Dialog sheet = ShadowDialog.getLatestDialog();
        String days = new TreeSet<>(List.of(first, second)).stream()
                .map(d -> d.getDisplayName(TextStyle.FULL, Locale.ENGLISH)).collect(Collectors.joining(", "));
        assertEquals("Weekly (" + days + ")", text(sheet.findViewById(R.id.repeat_tv), View.NO_ID));
        assertEquals(longDate(1) + " - " + longDate(8), text(sheet.findViewById(R.id.date_time_tv), View.NO_ID));
    }

    @Test
    public void magnifyOpensTheCalendarOnTheBookingsZoneAndDate() {
        signIn(CAROL, "1003"); // default zone: Desk Floor 1; V1 booked tomorrow in the Visitor Car Park
        DashActivity dash = launchHome();
        click(row(dash, R.id.upcoming_booking_recyclerview, 0).findViewById(R.id.home_booking_magnify));
        waitUntil("the calendar", () -> screen(dash) instanceof CalendarFragment);
        // The calendar's zone spinner is filled asynchronously, so the wait precedes reading its
        // selection.
        Spinner zones = dash.findViewById(R.id.type_spinner);
        waitUntil("the zone list", () -> zones.getSelectedItem() != null);
        assertEquals("Visitor Car Park", zones.getSelectedItem().toString());
        // The jump sets both the session's active zone and the static start date to the booking's
        // zone and day.
        assertEquals("4", session().getActiveZoneId());
        assertEquals(day(1), DashActivity.BOOKING_START_DATE);
    }

    // ---- helpers shared by the home, menu and push tests ----

    /** Starts the app from its launcher activity (logged in) and waits for the home tab's bookings reply. */
    static DashActivity launchHome() {
        // setup() takes the activity through create, start and resume, as a launch from the home
        // screen would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitUntil("the splash to move on", splash::isFinishing);
        // The dashboard is taken from the activity the splash started.
        DashActivity dash = follow(nextStarted(splash));
        waitUntil("the bookings", () -> screen(dash) instanceof HomeFragment
                && !text(dash.findViewById(R.id.container_fl), R.id.username_tv).isEmpty());
        return dash;
    }

    /**
     * Returns whatever fragment occupies the main container, or null when none does.
     */
    static Fragment screen(DashActivity dash) {
        return dash.getSupportFragmentManager().findFragmentById(R.id.container_fl);
    }

    /** A tap; then the clock moves on a second, so that the next tap on a SingleClickListener counts. */
    static void click(View view) {
        // performClick returns false when the view has no click listener, so a tap that does
        // nothing fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Dialog shownAlert() {
        // The latest dialog may still be an earlier sheet, so the wait wants a CustomAlertDialog
        // that is showing.
        waitUntil("an alert", () -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String alertMessage(Dialog dialog) {
        return text(dialog.findViewById(R.id.textMessage), View.NO_ID);
    }

    static String text(View parent, int id) {
        // View.NO_ID means the given view itself is read; any other id is looked up inside it.
        // Either way it must be a TextView.
        View view = id == View.NO_ID ? parent : parent.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static View row(DashActivity dash, int list, int position) {
        RecyclerView recycler = dash.findViewById(list);
        // getChildAt counts laid-out rows, so the position is that of a visible row, and the wait
        // covers rows not yet bound.
        waitUntil("the row", () -> recycler.getChildAt(position) != null);
        return recycler.getChildAt(position);
    }

    private static int upcomingCount(DashActivity dash) {
        RecyclerView recycler = dash.findViewById(R.id.upcoming_booking_recyclerview);
        // Returns -1 while no adapter is set, so count comparisons fail instead of throwing.
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    private static String day(int fromToday) {
        // The ISO form yyyy-MM-dd that the requests and messages use.
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** A day as the meeting sheets write it. */
    private static String longDate(int fromToday) {
        // The weekday and month are written in full in English, with a two-digit day and a
        // four-digit year.
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy", Locale.ENGLISH));
    }

    /** Alice's daily meeting in Room A from tomorrow for three days, with Bob invited. */
    private static void createDailyMeeting() {
        // RepeatOption "1" with an end date two days after the start gives three daily
        // occurrences, days 1 to 3.
        post("createMeeting", session().getAccessToken(), Map.of("SpotID", "31", "BookingDate", day(1), "StartTime", "09:00",
                "EndTime", "10:00", "MeetingName", "Standup", "RepeatOption", "1", "EndDate", day(3), "Participants", "102"));
    }

    /** Picks a day in the open date picker (tagged as HomeFragment shows it) and confirms with its OK button. */
    private static void pickDate(DashActivity dash, String tag, int fromToday) {
        DatePickerDialog picker = (DatePickerDialog) dash.getSupportFragmentManager().findFragmentByTag(tag);
        LocalDate date = LocalDate.now().plusDays(fromToday);
        // This picker takes zero-based months, so March (3) is passed as 2; the date must also lie
        // in the picker's selectable range.
        assertFalse("an occurrence can be picked", picker.isOutOfRange(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()));
        // Selecting the day this way stands for a tap on it; the OK button then confirms it
        // through click.
        picker.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }
}
