/*
 * Holds one positioned item of a grid layout as Gson reads it from JSON. Each annotated field is
 * filled from the JSON key named in its SerializedName: numbers go into int flags, text into
 * Strings, and arrays into ArrayLists of the imported item types. Callers read and change values
 * through plain getters and setters, which store and return the same references, so a list taken
 * from a getter is the very list the item holds. Three unannotated fields carry client-side state
 * with non-null defaults. equals compares every field, that state included, to decide whether two
 * items match.
 */
package ie.lorlevan.ronspot.model.gridmodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.MeetingRoomBookingListItem;
import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.VehicleConfigItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Gson matches keys by exact spelling, so the annotations must keep the server's casing, such as
 * "BorderandBackgroundFlag" and "Rolecontent". A key absent from the JSON leaves an int field at 0
 * and a String or list field at null.
 */
public class LayoutItem {

    /**
     * Angle is held as text, not a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("Angle")
    private String angle;
    @SerializedName("BackgroundColor")
    private String backgroundColor;
    /**
     * The lower-case "and" in the key is what the JSON has to carry for this flag to be filled.
     */
    @SerializedName("BorderandBackgroundFlag")
    private int borderAndBackgroundFlag;
    @SerializedName("BorderColor")
    private String borderColor;
    @SerializedName("BorderFlag")
    private int borderFlag;
    @SerializedName("ClaimFlag")
    private int claimFlag;
    @SerializedName("ColorBlindnessSpotNumber")
    private String colorBlindnessSpotNumber;
    /**
     * Row and Column arrive as ints, and a missing key leaves 0, which cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("Column")
    private int column;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("GridNumber")
    private String gridNumber;
    @SerializedName("GridViewFacing")
    private String gridViewFacing;
    @SerializedName("GridViewFacingImage")
    private String gridViewFacingImage;
    @SerializedName("GridViewFacingImageBG")
    private String gridViewFacingImageBG;
    @SerializedName("GridViewNumber")
    private String gridViewNumber;
    /**
     * These availability and booking values are ints rather than booleans, so the JSON carries
     * numbers here, and an absent key reads as 0.
     */
    @SerializedName("HourlySpot")
    private int hourlySpot;
    /**
     * Has a getter but no setter, so after construction its value comes only from what Gson writes
     * during parsing.
     */
    @SerializedName("isAllDaySpot")
    private int isAllDaySpot;
    @SerializedName("isPartiallyBooked")
    private int isPartiallyBooked;
    @SerializedName("isHourlySpotAvailable")
    private int isHourlySpotAvailable;
    /**
     * Key spelled "Rolecontent" with a lower-case c, unlike the field name.
     */
    @SerializedName("Rolecontent")
    private String roleContent;
    @SerializedName("RoleIcon")
    private String roleIcon;
    @SerializedName("RoleIconImage")
    private String roleIconImage;
    @SerializedName("Row")
    private int row;
    @SerializedName("SpotBooked")
    private int spotBooked;
    @SerializedName("SpotNumber")
    private String spotNumber;
    @SerializedName("SpotID")
    private String spotID;

    /**
     * The key starts lower-case, unlike most keys in this class.
     */
    @SerializedName("spotTagList")
    private ArrayList<SpotTagListItem> spotTagList;

    /**
     * Stays null when the response has no MeetingRoomBookingList key, so callers must check for
     * null before iterating.
     */
    @SerializedName("MeetingRoomBookingList")
    private ArrayList<MeetingRoomBookingListItem> meetingRoomBookingList;

    public ArrayList<MeetingRoomBookingListItem> getMeetingRoomBookingList() {
        return meetingRoomBookingList;
    }

    public void setMeetingRoomBookingList(ArrayList<MeetingRoomBookingListItem> meetingRoomBookingList) {
        this.meetingRoomBookingList = meetingRoomBookingList;
    }

    /**
     * Filled from the JSON key vehicleTypeInfo, with each array element read as a
     * VehiclePlateItem.
     */
    @SerializedName("vehicleTypeInfo")
    private ArrayList<VehiclePlateItem> vehicleItems;
    @SerializedName("StripedHourlyImage")
    private String stripeHourlyImage;
    /**
     * The key "spottype" is all lower case.
     */
    @SerializedName("spottype")
    private String spotType;
    @SerializedName("EmployeeRoleIconList")
    private ArrayList<RoleImagesItem> employeeRoleIconList;
    @SerializedName("GuestName")
    private String guestName;
    @SerializedName("ViewFlag")
    private int viewFlag;

