/*
 * Read-only Gson target for one car park entry in the authentication reply's CarparkList, carrying
 * its name, id and timezone as text.
 */
package ie.lorlevan.ronspot.model.authenticateusermodel;

import com.google.gson.annotations.SerializedName;

public class CarparkListItem{

	@SerializedName("CarParkName")
	private String carParkName;

	@SerializedName("id")
	private String id;

	@SerializedName("timezone")
	private String timezone;

	public String getCarParkName(){
		return carParkName;
	}

	public String getId(){
		return id;
	}

	public String getTimezone(){
		return timezone;
	}
}
