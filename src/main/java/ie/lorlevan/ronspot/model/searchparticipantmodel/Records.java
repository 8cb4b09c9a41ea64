/*
 * Gson-mapped result holding a user ID, spot ID, participant list and int capacity, all exposed
 * read-only.
 */
package ie.lorlevan.ronspot.model.searchparticipantmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Records{

	@SerializedName("UserID")
	private String userID;

	@SerializedName("Participants")
	private ArrayList<ParticipantsItem> participants;

	@SerializedName("SpotID")
	private String spotID;

	/**
	 * An absent key leaves 0; nothing here checks the participant count against it.
	 */
	@SerializedName("Capacity")
	private int capacity;

	public int getCapacity(){
		return capacity;
	}

	public ArrayList<ParticipantsItem> getParticipants(){
		return participants;
	}

	public String getSpotID(){
		return spotID;
	}

	public String getUserID(){
		return userID;
	}
}
