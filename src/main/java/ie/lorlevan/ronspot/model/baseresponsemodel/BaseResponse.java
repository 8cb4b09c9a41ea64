package ie.lorlevan.ronspot.model.baseresponsemodel;

import com.google.gson.annotations.SerializedName;

/**
 * This is a Base response model class
 */
public class BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
