/*
 * One blocked time range of a room, holding its start and end as unparsed Strings that Gson reads
 * from BlockedStartTime and BlockedEndTime.
 */
package ie.lorlevan.ronspot.model.meetinginfomodel;

import com.google.gson.annotations.SerializedName;

public class BlockedBookingTime{

	@SerializedName("BlockedEndTime")
	private String blockedEndTime;

	@SerializedName("BlockedStartTime")
	private String blockedStartTime;

	public String getBlockedEndTime(){
		return blockedEndTime;
	}

	public String getBlockedStartTime(){
		return blockedStartTime;
	}
}
