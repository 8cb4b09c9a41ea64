/*
 * Holds the object found under the "Records" key of a calendar response, as Gson fills it from
 * JSON. It carries the month bounds, the user's own identity and credit strings, zone settings and
 * several flags, plus nested lists of car parks, schedule entries and team members. Gson sets each
 * field by reflection from the key in its @SerializedName, so a Java field can be renamed freely
 * but changing the key string cuts it off from the JSON. The class has no logic of its own.
 * Callers read the values through plain getters that return the stored values and references
 * unchanged.
 */
package ie.lorlevan.ronspot.model.calendermodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.canvasmodel.CarParkItem;
import ie.lorlevan.ronspot.model.carparkmodel.TagListData;

import java.util.ArrayList;

public class CalendarRecords {
    @SerializedName("CarParkID")
    private String carParkID;
    @SerializedName("FirstDayOfMonth")
    private String firstDayOfMonth;
    @SerializedName("LastDayOfMonth")
    private String lastDayOfMonth;
    /**
     * Int fields such as this one stay 0 when the key is absent from the JSON, so a 0 here cannot
     * be told apart from a missing value.
     */
    @SerializedName("TotalDaysOfMonth")
    private int totalDaysOfMonth;
    @SerializedName("alluserdetailday")
    private String alluserdetailday;
    @SerializedName("alluserdetailindex")
    private int alluserdetailindex;
    /**
     * Some fields keep the capitalised key as their Java name. Their setters assign to them
     * without "this." because the parameter starts lowercase and so does not shadow the field.
     */
    @SerializedName("BookingsViewableByStaff")
    private String BookingsViewableByStaff;
    @SerializedName("ZoneCreditValue")
    private String ZoneCreditValue;
    /**
     * An int flag, while flags such as BookingsViewableByStaff above are kept as strings. A caller
     * must compare each one against the type declared here.
     */
    @SerializedName("IsAccessCardNotExist")
    private int IsAccessCardNotExist;
    @SerializedName("ZoneLayoutExist")
    private int ZoneLayoutExist;
    @SerializedName("ZoneLayoutType")
    private String ZoneLayoutType;
    @SerializedName("ZoneType")
    private String ZoneType;
    /**
     * The elements are CarParkItem from the canvas model package. The list stays null, not empty,
     * when "CarParkList" is missing, so callers must null-check before iterating.
     */
    @SerializedName("CarParkList")
    private ArrayList<CarParkItem> carParkList;
    @SerializedName("ClaimWarningMessage")
    private String claimWarningMessage;
    @SerializedName("Credit")
    private String credit;
    @SerializedName("CreditRefill")
    private String creditrefill;
    @SerializedName("CreditRefillCycle")
    private String creditrefillcycle;
    @SerializedName("Date")
    private String date;
    @SerializedName("FirstName")
    private String firstname;
    @SerializedName("guid")
    private String guid;
    @SerializedName("LastName")
    private String lastname;
    @SerializedName("ShortName")
    private String shortname;
    @SerializedName("QueueUser")
    private String queueUser;
    @SerializedName("TeamLeadFlag")
    private int teamLeadFlag;
    @SerializedName("parkingInformation")
    private String parkingInformation;
    @SerializedName("parkingInformationType")
    private String parkingInformationType;
    @SerializedName("Redirect")
    private String redirect;
    @SerializedName("redirectDesk")
    private String redirectDesk;
    /**
     * Each element is decoded with ScheduleItem's own key mapping. The list is null when
     * "Schedule" is absent.
     */
    @SerializedName("Schedule")
    private ArrayList<ScheduleItem> schedule;
    /**
     * TeamListItem defines equality by member id alone. contains, indexOf and remove on this list
     * therefore match entries that share an id even when their other fields differ.
     */
    @SerializedName("TeamList")
    private ArrayList<TeamListItem> teamList;
    @SerializedName("UnreadNotification")
    private int unreadNotification;
    @SerializedName("UserID")
    private String userID;
    @SerializedName("WeekStartDate")
    private String weekStartDate;
    @SerializedName("WeekSundayDate")
    private String weekSundayDate;
    /**
     * A single nested object rather than a list. It is decoded with TagListData's own annotations
     * and is null when the key is missing.
     */
    @SerializedName("TagListData")
    private TagListData tagListData;

    public String getAlluserdetailday() {
        return alluserdetailday;
    }

    public int getAlluserdetailindex() {
        return alluserdetailindex;
    }

    public String getBookingsViewableByStaff() {
        return BookingsViewableByStaff;
    }

    public String getCarParkID() {
        return carParkID;
    }

    /**
     * Returns the stored list itself, not a copy. An element added or removed by a caller is seen
     * by every other holder of this CalendarRecords.
     */
    public ArrayList<CarParkItem> getCarParkList() {
        return carParkList;
    }

