/*
 * Gson wrapper holding a parking-volume reply's top-level Data object, read-only.
 */
package ie.lorlevan.ronspot.model.parkingvolmodel;

import com.google.gson.annotations.SerializedName;

public class ParkVolResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
