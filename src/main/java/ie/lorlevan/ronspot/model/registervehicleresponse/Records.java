/*
 * Gson model holding a response's "Redirect" string, read-only once deserialized.
 */
package ie.lorlevan.ronspot.model.registervehicleresponse;

import com.google.gson.annotations.SerializedName;

public class Records{

	@SerializedName("Redirect")
	private String redirect;

	public String getRedirect(){
		return redirect;
	}
}
