/*
 * Wraps a calendar pending-status reply; its Data key is parsed into PendingStatusData.
 */
package ie.lorlevan.ronspot.model.calendarstatusmodel;

import com.google.gson.annotations.SerializedName;

public class CalendarPendingStatusResponse {

    @SerializedName("Data")
    private PendingStatusData data;

    public PendingStatusData getData() {
        return data;
    }
}
