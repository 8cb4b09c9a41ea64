/*
 * Holds one item of a canvas layout as it arrives in JSON. Gson fills each annotated field from
 * the key named in its @SerializedName, and callers then read or change the item through plain
 * getters and setters. Position and size values (offsets, axes, width, height, angle) are kept as
 * text, while booking, claim, view and border states are kept as ints. Three fields carry no
 * annotation: a claim-in-progress flag and two booking-time strings that start blank. No method
 * checks or converts a value, and the list getters hand back the stored list itself.
 */
package ie.lorlevan.ronspot.model.canvasmodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.MeetingRoomBookingListItem;
import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.VehicleConfigItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;

import java.util.ArrayList;

/**
 * The class has no explicit constructor, so Gson can use the implicit no-arg one, which runs the
 * field initializers before JSON values are applied.
 */
public class LayoutItem {
    /**
     * Each JSON key is pinned by the annotation string, so renaming a field keeps parsing working,
     * but editing the string breaks the match. List fields stay null when their key is missing
     * from the response, so callers must check before iterating.
     */
    @SerializedName("allowedAccessibleTypes")
    private ArrayList<VehicleConfigItem> allowedAccessibleTypes;

    @SerializedName("allowedFuelTypes")
    private ArrayList<VehicleConfigItem> allowedFuelTypes;

    @SerializedName("allowedShareableTypes")
    private ArrayList<VehicleConfigItem> allowedShareableTypes;

    /**
     * The JSON key allowedVehicleTypes fills the field allowedVehicles, so its getter and setter
     * use the shorter field name rather than the key.
     */
    @SerializedName("allowedVehicleTypes")
    private ArrayList<VehicleConfigItem> allowedVehicles;

    /**
     * Angle is stored as the raw string from the response; any numeric rotation must be parsed by
     * the reader, which fails on blank or non-numeric text.
     */
    @SerializedName("Angle")
    private String angle;

    @SerializedName("BackgroundColor")
    private String backgroundColor;

    @SerializedName("bookingTimeSlots")
    private ArrayList<String> bookingTimeSlots;

    @SerializedName("bookingTimeType")
    private String bookingTimeType;

    /**
     * Int fields fall back to 0 when their key is absent, so a missing flag reads the same as an
     * explicit 0.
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

    @SerializedName("EmployeeRoleIconList")
    private ArrayList<RoleImagesItem> employeeRoleIconList;

    /**
     * The key is matched with exactly this spelling, and the field and its accessors keep the same
     * spelling.
     */
    @SerializedName("faceingstyle")
    private String faceingstyle;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("GridViewFacing")
    private String gridViewFacing;

    @SerializedName("GridViewFacingImage")
    private String gridViewFacingImage;

    @SerializedName("GridViewFacingImageBG")
    private String gridViewFacingImageBG;

    @SerializedName("GuestName")
    private String guestName;

    /**
     * Height and width are text, like the offsets and axes, so size arithmetic needs parsing
     * first.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("HourlySpot")
    private int hourlySpot;

    @SerializedName("isAllDaySpot")
    private int isAllDaySpot;

    /**
     * With no annotation, Gson matches this field by its own name, so it stays false unless the
     * JSON has that exact key or setClaimInProgress is called.
     */
    private boolean isClaimInProgress;

    /**
     * Unlike the int is-prefixed fields, both claim-pending values are strings, so they are
     * compared as text rather than as 0 or 1.
     */
    @SerializedName("isClaimPendingRequest")
    private String isClaimPendingRequest;

    @SerializedName("isClaimPendingRequestForSpot")
    private String isClaimPendingRequestForSpot;

    @SerializedName("isHourlySpotAvailable")
    private int isHourlySpotAvailable;

    @SerializedName("isPartiallyBooked")
    private int isPartiallyBooked;

    /**
     * Left and top offsets are kept as the response sends them and are not converted to numbers
     * here.
     */
    @SerializedName("LeftOffset")
    private String leftOffset;

    @SerializedName("MeetingRoomBookingList")
    private ArrayList<MeetingRoomBookingListItem> meetingRoomBookingList;

    @SerializedName("Rolecontent")
    private String roleContent;

    @SerializedName("RoleIcon")
    private String roleIcon;

    @SerializedName("RoleIconImage")
    private String roleIconImage;

    @SerializedName("showRelease")
    private int showRelease;

    @SerializedName("SpacePrimaryID")
    private String spacePrimaryID;

    @SerializedName("SpotBooked")
    private int spotBooked;

    @SerializedName("SpotID")
    private String spotID;

    @SerializedName("SpotNumber")
    private String spotNumber;

    @SerializedName("spotTagList")
    private ArrayList<SpotTagListItem> spotTagList;

    /**
     * The key is lowercase "spottype", while the field and accessors use spotType.
     */
    @SerializedName("spottype")
    private String spotType;

    @SerializedName("StripedHourlyImage")
    private String stripedHourlyImage;

    @SerializedName("TopOffset")
    private String topOffset;

