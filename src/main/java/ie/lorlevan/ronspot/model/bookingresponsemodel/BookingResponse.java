/*
 * Wraps a booking reply; its Data key is parsed into this package's Data.
 */
package ie.lorlevan.ronspot.model.bookingresponsemodel;

import com.google.gson.annotations.SerializedName;

public class BookingResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
