/*
 * Outer response object. Gson places the object under the "Data" key into the single data field.
 */
package ie.lorlevan.ronspot.model.postbookingmodel;

import com.google.gson.annotations.SerializedName;

public class PostBookingResponse
{
    @SerializedName("Data")
    private Data data;

    public Data getData(){
        return data;
    }
}
