/*
 * Gson-mapped container for a search result: a zone ID plus four lists bound from JSON arrays.
 * SearchBookings nests month groups whose monthList holds the individual booking entries. Any list
 * whose key is absent from the JSON stays null, so callers must check before iterating.
 */
package ie.lorlevan.ronspot.model.searchdeskuser;

import com.google.gson.annotations.SerializedName;

import ie.lorlevan.ronspot.model.ZoneListItem;

import java.util.List;

public class Records {

    @SerializedName("ZoneID")
    private String zoneID;

    @SerializedName("SearchBookings")
    private List<SearchBookingsItem> searchBookings;

    @SerializedName("UserList")
    private List<UserListItem> userList;

    /**
     * The JSON key is "SpaceTypeList" though the field is spaceList; it has a getter but no
     * setter, so only deserialization fills it.
     */
    @SerializedName("SpaceTypeList")
    private List<SpaceListItem> spaceList;

    @SerializedName("ZoneList")
    private List<ZoneListItem> zoneList;

    public List<SearchBookingsItem> getSearchBookings() {
        return searchBookings;
    }

    public List<SpaceListItem> getSpaceList() {
        return spaceList;
    }

    public List<UserListItem> getUserList() {
        return userList;
    }

    public String getZoneID() {
        return zoneID;
    }

    public List<ZoneListItem> getZoneList() {
        return zoneList;
    }

    public void setSearchBookings(List<SearchBookingsItem> searchBookings) {
        this.searchBookings = searchBookings;
    }

    public void setUserList(List<UserListItem> userList) {
        this.userList = userList;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    public void setZoneList(List<ZoneListItem> zoneList) {
        this.zoneList = zoneList;
    }
}
