package ie.lorlevan.ronspot.model.searchdeskuser;

/** An entry of Records.SpaceTypeList; no caller reads its fields. */
public class SpaceListItem {
}
