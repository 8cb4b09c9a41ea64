/*
 * Holds one car park record read from JSON by Gson, with each field bound to its JSON key through
 * SerializedName. Two items count as equal when their name and id match, and an item prints as its
 * name alone.
 */
package ie.lorlevan.ronspot.model.canvasmodel;

import com.google.gson.annotations.SerializedName;

public class CarParkItem {

    @SerializedName("CarParkName")
    private String carParkName;
    @SerializedName("id")
    private String id;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("ZoneLayoutExist")
    private int zoneLayoutExist;
    @SerializedName("ZoneLayoutType")
    private String zoneLayoutType;

    public CarParkItem(String timezone, String carParkName, String id, String zoneLayoutType, int zoneLayoutExist) {
        this.timezone = timezone;
        this.carParkName = carParkName;
        this.id = id;
        this.zoneLayoutType = zoneLayoutType;
        this.zoneLayoutExist = zoneLayoutExist;
    }

    @Override
    public boolean equals(Object o) {
        boolean b = false;

        if(o instanceof CarParkItem){
            CarParkItem obj = (CarParkItem) o;
            // Only name and id are compared, so two items with the same name and id but different
            // timezones or layouts are still equal.
            if(obj.getCarParkName().equals(carParkName) && obj.getId().equals(id))
                b = true;
        }

        return b;
    }

    public String getCarParkName() {
        return carParkName;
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

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setZoneLayoutType(String zoneLayoutType) {
        this.zoneLayoutType = zoneLayoutType;
    }

    @Override
    public String toString() {
        // Printing or listing an item shows just its car park name, not its id or other fields.
        return carParkName;
    }
}
