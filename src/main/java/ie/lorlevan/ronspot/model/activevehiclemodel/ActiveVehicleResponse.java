/*
 * Wraps a response whose JSON key Data Gson maps into this package's Data.
 */
package ie.lorlevan.ronspot.model.activevehiclemodel;

import com.google.gson.annotations.SerializedName;

public class ActiveVehicleResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
