/*
 * Keeps the signed-in user's session data in preferences behind the Session interface. getInstance
 * lazily creates one process-wide SessionManager. Its constructor builds an anonymous Session that
 * captures the first Context passed in, and later getInstance calls return that same object and
 * ignore their argument. Each getter and saver reads or writes one named key through
 * SharedPreference. removeSession delegates to SharedPreference.clearPref. A session counts as
 * active when the stored access token is a non-empty string.
 */
package ie.lorlevan.ronspot.constant;

import android.annotation.SuppressLint;
import android.content.Context;

import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a Singleton class provides centralized access to check the active session of the user
 * and method to save token, name, email, company logo and other fields kept for the session
 */
public class SessionManager {

    /**
     * Built once in the constructor and never replaced; getSession hands out this same object.
     */
    private final Session session;
    /**
     * Holds the single manager for the process. The Session inside it keeps the first Context for
     * as long as this field is set.
     */
    @SuppressLint("StaticFieldLeak")
    private static SessionManager instance;


    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private SessionManager(Context context) {

        session = createSession(context);

    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * managers. The context argument is used only on the very first call.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (null == instance) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    /**
     * Every method of the returned Session calls SharedPreference.getInstance() afresh and passes
     * ctx, so nothing is cached in this object. Each read goes to the preference store.
     */
    private Session createSession(Context ctx) {

        return new Session() {
            @Override
            public boolean isSessionActive() {
                // Only the access token decides the result; a stored refresh token does not make
                // an empty access token count as active.
                return !SharedPreference.getInstance().getValue(ctx, "accessToken").isEmpty();
            }

            @Override
            public void saveRefreshToken(String token) {
                SharedPreference.getInstance().save(ctx, "refreshToken", token);
            }

            @Override
            public String getRefreshToken() {
                return SharedPreference.getInstance().getValue(ctx, "refreshToken");
            }

            @Override
            public void saveAccessToken(String accessToken) {
                SharedPreference.getInstance().save(ctx, "accessToken", accessToken);
            }

            @Override
            public String getAccessToken() {
                return SharedPreference.getInstance().getValue(ctx, "accessToken");
            }

            @Override
            public void saveGuID(String id) {
                SharedPreference.getInstance().save(ctx, "guid", id);
            }

            @Override
            public String getGuID() {
                return SharedPreference.getInstance().getValue(ctx, "guid");
            }

            @Override
            public void saveFirstName(String first_name) {
                // The first name is stored under the key userName; saveLastName uses a separate
                // lastName key.
                SharedPreference.getInstance().save(ctx, "userName", first_name);
            }

            @Override
            public String getFirstName() {
                return SharedPreference.getInstance().getValue(ctx, "userName");
            }

            @Override
            public void saveLastName(String last_name) {
                SharedPreference.getInstance().save(ctx, "lastName", last_name);
            }

            @Override
            public String getLastName() {
                return SharedPreference.getInstance().getValue(ctx, "lastName");
            }

            @Override
            public void saveEmail(String email) {
                SharedPreference.getInstance().save(ctx, "EmailID", email);
            }

            @Override
            public String getEmail() {
                return SharedPreference.getInstance().getValue(ctx, "EmailID");
            }

            @Override
            public void saveCompanyLogo(String companylogourl) {
                SharedPreference.getInstance().save(ctx, "companylogourl", companylogourl);
            }

            @Override
            public String getCompanyLogo() {
                return SharedPreference.getInstance().getValue(ctx, "companylogourl");
            }

            @Override
            public void saveCompanyName(String companyname) {
                SharedPreference.getInstance().save(ctx, "companyName", companyname);
            }

            @Override
            public String getCompanyName() {
                return SharedPreference.getInstance().getValue(ctx, "companyName");
            }

            @Override
            public void savePrimaryVehicle(String name) {
                SharedPreference.getInstance().save(ctx, "primaryVehicle", name);
            }

            @Override
            public String getPrimaryVehicle() {
                return SharedPreference.getInstance().getValue(ctx, "primaryVehicle");
            }

            @Override
            public void saveParkingInformation(String ParkingInformation) {
                SharedPreference.getInstance().save(ctx, "parkingInfo", ParkingInformation);
            }

            @Override
            public String getParkingInformation() {
                return SharedPreference.getInstance().getValue(ctx, "parkingInfo");
            }

            @Override
            public void saveParkingInformationType(String ParkingInformationType) {
                SharedPreference.getInstance().save(ctx, "parkingInformationType", ParkingInformationType);
            }

            @Override
            public String getParkingInformationType() {
                return SharedPreference.getInstance().getValue(ctx, "parkingInformationType");
            }

            @Override
            public void setManualLogin(int flag) {
                // Stored as an int and read back with getIntValue.
                SharedPreference.getInstance().save(ctx, "manual", flag);
            }

            @Override
            public int isManualLoginSet() {
                // Despite the is- prefix, this returns the stored int, not a boolean.
                return SharedPreference.getInstance().getIntValue(ctx, "manual");
            }

            @Override
            public void saveLanguageCode(String languagecode) {
                SharedPreference.getInstance().save(ctx, "applang", languagecode);
            }

            @Override
            public String getLanguageCode() {
                return SharedPreference.getInstance().getValue(ctx, "applang");
            }

            @Override
            public void saveFilterList(List<FilterListData> arrayList) {
                // Lists use dedicated SharedPreference list methods under tagArrayList, apart from
                // the plain string keys.
                SharedPreference.getInstance().saveFilterArrayList(ctx, "tagArrayList", arrayList);
            }

            @Override
            public List<FilterListData> getFilterList() {
                return SharedPreference.getInstance().getFilterArrayList(ctx, "tagArrayList");
            }

            @Override
            public void saveActiveZoneId(int carParkId) {
                SharedPreference.getInstance().save(ctx, "carParkId", carParkId);
            }

            @Override
            public String getActiveZoneId() {
                // The id is saved as an int but returned as text, so a saved 42 reads back as
                // "42".
                return String.valueOf(SharedPreference.getInstance().getIntValue(ctx, "carParkId"));
            }

            @Override
            public void saveActiveZonePosition(int carParkPosition) {
                // Kept under its own key, apart from carParkId; nothing here checks the position
                // against the id.
                SharedPreference.getInstance().save(ctx, "carParkPosition", carParkPosition);
            }

            @Override
            public int getActiveZonePosition() {
                return SharedPreference.getInstance().getIntValue(ctx, "carParkPosition");
            }

            @Override
            public void saveCurrentMonth(String current_month) {
                // month, formatedate and year are three independent keys; saving one does not
                // update the others.
                SharedPreference.getInstance().save(ctx, "month", current_month);
            }

            @Override
            public String getCurrentMonth() {
                return SharedPreference.getInstance().getValue(ctx, "month");
            }

            @Override
            public void saveCurrentMonthName(String month_name) {
                SharedPreference.getInstance().save(ctx, "formatedate", month_name);
            }

            @Override
            public String getCurrentMonthName() {
                return SharedPreference.getInstance().getValue(ctx, "formatedate");
            }

            @Override
            public void saveCurrentYear(String current_year) {
                SharedPreference.getInstance().save(ctx, "year", current_year);
            }

            @Override
            public String getCurrentYear() {
                return SharedPreference.getInstance().getValue(ctx, "year");
            }

            @Override
            public void saveQueueId(String queueId) {
                SharedPreference.getInstance().save(ctx, "queued", queueId);
            }

            @Override
            public String getQueueId() {
                return SharedPreference.getInstance().getValue(ctx, "queued");
            }

            @Override
            public void saveZoneList(ArrayList<CarParkListItem> carParkListItems) {
                // Zone lists go through the generic list methods under carParkList, a key apart
                // from the filter list.
                SharedPreference.getInstance().saveArrayList(ctx, "carParkList", carParkListItems);
            }

            @Override
            public ArrayList<CarParkListItem> getZoneList() {
                return SharedPreference.getInstance().getArrayList(ctx, "carParkList");
            }

            @Override
            public void saveRedirectFlag(String redirect) {
                SharedPreference.getInstance().save(ctx, "redirect", redirect);
            }

            @Override
            public String getRedirectFlag() {
                return SharedPreference.getInstance().getValue(ctx, "redirect");
            }

            @Override
            public void saveFirebaseToken(String Token) {
                // Stored under TOKEN, apart from accessToken and refreshToken, so saving the
                // Firebase token never affects isSessionActive.
                SharedPreference.getInstance().save(ctx, "TOKEN", Token);
            }

            @Override
            public String getFirebaseToken() {
                return SharedPreference.getInstance().getValue(ctx, "TOKEN");
            }

            @Override
            public void saveLoginState(String state) {
                // Stored as a string under isLogin and not consulted by isSessionActive, which
                // looks only at accessToken.
                SharedPreference.getInstance().save(ctx, "isLogin", state);
            }

            @Override
            public String getLoginState() {
                return SharedPreference.getInstance().getValue(ctx,"isLogin");
            }

            @Override
            public void saveTimeStampForSAML(String timeStamp) {
                SharedPreference.getInstance().save(ctx,"timeStampForSaml", timeStamp);
            }

            @Override
            public String getTimeStampForSAML() {
                return SharedPreference.getInstance().getValue(ctx, "timeStampForSaml");
            }

            @Override
            public void saveChromeSession(int value) {
                // Stored as an int under chromeSessionActive and read back with getIntValue.
                SharedPreference.getInstance().save(ctx, "chromeSessionActive", value);
            }


            @Override
            public int getChromeSession() {
                return SharedPreference.getInstance().getIntValue(ctx, "chromeSessionActive");
            }

            @Override
            public void removeSession() {
                // Clears the store with one clearPref call instead of removing the keys above one
                // by one.
                SharedPreference.clearPref(ctx);
            }


        };
    }

    /**
     * Returns the Session built at construction; every caller shares this one object.
     */
    public Session getSession() {
        return session;
    }
}