    public String getClaimWarningMessage() {
        return claimWarningMessage;
    }

    public String getCredit() {
        return credit;
    }

    public String getCreditrefill() {
        return creditrefill;
    }

    public String getCreditrefillcycle() {
        return creditrefillcycle;
    }

    public String getDate() {
        return date;
    }

    public String getFirstDayOfMonth() {
        return firstDayOfMonth;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns the raw int from "IsAccessCardNotExist". It is 0 both when the server sends 0 and
     * when the key is absent.
     */
    public int getIsAccessCardNotExist() {
        return IsAccessCardNotExist;
    }

    public String getLastDayOfMonth() {
        return lastDayOfMonth;
    }

    public String getLastname() {
        return lastname;
    }

    public String getParkingInformation() {
        return parkingInformation;
    }

    public String getParkingInformationType() {
        return parkingInformationType;
    }

    public String getQueueUser() {
        return queueUser;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getRedirectDesk() {
        return redirectDesk;
    }

    /**
     * Returns the live schedule list. Setting a flag on one of its ScheduleItem elements changes
     * the element held here.
     */
    public ArrayList<ScheduleItem> getSchedule() {
        return schedule;
    }

    public String getShortname() {
        return shortname;
    }

    public TagListData getTagListData() {
        return tagListData;
    }

    public int getTeamLeadFlag() {
        return teamLeadFlag;
    }

    /**
     * Returns the live team list. Its equality-based lookups use TeamListItem's member id
     * comparison.
     */
    public ArrayList<TeamListItem> getTeamList() {
        return teamList;
    }

    public int getTotalDaysOfMonth() {
        return totalDaysOfMonth;
    }

    public int getUnreadNotification() {
        return unreadNotification;
    }

    public String getUserID() {
        return userID;
    }

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public String getWeekSundayDate() {
        return weekSundayDate;
    }

    public String getZoneCreditValue() {
        return ZoneCreditValue;
    }

    public int getZoneLayoutExist() {
        return ZoneLayoutExist;
    }

    public String getZoneLayoutType() {
        return ZoneLayoutType;
    }

    public String getZoneType() {
        return ZoneType;
    }

    public void setAlluserdetailday(String alluserdetailday) {
        this.alluserdetailday = alluserdetailday;
    }

    public void setAlluserdetailindex(int alluserdetailindex) {
        this.alluserdetailindex = alluserdetailindex;
    }

    /**
     * The unqualified assignment works only because the parameter name differs from the field in
     * case. Renaming the parameter to match exactly would make this line assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setBookingsViewableByStaff(String bookingsViewableByStaff) {
        BookingsViewableByStaff = bookingsViewableByStaff;
    }

    public void setCarParkID(String carParkID) {
        this.carParkID = carParkID;
    }

    public void setCarParkList(ArrayList<CarParkItem> carParkList) {
        this.carParkList = carParkList;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCreditrefill(String creditrefill) {
        this.creditrefill = creditrefill;
    }

    public void setCreditrefillcycle(String creditrefillcycle) {
        this.creditrefillcycle = creditrefillcycle;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFirstDayOfMonth(String firstDayOfMonth) {
        this.firstDayOfMonth = firstDayOfMonth;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLastDayOfMonth(String lastDayOfMonth) {
        this.lastDayOfMonth = lastDayOfMonth;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setParkingInformation(String parkingInformation) {
        this.parkingInformation = parkingInformation;
    }

    public void setQueueUser(String queueUser) {
        this.queueUser = queueUser;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setRedirectDesk(String redirectDesk) {
        this.redirectDesk = redirectDesk;
    }

    public void setSchedule(ArrayList<ScheduleItem> schedule) {
        this.schedule = schedule;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setTagListData(TagListData tagListData) {
        this.tagListData = tagListData;
    }

    public void setTeamLeadFlag(int teamLeadFlag) {
        this.teamLeadFlag = teamLeadFlag;
    }

    public void setTeamList(ArrayList<TeamListItem> teamList) {
        this.teamList = teamList;
    }

    public void setTotalDaysOfMonth(int totalDaysOfMonth) {
        this.totalDaysOfMonth = totalDaysOfMonth;
    }

    public void setUnreadNotification(int unreadNotification) {
        this.unreadNotification = unreadNotification;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * As with the other capitalised fields, the assignment relies on the parameter's lowercase
     * first letter to reach the field.
     */
    public void setZoneCreditValue(String zoneCreditValue) {
        ZoneCreditValue = zoneCreditValue;
    }

    public void setZoneLayoutExist(int zoneLayoutExist) {
        ZoneLayoutExist = zoneLayoutExist;
    }

    public void setZoneLayoutType(String zoneLayoutType) {
        ZoneLayoutType = zoneLayoutType;
    }

    public void setZoneType(String zoneType) {
        ZoneType = zoneType;
    }
}
