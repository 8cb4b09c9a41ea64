/*
 * Gson-mapped car park zone made of a timezone, a car park name and an id, plus a local selected
 * flag. Equality depends only on the id and the car park name.
 */
package ie.lorlevan.ronspot.model;

import com.google.gson.annotations.SerializedName;

public class ZoneListItem {


    @SerializedName("timezone")
    private String timezone;

    @SerializedName("CarParkName")
    private String carParkName;

    @SerializedName("id")
    private String id;

    /**
     * The selected flag has no SerializedName and plays no part in equals, so changing it does not
     * affect matching.
     */
    private boolean selected;

    public ZoneListItem(String timezone, String carParkName, String id, boolean selected){
        this.timezone = timezone;
        this.carParkName = carParkName;
        this.id = id;
        this.selected = selected;
    }

    /**
     * Returns true when obj is a ZoneListItem, including a subclass, whose id and car park name
     * both equal this item's. Timezone and selected are ignored, and a null obj gives false.
     */
    @Override
    public boolean equals(Object obj) {

        boolean result = false;
        if (obj instanceof ZoneListItem) {
            ZoneListItem that = (ZoneListItem) obj;
            // Calls equals on the other item's values, so a null id or car park name on obj throws
            // NullPointerException. The name is checked only after the ids match.
            if (that.getId().equals(id) && that.getCarParkName().equals(carParkName) ) {
                //If the id and carpark are the same, this is the same record
                result = true;
            }
        }
        return result;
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

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // Returns the car park name alone, or null if none is set.
        return carParkName;
    }
}
