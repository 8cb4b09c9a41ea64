/*
 * Wraps a response whose JSON key Data Gson reads into this package's Data.
 */
package ie.lorlevan.ronspot.model.alertparkmodel;

import com.google.gson.annotations.SerializedName;

public class AlterCarParkResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
