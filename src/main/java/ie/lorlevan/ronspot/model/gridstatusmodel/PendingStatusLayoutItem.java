/*
 * Gson model for one spot entry in a pending-status grid layout, with each field filled from the
 * JSON key named in its @SerializedName. Every field has a getter that returns it unchanged, and
 * there are no setters, so the class itself never alters a value after parsing. Flag-like values
 * arrive as int for some fields and as String for others, so callers must compare each one using
 * its declared type.
 */
package ie.lorlevan.ronspot.model.gridstatusmodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;

import java.util.ArrayList;

public class PendingStatusLayoutItem {

  /**
   * The int fields here stay 0 when their key is missing from the JSON, because Gson leaves
   * unmatched fields at their Java defaults; a parsed 0 therefore cannot be told apart from an
   * absent key.
   */
  @SerializedName("isPartiallyBooked")
  private int isPartiallyBooked;

  @SerializedName("isPostBooking")
  private int isPostBooking;

  @SerializedName("showRelease")
  private int showRelease;

  /**
   * Unlike the int flags above, these two claim values are held as strings, so a JSON number such
   * as 1 is read as the text "1" and must be compared as a String.
   */
  @SerializedName("isClaimSuccessful")
  private String isClaimSuccessful;

  @SerializedName("isClaimPendingRequestForSpot")
  private String isClaimPendingRequestForSpot;

  @SerializedName("GridViewFacingImage")
  private String gridViewFacingImage;

  @SerializedName("GridViewFacingImageBG")
  private String gridViewFacingImageBG;

  @SerializedName("Rolecontent")
  private String rolecontent;

  @SerializedName("RoleIcon")
  private String roleIcon;

  @SerializedName("RoleIconImage")
  private String roleIconImage;

  /**
   * List fields are null rather than empty when the key is absent or JSON null, so callers must
   * check before iterating.
   */
  @SerializedName("EmployeeRoleIconList")
  private ArrayList<RoleImagesItem> employeeRoleIconList;

  @SerializedName("ColorBlindnessSpotNumber")
  private String colorBlindnessSpotNumber;

  @SerializedName("BorderColor")
  private String borderColor;

  @SerializedName("BackgroundColor")
  private String backgroundColor;

  @SerializedName("BackgroundColorForWeb")
  private String backgroundColorForWeb;

  @SerializedName("BorderandBackgroundFlag")
  private int borderandBackgroundFlag;

  @SerializedName("BookingStatus")
  private String bookingStatus;

  @SerializedName("FullName")
  private String fullName;

  @SerializedName("CheckInType")
  private String checkInType;

  @SerializedName("CheckInLevelType")
  private int checkInLevelType;

  @SerializedName("ViewFlag")
  private int viewFlag;

  @SerializedName("SpotID")
  private String spotId;

  /**
   * Each slot is read as a plain string with no parsing, so its format is exactly what the JSON
   * carries.
   */
  @SerializedName("bookingTimeSlots")
  private ArrayList<String> bookingTimeSlots;

  @SerializedName("spotTagList")
  private ArrayList<SpotTagListItem> spotTagList;

  @SerializedName("SpotNumber")
  private String spotNumber;

  @SerializedName("ClaimFlag")
  private int claimFlag;

  @SerializedName("StripedHourlyImage")
  private String stripedHourlyImage;

  @SerializedName("CheckInFlag")
  private String checkInFlag;

  @SerializedName("Column")
  private int column;

  @SerializedName("SpotBooked")
  private int spotBooked;

  @SerializedName("GuestName")
  private String guestName;

  /**
   * Row and Column are taken from the JSON as ints with no range check, so negative or out-of-grid
   * values pass through unchanged.
   */
  @SerializedName("Row")
  private int row;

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
   * Returns the stored list itself rather than a copy, so any change a caller makes to it is seen
   * by every later call; the result may be null.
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

  public String getCheckInFlag() {
    return checkInFlag;
  }

  public int getCheckInLevelType() {
    return checkInLevelType;
  }

  public String getCheckInType() {
    return checkInType;
  }

  public int getClaimFlag() {
    return claimFlag;
  }

  public String getColorBlindnessSpotNumber() {
    return colorBlindnessSpotNumber;
  }

  public int getColumn() {
    return column;
  }

  /**
   * Returns the live list as stored, as getBookingTimeSlots does; the result may be null.
   */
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

  public int getRow() {
    return row;
  }

  public int getShowRelease() {
    return showRelease;
  }

  public int getSpotBooked() {
    return spotBooked;
  }

  public String getSpotId() {
    return spotId;
  }

  public String getSpotNumber() {
    return spotNumber;
  }

  /**
   * Returns the live tag list as stored; the result may be null.
   */
  public ArrayList<SpotTagListItem> getSpotTagList() {
    return spotTagList;
  }

  public String getStripedHourlyImage() {
    return stripedHourlyImage;
  }

  public int getViewFlag() {
    return viewFlag;
  }
}
