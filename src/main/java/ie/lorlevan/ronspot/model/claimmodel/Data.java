/*
 * Holds the payload of a claim reply: a numeric response code, a message, an error message and one
 * Records object, each filled by Gson from its annotated key. Setters let code build or change an
 * instance outside parsing. toString prints every field for logging.
 */
package ie.lorlevan.ronspot.model.claimmodel;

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

    @Override
    public String toString() {
        // The records part is printed through the claimmodel Records class, which doesn't override
        // toString, so it shows as class name and hash code; a null records prints as "null".
        return
                "Data{" +
                        "responseCode = '" + responseCode + '\'' +
                        ",message = '" + message + '\'' +
                        ",errorMessage = '" + errorMessage + '\'' +
                        ",records = '" + records + '\'' +
                        "}";
    }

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

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecords(Records records) {
        this.records = records;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
