/*
 * Pairs a ScheduleItem with an int index. There are no setters, so both references stay fixed
 * after construction, although the item itself can still be mutated.
 */
package ie.lorlevan.ronspot.model;

import ie.lorlevan.ronspot.model.calendermodel.ScheduleItem;

public class ScheduleItemAndIndex {

    private int index;
    private ScheduleItem item;

    public ScheduleItemAndIndex(int index, ScheduleItem item){
        this.index = index;
        this.item = item;
    }

    public int getIndex() {
        return index;
    }

    public ScheduleItem getItem() {
        return item;
    }



}
