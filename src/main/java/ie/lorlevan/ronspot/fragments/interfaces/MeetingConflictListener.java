/*
 * Declares one boolean query, checkConflict, for implementing classes to answer.
 */
package ie.lorlevan.ronspot.fragments.interfaces;

public interface MeetingConflictListener {
    boolean checkConflict();
}
