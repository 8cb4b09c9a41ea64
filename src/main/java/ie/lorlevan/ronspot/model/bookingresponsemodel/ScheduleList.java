/*
 * Splits a booking reply's bookings into current and upcoming lists of BookingItem, plus a page
 * count for the upcoming list.
 */
package ie.lorlevan.ronspot.model.bookingresponsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleList {

    @SerializedName("CurrentBooking")
    private List<BookingItem> currentBooking;

    @SerializedName("UpcomingBooking")
    private List<BookingItem> upcomingBooking;

    /**
     * Stays 0 when the key is missing; both lists are returned as stored, not copied.
     */
    @SerializedName("TotalPagesforUpcomingBooking")
    private int TotalPagesforUpcomingBooking;

    public List<BookingItem> getCurrentBooking() {
        return currentBooking;
    }

    public int getTotalPagesforUpcomingBooking() {
        return TotalPagesforUpcomingBooking;
    }

    public List<BookingItem> getUpcomingBooking() {
        return upcomingBooking;
    }
}
