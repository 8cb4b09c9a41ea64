/*
 * Gson fills this top-level check-in/check-out reply, whose payload sits under the "Data" key and
 * is read back through getData.
 */
package ie.lorlevan.ronspot.model.checkinoutresponse;

import com.google.gson.annotations.SerializedName;

public class CheckInCheckOutResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
