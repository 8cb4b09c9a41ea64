/*
 * Holds the credit values and the list of schedule entries for a pending-status reply, as Gson
 * reads them from JSON.
 */
package ie.lorlevan.ronspot.model.calendarstatusmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingStatusRecords {

    @SerializedName("CreditRefillCycle")
    private String creditRefillCycle;

    @SerializedName("Schedule")
    private ArrayList<PendingStatusScheduleItem> schedule;

    @SerializedName("CreditRefill")
    private String creditRefill;

    /**
     * The JSON key is Credit, but the field and getter use creditBalance; the key, not the name,
     * decides what Gson reads.
     */
    @SerializedName("Credit")
    private String creditBalance;

    public String getCreditBalance() {
        return creditBalance;
    }

    public String getCreditRefill() {
        return creditRefill;
    }

    public String getCreditRefillCycle() {
        return creditRefillCycle;
    }

    public ArrayList<PendingStatusScheduleItem> getSchedule() {
        return schedule;
    }
}
