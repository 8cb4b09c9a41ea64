/*
 * Spot and car park identifiers parsed by Gson, all kept as strings, with setters and a toString
 * that quotes each value.
 */
package ie.lorlevan.ronspot.model.qrcode;

import com.google.gson.annotations.SerializedName;

public class BarcodeResponse {

	@SerializedName("CarParkId")
	private String carParkId;

	/**
	 * Gson reads a JSON number into a String field, so a SpotID of 42 arrives as "42".
	 */
	@SerializedName("SpotID")
	private String spotID;

	@SerializedName("SpotNumber")
	private String spotNumber;

	public String getCarParkId(){
		return carParkId;
	}

	public String getSpotID(){
		return spotID;
	}

	public String getSpotNumber(){
		return spotNumber;
	}

	public void setCarParkId(String carParkId){
		this.carParkId = carParkId;
	}

	public void setSpotID(String spotID){
		this.spotID = spotID;
	}

	public void setSpotNumber(String spotNumber){
		this.spotNumber = spotNumber;
	}

	/**
	 * Prints spotNumber first, then carParkId and spotID.
	 */
	@Override
 	public String toString(){
		return 
			"BarcodeResponse{" + 
			"spotNumber = '" + spotNumber + '\'' + 
			",carParkId = '" + carParkId + '\'' + 
			",spotID = '" + spotID + '\'' + 
			"}";
		}
}
