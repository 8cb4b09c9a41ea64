/*
 * Holds the three lists of an employee-role reply: bookings grouped by month, the available roles,
 * and zones typed as ZoneListItem from the parent model package. Each getter returns the parsed
 * list itself, or null when its key is absent.
 */
package ie.lorlevan.ronspot.model.employeeroleresponse;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.ZoneListItem;

import java.util.ArrayList;

public class Records{

	@SerializedName("EmployeeRoleBookings")
	private ArrayList<EmployeeRoleBookingsItem> employeeRoleBookings;

	@SerializedName("EmployeeRoles")
	private ArrayList<EmployeeRolesItem> employeeRoles;

	@SerializedName("ZoneList")
	private ArrayList<ZoneListItem> zoneList;

	public ArrayList<EmployeeRoleBookingsItem> getEmployeeRoleBookings() {
		return employeeRoleBookings;
	}

	public ArrayList<EmployeeRolesItem> getEmployeeRoles() {
		return employeeRoles;
	}

	public ArrayList<ZoneListItem> getZoneList() {
		return zoneList;
	}
}
