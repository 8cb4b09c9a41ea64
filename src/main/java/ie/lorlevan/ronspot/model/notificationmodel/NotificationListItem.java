/*
 * Holds one notification entry read from JSON. Every field is a String set by Gson through its
 * annotated key, and the class offers getters only, with no setters.
 */
package ie.lorlevan.ronspot.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationListItem {

    /**
     * Key matching is case-sensitive and this class mixes cases: 'color', 'icon' and 'id' are
     * lower case while the rest are capitalised. A JSON key 'Color' would therefore leave this
     * field null.
     */
    @SerializedName("color")
    private String color;

    @SerializedName("Content")
    private String content;

    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("DeviceID")
    private String deviceID;

    @SerializedName("icon")
    private String icon;

    /**
     * A JSON number here is read into the String, so an id of 7 arrives as "7".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("NotificationTime")
    private String notificationTime;

    @SerializedName("NotificationType")
    private String notificationType;

    @SerializedName("Status")
    private String status;

    @SerializedName("Title")
    private String title;

    @SerializedName("UserID")
    private String userID;

    public String getColor(){
        return color;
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

    public String getIcon(){
        return icon;
    }

    public String getId(){
        return id;
    }

    public String getNotificationTime(){
        return notificationTime;
    }

    public String getNotificationType(){
        return notificationType;
    }

    public String getStatus(){
        return status;
    }

    public String getTitle(){
        return title;
    }

    public String getUserID(){
        return userID;
    }
}
