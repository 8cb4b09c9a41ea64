package ie.lorlevan.ronspot.jobs;

import static ie.lorlevan.ronspot.jobs.HomeTest.alertMessage;
import static ie.lorlevan.ronspot.jobs.HomeTest.click;
import static ie.lorlevan.ronspot.jobs.HomeTest.launchHome;
import static ie.lorlevan.ronspot.jobs.HomeTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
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

/** The menu job: each row opens its screen; some rows depend on the session and the company the home reply gave. */
public class MenuTest extends AppTest {

    @Test
    public void eachRowOpensItsScreen() {
        signIn(BOB, "1002");
        DashActivity dash = launchHome(); // its reply: a manual login, company type "1", no parking information
        View menu = openMenu(dash);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.change_password_cl).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.zone_information_cl).getVisibility());
        assertOpens(dash, menu, R.id.change_password_cl, ChangePassword.class);
        assertOpens(dash, menu, R.id.info_btn, BoardingActivity.class);
        assertOpens(dash, menu, R.id.profile_cl, ProfileActivity.class);
        assertOpens(dash, menu, R.id.notification_cl, NotificationActivity.class);
        assertOpens(dash, menu, R.id.support_cl, SupportEmailActivity.class);
        click(menu.findViewById(R.id.emp_roles_cl));
        waitUntil("the employee roles", () -> screen(dash) instanceof EmployeeRoleFragment);
    }

    @Test
    public void rowsFollowTheLoginTheCompanyAndTheParkingInformation() {
        signIn(BOB, "1002");
        DashActivity dash = launchHome();
        session().setManualLogin(0);
        session().saveParkingInformation("https://parking.example/info");
        DashActivity.COMPANY_TYPE = "2";
        View menu = openMenu(dash);
        assertEquals(View.GONE, menu.findViewById(R.id.change_password_cl).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.zone_information_cl).getVisibility());
        assertOpens(dash, menu, R.id.zone_information_cl, ParkingInfoWebViewActivity.class);
        click(menu.findViewById(R.id.emp_roles_cl));
        assertEquals(dash.getString(R.string.this_feature_is_not_available), alertMessage(ShadowDialog.getLatestDialog()));
        assertTrue(screen(dash) instanceof MenuFragment);
    }

    private static View openMenu(DashActivity dash) {
        ((BottomNavigationView) dash.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_nav);
        waitUntil("the menu", () -> screen(dash) instanceof MenuFragment && screen(dash).getView() != null);
        return screen(dash).requireView();
    }

    private static void assertOpens(DashActivity dash, View menu, int row, Class<?> screen) {
        click(menu.findViewById(row));
        assertEquals(screen.getName(), nextStarted(dash).getComponent().getClassName());
    }
}
