/*
 * Holds one booking entry that Gson reads from JSON: dates and times, check-in data, guest and
 * meeting details, repeat options, spot identity and tag lists. Most values stay as text, and
 * several markers arrive as int fields, which read 0 when absent. Only showReportLabel and
 * spotTagList have setters, so callers can adjust those two after parsing. Every list getter hands
 * back the stored list itself rather than a copy.
 */
package ie.lorlevan.ronspot.model.totalbookingmodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.SpotTagListItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class TotalBookingsItem {

    @SerializedName("BookingDate")
    private String bookingDate;

    // Key spellings vary in case (Bookingendtime here, EndTime below), and Gson matches them
    // exactly, so copy each annotation string as is.
    @SerializedName("Bookingendtime")
    private String bookingEndTime;

    @SerializedName("Bookingstarttime")
    private String bookingStartTime;

    @SerializedName("CheckInFlag")
    private String checkInFlag;

    // An int, unlike the text CheckInType and CheckInFlag next to it; a non-numeric value makes
    // Gson fail the whole parse.
    @SerializedName("CheckInLevelType")
    private int checkInLevelType;

    @SerializedName("CheckInType")
    private String checkInType;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("EndTime")
    private String endTime;

    @SerializedName("GuestIndividualDayCost")
    private String guestIndividualDayCost;

    @SerializedName("GuestName")
    private String guestName;

    // Declared as ArrayList, so Gson builds an ArrayList here and the getter exposes that concrete
    // type.
    @SerializedName("HolidaysZoneWise")
    private ArrayList<String> holidaysZoneWise;

    @SerializedName("isApprovalList")
    private int isApprovalList;

    // Maps the is_approver key; the field keeps its underscore spelling, and its getter
    // getIsApprove_r follows it.
    @SerializedName("is_approver")
    private int isApprove_r;

    @SerializedName("IsHourlyBooking")
    private int isHourlyBooking;

    @SerializedName("IsMeeting")
    private int isMeeting;

    // The field name copies the JSON key, and so does its getter.
    @SerializedName("is_spot_hasapprover")
    private int is_spot_hasapprover;

    @SerializedName("meeting_approve_status")
    private int meetingApproveStatus;

    @SerializedName("MeetingID")
    private String meetingID;

    @SerializedName("MeetingName")
    private String meetingName;

    @SerializedName("MeetingRepeat")
    private String meetingRepeat;

    @SerializedName("MonthlyRepeatOptionWeekDay")
    private String monthlyRepeatOptionWeekDay;

    @SerializedName("Note")
    private String note;

    @SerializedName("OrganiserID")
    private String organiserID;

    @SerializedName("OrganiserName")
    private String organiserName;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    @SerializedName("Participants")
    private String participants;

    @SerializedName("RepeatOption")
    private String repeatOption;

    @SerializedName("RepeatOptionDay")
    private String repeatOptionDay;

    // SelectedDays and TimeIntervals are lists of plain strings; each stays null when its key is
    // missing.
    @SerializedName("SelectedDays")
    private List<String> selectedDays;

    // Also written by setShowReportLabel, so its value may differ from what the server sent.
    @SerializedName("showReportLabel")
    private int showReportLabel;

    @SerializedName("SpotID")
    private String spotID;

    // Items use SpotTagListItem from the parent model package rather than a type in this package,
    // and setSpotTagList replaces the whole list.
    @SerializedName("spotTagList")
    private ArrayList<SpotTagListItem> spotTagList;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("StartTime")
    private String startTime;

    @SerializedName("TimeIntervals")
    private List<String> timeIntervals;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("WeeklyRepeatoptionDay")
    private String weeklyRepeatoptionDay;

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public String getBookingStartTime() {
        return bookingStartTime;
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

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGuestIndividualDayCost() {
        return guestIndividualDayCost;
    }

    public String getGuestName() {
        return guestName;
    }

    public ArrayList<String> getHolidaysZoneWise() {
        return holidaysZoneWise;
    }

    public int getIsApprovalList() {
        return isApprovalList;
    }

    public int getIsApprove_r() {
        return isApprove_r;
    }

    public int getIsHourlyBooking() {
        return isHourlyBooking;
    }

    public int getIsMeeting() {
        return isMeeting;
    }

    public int getIs_spot_hasapprover() {
        return is_spot_hasapprover;
    }

    public int getMeetingApproveStatus() {
        return meetingApproveStatus;
    }

    public String getMeetingID() {
        return meetingID;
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

    public String getOrganiserID() {
        return organiserID;
    }

    public String getOrganiserName() {
        return organiserName;
    }

    public String getParkingBayNumber() {
        return parkingBayNumber;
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

    public List<String> getSelectedDays() {
        return selectedDays;
    }

    public int getShowReportLabel() {
        return showReportLabel;
    }

    public String getSpotID() {
        return spotID;
    }

    // Returns the live list, so adding or removing tags changes this item.
    public ArrayList<SpotTagListItem> getSpotTagList() {
        return spotTagList;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<String> getTimeIntervals() {
        return timeIntervals;
    }

    public String getUserID() {
        return userID;
    }

    public String getWeeklyRepeatoptionDay() {
        return weeklyRepeatoptionDay;
    }

    // Overwrites the parsed value; nothing else in this class reads it.
    public void setShowReportLabel(int showReportLabel) {
        this.showReportLabel = showReportLabel;
    }

    // Stores the given list reference itself, so later edits to that list are seen through
    // getSpotTagList; null is accepted.
    public void setSpotTagList(ArrayList<SpotTagListItem> spotTagList) {
        this.spotTagList = spotTagList;
    }
}
