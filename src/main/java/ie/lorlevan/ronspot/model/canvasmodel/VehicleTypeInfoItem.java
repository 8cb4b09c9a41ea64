/*
 * Carries one vehicle type entry (colour, name, priority, id and status, all as text). Gson can
 * map it from JSON through its annotated keys, or code can build it with the five-argument
 * constructor. toString yields just the name.
 */
package ie.lorlevan.ronspot.model.canvasmodel;

import com.google.gson.annotations.SerializedName;

public class VehicleTypeInfoItem {

    /**
     * Arguments are positional in the order colour, name, priority, id, status; all are Strings,
     * so swapping two still compiles.
     */
    public VehicleTypeInfoItem(String vc, String n, String p, String i, String s){
        vehicleColor = vc;
        name = n;
        priorityNo = p;
        id = i;
        status =s;

    }
    @SerializedName("VehicleColor")
    private  String vehicleColor;

    @SerializedName("name")
    private  String name;

    @SerializedName("priority_no")
    private  String priorityNo;

    @SerializedName("id")
    private  String id;

    @SerializedName("status")
    private  String status;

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

    /**
     * Any text display of this object shows only the name, or null when no name is set.
     */
    @Override
    public String toString() {
        return name;
    }
}
