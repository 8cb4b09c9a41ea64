/*
 * Checks how the parking-information screen fills its WebView from the session. A "url" type is
 * loaded as a page. An "html" type goes to `loadDataWithBaseURL` unchanged. A "text" type is
 * escaped and wrapped in a minimal HTML body. The first test puts the information into the test
 * server's company record before sign-in and reaches the page from the menu. The second writes the
 * session directly and opens the screen on its own.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.ParkingInfoWebViewActivity;
import ie.lorlevan.ronspot.stubserver.StubServer;

import java.lang.reflect.Field;

/** The parking information job: the session's parking information, shown by its type. */
public class ParkingInfoTest extends AppTest {

    @Test
    public void menuShowsTheCompanysParkingPage() throws Exception {
        // the company's parking information, sent with getBookings
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field company = store.getType().getDeclaredField("company");
        company.setAccessible(true);
        JsonObject info = (JsonObject) company.get(store.get(server));
        // Set before signing in, so the information arrives in the session with the server's
        // replies.
        info.addProperty("parkingInformation", "https://parking.example/car-park-a");
        info.addProperty("parkingInformationType", "url");

        signIn(ALICE, "1001");
        DashActivity dash = openMenu();
        View row = dash.findViewById(R.id.zone_information_cl);
        // The zone row shows once the session holds parking information.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        ParkingInfoWebViewActivity page = follow(nextStarted(dash));
        assertEquals("https://parking.example/car-park-a", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void htmlIsRenderedAndPlainTextEscaped() {
        // With type "html" the markup is passed through as is, with MIME type text/html.
        session().saveParkingInformation("<b>Level -1</b>");
        session().saveParkingInformationType("html");
        ShadowWebView.LoadDataWithBaseURL html = shadowOf(webView(open())).getLastLoadDataWithBaseURL();
        assertEquals("<b>Level -1</b>", html.data);
        assertEquals("text/html", html.mimeType);

        // With type "text" a newline becomes `<br>` and angle brackets become entities, as the
        // expected body shows.
        session().saveParkingInformation("Gate code 1234\nPark <nose in>");
        session().saveParkingInformationType("text");
        ParkingInfoWebViewActivity page = open();
        // The text type loads data only, never a URL.
        assertNull(shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals("<html><body>Gate code 1234<br>Park &lt;nose in&gt;</body></html>",
                shadowOf(webView(page)).getLastLoadDataWithBaseURL().data);
    }

    /**
     * A new activity on each call, so each one reads the session values set just before it.
     */
    private static ParkingInfoWebViewActivity open() {
        return Robolectric.buildActivity(ParkingInfoWebViewActivity.class,
                new Intent(app(), ParkingInfoWebViewActivity.class)).setup().get();
    }

    private static WebView webView(ParkingInfoWebViewActivity page) {
        return page.findViewById(R.id.web_view);
    }
}
