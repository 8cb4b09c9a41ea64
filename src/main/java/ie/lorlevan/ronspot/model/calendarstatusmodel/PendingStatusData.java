/*
 * Holds a pending-status reply body: a response code, message texts and the Records object, each
 * bound to its JSON key.
 */
package ie.lorlevan.ronspot.model.calendarstatusmodel;

import com.google.gson.annotations.SerializedName;

public class PendingStatusData {

    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("Message")
    private String message;

    /**
     * Null when Records is absent, so check it before reading the schedule or credit values.
     */
    @SerializedName("Records")
    private PendingStatusRecords records;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public PendingStatusRecords getRecords() {
        return records;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
