/*
 * One already booked slot of a room, read by Gson, with its start and end times, meeting name,
 * organizer and role icon data.
 */
package ie.lorlevan.ronspot.model.meetinginfomodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;

import java.util.List;

public class SelectedBookingTime{

	@SerializedName("BookedStartTime")
	private String bookedStartTime;

	@SerializedName("MeetingName")
	private String meetingName;

	@SerializedName("Organizer")
	private String organizer;

	@SerializedName("BookedEndTime")
	private String bookedEndTime;

	@SerializedName("RoleIconImage")
	private String roleIconImage;

	@SerializedName("RoleIcon")
	private String roleIcon;

	/**
	 * The JSON key is spelled Rolecontent with a lower-case c, unlike the field name. Gson matches
	 * keys case-sensitively, so the annotation must keep that exact spelling.
	 */
	@SerializedName("Rolecontent")
	private String roleContent;

	/**
	 * Declared as List rather than ArrayList, but Gson still creates a concrete list for it; the
	 * field is null when the key is missing.
	 */
	@SerializedName("EmployeeRoleIconList")
	private List<RoleImagesItem> employeeRoleIconList;

	public String getBookedEndTime(){
		return bookedEndTime;
	}

	public String getBookedStartTime(){
		return bookedStartTime;
	}

	public List<RoleImagesItem> getEmployeeRoleIconList() {
		return employeeRoleIconList;
	}

	public String getMeetingName(){
		return meetingName;
	}

	public String getOrganizer(){
		return organizer;
	}

	public String getRoleContent() {
		return roleContent;
	}

	public String getRoleIcon() {
		return roleIcon;
	}

	public String getRoleIconImage() {
		return roleIconImage;
	}
}
