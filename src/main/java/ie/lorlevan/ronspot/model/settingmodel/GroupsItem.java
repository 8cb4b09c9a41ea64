/*
 * Gson maps id and name from JSON; toString shows only the name, null when absent.
 */
package ie.lorlevan.ronspot.model.settingmodel;

import com.google.gson.annotations.SerializedName;

public class GroupsItem {

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
