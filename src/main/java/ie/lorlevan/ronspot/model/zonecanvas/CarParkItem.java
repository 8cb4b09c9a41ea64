/*
 * A Gson-mapped car park entry: each field is filled from the JSON key in its SerializedName
 * annotation, or the constructor sets all five at once. Two items are equal when their name and id
 * match.
 */
package ie.lorlevan.ronspot.model.zonecanvas;

import com.google.gson.annotations.SerializedName;

public class CarParkItem {

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("CarParkName")
    private String carParkName;

    @SerializedName("id")
    private String id;

    @SerializedName("ZoneLayoutType")
    private String zoneLayoutType;

    /**
     * An int, so it reads 0 when the key is missing from the JSON. It has no setter; only the
     * constructor or Gson sets it.
     */
    @SerializedName("ZoneLayoutExist")
    private int zoneLayoutExist;

    public CarParkItem(String timezone, String carParkName, String id, String zoneLayoutType, int zoneLayoutExist) {
        this.timezone = timezone;
        this.carParkName = carParkName;
        this.id = id;
        this.zoneLayoutType = zoneLayoutType;
        this.zoneLayoutExist = zoneLayoutExist;
    }

    public int getZoneLayoutExist() {
        return zoneLayoutExist;
    }

    public String getZoneLayoutType() {
        return zoneLayoutType;
    }

    public void setZoneLayoutType(String zoneLayoutType) {
        this.zoneLayoutType = zoneLayoutType;
    }

    public void setTimezone(String timezone){
        this.timezone = timezone;
    }
    public String getTimezone(){
        return timezone;
    }

    public void setCarParkName(String carParkName){
        this.carParkName = carParkName;
    }
    public String getCarParkName(){
        return carParkName;
    }

    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return id;
    }

    /**
     * Returns only the name, or null if none was set, so anything that prints the item shows just
     * its name.
     */
    @Override
    public String toString(){
        return carParkName;
    }

    /**
     * Timezone and the layout fields are ignored. A null name on the other item throws
     * NullPointerException, as does a null id on it when the names match; a null name or id on
     * this item just gives false.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object instanceof CarParkItem) {
            CarParkItem carParkItem = (CarParkItem)object;
            if(carParkItem.getCarParkName().equals(carParkName) &&
                    carParkItem.getId().equals(id)){
                result = true;
            }
        }
        return result;
    }
}