    /**
     * The JSON key vehicleTypeInfo fills this VehiclePlateItem list, exposed as getVehicleItems
     * and setVehicleItems.
     */
    @SerializedName("vehicleTypeInfo")
    private ArrayList<VehiclePlateItem> vehicleItems;

    @SerializedName("ViewFlag")
    private int viewFlag;

    @SerializedName("width")
    private String width;

    /**
     * The x and y axis values are strings like the other position fields, so any coordinate maths
     * must parse them first.
     */
    @SerializedName("xaxis")
    private String xaxis;

    @SerializedName("yaxis")
    private String yaxis;

//    locally used variables

    private String bookingStartTime = "";

    /**
     * Like bookingStartTime above, this starts as an empty string rather than null, so callers can
     * concatenate or compare it before any setter runs. Gson still matches both fields by name if
     * the JSON holds such keys.
     */
    private String bookingEndTime = "";


    /**
     * Getters return the stored reference, so adding to or clearing a returned list changes this
     * item directly.
     */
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

    public String getAngle() {
        return angle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns "" until setBookingEndTime is called, unless the response itself held a
     * bookingEndTime key.
     */
    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public ArrayList<String> getBookingTimeSlots() {
        return bookingTimeSlots;
    }

    public String getBookingTimeType() {
        return bookingTimeType;
    }

    public int getBorderAndBackgroundFlag() {
        return borderAndBackgroundFlag;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderFlag() {
        return borderFlag;
    }

    public int getClaimFlag() {
        return claimFlag;
    }

    public String getColorBlindnessSpotNumber() {
        return colorBlindnessSpotNumber;
    }

    public ArrayList<RoleImagesItem> getEmployeeRoleIconList() {
        return employeeRoleIconList;
    }

    public String getFaceingstyle() {
        return faceingstyle;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGridViewFacing() {
        return gridViewFacing;
    }

    public String getGridViewFacingImage() {
        return gridViewFacingImage;
    }

    public String getGridViewFacingImageBG() {
        return gridViewFacingImageBG;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getHeight() {
        return height;
    }

    public int getHourlySpot() {
        return hourlySpot;
    }

    /**
     * Reads the all-day value as an int; the class has no setter for it, so it changes only
     * through parsing.
     */
    public int getIsAllDaySpot() {
        return isAllDaySpot;
    }

    /**
     * Returns the raw string from the response, which is null when the key is absent.
     */
    public String getIsClaimPendingRequest() {
        return isClaimPendingRequest;
    }

    public String getIsClaimPendingRequestForSpot() {
        return isClaimPendingRequestForSpot;
    }

    public int getIsHourlySpotAvailable() {
        return isHourlySpotAvailable;
    }

    public int getIsPartiallyBooked() {
        return isPartiallyBooked;
    }

    public String getLeftOffset() {
        return leftOffset;
    }

    public ArrayList<MeetingRoomBookingListItem> getMeetingRoomBookingList() {
        return meetingRoomBookingList;
    }

    public String getRoleContent() {
        return roleContent;
    }

    public String getRoleIcon() {
        return roleIcon;
    }

    public String getRoleIconImage() {
        return roleIconImage;
    }

    public int getShowRelease() {
        return showRelease;
    }

    public String getSpacePrimaryID() {
        return spacePrimaryID;
    }

    public int getSpotBooked() {
        return spotBooked;
    }

    public String getSpotID() {
        return spotID;
    }

    public String getSpotNumber() {
        return spotNumber;
    }

    public ArrayList<SpotTagListItem> getSpotTagList() {
        return spotTagList;
    }

    public String getSpotType() {
        return spotType;
    }

    public String getStripedHourlyImage() {
        return stripedHourlyImage;
    }

    public String getTopOffset() {
        return topOffset;
    }

    /**
     * Holds the list parsed from the vehicleTypeInfo key, not a list of VehicleTypeInfoItem.
     */
    public ArrayList<VehiclePlateItem> getVehicleItems() {
        return vehicleItems;
    }

    public int getViewFlag() {
        return viewFlag;
    }

    public String getWidth() {
        return width;
    }

    public String getXaxis() {
        return xaxis;
    }

    public String getYaxis() {
        return yaxis;
    }

    /**
     * This getter drops the "get" prefix, and its matching setter is setClaimInProgress.
     */
    public boolean isClaimInProgress() {
        return isClaimInProgress;
    }

    /**
     * Setters store the argument as given, with no copy and no null check, so a later change to
     * the passed list shows up here.
     */
    public void setAllowedAccessibleTypes(
            ArrayList<VehicleConfigItem> allowedAccessibleTypes) {
        this.allowedAccessibleTypes = allowedAccessibleTypes;
    }

    public void setAllowedFuelTypes(
            ArrayList<VehicleConfigItem> allowedFuelTypes) {
        this.allowedFuelTypes = allowedFuelTypes;
    }

    public void setAllowedShareableTypes(
            ArrayList<VehicleConfigItem> allowedShareableTypes) {
        this.allowedShareableTypes = allowedShareableTypes;
    }

    public void setAllowedVehicles(
            ArrayList<VehicleConfigItem> allowedVehicles) {
        this.allowedVehicles = allowedVehicles;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Passing null replaces the empty-string default, so readers that assumed a non-null value
     * would then need their own check.
     */
    public void setBookingEndTime(String bookingEndTime) {
        this.bookingEndTime = bookingEndTime;
    }

    public void setBookingStartTime(String bookingStartTime) {
        this.bookingStartTime = bookingStartTime;
    }

    public void setBookingTimeSlots(ArrayList<String> bookingTimeSlots) {
        this.bookingTimeSlots = bookingTimeSlots;
    }

    public void setBookingTimeType(String bookingTimeType) {
        this.bookingTimeType = bookingTimeType;
    }

    public void setBorderAndBackgroundFlag(int borderAndBackgroundFlag) {
        this.borderAndBackgroundFlag = borderAndBackgroundFlag;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderFlag(int borderFlag) {
        this.borderFlag = borderFlag;
    }

    public void setClaimFlag(int claimFlag) {
        this.claimFlag = claimFlag;
    }

    /**
     * This is the only way to change the local claim flag apart from JSON parsing.
     */
    public void setClaimInProgress(boolean isClaimInProgress) {
        this.isClaimInProgress = isClaimInProgress;
    }

    public void setColorBlindnessSpotNumber(String colorBlindnessSpotNumber) {
        this.colorBlindnessSpotNumber = colorBlindnessSpotNumber;
    }

    public void setEmployeeRoleIconList(
            ArrayList<RoleImagesItem> employeeRoleIconList) {
        this.employeeRoleIconList = employeeRoleIconList;
    }

    public void setFaceingstyle(String faceingstyle) {
        this.faceingstyle = faceingstyle;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGridViewFacing(String gridViewFacing) {
        this.gridViewFacing = gridViewFacing;
    }

    public void setGridViewFacingImage(String gridViewFacingImage) {
        this.gridViewFacingImage = gridViewFacingImage;
    }

    public void setGridViewFacingImageBG(String gridViewFacingImageBG) {
        this.gridViewFacingImageBG = gridViewFacingImageBG;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHourlySpot(int hourlySpot) {
        this.hourlySpot = hourlySpot;
    }

    /**
     * Takes a string to match the field type; no conversion to or from a boolean happens.
     */
    public void setIsClaimPendingRequest(String isClaimPendingRequest) {
        this.isClaimPendingRequest = isClaimPendingRequest;
    }

    public void setIsClaimPendingRequestForSpot(String isClaimPendingRequestForSpot) {
        this.isClaimPendingRequestForSpot = isClaimPendingRequestForSpot;
    }

    public void setIsHourlySpotAvailable(int isHourlySpotAvailable) {
        this.isHourlySpotAvailable = isHourlySpotAvailable;
    }

    public void setIsPartiallyBooked(int isPartiallyBooked) {
        this.isPartiallyBooked = isPartiallyBooked;
    }

    public void setLeftOffset(String leftOffset) {
        this.leftOffset = leftOffset;
    }

    public void setMeetingRoomBookingList(
            ArrayList<MeetingRoomBookingListItem> meetingRoomBookingList) {
        this.meetingRoomBookingList = meetingRoomBookingList;
    }

    public void setRoleContent(String roleContent) {
        this.roleContent = roleContent;
    }

    public void setRoleIcon(String roleIcon) {
        this.roleIcon = roleIcon;
    }

    public void setRoleIconImage(String roleIconImage) {
        this.roleIconImage = roleIconImage;
    }

    public void setShowRelease(int showRelease) {
        this.showRelease = showRelease;
    }

    public void setSpacePrimaryID(String spacePrimaryID) {
        this.spacePrimaryID = spacePrimaryID;
    }

    public void setSpotBooked(int spotBooked) {
        this.spotBooked = spotBooked;
    }

    public void setSpotID(String spotID) {
        this.spotID = spotID;
    }

    public void setSpotNumber(String spotNumber) {
        this.spotNumber = spotNumber;
    }

    public void setSpotTagList(ArrayList<SpotTagListItem> spotTagList) {
        this.spotTagList = spotTagList;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    public void setStripedHourlyImage(String stripedHourlyImage) {
        this.stripedHourlyImage = stripedHourlyImage;
    }

    public void setTopOffset(String topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Replaces the list that was parsed from vehicleTypeInfo, and getVehicleItems returns the same
     * reference afterwards.
     */
    public void setVehicleItems(ArrayList<VehiclePlateItem> vehicleItems) {
        this.vehicleItems = vehicleItems;
    }

    public void setViewFlag(int viewFlag) {
        this.viewFlag = viewFlag;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setXaxis(String xaxis) {
        this.xaxis = xaxis;
    }

    /**
     * Stores the new y value as text, with no range or format check.
     */
    public void setYaxis(String yaxis) {
        this.yaxis = yaxis;
    }
}
