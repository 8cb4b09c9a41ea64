package ie.lorlevan.ronspot.model.tagmodel;

/** An entry of Data.Records; no caller reads its fields. */
public class RecordsItem {
}
