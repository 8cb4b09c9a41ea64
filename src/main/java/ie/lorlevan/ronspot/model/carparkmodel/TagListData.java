/*
 * Groups several option lists read from JSON: time intervals, general tags, vehicle fuel,
 * accessibility, sharing and type tags, and facilities. It also holds a start and end time that
 * begin empty. Every field has a setter as well as a getter, so the object can be built or changed
 * after parsing, and each getter hands back the stored list itself.
 */
package ie.lorlevan.ronspot.model.carparkmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagListData {

    @SerializedName("TimeInterval")
    private List<String> timeInterval;
    @SerializedName("Tags")
    private List<TagsItem> tags;
    @SerializedName("vehicleFuel")
    private List<TagsItem> vehicleFuel;
    @SerializedName("vehicleAccessible")
    private List<TagsItem> vehicleAccessible;
    @SerializedName("vehicleShareable")
    private List<TagsItem> vehicleShareable;
    @SerializedName("VehicleType")
    private List<TagsItem> vehicleType;
    @SerializedName("Facility")
    private List<FacilityItem> facility;
    /**
     * These have no annotation, so Gson uses the field names as keys under its default naming.
     * Because the class has a no-argument constructor, both begin as empty strings, not null,
     * unless the JSON or a setter supplies another value.
     */
    private String startTime = "";
    private String endTime = "";

    public String getEndTime() {
        return endTime;
    }

    public List<FacilityItem> getFacility() {
        return facility;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<TagsItem> getTags() {
        return tags;
    }

    public List<String> getTimeInterval() {
        return timeInterval;
    }

    public List<TagsItem> getVehicleAccessible() {
        return vehicleAccessible;
    }

    public List<TagsItem> getVehicleFuel() {
        return vehicleFuel;
    }

    public List<TagsItem> getVehicleShareable() {
        return vehicleShareable;
    }

    public List<TagsItem> getVehicleType() {
        return vehicleType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the given list as it is, without copying, so later changes the caller makes to it
     * show here.
     */
    public void setFacility(List<FacilityItem> facility) {
        this.facility = facility;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTags(List<TagsItem> tags) {
        this.tags = tags;
    }

    public void setTimeInterval(List<String> timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setVehicleAccessible(List<TagsItem> vehicleAccessible) {
        this.vehicleAccessible = vehicleAccessible;
    }

    public void setVehicleFuel(List<TagsItem> vehicleFuel) {
        this.vehicleFuel = vehicleFuel;
    }

    public void setVehicleShareable(List<TagsItem> vehicleShareable) {
        this.vehicleShareable = vehicleShareable;
    }

    public void setVehicleType(List<TagsItem> vehicleType) {
        this.vehicleType = vehicleType;
    }
}
