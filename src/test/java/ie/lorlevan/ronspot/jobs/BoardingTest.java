/*
 * Walks the onboarding that the menu's info button opens. The counter starts at "1 / 6" with the
 * previous button hidden, and five next taps reach page 6, whose button shows the done label. A
 * trip back to page 1 and forward to page 5 checks that a reused page view shows page 5's body. On
 * the last page, contact starts SupportEmailActivity and help starts a WebViewActivity that loads
 * the help-centre address; a final next finishes the activity.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.BoardingActivity;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.SupportEmailActivity;
import ie.lorlevan.ronspot.activities.WebViewActivity;

import java.time.Duration;

/** The onboarding job: six pages, the last one opening support and the help centre. */
public class BoardingTest extends AppTest {

    @Test
    public void sixPagesLeadToSupportAndTheHelpCentre() {
        signIn(ALICE, "1001");
        DashActivity dash = openMenu();
        dash.findViewById(R.id.info_btn).performClick();
        BoardingActivity boarding = follow(nextStarted(dash));
        ViewPager2 pager = boarding.findViewById(R.id.boarding_viewpager);
        TextView position = boarding.findViewById(R.id.boarding_page_tv);
        assertEquals("1 / 6", position.getText().toString());
        // INVISIBLE rather than GONE, so the button keeps its space on page 1.
        assertEquals(View.INVISIBLE, boarding.findViewById(R.id.boarding_previous_btn).getVisibility());

        // Five taps, one for each page from 2 to 6.
        for (int page = 2; page <= 6; page++) {
            boarding.findViewById(R.id.boarding_next_btn).performClick();
            waitUntil("the next page", () -> true);
        }
        assertEquals("6 / 6", position.getText().toString());
        assertEquals(boarding.getString(R.string.boardingpage_done),
                ((TextView) boarding.findViewById(R.id.boarding_next_btn)).getText().toString());

        // Back to the first page and on again: page 5, shown in the view the last page had, shows its text.
        for (int page = 5; page >= 1; page--) {
            boarding.findViewById(R.id.boarding_previous_btn).performClick();
            waitUntil("the previous page", () -> true);
        }
        for (int page = 2; page <= 5; page++) {
            boarding.findViewById(R.id.boarding_next_btn).performClick();
            waitUntil("the next page", () -> true);
        }
        // ViewPager2 holds its RecyclerView as child 0. Adapter positions are zero-based, so
        // position 4 is page 5.
        TextView body = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(4).itemView
                .findViewById(R.id.boarding_body1);
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals(boarding.getString(R.string.boardingpage_5_body1), body.getText().toString());
        boarding.findViewById(R.id.boarding_next_btn).performClick();
        waitUntil("the last page", () -> true);
        // Position 5 is the last page.
        View last = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(5).itemView;
        assertEquals(boarding.getString(R.string.boardingpage_6_header),
                ((TextView) last.findViewById(R.id.boarding_header)).getText().toString());

        last.findViewById(R.id.boarding_contact).performClick();
        assertEquals(SupportEmailActivity.class.getName(), nextStarted(boarding).getComponent().getClassName());
        // Idling one second lets the help click through the same one-second click guard that the
        // contact click just went through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        last.findViewById(R.id.boarding_help).performClick();
        Intent help = nextStarted(boarding);
        // The help link passes "helpcentre" as the type extra, and the WebViewActivity started
        // from it must load the help-centre address.
        assertEquals("helpcentre", help.getStringExtra("type"));
        WebViewActivity helpCentre = follow(help);
        assertEquals("https://helpdesk.example/help-centre/",
                shadowOf((android.webkit.WebView) helpCentre.findViewById(R.id.web_view)).getLastLoadedUrl());

        // On the last page the next button, showing the done label, closes the onboarding.
        boarding.findViewById(R.id.boarding_next_btn).performClick();
        assertTrue(boarding.isFinishing());
    }
}
