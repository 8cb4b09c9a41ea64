/*
 * Wraps one JSON response read by Gson: a numeric response code, a message, an error message and a
 * CanvasRecords body, each bound to its JSON key through SerializedName.
 */
package ie.lorlevan.ronspot.model.canvasmodel;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("Message")
    private String message;
    @SerializedName("Records")
    private CanvasRecords canvasRecords;
    @SerializedName("ResponseCode")
    private int responseCode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The accessor is named getRecords because the field is filled from the JSON key Records.
     */
    public CanvasRecords getRecords() {
        return canvasRecords;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecords(CanvasRecords canvasRecords) {
        this.canvasRecords = canvasRecords;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
