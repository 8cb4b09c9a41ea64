/*
 * One element of CalendarRecords' schedule list, filled by Gson from the keys in its
 * @SerializedName annotations. It mixes int and String flags, counts and identifiers with lists of
 * spot tags, vehicle configuration items and vehicle plate items. Two booleans carry no annotation
 * and are meant to be flipped by callers through setters after decoding. All accessors read or
 * write the fields directly, with no validation or derived values.
 */
package ie.lorlevan.ronspot.model.calendermodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.VehicleConfigItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;

import java.util.ArrayList;

public class ScheduleItem {
    @SerializedName("ActiveMonth")
    private String activeMonth;
    /**
     * Int fields such as this one are 0 when their key is absent, so absence and a real 0 look the
     * same to callers.
     */
    @SerializedName("CurrentMonth")
    private int currentMonth;
    @SerializedName("Days")
    private int days;
    /**
     * The JSON key uses an underscore, while the field is camel-cased. Only the annotation string
     * has to match the server.
     */
    @SerializedName("Full_Date")
    private String fullDate;
    @SerializedName("GuestName")
    private String guestName;
    @SerializedName("isClaimPendingRequest")
    private String isClaimPendingRequest;
    /**
     * Block state arrives under two keys with different types, an int here and a String in
     * retBlockStatus. Each must be compared using its own type.
     */
    @SerializedName("varIsBlocked")
    private int varIsBlocked;
    @SerializedName("retBlockStatus")
    private String retBlockStatus;
    @SerializedName("isAvailableWeek")
    private int isAvailableWeek;
    @SerializedName("isMonday")
    private int isMonday;
    @SerializedName("Spotavailable")
    private int spotavailable;
    @SerializedName("SpotID")
    private int spotID;
    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;
    @SerializedName("HourlyBookingCount")
    private int hourlyBookingCount;
    /**
     * Null, not empty, when "spotTagList" is missing from the entry.
     */
    @SerializedName("spotTagList")
    private ArrayList<SpotTagListItem> spotTagList;
    private boolean isViewLoaded = false;
    private boolean isClaimInProgress = false;

    /**
     * The four allowed-type lists share the VehicleConfigItem element type. Each is null when its
     * key is absent.
     */
    @SerializedName("allowedAccessibleTypes")
    private ArrayList<VehicleConfigItem> allowedAccessibleTypes;
    @SerializedName("allowedFuelTypes")
    private ArrayList<VehicleConfigItem> allowedFuelTypes;
    @SerializedName("allowedShareableTypes")
    private ArrayList<VehicleConfigItem> allowedShareableTypes;
    /**
     * The key "allowedVehicleTypes" fills a field with a shorter name. The getter and setter
     * follow the field name, not the key.
     */
    @SerializedName("allowedVehicleTypes")
    private ArrayList<VehicleConfigItem> allowedVehicles;
    @SerializedName("vehicleTypeId")
    private int vehicleTypeId;
    /**
     * The key "vehicleTypeInfo" fills vehicleItems, a list of VehiclePlateItem rather than
     * VehicleConfigItem.
     */
    @SerializedName("vehicleTypeInfo")
    private ArrayList<VehiclePlateItem> vehicleItems;
    @SerializedName("vehicleColor")
    private String vehicleColor;
    /**
     * The queue values are decoded as strings, unlike the int counts that follow. Callers must
     * compare them as text.
     */
    @SerializedName("JoinedQueue")
    private String  joinedQueue;
    @SerializedName("displayQueue")
    private String  displayQueue;
    @SerializedName("queuePosition")
    private String  queuePosition;
    @SerializedName("CheckInFlag")
    private String  checkInFlag;
    @SerializedName("CheckInType")
    private String  checkInType;
    /**
     * An int, while the related check-in flag and type above are strings.
     */
    @SerializedName("CheckInLevelType")
    private int checkInLevelType;
    @SerializedName("DeskCount")
    private int  deskCount;
    @SerializedName("MeetingCount")
    private int  meetingCount;
    @SerializedName("returnTimeFlag")
    private int returnTimeFlag;
    @SerializedName("returnBetweenTimeFlag")
    private int returnBetweenTimeFlag;
    @SerializedName("AvailableParkingBay")
    private int availableParkingBay;
    @SerializedName("companyFreeStartTime")
    private String companyFreeStartTime;
    @SerializedName("isRelease")
    private int  isRelease;
    @SerializedName("DeskAvailable")
    private int  deskAvailable;
    @SerializedName("MeetingRoomAvailable")
    private int  meetingRoomAvailable;
    @SerializedName("HourlySpotAvailable")
    private int  hourlySpotAvailable;
    @SerializedName("individualDayCost")
    private String individualDayCost;

    /**
     * Returns the stored list itself. A caller that modifies it changes this ScheduleItem's state.
     */
    public ArrayList<VehiclePlateItem> getVehicleItems() {
        return vehicleItems;
    }

