/*
 * Holds display settings for individual grid map cells: five string values for availability
 * colour, staff booking view and queue display, plus an integer font size for the spot name. Each
 * value is read and written through a plain getter and setter with no checks.
 */
package ie.lorlevan.ronspot.config.map;

/**
 * Configuration Parameters for Grid Map
 *
 * These configuration parameters govern the appearance of individual cells
 *
 */
public class GridMapAdapterConfig {

    String availabilityColor;
    String bookingViewByStaff;
    String joinedQueue;
    String queuePosition;
    String displayQueue;
    /**
     * Defaults to 0 until set, while the string fields stay null, so a caller that sizes text from
     * it gets 0 if the setter was never called.
     */
    int spotNameFontSize;

    public String getAvailabilityColor() {
        return availabilityColor;
    }

    public String getDisplayQueue() {
        return displayQueue;
    }

    public String getJoinedQueue() {
        return joinedQueue;
    }

    public String getQueuePosition() {
        return queuePosition;
    }

    public String getBookingViewByStaff() {
        return bookingViewByStaff;
    }

    public int getSpotNameFontSize() {
        return spotNameFontSize;
    }

    public void setAvailabilityColor(String availabilityColor) {
        this.availabilityColor = availabilityColor;
    }

    public void setBookingViewByStaff(String bookingViewByStaff) {
        this.bookingViewByStaff = bookingViewByStaff;
    }

    public void setDisplayQueue(String displayQueue) {
        this.displayQueue = displayQueue;
    }

    public void setJoinedQueue(String joinedQueue) {
        this.joinedQueue = joinedQueue;
    }

    public void setQueuePosition(String queuePosition) {
        this.queuePosition = queuePosition;
    }

    public void setSpotNameFontSize(int spotNameFontSize) {
        this.spotNameFontSize = spotNameFontSize;
    }

}
