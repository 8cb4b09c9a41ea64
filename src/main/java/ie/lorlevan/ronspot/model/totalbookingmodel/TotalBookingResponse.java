/*
 * Top-level Gson wrapper whose "Data" key feeds this package's Data type, read through getData
 * only.
 */
package ie.lorlevan.ronspot.model.totalbookingmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Data Model for total bookings
 */

@SuppressWarnings("unused")
public class TotalBookingResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
