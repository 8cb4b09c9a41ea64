/*
 * Gson-mapped user settings record holding profile strings, two integer flags, allowed vehicle
 * option lists, car park and group lists and a nested vehicle registration block. Gson fills the
 * fields by reflection from the annotated keys through the default constructor, so any key absent
 * from the JSON leaves its field at the Java default: null for objects and lists, 0 for the ints.
 * Callers read the data through the getters and can replace only some fields through the setters.
 */
package ie.lorlevan.ronspot.model.settingmodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.VehicleConfigItem;

import java.util.ArrayList;

public class Records{

	/**
	 * Key and field name differ; the value is kept as a raw string and is not interpreted here.
	 */
	@SerializedName("Disable_Employee_Access_Car_Plate")
	private String disableEmployeeAccess;

	@SerializedName("allowedFuelTypes")
	private ArrayList<VehicleConfigItem> allowedFuelTypes;

	/**
	 * Stored as an int, so an absent key gives 0 and a non-numeric JSON value makes Gson fail the
	 * whole parse.
	 */
	@SerializedName("checkFirstLogin")
	private int checkFirstLogin;

	/**
	 * Nested object holding the primary and secondary registration lists.
	 */
	@SerializedName("VehicleRegistration")
	private VehicleRegistration vehicleRegistration;

	@SerializedName("Notifications")
	private String notifications;

	@SerializedName("PrimaryEmail")
	private String primaryEmail;

	@SerializedName("sync_calendar")
	private String syncCalendar;

	/**
	 * Same int rule as checkFirstLogin: 0 when the key is missing.
	 */
	@SerializedName("EnableGroups")
	private int enableGroups;

	@SerializedName("LicensePlateID")
	private String licensePlateID;

	@SerializedName("allowedAccessibleTypes")
	private ArrayList<VehicleConfigItem> allowedAccessibleTypes;

	/**
	 * JSON key CarParkList; null rather than empty when the key is missing, so callers must check
	 * before iterating.
	 */
	@SerializedName("CarParkList")
	private ArrayList<CarParkListItem> carParkListItems;

	/**
	 * Read from the key allowedVehicleTypes, although the field and its accessors drop the word
	 * Types.
	 */
	@SerializedName("allowedVehicleTypes")
	private ArrayList<VehicleConfigItem> allowedVehicles;

	@SerializedName("groupID")
	private String groupId;

	@SerializedName("groups")
	private ArrayList<GroupsItem> groups;

	@SerializedName("id")
	private String id;

	@SerializedName("allowedShareableTypes")
	private ArrayList<VehicleConfigItem> allowedShareableTypes;

	@SerializedName("UserCarParkID")
	private String userCarParkId;

	@SerializedName("LastName")
	private String lastName;

	@SerializedName("FirstName")
	private String firstName;

	/**
	 * List getters return the stored ArrayList itself, so a caller that adds or removes items
	 * changes this record.
	 */
	public ArrayList<VehicleConfigItem> getAllowedAccessibleTypes() {
		return allowedAccessibleTypes;
	}

	public ArrayList<VehicleConfigItem> getAllowedFuelTypes() {
		return allowedFuelTypes;
	}

	public ArrayList<VehicleConfigItem> getAllowedShareableTypes() {
		return allowedShareableTypes;
	}

	public ArrayList<VehicleConfigItem> getAllowedVehicles() {
		return allowedVehicles;
	}

	public ArrayList<CarParkListItem> getCarParkListItems() {
		return carParkListItems;
	}

	public int getCheckFirstLogin() {
		return checkFirstLogin;
	}

	public String getDisableEmployeeAccess() {
		return disableEmployeeAccess;
	}

	public int getEnableGroups() {
		return enableGroups;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getGroupId() {
		return groupId;
	}

	public ArrayList<GroupsItem> getGroups() {
		return groups;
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

	public String getNotifications() {
		return notifications;
	}

	public String getPrimaryEmail() {
		return primaryEmail;
	}

	public String getSyncCalendar() {
		return syncCalendar;
	}

	public String getUserCarParkId() {
		return userCarParkId;
	}

	public VehicleRegistration getVehicleRegistration() {
		return vehicleRegistration;
	}

	/**
	 * Setters exist for twelve fields; disableEmployeeAccess, checkFirstLogin, syncCalendar,
	 * enableGroups, groupId, groups and userCarParkId can only be filled by deserialization.
	 */
	public void setAllowedAccessibleTypes(ArrayList<VehicleConfigItem> allowedAccessibleTypes) {
		this.allowedAccessibleTypes = allowedAccessibleTypes;
	}

	public void setAllowedFuelTypes(ArrayList<VehicleConfigItem> allowedFuelTypes) {
		this.allowedFuelTypes = allowedFuelTypes;
	}

	public void setAllowedShareableTypes(ArrayList<VehicleConfigItem> allowedShareableTypes) {
		this.allowedShareableTypes = allowedShareableTypes;
	}

	public void setAllowedVehicles(ArrayList<VehicleConfigItem> allowedVehicles) {
		this.allowedVehicles = allowedVehicles;
	}

	public void setCarParkListItems(ArrayList<CarParkListItem> carParkListItems) {
		this.carParkListItems = carParkListItems;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLicensePlateID(String licensePlateID) {
		this.licensePlateID = licensePlateID;
	}

	public void setNotifications(String notifications) {
		this.notifications = notifications;
	}

	public void setPrimaryEmail(String primaryEmail) {
		this.primaryEmail = primaryEmail;
	}

	public void setVehicleRegistration(VehicleRegistration vehicleRegistration) {
		this.vehicleRegistration = vehicleRegistration;
	}
}
