/*
 * Stores app settings and session data by key in one private preferences file named PREF, which
 * each method opens from the Context it is passed. Strings and ints are stored directly, and lists
 * are turned into JSON text with Gson and parsed back into typed lists. One shared object is
 * reached through getInstance, and it holds no data itself. clearPref resets the known session
 * keys to empty or zero values rather than removing them.
 */
package ie.lorlevan.ronspot.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This class maintains the session and save required data in the shared pref
 */
public class SharedPreference {

    /**
     * Created lazily by getInstance, or replaced by the Context constructor.
     */
    private static SharedPreference sharedPreference;

    public static SharedPreference getInstance() {

        if (sharedPreference == null)
            sharedPreference = new SharedPreference();
        return sharedPreference;
    }

    public SharedPreference() {

    }

    private static final String PREFS_NAME = "PREF";

    /**
     * Building an object with this overload makes it the one getInstance returns from then on.
     */
    public SharedPreference(Context context) {
        sharedPreference = this;
    }


    //Save string value on the basis of its key
    public void save(Context context, String key, String value) {
        // Mode 0 is MODE_PRIVATE; apply writes the change in the background without waiting for
        // it.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    //Save integer value on the basis of its key
    public void save(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    //Retrieve integer value on the basis of its key
    public int getIntValue(Context context, String Key) {
        // The literal PREF names the same file as PREFS_NAME; a missing key returns 0, so an unset
        // key and a stored 0 read the same.
        SharedPreferences pref = context.getSharedPreferences("PREF", 0);
        int defValue = 0;
        return pref.getInt(Key, defValue);
    }

    //Retrieve string value on the basis of its key
    public String getValue(Context context, String Key) {
        // A missing key returns an empty string, which LocaleManager treats as English.
        SharedPreferences pref = context.getSharedPreferences("PREF", 0);
        String defValue = "";
        return pref.getString(Key, defValue);
    }

    //Save the arraylist on shared pref
    public void saveArrayList(Context context, String key, ArrayList<?> list) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Gson gson = new Gson();
        // A null list becomes the JSON text "null", which is what clearPref stores.
        String json = gson.toJson(list);
        SharedPreferences.Editor editor = prefs.edit();
        // The removal is applied on its own first; the same editor then puts the new JSON, and
        // commit writes it synchronously.
        editor.remove(key).apply();
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * Always parses as CarParkListItem, whatever type was saved. A missing key gives an empty
     * string, which Gson reads as null, and the stored text "null" also gives null, so callers can
     * get null rather than an empty list.
     */
    public ArrayList<CarParkListItem> getArrayList(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Gson gson = new Gson();

        String defValue = "";
        String json = prefs.getString(key, defValue);

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CarParkListItem objects instead of generic maps.
        Type type = new TypeToken<List<CarParkListItem>>() {
        }.getType();
        return gson.fromJson(json, type);

    }

    //Save the filter arraylist on shred pref
    public void saveFilterArrayList(Context context, String key, List<FilterListData> list) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key).apply();
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * Tag lists use the same JSON encoding, under whatever key the caller passes.
     */
    public void saveTagFilterArrayList(Context context, String key, List<FilterListData> list) {
        saveFilterArrayList(context, key, list);
    }

    /**
     * Returns null in the same cases as getArrayList.
     */
    public List<FilterListData> getFilterArrayList(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Gson gson = new Gson();

        String defValue = "";
        String json = prefs.getString(key, defValue);

        Type type = new TypeToken<List<FilterListData>>() {
        }.getType();
        return gson.fromJson(json, type);

    }

    /**
     * Overwrites each key instead of deleting it, and each save applies separately. For example,
     * carParkId, carParkPosition and chromeSessionActive are saved as int 0 so getIntValue reads
     * them back, isLogin becomes the string "0", and both lists become the text "null".
     */
    public static void clearPref(Context context) {
        getInstance().save(context, "isLogin", "0");
        getInstance().save(context, "applang", "");
        getInstance().save(context,"EmailID","");
        getInstance().save(context,"userID","");
        getInstance().save(context,"userName","");
        getInstance().save(context,"lastName","");
        getInstance().save(context,"TOKEN","");
        getInstance().save(context,"DeviceToken","");
        getInstance().save(context, "redirect", "");
        getInstance().save(context, "parkingInfo", "");
        getInstance().save(context, "queued", "");
        getInstance().save(context, "urlSession", "");
        getInstance().save(context, "carParkId", 0);
        getInstance().save(context, "carParkPosition", 0);
        getInstance().save(context, "month", "");
        getInstance().save(context, "year", "");
        getInstance().save(context, "formatedate", "");
        getInstance().save(context, "clear", "");
        getInstance().save(context, "guid", "");
        getInstance().save(context,"primaryVehicle","");
        getInstance().save(context,"companylogourl","");
        getInstance().save(context,"companylogourl","");
        getInstance().save(context, "accessToken", "");
        getInstance().save(context, "refreshToken", "");
        getInstance().saveArrayList(context,"carParkList",null);
        getInstance().saveArrayList(context,"tagArrayList",null);
        getInstance().save(context, "chromeSessionActive", 0);
    }
}
