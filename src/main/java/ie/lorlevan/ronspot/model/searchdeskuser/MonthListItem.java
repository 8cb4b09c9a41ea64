/*
 * Gson-mapped entry for one booking inside a month group, binding eleven JSON keys to string
 * fields. Every value, including IDs, dates and times, stays a raw string. All eleven fields have
 * getters, but only eight have setters: endTime, startTime and zoneName change only through
 * deserialization.
 */
package ie.lorlevan.ronspot.model.searchdeskuser;

import com.google.gson.annotations.SerializedName;

public class MonthListItem {

    /**
     * Held separately from bookingDate; both are raw strings and nothing here checks that they
     * agree.
     */
    @SerializedName("OnlyDate")
    private String onlyDate;

    @SerializedName("EndTime")
    private String endTime;

    /**
     * A string here, while the release model binds the same key to an int, so values from the two
     * need conversion before comparing.
     */
    @SerializedName("SpotID")
    private String spotID;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("DeskImg")
    private String deskImg;

    /**
     * Start and end times are unvalidated strings; nothing ensures the start comes before the end.
     */
    @SerializedName("StartTime")
    private String startTime;

    @SerializedName("DayName")
    private String dayName;

    @SerializedName("BookingDate")
    private String bookingDate;

    @SerializedName("CarParkID")
    private String carParkID;

    @SerializedName("ZoneName")
    private String zoneName;

    public String getBookingDate() {
        return bookingDate;
    }

    public String getCarParkID() {
        return carParkID;
    }

    public String getDayName() {
        return dayName;
    }

    public String getDeskImg() {
        return deskImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOnlyDate() {
        return onlyDate;
    }

    public String getParkingBayNumber() {
        return parkingBayNumber;
    }

    public String getSpotID() {
        return spotID;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserID() {
        return userID;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setCarParkID(String carParkID) {
        this.carParkID = carParkID;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDeskImg(String deskImg) {
        this.deskImg = deskImg;
    }

    public void setOnlyDate(String onlyDate) {
        this.onlyDate = onlyDate;
    }

    public void setParkingBayNumber(String parkingBayNumber) {
        this.parkingBayNumber = parkingBayNumber;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
