/*
 * Drives the account flows through the app's screens. It covers logging in from LoginScreen,
 * refusing empty fields, a wrong password, registering and then logging in, logging out from the
 * menu, and what follows when the server expires or revokes a user's tokens. openAuthentication
 * and logIn walk the UI step by step, waiting on fragment swaps and on the dashboard's greeting
 * before they return. assertLoginStartFollows checks the chain from DashActivity to MainActivity
 * to LoginScreen and that the stored session is cleared. A second click on the same button goes
 * through tap, to get past the click guard.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.AuthenticationActivity;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.LoginScreen;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.constant.SharedPreference;
import ie.lorlevan.ronspot.fragments.HomeFragment;
import ie.lorlevan.ronspot.fragments.LogEmailFragment;
import ie.lorlevan.ronspot.fragments.LogPasswordFragment;
import ie.lorlevan.ronspot.fragments.MenuFragment;
import ie.lorlevan.ronspot.fragments.RegCreateAccFragment;
import ie.lorlevan.ronspot.fragments.RegEmailFragment;

import java.time.Duration;
import java.util.Map;

/** The account jobs: log in, register, log out, and an expired session. */
public class AccountTest extends AppTest {

    @Test
    public void logInOpensTheHomeTabWithTheUsersBookings() {
        DashActivity dash = logIn(openAuthentication(), BOB, "1002");
        SharedPreference preferences = SharedPreference.getInstance();
        // Preferences hold strings, and "1" under isLogin is what marks a logged-in user.
        assertEquals("1", preferences.getValue(app(), "isLogin"));
        assertEquals(BOB, preferences.getValue(app(), "EmailID"));
        assertFalse(preferences.getValue(app(), "DeviceToken").isEmpty());
        RecyclerView today = dash.findViewById(R.id.today_booking_rv);
        // The adapter can still be null until the bookings reply arrives, hence the null check
        // before the count.
        waitUntil("bob's booking of today", () -> today.getAdapter() != null && today.getAdapter().getItemCount() == 1);
        assertFalse(session().getAccessToken().isEmpty());
    }

