/*
 * Gson target for the allowed-options part of a vehicle response: one int flag plus four lists of
 * VehicleConfigItem, each filled from its own JSON array key. A missing key leaves its list null
 * and the flag 0, so callers must test before iterating.
 */
package ie.lorlevan.ronspot.model.activevehiclemodel;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.VehicleConfigItem;

import java.util.ArrayList;

public class Records {
    @SerializedName("ShowVehiclePopup")
    private int showVehiclePopup;
    /**
     * Bound to key allowedVehicleTypes, not allowedVehicles; only this list and the popup flag
     * have setters, and the other three lists are set only by parsing.
     */
    @SerializedName("allowedVehicleTypes")
    private ArrayList<VehicleConfigItem> allowedVehicles;
    @SerializedName("allowedFuelTypes")
    private ArrayList<VehicleConfigItem> allowedFuelTypes;
    @SerializedName("allowedShareableTypes")
    private ArrayList<VehicleConfigItem> allowedShareableTypes;
    @SerializedName("allowedAccessibleTypes")
    private ArrayList<VehicleConfigItem>allowedAccessibleTypes;

    public ArrayList<VehicleConfigItem> getAllowedAccessibleTypes() {
        return allowedAccessibleTypes;
    }

    public ArrayList<VehicleConfigItem> getAllowedFuelTypes() {
        return allowedFuelTypes;
    }

    public ArrayList<VehicleConfigItem> getAllowedShareableTypes() {
        return allowedShareableTypes;
    }

    public ArrayList<VehicleConfigItem> getAllowedVehicles() {
        return allowedVehicles;
    }

    public int getShowVehiclePopup() {
        return showVehiclePopup;
    }

    public void setAllowedVehicles(ArrayList<VehicleConfigItem> allowedVehicles) {
        this.allowedVehicles = allowedVehicles;
    }

    public void setShowVehiclePopup(int showVehiclePopup) {
        this.showVehiclePopup = showVehiclePopup;
    }
}
