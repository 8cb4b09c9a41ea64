/*
 * Gson wrapper that reads the top-level "Data" JSON object into a PendingStatusData, returned by
 * getData.
 */
package ie.lorlevan.ronspot.model.gridstatusmodel;

import com.google.gson.annotations.SerializedName;

public class GridPendingStatusResponse {

    @SerializedName("Data")
    private PendingStatusData pendingStatusData;

    public PendingStatusData getData() {
        return pendingStatusData;
    }
}
