/*
 * Holds one notification record from the server as Gson maps it from JSON. It has getters and no
 * setters, so an instance does not change once parsed. Most values, including times and flags, are
 * Strings that callers must parse themselves. isGuest is the one numeric field, and
 * NotificationBookingList nests booking entries of NotificationBookingListItem.
 */
package ie.lorlevan.ronspot.model.marknotificationmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Records{

	@SerializedName("ActionType")
	private String actionType;

	@SerializedName("BookingDate")
	private String bookingDate;

	@SerializedName("ButtonDisplayFlag")
	private String buttonDisplayFlag;

	@SerializedName("ClaimID")
	private String claimID;

	@SerializedName("ConfirmationFlag")
	private String confirmationFlag;

	@SerializedName("Content")
	private String content;

	@SerializedName("DateTime")
	private String dateTime;

	@SerializedName("DeviceID")
	private String deviceID;

	@SerializedName("EndTime")
	private String endTime;

	@SerializedName("id")
	private String id;

	/**
	 * Gson reads this as an int, so it leaves 0 when the key is absent and fails on a non-numeric
	 * value such as a word. A missing key therefore cannot be told apart from a real 0.
	 */
	@SerializedName("isGuest")
	private int isGuest;

	/**
	 * Gson builds an ArrayList of NotificationBookingListItem from the JSON array, and the field
	 * stays null, not empty, when the key is missing. The getter hands out this same list object,
	 * so a caller's changes are seen by every later reader.
	 */
	@SerializedName("NotificationBookingList")
	private ArrayList<NotificationBookingListItem> notificationBookingList;

	@SerializedName("NotificationType")
	private String notificationType;

	@SerializedName("Notifications")
	private String notifications;

	@SerializedName("SpotID")
	private String spotID;

	@SerializedName("StartTime")
	private String startTime;

	@SerializedName("Status")
	private String status;

	@SerializedName("Title")
	private String title;

	@SerializedName("UniqueCode")
	private String uniqueCode;

	@SerializedName("UserID")
	private String userID;

	@SerializedName("ZoneID")
	private String zoneID;

	@SerializedName("ZoneName")
	private String zoneName;

	public String getActionType(){
		return actionType;
	}

	public String getBookingDate(){
		return bookingDate;
	}

	public String getButtonDisplayFlag(){
		return buttonDisplayFlag;
	}

	public String getClaimID(){
		return claimID;
	}

	public String getConfirmationFlag(){
		return confirmationFlag;
	}

	public String getContent(){
		return content;
	}

	public String getDateTime(){
		return dateTime;
	}

	public String getDeviceID(){
		return deviceID;
	}

	public String getEndTime(){
		return endTime;
	}

	public String getId(){
		return id;
	}

	public int getIsGuest(){
		return isGuest;
	}

	public ArrayList<NotificationBookingListItem> getNotificationBookingList(){
		return notificationBookingList;
	}

	public String getNotificationType(){
		return notificationType;
	}

	public String getNotifications(){
		return notifications;
	}

	public String getSpotID(){
		return spotID;
	}

	public String getStartTime(){
		return startTime;
	}

	public String getStatus(){
		return status;
	}

	public String getTitle(){
		return title;
	}

	public String getUniqueCode(){
		return uniqueCode;
	}

	public String getUserID(){
		return userID;
	}

	public String getZoneID(){
		return zoneID;
	}

	public String getZoneName(){
		return zoneName;
	}
}
