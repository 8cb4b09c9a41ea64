package ie.lorlevan.ronspot.model.statusurlmodel;

/** The Records of a status-URL reply; no caller reads its fields. */
public class Records {
}
