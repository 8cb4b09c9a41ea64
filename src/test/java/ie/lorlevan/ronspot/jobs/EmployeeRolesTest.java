/*
 * Drives the dashboard as a signed-in user through the menu to the employee roles screen, narrows
 * its bookings by role and by zone, then opens a booking's grid map. The role and zone choices are
 * made in popup windows, and each step waits on the resulting list or on the empty-state text. The
 * end checks that the map opened from a booking has the role toggle on, and that a spot's role
 * dialog comes back after the activity is recreated.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.fragments.EmployeeRoleFragment;
import ie.lorlevan.ronspot.fragments.GridFragment;

/** Employee roles from the menu: the bookings of the chosen roles in the chosen zones, and a booking that opens its map. */
public class EmployeeRolesTest extends MapJobTest {

    @Test
    public void rolesAndZonesChooseTheBookingsAndABookingOpensItsMap() {
        dashboard(ALICE, "1001");
        // Switching tabs waits until the static company type has been filled in from the home tab.
        waitUntil("the company type from the home tab", () -> DashActivity.COMPANY_TYPE.equals("1"));
        ((BottomNavigationView) dash.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_nav);
        waitUntil("the menu", () -> dash.findViewById(R.id.emp_roles_cl) != null);
        tap(dash.findViewById(R.id.emp_roles_cl));
        waitUntil("the employee roles", () -> current() instanceof EmployeeRoleFragment);
        RecyclerView bookings = dash.findViewById(R.id.emp_role_bookings_rv);
        TextView none = dash.findViewById(R.id.no_records_tv);
        waitUntil("Bob's booking (Fire Warden)", () -> texts(bookings).contains("Car Park A | Space P3"));
        // The roles button label shows the number of roles, two in this data, before any role is
        // chosen.
        assertEquals("All roles ( 2 )", ((TextView) dash.findViewById(R.id.emp_roles_btn)).getText().toString());

        // First Aider has no booking here, so only the no-records text can appear.
        pickRole("First Aider");
        waitUntil("no First Aider booking", () -> none.getVisibility() == View.VISIBLE);
        pickRole("Fire Warden");
        waitUntil("the Fire Warden's booking", () -> bookings.getVisibility() == View.VISIBLE && texts(bookings).contains("Bob Kelly"));

        tap(dash.findViewById(R.id.zones_button));
        PopupWindow zones = shadowOf(app()).getLatestPopupWindow();
        // find returns the zone's label, and its parent row holds the checkbox. Unticking Car Park
        // A leaves three zones selected and removes the only zone with the Fire Warden's booking.
        tap(((View) find(zones.getContentView(), "Car Park A").getParent()).findViewById(R.id.zone_cb));
        assertEquals("Selected ( 3 )", ((TextView) dash.findViewById(R.id.zones_button)).getText().toString());
        zones.dismiss();
        waitUntil("no booking in the other zones", () -> none.getVisibility() == View.VISIBLE);

        tap(dash.findViewById(R.id.zones_button));
        zones = shadowOf(app()).getLatestPopupWindow();
        // Ticking "Select all" brings back every zone, including Car Park A.
        tap(((View) find(zones.getContentView(), "Select all").getParent()).findViewById(R.id.zone_cb));
        zones.dismiss();
        waitUntil("the booking again", () -> bookings.getVisibility() == View.VISIBLE && bookings.getChildCount() > 0);

        tap(bookings.getChildAt(0));
        waitUntil("the booking's map", () -> current() instanceof GridFragment);
        RecyclerView grid = dash.findViewById(R.id.grid_rv);
        waitUntil("the spots", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // A map reached from a role booking opens with the role toggle already on.
        assertTrue(((CompoundButton) dash.findViewById(R.id.emp_role_toggle_cb)).isChecked());
        spot(grid, "P3").performLongClick();
        dialogWith("Fire Warden");
        // The Fire Warden dialog is shown again after recreation.
        dashController.recreate();
        dialogWith("Fire Warden");
    }

    /**
     * Opens the roles popup, taps the row holding the role's label, and checks that the button now
     * shows that role's name.
     */
    private void pickRole(String role) {
        tap(dash.findViewById(R.id.emp_roles_btn));
        PopupWindow roles = shadowOf(app()).getLatestPopupWindow();
        tap((View) find(roles.getContentView(), role).getParent());
        assertEquals(role, ((TextView) dash.findViewById(R.id.emp_roles_btn)).getText().toString());
    }
}
