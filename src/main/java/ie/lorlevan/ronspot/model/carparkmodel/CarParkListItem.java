/*
 * Represents one entry from the car park list reply, with its name, ids, time zone and zone layout
 * settings, all read from JSON by Gson.
 */
package ie.lorlevan.ronspot.model.carparkmodel;

import com.google.gson.annotations.SerializedName;

public class CarParkListItem {

    @SerializedName("CarParkName")
    private String carParkName;
    @SerializedName("DefaultID")
    private String defaultID;
    @SerializedName("id")
    private String id;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("ZoneLayoutExist")
    private int zoneLayoutExist;
    @SerializedName("ZoneLayoutType")
    private String zoneLayoutType;
    @SerializedName("zoneType")
    private String zoneType;

    public String getCarParkName() {
        return carParkName;
    }

    public String getDefaultID() {
        return defaultID;
    }

    public String getId() {
        return id;
    }

    public String getTimezone() {
        return timezone;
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

    /**
     * Returns just the name, so a view or string that uses toString shows the car park by name; it
     * gives null when the JSON had no name.
     */
    @Override
    public String toString() {
        return carParkName;
    }
}
