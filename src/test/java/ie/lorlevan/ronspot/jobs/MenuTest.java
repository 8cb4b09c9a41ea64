/*
 * Drives the dashboard's menu tab the way a finger would and checks which screen each row opens.
 * Each test signs in, launches the home screen and changes any session state first. Only then does
 * `openMenu` switch the bottom navigation to the menu tab, so the rows are built from that state.
 * `touch` sends real down and up events through the window's root view. A label that is hidden,
 * empty or below the window therefore fails the test rather than being clicked directly.
 */
package ie.lorlevan.ronspot.jobs;

import static ie.lorlevan.ronspot.jobs.HomeTest.alertMessage;
import static ie.lorlevan.ronspot.jobs.HomeTest.launchHome;
import static ie.lorlevan.ronspot.jobs.HomeTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.BoardingActivity;
import ie.lorlevan.ronspot.activities.ChangePassword;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.NotificationActivity;
import ie.lorlevan.ronspot.activities.ParkingInfoWebViewActivity;
import ie.lorlevan.ronspot.activities.ProfileActivity;
import ie.lorlevan.ronspot.activities.SupportEmailActivity;
import ie.lorlevan.ronspot.fragments.EmployeeRoleFragment;
import ie.lorlevan.ronspot.fragments.MenuFragment;

import java.time.Duration;

/**
 * The menu job: a finger on each row's label opens its screen; some rows depend on the session and the company the
 * home reply gave. On a phone-sized screen.
 */
@Config(qualifiers = "w411dp-h891dp")
public class MenuTest extends AppTest {

    @Test
    public void eachRowOpensItsScreen() {
        signIn(BOB, "1002");
        DashActivity dash = launchHome(); // its reply: a manual login, company type "1", no parking information
        View menu = openMenu(dash);
        // The manual login from the home reply keeps the change-password row shown. Having no
        // parking information keeps the zone row hidden.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.change_password_cl).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.zone_information_cl).getVisibility());
        assertOpens(dash, menu, R.id.change_password_tv, ChangePassword.class);
        assertOpens(dash, menu, R.id.info_btn, BoardingActivity.class);
        assertOpens(dash, menu, R.id.profile_tv, ProfileActivity.class);
        assertOpens(dash, menu, R.id.notificationText, NotificationActivity.class);
        assertOpens(dash, menu, R.id.supportText, SupportEmailActivity.class);
        // The employee-roles row opens a fragment in the dashboard rather than an activity, so the
        // test waits on the current screen instead of a started intent.
        touch(dash, menu.findViewById(R.id.emp_roles_tv));
        waitUntil("the employee roles", () -> screen(dash) instanceof EmployeeRoleFragment);
    }

    @Test
    public void rowsFollowTheLoginTheCompanyAndTheParkingInformation() {
        signIn(BOB, "1002");
        DashActivity dash = launchHome();
        // These session values and the static company type are set before `openMenu`, so the menu
        // fragment sees them when it builds its rows.
        session().setManualLogin(0);
        session().saveParkingInformation("https://parking.example/info");
        DashActivity.COMPANY_TYPE = "2";
        View menu = openMenu(dash);
        assertEquals(View.GONE, menu.findViewById(R.id.change_password_cl).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.zone_information_cl).getVisibility());
        assertOpens(dash, menu, R.id.zone_information_tv, ParkingInfoWebViewActivity.class);
        touch(dash, menu.findViewById(R.id.emp_roles_tv));
        // With company type "2" the employee-roles row only shows a "not available" alert, and the
        // dashboard stays on the menu.
        assertEquals(dash.getString(R.string.this_feature_is_not_available), alertMessage(ShadowDialog.getLatestDialog()));
        assertTrue(screen(dash) instanceof MenuFragment);
    }

    private static View openMenu(DashActivity dash) {
        ((BottomNavigationView) dash.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_nav);
        // Both conditions are needed because `requireView` throws when the fragment's view has not
        // been created yet.
        waitUntil("the menu", () -> screen(dash) instanceof MenuFragment && screen(dash).getView() != null);
        return screen(dash).requireView();
    }

    private static void assertOpens(DashActivity dash, View menu, int label, Class<?> screen) {
        touch(dash, menu.findViewById(label));
        // The started intent's component holds the target class as a name string, so names are
        // compared rather than classes.
        assertEquals(screen.getName(), nextStarted(dash).getComponent().getClassName());
    }

    /** A finger put down and lifted at the centre of the view, dispatched to the window's root as the system does. */
    private static void touch(DashActivity dash, View target) {
        // Events go to the decor view so the normal hit-testing of the whole hierarchy decides
        // which view receives them.
        View root = dash.getWindow().getDecorView();
        int[] at = new int[2];
        // Window coordinates match the decor view's coordinate space. A label at (40, 600) sized
        // 200 by 48 is touched at (140, 624).
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        // A zero width or a centre below the window's height means the tap would land nowhere on
        // the label.
        assertTrue("on the screen", target.isShown() && target.getWidth() > 0 && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the same down time, and the up comes 100 ms later, well under the
        // long-press timeout, so it counts as a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        // A view performs its click in a task posted after the up event, so the main looper is
        // idled for the click and the screen change it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
