package ie.lorlevan.ronspot.model.searchdeskuser;

/** An entry of Records.UserList; no caller reads its fields. */
public class UserListItem {
}
