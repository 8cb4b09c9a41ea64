/*
 * Provides shared steps for the map tests: signing in to a DashActivity, going from the calendar
 * to the grid map, finding spots and dialogs by their visible text, and reading spots back from
 * the server. `dashboard` sets the `dash` and `dashController` fields, and every instance helper
 * that reads them needs it to have run first, either directly or through `gridFromCalendar`. The
 * UI helpers walk view trees depth-first and skip any view that is not VISIBLE. They idle the main
 * looper after acting, so queued callbacks finish before the caller checks anything.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.fragments.CalendarFragment;
import ie.lorlevan.ronspot.fragments.GridFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** Helpers of the map jobs: the dashboard, the way from the calendar to the map, taps on spots and the sheets they open. */
public abstract class MapJobTest extends AppTest {

    /**
     * ISO yyyy-MM-dd strings, the form the server calls and the intent extras compare against;
     * both are fixed when the class loads.
     */
    protected static final String TODAY = LocalDate.now().toString();
    protected static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    /**
     * Both fields stay null until `dashboard` runs.
     */
    protected DashActivity dash;
    protected ActivityController<DashActivity> dashController;

    protected DashActivity dashboard(String email, String password) {
        signIn(email, password);
        dashController = Robolectric.buildActivity(DashActivity.class).setup();
        dash = dashController.get();
        // the app drops a call made while another runs: let the home tab's calls finish first
        waitUntil("the home tab's bookings", () -> current() != null && session().isManualLoginSet() == 1);
        return dash;
    }

    protected Fragment current() {
        // Can return null before the dashboard attaches its first fragment.
        return dash.getSupportFragmentManager().findFragmentById(R.id.container_fl);
    }

    /** Calendar tab, today's cell, "claim on map": the grid map of the active zone for today. */
    protected RecyclerView gridFromCalendar(String email, String password) {
        dashboard(email, password);
        ((BottomNavigationView) dash.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.calendar_nav);
        waitUntil("the calendar", () -> current() instanceof CalendarFragment);
        RecyclerView days = dash.findViewById(R.id.gridview);
        // The plain day number, for example "7" on the 7th, compared against each cell's date
        // text.
        String today = String.valueOf(LocalDate.now().getDayOfMonth());
        waitUntil("today's cell", () -> todayCell(days, today) != null);
        tap(todayCell(days, today).findViewById(R.id.scheduleItemSpotImage));
        tap(dialogWith("").findViewById(R.id.dialog_claim_on_map));
        waitUntil("the grid map", () -> current() instanceof GridFragment);
        RecyclerView grid = dash.findViewById(R.id.grid_rv);
        waitUntil("the spots", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return grid;
    }

    private static View todayCell(RecyclerView days, String today) {
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            // A cell counts only when its date text equals today's number and its spot image
            // carries a tag; a null result makes the caller keep waiting.
            if (today.equals(((TextView) cell.findViewById(R.id.scheduleItemDateText)).getText().toString())
                    && cell.findViewById(R.id.scheduleItemSpotImage).getTag() != null) return cell;
        }
        return null;
    }

    /** Picks a zone in the map's zone spinner (the menu button shows it), as a touch then a choice. */
    protected void chooseZone(int menuButton, String zoneName) {
        tap(dash.findViewById(menuButton));
        Spinner zones = current().getView().findViewById(R.id.park_spinner);
        long now = SystemClock.uptimeMillis();
        // A touch-down at (1, 1) reaches the spinner before the selection changes, and the idle at
        // the end runs the selection's callbacks.
        zones.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (int i = 0; i < zones.getCount(); i++) {
            // The loop has no break, so the last position whose text matches is the one selected;
            // when nothing matches, the selection stays unchanged.
            if (zones.getItemAtPosition(i).toString().equals(zoneName)) zones.setSelection(i);
        }
        idle();
    }

    /** The view of the grid spot with this name, scrolling the grid to it. */
    protected static View spot(RecyclerView grid, String name) {
        // Scrolls to each adapter position in turn and searches the laid-out views after every
        // scroll, so a spot off screen is still found; it fails once every position has been
        // tried.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            idle();
            View view = find(grid, name);
            if (view != null) return view;
        }
        throw new AssertionError("no spot " + name + " on the map");
    }

    protected static void tap(View view) {
        // A missing view fails the test here with an assertion rather than a NullPointerException.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper that are due now; it does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second tap through the one-second guard of SingleClickListener. */
    protected static void pause() {
        // 1100 ms is just past the one-second guard, and moving the clock forward also lets
        // delayed tasks due in that window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The showing dialog (or sheet) whose texts include text, once one shows. */
    protected static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with \"" + text + "\"", () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searches from the most recently shown dialog back, so when several showing dialogs
            // contain the text, the newest one wins.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                // Matches a substring of the joined texts, so a fragment such as "still being
                // processed" finds the whole message.
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static boolean dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    /** Closes every showing dialog (after a test step looked at it). */
    protected static void closeDialogs() {
        // Dismisses every shown dialog that is still showing, then idles so the dismiss callbacks
        // run.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        idle();
    }

    protected static View find(View root, String text) {
        // Returns the first visible TextView, depth-first, whose whole text equals `text`; an
        // INVISIBLE or GONE view hides its entire subtree.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts under root, joined with " | ". */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped and every text gets a trailing separator, so rows "P1" and
        // "P2" give "P1 | P2 | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A spot of the server's map (getGridMap or getCanvasMap) for the signed-in user. */
    protected static JsonObject serverSpot(String call, String zoneId, String date, String number) {
        // Asks the server for the whole zone layout on that date and returns the entry whose
        // SpotNumber equals `number`, or fails the test.
        JsonObject records = post(call, session().getAccessToken(), Map.of("ZoneID", zoneId, "BookingDate", date))
                .getAsJsonObject("Records");
        for (JsonElement e : records.getAsJsonArray("Layout")) {
            if (e.getAsJsonObject().get("SpotNumber").getAsString().equals(number)) return e.getAsJsonObject();
        }
        throw new AssertionError("no spot " + number);
    }

}
