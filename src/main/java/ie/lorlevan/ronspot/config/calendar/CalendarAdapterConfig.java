/*
 * Holds three string settings for the calendar adapter: a queue user and two week dates. It has
 * plain getters and setters and does no parsing or validation, so each field stays null until its
 * setter runs.
 */
package ie.lorlevan.ronspot.config.calendar;

/**
 * Configuration Parameters for the Calendar adapter
 *
 */
public class CalendarAdapterConfig {

    String queueUser;
    String weekStartDate;
    String weekSundayDate;


    public String getQueueUser() {
        return queueUser;
    }

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public String getWeekSundayDate() {
        return weekSundayDate;
    }

    public void setQueueUser(String queueUser) {
        this.queueUser = queueUser;
    }

    public void setWeekStartDate(String weekStartDate) {
        this.weekStartDate = weekStartDate;
    }

    public void setWeekSundayDate(String weekSundayDate) {
        this.weekSundayDate = weekSundayDate;
    }

}
