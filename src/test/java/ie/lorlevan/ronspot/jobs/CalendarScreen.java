package ie.lorlevan.ronspot.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.adapters.CalendarAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.model.calendermodel.ScheduleItem;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;

/** The calendar tab as a user drives it: its day cells, dialogs and spinners. */
abstract class CalendarScreen extends AppTest {

    /**
     * Read once, so every step of a test refers to the same day.
     */
    protected static final LocalDate TODAY = LocalDate.now();
    protected DashActivity dash;

    /** Signs in, opens the dashboard and taps the calendar tab; returns once today's cell is shown. */
    protected void openCalendar(String email, String password) {
        signIn(email, password);
        dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The dashboard's own startup calls must finish before the calendar tab is tapped.
        settle();
        dash.findViewById(R.id.calendar_nav).performClick();
        waitUntil("the calendar", () -> cell(TODAY) != null);
        settle();
    }

    /** Runs the looper until no NetworkRequest call is in flight for a while. */
    protected static void settle() {
        // The counter sits in an array so the lambda can update it. It counts checks in a row with
        // no call in flight, and any call in flight resets it to 0. Six quiet checks are needed,
        // since one call can start right after another ends.
        int[] quiet = {0};
        waitUntil("the calls to finish", () -> {
            quiet[0] = NetworkRequest.isApiCallInProgress ? 0 : quiet[0] + 1;
            return quiet[0] > 5;
        });
    }

    /** Clicks as a user does: after the 1 s SingleClickListener guard. */
    protected static void tap(View view) {
        // Waits a second first to pass the click guard, then idles so the work the click posts
        // runs before returning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a spinner entry as a touch does (the calendar's spinners act only on selections that follow a touch). */
    protected static void choose(Spinner spinner, int position) {
        long now = SystemClock.uptimeMillis();
        // A touch at (1, 1) before the selection, so the spinner's listener takes the selection as
        // one the user made.
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(position);
        settle();
        // The second settle catches calls that start only after the one-second idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** The topmost dialog on screen. */
    protected static Dialog shown() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Goes from the newest dialog back, skipping entries that have since been dismissed.
        for (int i = dialogs.size() - 1; i >= 0; i--) if (dialogs.get(i).isShowing()) return dialogs.get(i);
        throw new AssertionError("no dialog is shown");
    }

    /** The visible texts of a view tree, joined. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String text(Dialog dialog) {
        return text(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each text is put in brackets so neighbouring texts stay apart, e.g. "[P1][Yes]".
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Lays out a list as a tall screen would and returns the view of one of its items. */
    protected static View item(RecyclerView list, int position) {
        // The list is measured and laid out by hand so its view holders exist. At 4000 px tall,
        // items far down the list get laid out too; an item beyond that height still gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The calendar cell of a date, or null when the shown schedule lacks it. */
    protected View cell(LocalDate date) {
        RecyclerView grid = dash.findViewById(R.id.gridview);
        // Before the calendar loads, the grid may be missing or may hold another adapter.
        if (grid == null || !(grid.getAdapter() instanceof CalendarAdapter)) return null;
        List<ScheduleItem> items = ((CalendarAdapter) grid.getAdapter()).getScheduleItemList();
        for (int i = 0; i < items.size(); i++) {
            // getFullDate is compared with LocalDate's ISO form, yyyy-MM-dd.
            if (items.get(i).getFullDate().equals(date.toString())) return item(grid, i);
        }
        return null;
    }

    /** The space a cell shows as booked, or "" when it shows none. */
    protected String spotOf(LocalDate date) {
        TextView spot = cell(date).findViewById(R.id.scheduleItemSpotNumberText);
        // A hidden spot number counts as no booking.
        return spot.getVisibility() == View.VISIBLE ? spot.getText().toString() : "";
    }

    /** Moves the calendar on to the date's month when it is not the current one. */
    protected void show(LocalDate date) {
        // Moves at most one month forward, so the date must fall in this month or the next.
        if (!YearMonth.from(date).equals(YearMonth.now())) {
            tap(dash.findViewById(R.id.cal_next));
            settle();
        }
        waitUntil("the month of " + date, () -> cell(date) != null);
    }

    /** Taps a free day and returns the claim dialog it opens. */
    protected Dialog claimDialog(LocalDate date) {
        show(date);
        // On a free day, the spot image is the part of the cell that opens the claim dialog.
        tap(cell(date).findViewById(R.id.scheduleItemSpotImage));
        return shown();
    }

    /** Claims a day from its claim dialog. */
    protected void claim(LocalDate date) {
        tap(claimDialog(date).findViewById(R.id.dialog_claim_random_space));
        settle();
    }

    /** Lets the pending-status poll that follows a claim run (5 s later) and waits for the day to leave its loader. */
    protected void awaitPoll(LocalDate date) {
        // Six seconds covers the poll's 5-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil("the pending status of " + date,
                () -> cell(date).findViewById(R.id.scheduleItemLoaderImage).getVisibility() != View.VISIBLE);
    }

    /** Taps a booked day and returns the day's dialog. */
    protected Dialog dayDialog(LocalDate date) {
        tap(cell(date).findViewById(R.id.scheduleItemCurrentContainer));
        return shown();
    }

}
