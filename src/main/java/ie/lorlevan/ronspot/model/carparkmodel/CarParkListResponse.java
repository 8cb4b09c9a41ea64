/*
 * Top-level Gson wrapper for the car park list reply, which unwraps its "Data" object.
 */
package ie.lorlevan.ronspot.model.carparkmodel;

import com.google.gson.annotations.SerializedName;

public class CarParkListResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
