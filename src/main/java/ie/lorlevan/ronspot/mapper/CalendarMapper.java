/*
 * Copies values from pending-status calendar objects onto calendar model objects in place.
 * mapToCalendarScheduleItem overwrites a fixed set of fields on one schedule item and always
 * clears its claim-in-progress flag. mapToCalendarRecords carries over only the three credit
 * fields. Neither method checks for null, so a null target or source throws NullPointerException
 * at its first getter or setter call.
 */
package ie.lorlevan.ronspot.mapper;

import ie.lorlevan.ronspot.model.calendarstatusmodel.PendingStatusRecords;
import ie.lorlevan.ronspot.model.calendarstatusmodel.PendingStatusScheduleItem;
import ie.lorlevan.ronspot.model.calendermodel.CalendarRecords;
import ie.lorlevan.ronspot.model.calendermodel.ScheduleItem;

public class CalendarMapper {

    /**
     * Mutates calendarItem and returns that same instance, so a caller can use the result or
     * ignore it. Fields not set here keep whatever value the target already held.
     */
    public static ScheduleItem mapToCalendarScheduleItem(ScheduleItem calendarItem, PendingStatusScheduleItem pendingStatusScheduleItem){
        calendarItem.setSpotID(pendingStatusScheduleItem.getSpotID());
        calendarItem.setFullDate(pendingStatusScheduleItem.getFullDate());
        calendarItem.setIndividualDayCost(pendingStatusScheduleItem.getIndividualDayCost());
        calendarItem.setParkingBayNumber(pendingStatusScheduleItem.getParkingBayNumber());
        calendarItem.setSpotavailable(pendingStatusScheduleItem.getSpotavailable());
        calendarItem.setAvailableParkingBay(pendingStatusScheduleItem.getAvailableParkingBay());
        calendarItem.setVarIsBlocked(pendingStatusScheduleItem.getVarIsBlocked());
        calendarItem.setReturnTimeFlag(pendingStatusScheduleItem.getReturnTimeFlag());
        calendarItem.setReturnBetweenTimeFlag(pendingStatusScheduleItem.getReturnBetweenTimeFlag());
        calendarItem.setCheckInFlag(pendingStatusScheduleItem.getCheckInFlag());
        calendarItem.setCheckInType(pendingStatusScheduleItem.getCheckInType());
        calendarItem.setCheckInLevelType(pendingStatusScheduleItem.getCheckInLevelType());
        calendarItem.setDeskAvailable(pendingStatusScheduleItem.getDeskAvailable());
        calendarItem.setMeetingRoomAvailable(pendingStatusScheduleItem.getMeetingRoomAvailable());
        calendarItem.setHourlySpotAvailable(pendingStatusScheduleItem.getHourlySpotAvailable());
        calendarItem.setMeetingCount(pendingStatusScheduleItem.getMeetingCount());
        calendarItem.setHourlyBookingCount(pendingStatusScheduleItem.getHourlyBookingCount());
        calendarItem.setDeskCount(pendingStatusScheduleItem.getDeskCount());
        calendarItem.setGuestName(pendingStatusScheduleItem.getGuestName());
        calendarItem.setQueuePosition(pendingStatusScheduleItem.getQueuePosition());
        calendarItem.setDisplayQueue(pendingStatusScheduleItem.getDisplayQueue());
        calendarItem.setJoinedQueue(pendingStatusScheduleItem.getJoinedQueue());
        calendarItem.setIsClaimPendingRequest(pendingStatusScheduleItem.getIsClaimPendingRequest());
        // The source has no claim-in-progress value to copy here, so the flag is reset to false on
        // every mapped item.
        calendarItem.setClaimInProgress(false);

        return calendarItem;

    }

    /**
     * The setter names differ in casing from the getters, and getCreditBalance feeds setCredit.
     * Every other field of calendarRecords is left untouched.
     */
    public static void mapToCalendarRecords(CalendarRecords calendarRecords,
                                            PendingStatusRecords pendingStatusRecords){

        calendarRecords.setCreditrefill(pendingStatusRecords.getCreditRefill());
        calendarRecords.setCredit(pendingStatusRecords.getCreditBalance());
        calendarRecords.setCreditrefillcycle(pendingStatusRecords.getCreditRefillCycle());

    }


}
