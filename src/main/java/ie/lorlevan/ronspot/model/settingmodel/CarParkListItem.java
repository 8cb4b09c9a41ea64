/*
 * Gson-mapped car park entry read from a settings response, with each field filled from the JSON
 * key named in its annotation; it can also be built by hand with all four values or with only the
 * name and id.
 */
package ie.lorlevan.ronspot.model.settingmodel;

import com.google.gson.annotations.SerializedName;

public class CarParkListItem{

	@SerializedName("DefaultID")
	private String defaultID;

	@SerializedName("timezone")
	private String timezone;

	@SerializedName("CarParkName")
	private String carParkName;

	@SerializedName("id")
	private String id;

	public CarParkListItem(String defaultID, String timezone, String carParkName, String id) {
		this.defaultID = defaultID;
		this.timezone = timezone;
		this.carParkName = carParkName;
		this.id = id;
	}

	/**
	 * Leaves defaultID and timezone null, so their getters return null for items built this way.
	 */
	public CarParkListItem(String carParkName, String id) {
		this.carParkName = carParkName;
		this.id = id;
	}

	public String getCarParkName() {
		return carParkName;
	}

	public String getDefaultID() {
		return defaultID;
	}

	public String getId() {
		return id;
	}

	public String getTimezone() {
		return timezone;
	}

	/**
	 * Returns only the car park name, which is null if the JSON lacked that key.
	 */
	@Override
	public String toString(){
		return carParkName;
	}
}
