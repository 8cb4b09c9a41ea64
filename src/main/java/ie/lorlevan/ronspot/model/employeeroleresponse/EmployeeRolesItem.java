/*
 * Describes one employee role, either parsed from JSON or built through the constructor, with a
 * selected flag that marks a choice.
 */
package ie.lorlevan.ronspot.model.employeeroleresponse;

import com.google.gson.annotations.SerializedName;

public class EmployeeRolesItem{

	@SerializedName("icon_image")
	private String iconImage;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private String id;

	/**
	 * This field has no annotation, so Gson binds it to a "selected" key if one is present. When
	 * parsed without that key it stays false.
	 */
	boolean selected;

	public EmployeeRolesItem(String name, String iconImage, String id, boolean selected) {
		this.name = name;
		this.iconImage = iconImage;
		this.id = id;
		this.selected = selected;
	}

	public String getIconImage() {
		return iconImage;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
