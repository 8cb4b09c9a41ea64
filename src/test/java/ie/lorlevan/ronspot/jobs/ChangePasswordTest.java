package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.ChangePassword;
import ie.lorlevan.ronspot.activities.DashActivity;

import java.time.Duration;
import java.util.Map;

/** The change password job: old, new and confirm sent; the server checks the old one; the new one works at the next login. */
public class ChangePasswordTest extends AppTest {

    @Test
    public void newPasswordWorksAtTheNextLogin() {
        signIn(ALICE, "1001");
        ChangePassword screen = openChangePassword();
        fill(screen, "1001", "s3cret", "s3cret");
        // This is the first click on submit, so it needs no wait.
        screen.findViewById(R.id.change_password_submit_btn).performClick();
        waitUntil("the success message", () -> "Your password has been changed.".equals(shownMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        assertTrue(screen.isFinishing());
        // The new password logs in, and the old one is then refused with 405.
        assertEquals("Alice", login("s3cret").getAsJsonObject("Records").get("FirstName").getAsString());
        assertEquals(405, login("1001").get("ResponseCode").getAsInt());
    }

    @Test
    public void wrongOldPasswordAndUnmatchedConfirmationAreRefused() {
        signIn(ALICE, "1001");
        ChangePassword screen = openChangePassword();
        fill(screen, "9999", "s3cret", "s3cret");
        screen.findViewById(R.id.change_password_submit_btn).performClick();
        waitUntil("the server's answer", () -> "Your current password is incorrect.".equals(shownMessage()));
        // Dismissed so the later check that no message is shown is not met by this dialog.
        ShadowDialog.getLatestDialog().dismiss();

        fill(screen, "1001", "s3cret", "s3cre7");
        // Submit is clicked a second time, so a second passes first for the click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.change_password_submit_btn).performClick();
        // The confirmation mismatch is caught on the screen itself, and no message comes from the
        // server.
        assertNotNull(((EditText) screen.findViewById(R.id.confirm_password_et)).getError());
        waitUntil("the server to settle", () -> true);
        assertNull(shownMessage());
        // After both refusals the old password still logs in.
        assertEquals(200, login("1001").get("ResponseCode").getAsInt());
    }

    /** The menu shows the change password row to a user who logs in with a password. */
    private ChangePassword openChangePassword() {
        DashActivity dash = openMenu();
        View row = dash.findViewById(R.id.change_password_cl);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        return follow(nextStarted(dash));
    }

    private static void fill(ChangePassword screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.old_password_et)).setText(old);
        ((EditText) screen.findViewById(R.id.new_password_et)).setText(fresh);
        ((EditText) screen.findViewById(R.id.confirm_password_et)).setText(confirm);
    }

    private static JsonObject login(String password) {
        // The login call takes the password in its EmployeeNumber field.
        return post("login", null, Map.of("PrimaryEmail", ALICE, "EmployeeNumber", password));
    }
}
