/*
 * Gson wrapper holding a settings reply's top-level Data object, read-only.
 */
package ie.lorlevan.ronspot.model.settingmodel;

import com.google.gson.annotations.SerializedName;

public class SettingResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }
}
