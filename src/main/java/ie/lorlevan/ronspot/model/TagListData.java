/*
 * Pairs a car park ID with a list of RecordsItem. The list is held by reference, with no copying.
 */
package ie.lorlevan.ronspot.model;

import ie.lorlevan.ronspot.model.tagmodel.RecordsItem;

import java.util.List;

public class TagListData {
    String carParkId;
    List<RecordsItem> recordsItemArrayList;


    /**
     * The list is stored as given, so later changes to the caller's list show up here, and null is
     * accepted.
     */
    public TagListData( String carParkId, List<RecordsItem> recordsItemArrayList) {
        this.carParkId = carParkId;
        this.recordsItemArrayList = recordsItemArrayList;
    }

    public String getCarParkId() {
        return carParkId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's data.
     */
    public List<RecordsItem> getRecordsItemArrayList() {
        return recordsItemArrayList;
    }

    public void setCarParkId(String carParkId) {
        this.carParkId = carParkId;
    }

    public void setRecordsItemArrayList(List<RecordsItem> recordsItemArrayList) {
        this.recordsItemArrayList = recordsItemArrayList;
    }
}
