/*
 * Declares the per-user session store as paired save and get methods for tokens, profile fields,
 * the chosen zone, the viewed calendar month, filter and zone lists, and several flags, plus
 * isSessionActive and removeSession. Callers write a value through a save method and read it back
 * through the matching getter. The interface keeps no state itself, so what persists, and for how
 * long, depends on the implementing class.
 */
package ie.lorlevan.ronspot.api;

import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListItem;

import java.util.ArrayList;
import java.util.List;

/** The user's session: tokens, profile fields and saved selections (built by SessionManager). */
public interface Session {

    boolean isSessionActive();

    void saveRefreshToken(String token);

    String getRefreshToken();

    void saveAccessToken(String accessToken);

    String getAccessToken();

    void saveGuID(String id);

    String getGuID();

    void saveFirstName(String first_name);

    String getFirstName();

    void saveLastName(String last_name);

    String getLastName();

    void saveEmail(String email);

    String getEmail();

    void saveCompanyLogo(String companylogourl);

    String getCompanyLogo();

    void saveCompanyName(String companyname);

    String getCompanyName();

    void savePrimaryVehicle(String name);

    String getPrimaryVehicle();

    void saveParkingInformation(String ParkingInformation);

    String getParkingInformation();

    void saveParkingInformationType(String ParkingInformationType);

    String getParkingInformationType();

    /**
     * The manual-login flag is an int that is stored here and read back through isManualLoginSet,
     * not a boolean.
     */
    void setManualLogin(int flag);

    int isManualLoginSet();

    void saveLanguageCode(String languagecode);

    String getLanguageCode();

    /**
     * The filter list is saved and returned as a List, while the zone list further down needs an
     * ArrayList on both sides.
     */
    void saveFilterList(List<FilterListData> arrayList);

    List<FilterListData> getFilterList();

    /**
     * The active zone id goes in as an int but comes back from getActiveZoneId as a String, so
     * callers comparing ids must convert one side.
     */
    void saveActiveZoneId(int carParkId);

    String getActiveZoneId();

    void saveActiveZonePosition(int carParkPosition);

    int getActiveZonePosition();

    void saveCurrentMonth(String current_month);

    String getCurrentMonth();

    void saveCurrentMonthName(String month_name);

    String getCurrentMonthName();

    void saveCurrentYear(String current_year);

    String getCurrentYear();

    void saveQueueId(String queueId);

    String getQueueId();

    void saveZoneList(ArrayList<CarParkListItem> carParkListItems);

    ArrayList<CarParkListItem> getZoneList();

    void saveRedirectFlag(String redirect);

    String getRedirectFlag();

    void saveFirebaseToken(String Token);

    String getFirebaseToken();

    void saveLoginState(String state);

    String getLoginState();

    void saveTimeStampForSAML(String timeStamp);

    String getTimeStampForSAML();

    void saveChromeSession(int value);

    int getChromeSession();

    void removeSession();
}
