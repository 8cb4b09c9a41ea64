/*
 * Holds one claim record that Gson fills from JSON, covering description, queue, notification,
 * date, credit, user and spot fields. Unlike the other fields, claimId and isPastBooking have no
 * setters and are left out of toString, so they only ever hold parsed values. Every other field
 * can be rewritten after parsing. toString prints each of those other fields in quotes, which
 * helps when logging a record.
 */
package ie.lorlevan.ronspot.model.zoneClaim;

import com.google.gson.annotations.SerializedName;

public class Records {

    @SerializedName("Description")
    private String description;

    @SerializedName("VehicleTypeId")
    private String vehicleTypeId;

    @SerializedName("IsQueued")
    private String isQueued;

    @SerializedName("InsertedDateTime")
    private String insertedDateTime;

    @SerializedName("UnreadNotification")
    private String unreadNotification;

    @SerializedName("Date")
    private String date;

    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("ZoneLayoutQueueProcessId")
    private String zoneLayoutQueueProcessId;
    /**
     * Read from the lastID_tblparkingrelease key but exposed as claimId; renaming the field is
     * fine as long as the annotation keeps the key.
     */
    @SerializedName("lastID_tblparkingrelease")
    private int claimId;

    @SerializedName("Credit")
    private String credit;

    @SerializedName("credit_flag")
    private String creditFlag;

    @SerializedName("UserID")
    private String userID;

    /**
     * An int with no setter, so it is 0 unless the JSON supplies a number.
     */
    @SerializedName("IsPastBooking")
    private int isPastBooking;

    @SerializedName("id")
    private String id;

    /**
     * An int even though ParkingBayNumber and id are text; a non-numeric SpotID value makes Gson
     * fail the parse, and a missing one reads 0.
     */
    @SerializedName("SpotID")
    private int spotID;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    @Override
    public String toString() {
        // Builds the text by concatenation, so null fields print as null inside the quotes and the
        // int spotID is quoted like the rest; the credit_flag label uses the JSON spelling rather
        // than the field name.
        return "Records{" +
                "description = '" + description + '\'' +
                ",vehicleTypeId = '" + vehicleTypeId + '\'' +
                ",isQueued = '" + isQueued + '\'' +
                ",insertedDateTime = '" + insertedDateTime + '\'' +
                ",unreadNotification = '" + unreadNotification + '\'' +
                ",date = '" + date + '\'' +
                ",dateTime = '" + dateTime + '\'' +
                ",zoneLayoutQueueProcessId = '" + zoneLayoutQueueProcessId + '\'' +
                ",credit = '" + credit + '\'' +
                ",credit_flag = '" + creditFlag + '\'' +
                ",userID = '" + userID + '\'' +
                ",id = '" + id + '\'' +
                ",spotID = '" + spotID + '\'' +
                ",parkingBayNumber = '" + parkingBayNumber + '\'' +
                "}";
    }

    /**
     * The only way to read the parsed lastID_tblparkingrelease value.
     */
    public int getClaimId() {
        return claimId;
    }

    public String getCredit() {
        return credit;
    }

    public String getCreditFlag() {
        return creditFlag;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getInsertedDateTime() {
        return insertedDateTime;
    }

    public int getIsPastBooking() {
        return isPastBooking;
    }

    public String getIsQueued() {
        return isQueued;
    }

    public String getParkingBayNumber() {
        return parkingBayNumber;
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

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getZoneLayoutQueueProcessId() {
        return zoneLayoutQueueProcessId;
    }

    /**
     * Setters overwrite parsed values directly with no checks, so any string, including null, is
     * accepted.
     */
    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCreditFlag(String creditFlag) {
        this.creditFlag = creditFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertedDateTime(String insertedDateTime) {
        this.insertedDateTime = insertedDateTime;
    }

    public void setIsQueued(String isQueued) {
        this.isQueued = isQueued;
    }

    public void setParkingBayNumber(String parkingBayNumber) {
        this.parkingBayNumber = parkingBayNumber;
    }

    /**
     * Takes an int to match the field, so callers holding a text spot ID must parse it first.
     */
    public void setSpotID(int spotID) {
        this.spotID = spotID;
    }

    public void setUnreadNotification(String unreadNotification) {
        this.unreadNotification = unreadNotification;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setZoneLayoutQueueProcessId(String zoneLayoutQueueProcessId) {
        this.zoneLayoutQueueProcessId = zoneLayoutQueueProcessId;
    }
}
