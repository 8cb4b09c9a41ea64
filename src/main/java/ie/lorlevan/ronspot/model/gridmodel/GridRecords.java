/*
 * Carries the records block of the grid reply as Gson maps it from JSON. Gson fills each field by
 * reflection from the key in its SerializedName annotation, and the getters and setters only read
 * and write those fields. The block bundles list payloads (car parks, tags, teams, layout items,
 * holiday strings) with scalar settings for check-in, credit, queueing and the zone, most of them
 * kept as strings. Nothing is checked or converted here, so callers must parse and validate what
 * they read.
 */
package ie.lorlevan.ronspot.model.gridmodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.calendermodel.TeamListItem;
import ie.lorlevan.ronspot.model.canvasmodel.CarParkItem;
import ie.lorlevan.ronspot.model.carparkmodel.TagListData;

import java.util.ArrayList;
import java.util.List;

/**
 * A key missing from the JSON leaves its field null, or 0 for the int fields, so a 0 flag cannot
 * be told apart from an absent one.
 */
public class GridRecords {

	@SerializedName("BookingsViewableByStaff")
	private String bookingsViewableByStaff;

	@SerializedName("CarParkList")
	private ArrayList<CarParkItem> carParkList;

	@SerializedName("CheckInFlag")
	private String checkInFlag;

	/**
	 * This check-in setting is an int, while the neighbouring CheckInType and CheckInFlag are
	 * strings, so callers must read them in different ways.
	 */
	@SerializedName("CheckInLevelType")
	private int checkInLevelType;

	@SerializedName("CheckInType")
	private String checkInType;

	@SerializedName("ClaimWarningMessage")
	private String claimWarningMessage;

	/**
	 * Columns and Rows arrive as strings, so any caller that sizes a grid from them has to parse
	 * them and handle null.
	 */
	@SerializedName("Columns")
	private String columns;

	@SerializedName("CreditBalance")
	private String creditBalance;

	@SerializedName("CreditRefill")
	private String creditRefill;

	@SerializedName("CreditRefillCycle")
	private String creditRefillCycle;

	/**
	 * Gson matches keys exactly and by case, so this lowercase key and "fontMapsize" below must
	 * stay as written, or the fields stop being filled.
	 */
	@SerializedName("displayQueue")
	private String displayQueue;

	@SerializedName("fontMapsize")
	private int fontMapSize;

	@SerializedName("individualDayCost")
	private String individualDayCost;

	/**
	 * The JSON key "HolidaysZoneWise" differs from the field name. The field can be renamed
	 * freely, but changing the annotation breaks the mapping.
	 */
	@SerializedName("HolidaysZoneWise")
	private ArrayList<String>holidayList;

	/**
	 * The field name starts with a capital letter, unlike the other fields.
	 */
	@SerializedName("IsAccessCardNotExist")
	private int IsAccessCardNotExist;

	@SerializedName("isDisplayEmployeeRoleToggle")
	private int isDisplayEmployeeRoleToggle;

	@SerializedName("JoinedQueue")
	private String joinedQueue;

	@SerializedName("LastDateOfBookingAvailable")
	private String lastDateOfBookingAvailable;

	/**
	 * Declared as List rather than ArrayList, and Gson builds an ArrayList for this interface type
	 * when it parses.
	 */
	@SerializedName("Layout")
	private List<LayoutItem> layout;

	@SerializedName("queuePosition")
	private String queuePosition;

	@SerializedName("Rows")
	private String rows;

	@SerializedName("ShortName")
	private String shortName;

	@SerializedName("ShowAvailabilityColour")
	private String showAvailabilityColour;

	/**
	 * The element type is written with its full package name because TagListItem is not imported.
	 * It is the calendermodel class.
	 */
	@SerializedName("TagList")
	private ArrayList<ie.lorlevan.ronspot.model.calendermodel.TagListItem> tagList;

	@SerializedName("TagListData")
	private TagListData tagListData;

	@SerializedName("TeamLeadFlag")
	private int teamLeadFlag;

	@SerializedName("TeamList")
	private ArrayList<TeamListItem> teamList;

	@SerializedName("ZoneCreditValue")
	private String zoneCreditValue;

	@SerializedName("ZoneID")
	private String zoneID;

	@SerializedName("ZoneType")
	private String zoneType;

	public String getBookingsViewableByStaff(){
		return bookingsViewableByStaff;
	}

	/**
	 * List getters return the stored reference, so any change a caller makes to the list shows
	 * through this object.
	 */
	public ArrayList<CarParkItem> getCarParkList(){
		return carParkList;
	}

	public String getCheckInFlag(){
		return checkInFlag;
	}

	public int getCheckInLevelType(){
		return checkInLevelType;
	}

	public String getCheckInType(){
		return checkInType;
	}

	public String getClaimWarningMessage(){
		return claimWarningMessage;
	}

