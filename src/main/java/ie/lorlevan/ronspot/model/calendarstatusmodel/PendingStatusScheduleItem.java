/*
 * Holds one entry of a pending-status schedule, with availability counts, check-in details, queue
 * data and claim status. Gson binds each field by its exact key; int fields stay 0 and String
 * fields stay null when a key is missing. After parsing the object is read-only, through getters
 * that return the values as stored.
 */
package ie.lorlevan.ronspot.model.calendarstatusmodel;

import com.google.gson.annotations.SerializedName;

public class PendingStatusScheduleItem {

    @SerializedName("DeskAvailable")
    private int deskAvailable;

    @SerializedName("HourlyBookingCount")
    private int hourlyBookingCount;

    /**
     * The key Spotavailable has a lowercase a, and Gson matches it exactly; the getter keeps that
     * casing.
     */
    @SerializedName("Spotavailable")
    private int spotavailable;

    @SerializedName("CheckInFlag")
    private String checkInFlag;

    /**
     * Flags such as varIsBlocked, isPostBooking and the two return-time flags are ints, while
     * JoinedQueue, isClaimSuccessful and isClaimPendingRequest are strings, so their absent values
     * differ: 0 for the ints, null for the strings.
     */
    @SerializedName("varIsBlocked")
    private int varIsBlocked;

    @SerializedName("isPostBooking")
    private int isPostBooking;

    @SerializedName("JoinedQueue")
    private String joinedQueue;

    @SerializedName("HourlySpotAvailable")
    private int hourlySpotAvailable;

    @SerializedName("DeskCount")
    private int deskCount;

    /**
     * Full_Date is kept as a raw string; no date parsing happens in this class.
     */
    @SerializedName("Full_Date")
    private String fullDate;

    /**
     * queuePosition is a String, so any arithmetic or ordering on it needs parsing first.
     */
    @SerializedName("queuePosition")
    private String queuePosition;

    @SerializedName("returnBetweenTimeFlag")
    private int returnBetweenTimeFlag;

    @SerializedName("MeetingCount")
    private int meetingCount;

    @SerializedName("MeetingRoomAvailable")
    private int meetingRoomAvailable;

    /**
     * individualDayCost is a String; Gson fills a String field from a JSON number by taking its
     * text.
     */
    @SerializedName("individualDayCost")
    private String individualDayCost;

    @SerializedName("CheckInLevelType")
    private int checkInLevelType;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    @SerializedName("displayQueue")
    private String displayQueue;

    @SerializedName("CheckInType")
    private String checkInType;

    @SerializedName("GuestName")
    private String guestName;

    @SerializedName("AvailableParkingBay")
    private int availableParkingBay;

    @SerializedName("isClaimSuccessful")
    private String isClaimSuccessful;

    @SerializedName("returnTimeFlag")
    private int returnTimeFlag;

    /**
     * SpotID is an int here but a String in BookingItem, so code moving spot ids between the two
     * needs a conversion.
     */
    @SerializedName("SpotID")
    private int spotID;

    @SerializedName("isClaimPendingRequest")
    private String isClaimPendingRequest;

    public int getAvailableParkingBay() {
        return availableParkingBay;
    }

    public String getCheckInFlag() {
        return checkInFlag;
    }

    public int getCheckInLevelType() {
        return checkInLevelType;
    }

    public String getCheckInType() {
        return checkInType;
    }

    public int getDeskAvailable() {
        return deskAvailable;
    }

    public int getDeskCount() {
        return deskCount;
    }

    public String getDisplayQueue() {
        return displayQueue;
    }

    public String getFullDate() {
        return fullDate;
    }

    public String getGuestName() {
        return guestName;
    }

    public int getHourlyBookingCount() {
        return hourlyBookingCount;
    }

    public int getHourlySpotAvailable() {
        return hourlySpotAvailable;
    }

    public String getIndividualDayCost() {
        return individualDayCost;
    }

    public String getIsClaimPendingRequest() {
        return isClaimPendingRequest;
    }

    public String getIsClaimSuccessful() {
        return isClaimSuccessful;
    }

    public int getIsPostBooking() {
        return isPostBooking;
    }

    public String getJoinedQueue() {
        return joinedQueue;
    }

    public int getMeetingCount() {
        return meetingCount;
    }

    public int getMeetingRoomAvailable() {
        return meetingRoomAvailable;
    }

    public String getParkingBayNumber() {
        return parkingBayNumber;
    }

    public String getQueuePosition() {
        return queuePosition;
    }

    public int getReturnBetweenTimeFlag() {
        return returnBetweenTimeFlag;
    }

    public int getReturnTimeFlag() {
        return returnTimeFlag;
    }

    public int getSpotID() {
        return spotID;
    }

    public int getSpotavailable() {
        return spotavailable;
    }

    public int getVarIsBlocked() {
        return varIsBlocked;
    }
}
