/*
 * Copies values from pending-status canvas objects onto canvas layout objects in place.
 * mapToCanvasLayoutItem transfers position, colour, image, booking, role and tag values for one
 * spot and always clears its claim-in-progress flag. mapToCanvasRecords copies the check-in
 * settings and the credit fields. Both methods return nothing and write only to the target passed
 * in. A null argument throws NullPointerException at the first access.
 */
package ie.lorlevan.ronspot.mapper;

import ie.lorlevan.ronspot.model.canvasmodel.CanvasRecords;
import ie.lorlevan.ronspot.model.canvasmodel.LayoutItem;
import ie.lorlevan.ronspot.model.canvasstatusmodel.PendingStatusLayoutItem;
import ie.lorlevan.ronspot.model.canvasstatusmodel.PendingStatusRecords;

public class CanvasMapper {

    /**
     * Only the listed fields are written, and any other field on layoutItem keeps its earlier
     * value. Lists such as the role icon and tag lists are passed as the same references, so the
     * target and the source share them.
     */
    public static void mapToCanvasLayoutItem(LayoutItem layoutItem, PendingStatusLayoutItem pendingStatusLayoutItem){
        layoutItem.setSpotID(pendingStatusLayoutItem.getSpotID());
        layoutItem.setSpotNumber(pendingStatusLayoutItem.getSpotNumber());
        // Only the x-axis value is copied here. The grid mapper copies a row and a column instead.
        layoutItem.setXaxis(pendingStatusLayoutItem.getXaxis());
        layoutItem.setClaimFlag(pendingStatusLayoutItem.getClaimFlag());
        layoutItem.setStripedHourlyImage(pendingStatusLayoutItem.getStripedHourlyImage());
        layoutItem.setGridViewFacingImage(pendingStatusLayoutItem.getGridViewFacingImage());
        layoutItem.setGridViewFacingImageBG(pendingStatusLayoutItem.getGridViewFacingImageBG());
        layoutItem.setBackgroundColor(pendingStatusLayoutItem.getBackgroundColor());
        layoutItem.setBorderColor(pendingStatusLayoutItem.getBorderColor());
        // The source getters use different casing (getBorderandBackgroundFlag, and getRolecontent
        // further down) from the target setters, so search for both spellings when renaming.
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
        // The source has no claim-in-progress value to copy, so the flag is cleared to false on
        // every mapping.
        layoutItem.setClaimInProgress(false);
        layoutItem.setIsPartiallyBooked(pendingStatusLayoutItem.getIsPartiallyBooked());



    }

    /**
     * Copies three check-in values and three credit values. The rest of canvasRecords is
     * unchanged.
     */
    public static void mapToCanvasRecords( CanvasRecords canvasRecords, PendingStatusRecords pendingStatusRecords){
        canvasRecords.setCheckInFlag(pendingStatusRecords.getCheckInFlag());
        canvasRecords.setCheckInType(pendingStatusRecords.getCheckInType());
        canvasRecords.setCheckInLevelType(pendingStatusRecords.getCheckInLevelType());
        canvasRecords.setCreditBalance(pendingStatusRecords.getCreditBalance());
        canvasRecords.setCreditRefill(pendingStatusRecords.getCreditRefill());
        canvasRecords.setCreditRefillCycle(pendingStatusRecords.getCreditRefillCycle());


    }

}
