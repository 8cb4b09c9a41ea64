/*
 * Groups bookings by month. Gson sets the month label and the list of MonthListItem bookings under
 * it, and both are read back through getters.
 */
package ie.lorlevan.ronspot.model.employeeroleresponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmployeeRoleBookingsItem{

	@SerializedName("month")
	private String month;

	@SerializedName("monthList")
	private ArrayList<MonthListItem> monthList;

	public String getMonth() {
		return month;
	}

	public ArrayList<MonthListItem> getMonthList() {
		return monthList;
	}
}
