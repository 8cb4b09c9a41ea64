/*
 * Gson maps a response's ErrorMessage, Message, Records and ResponseCode keys into fields that
 * have only getters. A key missing from the JSON leaves responseCode at 0 and the other fields
 * null.
 */
package ie.lorlevan.ronspot.model.loginmodel;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    @SerializedName("Records")
    private Records records;

    @SerializedName("ResponseCode")
    private int responseCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public Records getRecords() {
        return records;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
