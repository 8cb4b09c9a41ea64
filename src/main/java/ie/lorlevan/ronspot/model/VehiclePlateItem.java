/*
 * Gson-mapped vehicle entry made of a registration name and four ID strings. Identity, hashing and
 * the string form all rest on the name alone.
 */
package ie.lorlevan.ronspot.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VehiclePlateItem {
    @SerializedName("VehicleRegistrationID")
    private String name;

    @SerializedName("size_id")
    private String vehicleTypeId;

    @SerializedName("fuel_id")
    private String fuelId;

    @SerializedName("accessible_id")
    private String accessibleId;

    @SerializedName("shareable_id")
    private String shareableId;

    /**
     * The four ID fields start as "" rather than null. There are no setters, so only
     * deserialisation or code inside this class can change them afterwards.
     */
    public VehiclePlateItem(String name) {
        this.name = name;
        this.vehicleTypeId = "";
        this.fuelId = "";
        this.accessibleId = "";
        this.shareableId = "";
    }

    /**
     * Two items are equal when their names match, whatever their ID fields hold. The getClass
     * comparison means a subclass instance never equals a VehiclePlateItem. Objects.equals treats
     * two null names as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehiclePlateItem that = (VehiclePlateItem) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes only the name, which keeps hashCode consistent with equals. A null name hashes
        // without throwing.
        return Objects.hash(name);
    }

    public String getAccessibleId() {
        return accessibleId;
    }

    public String getFuelId() {
        return fuelId;
    }

    public String getName() {
        return name;
    }

    public String getShareableId() {
        return shareableId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    @Override
    public String toString() {
        // Returns only the name, which is null if the item was built with null.
        return name;
    }
}