	public String getColumns(){
		return columns;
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

	public String getDisplayQueue(){
		return displayQueue;
	}

	public int getFontMapSize(){
		return fontMapSize;
	}

	public ArrayList<String> getHolidayList() {
		return holidayList;
	}

	public String getIndividualDayCost() {
		return individualDayCost;
	}

	/**
	 * Returns the int as stored, which is 0 when the key was absent.
	 */
	public int getIsAccessCardNotExist(){
		return IsAccessCardNotExist;
	}

	public int getIsDisplayEmployeeRoleToggle(){
		return isDisplayEmployeeRoleToggle;
	}

	public String getJoinedQueue(){
		return joinedQueue;
	}

	public String getLastDateOfBookingAvailable(){
		return lastDateOfBookingAvailable;
	}

	public List<LayoutItem> getLayout(){
		return layout;
	}

	public String getQueuePosition(){
		return queuePosition;
	}

	public String getRows(){
		return rows;
	}

	public String getShortName(){
		return shortName;
	}

	public String getShowAvailabilityColour(){
		return showAvailabilityColour;
	}

	public ArrayList<ie.lorlevan.ronspot.model.calendermodel.TagListItem> getTagList(){
		return tagList;
	}

	public TagListData getTagListData(){
		return tagListData;
	}

	public int getTeamLeadFlag(){
		return teamLeadFlag;
	}

	public ArrayList<TeamListItem> getTeamList(){
		return teamList;
	}

	public String getZoneCreditValue(){
		return zoneCreditValue;
	}

	/**
	 * The zone ID is kept as a string, so comparisons against it should use equals rather than ==.
	 */
	public String getZoneID(){
		return zoneID;
	}

	public String getZoneType(){
		return zoneType;
	}


	public void setBookingsViewableByStaff(String bookingsViewableByStaff){
		this.bookingsViewableByStaff = bookingsViewableByStaff;
	}

	/**
	 * List setters keep the caller's list itself, not a copy, so the caller's later changes appear
	 * here.
	 */
	public void setCarParkList(ArrayList<CarParkItem> data){
		this.carParkList = data;
	}

	public void setCheckInFlag(String checkInFlag){
		this.checkInFlag = checkInFlag;
	}

	public void setCheckInLevelType(int checkInLevelType){
		this.checkInLevelType = checkInLevelType;
	}

	public void setCheckInType(String checkInType){
		this.checkInType = checkInType;
	}

	public void setClaimWarningMessage(String claimWarningMessage){
		this.claimWarningMessage = claimWarningMessage;
	}

	public void setColumns(String columns){
		this.columns = columns;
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

	public void setDisplayQueue(String displayQueue){
		this.displayQueue = displayQueue;
	}

	public void setFontMapSize(int fontMapSize){
		this.fontMapSize = fontMapSize;
	}

	public void setHolidayList(ArrayList<String> holidayList) {
		this.holidayList = holidayList;
	}

	public void setIndividualDayCost(String individualDayCost) {
		this.individualDayCost = individualDayCost;
	}

	/**
	 * Assigns the capitalised field without "this." because the parameter name differs from it
	 * only in the case of its first letter.
	 */
	public void setIsAccessCardNotExist(int isAccessCardNotExist){
		IsAccessCardNotExist = isAccessCardNotExist;
	}

	public void setIsDisplayEmployeeRoleToggle(int isDisplayEmployeeRoleToggle){
		this.isDisplayEmployeeRoleToggle = isDisplayEmployeeRoleToggle;
	}

	public void setJoinedQueue(String joinedQueue){
		this.joinedQueue = joinedQueue;
	}

	public void setLastDateOfBookingAvailable(String lastDateOfBookingAvailable){
		this.lastDateOfBookingAvailable = lastDateOfBookingAvailable;
	}

	/**
	 * Accepts any List implementation, unlike the other list setters, which require an ArrayList.
	 */
	public void setLayout(List<LayoutItem> layout){
		this.layout = layout;
	}

	public void setQueuePosition(String queuePosition){
		this.queuePosition = queuePosition;
	}

	public void setRows(String rows){
		this.rows = rows;
	}

	public void setShortName(String shortName){
		this.shortName = shortName;
	}

	public void setShowAvailabilityColour(String showAvailabilityColour){
		this.showAvailabilityColour = showAvailabilityColour;
	}

	public void setTagList(ArrayList<ie.lorlevan.ronspot.model.calendermodel.TagListItem> tagList){
		this.tagList = tagList;
	}

	public void setTagListData(TagListData tagListData){
		this.tagListData = tagListData;
	}

	public void setTeamLeadFlag(int teamLeadFlag){
		this.teamLeadFlag = teamLeadFlag;
	}

	public void setTeamList(ArrayList<TeamListItem> teamList){
		this.teamList = teamList;
	}

	public void setZoneCreditValue(String zoneCreditValue){
		this.zoneCreditValue = zoneCreditValue;
	}

	public void setZoneID(String zoneID){
		this.zoneID = zoneID;
	}

	public void setZoneType(String zoneType){
		this.zoneType = zoneType;
	}

}