    /**
     * Kept as a String, unlike the int flags, so its value arrives as text and a missing key
     * leaves null rather than 0.
     */
    @SerializedName("isClaimPendingRequest")
    private String isClaimPendingRequest;

    @SerializedName("isClaimPendingRequestForSpot")
    private String isClaimPendingRequestForSpot;

    /**
     * Read as an int like the other flags, and 0 when absent.
     */
    @SerializedName("showRelease")
    private int showRelease;

    public int getShowRelease() {
        return showRelease;
    }

    public void setShowRelease(int showRelease) {
        this.showRelease = showRelease;
    }

    /**
     * The field name and the key share the spelling "faceingstyle", and both are used as they
     * stand.
     */
    @SerializedName("faceingstyle")
    private String faceingstyle;

    /**
     * These four lists share the VehicleConfigItem element type and differ only in the JSON key
     * they are read from. Here the field name drops the "Types" suffix that the key carries.
     */
    @SerializedName("allowedVehicleTypes")
    private ArrayList<VehicleConfigItem> allowedVehicles;

    @SerializedName("allowedFuelTypes")
    private ArrayList<VehicleConfigItem> allowedFuelTypes;

    @SerializedName("allowedShareableTypes")
    private ArrayList<VehicleConfigItem> allowedShareableTypes;

    @SerializedName("allowedAccessibleTypes")
    private ArrayList<VehicleConfigItem> allowedAccessibleTypes;

    public ArrayList<VehicleConfigItem> getAllowedVehicles() {
        return allowedVehicles;
    }

    public void setAllowedVehicles(ArrayList<VehicleConfigItem> allowedVehicles) {
        this.allowedVehicles = allowedVehicles;
    }

    public ArrayList<VehicleConfigItem> getAllowedFuelTypes() {
        return allowedFuelTypes;
    }

    public void setAllowedFuelTypes(ArrayList<VehicleConfigItem> allowedFuelTypes) {
        this.allowedFuelTypes = allowedFuelTypes;
    }

    public ArrayList<VehicleConfigItem> getAllowedShareableTypes() {
        return allowedShareableTypes;
    }

    public void setAllowedShareableTypes(ArrayList<VehicleConfigItem> allowedShareableTypes) {
        this.allowedShareableTypes = allowedShareableTypes;
    }

    public ArrayList<VehicleConfigItem> getAllowedAccessibleTypes() {
        return allowedAccessibleTypes;
    }

    public void setAllowedAccessibleTypes(ArrayList<VehicleConfigItem> allowedAccessibleTypes) {
        this.allowedAccessibleTypes = allowedAccessibleTypes;
    }

    /**
     * Held as plain strings, with no time parsing done in this class.
     */
    @SerializedName("bookingTimeSlots")
    private ArrayList<String> bookingTimeSlots;

    @SerializedName("bookingTimeType")
    private String bookingTimeType;

    /**
     * These have no SerializedName, so Gson maps them by field name. The class has the implicit
     * no-argument constructor, so Gson runs these initializers, and the fields start as false and
     * empty strings unless the JSON carries keys with these exact names.
     */
    private boolean isClaimInProgress = false;
    private String bookingStartTime = "";
    private String bookingEndTime = "";


    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBorderAndBackgroundFlag() {
        return borderAndBackgroundFlag;
    }

