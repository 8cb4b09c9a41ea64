/*
 * Holds the common status part of a server reply, which Gson reads from the keys ResponseCode,
 * ErrorMessage and Message and exposes through read-only getters.
 */
package ie.lorlevan.ronspot.model.baseresponsemodel;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;


    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
