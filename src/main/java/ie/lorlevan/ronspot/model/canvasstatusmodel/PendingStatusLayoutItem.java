/*
 * Describes one spot in a pending-status layout as Gson reads it from JSON: its id and number, its
 * position, the colours and images used to draw it, its booking and claim state, who holds it, and
 * its role icons, time slots and tags. Each field maps to the key in its annotation, and each
 * getter returns the stored value unchanged, including the same list instances. Nothing here is
 * set after parsing. Keys missing from the JSON leave String and list fields null and int fields
 * 0, so callers must handle both.
 */
package ie.lorlevan.ronspot.model.canvasstatusmodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;

import java.util.ArrayList;

public class PendingStatusLayoutItem {

    @SerializedName("BackgroundColor")
    private String backgroundColor;
    @SerializedName("BackgroundColorForWeb")
    private String backgroundColorForWeb;
    @SerializedName("BookingStatus")
    private String bookingStatus;
    @SerializedName("BorderColor")
    private String borderColor;
    /**
     * Flags in this class are plain ints, so an absent key reads as 0 and cannot be told apart
     * from a 0 that was actually sent.
     */
    @SerializedName("BorderandBackgroundFlag")
    private int borderandBackgroundFlag;
    @SerializedName("ClaimFlag")
    private int claimFlag;
    @SerializedName("ColorBlindnessSpotNumber")
    private String colorBlindnessSpotNumber;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("GridViewFacingImage")
    private String gridViewFacingImage;
    @SerializedName("GridViewFacingImageBG")
    private String gridViewFacingImageBG;
    @SerializedName("GuestName")
    private String guestName;
    @SerializedName("RoleIcon")
    private String roleIcon;
    @SerializedName("RoleIconImage")
    private String roleIconImage;
    @SerializedName("Rolecontent")
    private String rolecontent;
    @SerializedName("showRelease")
    private int showRelease;
    @SerializedName("SpotBooked")
    private int spotBooked;
    @SerializedName("SpotID")
    private String spotID;
    @SerializedName("SpotNumber")
    private String spotNumber;
    @SerializedName("StripedHourlyImage")
    private String stripedHourlyImage;
    @SerializedName("ViewFlag")
    private int viewFlag;
    /**
     * The x and y values arrive as strings, so any arithmetic or placement needs them parsed
     * first, and the caller must handle a null or non-numeric value.
     */
    @SerializedName("xaxis")
    private String xaxis;
    @SerializedName("yaxis")
    private String yaxis;
    @SerializedName("EmployeeRoleIconList")
    private ArrayList<RoleImagesItem> employeeRoleIconList;
    /**
     * Unlike the int flags around them, these two claim markers are strings, so checks on them
     * compare text rather than numbers, and a missing key gives null rather than 0.
     */
    @SerializedName("isClaimSuccessful")
    private String isClaimSuccessful;
    @SerializedName("isClaimPendingRequestForSpot")
    private String isClaimPendingRequestForSpot;
    @SerializedName("isPostBooking")
    private int isPostBooking;
    @SerializedName("isPartiallyBooked")
    private int isPartiallyBooked;
    /**
     * Each slot is a raw string with no format imposed here, and the list is null rather than
     * empty when the key is absent.
     */
    @SerializedName("bookingTimeSlots")
    private ArrayList<String> bookingTimeSlots;
    @SerializedName("spotTagList")
    private ArrayList<SpotTagListItem> spotTagList;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundColorForWeb() {
        return backgroundColorForWeb;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    /**
     * Returns the parsed list itself, so any change a caller makes to it shows up for every other
     * holder of this item.
     */
    public ArrayList<String> getBookingTimeSlots() {
        return bookingTimeSlots;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public int getBorderandBackgroundFlag() {
        return borderandBackgroundFlag;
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

    public String getFullName() {
        return fullName;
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

    public String getIsClaimPendingRequestForSpot() {
        return isClaimPendingRequestForSpot;
    }

    public String getIsClaimSuccessful() {
        return isClaimSuccessful;
    }

    public int getIsPartiallyBooked() {
        return isPartiallyBooked;
    }

    public int getIsPostBooking() {
        return isPostBooking;
    }

    public String getRoleIcon() {
        return roleIcon;
    }

    public String getRoleIconImage() {
        return roleIconImage;
    }

    public String getRolecontent() {
        return rolecontent;
    }

    public int getShowRelease() {
        return showRelease;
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

    public String getStripedHourlyImage() {
        return stripedHourlyImage;
    }

    public int getViewFlag() {
        return viewFlag;
    }

    public String getXaxis() {
        return xaxis;
    }

    public String getYaxis() {
        return yaxis;
    }
}
