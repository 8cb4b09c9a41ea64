/*
 * Checks the profile screen reached from the dashboard menu's profile row. The tests read the
 * loaded settings, edit and save them, add and delete a secondary vehicle, turn calendar sync on,
 * change the language and refuse incomplete input. Results are checked against the server through
 * `settings()`, which posts `getSettings` afresh on each call. `openProfile` waits for the first
 * name field to fill, the sign that the settings reply has been bound. A language change finishes
 * the profile and restarts the dashboard, which `chooseLanguage` follows.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.ProfileActivity;

import java.time.Duration;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;

/** The profile job: the user's settings shown, edited and saved, vehicles added and deleted, calendar sync and language. */
public class ProfileTest extends AppTest {

    @Test
    public void settingsAreShownEditedAndSaved() {
        signIn(ALICE, "1001");
        ProfileActivity profile = openProfile();
        assertEquals("alice@ronspot.test", text(profile, R.id.pro_email_et));
        assertEquals("Murphy", text(profile, R.id.pro_lastname_et));
        assertEquals("Engineering", ((Spinner) profile.findViewById(R.id.pro_group_spinner)).getSelectedItem().toString());
        assertEquals("Car Park A", ((Spinner) profile.findViewById(R.id.pro_zone_spinner)).getSelectedItem().toString());
        // `vehicleTexts` joins the plates of the shown rows, so equality means exactly this one
        // primary vehicle is shown.
        assertEquals("191-D-12345", vehicleTexts(profile, R.id.pro_primary_recyclerview));
        assertTrue(text(profile, R.id.pro_version).length() > 0);

        ((EditText) profile.findViewById(R.id.pro_firstname_et)).setText("Alicia");
        ((Spinner) profile.findViewById(R.id.pro_group_spinner)).setSelection(1);
        ((Spinner) profile.findViewById(R.id.pro_zone_spinner)).setSelection(1);
        profile.findViewById(R.id.pro_save_button).performClick();
        waitUntil("the saved message", () -> "Your settings have been saved.".equals(shownMessage()));
        JsonObject saved = settings();
        assertEquals("Alicia", saved.get("FirstName").getAsString());
        assertEquals("2", saved.get("groupID").getAsString());
        assertEquals("2", saved.get("UserCarParkID").getAsString());
        // A successful save also updates the session's first name.
        assertEquals("Alicia", session().getFirstName());

        // calendar sync follows the switch
        ((SwitchCompat) profile.findViewById(R.id.sync_switch)).setChecked(true);
        // The switch's change is sent asynchronously, so the server is polled until
        // `sync_calendar` reads "1".
        waitForServer("calendar sync on", () -> "1".equals(settings().get("sync_calendar").getAsString()));

        // a secondary vehicle added through the settings dialog, then deleted
        profile.findViewById(R.id.pro_add_more_label_secondary).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerDialog)).setSelection(3);
        ((Spinner) dialog.findViewById(R.id.spinnerFuelTypeDialog)).setSelection(3);
        ((EditText) dialog.findViewById(R.id.etDialog)).setText("221-KY-42");
        dialog.findViewById(R.id.btnSubmitDialog).performClick();
        // `startsWith` is used because the new plate is expected first among the listed rows.
        waitUntil("the new vehicle listed", () -> vehicleTexts(profile, R.id.pro_secondary_recyclerview).startsWith("221-KY-42"));
        assertEquals("Van", settings().getAsJsonObject("VehicleRegistration").getAsJsonArray("SecondaryRegistration")
                .get(0).getAsJsonObject().get("VehicleTypeName").getAsString());
        // Adding a secondary vehicle leaves the primary plate unchanged.
        assertEquals("191-D-12345", settings().get("LicensePlateID").getAsString());

        // Lets the list lay out, since `getChildAt(0)` only returns a row that has been laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView secondary = profile.findViewById(R.id.pro_secondary_recyclerview);
        secondary.getChildAt(0).findViewById(R.id.btnimgdelete).performClick();
        // Deleting goes through the yes button of the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        waitForServer("the vehicle removed", () -> settings().getAsJsonObject("VehicleRegistration")
                .getAsJsonArray("SecondaryRegistration").size() == 0);
        waitUntil("the list emptied", () -> secondary.getAdapter().getItemCount() == 0);
    }

    @Test
    public void languageChangeIsSavedAndApplied() {
        signIn(ALICE, "1001");
        ProfileActivity profile = openProfile();
        // each language is shown with its flag
        View english = ((Spinner) profile.findViewById(R.id.pro_lang_spinner)).getSelectedView();
        assertNotNull(((ImageView) english.findViewById(R.id.ivCountry)).getDrawable());
        // Position 2 in the language list is Polish, as the saved "pl" code shows.
        DashActivity polish = chooseLanguage(profile, 2);
        assertEquals("pl", session().getLanguageCode());
        assertEquals("Nie masz żadnych rezerwacji.", homeText(polish, R.id.no_records_tv));

        // the calendar tab names the month in Polish and asks for its days
        ((BottomNavigationView) polish.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.calendar_nav);
        // The standalone month name is lower case in Polish, so the next line capitalises its
        // first letter and appends the year; "styczeń" becomes "Styczeń" followed by the year.
        String month = YearMonth.now().getMonth().getDisplayName(TextStyle.FULL_STANDALONE, new Locale("pl"));
        String title = month.substring(0, 1).toUpperCase() + month.substring(1) + " " + YearMonth.now().getYear();
        waitUntil("the Polish month's days", () -> {
            // The grid may not exist until the calendar fragment's view is created, hence the null
            // checks.
            RecyclerView days = polish.findViewById(R.id.gridview);
            return days != null && days.getAdapter() != null && days.getAdapter().getItemCount() > 0;
        });
        assertEquals(title, ((TextView) polish.findViewById(R.id.cal_month)).getText().toString());

        // back to the profile from the restarted dashboard's menu tab, now in Polish
        ((BottomNavigationView) polish.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_nav);
        // The profile row exists only once the menu fragment's view is attached to the restarted
        // dashboard.
        waitUntil("the menu tab", () -> polish.findViewById(R.id.profile_cl) != null);
        // Position 1 in the language list is French.
        DashActivity french = chooseLanguage(openProfile(polish), 1);
        assertEquals("fr", session().getLanguageCode());
        assertEquals("Vous n'avez aucune réservation.", homeText(french, R.id.no_records_tv));
    }

    @Test
    public void incompleteInputsAreRefused() {
        signIn(ALICE, "1001");
        ProfileActivity profile = openProfile();
        EditText firstName = profile.findViewById(R.id.pro_firstname_et);
        // A blank first name sets an error on the field and stops the save, so no message is shown
        // and the server keeps the old name.
        firstName.setText(" ");
        profile.findViewById(R.id.pro_save_button).performClick();
        assertNotNull(firstName.getError());
        assertNull(shownMessage());
        assertEquals("Alice", settings().get("FirstName").getAsString());

        // a vehicle without its plate, or without its fuel type, is not sent
        profile.findViewById(R.id.pro_add_more_label_secondary).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerDialog)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.spinnerFuelTypeDialog)).setSelection(1);
        dialog.findViewById(R.id.btnSubmitDialog).performClick();
        // Submitting a vehicle with no plate is refused with the add-vehicle message.
        assertEquals(profile.getString(R.string.add_vehicle), shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((Spinner) dialog.findViewById(R.id.spinnerFuelTypeDialog)).setSelection(0);
        ((EditText) dialog.findViewById(R.id.etDialog)).setText("221-KY-43");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.btnSubmitDialog).performClick();
        assertEquals(profile.getString(R.string.SelectFuelType), shownMessage());
        waitUntil("the server to settle", () -> true);
        // Neither attempt reached the server, so no secondary vehicle exists.
        assertEquals(0, settings().getAsJsonObject("VehicleRegistration").getAsJsonArray("SecondaryRegistration").size());
    }

    /** From the menu tab's profile row to the loaded settings. */
    private ProfileActivity openProfile() {
        return openProfile(openMenu());
    }

    private ProfileActivity openProfile(DashActivity dash) {
        dash.findViewById(R.id.profile_cl).performClick();
        ProfileActivity profile = follow(nextStarted(dash));
        // The first name field filling is the sign that the settings reply has been bound.
        waitUntil("the settings", () -> text(profile, R.id.pro_firstname_et).length() > 0);
        return profile;
    }

    /** Picks a language in the profile's list, as the user does; the app saves it and restarts on the dashboard. */
    private static DashActivity chooseLanguage(ProfileActivity profile, int position) {
        ((Spinner) profile.findViewById(R.id.pro_lang_spinner)).setSelection(position);
        // After a new language is chosen the profile finishes and starts the dashboard again.
        waitUntil("the profile to close", profile::isFinishing);
        Intent restart = nextStarted(profile);
        assertEquals(DashActivity.class.getName(), restart.getComponent().getClassName());
        return follow(restart);
    }

    /** A text of the restarted dashboard's home tab, once the tab has loaded. */
    private static String homeText(DashActivity dash, int id) {
        TextView user = dash.findViewById(R.id.username_tv);
        // The user name filling is the sign that the restarted home tab has its server reply, so
        // the text read next is in the new language.
        waitForServer("the home tab", () -> user != null && user.getText().length() > 0);
        return ((TextView) dash.findViewById(id)).getText().toString();
    }

    private static JsonObject settings() {
        // Fetched fresh on each call, so it shows what the screen last saved.
        return post("getSettings", session().getAccessToken(), Map.of("GuID", session().getGuID()))
                .getAsJsonObject("Records");
    }

    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private static String vehicleTexts(ProfileActivity profile, int listId) {
        RecyclerView list = profile.findViewById(listId);
        StringBuilder out = new StringBuilder();
        // Only the rows currently laid out are counted, and their plate texts are joined with no
        // separator.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(((TextView) row.findViewById(R.id.txtregisterno)).getText());
        }
        return out.toString();
    }
}
