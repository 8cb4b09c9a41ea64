/*
 * Holds one booking as Gson reads it from a JSON object. Each field is bound to the exact,
 * case-sensitive key named in its @SerializedName, so the field's own name plays no part in
 * parsing. ScheduleList carries these items in its current and upcoming lists. Apart from two
 * setters, for the report label and the tag list, the object is read through getters that return
 * the stored values, lists included, without copying.
 */
package ie.lorlevan.ronspot.model.bookingresponsemodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.SpotTagListItem;

import java.util.ArrayList;

public class BookingItem {

    /**
     * Gson matches keys exactly, so Bookingstarttime, spelled with a lowercase t, and StartTime
     * further down are separate keys, each filling only its own field; the same holds for
     * Bookingendtime and EndTime.
     */
    @SerializedName("Bookingstarttime")
    private String bookingStartTime;

    @SerializedName("BookingDate")
    private String bookingDate;

    @SerializedName("Bookingendtime")
    private String bookingEndTime;

    @SerializedName("MonthlyRepeatOptionWeekDay")
    private String monthlyRepeatOptionWeekDay;

    @SerializedName("Note")
    private String note;

    @SerializedName("OrganiserName")
    private String organiserName;

    @SerializedName("MeetingID")
    private String meetingId;

    /**
     * Int fields such as this one keep Java's default 0 when the key is absent, so an absent key
     * reads the same as an explicit 0; String and list fields stay null instead.
     */
    @SerializedName("isApprovalList")
    private int isApprovalList;

    @SerializedName("MeetingName")
    private String meetingName;

    /**
     * Built from a JSON array of strings; it is null, not empty, when the key is missing, so
     * iterating it needs a null check.
     */
    @SerializedName("TimeIntervals")
    private ArrayList<String> timeIntervals;

    @SerializedName("IsHourlyBooking")
    private int isHourly;

    @SerializedName("RepeatOptionDay")
    private String repeatOptionDay;

    @SerializedName("showReportLabel")
    private int showReportLabel;

    @SerializedName("ZoneLayoutType")
    private String zoneLayoutType;

    @SerializedName("meeting_approve_status")
    private int meetingApproveStatus;

    @SerializedName("individualDayCost")
    private String individualDayCost;

    @SerializedName("EndTime")
    private String endTime;

    @SerializedName("OrganiserID")
    private String organiserId;

    @SerializedName("CheckInFlag")
    private String checkInFlag;

    @SerializedName("CarParkName")
    private String carParkName;

    @SerializedName("CarParkID")
    private String carParkID;

    @SerializedName("ZoneType")
    private String zoneType;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("ZoneLayoutExist")
    private int zoneLayoutExist;

    @SerializedName("LastDateOfBookingAvailable")
    private String lastDayOfBookingAvailable;

    /**
     * Field casing varies here and below (IsMeeting, CheckInType, SpotID), but Gson binds by the
     * annotation, so renaming a field leaves its key unchanged.
     */
    @SerializedName("IsMeeting")
    private int IsMeeting;

    @SerializedName("SelectedDays")
    private ArrayList<String> selectedDays;

    @SerializedName("CheckInType")
    private String CheckInType;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("is_spot_hasapprover")
    private int is_spot_hasapprover;

    /**
     * Credit and ZoneCreditValue are Strings; Gson fills a String field from a JSON number by
     * taking its text, so any arithmetic on them needs parsing first.
     */
    @SerializedName("Credit")
    private String credit;

    @SerializedName("HolidaysZoneWise")
    private ArrayList<String> holidaysZoneWise;

    @SerializedName("StartTime")
    private String startTime;

    @SerializedName("guid")
    private String guid;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    @SerializedName("MeetingRepeat")
    private String meetingRepeat;

    @SerializedName("parkingInformation")
    private String parkingInformation;

    @SerializedName("SpotID")
    private String SpotID;

    @SerializedName("CheckInLevelType")
    private int CheckInLevelType;

