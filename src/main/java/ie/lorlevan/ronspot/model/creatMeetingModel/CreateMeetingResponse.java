/*
 * Top-level Gson target for a create-meeting reply, with its payload under the "Data" key.
 */
package ie.lorlevan.ronspot.model.creatMeetingModel;

import com.google.gson.annotations.SerializedName;

public class CreateMeetingResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData() {
		return data;
	}
}
