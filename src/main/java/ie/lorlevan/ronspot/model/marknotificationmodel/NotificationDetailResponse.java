/*
 * Outer envelope of the notification detail reply; Gson puts the top-level Data object here.
 */
package ie.lorlevan.ronspot.model.marknotificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationDetailResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}

}
