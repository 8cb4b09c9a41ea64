/*
 * Holds the fields Gson reads from one JSON record: car park, credit, zone and user values, plus a
 * nested list of booking items. Credit and cost values are kept as text, so any arithmetic needs
 * the caller to parse them first; zoneLayoutExist is the only integer field. There are no setters,
 * so a parsed record is read-only, but the bookings list is returned as stored, so changes to it
 * show through.
 */
package ie.lorlevan.ronspot.model.totalbookingmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class Records {

    @SerializedName("CarParkID")
    private String carParkID;

    @SerializedName("CarParkName")
    private String carParkName;

    @SerializedName("Credit")
    private String credit;

    @SerializedName("CreditRefill")
    private String creditRefill;

    @SerializedName("CreditRefillCycle")
    private String creditRefillCycle;

    // The JSON key is Email, but the field and getter use emailId; keep the annotation string if
    // renaming.
    @SerializedName("Email")
    private String emailId;

    // This key is lowercase, unlike most here; Gson matches names case-sensitively, so the
    // spelling must stay as is.
    @SerializedName(value = "guid")
    private String guid;

    @SerializedName("individualDayCost")
    private String individualDayCost;

    @SerializedName("LastDateOfBookingAvailable")
    private String lastDateOfBookingAvailable;

    @SerializedName("ShortName")
    private String shortName;

    // Null when the JSON has no TotalBookings key, so check it before iterating.
    @SerializedName("TotalBookings")
    private List<TotalBookingsItem> totalBookings;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("ZoneCreditValue")
    private String zoneCreditValue;

    // Integer field: Gson fails the whole parse if this value is not a whole number, and an absent
    // key gives 0.
    @SerializedName("ZoneLayoutExist")
    private int zoneLayoutExist;

    @SerializedName("ZoneLayoutType")
    private String zoneLayoutType;

    @SerializedName("ZoneType")
    private String zoneType;

    public String getCarParkID() {
        return carParkID;
    }

    public String getCarParkName() {
        return carParkName;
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

    public String getEmailId() {
        return emailId;
    }

    public String getGuid() {
        return guid;
    }

    public String getIndividualDayCost() {
        return individualDayCost;
    }

    public String getLastDateOfBookingAvailable() {
        return lastDateOfBookingAvailable;
    }

    public String getShortName() {
        return shortName;
    }

    public List<TotalBookingsItem> getTotalBookings() {
        return totalBookings;
    }

    public String getUserID() {
        return userID;
    }

    public String getZoneCreditValue() {
        return zoneCreditValue;
    }

    public int getZoneLayoutExist() {
        return zoneLayoutExist;
    }

    public String getZoneLayoutType() {
        return zoneLayoutType;
    }

    public String getZoneType() {
        return zoneType;
    }
}
