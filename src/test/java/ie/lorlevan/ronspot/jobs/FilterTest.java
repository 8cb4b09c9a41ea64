package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.CalendarAdapter;
import ie.lorlevan.ronspot.constant.ActionBottomDialogFragment;

import java.time.LocalDate;
import java.util.Map;

/** The calendar's filters: saved per zone, counted on the filter icon and sent with the next requests; clear. */
public class FilterTest extends CalendarScreen {

    /**
     * Fails with a NullPointerException if tapping cal_tag added no fragment under
     * ActionBottomDialogFragment.TAG.
     */
    private Dialog filterSheet() {
        tap(dash.findViewById(R.id.cal_tag));
        settle();
        return ((DialogFragment) dash.getSupportFragmentManager().findFragmentByTag(ActionBottomDialogFragment.TAG)).getDialog();
    }

    /**
     * A hidden badge reads as "", so "" means no filter is counted and never a "0" text.
     */
    private String count() {
        TextView count = dash.findViewById(R.id.cal_tag_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** The "Near entrance" tag is kept for Car Park A only, and makes the next claim book P2 instead of P1; clear drops it. */
    @Test
    public void tagFilterChangesTheClaimAndClearDropsIt() {
        openCalendar(ALICE, "1001");
        Dialog sheet = filterSheet();
        // The chip is looked up by its view id inside the chip group.
        tap(sheet.findViewById(R.id.dialog_tags_chip_group).findViewById(2));
        tap(sheet.findViewById(R.id.apply_btn));
        settle();
        assertEquals("1", count());

        // Filters are kept per zone: the zone at position 1 shows no count, and going back to
        // position 0 brings the "1" back.
        choose(dash.findViewById(R.id.type_spinner), 1);
        assertEquals("", count());
        choose(dash.findViewById(R.id.type_spinner), 0);
        assertEquals("1", count());

        LocalDate day = TODAY.plusDays(2);
        claim(day);
        // The claimed spot is read only after the poll for that day has returned.
        awaitPoll(day);
        assertEquals("P2", spotOf(day));

        sheet = filterSheet();
        // Clear is followed by apply, and the count is checked only after apply.
        tap(sheet.findViewById(R.id.clear_btn));
        tap(sheet.findViewById(R.id.apply_btn));
        settle();
        assertEquals("", count());
        // The next day is used because the first day already holds the P2 booking.
        LocalDate next = day.plusDays(1);
        claim(next);
        awaitPoll(next);
        assertEquals("P1", spotOf(next));
    }

    /** Today's standing desks (D1, D3) are booked: the day is full with the "Standing desk" filter and free without it. */
    @Test
    public void aDayIsFullWhenNoSpaceMatchingTheFilterIsFree() {
        // Bob and Carol take two of zone 2's spots today through the server, before Alice opens
        // the calendar.
        post("claimZoneSpot", token(BOB, "1002"), Map.of("ZoneID", "2", "BookingDate", TODAY.toString(), "SpotID", "21"));
        post("claimZoneSpot", token(CAROL, "1003"), Map.of("ZoneID", "2", "BookingDate", TODAY.toString(), "SpotID", "23"));
        openCalendar(ALICE, "1001");
        choose(dash.findViewById(R.id.type_spinner), 1);
        // The cell's state is read from the image view's tag.
        assertEquals(CalendarAdapter.SpaceType.AVAILABLE_SPACE, cell(TODAY).findViewById(R.id.scheduleItemSpotImage).getTag());

        Dialog sheet = filterSheet();
        tap(sheet.findViewById(R.id.dialog_tags_chip_group).findViewById(3));
        tap(sheet.findViewById(R.id.apply_btn));
        settle();
        assertEquals(CalendarAdapter.SpaceType.NO_SPACE, cell(TODAY).findViewById(R.id.scheduleItemSpotImage).getTag());
    }
}
