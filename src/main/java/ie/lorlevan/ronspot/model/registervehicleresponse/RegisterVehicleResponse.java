/*
 * Gson wrapper exposing the response's "Data" JSON object through a getter only.
 */
package ie.lorlevan.ronspot.model.registervehicleresponse;

import com.google.gson.annotations.SerializedName;

public class RegisterVehicleResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}
}
