/*
 * Holds one entry of a vehicle-settings list as read from JSON by Gson, whose SerializedName keys
 * bind each JSON field to a private String field. Every value, ids and the priority number
 * included, stays text, and any key missing from the JSON leaves its field null. The public
 * constructor and setters let code build or edit entries by hand, while toString yields only the
 * name.
 */
package ie.lorlevan.ronspot.model.activevehiclemodel;

import com.google.gson.annotations.SerializedName;

public class AllowedVehiclesItem{

	@SerializedName("VehicleColor")
	private String vehicleColor;

	/**
	 * The annotation string, not the field name, must match the JSON key exactly; renaming the
	 * Java field is harmless, but editing this string breaks the binding.
	 */
	@SerializedName("vechile_type_id")
	private String vechileTypeId;

	@SerializedName("vechile_type_name")
	private String vechileTypeName;

	@SerializedName("name")
	private String name;

	@SerializedName("priority_no")
	private String priorityNo;

	@SerializedName("lang_id")
	private String langId;

	@SerializedName("id")
	private String id;

	@SerializedName("status")
	private String status;

	public AllowedVehiclesItem(String vehicleColor, String vechileTypeId, String vechileTypeName, String name, String priorityNo, String langId, String id, String status) {
		this.vehicleColor = vehicleColor;
		this.vechileTypeId = vechileTypeId;
		this.vechileTypeName = vechileTypeName;
		this.name = name;
		this.priorityNo = priorityNo;
		this.langId = langId;
		this.id = id;
		this.status = status;
	}

	public String getId(){
		return id;
	}

	public String getLangId(){
		return langId;
	}

	public String getName(){
		return name;
	}

	public String getPriorityNo(){
		return priorityNo;
	}

	public String getStatus(){
		return status;
	}

	public String getVechileTypeId(){
		return vechileTypeId;
	}

	public String getVechileTypeName(){
		return vechileTypeName;
	}

	public String getVehicleColor(){
		return vehicleColor;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLangId(String langId) {
		this.langId = langId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPriorityNo(String priorityNo) {
		this.priorityNo = priorityNo;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setVechileTypeId(String vechileTypeId) {
		this.vechileTypeId = vechileTypeId;
	}

	public void setVechileTypeName(String vechileTypeName) {
		this.vechileTypeName = vechileTypeName;
	}

	public void setVehicleColor(String vehicleColor) {
		this.vehicleColor = vehicleColor;
	}
	/**
	 * Returns only name, so converting an entry to a string shows just its name, and returns null
	 * when the JSON had no name key.
	 */
	@Override
	public String toString(){
		return name;
	}
}
