/*
 * Booking details for one parking spot as parsed by Gson, held inside this package's Data. Start
 * and end times stay as the raw JSON strings with no parsing or validation, and the getters and
 * setters give direct field access.
 */
package ie.lorlevan.ronspot.model.parkingvolmodel;

import com.google.gson.annotations.SerializedName;

public class Records{

	@SerializedName("EndTime")
	private String endTime;

	@SerializedName("NewBookingPeriod")
	private int newBookingPeriod;

	/**
	 * The JSON key uses an underscore, unlike the other keys, so renaming this annotation to match
	 * the field name would stop the value from loading.
	 */
	@SerializedName("Old_Spot")
	private String oldSpot;

	@SerializedName("ParkingBayNumber")
	private String parkingBayNumber;

	@SerializedName("PlateNo")
	private String plateNo;

	/**
	 * Held as an int here, whereas the qrcode BarcodeResponse keeps its spot ID as a String.
	 * Matching the two needs a conversion, for example Integer.parseInt("42") to compare with 42.
	 */
	@SerializedName("SpotID")
	private int spotID;

	@SerializedName("StartTime")
	private String startTime;

	@SerializedName("ZoneName")
	private String zoneName;

	public String getEndTime(){
		return endTime;
	}

	public int getNewBookingPeriod(){
		return newBookingPeriod;
	}

	public String getOldSpot(){
		return oldSpot;
	}

	public String getParkingBayNumber(){
		return parkingBayNumber;
	}

	public String getPlateNo(){
		return plateNo;
	}

	public int getSpotID(){
		return spotID;
	}

	public String getStartTime(){
		return startTime;
	}

	public String getZoneName(){
		return zoneName;
	}

	public void setEndTime(String endTime){
		this.endTime = endTime;
	}

	public void setNewBookingPeriod(int newBookingPeriod){
		this.newBookingPeriod = newBookingPeriod;
	}

	public void setOldSpot(String oldSpot){
		this.oldSpot = oldSpot;
	}

	public void setParkingBayNumber(String parkingBayNumber){
		this.parkingBayNumber = parkingBayNumber;
	}

	public void setPlateNo(String plateNo){
		this.plateNo = plateNo;
	}

	public void setSpotID(int spotID){
		this.spotID = spotID;
	}

	public void setStartTime(String startTime){
		this.startTime = startTime;
	}

	public void setZoneName(String zoneName){
		this.zoneName = zoneName;
	}

	/**
	 * Joins the fields in a fixed order starting with plateNo. Null strings print as null.
	 */
	@Override
	public String toString(){
		return
				"Records{" +
						"plateNo='" + plateNo + '\'' +
						",spotID = '" + spotID + '\'' +
						", parkingBayNumber='" + parkingBayNumber + '\'' +
						", oldSpot='" + oldSpot + '\'' +
						", startTime='" + startTime + '\'' +
						", endTime='" + endTime + '\'' +
						", newBookingPeriod=" + newBookingPeriod + '\'' +
						", zoneName=" + zoneName + '\'' +
						"}";
	}
}
