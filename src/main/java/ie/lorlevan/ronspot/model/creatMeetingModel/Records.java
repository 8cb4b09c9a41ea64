/*
 * Gson fills this from the record returned after a meeting is created, binding each field to its
 * annotated key and exposing it through a getter only. Dates, times and repeat options all stay as
 * the server's strings, so any parsing or formatting is left to callers. MeetingID is the only
 * numeric field.
 */
package ie.lorlevan.ronspot.model.creatMeetingModel;

import com.google.gson.annotations.SerializedName;

public class Records{

	@SerializedName("EndDate")
	private String endDate;

	@SerializedName("EndTime")
	private String endTime;

	/**
	 * Reads 0 if MeetingID is missing from the reply.
	 */
	@SerializedName("MeetingID")
	private int meetingID;

	/**
	 * The field keeps the server's mixed spelling. Gson matches keys case-sensitively, so this key
	 * and the lower-case "title" must match exactly.
	 */
	@SerializedName("minimum_minutesAdvanceBookingTime")
	private String minimum_minutesAdvanceBookingTime;

	@SerializedName("MonthlyRepeatOptionWeekDay")
	private String monthlyRepeatOptionWeekDay;

	@SerializedName("Note")
	private String note;

	@SerializedName("OrganiserID")
	private String organiserID;

	/**
	 * Participants arrive as a single string, not a list, so splitting them is up to the caller.
	 */
	@SerializedName("Participants")
	private String participants;

	@SerializedName("releaseAdvanceBookingTime")
	private String releaseAdvanceBookingTime;

	@SerializedName("RepeatOption")
	private String repeatOption;

	@SerializedName("SpotID")
	private String spotID;

	@SerializedName("StartDate")
	private String startDate;

	@SerializedName("StartTime")
	private String startTime;

	@SerializedName("title")
	private String title;

	@SerializedName("WeeklyRepeatoptionDay")
	private String weeklyRepeatoptionDay;

	public String getEndDate() {
		return endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getMeetingID() {
		return meetingID;
	}

	public String getMinimum_minutesAdvanceBookingTime() {
		return minimum_minutesAdvanceBookingTime;
	}

	public String getMonthlyRepeatOptionWeekDay() {
		return monthlyRepeatOptionWeekDay;
	}

	public String getNote() {
		return note;
	}

	public String getOrganiserID() {
		return organiserID;
	}

	public String getParticipants() {
		return participants;
	}

	public String getReleaseAdvanceBookingTime() {
		return releaseAdvanceBookingTime;
	}

	public String getRepeatOption() {
		return repeatOption;
	}

	public String getSpotID() {
		return spotID;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	public String getWeeklyRepeatoptionDay() {
		return weeklyRepeatoptionDay;
	}
}
