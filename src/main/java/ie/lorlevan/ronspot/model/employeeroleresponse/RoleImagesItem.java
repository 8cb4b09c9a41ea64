/*
 * Holds one role's icon image and name as Gson reads them from the JSON keys, plus a viewType set
 * in code; it is Serializable so lists of it fit in a Bundle.
 */
package ie.lorlevan.ronspot.model.employeeroleresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoleImagesItem implements Serializable {

	@SerializedName("icon_image")
	private String iconImage;

	@SerializedName("name")
	private String name;

	private int viewType;

	public String getIconImage() {
		return iconImage;
	}

	public String getName() {
		return name;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
