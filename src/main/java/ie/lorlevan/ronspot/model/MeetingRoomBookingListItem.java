/*
 * Holds one meeting-room booking read from JSON by Gson, each field filled from the key in its
 * annotation and exposed through plain getters and setters.
 */
package ie.lorlevan.ronspot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MeetingRoomBookingListItem implements Serializable {


    /**
     * Gson can build instances through this constructor, so any field whose JSON key is absent
     * stays null.
     */
    public MeetingRoomBookingListItem() {
    }

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * Key matching is case-sensitive, so these capitalised names must match the JSON exactly;
     * times stay unparsed text.
     */
    @SerializedName("StartTime")
    private String StartTime;

    @SerializedName("EndTime")
    private String EndTime;

    @SerializedName("OrganiserName")
    private String OrganiserName;

    public String getEndTime() {
        return EndTime;
    }

    public String getId() {
        return id;
    }

    public String getOrganiserName() {
        return OrganiserName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganiserName(String organiserName) {
        OrganiserName = organiserName;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
