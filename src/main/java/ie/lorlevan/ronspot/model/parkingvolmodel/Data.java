/*
 * Response envelope for parking requests. Gson fills the status and message fields and nests this
 * package's Records under the "Records" key, and setters let callers build or adjust one by hand.
 * toString prints every field, including the nested record.
 */
package ie.lorlevan.ronspot.model.parkingvolmodel;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("CustomMessage")
    private String customMessage;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    @SerializedName("Records")
    private Records records;

    /**
     * Both int fields fall back to 0 when their keys are missing, so a 0 cannot be told apart from
     * an absent value.
     */
    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("Screen")
    private int screen;

    public String getCustomMessage(){
        return customMessage;
    }

    public String getErrorMessage(){
        return errorMessage;
    }

    public String getMessage(){
        return message;
    }

    public Records getRecords(){
        return records;
    }

    public int getResponseCode(){
        return responseCode;
    }

    public int getScreen(){
        return screen;
    }

    public void setCustomMessage(String customMessage){
        this.customMessage = customMessage;
    }

    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setRecords(Records records){
        this.records = records;
    }

    public void setResponseCode(int responseCode){
        this.responseCode = responseCode;
    }

    public void setScreen(int screen){
        this.screen = screen;
    }

    /**
     * Each value is wrapped in single quotes, and records is appended through its own toString. A
     * null records prints as 'null', so with responseCode 200 and no records the text contains
     * responseCode = '200' and records = 'null'.
     */
    @Override
    public String toString(){
        return
                "Data{" +
                        "responseCode = '" + responseCode + '\'' +
                        ",message = '" + message + '\'' +
                        ",screen = '" + screen + '\'' +
                        ",customMessage = '" + customMessage + '\'' +
                        ",errorMessage = '" + errorMessage + '\'' +
                        ",records = '" + records + '\'' +
                        "}";
    }
}