    public void setBorderAndBackgroundFlag(int borderAndBackgroundFlag) {
        this.borderAndBackgroundFlag = borderAndBackgroundFlag;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderFlag() {
        return borderFlag;
    }

    public void setBorderFlag(int borderFlag) {
        this.borderFlag = borderFlag;
    }

    public int getClaimFlag() {
        return claimFlag;
    }

    public void setClaimFlag(int claimFlag) {
        this.claimFlag = claimFlag;
    }

    public String getColorBlindnessSpotNumber() {
        return colorBlindnessSpotNumber;
    }

    public void setColorBlindnessSpotNumber(String colorBlindnessSpotNumber) {
        this.colorBlindnessSpotNumber = colorBlindnessSpotNumber;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGridNumber() {
        return gridNumber;
    }

    public void setGridNumber(String gridNumber) {
        this.gridNumber = gridNumber;
    }

    public String getGridViewFacing() {
        return gridViewFacing;
    }

    public void setGridViewFacing(String gridViewFacing) {
        this.gridViewFacing = gridViewFacing;
    }

    public String getGridViewFacingImage() {
        return gridViewFacingImage;
    }

    public void setGridViewFacingImage(String gridViewFacingImage) {
        this.gridViewFacingImage = gridViewFacingImage;
    }

    public String getGridViewFacingImageBG() {
        return gridViewFacingImageBG;
    }

    public void setGridViewFacingImageBG(String gridViewFacingImageBG) {
        this.gridViewFacingImageBG = gridViewFacingImageBG;
    }

    public String getGridViewNumber() {
        return gridViewNumber;
    }

    public void setGridViewNumber(String gridViewNumber) {
        this.gridViewNumber = gridViewNumber;
    }

    public int getHourlySpot() {
        return hourlySpot;
    }

    public void setHourlySpot(int hourlySpot) {
        this.hourlySpot = hourlySpot;
    }

    /**
     * Returns 0 when the response omitted isAllDaySpot.
     */
    public int getIsAllDaySpot() {
        return isAllDaySpot;
    }

    public int getIsPartiallyBooked() {
        return isPartiallyBooked;
    }

    public void setIsPartiallyBooked(int isPartiallyBooked) {
        this.isPartiallyBooked = isPartiallyBooked;
    }

    public int getIsHourlySpotAvailable() {
        return isHourlySpotAvailable;
    }

    public void setIsHourlySpotAvailable(int isHourlySpotAvailable) {
        this.isHourlySpotAvailable = isHourlySpotAvailable;
    }

    public String getRoleContent() {
        return roleContent;
    }

    public void setRoleContent(String roleContent) {
        this.roleContent = roleContent;
    }

    public String getRoleIcon() {
        return roleIcon;
    }

    public void setRoleIcon(String roleIcon) {
        this.roleIcon = roleIcon;
    }

    public String getRoleIconImage() {
        return roleIconImage;
    }

    public void setRoleIconImage(String roleIconImage) {
        this.roleIconImage = roleIconImage;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getSpotBooked() {
        return spotBooked;
    }

    public void setSpotBooked(int spotBooked) {
        this.spotBooked = spotBooked;
    }

    public String getSpotNumber() {
        return spotNumber;
    }

    public void setSpotNumber(String spotNumber) {
        this.spotNumber = spotNumber;
    }

    public String getSpotID() {
        return spotID;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
    }

    /**
     * Returns the held list itself, so adding to it changes this item's tags directly.
     */
    public ArrayList<SpotTagListItem> getSpotTagList() {
        return spotTagList;
    }

    public void setSpotTagList(ArrayList<SpotTagListItem> spotTagList) {
        this.spotTagList = spotTagList;
    }

    /**
     * Element type is VehiclePlateItem even though the key read into it is vehicleTypeInfo.
     */
    public ArrayList<VehiclePlateItem> getVehicleItems() {
        return vehicleItems;
    }

    public void setVehicleItems(ArrayList<VehiclePlateItem> vehicleItems) {
        this.vehicleItems = vehicleItems;
    }

    public String getStripeHourlyImage() {
        return stripeHourlyImage;
    }

    public void setStripeHourlyImage(String stripeHourlyImage) {
        this.stripeHourlyImage = stripeHourlyImage;
    }

    public String getSpotType() {
        return spotType;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    public ArrayList<RoleImagesItem> getEmployeeRoleIconList() {
        return employeeRoleIconList;
    }

    public void setEmployeeRoleIconList(ArrayList<RoleImagesItem> employeeRoleIconList) {
        this.employeeRoleIconList = employeeRoleIconList;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public ArrayList<String> getBookingTimeSlots() {
        return bookingTimeSlots;
    }

    public void setBookingTimeSlots(ArrayList<String> bookingTimeSlots) {
        this.bookingTimeSlots = bookingTimeSlots;
    }

    public String getBookingTimeType() {
        return bookingTimeType;
    }

    public void setBookingTimeType(String bookingTimeType) {
        this.bookingTimeType = bookingTimeType;
    }

    /**
     * Unlike the int flags, this is a real boolean that starts false from its initializer.
     */
    public boolean isClaimInProgress() {
        return isClaimInProgress;
    }

    public void setClaimInProgress(boolean claimInProgress) {
        isClaimInProgress = claimInProgress;
    }

    /**
     * Starts as an empty string rather than null, so String methods can be called on it before any
     * set, unless null is later passed to the setter.
     */
    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public void setBookingStartTime(String bookingStartTime) {
        this.bookingStartTime = bookingStartTime;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public void setBookingEndTime(String bookingEndTime) {
        this.bookingEndTime = bookingEndTime;
    }

    public int getViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(int viewFlag) {
        this.viewFlag = viewFlag;
    }

    /**
     * May return null when the key was absent, so comparing its text needs a null check first.
     */
    public String getIsClaimPendingRequest() {
        return isClaimPendingRequest;
    }

    public void setIsClaimPendingRequest(String isClaimPendingRequest) {
        this.isClaimPendingRequest = isClaimPendingRequest;
    }

    public String getIsClaimPendingRequestForSpot() {
        return isClaimPendingRequestForSpot;
    }

    public void setIsClaimPendingRequestForSpot(String isClaimPendingRequestForSpot) {
        this.isClaimPendingRequestForSpot = isClaimPendingRequestForSpot;
    }

    public String getFaceingstyle() {
        return faceingstyle;
    }

    public void setFaceingstyle(String faceingstyle) {
        this.faceingstyle = faceingstyle;
    }

    /**
     * Value equality over all fields, parsed and client-side alike.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is always equal, so the field checks are skipped.
        if (this == o) return true;
        // Using getClass instead of instanceof means an instance of any subclass never equals a
        // plain LayoutItem.
        if (o == null || getClass() != o.getClass()) return false;
        LayoutItem that = (LayoutItem) o;
        // Primitives are compared with ==, and references with Objects.equals, so null matches
        // only null. Lists go through ArrayList.equals, which needs equal elements in the same
        // order, so tags [a, b] and [b, a] differ. Because client-side fields take part, calling
        // setClaimInProgress(true) on one of two otherwise identical items makes them unequal.
        return borderFlag == that.borderFlag &&
                viewFlag == that.viewFlag &&
                column == that.column &&
                claimFlag == that.claimFlag &&
                row == that.row &&
                borderAndBackgroundFlag == that.borderAndBackgroundFlag &&
                showRelease == that.showRelease &&
                hourlySpot == that.hourlySpot &&
                isPartiallyBooked == that.isPartiallyBooked &&
                isHourlySpotAvailable == that.isHourlySpotAvailable &&
                spotBooked == that.spotBooked &&
                isAllDaySpot == that.isAllDaySpot &&
                isClaimInProgress == that.isClaimInProgress &&
                Objects.equals(faceingstyle, that.faceingstyle) &&
                Objects.equals(gridViewFacing, that.gridViewFacing) &&
                Objects.equals(borderColor, that.borderColor) &&
                Objects.equals(gridNumber, that.gridNumber) &&
                Objects.equals(gridViewNumber, that.gridViewNumber) &&
                Objects.equals(angle, that.angle) &&
                Objects.equals(gridViewFacingImageBG, that.gridViewFacingImageBG) &&
                Objects.equals(fullName, that.fullName) &&
                Objects.equals(roleIcon, that.roleIcon) &&
                Objects.equals(roleIconImage, that.roleIconImage) &&
                Objects.equals(roleContent, that.roleContent) &&
                Objects.equals(employeeRoleIconList, that.employeeRoleIconList) &&
                Objects.equals(spotNumber, that.spotNumber) &&
                Objects.equals(vehicleItems, that.vehicleItems) &&
                Objects.equals(spotID, that.spotID) &&
                Objects.equals(gridViewFacingImage, that.gridViewFacingImage) &&
                Objects.equals(backgroundColor, that.backgroundColor) &&
                Objects.equals(spotType, that.spotType) &&
                Objects.equals(stripeHourlyImage, that.stripeHourlyImage) &&
                Objects.equals(colorBlindnessSpotNumber, that.colorBlindnessSpotNumber) &&
                Objects.equals(bookingTimeSlots, that.bookingTimeSlots) &&
                Objects.equals(bookingTimeType, that.bookingTimeType) &&
                Objects.equals(spotTagList, that.spotTagList) &&
                Objects.equals(meetingRoomBookingList, that.meetingRoomBookingList) &&
                Objects.equals(guestName, that.guestName) &&
                Objects.equals(allowedVehicles, that.allowedVehicles) &&
                Objects.equals(allowedFuelTypes, that.allowedFuelTypes) &&
                Objects.equals(allowedShareableTypes, that.allowedShareableTypes) &&
                Objects.equals(allowedAccessibleTypes, that.allowedAccessibleTypes) &&
                Objects.equals(isClaimPendingRequestForSpot, that.isClaimPendingRequestForSpot) &&
                Objects.equals(isClaimPendingRequest, that.isClaimPendingRequest) &&
                Objects.equals(bookingStartTime, that.bookingStartTime) &&
                Objects.equals(bookingEndTime, that.bookingEndTime);
    }

}
