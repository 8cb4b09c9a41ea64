/*
 * Gson response wrapper exposing the JSON "Data" object through a read-only getter.
 */
package ie.lorlevan.ronspot.model.registermodel;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}
}
