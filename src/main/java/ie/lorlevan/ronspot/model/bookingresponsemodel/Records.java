/*
 * Groups the credit values and the schedule of a booking reply found under its Records key.
 */
package ie.lorlevan.ronspot.model.bookingresponsemodel;

import com.google.gson.annotations.SerializedName;

public class Records {

    /**
     * Null if ScheduleList is absent; the three credit fields below are kept as strings, not
     * numbers.
     */
    @SerializedName("ScheduleList")
    private ScheduleList scheduleList;

    @SerializedName("CreditRefill")
    private String creditRefill;

    @SerializedName("CreditRefillCycle")
    private String creditRefillCycle;

    @SerializedName("Credit")
    private String credit;

    public String getCredit() {
        return credit;
    }

    public String getCreditRefill() {
        return creditRefill;
    }

    public String getCreditRefillCycle() {
        return creditRefillCycle;
    }

    public ScheduleList getScheduleList() {
        return scheduleList;
    }
}
