/*
 * Carries the record block of a calendar-style response: user identity and credit settings, the
 * month's bounds and schedule, and the lists of teams, car parks and tags. Gson fills the fields
 * from their @SerializedName keys, and the setters let other code overwrite values after parsing
 * or build a record by hand. Getters and setters only store and return references, so a list taken
 * from a getter is the same object the record holds, and changes to it show through. The fields
 * are declared in scattered places, but their order has no effect on parsing or access.
 */
package ie.lorlevan.ronspot.model.calendermodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.loginmodel.CarparkListItem;

import java.util.ArrayList;

public class Records {
    /**
     * Every key in this class is distinct. Gson refuses a class in which two fields map to the
     * same key, so a new field needs a key not already used here.
     */
    @SerializedName("guid")
    private String guid;

    @SerializedName("UserID")
    private String userID;

    /**
     * int fields such as this one and TeamLeadFlag read as 0 when the key is absent, so 0 can't
     * tell a missing value from a real zero.
     */
    @SerializedName("UnreadNotification")
    private int unreadNotification;

    @SerializedName("Redirect")
    private String redirect;

    @SerializedName("parkingInformation")
    private String parkingInformation;

    @SerializedName("QueueUser")
    private String queueUser;

    @SerializedName("Date")
    private String date;

    /**
     * Credit refill values are kept as the raw strings the JSON carries; nothing in this class
     * parses them.
     */
    @SerializedName("CreditRefill")
    private String creditrefill;
    @SerializedName("redirectDesk")
    private String redirectDesk;
    @SerializedName("CreditRefillCycle")
    private String creditrefillcycle;
    @SerializedName("LastName")
    private String lastname;
    @SerializedName("FirstName")
    private String firstname;
    @SerializedName("ShortName")
    private String shortname;
    @SerializedName("ClaimWarningMessage")
    private String claimWarningMessage;
    @SerializedName("TeamLeadFlag")
    private int teamLeadFlag;

    /**
     * A missing list key leaves its list null, not empty, so callers must check before iterating.
     */
    @SerializedName("TeamList")
    private ArrayList<TeamListItem> teamList;
    /**
     * Car parks here use the login model's item type, not the zone canvas type used by the desk
     * records.
     */
    @SerializedName("CarParkList")
    private ArrayList<CarparkListItem> carParkList;

    @SerializedName("TagList")
    private ArrayList<TagListItem> tagList;

    @SerializedName("CarParkID")
    private String carParkID;

    public void setCarParkID(String carParkID) {
        this.carParkID = carParkID;
    }

    public String getCarParkID() {
        return carParkID;
    }