    @Test
    public void logInRefusesEmptyFieldsAndShowsTheServersMessageForAWrongPassword() {
        AuthenticationActivity auth = openAuthentication();
        EditText email = auth.findViewById(R.id.etEmail);
        ((CheckBox) auth.findViewById(R.id.checkBox)).setChecked(true);
        // A first click on this button needs no wait, so it is clicked directly; the empty e-mail
        // is refused on the spot.
        auth.findViewById(R.id.email_next_btn).performClick();
        // The error is read right after the click with no looper run, so the field must get it
        // synchronously.
        assertEquals(auth.getString(R.string.enter_valid), email.getError());

        email.setText(ALICE);
        // This is the second click on the same button, so it goes through tap, which first lets
        // the click guard's second pass.
        tap(auth, R.id.email_next_btn);
        waitUntil("the password step", () -> current(auth, R.id.n_login_container) instanceof LogPasswordFragment);
        EditText password = auth.findViewById(R.id.n_password_et);
        auth.findViewById(R.id.pass_next_btn).performClick();
        assertEquals(auth.getString(R.string.enter_pass), password.getError());

        password.setText("9999");
        tap(auth, R.id.pass_next_btn);
        // The text the server sends for a wrong password must appear unchanged in the app's alert.
        waitUntil("the server's message", () -> "The e-mail address or password is incorrect.".equals(dialogMessage()));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, alert.findViewById(R.id.buttonNo).getVisibility());
        assertEquals(View.GONE, alert.findViewById(R.id.imageIcon).getVisibility());
        assertEquals(auth.getString(R.string.OkAllCaps), ((TextView) alert.findViewById(R.id.buttonYes)).getText().toString());
        // null means that the failed login started no activity.
        assertNull(nextStarted(auth));
    }

    @Test
    public void registerCreatesAnAccountThatCanLogIn() {
        AuthenticationActivity auth = openAuthentication();
        ((TabLayout) auth.findViewById(R.id.n_auth_tabLayout)).getTabAt(1).select();
        waitUntil("the register step", () -> current(auth, R.id.n_register_container) instanceof RegEmailFragment);
        ((EditText) auth.findViewById(R.id.reg_email_et)).setText("dana@ronspot.test");
        ((CheckBox) auth.findViewById(R.id.n_register_container).findViewById(R.id.checkBox)).setChecked(true);
        auth.findViewById(R.id.reg_send_img_btn).performClick();
        waitUntil("the account form", () -> current(auth, R.id.n_register_container) instanceof RegCreateAccFragment);
        ((EditText) auth.findViewById(R.id.reg_firstname_et)).setText("Dana");
        ((EditText) auth.findViewById(R.id.reg_lastname_et)).setText("Doyle");
        ((EditText) auth.findViewById(R.id.reg_licence_et)).setText("241-D-77");
        ((EditText) auth.findViewById(R.id.reg_pass_et)).setText("1004");
        ((EditText) auth.findViewById(R.id.reg_cnfm_pass_et)).setText("1004");
        auth.findViewById(R.id.n_register_container).findViewById(R.id.reg_email_nxt_btn).performClick();
        waitUntil("the success dialog", () -> dialogMessage() != null && dialogMessage().startsWith("Your account has been created"));
        // Confirming the success dialog brings the login tab back, as the wait below checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        waitUntil("the login tab", () -> current(auth, R.id.n_login_container) instanceof LogEmailFragment
                && auth.findViewById(R.id.n_login_container).getVisibility() == View.VISIBLE);
        logIn(auth, "dana@ronspot.test", "1004");
        // The stored userName is the first name entered at registration.
        assertEquals("Dana", SharedPreference.getInstance().getValue(app(), "userName"));
    }

    @Test
    public void logOutFromTheMenuEndsTheSessionAndReturnsToTheLoginStart() {
        signIn(ALICE, "1001");
        // Taken before logout, so the last line can show that the server no longer accepts it.
        String refreshToken = session().getRefreshToken();
        // signIn leaves a session in place, so the dashboard is started directly rather than
        // through the login screens.
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        waitUntilGreeted(dash);
        dash.findViewById(R.id.menu_nav).performClick();
        waitUntil("the menu", () -> current(dash, R.id.container_fl) instanceof MenuFragment);
        dash.findViewById(R.id.logout_cl).performClick();
        // Logout asks for confirmation first, and its yes button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        assertLoginStartFollows(dash);
        // post fails with an AssertionError when the server refuses the call, so this shows the
        // logout revoked the old refresh token.
        assertThrows(AssertionError.class, () -> post("getRefreshToken", null, Map.of("RefreshToken", refreshToken)));
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        signIn(BOB, "1002");
        String accessToken = session().getAccessToken();
        // Expiring the tokens before the dashboard starts means its first calls meet a stale
        // access token.
        server.expireTokens(BOB);
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        RecyclerView today = dash.findViewById(R.id.today_booking_rv);
        waitUntil("bob's booking of today", () -> today.getAdapter() != null && today.getAdapter().getItemCount() == 1);
        // A new access token in the session shows that a refresh happened; the booking loaded
        // above shows that the call was retried.
        assertNotEquals(accessToken, session().getAccessToken());
    }

    @Test
    public void aRefusedRefreshEndsTheSessionAtTheLoginStart() {
        signIn(BOB, "1002");
        // With the tokens revoked, the refresh itself is refused and the app has to end the
        // session.
        server.revokeTokens(BOB);
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        waitUntil("the session-expired dialog", () -> dash.getString(R.string.session_expired).equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoginStartFollows(dash);
    }

    // ---- helpers ----

    /** The activity goes on to MainActivity, which clears the session's traces and opens the login start. */
    private static void assertLoginStartFollows(Activity activity) {
        // A one-element array lets the lambda hand back the Intent it found, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        waitUntil("MainActivity", () -> (next[0] = nextStarted(activity)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", session().getAccessToken());
        // assertNotEquals lets the key be missing or hold any other value.
        assertNotEquals("1", SharedPreference.getInstance().getValue(app(), "isLogin"));
        // MainActivity is started from its Intent and must in turn start LoginScreen.
        Intent start = nextStarted(follow(next[0]));
        assertEquals(LoginScreen.class.getName(), start.getComponent().getClassName());
    }

    /** The login start's button, as the user taps it: the authentication screen on its login tab. */
    private static AuthenticationActivity openAuthentication() {
        // Resetting the flag first makes the wait below see the value set for this activity, not
        // one left by an earlier test.
        AuthenticationActivity.isAuthNetworkOnline = false;
        LoginScreen start = Robolectric.buildActivity(LoginScreen.class).setup().get();
        start.findViewById(R.id.loginSignupButton).performClick();
        AuthenticationActivity auth = follow(nextStarted(start));
        waitUntil("the network to be reported online", () -> AuthenticationActivity.isAuthNetworkOnline);
        return auth;
    }

    /** E-mail, terms, password, and on to the dashboard the login opens. */
    private static DashActivity logIn(AuthenticationActivity auth, String email, String password) {
        // The login fragment need not be attached when the activity comes up, so the e-mail field
        // is waited for.
        waitUntil("the e-mail step", () -> auth.findViewById(R.id.etEmail) != null);
        ((EditText) auth.findViewById(R.id.etEmail)).setText(email);
        ((CheckBox) auth.findViewById(R.id.checkBox)).setChecked(true);
        auth.findViewById(R.id.email_next_btn).performClick();
        waitUntil("the password step", () -> current(auth, R.id.n_login_container) instanceof LogPasswordFragment);
        ((EditText) auth.findViewById(R.id.n_password_et)).setText(password);
        auth.findViewById(R.id.pass_next_btn).performClick();
        Intent[] next = new Intent[1];
        waitUntil("the dashboard", () -> (next[0] = nextStarted(auth)) != null);
        assertEquals(DashActivity.class.getName(), next[0].getComponent().getClassName());
        DashActivity dash = follow(next[0]);
        waitUntil("the home tab", () -> current(dash, R.id.container_fl) instanceof HomeFragment);
        waitUntilGreeted(dash);
        return dash;
    }

    /** The home tab greets the user by the first name its bookings reply carries (the last of its calls). */
    private static void waitUntilGreeted(DashActivity dash) {
        waitUntil("the home tab's bookings", () -> {
            TextView name = dash.findViewById(R.id.username_tv);
            // The greeting is the session's first name with a trailing comma, and it matches only
            // once the home tab has set it.
            return name != null && name.getText().toString().equals(session().getFirstName() + ",");
        });
    }

    private static Fragment current(Activity activity, int container) {
        // Returns null when the container holds no fragment, which the instanceof checks treat as
        // false.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container);
    }

    /** Taps a view again after the SingleClickListener's second. */
    private static void tap(Activity activity, int id) {
        // Advancing the main looper's clock by a second lets the click guard accept a repeat
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** The message of the dialog showing last (the app's alert, or a platform AlertDialog), or null. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so a wait never matches a message that is already
        // gone.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(R.id.textMessage);
        // The app's own alert uses R.id.textMessage, and a platform AlertDialog keeps its message
        // under android.R.id.message.
        if (message == null) message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
