/*
 * Top-level wrapper that Gson fills from the JSON object's "Data" key.
 */
package ie.lorlevan.ronspot.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationListResponse {

	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}
}
