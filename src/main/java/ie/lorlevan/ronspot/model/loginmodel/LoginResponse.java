/*
 * Gson wrapper holding a login reply's top-level Data object, read-only.
 */
package ie.lorlevan.ronspot.model.loginmodel;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
