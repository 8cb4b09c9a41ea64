/*
 * Gson wrapper holding a release reply's top-level Data object, read-only.
 */
package ie.lorlevan.ronspot.model.releasemodel;

import com.google.gson.annotations.SerializedName;

public class ReleaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
