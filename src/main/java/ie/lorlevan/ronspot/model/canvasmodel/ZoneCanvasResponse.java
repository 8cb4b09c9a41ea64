/*
 * Wraps a response; Gson reads its Data key into this package's Data type.
 */
package ie.lorlevan.ronspot.model.canvasmodel;

import com.google.gson.annotations.SerializedName;

public class ZoneCanvasResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
