/*
 * Outermost Gson target of the authentication reply; data stays null when absent.
 */
package ie.lorlevan.ronspot.model.authenticateusermodel;

import com.google.gson.annotations.SerializedName;

public class UserAuthenticationResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}
}
