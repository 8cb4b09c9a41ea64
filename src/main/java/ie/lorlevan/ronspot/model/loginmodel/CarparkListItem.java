/*
 * Gson model of one car park, holding its name, id and timezone string, with a setter for each
 * field and equality based on name and id only.
 */
package ie.lorlevan.ronspot.model.loginmodel;

import com.google.gson.annotations.SerializedName;

public class CarparkListItem{

	@SerializedName("CarParkName")
	private String carParkName;

	@SerializedName("id")
	private String id;

	@SerializedName("timezone")
	private String timezone;
	/**
	 * Assigns all three fields without checks; note the parameter order is timezone, name, id.
	 */
	public CarparkListItem(String timezone, String carparkName, String id) {
		this.timezone = timezone;
		this.carParkName = carparkName;
		this.id = id;

	}

	/**
	 * Two items are equal when both name and id match, even if their timezones differ; equals is
	 * called on the other item's name and id, so those must be non-null.
	 */
	@Override
	public boolean equals(Object another) {
		return another instanceof CarparkListItem
				&& ((CarparkListItem) another).getCarParkName().equals(
				this.carParkName)
				&& ((CarparkListItem) another).getId().equals(this.id);
	}

	public String getCarParkName(){
		return carParkName;
	}

	public String getId(){
		return id;
	}

	public String getTimezone() {return timezone;}

	private int colorString;

	public void setCarParkName(String carparkName) {
		this.carParkName=carparkName;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setTimezone(String timezone){ this.timezone = timezone; }

	/**
	 * Returns only the name, so printing an item or a list of items, as Records.toString does,
	 * shows names alone.
	 */
	@Override
	public String toString() {
		return carParkName;
	}
}
