/*
 * Gson binding for the pending-status reply, whose payload sits under the JSON key "Data".
 */
package ie.lorlevan.ronspot.model.canvasstatusmodel;

import com.google.gson.annotations.SerializedName;

public class CanvasPendingStatusResponse {

    @SerializedName("Data")
    private PendingStatusData pendingStatusData;

    public PendingStatusData getData() {
        return pendingStatusData;
    }
}
