/*
 * Outer envelope of the meeting-info reply; Gson stores its top-level Data object here.
 */
package ie.lorlevan.ronspot.model.meetinginfomodel;

import com.google.gson.annotations.SerializedName;

public class MeetingInfoResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}

}
