/*
 * Holds the body of the car park list reply: a response code, an error message, a plain message,
 * and the car park entries under "Records".
 */
package ie.lorlevan.ronspot.model.carparkmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("ResponseCode")
    private int responseCode;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("Message")
    private String message;
    /**
     * Null rather than empty when the key is missing, so check it before iterating.
     */
    @SerializedName("Records")
    private ArrayList<CarParkListItem> records;


    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<CarParkListItem> getRecords() {
        return records;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
