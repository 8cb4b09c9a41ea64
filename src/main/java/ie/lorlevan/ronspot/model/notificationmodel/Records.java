/*
 * Holds the notification list parsed from "NotificationList" plus the separate "Notifications"
 * string. Both stay null when their keys are absent.
 */
package ie.lorlevan.ronspot.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Records {

	@SerializedName("NotificationList")
	private List<NotificationListItem> notificationList;

	@SerializedName("Notifications")
	private String notifications;

	public List<NotificationListItem> getNotificationList(){
		return notificationList;
	}

	public String getNotifications(){
		return notifications;
	}

}
