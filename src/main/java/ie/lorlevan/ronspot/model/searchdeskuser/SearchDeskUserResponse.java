/*
 * Gson wrapper holding a desk-user search reply's top-level Data object, read-only.
 */
package ie.lorlevan.ronspot.model.searchdeskuser;

import com.google.gson.annotations.SerializedName;

public class SearchDeskUserResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
