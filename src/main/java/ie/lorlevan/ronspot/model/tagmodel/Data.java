/*
 * Holds the body Gson builds from a JSON object with ErrorMessage, Message, Records and
 * ResponseCode keys; it has getters only, so the values stay as parsed.
 */
package ie.lorlevan.ronspot.model.tagmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Data {

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    @SerializedName("Records")
    private List<RecordsItem> records;

    // Left at 0 when the ResponseCode key is absent.
    @SerializedName("ResponseCode")
    private int responseCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public List<RecordsItem> getRecords() {
        return records;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
