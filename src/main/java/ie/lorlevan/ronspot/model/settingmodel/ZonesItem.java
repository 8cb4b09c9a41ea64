/*
 * Gson-mapped zone entry holding a car park name and id, read-only after parsing.
 */
package ie.lorlevan.ronspot.model.settingmodel;

import com.google.gson.annotations.SerializedName;

public class ZonesItem{

	@SerializedName("CarParkName")
	private String carParkName;

	@SerializedName("id")
	private String id;

	public String getCarParkName() {
		return carParkName;
	}

	public String getId() {
		return id;
	}

}