    public void setVehicleItems(ArrayList<VehiclePlateItem> vehicleItems) {
        this.vehicleItems = vehicleItems;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getActiveMonth() {
        return activeMonth;
    }

    public ArrayList<VehicleConfigItem> getAllowedAccessibleTypes() {
        return allowedAccessibleTypes;
    }

    public ArrayList<VehicleConfigItem> getAllowedFuelTypes() {
        return allowedFuelTypes;
    }

    public ArrayList<VehicleConfigItem> getAllowedShareableTypes() {
        return allowedShareableTypes;
    }

    public ArrayList<VehicleConfigItem> getAllowedVehicles() {
        return allowedVehicles;
    }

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

    public String getCompanyFreeStartTime() {
        return companyFreeStartTime;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public int getDays() {
        return days;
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

    public int getIsAvailableWeek() {
        return isAvailableWeek;
    }

    public String getIsClaimPendingRequest() {
        return isClaimPendingRequest;
    }

    public int getIsMonday() {
        return isMonday;
    }

    public int getIsRelease() {
        return isRelease;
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

    public String getRetBlockStatus() {
        return retBlockStatus;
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

    public ArrayList<SpotTagListItem> getSpotTagList() {
        return spotTagList;
    }

    public int getSpotavailable() {
        return spotavailable;
    }

    public int getVarIsBlocked() {
        return varIsBlocked;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    /**
     * The boolean field already starts with "is", so its getter reuses the field name and its
     * setter drops the prefix.
     */
    public boolean isClaimInProgress() {
        return isClaimInProgress;
    }

    public boolean isViewLoaded() {
        return isViewLoaded;
    }

    public void setActiveMonth(String activeMonth) {
        this.activeMonth = activeMonth;
    }

    public void setAllowedAccessibleTypes(ArrayList<VehicleConfigItem> allowedAccessibleTypes) {
        this.allowedAccessibleTypes = allowedAccessibleTypes;
    }

    public void setAllowedFuelTypes(ArrayList<VehicleConfigItem> allowedFuelTypes) {
        this.allowedFuelTypes = allowedFuelTypes;
    }

    public void setAllowedShareableTypes(ArrayList<VehicleConfigItem> allowedShareableTypes) {
        this.allowedShareableTypes = allowedShareableTypes;
    }

    public void setAllowedVehicles(ArrayList<VehicleConfigItem> allowedVehicles) {
        this.allowedVehicles = allowedVehicles;
    }

    public void setAvailableParkingBay(int availableParkingBay) {
        this.availableParkingBay = availableParkingBay;
    }

    public void setCheckInFlag(String checkInFlag) {
        this.checkInFlag = checkInFlag;
    }

    public void setCheckInLevelType(int checkInLevelType) {
        this.checkInLevelType = checkInLevelType;
    }

    public void setCheckInType(String checkInType) {
        this.checkInType = checkInType;
    }

    /**
     * Assigns without "this." because the parameter name lacks the "is" prefix and so does not
     * shadow the field. Renaming it to match the field would turn this into a self-assignment.
     */
    public void setClaimInProgress(boolean claimInProgress) {
        isClaimInProgress = claimInProgress;
    }

    public void setCompanyFreeStartTime(String companyFreeStartTime) {
        this.companyFreeStartTime = companyFreeStartTime;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDeskAvailable(int deskAvailable) {
        this.deskAvailable = deskAvailable;
    }

    public void setDeskCount(int deskCount) {
        this.deskCount = deskCount;
    }

    public void setDisplayQueue(String displayQueue) {
        this.displayQueue = displayQueue;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setHourlyBookingCount(int hourlyBookingCount) {
        this.hourlyBookingCount = hourlyBookingCount;
    }

    public void setHourlySpotAvailable(int hourlySpotAvailable) {
        this.hourlySpotAvailable = hourlySpotAvailable;
    }

    public void setIndividualDayCost(String individualDayCost) {
        this.individualDayCost = individualDayCost;
    }

    public void setIsClaimPendingRequest(String isClaimPendingRequest) {
        this.isClaimPendingRequest = isClaimPendingRequest;
    }

    public void setIsMonday(int isMonday) {
        this.isMonday = isMonday;
    }

    public void setIsRelease(int isRelease) {
        this.isRelease = isRelease;
    }

    public void setJoinedQueue(String joinedQueue) {
        this.joinedQueue = joinedQueue;
    }

    public void setMeetingCount(int meetingCount) {
        this.meetingCount = meetingCount;
    }

    public void setMeetingRoomAvailable(int meetingRoomAvailable) {
        this.meetingRoomAvailable = meetingRoomAvailable;
    }

    public void setParkingBayNumber(String parkingBayNumber) {
        this.parkingBayNumber = parkingBayNumber;
    }

    public void setQueuePosition(String queuePosition) {
        this.queuePosition = queuePosition;
    }

    public void setRetBlockStatus(String retBlockStatus) {
        this.retBlockStatus = retBlockStatus;
    }

    public void setReturnBetweenTimeFlag(int returnBetweenTimeFlag) {
        this.returnBetweenTimeFlag = returnBetweenTimeFlag;
    }

    public void setReturnTimeFlag(int returnTimeFlag) {
        this.returnTimeFlag = returnTimeFlag;
    }

    public void setSpotID(int spotID) {
        this.spotID = spotID;
    }

    public void setSpotTagList(ArrayList<SpotTagListItem> spotTagList) {
        this.spotTagList = spotTagList;
    }

    public void setSpotavailable(int spotavailable) {
        this.spotavailable = spotavailable;
    }

    public void setVarIsBlocked(int varIsBlocked) {
        this.varIsBlocked = varIsBlocked;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    /**
     * Same unqualified assignment as setClaimInProgress, relying on the parameter name differing
     * from the field.
     */
    public void setViewLoaded(boolean viewLoaded) {
        isViewLoaded = viewLoaded;
    }
}
