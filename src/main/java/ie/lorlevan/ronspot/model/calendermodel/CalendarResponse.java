/*
 * Holds the Data object that Gson fills from the response's Data key.
 */
package ie.lorlevan.ronspot.model.calendermodel;

import com.google.gson.annotations.SerializedName;

public class CalendarResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
