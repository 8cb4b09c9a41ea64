/*
 * Holds an id and a name that Gson reads from JSON. Two items are equal only when both id and name
 * match, nulls included. hashCode uses the same pair, so hash-based collections agree with equals.
 * toString returns the bare name.
 */
package ie.lorlevan.ronspot.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VehicleConfigItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public VehicleConfigItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehicleConfigItem that = (VehicleConfigItem) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
