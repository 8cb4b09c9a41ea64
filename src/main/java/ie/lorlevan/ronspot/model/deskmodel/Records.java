/*
 * Holds the record block of a desk-style response: the zone's identity and type, its row and
 * column counts, its layout cells, credit and check-in settings, and the teams, tags, car parks
 * and holiday dates that come with it. Gson writes each field from its @SerializedName key. Most
 * fields have setters so values can be replaced after parsing, but the check-in fields,
 * individualDayCost and ShortName can only be read. Lists are held by reference and returned as
 * is.
 */
package ie.lorlevan.ronspot.model.deskmodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.calendermodel.TeamListItem;
import ie.lorlevan.ronspot.model.zonecanvas.CarParkItem;

import java.util.ArrayList;
import java.util.List;

public class Records {

	@SerializedName("BookingsViewableByStaff")
	private String bookingsViewableByStaff;

	/**
	 * Columns and Rows are strings here, not ints. Code using them as numbers must parse them and
	 * handle null when a key is missing.
	 */
	@SerializedName("Columns")
	private String columns;

	/**
	 * The field name differs from its key, HolidaysZoneWise. Only the key decides what Gson reads,
	 * so the field can be renamed freely but the key cannot.
	 */
	@SerializedName("HolidaysZoneWise")
	private ArrayList<String> holidayList;

	@SerializedName("ClaimWarningMessage")
	private String claimWarningMessage;

	@SerializedName("CreditBalance")
	private String creditBalance;

	@SerializedName("CreditRefillCycle")
	private String creditRefillCycle;

	@SerializedName("ZoneType")
	private String zoneType;

	@SerializedName("Rows")
	private String rows;

	@SerializedName("ShortName")
	private String shortName;

	@SerializedName("TeamLeadFlag")
	private int teamLeadFlag;

	@SerializedName("ZoneID")
	private String zoneID;

	/**
	 * Each element is one LayoutItem cell; the list is null if the response lacks Layout.
	 */
	@SerializedName("Layout")
	private List<LayoutItem> layout;

	@SerializedName("LastDateOfBookingAvailable")
	private String lastDateOfBookingAvailable;

	@SerializedName("CreditRefill")
	private String creditRefill;

	/**
	 * The fully qualified name pins this list to the calendar package's tag type, the same one the
	 * calendar records use.
	 */
	@SerializedName("TagList")
	private ArrayList<ie.lorlevan.ronspot.model.calendermodel.TagListItem> tagList;
	/**
	 * Car parks here use the zone canvas item type, unlike the calendar records, which use the
	 * login model's.
	 */
	@SerializedName("CarParkList")
	private ArrayList<CarParkItem> carParkList;
	@SerializedName("TeamList")
	private ArrayList<TeamListItem> teamList;

	@SerializedName("CheckInFlag")
	private String checkInFlag;

	@SerializedName("CheckInType")
	private String checkInType;

	/**
	 * Unlike CheckInFlag and CheckInType, this one is an int and reads as 0 when absent.
	 */
	@SerializedName("CheckInLevelType")
	private int checkInLevelType;

	@SerializedName("individualDayCost")
	private String individualDayCost;

	public String getCheckInFlag() {
		return checkInFlag;
	}

	public String getCheckInType() {
		return checkInType;
	}

	public int getCheckInLevelType() {
		return checkInLevelType;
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

	/**
	 * Setters overwrite what Gson parsed and accept any string, including null.
	 */
	public void setLastDateOfBookingAvailable(String lastDateOfBookingAvailable){
		this.lastDateOfBookingAvailable = lastDateOfBookingAvailable;
	}
	public void setCreditBalance(String creditBalance){
		this.creditBalance = creditBalance;
	}
	public void setCreditRefill(String creditRefill){
		this.creditRefill = creditRefill;
	}

	public void setCreditRefillCycle(String creditRefillCycle){
		this.creditRefillCycle = creditRefillCycle;
	}

	public ArrayList<CarParkItem> getCarParkList() {
		return carParkList;
	}

	public void setCarParkList(ArrayList<CarParkItem> carParkList) {
		this.carParkList = carParkList;
	}

	public String getLastDateOfBookingAvailable(){
		return lastDateOfBookingAvailable;
	}
	public String getCreditBalance(){
		return creditBalance;
	}

	public String getCreditRefill(){
		return creditRefill;
	}

	public String getCreditRefillCycle(){
		return creditRefillCycle;
	}

	public ArrayList<ie.lorlevan.ronspot.model.calendermodel.TagListItem> getTagList() {
		return tagList;
	}

	public void setTagList(ArrayList<ie.lorlevan.ronspot.model.calendermodel.TagListItem> tagList) {
		this.tagList = tagList;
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

	public void setColumns(String columns){
		this.columns = columns;
	}

	public String getColumns(){
		return columns;
	}

	public void setClaimWarningMessage(String claimWarningMessage){
		this.claimWarningMessage = claimWarningMessage;
	}

	public String getClaimWarningMessage(){
		return claimWarningMessage;
	}

	public void setRows(String rows){
		this.rows = rows;
	}

	public String getRows(){
		return rows;
	}

	public void setZoneType(String zoneType){
		this.zoneType = zoneType;
	}

	public String getZoneType(){
		return zoneType;
	}
}
