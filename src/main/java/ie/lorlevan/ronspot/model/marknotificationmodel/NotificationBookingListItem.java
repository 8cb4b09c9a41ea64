/*
 * Holds one booking entry from a notification, filled by Gson from JSON whose keys match the
 * SerializedName values and then read through getters. Every server field is kept as a String, so
 * flags and IDs reach callers unparsed and are null when their key is missing.
 */
package ie.lorlevan.ronspot.model.marknotificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationBookingListItem{

	@SerializedName("BookingDate")
	private String bookingDate;

	@SerializedName("CarParkName")
	private String carParkName;

	@SerializedName("ConfirmationFlag")
	private String confirmationFlag;

	@SerializedName("ConfirmationFrom")
	private String confirmationFrom;

	@SerializedName("ConfirmationID")
	private String confirmationID;

	@SerializedName("ConfirmationPrimaryID")
	private String confirmationPrimaryID;

	@SerializedName("ConfirmationType")
	private String confirmationType;

	@SerializedName("ConfirmationUniqueID")
	private String confirmationUniqueID;

	@SerializedName("ParkingBayNumber")
	private String parkingBayNumber;

	@SerializedName("Released")
	private String released;

	@SerializedName("SpotID")
	private String spotID;

	@SerializedName("UserID")
	private String userID;

	@SerializedName("ZoneID")
	private String zoneID;

	/**
	 * Gson fills this only from a JSON key spelled exactly labelSwitchConfirmation, since it has
	 * no annotation. Otherwise it stays true, because the implicit no-argument constructor runs
	 * its initializer before fields are read. It is the only field with a setter, so code can flip
	 * it after parsing.
	 */
	private boolean labelSwitchConfirmation = true;

	public String getBookingDate(){
		return bookingDate;
	}

	public String getCarParkName(){
		return carParkName;
	}

	public String getConfirmationFlag(){
		return confirmationFlag;
	}

	public String getConfirmationFrom(){
		return confirmationFrom;
	}

	public String getConfirmationID(){
		return confirmationID;
	}

	public String getConfirmationPrimaryID(){
		return confirmationPrimaryID;
	}

	public String getConfirmationType(){
		return confirmationType;
	}

	public String getConfirmationUniqueID(){
		return confirmationUniqueID;
	}

	public String getParkingBayNumber(){
		return parkingBayNumber;
	}

	public String getReleased(){
		return released;
	}

	public String getSpotID(){
		return spotID;
	}

	public String getUserID(){
		return userID;
	}

	public String getZoneID(){
		return zoneID;
	}

	public boolean isLabelSwitchConfirmation() {
		return labelSwitchConfirmation;
	}

	public void setLabelSwitchConfirmation(boolean labelSwitchConfirmation) {
		this.labelSwitchConfirmation = labelSwitchConfirmation;
	}
}
