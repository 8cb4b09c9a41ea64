/*
 * Carries thirteen string values that are assembled through the nested Builder and read through
 * getters. Every field starts as an empty string, so a value the builder never sets reads as ""
 * rather than null, unless null was passed to a setter explicitly. The fields are package-private,
 * so same-package code can also write them directly.
 */
package ie.lorlevan.ronspot.model;

public class SilentPromptItem {
    String notificationID = "";
    String bookingDate = "";
    String zoneID = "";
    String screenType = "";
    String spotID = "";
    String startTime = "";
    String endTime = "";
    String claimID = "";
    String reminderUniqueID = "";
    String isGuest = "";
    String GuID = "";
    String errorCode = "";
    String errorMessage = "";

    /**
     * Each Builder creates exactly one item at construction and mutates it in place. Each setter
     * returns this, so calls can be chained before build().
     */
    public static class Builder {
        /**
         * The final keyword fixes only which item the builder points to; the item's fields stay
         * writable.
         */
        private final SilentPromptItem item;

        public Builder(){
            item = new SilentPromptItem();
        }

        /**
         * The method is named setNotificationId, while the field and its getter use
         * notificationID.
         */
        public Builder setNotificationId(String notificationId){
            item.notificationID = notificationId;
            return this;
        }
        public Builder setBookingDate(String bookingDate){
            item.bookingDate = bookingDate;
            return this;
        }
        public Builder setZoneID(String zoneID){
            item.zoneID = zoneID;
            return this;
        }
        public Builder setScreenType(String screenType){
            item.screenType = screenType;
            return this;
        }
        public Builder setSpotID(String spotID){
            item.spotID = spotID;
            return this;
        }
        public Builder setStartTime(String startTime){
            item.startTime = startTime;
            return this;
        }
        public Builder setEndTime(String endTime){
            item.endTime = endTime;
            return this;
        }
        public Builder setClaimID(String claimID){
            item.claimID = claimID;
            return this;
        }
        public Builder setReminderUniqueID(String reminderUniqueID){
            item.reminderUniqueID = reminderUniqueID;
            return this;
        }
        /**
         * isGuest is held as a String, not a boolean, so callers must compare text values.
         */
        public Builder setIsGuest(String isGuest){
            item.isGuest = isGuest;
            return this;
        }
        public Builder setGuID(String GuID){
            item.GuID = GuID;
            return this;
        }
        public Builder setErrorCode(String errorCode){
            item.errorCode = errorCode;
            return this;
        }
        public Builder setErrorMessage(String errorMessage){
            item.errorMessage = errorMessage;
            return this;
        }

        /**
         * Returns the same instance on every call rather than a copy. Calling a setter after
         * build() changes an item that has already been returned, and two builds from one Builder
         * give the same object.
         */
        public SilentPromptItem build(){
            return item;
        }

    }


    public String getBookingDate() {
        return bookingDate;
    }

    public String getClaimID() {
        return claimID;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getGuID() {
        return GuID;
    }

    public String getIsGuest() {
        return isGuest;
    }

    public String getNotificationID() {
        return notificationID;
    }

    public String getReminderUniqueID() {
        return reminderUniqueID;
    }

    public String getScreenType() {
        return screenType;
    }

    public String getSpotID() {
        return spotID;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getZoneID() {
        return zoneID;
    }
}
