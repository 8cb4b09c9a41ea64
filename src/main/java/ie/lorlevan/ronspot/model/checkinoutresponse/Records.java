/*
 * Gson fills one check-in/check-out record, binding each field to the JSON key named in its
 * annotation. The class offers getters but no setters. Keys missing from the JSON leave String and
 * list fields null and int flags at 0, so a caller can't tell a missing flag from one sent as 0.
 */
package ie.lorlevan.ronspot.model.checkinoutresponse;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.canvasmodel.CarParkItem;

import java.util.ArrayList;

public class Records {

    /**
     * The field name is capitalised, unlike its siblings, but the annotation fixes the JSON key,
     * so renaming the field doesn't change what it binds to.
     */
    @SerializedName("CheckInLevelType")
    private int CheckInLevelType;

    @SerializedName("CarParkName")
    private String carParkName;

    @SerializedName("CarparkAccessflag")
    private int carparkAccessflag;

    /**
     * Each element is parsed as a CarParkItem from the canvasmodel package. A missing key leaves
     * this null rather than empty, so check for null before iterating.
     */
    @SerializedName("CarParkList")
    private ArrayList<CarParkItem> carparkListItemArrayList;

    /**
     * Credit values are held as strings. Gson also accepts a JSON number here and keeps its text,
     * so callers must parse it before doing arithmetic.
     */
    @SerializedName("Credit")
    private String credit;

    @SerializedName("CreditRefill")
    private String creditRefill;

    @SerializedName("CreditRefillCycle")
    private String creditRefillCycle;

    @SerializedName("Date")
    private String date;

    @SerializedName("ParkingBayNumber")
    private String parkingBayNumber;

    @SerializedName("ShortName")
    private String shortName;

    @SerializedName("SpotID")
    private String spotID;

    @SerializedName("SpotQRflag")
    private int spotQRflag;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("ZoneCreditValue")
    private String zoneCreditValue;

    @SerializedName("ZoneLayoutType")
    private String zoneLayoutType;

    public String getCarParkName() {
        return carParkName;
    }

    public int getCarparkAccessflag() {
        return carparkAccessflag;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes shows up in this
     * record.
     */
    public ArrayList<CarParkItem> getCarparkListItemArrayList() {
        return carparkListItemArrayList;
    }

    public int getCheckInLevelType() {
        return CheckInLevelType;
    }

    public String getCredit() {
        return credit;
    }

    public String getCreditRefill() {
        return creditRefill;
    }

    public String getCreditRefillCycle() {
        return creditRefillCycle;
    }

    public String getDate() {
        return date;
    }

    public String getParkingBayNumber() {
        return parkingBayNumber;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSpotID() {
        return spotID;
    }

    public int getSpotQRflag() {
        return spotQRflag;
    }

    public String getUserID() {
        return userID;
    }

    public String getZoneCreditValue() {
        return zoneCreditValue;
    }

    public String getZoneLayoutType() {
        return zoneLayoutType;
    }
}
