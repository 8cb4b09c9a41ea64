/*
 * Holds a company name, which Gson reads from the JSON key CompanyName, and an id; toString
 * returns just the name.
 */
package ie.lorlevan.ronspot.model.companymodel;

import com.google.gson.annotations.SerializedName;

public class CompanyListItem {

	@SerializedName("CompanyName")
	private String name;

	@SerializedName("id")
	private String id;

	public CompanyListItem(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
