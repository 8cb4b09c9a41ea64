/*
 * Gson wrapper holding a grid reply's top-level Data object, read-only.
 */
package ie.lorlevan.ronspot.model.gridmodel;

import com.google.gson.annotations.SerializedName;

public class GridResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
