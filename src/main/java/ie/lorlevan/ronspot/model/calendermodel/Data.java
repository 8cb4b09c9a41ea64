/*
 * Top-level envelope that Gson decodes a calendar response into. It holds a numeric response code,
 * two message strings and the CalendarRecords payload under "Records"; callers read the payload
 * through getRecords.
 */
package ie.lorlevan.ronspot.model.calendermodel;

import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Stays 0 when "ResponseCode" is missing, so 0 cannot be told from an absent code.
     */
    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    /**
     * The field name differs from the key, while the accessors getRecords and setRecords follow
     * the key.
     */
    @SerializedName("Records")
    private CalendarRecords calendarRecords;

    /**
     * CalendarRecords defines no toString of its own, so the records part prints Object's
     * class-name-and-hash form rather than its contents. A null payload prints as null.
     */
    @Override
    public String toString() {
        return "Data{" + "responseCode = '" + responseCode + '\'' + ",message = '" + message + '\''
            + ",errorMessage = '" + errorMessage + '\'' + ",records = '" + calendarRecords + '\''
            + "}";
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public CalendarRecords getRecords() {
        return calendarRecords;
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

    public void setRecords(CalendarRecords calendarRecords) {
        this.calendarRecords = calendarRecords;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
