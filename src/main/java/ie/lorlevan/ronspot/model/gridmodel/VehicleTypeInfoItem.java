/*
 * Holds one vehicle type entry that Gson reads from the keys VehicleColor, name, priority_no, id
 * and status. All five are kept as Strings, set together by the constructor and changed one by one
 * through setters.
 */
package ie.lorlevan.ronspot.model.gridmodel;

import com.google.gson.annotations.SerializedName;

public class VehicleTypeInfoItem {

    @SerializedName("VehicleColor")
    private String vehicleColor;
    @SerializedName("name")
    private String name;
    /**
     * Held as a String, so comparing values as text would put "10" before "9" unless they are
     * parsed first.
     */
    @SerializedName("priority_no")
    private String priorityNo;
    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;

    /**
     * The class has no no-argument constructor, so when Gson builds an instance from JSON it
     * allocates without running this constructor and sets only the keys present.
     */
    public VehicleTypeInfoItem(String vehicleColor, String name, String priorityNo, String id, String status) {
        this.vehicleColor = vehicleColor;
        this.name = name;
        this.priorityNo = priorityNo;
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPriorityNo() {
        return priorityNo;
    }

    public String getStatus() {
        return status;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriorityNo(String priorityNo) {
        this.priorityNo = priorityNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    @Override
    public String toString() {
        // Returns the name alone, so text built from an item shows just its name, and a null name
        // yields null.
        return name;
    }
}