    public void setUnreadNotification(int unreadNotification) {
        this.unreadNotification = unreadNotification;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Reads ZoneLayoutExist, which is declared further down. A method body may use a field
     * declared later, so its position has no effect.
     */
    public int getZoneLayoutExist() {
        return ZoneLayoutExist;
    }

    public void setZoneLayoutExist(int zoneLayoutExist) {
        ZoneLayoutExist = zoneLayoutExist;
    }

    public int getUnreadNotification() {
        return unreadNotification;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setParkingInformation(String parkingInformation) {
        this.parkingInformation = parkingInformation;
    }

    public String getParkingInformation() {
        return parkingInformation;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list also change
     * this record.
     */
    public void setCarParkList(ArrayList<CarparkListItem> carParkList) {
        this.carParkList = carParkList;
    }

    public ArrayList<CarparkListItem> getCarParkList() {
        return carParkList;
    }

    @SerializedName("Credit")
    private String credit;

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCredit() {
        return credit;
    }

    @SerializedName("FirstDayOfMonth")
    private String firstDayOfMonth;

    @SerializedName("alluserdetailday")
    private String alluserdetailday;

    @SerializedName("LastDayOfMonth")
    private String lastDayOfMonth;

    /**
     * TotalDaysOfMonth is stored as sent, not derived from FirstDayOfMonth and LastDayOfMonth, so
     * nothing in this class keeps those three consistent with each other or with the schedule.
     */
    @SerializedName("Schedule")
    private ArrayList<ScheduleItem> schedule;

    @SerializedName("TotalDaysOfMonth")
    private int totalDaysOfMonth;

    @SerializedName("alluserdetailindex")
    private int alluserdetailindex;

    public void setFirstDayOfMonth(String firstDayOfMonth) {
        this.firstDayOfMonth = firstDayOfMonth;
    }

    public String getFirstDayOfMonth() {
        return firstDayOfMonth;
    }

    public void setAlluserdetailday(String alluserdetailday) {
        this.alluserdetailday = alluserdetailday;
    }

    public String getAlluserdetailday() {
        return alluserdetailday;
    }


    /**
     * These zone fields start with a capital letter, unlike most others. The getter and setter
     * names hide that, and only the key text matters to Gson.
     */
    @SerializedName("ZoneLayoutExist")
    private int ZoneLayoutExist;

    @SerializedName("ZoneCreditValue")
    private String ZoneCreditValue;

    @SerializedName("BookingsViewableByStaff")
    private String BookingsViewableByStaff;

    @SerializedName("ZoneLayoutType")
    private String ZoneLayoutType;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setLastDayOfMonth(String lastDayOfMonth) {
        this.lastDayOfMonth = lastDayOfMonth;
    }

    public String getLastDayOfMonth() {
        return lastDayOfMonth;
    }

    public void setSchedule(ArrayList<ScheduleItem> schedule) {
        this.schedule = schedule;
    }

    public ArrayList<ScheduleItem> getSchedule() {
        return schedule;
    }

    public void setQueueUser(String queueUser) {
        this.queueUser = queueUser;
    }

    public String getQueueUser() {
        return queueUser;
    }

    public void setTotalDaysOfMonth(int totalDaysOfMonth) {
        this.totalDaysOfMonth = totalDaysOfMonth;
    }

    public int getTotalDaysOfMonth() {
        return totalDaysOfMonth;
    }

    public void setAlluserdetailindex(int alluserdetailindex) {
        this.alluserdetailindex = alluserdetailindex;
    }

    public int getAlluserdetailindex() {
        return alluserdetailindex;
    }

    public String getClaimWarningMessage() {
        return claimWarningMessage;
    }


    /**
     * Returns the live team list, or null when the response had no TeamList.
     */
    public ArrayList<TeamListItem> getTeamList() {
        return teamList;
    }

    public int getTeamLeadFlag() {
        return teamLeadFlag;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getCreditrefill() {
        return creditrefill;
    }

    public String getCreditrefillcycle() {
        return creditrefillcycle;
    }

    public String getRedirectDesk() {
        return redirectDesk;
    }

    public void setRedirectDesk(String redirectDesk) {
        this.redirectDesk = redirectDesk;
    }

    public ArrayList<TagListItem> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<TagListItem> tagList) {
        this.tagList = tagList;
    }

    public String getZoneCreditValue() {
        return ZoneCreditValue;
    }

    /**
     * Assigns without "this." because the parameter name differs from the capitalised field. A
     * parameter named ZoneCreditValue would shadow the field and turn this into a self-assignment.
     */
    public void setZoneCreditValue(String zoneCreditValue) {
        ZoneCreditValue = zoneCreditValue;
    }

    public String getBookingsViewableByStaff() {
        return BookingsViewableByStaff;
    }

    public void setBookingsViewableByStaff(String bookingsViewableByStaff) {
        BookingsViewableByStaff = bookingsViewableByStaff;
    }

    public String getZoneLayoutType() {
        return ZoneLayoutType;
    }

    @SerializedName("ZoneType")
    private String ZoneType;

    public String getZoneType() {
        return ZoneType;
    }

    public void setZoneType(String zoneType) {
        ZoneType = zoneType;
    }

    public void setZoneLayoutType(String zoneLayoutType) {
        ZoneLayoutType = zoneLayoutType;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setCreditrefill(String creditrefill) {
        this.creditrefill = creditrefill;
    }

    public void setCreditrefillcycle(String creditrefillcycle) {
        this.creditrefillcycle = creditrefillcycle;
    }

    public void setTeamList(ArrayList<TeamListItem> teamList) {
        this.teamList = teamList;
    }

    /**
     * Overwrites the flag Gson set; any int is accepted, with no check on its range.
     */
    public void setTeamLeadFlag(int teamLeadFlag) {
        this.teamLeadFlag = teamLeadFlag;
    }
}
