/*
 * Holds one booking entry parsed from a JSON response by Gson, which writes the private fields
 * directly by reflection using each @SerializedName key. The class has getters only, so once
 * parsed its values can't be changed through its own methods.
 */
package ie.lorlevan.ronspot.model.bookingresponsemodel;

import com.google.gson.annotations.SerializedName;

public class UpcomingBookingItem{

    /**
     * Keys are matched exactly, case included, so "individualDayCost" here and "SpotID" below must
     * keep the spelling the server sends. A key absent from the JSON leaves its String field null.
     */
    @SerializedName("individualDayCost")
    private String individualDayCost;

    @SerializedName("SpotID")
	private String SpotID;

	@SerializedName("BookingDate")
	private String bookingDate;

	@SerializedName("CarParkID")
	private String carParkID;

	@SerializedName("parkingInformation")
	private String parkingInformation;

	@SerializedName("ZoneType")
	private String zoneType;

	@SerializedName("Credit")
	private String credit;

	@SerializedName("ZoneCreditValue")
	private String zoneCreditValue;

	/**
	 * Parsed as an int, so a missing key yields 0 rather than null, and a non-numeric value makes
	 * Gson fail the whole parse.
	 */
	@SerializedName("ZoneLayoutExist")
	private int zoneLayoutExist;

	@SerializedName("UserID")
	private String userID;

	@SerializedName("ZoneLayoutType")
	private String zoneLayoutType;

	@SerializedName("guid")
	private String guid;

	@SerializedName("CheckInFlag")
	private String checkInFlag;

	@SerializedName("CarParkName")
	private String carParkName;

	@SerializedName("ParkingBayNumber")
	private String parkingBayNumber;

    public String getIndividualDayCost(){
        return individualDayCost;
    }

    public String getSpotID(){
		return SpotID;
	}

	public String getBookingDate(){
		return bookingDate;
	}

	public String getCarParkID(){
		return carParkID;
	}

	public String getParkingInformation(){
		return parkingInformation;
	}

	public String getZoneType(){
		return zoneType;
	}

	public String getCredit(){
		return credit;
	}

	public String getZoneCreditValue(){
		return zoneCreditValue;
	}

	public int getZoneLayoutExist(){
		return zoneLayoutExist;
	}

	public String getUserID(){
		return userID;
	}

	public String getZoneLayoutType(){
		return zoneLayoutType;
	}

	public String getGuid(){
		return guid;
	}

	public String getCheckInFlag(){
		return checkInFlag;
	}

	public String getCarParkName(){
		return carParkName;
	}

	public String getParkingBayNumber(){
		return parkingBayNumber;
	}
}
