/*
 * Gson fills this from the Records object of a claim reply, binding each field to its annotated
 * key. Most values are kept as strings. The claim id, spot id and past-booking flag are ints and
 * read 0 when their keys are absent.
 */
package ie.lorlevan.ronspot.model.claimmodel;

import com.google.gson.annotations.SerializedName;

public class Records {

    /**
     * The Java name claimId differs from the JSON key lastID_tblparkingrelease. The annotation
     * alone ties them, so the key string must match what the server sends.
     */
    @SerializedName("lastID_tblparkingrelease")
    private int claimId;

    @SerializedName("Credit")
    private String credit;

    @SerializedName("credit_flag")
    private String creditFlag;

    @SerializedName("Date")
    private String date;

    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("Description")
    private String description;

    /**
     * id is a String but spotID below is an int. A spot id sent as non-numeric text would make
     * Gson throw while parsing that int field.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("InsertedDateTime")
    private String insertedDateTime;

    /**
     * An int flag that stays 0 when the key is missing.
     */
    @SerializedName("IsPastBooking")
    private int isPastBooking;

    @SerializedName("IsQueued")
    private String isQueued;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    @SerializedName("QueueProcessId")
    private String queueProcessId;

    @SerializedName("SpotID")
    private int spotID;

    @SerializedName("UnreadNotification")
    private String unreadNotification;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("VehicleTypeId")
    private String vehicleTypeId;

    public int getClaimId() {
        return claimId;
    }

    public String getCredit() {
        return credit;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getId() {
        return id;
    }

    public int getIsPastBooking() {
        return isPastBooking;
    }

    public String getParkingBayNumber() {
        return parkingBayNumber;
    }

    public String getQueueProcessId() {
        return queueProcessId;
    }

    public int getSpotID() {
        return spotID;
    }

    public String getUnreadNotification() {
        return unreadNotification;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Setters exist only for credit, date, id, bay number, spot and user. A record built by hand
     * therefore leaves every other field null, or 0 for ints.
     */
    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParkingBayNumber(String parkingBayNumber) {
        this.parkingBayNumber = parkingBayNumber;
    }

    public void setSpotID(int spotID) {
        this.spotID = spotID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
