/*
 * Gson model of a user record: names, contact details, credit values, notification settings, a
 * list of car parks, and access and refresh tokens, each read from the JSON key in its
 * @SerializedName. Every field has both a getter and a setter, so the object can be filled in or
 * changed after parsing. toString gives a readable one-line dump of most fields, and through
 * CarparkListItem.toString the car-park list appears as names only.
 */
package ie.lorlevan.ronspot.model.loginmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Records{

	@SerializedName("FirstName")
	private String firstName;

	/**
	 * Credit values are stored as strings, not numbers, so any arithmetic needs an explicit parse;
	 * a JSON number such as 5 arrives as the text "5".
	 */
	@SerializedName("CreditBalance")
	private String creditBalance;

	/**
	 * Stays 0 when the key is absent, since Gson leaves an unmatched int at its default.
	 */
	@SerializedName("UnreadNotification")
	private int unreadNotification;

	@SerializedName("CreditRefillCycle")
	private String creditRefillCycle;

	/**
	 * Null rather than empty when the key is missing; Gson builds each CarparkListItem without
	 * calling its three-argument constructor.
	 */
	@SerializedName("CarParkList")
	private ArrayList<CarparkListItem> carparkList;

	@SerializedName("CreditRefill")
	private String creditRefill;

	@SerializedName("verifyUser")
	private String verifyUser;

	@SerializedName("EmployeeNumber")
	private String employeeNumber;

	/**
	 * The annotation fixes the JSON key as "guid", so the Java field name guiID can differ from it
	 * without affecting parsing.
	 */
	@SerializedName("guid")
	private String guiID;

	@SerializedName("CompanyID")
	private String companyID;

	@SerializedName("PrimaryEmail")
	private String primaryEmail;

	@SerializedName("MobileNumber")
	private String mobileNumber;

	@SerializedName("Type")
	private String type;

	@SerializedName("LastName")
	private String lastName;

	@SerializedName("UpdateDateTime")
	private String updateDateTime;

	@SerializedName("Redirect")
	private String redirect;

	@SerializedName("Notifications")
	private String notifications;

	@SerializedName("Credit")
	private String credit;

	@SerializedName("QueueUser")
	private String queueUser;

	/**
	 * Declared as Object, so Gson chooses the runtime type from the JSON: a string becomes String,
	 * a number becomes Double, an object becomes a map, and JSON null stays null; callers must
	 * check the type before casting.
	 */
	@SerializedName("SecondaryEmail")
	private Object secondaryEmail;

	@SerializedName("id")
	private String id;

	@SerializedName("DateTime")
	private String dateTime;

	/**
	 * These accessors sit above the refreshToken field they use, which Java allows because fields
	 * resolve regardless of declaration order.
	 */
	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	@SerializedName("RefreshToken")
	private String refreshToken;

	@SerializedName("LicensePlateID")
	private String licensePlateID;

	@SerializedName("EmployeePassword")
	private String employeePassword;

	@SerializedName("notifyRegUser")
	private String notifyRegUser;

	@SerializedName("AccessToken")
	private String accessToken;

	/**
	 * Getters return fields exactly as stored, with no conversion; any field missing from the JSON
	 * reads as null, except unreadNotification, which reads as 0.
	 */
	public String getFirstName() {
		return firstName;
	}

	public String getCreditBalance(){
		return creditBalance;
	}

	public int getUnreadNotification(){
		return unreadNotification;
	}

	public String getCreditRefillCycle(){
		return creditRefillCycle;
	}

	public ArrayList<CarparkListItem> getCarparkList(){
		return carparkList;
	}

	public String getCreditRefill(){
		return creditRefill;
	}

	public String getVerifyUser(){
		return verifyUser;
	}

	public String getEmployeeNumber(){
		return employeeNumber;
	}

	public String getGuiID(){
		return guiID;
	}

	public String getCompanyID(){
		return companyID;
	}

	public String getPrimaryEmail() {
		return primaryEmail;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public String getType() {
		return type;
	}

	public String getLastName() {
		return lastName;
	}

	public String getUpdateDateTime(){
		return updateDateTime;
	}

	public String getRedirect(){
		return redirect;
	}

	public String getNotifications(){
		return notifications;
	}

	public String getCredit(){
		return credit;
	}

	public String getQueueUser(){
		return queueUser;
	}

	public Object getSecondaryEmail() {
		return secondaryEmail;
	}

	public String getId(){
		return id;
	}

	public String getDateTime(){
		return dateTime;
	}

	public String getLicensePlateID(){
		return licensePlateID;
	}

	public String getEmployeePassword(){
		return employeePassword;
	}

	public String getNotifyRegUser(){
		return notifyRegUser;
	}

	public String getAccessToken(){
		return accessToken;
	}

	/**
	 * Setters only assign the given value; none of them validates input or rejects null.
	 */
	public void setAccessToken(String accessToken){
		this.accessToken=accessToken;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getCarparkList.
	 */
	public void setCarparkList(ArrayList<CarparkListItem> carparkList){
		this.carparkList=carparkList;
	}

	public void setCompanyID(String companyID){
		this.companyID=companyID;
	}

	public void setCredit(String credit){
		this.credit=credit;
	}

	public void setCreditBalance(String creditBalance){
		this.creditBalance=creditBalance;
	}

	public void setCreditRefill(String creditRefill){
		this.creditRefill=creditRefill;
	}

	public void setCreditRefillCycle(String creditRefillCycle) {this.creditRefillCycle=creditRefillCycle; }

	public void setDateTime(String dateTime){
		this.dateTime=dateTime;
	}

	public void setEmployeeNumber(String employeeNumber) {this.employeeNumber=employeeNumber; }

	public void setEmployeePassword(String employeePassword){
		this.employeePassword=employeePassword;
	}

	public void setFirstName(String firstName) {
		this.firstName=firstName;
	}

	public void setGuiID(String guiID){
		this.guiID=guiID; }

	public void setId(String id){
		this.id = id;
	}

	public void setLastName(String lastName) {
		this.lastName=lastName;
	}

	public void setLicensePlateID(String licensePlateID){
		this.licensePlateID=licensePlateID;
	}

	public void setMobileNumber(String mobileNumber){
		this.mobileNumber=mobileNumber;
	}

	public void setNotifications(String notifications) {
		this.notifications=notifications;
	}

	public void setNotifyRegUser(String notifyRegUser){
		this.notifyRegUser=notifyRegUser;
	}

	public void setPrimaryEmail(String primaryEmail) {this.primaryEmail =primaryEmail; }

	public void setQueueUser(String queueUser){
		this.queueUser=queueUser;
	}

	public void setRedirect(String redirect){
		this.redirect=redirect;
	}

	public void setSecondaryEmail(Object secondaryEmail){
		this.secondaryEmail=secondaryEmail;
	}

	public void setType(String type) {this.type = type; }

	public void setUnreadNotification(int unreadNotification){
		this.unreadNotification=unreadNotification;
	}

	public void setUpdateDateTime(String updateDateTime) {this.updateDateTime=updateDateTime; }

	public void setVerifyUser(String verifyUser){
		this.verifyUser=verifyUser;
	}

	/**
	 * Builds the dump by concatenation in a fixed order, and null fields print as the word null;
	 * accessToken and refreshToken are not included, while employeePassword is.
	 */
	@Override
	public String toString(){
		return
				"Records{"+
						"licensePlateID='" + licensePlateID + '\'' +
						", employeePassword='" + employeePassword + '\'' +
						", guiID='" + guiID + '\'' +
						", companyID='" + companyID + '\'' +
						", notifyRegUser='" + notifyRegUser + '\'' +
						", carparkList=" + carparkList +
						", firstName='" + firstName + '\'' +
						", creditBalance='" + creditBalance + '\'' +
						", employeeNumber='" + employeeNumber + '\'' +
						", primaryEmail='" + primaryEmail + '\'' +
						", creditRefill='" + creditRefill + '\'' +
						", verifyUser='" + verifyUser + '\'' +
						", unreadNotification=" + unreadNotification +
						", redirect='" + redirect + '\'' +
						", dateTime='" + dateTime + '\'' +
						", mobileNumber='" + mobileNumber + '\'' +
						", type='" + type + '\'' +
						", credit='" + credit + '\'' +
						", queueUser='" + queueUser + '\'' +
						", secondaryEmail=" + secondaryEmail +
						", id='" + id + '\'' +
						", lastName='" + lastName + '\'' +
						", updateDateTime='" + updateDateTime + '\'' +
						", notifications='" + notifications + '\'' +
						", creditRefillCycle='" + creditRefillCycle + '\'' +
						"}";
	}
}
