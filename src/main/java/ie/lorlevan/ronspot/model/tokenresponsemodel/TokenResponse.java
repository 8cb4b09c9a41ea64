/*
 * Gson wrapper that maps the top-level JSON "Data" key into this package's Data type, read through
 * getData only.
 */
package ie.lorlevan.ronspot.model.tokenresponsemodel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TokenResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
