/*
 * Holds the status envelope inside the pending-status reply: a numeric response code, an error
 * message, a plain message, and the "Records" object that carries the layout and credit details.
 */
package ie.lorlevan.ronspot.model.canvasstatusmodel;

import com.google.gson.annotations.SerializedName;

public class PendingStatusData {

    /**
     * Stays 0 when the key is absent, because Gson leaves unset int fields at their default.
     */
    @SerializedName("ResponseCode")
    private int responseCode;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("Message")
    private String message;
    @SerializedName("Records")
    private PendingStatusRecords pendingStatusRecords;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public PendingStatusRecords getRecords() {
        return pendingStatusRecords;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
