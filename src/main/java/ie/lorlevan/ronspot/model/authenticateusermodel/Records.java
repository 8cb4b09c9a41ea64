/*
 * Holds the user's account data from the authentication reply, reached through
 * UserAuthenticationResponse and then Data, and lists their car parks as CarparkListItem entries.
 * Gson fills every field from its SerializedName key; with no setters the values change only
 * through parsing. Nearly all values, counts and balances included, arrive as Strings, so any
 * arithmetic needs a parse that copes with null or non-numeric text.
 */
package ie.lorlevan.ronspot.model.authenticateusermodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Records {

    /**
     * Credit, CreditRefill, CreditBalance and CreditRefillCycle are all text here; a parse such as
     * Integer.parseInt throws NumberFormatException on null or empty input.
     */
    @SerializedName("Credit")
    private String credit;

    @SerializedName("CreditRefill")
    private String creditRefill;

    /**
     * Flags such as verifyUser, QueueUser and notifyRegUser are Strings too, so checks on them
     * must compare text rather than booleans.
     */
    @SerializedName("verifyUser")
    private String verifyUser;

    @SerializedName("guid")
    private String guid;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("QueueUser")
    private String queueUser;

    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("LicensePlateID")
    private String licensePlateID;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("PrimaryEmail")
    private String primaryEmail;

    @SerializedName("notifyRegUser")
    private String notifyRegUser;

    @SerializedName("UpdateDateTime")
    private String updateDateTime;

    @SerializedName("Type")
    private String type;

    /**
     * Access and refresh tokens are kept as plain Strings in this object for as long as it stays
     * referenced.
     */
    @SerializedName("AccessToken")
    private String accessToken;

    @SerializedName("CreditBalance")
    private String creditBalance;

    @SerializedName("CreditRefillCycle")
    private String creditRefillCycle;

    /**
     * Null when the key is absent and empty when the JSON array is empty; the getter returns this
     * list itself, so changes to it alter this record.
     */
    @SerializedName("CarparkList")
    private List<CarparkListItem> carparkList;

    @SerializedName("id")
    private String id;

    @SerializedName("Redirect")
    private String redirect;

    /**
     * The only int field: absent means 0, unlike the String fields, which stay null.
     */
    @SerializedName("UnreadNotification")
    private int unreadNotification;

    @SerializedName("CompanyID")
    private String companyID;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("Notifications")
    private String notifications;

    @SerializedName("EmployeeNumber")
    private String employeeNumber;

    @SerializedName("RefreshToken")
    private String refreshToken;

    @SerializedName("SecondaryEmail")
    private String secondaryEmail;

    public String getAccessToken() {
        return accessToken;
    }

    public List<CarparkListItem> getCarparkList() {
        return carparkList;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getCredit() {
        return credit;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public String getCreditRefill() {
        return creditRefill;
    }

    public String getCreditRefillCycle() {
        return creditRefillCycle;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGuid() {
        return guid;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLicensePlateID() {
        return licensePlateID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNotifications() {
        return notifications;
    }

    public String getNotifyRegUser() {
        return notifyRegUser;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getQueueUser() {
        return queueUser;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public String getType() {
        return type;
    }

    public int getUnreadNotification() {
        return unreadNotification;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public String getVerifyUser() {
        return verifyUser;
    }
}
