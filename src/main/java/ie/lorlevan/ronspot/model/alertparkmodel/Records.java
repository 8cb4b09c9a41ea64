/*
 * Maps one parking record from a JSON reply into typed fields through Gson's SerializedName keys,
 * which use capitalised names such as SpotID. Credit, UnreadNotification and SpotID are ints that
 * default to 0 when absent, which cannot be told apart from a real 0; the other fields are Strings
 * left null when absent. Getters and setters only read and write the fields, and toString dumps
 * them all for logging.
 */
package ie.lorlevan.ronspot.model.alertparkmodel;

import com.google.gson.annotations.SerializedName;

public class Records {

    @SerializedName("Status")
    private String status;

    /**
     * A non-numeric JSON value under an int key such as this one makes Gson parsing fail rather
     * than leaving 0.
     */
    @SerializedName("Credit")
    private int credit;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("InsertedDateTime")
    private String insertedDateTime;

    @SerializedName("UnreadNotification")
    private int unreadNotification;

    @SerializedName("id")
    private String id;

    @SerializedName("ReleasedDateTime")
    private String releasedDateTime;

    @SerializedName("SpotID")
    private int spotID;

    /**
     * Date and the two DateTime fields hold whatever text the server sent; no format is parsed or
     * checked here.
     */
    @SerializedName("Date")
    private String date;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    /**
     * Wraps every value in single quotes, ints included, and null Strings print as null; for
     * example credit 5 and a missing date give credit = '5' and date = 'null'.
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
                        ",date = '" + date + '\'' +
                        ",parkingBayNumber = '" + parkingBayNumber + '\'' +
                        "}";
    }

    public int getCredit(){
        return credit;
    }

    public String getDate(){
        return date;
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

    public void setCredit(int credit){
        this.credit = credit;
    }

    public void setDate(String date){
        this.date = date;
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
