/*
 * Carries the payload of a pending-status reply: check-in settings, credit values, and the list of
 * spot entries that make up the layout. Gson fills each field from its annotated key.
 */
package ie.lorlevan.ronspot.model.canvasstatusmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingStatusRecords {

    @SerializedName("CheckInFlag")
    private String checkInFlag;
    /**
     * The only numeric field here; the other check-in and credit values stay strings, so callers
     * must parse them if they need numbers.
     */
    @SerializedName("CheckInLevelType")
    private int checkInLevelType;
    @SerializedName("CheckInType")
    private String checkInType;
    @SerializedName("Credit")
    private String creditBalance;
    @SerializedName("CreditRefill")
    private String creditRefill;
    @SerializedName("CreditRefillCycle")
    private String creditRefillCycle;
    @SerializedName("layout")
    private ArrayList<PendingStatusLayoutItem> layout;

    public String getCheckInFlag() {
        return checkInFlag;
    }

    public int getCheckInLevelType() {
        return checkInLevelType;
    }

    public String getCheckInType() {
        return checkInType;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public String getCreditRefill() {
        return creditRefill;
    }

    public String getCreditRefillCycle() {
        return creditRefillCycle;
    }

    public ArrayList<PendingStatusLayoutItem> getLayout() {
        return layout;
    }
}
