/*
 * Holds one vehicle type entry from a layout cell's vehicleTypeInfo list, with its colour, name,
 * priority number, id and status all kept as strings.
 */
package ie.lorlevan.ronspot.model.deskmodel;

import com.google.gson.annotations.SerializedName;

public class VehicleTypeInfoItem{

	@SerializedName("VehicleColor")
	private String vehicleColor;

	@SerializedName("status")
	private String status;

	@SerializedName("name")
	private String name;

	@SerializedName("priority_no")
	private String priorityNo;

	@SerializedName("id")
	private String id;

	public void setVehicleColor(String vehicleColor){
		this.vehicleColor = vehicleColor;
	}

	public String getVehicleColor(){
		return vehicleColor;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setPriorityNo(String priorityNo){
		this.priorityNo = priorityNo;
	}

	public String getPriorityNo(){
		return priorityNo;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * The argument order differs from the field order. Gson doesn't call this constructor when
	 * parsing; it allocates instances without running it, so parsed objects get their fields only
	 * from the JSON.
	 */
	public VehicleTypeInfoItem(String vehicleColor, String name, String priorityNo, String id, String status) {
		this.vehicleColor = vehicleColor;
		this.name = name;
		this.priorityNo = priorityNo;
		this.id = id;
		this.status = status;
	}

	/**
	 * Returns only the name, so the string form is null when the entry has no name.
	 */
	@Override
	public String toString() {
		return name;
	}
}
