/*
 * Gson wrapper whose one field takes the JSON "Data" object as a Data.
 */
package ie.lorlevan.ronspot.model.tagmodel;

import com.google.gson.annotations.SerializedName;

public class TagModelResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
