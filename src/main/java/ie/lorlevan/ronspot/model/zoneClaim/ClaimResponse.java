/*
 * Gson wrapper holding a zone-claim reply's top-level Data object, read-only.
 */
package ie.lorlevan.ronspot.model.zoneClaim;

import com.google.gson.annotations.SerializedName;

public class ClaimResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
