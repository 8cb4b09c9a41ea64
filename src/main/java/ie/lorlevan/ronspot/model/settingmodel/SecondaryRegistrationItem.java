/*
 * Gson-mapped secondary vehicle registration holding ten string values: type, vehicle and
 * registration ids, plus fuel, accessible and shareable labels with their ids. It is built either
 * by Gson from the annotated keys or through the ten-argument constructor, and toString prints
 * every field. After construction only four fields can be changed through setters.
 */
package ie.lorlevan.ronspot.model.settingmodel;

import com.google.gson.annotations.SerializedName;

public class SecondaryRegistrationItem {

	@SerializedName("VehicleTypeId")
	private String vehicleTypeId;

	@SerializedName("VehicleTypeName")
	private String vehicleTypeName;

	@SerializedName("VehicleID")
	private String vehicleID;

	/**
	 * Key spelled exactly as the incoming JSON has it; if the annotation stops matching that key
	 * the field stays null after parsing.
	 */
	@SerializedName("VehicleRegistartionID")
	private String vehicleRegistartionID;

	/**
	 * Final, like the two fields below: set once in the constructor and changed by no method here.
	 */
	@SerializedName("VehicleFuelType")
	private final String vehicleFuelType;

	@SerializedName("VehicleAccessibleType")
	private final String vehicleAccessibleType;

	@SerializedName("VehicleShareableType")
	private final String vehicleShareableType;

	/**
	 * Ids paired with the three labels above; not final, but with no setter either.
	 */
	@SerializedName("VehicleFuelId")
	private String vehicleFuelId;

	@SerializedName("VehicleAccessibleId")
	private String vehicleAccessibleId;

	@SerializedName("VehicleShareableId")
	private String vehicleShareableId;

	/**
	 * All ten parameters are Strings taken by position, so the argument order must follow this
	 * list; swapping two of them still compiles and stores values in the wrong fields.
	 */
	public SecondaryRegistrationItem(String vehicleTypeId, String vehicleTypeName,
									 String vehicleID, String vehicleRegistartionID,
									 String vehicleFuelType, String vehicleAccessibleType,
									 String vehicleShareableType, String vehicleFuelId,
									 String vehicleAccessibleId, String vehicleShareableId) {
		this.vehicleTypeId = vehicleTypeId;
		this.vehicleTypeName = vehicleTypeName;
		this.vehicleID = vehicleID;
		this.vehicleRegistartionID = vehicleRegistartionID;
		this.vehicleFuelType = vehicleFuelType;
		this.vehicleAccessibleType = vehicleAccessibleType;
		this.vehicleShareableType = vehicleShareableType;
		this.vehicleFuelId = vehicleFuelId;
		this.vehicleAccessibleId = vehicleAccessibleId;
		this.vehicleShareableId = vehicleShareableId;
	}

	@Override
	public String toString() {
		// Prints all ten fields in quotes, showing null for any field left unset.
		return
				"SecondaryRegistrationItem{" +
						"vehicleTypeId='" + vehicleTypeId + '\'' +
						", vehicleTypeName='" + vehicleTypeName + '\'' +
						", vehicleID='" + vehicleID + '\'' +
						", vehicleRegistartionID='" + vehicleRegistartionID + '\'' +
						", vehicleFuelType='" + vehicleFuelType + '\'' +
						", vehicleAccessibleType='" + vehicleAccessibleType + '\'' +
						", vehicleShareableType='" + vehicleShareableType + '\'' +
						", vehicleFuelId='" + vehicleFuelId + '\'' +
						", vehicleAccessibleId='" + vehicleAccessibleId + '\'' +
						", vehicleShareableId='" + vehicleShareableId + '\'' +
						"}";
	}

	public String getVehicleAccessibleId() {
		return vehicleAccessibleId;
	}

	public String getVehicleAccessibleType() {
		return vehicleAccessibleType;
	}

	public String getVehicleFuelId() {
		return vehicleFuelId;
	}

	public String getVehicleFuelType() {
		return vehicleFuelType;
	}

	public String getVehicleID() {
		return vehicleID;
	}

	public String getVehicleRegistartionID() {
		return vehicleRegistartionID;
	}

	public String getVehicleShareableId() {
		return vehicleShareableId;
	}

	public String getVehicleShareableType() {
		return vehicleShareableType;
	}

	public String getVehicleTypeId() {
		return vehicleTypeId;
	}

	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	/**
	 * Only vehicleID, vehicleRegistartionID, vehicleTypeId and vehicleTypeName have setters.
	 */
	public void setVehicleID(String vehicleID) {
		this.vehicleID = vehicleID;
	}

	public void setVehicleRegistartionID(String vehicleRegistartionID) {
		this.vehicleRegistartionID = vehicleRegistartionID;
	}

	public void setVehicleTypeId(String vehicleTypeId) {
		this.vehicleTypeId = vehicleTypeId;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}
}
