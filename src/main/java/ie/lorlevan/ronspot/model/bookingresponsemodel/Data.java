/*
 * Holds the body of a booking reply: status fields, the user's and company's names, and a Records
 * object with credit values and schedule lists. Gson fills it by key, and it is read through
 * getters only. Unqualified uses of Data in this package, as in BookingResponse, mean this class
 * and not the one in baseresponsemodel, which carries only the three status fields.
 */
package ie.lorlevan.ronspot.model.bookingresponsemodel;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ShortName")
    private String shortName;

    @SerializedName("LastName")
    private String lastName;

    /**
     * An int flag read from GenerateNewFCMToken; it stays 0 if the key is absent, the same as an
     * explicit 0.
     */
    @SerializedName("GenerateNewFCMToken")
    private int generateNewFCMToken;

    @SerializedName("CompanyID")
    private String companyId;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("CompanyType")
    private String companyType;

    /**
     * Null when the reply has no Records object, so a chain like getRecords().getScheduleList()
     * needs a null check at each step.
     */
    @SerializedName("Records")
    private Records records;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Manual")
    private int manual;

    @SerializedName("Message")
    private String message;

    @SerializedName("CompanyName")
    private String companyName;

    @SerializedName("Greetings")
    private String greetings;

    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("parkingInformationType")
    private String parkingInformationType;

    @SerializedName("parkingInformation")
    private String parkingInformation;


    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGenerateNewFCMToken() {
        return generateNewFCMToken;
    }

    public String getGreetings() {
        return greetings;
    }

    public String getLastName() {
        return lastName;
    }

    public int getManual() {
        return manual;
    }

    public String getMessage() {
        return message;
    }

    public String getParkingInformation() {
        return parkingInformation;
    }

    public String getParkingInformationType() {
        return parkingInformationType;
    }

    public Records getRecords() {
        return records;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getShortName() {
        return shortName;
    }
}
