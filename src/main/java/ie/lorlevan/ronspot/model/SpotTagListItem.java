/*
 * Holds one name that Gson reads from the JSON key name.
 */
package ie.lorlevan.ronspot.model;

import com.google.gson.annotations.SerializedName;

public class SpotTagListItem {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
