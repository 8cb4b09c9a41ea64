package ie.lorlevan.ronspot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.constant.SessionManager;
import ie.lorlevan.ronspot.constant.SharedPreference;
import ie.lorlevan.ronspot.stubserver.StubServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the app runs under Robolectric against the stand-in server, started on the port
 * of the app's base_url setting and re-seeded before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Emails the tests send as PrimaryEmail to the server's login. The numbers passed beside them
     * go as EmployeeNumber.
     */
    protected static final String ALICE = "alice@ronspot.test";
    protected static final String BOB = "bob@ronspot.test";
    protected static final String CAROL = "carol@ronspot.test";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // SessionManager keeps the first Context it is given; each test has a new Application.
        Field instance = SessionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A call still running when the last test ended would leave this set and silence the next test's calls.
        NetworkRequest.isApiCallInProgress = false;
        // The server listens on the port in base_url, so the app's own calls reach it unchanged.
        server = StubServer.start(Uri.parse(app().getString(R.string.base_url)).getPort());
        server.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static Session session() {
        return RonspotApplication.getApplicationInstance().getSession();
    }

    /** Runs the main looper (and its delayed tasks up to a second ahead) until the condition holds; fails after 15 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, because the server answers on real threads and not on
        // the looper's clock.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // Pending main-thread work runs before the check, so a reply already posted counts on
            // this round.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for: " + what);
            // The paused clock is advanced so delayed tasks come due. The short sleep gives the
            // server's threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a state read from the server and for the app's own call to come back (the app drops a call made while another runs). */
    protected static void waitForServer(String what, BooleanSupplier condition) {
        // The condition is only tested while the app has no call in flight.
        waitUntil(what, () -> !NetworkRequest.isApiCallInProgress && condition.getAsBoolean());
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity the intent names, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            // Needs an explicit intent. For an implicit one, getComponent is null and this throws
            // NullPointerException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs the activity through create, start, resume and visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A POST to the server as the app makes it, for setting up a test; returns the reply's "Data". */
    protected static JsonObject post(String path, String accessToken, Map<String, ?> body) {
        try {
            // The path is appended to base_url as is, so callers pass it without a leading slash,
            // e.g. "login".
            URL url = new URL(app().getString(R.string.base_url) + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The Authorization header is sent only when a token is given; login and getNewToken
            // go without one.
            if (accessToken != null) connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new com.google.gson.Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws here on a 4xx or 5xx status. The test then fails with an
            // AssertionError.
            try (InputStream in = connection.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("Data");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves the user logged in as the login screen and the home tab would: the saved profile and a token pair. */
    protected static void signIn(String email, String password) {
        // The password argument travels as EmployeeNumber.
        JsonObject user = post("login", null, Map.of("PrimaryEmail", email, "EmployeeNumber", password))
                .getAsJsonObject("Records");
        SharedPreference preferences = SharedPreference.getInstance();
        preferences.save(app(), "isLogin", "1");
        preferences.save(app(), "EmailID", user.get("PrimaryEmail").getAsString());
        preferences.save(app(), "userID", user.get("id").getAsString());
        preferences.save(app(), "userName", user.get("FirstName").getAsString());
        preferences.save(app(), "lastName", user.get("LastName").getAsString());
        preferences.save(app(), "guid", user.get("guid").getAsString());
        // The token pair is asked for with the guid just returned by login.
        JsonObject tokens = post("getNewToken", null, Map.of("GuID", user.get("guid").getAsString(), "ClientId", "app"))
                .getAsJsonObject("Records");
        session().saveAccessToken(tokens.get("AccessToken").getAsString());
        session().saveRefreshToken(tokens.get("RefreshToken").getAsString());
    }

    /** The logged-in dashboard on its menu tab, opened once the home tab has loaded the session's settings (getBookings). */
    protected static ie.lorlevan.ronspot.activities.DashActivity openMenu() {
        ie.lorlevan.ronspot.activities.DashActivity dash =
                Robolectric.buildActivity(ie.lorlevan.ronspot.activities.DashActivity.class).setup().get();
        waitUntil("the home tab's bookings", () -> session().isManualLoginSet() == 1);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) dash.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.menu_nav);
        waitUntil("the menu tab", () -> dash.getSupportFragmentManager().findFragmentById(R.id.container_fl)
                instanceof ie.lorlevan.ronspot.fragments.MenuFragment);
        return dash;
    }

    /** The message of the latest dialog if it is showing (the app's alerts put it in textMessage), else null. */
    protected static String shownMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dismissed dialog, or no dialog yet, gives null.
        if (dialog == null || !dialog.isShowing()) return null;
        android.widget.TextView message = dialog.findViewById(R.id.textMessage);
        // A dialog without a textMessage view also gives null.
        return message == null ? null : message.getText().toString();
    }

    /** The newest showing dialog that holds the given view. */
    protected static android.app.Dialog dialogWith(int id) {
        // A one-element array, because the lambda can only capture effectively final locals.
        android.app.Dialog[] found = new android.app.Dialog[1];
        waitUntil("a dialog with " + app().getResources().getResourceEntryName(id), () -> {
            java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            // The search runs newest first and stops at the first showing match.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) found[0] = shown.get(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A fresh access token of another user, for server calls made on their behalf. */
    protected static String token(String email, String password) {
        // Only the token is returned; the app's saved session is left as it is.
        return post("login", null, Map.of("PrimaryEmail", email, "EmployeeNumber", password))
                .getAsJsonObject("Records").get("AccessToken").getAsString();
    }
}
