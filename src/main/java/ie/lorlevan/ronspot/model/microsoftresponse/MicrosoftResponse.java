/*
 * Holds one user profile read from a JSON response. Gson fills each field by reflection from the
 * key named in its @SerializedName, and the getters and setters give plain access afterwards. Keys
 * missing from the JSON leave their fields null. Fields whose JSON value can vary in shape are
 * typed Object, so a reader must check the runtime type before using them.
 */
package ie.lorlevan.ronspot.model.microsoftresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MicrosoftResponse {

    /**
     * Gson builds this list from a JSON array. Each element becomes whatever Gson picks for
     * Object, such as String for a JSON string or Double for a JSON number, so the phone values
     * are not guaranteed to be strings.
     */
    @SerializedName("businessPhones")
    private List<Object> businessPhones;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("givenName")
    private String givenName;

    @SerializedName("id")
    private String id;

    /**
     * Typed Object, so a JSON null leaves it null, a JSON string arrives as a String and a JSON
     * object arrives as a map. Callers should cast only after checking the type.
     */
    @SerializedName("jobTitle")
    private Object jobTitle;

    @SerializedName("mail")
    private String mail;

    @SerializedName("mobilePhone")
    private Object mobilePhone;

    /**
     * The JSON key contains '@' and '.', which no Java field name may hold, so this annotation is
     * the only link between that key and this field.
     */
    @SerializedName("@odata.context")
    private String odataContext;

    @SerializedName("officeLocation")
    private Object officeLocation;

    @SerializedName("preferredLanguage")
    private Object preferredLanguage;

    @SerializedName("surname")
    private String surname;

    @SerializedName("userPrincipalName")
    private String userPrincipalName;

    public List<Object> getBusinessPhones(){
        return businessPhones;
    }

    public String getDisplayName(){
        return displayName;
    }

    public String getGivenName(){
        return givenName;
    }

    public String getId(){
        return id;
    }

    public Object getJobTitle(){
        return jobTitle;
    }

    public String getMail(){
        return mail;
    }

    public Object getMobilePhone(){
        return mobilePhone;
    }

    public String getOdataContext(){
        return odataContext;
    }

    public Object getOfficeLocation(){
        return officeLocation;
    }

    public Object getPreferredLanguage(){
        return preferredLanguage;
    }

    public String getSurname(){
        return surname;
    }

    public String getUserPrincipalName(){
        return userPrincipalName;
    }

    public void setBusinessPhones(List<Object> businessPhones){
        this.businessPhones = businessPhones;
    }

    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }

    public void setGivenName(String givenName){
        this.givenName = givenName;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setJobTitle(Object jobTitle){
        this.jobTitle = jobTitle;
    }

    public void setMail(String mail){
        this.mail = mail;
    }

    public void setMobilePhone(Object mobilePhone){
        this.mobilePhone = mobilePhone;
    }

    public void setOdataContext(String odataContext){
        this.odataContext = odataContext;
    }

    public void setOfficeLocation(Object officeLocation){
        this.officeLocation = officeLocation;
    }

    public void setPreferredLanguage(Object preferredLanguage){
        this.preferredLanguage = preferredLanguage;
    }

    public void setSurname(String surname){
        this.surname = surname;
    }

    public void setUserPrincipalName(String userPrincipalName){
        this.userPrincipalName = userPrincipalName;
    }

}
