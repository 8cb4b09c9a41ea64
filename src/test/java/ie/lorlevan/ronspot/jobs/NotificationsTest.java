/*
 * Checks notifications end to end against the test server and the screens that show and answer
 * them. Bookings made through `claimParkingSpot` make the server add notifications. Helpers then
 * read them back through the list and detail calls, each time fresh, so assertions see what the
 * screens sent. The tests cover the menu's list screen, a detail reached through the splash from a
 * push, a detail holding several bookings answered with switches, and the post-booking questions.
 * Every helper reads the session's token and GuID, so each test signs in before booking.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.NotificationActivity;
import ie.lorlevan.ronspot.activities.NotifyDetailsActivity;
import ie.lorlevan.ronspot.activities.PostBookingActivity;
import ie.lorlevan.ronspot.activities.SplashActivity;
import ie.lorlevan.ronspot.custom.CustomSwitch.widget.LabeledSwitch;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

/** Notifications from the menu, a notification in detail (confirmations, follow-up questions, push route) and the post-booking questions. */
public class NotificationsTest extends AppTest {

    /** Books the first free space of Car Park A, days ahead, through the server (which adds its notification). */
    private static void book(int daysAhead) {
        // The date is the ISO form from `LocalDate.toString`, so `daysAhead` 1 books tomorrow and
        // 2 the day after.
        JsonObject reply = post("claimParkingSpot", session().getAccessToken(), Map.of("GuID", session().getGuID(),
                "CarParkID", "1", "Date", LocalDate.now().plusDays(daysAhead).toString(), "isGuest", 0));
        // The whole reply is the failure message, so a refused booking shows what the server
        // answered.
        assertEquals(reply.toString(), 200, reply.get("ResponseCode").getAsInt());
    }

    private static JsonArray notifications() {
        return post("notificationList", session().getAccessToken(), Map.of("GuID", session().getGuID()))
                .getAsJsonObject("Records").getAsJsonArray("NotificationList");
    }

    private static String latestNotificationId() {
        // Index 0 is taken as the newest; the multiple-bookings test reads index 1 as the earlier
        // one.
        return notifications().get(0).getAsJsonObject().get("id").getAsString();
    }

    /** A notification in detail as the server answers it now. */
    private static JsonObject detailOf(String id) {
        // Asked anew on each call, so it reflects answers the screen has just sent.
        return post("markDetailNotification", session().getAccessToken(), Map.of("GuID", session().getGuID(), "NotificationID", id))
                .getAsJsonObject("Records");
    }

    private static String released(String id, int item) {
        // "1" means the booking at position `item` was released and "0" means it was kept.
        return detailOf(id).getAsJsonArray("NotificationBookingList").get(item).getAsJsonObject().get("Released").getAsString();
    }

    private static NotifyDetailsActivity openDetail(String notificationId) {
        // The extra uses the same "notificationId" key the list screen puts on its intent.
        Intent intent = new Intent(app(), NotifyDetailsActivity.class).putExtra("notificationId", notificationId);
        NotifyDetailsActivity detail = Robolectric.buildActivity(NotifyDetailsActivity.class, intent).setup().get();
        // Text in the information field is the sign that the detail reply has been bound.
        waitUntil("the notification", () -> ((TextView) detail.findViewById(R.id.txtinform)).getText().length() > 0);
        return detail;
    }

