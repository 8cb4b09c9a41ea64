/*
 * The body of one zone's response, as Gson reads it: the zone image and its pixel size, the spot
 * layout as LayoutItem entries, and the car parks as CarParkItem entries. It also carries team and
 * tag lists from the calendar model, holidays, credit values and check-in settings. Every field is
 * filled from the key in its SerializedName annotation. Each getter returns the stored reference,
 * so the lists handed out are shared with this object. The class holds no logic.
 */
package ie.lorlevan.ronspot.model.zonecanvas;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.calendermodel.TagListItem;
import ie.lorlevan.ronspot.model.calendermodel.TeamListItem;

import java.util.ArrayList;
import java.util.List;

public class Records {

    /**
     * The check-in fields, the day cost and the short name have getters but no setters. Only Gson
     * gives them values.
     */
    @SerializedName("CheckInLevelType")
    private int checkInLevelType;

    @SerializedName("CheckInFlag")
    private String checkInFlag;

    @SerializedName("CheckInType")
    private String checkInType;

    @SerializedName("individualDayCost")
    private String individualDayCost;

    @SerializedName("ShortName")
    private String shortName;

    /**
     * The JSON key "HolidaysZoneWise" fills holidayList. Search by the key, not the field name,
     * when tracing this data.
     */
    @SerializedName("HolidaysZoneWise")
    private ArrayList<String> holidayList;

    @SerializedName("TeamList")
    private ArrayList<TeamListItem> teamList;

    @SerializedName("TeamLeadFlag")
    private int teamLeadFlag;

    /**
     * Credit values and the last booking date are kept as text. Any sums or date checks must parse
     * them first.
     */
    @SerializedName("CreditBalance")
    private String creditBalance;

    @SerializedName("CreditRefill")
    private String creditRefill;

    @SerializedName("CreditRefillCycle")
    private String creditRefillCycle;

    @SerializedName("LastDateOfBookingAvailable")
    private String lastDateOfBookingAvailable;

    @SerializedName("CarParkList")
    private ArrayList<CarParkItem> carParkList;

    /**
     * The field starts with a capital letter, unlike the rest. Its getter and setter still follow
     * the usual getZoneType and setZoneType names.
     */
    @SerializedName("ZoneType")
    private String ZoneType;

    @SerializedName("TagList")
    private ArrayList<TagListItem> tagList;

    /**
     * These ints read 0 when the key is absent. Code that scales the layout by the image size
     * should check for zero before it divides.
     */
    @SerializedName("ZoneImageHeight")
    private int zoneImageHeight;

    @SerializedName("ZoneImageWidth")
    private int zoneImageWidth;

    @SerializedName("ZoneID")
    private String zoneID;

    /**
     * Declared as List, where the other collections use ArrayList. Callers get the interface type
     * back from getLayout.
     */
    @SerializedName("Layout")
    private List<LayoutItem> layout;

    @SerializedName("BookingsViewableByStaff")
    private String bookingsViewableByStaff;

    @SerializedName("ClaimWarningMessage")
    private String claimWarningMessage;

    @SerializedName("ZoneImage")
    private String zoneImage;

    public int getCheckInLevelType() {
        return checkInLevelType;
    }

    public String getCheckInFlag() {
        return checkInFlag;
    }

    public String getCheckInType() {
        return checkInType;
    }

    public String getIndividualDayCost() {
        return individualDayCost;
    }

    public String getShortName() {
        return shortName;
    }

    public ArrayList<String> getHolidayList() {
        return holidayList;
    }

    /**
     * Replaces the whole list reference. The old list is not merged or copied.
     */
    public void setHolidayList(ArrayList<String> holidayList) {
        this.holidayList = holidayList;
    }

    public ArrayList<TeamListItem> getTeamList() {
        return teamList;
    }

    public void setTeamList(ArrayList<TeamListItem> teamList) {
        this.teamList = teamList;
    }

    public int getTeamLeadFlag() {
        return teamLeadFlag;
    }

    public void setTeamLeadFlag(int teamLeadFlag) {
        this.teamLeadFlag = teamLeadFlag;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public void setCreditRefill(String creditRefill) {
        this.creditRefill = creditRefill;
    }

    public void setCreditRefillCycle(String creditRefillCycle) {
        this.creditRefillCycle = creditRefillCycle;
    }

    public void setLastDateOfBookingAvailable(String lastDateOfBookingAvailable) {
        this.lastDateOfBookingAvailable = lastDateOfBookingAvailable;
    }

    public ArrayList<CarParkItem> getCarParkList() {
        return carParkList;
    }

    public void setCarParkList(ArrayList<CarParkItem> carParkList) {
        this.carParkList = carParkList;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public String getCreditRefill() {
        return creditRefill;
    }

    public String getCreditRefillCycle() {
        return creditRefillCycle;
    }

    public String getLastDateOfBookingAvailable() {
        return lastDateOfBookingAvailable;
    }

    public ArrayList<TagListItem> getTagList(){
        return tagList;
    }
    public void setTagList(ArrayList<TagListItem> tagList){
        this.tagList = tagList;
    }

    public void setZoneImageHeight(int zoneImageHeight){
        this.zoneImageHeight = zoneImageHeight;
    }
    public int getZoneImageHeight(){
        return zoneImageHeight;
    }

    public void setZoneImageWidth(int zoneImageWidth){
        this.zoneImageWidth = zoneImageWidth;
    }
    public int getZoneImageWidth(){
        return zoneImageWidth;
    }

    public void setZoneID(String zoneID){
        this.zoneID = zoneID;
    }
    public String getZoneID(){
        return zoneID;
    }

    public void setLayout(List<LayoutItem> layout){
        this.layout = layout;
    }
    public List<LayoutItem> getLayout(){
        return layout;
    }

    public void setBookingsViewableByStaff(String bookingsViewableByStaff){
        this.bookingsViewableByStaff = bookingsViewableByStaff;
    }
    public String getBookingsViewableByStaff(){
        return bookingsViewableByStaff;
    }

    public void setClaimWarningMessage(String claimWarningMessage){
        this.claimWarningMessage = claimWarningMessage;
    }
    public String getClaimWarningMessage(){
        return claimWarningMessage;
    }

    public void setZoneImage(String zoneImage){
        this.zoneImage = zoneImage;
    }
    public String getZoneImage(){
        return zoneImage;
    }

    public String getZoneType() {
        return ZoneType;
    }

    /**
     * Writes the capitalised field. The parameter name differs only by case, so no this-qualifier
     * is needed here.
     */
    public void setZoneType(String zoneType) {
        ZoneType = zoneType;
    }
}
