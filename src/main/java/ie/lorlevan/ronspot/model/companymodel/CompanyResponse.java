/*
 * Gson target whose "Data" key carries the company reply payload, read through getData.
 */
package ie.lorlevan.ronspot.model.companymodel;

import com.google.gson.annotations.SerializedName;

public class CompanyResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData() {
		return data;
	}
}
