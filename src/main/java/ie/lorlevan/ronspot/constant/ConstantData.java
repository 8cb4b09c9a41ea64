/*
 * Holds fixed string keys, endpoint URLs and filter categories for the app. Each URL method reads
 * the base_url string resource from the application instance on every call and appends a fixed
 * path. The URLs therefore follow the current resource value and are never cached. The filter
 * categories are listed as an enum.
 */
package ie.lorlevan.ronspot.constant;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;

public class ConstantData {

    /**
     * Several literal keys differ from their constant names. For example, ACTIVE_ZONE_ID holds
     * "carParkId" and USER_FIRSTNAME holds "userName", so any code matching keys by text must use
     * the literal value.
     */
    public static final String ACTIVE_ZONE_ID = "carParkId";
    public static final String ACTIVE_ZONE_POSITION = "carParkPosition";
    public static final String QUEUED_ID = "queued";
    public static final String USER_ID = "userID";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String FIREBASE_TOKEN = "TOKEN";

    public static final String USER_FIRSTNAME = "userName";
    public static final String USER_LASTNAME = "lastName";
    public static final String USER_EMAIL = "EmailID";
    public static final String DEVICE_TOKEN = "DeviceToken";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String CURRENT_MONTH = "month";
    public static final String CURRENT_YEAR = "year";
    public static final String CURRENT_MONTH_NAME = "formatedate";
    public static final String URL_SESSION = "urlSession";
    public static final String CHROME_SESSION_ACTIVE = "chromeSessionActive";
    public static final String COMPANY_LOGO_URL = "companylogourl";
    public static final String COMPANY_NAME = "companyName";
    public static final String TIME_STAMP_FOR_SAML = "timeStampForSaml";
    public static final String CLEAR_SESSION = "clear";
    public static final String KEY_IS_LOGIN = "isLogin";
    public static final String IS_LOGIN_MANUAL = "manual";
    public static final String GUID = "guid";
    public static final String LANGUAGE_CODE = "applang";
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String REDIRECT_FLAG = "redirect";


    public static final String FILTER_ARRAYLIST = "tagArrayList";
    public static final String ZONE_ARRAYLIST = "carParkList";
    public static final String PARKING_INFO = "parkingInfo";
    public static final  String PRIMARY_VEHICLE = "primaryVehicle";
    public static final  String PARKING_INFORMATION_TYPE = "parkingInformationType";


    // URLs of the Volley calls, on the base_url setting
    private static String baseUrl() {
        // This needs the application instance to exist before any URL is built.
        return RonspotApplication.getApplicationInstance().getString(R.string.base_url);
    }

    /**
     * The paths are appended with no separator, so base_url must end in one. For example, a base
     * ending in "/api/" gives "/api/login". These are instance methods even though they use no
     * instance state, so callers need a ConstantData object.
     */
    public String LOGIN_URL() {
        return baseUrl() + "login";
    }

    public String DEVICESREGISTERATIONAPI() {
        return baseUrl() + "deviceRegistration";
    }

    public String CheckCompanyApi() {
        return baseUrl() + "checkCompany";
    }

    public String USER_REGISTRATION_API() {
        return baseUrl() + "userRegistration";
    }

    /**
     * Declaration order fixes each ordinal, from FACILITY at 0 to END_TIME at 7, so reordering or
     * inserting values changes what ordinal() returns for the later ones.
     */
    public enum FILTER_TYPE {
        FACILITY,
        VEHICLE,
        FUEL,
        ACCESSIBLE,
        SHAREABLE,
        TAG,
        START_TIME,
        END_TIME
    }

}
