/*
 * Envelope between UserAuthenticationResponse and Records: Gson fills the payload plus status
 * fields, and with no setters they change only through parsing. ResponseCode becomes 0 when
 * absent, and records null.
 */
package ie.lorlevan.ronspot.model.authenticateusermodel;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Records")
    private Records records;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("Message")
    private String message;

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
