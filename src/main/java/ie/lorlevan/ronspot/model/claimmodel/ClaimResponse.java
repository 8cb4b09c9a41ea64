/*
 * Gson wrapper holding a claim reply's top-level Data object, read-only.
 */
package ie.lorlevan.ronspot.model.claimmodel;

import com.google.gson.annotations.SerializedName;

public class ClaimResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
