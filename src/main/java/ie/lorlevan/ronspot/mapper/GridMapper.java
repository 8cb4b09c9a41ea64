/*
 * Copies values from pending-status grid objects onto grid layout objects in place.
 * mapToGridLayoutItem places a spot by row and column, copies its display, booking, role and tag
 * data, and always clears its claim-in-progress flag. mapToGridRecords copies the check-in
 * settings and credit values. Both write only to the target argument. A null target or source
 * throws NullPointerException.
 */
package ie.lorlevan.ronspot.mapper;

import ie.lorlevan.ronspot.model.gridmodel.GridRecords;
import ie.lorlevan.ronspot.model.gridmodel.LayoutItem;
import ie.lorlevan.ronspot.model.gridstatusmodel.PendingStatusLayoutItem;
import ie.lorlevan.ronspot.model.gridstatusmodel.PendingStatusRecords;

public class GridMapper {

    /**
     * The source getter is getSpotId while the target setter is setSpotID. Any fields that are not
     * listed keep their old values on layoutItem.
     */
    public static void mapToGridLayoutItem(LayoutItem layoutItem, PendingStatusLayoutItem pendingStatusLayoutItem){
        layoutItem.setSpotID(pendingStatusLayoutItem.getSpotId());
        layoutItem.setSpotNumber(pendingStatusLayoutItem.getSpotNumber());
        // The grid positions a spot by row and column rather than by the single x-axis value the
        // canvas mapper uses.
        layoutItem.setRow(pendingStatusLayoutItem.getRow());
        layoutItem.setColumn(pendingStatusLayoutItem.getColumn());
        layoutItem.setClaimFlag(pendingStatusLayoutItem.getClaimFlag());
        // The target setter is spelled setStripeHourlyImage while the source getter is
        // getStripedHourlyImage.
        layoutItem.setStripeHourlyImage(pendingStatusLayoutItem.getStripedHourlyImage());
        layoutItem.setGridViewFacingImageBG(pendingStatusLayoutItem.getGridViewFacingImageBG());
        layoutItem.setBackgroundColor(pendingStatusLayoutItem.getBackgroundColor());
        layoutItem.setBorderColor(pendingStatusLayoutItem.getBorderColor());
        layoutItem.setBorderAndBackgroundFlag(pendingStatusLayoutItem.getBorderandBackgroundFlag());
        layoutItem.setViewFlag(pendingStatusLayoutItem.getViewFlag());
        layoutItem.setFullName(pendingStatusLayoutItem.getFullName());
        layoutItem.setShowRelease(pendingStatusLayoutItem.getShowRelease());
        layoutItem.setSpotBooked(pendingStatusLayoutItem.getSpotBooked());
        layoutItem.setColorBlindnessSpotNumber(pendingStatusLayoutItem.getColorBlindnessSpotNumber());
        layoutItem.setBookingTimeSlots(pendingStatusLayoutItem.getBookingTimeSlots());
        layoutItem.setGuestName(pendingStatusLayoutItem.getGuestName());
        layoutItem.setRoleIcon(pendingStatusLayoutItem.getRoleIcon());
        layoutItem.setRoleIconImage(pendingStatusLayoutItem.getRoleIconImage());
        layoutItem.setRoleContent(pendingStatusLayoutItem.getRolecontent());
        layoutItem.setEmployeeRoleIconList(pendingStatusLayoutItem.getEmployeeRoleIconList());
        layoutItem.setSpotTagList(pendingStatusLayoutItem.getSpotTagList());
        layoutItem.setIsClaimPendingRequestForSpot(pendingStatusLayoutItem.getIsClaimPendingRequestForSpot());
        // Both pending-request flags on the target take the same spot-level source value, so they
        // always match after mapping.
        layoutItem.setIsClaimPendingRequest(pendingStatusLayoutItem.getIsClaimPendingRequestForSpot());
        // The flag is cleared to false regardless of the source, so a mapped item never starts
        // with a claim in progress.
        layoutItem.setClaimInProgress(false);
        layoutItem.setIsPartiallyBooked(pendingStatusLayoutItem.getIsPartiallyBooked());

    }

    /**
     * Copies three check-in values and three credit values. Nothing else on gridRecords changes.
     */
    public static void mapToGridRecords(GridRecords gridRecords, PendingStatusRecords pendingStatusRecords){
        gridRecords.setCheckInFlag(pendingStatusRecords.getCheckInFlag());
        gridRecords.setCheckInType(pendingStatusRecords.getCheckInType());
        gridRecords.setCheckInLevelType(pendingStatusRecords.getCheckInLevelType());
        gridRecords.setCreditBalance(pendingStatusRecords.getCreditBalance());
        gridRecords.setCreditRefill(pendingStatusRecords.getCreditRefill());
        gridRecords.setCreditRefillCycle(pendingStatusRecords.getCreditRefillCycle());


    }


}
