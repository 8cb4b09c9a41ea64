/*
 * Describes one bookable room or spot as returned by the server, built by Gson from JSON and read
 * through getters only. It groups what the spot allows (vehicle, fuel, accessible and shareable
 * type lists) and its timing: start and end booking times, time intervals, blocked and already
 * booked slots, and available days. Its int flags are 0 when their key is absent. toString yields
 * the bay number, so the object stands in for its label wherever it is turned into text.
 */
package ie.lorlevan.ronspot.model.meetinginfomodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.VehicleConfigItem;
import ie.lorlevan.ronspot.model.VehiclePlateItem;

import java.util.ArrayList;

public class AvailableRoom {
    @SerializedName("Capacity")
    private String capacity;

    /**
     * The Java name differs from the JSON key allowedVehicleTypes, so renaming the key in the
     * annotation without matching the server leaves this list null.
     */
    @SerializedName("allowedVehicleTypes")
    private ArrayList<VehicleConfigItem> allowedVehicles;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    @SerializedName("allowedAccessibleTypes")
    private ArrayList<VehicleConfigItem> allowedAccessibleTypes;

    @SerializedName("allowedFuelTypes")
    private ArrayList<VehicleConfigItem> allowedFuelTypes;

    @SerializedName("allowedShareableTypes")
    private ArrayList<VehicleConfigItem> allowedShareableTypes;

    @SerializedName("approvalInfo")
    private String approvalInfo;

    /**
     * Blocked and already selected slots arrive as separate lists of start and end String pairs,
     * and either list is null when its key is absent.
     */
    @SerializedName("BlockedBookingTime")
    private ArrayList<BlockedBookingTime> blockedBookingTimesArrayList;

    @SerializedName("SelectedBookingTime")
    private ArrayList<SelectedBookingTime> bookingTimeArrayList;

    /**
     * This and the flags below are ints rather than booleans, so Gson accepts numeric JSON such as
     * 1 and yields 0 when the key is missing.
     */
    @SerializedName("isFullDayBlocked")
    private int isFullDayBlocked;

    @SerializedName("StartBookingTime")
    private String startBookingTime;

    @SerializedName("EndBookingTime")
    private String endBookingTime;

    /**
     * These are kept as Strings exactly as sent, and nothing in this class parses them into times.
     */
    @SerializedName("TimeIntervals")
    private ArrayList<String> timeIntervals;

    @SerializedName("vehicleTypeInfo")
    private ArrayList<VehiclePlateItem> vehicleTypeInfoItems;

    @SerializedName("spotTagList")
    private ArrayList<SpotTagListItem> spotTagList;

    @SerializedName("SpotID")
    private String spotId;

    @SerializedName("isApprovalList")
    private int isApprovalList;

    @SerializedName("isApproverUser")
    private int isApproverUser;

    @SerializedName("HideRepeatOptionByLiftRestriction")
    private int hideRepeatOptionByLiftRestriction;

    @SerializedName("RoomAvailableDays")
    private ArrayList<String> roomAvailableDays;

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

    public String getApprovalInfo() {
        return approvalInfo;
    }

    public ArrayList<BlockedBookingTime> getBlockedBookingTimesArrayList() {
        return blockedBookingTimesArrayList;
    }

    public ArrayList<SelectedBookingTime> getBookingTimeArrayList() {
        return bookingTimeArrayList;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getEndBookingTime() {
        return endBookingTime;
    }

    public int getHideRepeatOptionByLiftRestriction() {
        return hideRepeatOptionByLiftRestriction;
    }

    public int getIsApprovalList() {
        return isApprovalList;
    }

    public int getIsApproverUser() {
        return isApproverUser;
    }

    public int getIsFullDayBlocked() {
        return isFullDayBlocked;
    }

    public String getParkingBayNumber() {
        return parkingBayNumber;
    }

    public ArrayList<String> getRoomAvailableDays() {
        return roomAvailableDays;
    }

    public String getSpotId() {
        return spotId;
    }

    public ArrayList<SpotTagListItem> getSpotTagList() {
        return spotTagList;
    }

    public String getStartBookingTime() {
        return startBookingTime;
    }

    public ArrayList<String> getTimeIntervals() {
        return timeIntervals;
    }

    public ArrayList<VehiclePlateItem> getVehicleTypeInfoItems() {
        return vehicleTypeInfoItems;
    }

    /**
     * Returns the raw bay number, or null when ParkingBayNumber was absent, so text built from
     * this object shows that value rather than an object reference.
     */
    @Override
    public String toString() {
        return  parkingBayNumber;
    }
}
