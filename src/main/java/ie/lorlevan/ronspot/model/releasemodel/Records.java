/*
 * Gson-mapped record binding twelve JSON keys to fields, with a getter and setter for each. Date
 * and time values arrive and stay as unparsed strings, and credit is also kept as text, so callers
 * must parse them before comparing or calculating. The three numeric keys bind to int fields,
 * which keep the default 0 when their key is missing from the JSON.
 */
package ie.lorlevan.ronspot.model.releasemodel;

import com.google.gson.annotations.SerializedName;

public class Records{

	@SerializedName("id")
	private String id;

	/**
	 * Bound as int, so an absent key leaves 0, which callers cannot tell apart from a real spot 0.
	 */
	@SerializedName("SpotID")
	private int spotID;

	@SerializedName("ParkingBayNumber")
	private String parkingBayNumber;

	@SerializedName("DateTime")
	private String dateTime;

	@SerializedName("Status")
	private String status;

	@SerializedName("ReleasedDateTime")
	private String releasedDateTime;

	/**
	 * Kept as text rather than a number; any arithmetic on it needs parsing first.
	 */
	@SerializedName("Credit")
	private String credit;

	@SerializedName("UnreadNotification")
	private int unreadNotification;

	/**
	 * Unlike its neighbours, this key starts lowercase; the annotation must match the JSON key
	 * exactly or the field silently stays 0.
	 */
	@SerializedName("returnBetweenTimeFlag")
	private int returnBetweenTimeFlag;

	@SerializedName("Date")
	private String date;

	@SerializedName("UserID")
	private String userID;

	@SerializedName("InsertedDateTime")
	private String insertedDateTime;

	/**
	 * Lists fields in a different order from their declaration and wraps every value in quotes,
	 * ints included; a null string field prints as status = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"Records{" + 
			"status = '" + status + '\'' + 
			",credit = '" + credit + '\'' + 
			",userID = '" + userID + '\'' + 
			",insertedDateTime = '" + insertedDateTime + '\'' + 
			",unreadNotification = '" + unreadNotification + '\'' + 
			",id = '" + id + '\'' + 
			",releasedDateTime = '" + releasedDateTime + '\'' + 
			",spotID = '" + spotID + '\'' + 
			",returnBetweenTimeFlag = '" + returnBetweenTimeFlag + '\'' + 
			",date = '" + date + '\'' + 
			",dateTime = '" + dateTime + '\'' + 
			",parkingBayNumber = '" + parkingBayNumber + '\'' + 
			"}";
		}

	public String getCredit(){
		return credit;
	}

	public String getDate(){
		return date;
	}

	public String getDateTime(){
		return dateTime;
	}

	public String getId(){
		return id;
	}

	public String getInsertedDateTime(){
		return insertedDateTime;
	}

	public String getParkingBayNumber(){
		return parkingBayNumber;
	}

	public String getReleasedDateTime(){
		return releasedDateTime;
	}

	public int getReturnBetweenTimeFlag(){
		return returnBetweenTimeFlag;
	}

	public int getSpotID(){
		return spotID;
	}

	public String getStatus(){
		return status;
	}

	public int getUnreadNotification(){
		return unreadNotification;
	}

	public String getUserID(){
		return userID;
	}

	/**
	 * Setters overwrite deserialized values in place and none of them validate or convert their
	 * input.
	 */
	public void setCredit(String credit){
		this.credit = credit;
	}

	public void setDate(String date){
		this.date = date;
	}

	public void setDateTime(String dateTime){
		this.dateTime = dateTime;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setInsertedDateTime(String insertedDateTime){
		this.insertedDateTime = insertedDateTime;
	}

	public void setParkingBayNumber(String parkingBayNumber){
		this.parkingBayNumber = parkingBayNumber;
	}

	public void setReleasedDateTime(String releasedDateTime){
		this.releasedDateTime = releasedDateTime;
	}

	public void setReturnBetweenTimeFlag(int returnBetweenTimeFlag){
		this.returnBetweenTimeFlag = returnBetweenTimeFlag;
	}

	public void setSpotID(int spotID){
		this.spotID = spotID;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setUnreadNotification(int unreadNotification){
		this.unreadNotification = unreadNotification;
	}

	public void setUserID(String userID){
		this.userID = userID;
	}
}
