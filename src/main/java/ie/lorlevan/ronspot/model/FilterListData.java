/*
 * Pairs a car park ID with a TagListData. Both are stored as the references given, with no copying
 * and no null check.
 */
package ie.lorlevan.ronspot.model;

import ie.lorlevan.ronspot.model.carparkmodel.TagListData;

public class FilterListData {

    private String carParkId;
    private TagListData tagListData;

    public FilterListData(String carParkId, TagListData tagListData){
        this.carParkId = carParkId;
        this.tagListData = tagListData;
    }

    public String getCarParkId() {
        return carParkId;
    }

    public TagListData getTagListData() {
        return tagListData;
    }

    public void setCarParkId(String carParkId) {
        this.carParkId = carParkId;
    }

    public void setTagListData(TagListData tagListData) {
        this.tagListData = tagListData;
    }
}