    private static void tick() {
        // Advances the main looper by a second so posted and delayed tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView only creates row views during layout, so it is measured at 1080 wide, up
        // to 4000 high, and laid out. Without this `findViewByPosition` returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void notificationListFromTheMenu() {
        signIn(ALICE, "1001");
        // This single booking gives the list its one notification.
        book(1);
        DashActivity dash = openMenu();
        dash.findViewById(R.id.notification_cl).performClick();
        Intent started = nextStarted(dash);
        while (started != null && !NotificationActivity.class.getName().equals(started.getComponent().getClassName())) started = nextStarted(dash);
        assertNotNull("the menu opens the notifications", started);
        NotificationActivity screen = follow(started);
        RecyclerView list = screen.findViewById(R.id.notification_rv);
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("Booking confirmed", ((TextView) first.findViewById(R.id.txtTitle)).getText().toString());

        // notifications off: the server stops making them
        android.widget.CompoundButton toggle = screen.findViewById(R.id.notification_sc);
        // The switch starts checked, so one click turns notifications off.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The switch's change reaches the server asynchronously, so the test polls the list
        // reply's `Notifications` flag until it reads "0".
        waitForServer("notifications off", () -> post("notificationList", session().getAccessToken(), Map.of("GuID", session().getGuID()))
                .getAsJsonObject("Records").get("Notifications").getAsString().equals("0"));
        book(2);
        // The second booking is made while off, so the count stays at the one from before.
        assertEquals("no notification while switched off", 1, notifications().size());

        // opening one
        first.findViewById(R.id.recommend_item_content_linear).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(NotifyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(latestNotificationId(), detail.getStringExtra("notificationId"));

        // clear all, after the confirmation
        screen.findViewById(R.id.clear_all_tv).performClick();
        // Clearing only happens after the yes button of the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        waitUntil("the empty list", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_records_tv).getVisibility());
        assertEquals(0, notifications().size());
    }

    @Test
    public void singleConfirmationFromAPush() {
        signIn(ALICE, "1001");
        book(1);
        String id = latestNotificationId();
        // The push route hands the splash a "NotificationID" extra, a different key from the one
        // the detail screen itself reads.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app(), SplashActivity.class).putExtra("NotificationID", id)).setup().get();
        // The splash finishes before its started intent is followed to the detail.
        waitUntil("the splash to move on", splash::isFinishing);
        NotifyDetailsActivity detail = follow(nextStarted(splash));
        waitUntil("the notification", () -> ((TextView) detail.findViewById(R.id.txtinform)).getText().length() > 0);
        assertTrue(((TextView) detail.findViewById(R.id.txtFullDetails)).getText().toString().contains("You have booked P1"));
        // A single booking is shown as text with the yes and no buttons, and the booking list
        // stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.multiple_bookings_rv).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnNoResponse).getVisibility());

        detail.findViewById(R.id.btnNoResponse).performClick();
        // The no button hides once the answer has been saved.
        waitUntil("the answer", () -> detail.findViewById(R.id.btnNoResponse).getVisibility() == View.GONE);
        assertEquals("No releases the booking", "1", released(id, 0));

        detail.findViewById(R.id.noti_close_btn).performClick();
        // Closing returns to the dashboard and finishes the detail.
        assertEquals(DashActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void multipleBookingsConfirmedWithSwitches() {
        signIn(ALICE, "1001");
        // Two bookings on different days give the latest notification both, shown as two rows with
        // switches instead of the yes button.
        book(1);
        book(2);
        String id = latestNotificationId();
        String earlier = notifications().get(1).getAsJsonObject().get("id").getAsString();
        NotifyDetailsActivity detail = openDetail(id);
        RecyclerView list = detail.findViewById(R.id.multiple_bookings_rv);
        assertEquals(View.GONE, detail.findViewById(R.id.btnYesResponse).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        String day1 = ((TextView) row(list, 0).findViewById(R.id.spot_date_tv)).getText().toString();
        assertFalse("each booking with its own date", day1.equals(((TextView) row(list, 1).findViewById(R.id.spot_date_tv)).getText().toString()));
        LabeledSwitch second = row(list, 1).findViewById(R.id.spot_confirmation_sc);
        // Each switch starts on, meaning keep; switching one off marks it for release.
        assertTrue(second.isOn());
        second.performClick();
        detail.findViewById(R.id.multiple_bookings_submit_btn).performClick();
        // The submit button hides once the answers are saved.
        waitUntil("the answers saved", () -> detail.findViewById(R.id.multiple_bookings_submit_btn).getVisibility() == View.GONE);
        assertEquals("left on: kept", "0", released(id, 0));
        assertEquals("switched off: released", "1", released(id, 1));
        assertFalse("an answered booking can't be switched again", row(list, 1).findViewById(R.id.spot_confirmation_sc).isEnabled());
        // Answering through the later notification also clears the answer buttons of the first
        // booking's own notification.
        assertEquals("the first booking's own request is answered too", "0", detailOf(earlier).get("ButtonDisplayFlag").getAsString());
    }

    @Test
    public void postBookingQuestionsFromTheNotification() {
        signIn(ALICE, "1001");
        book(1);
        String id = latestNotificationId();
        NotifyDetailsActivity detail = openDetail(id);
        // A fresh booking's notification offers the follow-up questions button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnFollowUpQuestions).getVisibility());
        detail.findViewById(R.id.btnFollowUpQuestions).performClick();
        PostBookingActivity questions = follow(nextStarted(detail));
        RecyclerView list = questions.findViewById(R.id.questionRecyclerView);
        // The server's question set has four questions.
        waitUntil("the questions", () -> list.getAdapter().getItemCount() == 4);

        // the answers, each question opened first, but the required spinner question left empty: flagged, nothing sent
        for (int i = 0; i < 4; i++) row(list, i).findViewById(R.id.postItemQuestionContainer).performClick();
        EditText text = row(list, 1).findViewById(R.id.postItemAnswerEdit);
        text.requestFocus();
        // The field is focused first, as it is when a user types into it.
        text.setText("Two visitors");
        ((ViewGroup) row(list, 2).findViewById(R.id.postItemRadioGroup)).getChildAt(1).performClick();
        ((ViewGroup) row(list, 3).findViewById(R.id.postItemCheckBoxContainer)).getChildAt(0).performClick();
        questions.findViewById(R.id.submit_btn).performClick();
        waitUntil("the check", () -> true);
        // The required first question, left unanswered, gets the red-bordered card, identified by
        // the resource the drawable was created from.
        assertEquals(R.drawable.card_background_grey_with_border_red,
                shadowOf(row(list, 0).findViewById(R.id.postItemQuestionContainer).getBackground()).getCreatedFromResId());
        // The action type is still "PostBooking", so no answers reached the server.
        assertEquals("PostBooking", detailOf(id).get("ActionType").getAsString());

        ((Spinner) row(list, 0).findViewById(R.id.postItemSpinner)).setSelection(2);
        // A spinner reports a new selection through a posted task, so the looper is advanced
        // before submitting.
        tick();
        questions.findViewById(R.id.submit_btn).performClick();
        waitUntil("the answers sent", questions::isFinishing);
        // Once the answers are sent, the notification's action type falls back to "Booking".
        assertEquals("answered: no more questions", "Booking", detailOf(id).get("ActionType").getAsString());
    }
}
