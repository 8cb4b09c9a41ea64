/*
 * Top-level Gson target for an employee-role reply; the payload sits under "Data".
 */
package ie.lorlevan.ronspot.model.employeeroleresponse;

import com.google.gson.annotations.SerializedName;

public class EmployeeRoleResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData() {
		return data;
	}
}
