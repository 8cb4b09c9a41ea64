package ie.lorlevan.ronspot.model.calendermodel;

/** An entry of Records.TagList; no caller reads its fields. */
public class TagListItem {
}
