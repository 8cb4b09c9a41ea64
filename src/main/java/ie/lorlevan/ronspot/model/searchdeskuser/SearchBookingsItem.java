/*
 * Gson-mapped month group pairing a month label with its MonthListItem entries; the list stays
 * null when the JSON omits monthList.
 */
package ie.lorlevan.ronspot.model.searchdeskuser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBookingsItem {

    /**
     * Month label stays raw text and is never parsed as a date.
     */
    @SerializedName("month")
    private String month;

    @SerializedName("monthList")
    private List<MonthListItem> monthList;

    public String getMonth() {
        return month;
    }

    public List<MonthListItem> getMonthList() {
        return monthList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthList(List<MonthListItem> monthList) {
        this.monthList = monthList;
    }
}