    @SerializedName("Participants")
    private String participants;

    @SerializedName("RepeatOption")
    private String repeatOption;

    /**
     * The key is_approver fills the field isApprove_r, and the getter is named after the field,
     * not the key.
     */
    @SerializedName("is_approver")
    private int isApprove_r;

    @SerializedName("ZoneCreditValue")
    private String zoneCreditValue;

    /**
     * Each element is built as a SpotTagListItem from its JSON object; setSpotTagList can swap the
     * whole list after parsing.
     */
    @SerializedName("spotTagList")
    private ArrayList<SpotTagListItem> spotTagList;


    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public String getCarParkID() {
        return carParkID;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public String getCheckInFlag() {
        return checkInFlag;
    }

    public int getCheckInLevelType() {
        return CheckInLevelType;
    }

    public String getCheckInType() {
        return CheckInType;
    }

    public String getCredit() {
        return credit;
    }

    /**
     * endDate is declared lower in the class; a method may read a field declared later, and Gson
     * reads all fields whatever their order.
     */
    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this item
     * too; the other list getters behave the same way.
     */
    public ArrayList<String> getHolidaysZoneWise() {
        return holidaysZoneWise;
    }

    public String getIndividualDayCost() {
        return individualDayCost;
    }

    public int getIsApprovalList() {
        return isApprovalList;
    }

    public int getIsApprove_r() {
        return isApprove_r;
    }

    public int getIsHourly() {
        return isHourly;
    }

    public int getIsMeeting() {
        return IsMeeting;
    }

    public int getIs_spot_hasapprover() {
        return is_spot_hasapprover;
    }

    public String getLastDayOfBookingAvailable() {
        return lastDayOfBookingAvailable;
    }

    public int getMeetingApproveStatus() {
        return meetingApproveStatus;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingRepeat() {
        return meetingRepeat;
    }

    public String getMonthlyRepeatOptionWeekDay() {
        return monthlyRepeatOptionWeekDay;
    }

    public String getNote() {
        return note;
    }

    public String getOrganiserId() {
        return organiserId;
    }

    public String getOrganiserName() {
        return organiserName;
    }

    public String getParkingBayNumber() {
        return parkingBayNumber;
    }

    public String getParkingInformation() {
        return parkingInformation;
    }

    public String getParticipants() {
        return participants;
    }

    public String getRepeatOption() {
        return repeatOption;
    }

    public String getRepeatOptionDay() {
        return repeatOptionDay;
    }

    public ArrayList<String> getSelectedDays() {
        return selectedDays;
    }

    public int getShowReportLabel() {
        return showReportLabel;
    }

    public String getSpotID() {
        return SpotID;
    }

    public ArrayList<SpotTagListItem> getSpotTagList() {
        return spotTagList;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public ArrayList<String> getTimeIntervals() {
        return timeIntervals;
    }

    public String getUserID() {
        return userID;
    }

    public String getWeeklyRepeatOptionDay() {
        return weeklyRepeatOptionDay;
    }

    public String getZoneCreditValue() {
        return zoneCreditValue;
    }

    public int getZoneLayoutExist() {
        return zoneLayoutExist;
    }

    public String getZoneLayoutType() {
        return zoneLayoutType;
    }

    public String getZoneType() {
        return zoneType;
    }

    @SerializedName("WeeklyRepeatOptionDay")
    private String weeklyRepeatOptionDay;

    @SerializedName("EndDate")
    private String endDate;

    /**
     * Lets code change the report-label flag after Gson has built the item; apart from
     * spotTagList, no other field has a setter.
     */
    public void setShowReportLabel(int showReportLabel) {
        this.showReportLabel = showReportLabel;
    }

    /**
     * Replaces the reference outright: the previous list is neither changed nor copied, and
     * passing null leaves the item with no tag list.
     */
    public void setSpotTagList(ArrayList<SpotTagListItem> spotTagList) {
        this.spotTagList = spotTagList;
    }
}
