/*
 * Tests QR check-in in DashActivity's qr tab under Robolectric, with bookings made and read
 * through AppTest's post and token calls to the server. Codes are JSON strings built by code().
 * scan() finds the Detector.Processor the QRCodeFragment installed by walking the fields reachable
 * from the surface view's holder callbacks, then hands it a Barcode as camera frames would. Each
 * test follows the dialogs by view id, waits on the fragment in container_fl, and checks the
 * outcome through today(), which looks up the user's current bookings. openQrTab sets the dash
 * field, which shown(), scan() and mapShown() all read, so it must run first in each test.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.fragments.HomeFragment;
import ie.lorlevan.ronspot.fragments.QRCanvasFragment;
import ie.lorlevan.ronspot.fragments.QRCodeFragment;
import ie.lorlevan.ronspot.fragments.QRGridFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;

/** QR check-in (the qr tab) and the QR maps it opens. Codes reach the fragment through its barcode detector's processor. */
public class QrTest extends AppTest {

    /**
     * Spot ids 11, 12 and 13 are numbered P1 to P3 in zone 1, and 41 is V1 in zone 4; the tests
     * later look them up in bookings by these ids.
     */
    private static final String P1 = code(11, "P1", 1), P2 = code(12, "P2", 1), P3 = code(13, "P3", 1), V1 = code(41, "V1", 4);
    private DashActivity dash;

    @Test
    public void scanChecksInOnTodaysBookingAndUnknownCodesShowTheirMessage() {
        openQrTab(BOB, "1002");
        // A string that is not the expected JSON shape gets the not-recognised message in the
        // claim-style dialog.
        scan("WIFI:S:guest;;");
        Dialog unknown = dialogWith(R.id.dialog_claim_close);
        assertEquals("This QR code is not recognised.", text(unknown, R.id.dialog_claim_message));
        unknown.findViewById(R.id.dialog_claim_close).performClick();
        // The next code is scanned only after the scan button is pressed again.
        dash.findViewById(R.id.scanQrBtn).performClick();
        // A well-formed code for spot id 99 gets the server's "does not exist" error, and
        // confirming it returns to the home tab.
        scan(code(99, "X9", 1));
        Dialog error = dialogWith(R.id.textMessage);
        assertEquals("That space does not exist.", text(error, R.id.textMessage));
        error.findViewById(R.id.buttonYes).performClick();
        waitUntil("the home tab", () -> shown() instanceof HomeFragment);

        dash.findViewById(R.id.qr_nav).performClick();
        waitUntil("the qr tab", () -> shown() instanceof QRCodeFragment);
        // The test expects Bob to hold today's booking on P3, spot 13; scanning it checks him in
        // and the booking's CheckInFlag becomes "1".
        scan(P3);
        waitUntil("the home tab after the check-in", () -> shown() instanceof HomeFragment);
        assertEquals("1", today(session().getAccessToken(), "13").get("CheckInFlag").getAsString());
    }

    @Test
    public void scanWithoutBookingClaimsAFreeSpaceOrQueuesForOne() {
        String bob = token(BOB, "1002");
        // Bob takes a space in car park 4 first, so that car park is full when Alice scans V1
        // later.
        post("claimParkingSpot", bob, Map.of("CarParkID", "4", "Date", LocalDate.now().toString()));
        openQrTab(ALICE, "1001");
        // Alice has no booking on P1, so the dialog offers to book a space in its car park instead
        // of checking in; the booking she gets is for spot 11 and is already checked in.
        scan(P1);
        Dialog claim = dialogWith(R.id.dialog_claim_random_space);
        assertEquals("Book a space in Car Park A?", text(claim, R.id.dialog_claim_message));
        claim.findViewById(R.id.dialog_claim_random_space).performClick();
        waitUntil("the home tab after the claim", () -> shown() instanceof HomeFragment);
        assertEquals("1", today(session().getAccessToken(), "11").get("CheckInFlag").getAsString());

        // The visitor car park is full (Bob holds V1): the claim queues, and the space freed meanwhile is checked in.
        dash.findViewById(R.id.qr_nav).performClick();
        waitUntil("the qr tab", () -> shown() instanceof QRCodeFragment);
        scan(V1);
        dialogWith(R.id.dialog_claim_random_space).findViewById(R.id.dialog_claim_random_space).performClick();
        // A queue place is listed among the bookings under SpotID "-1", so this polls the server
        // until Alice's appears.
        waitForServer("Alice in the queue", () -> today(session().getAccessToken(), "-1") != null);
        // Bob frees V1, spot 41, and the queued claim is expected to turn into Alice's checked-in
        // booking of that space.
        post("releaseSpot", bob, Map.of("CarParkID", "4", "Date", LocalDate.now().toString(), "SpotID", "41"));
        // Robolectric runs main-looper tasks posted with delays of up to three seconds, so delayed
        // work in the app can fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("the home tab after the queue", () -> shown() instanceof HomeFragment);
        assertEquals("1", today(session().getAccessToken(), "41").get("CheckInFlag").getAsString());
    }

    @Test
    public void qrGridQueuesReleasesAndClaims() {
        // Car Park A is full for Alice: Bob holds P3, and P1, P2 and M1 are held for guests.
        String day = LocalDate.now().toString(), bob = token(BOB, "1002");
        // Spots 11, 12 and 14 are held as guest bookings, so with Bob's P3 no space in zone 1 is
        // left for Alice.
        post("claimZoneSpot", bob, Map.of("ZoneID", "1", "BookingDate", day, "SpotID", "11", "isGuest", 1));
        post("claimZoneSpot", token(CAROL, "1003"), Map.of("ZoneID", "1", "BookingDate", day, "SpotID", "12", "isGuest", 1));
        post("claimZoneSpot", token(ALICE, "1001"), Map.of("ZoneID", "1", "BookingDate", day, "SpotID", "14", "isGuest", 1));
        openQrTab(ALICE, "1001");
        scan(P2);
        // Because the car park is full, the dialog offers the map, which for this zone is a
        // QRGridFragment.
        dialogWith(R.id.dialog_claim_on_map).findViewById(R.id.dialog_claim_on_map).performClick();
        RecyclerView grid = mapShown(QRGridFragment.class).requireView().findViewById(R.id.deskRecyclerView);

        CompoundButton roles = shown().requireView().findViewById(R.id.emp_role_toggle_cb);
        roles.setChecked(true);
        // With the role toggle on, a long click on a cell shows the holder's role in a sheet.
        cell(grid, "P3").performLongClick(); // Bob's space: his role
        Dialog sheet = dialogWith(R.id.emp_icon_list_tv);
        assertEquals("Fire Warden", text(sheet, R.id.emp_icon_list_tv));
        sheet.dismiss();
        roles.setChecked(false);
        // Turning the toggle off redraws the cells; the test waits for the adapter updates before
        // tapping cells again.
        waitUntil("the map redrawn", () -> !grid.hasPendingAdapterUpdates());

        cell(grid, "P1").performClick();
        Dialog join = dialogWith(R.id.dialog_claim_ok);
        // P1 is taken, so the dialog's button reads the JoinQueue string instead of booking the
        // space.
        assertEquals(app().getString(R.string.JoinQueueAllCaps), text(join, R.id.dialog_claim_ok));
        join.findViewById(R.id.dialog_claim_ok).performClick();
        waitForServer("Alice in the queue", () -> today(session().getAccessToken(), "-1") != null);
        post("releaseSpot", bob, Map.of("CarParkID", "1", "Date", day, "SpotID", "11", "isGuest", 1));
        // After the queue is served the map gets a new adapter, so the old one is kept to tell
        // when the grid has been rebuilt.
        RecyclerView.Adapter<?> before = grid.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("the map after the queue", () -> grid.getAdapter() != before && grid.getChildCount() > 0);

        cell(grid, "P1").performClick();
        // Releasing takes two taps: dialog_release_cancel in the first dialog, then
        // dialog_release_yes in the one that follows.
        dialogWith(R.id.dialog_release_cancel).findViewById(R.id.dialog_release_cancel).performClick();
        dialogWith(R.id.dialog_release_yes).findViewById(R.id.dialog_release_yes).performClick();
        Dialog released = dialogWith(R.id.buttonYes);
        // The result message must name P1; it is also the assertion's failure text.
        assertTrue(text(released, R.id.textMessage), text(released, R.id.textMessage).contains("P1"));
        RecyclerView.Adapter<?> held = grid.getAdapter();
        released.findViewById(R.id.buttonYes).performClick();
        waitUntil("the map after the release", () -> grid.getAdapter() != held && grid.getChildCount() > 0);
        // After the release Alice has no booking on spot 11 today.
        assertEquals(null, today(session().getAccessToken(), "11"));

        cell(grid, "P1").performClick();
        Dialog claim = dialogWith(R.id.dialog_claim_ok);
        assertEquals("Book space P1?", text(claim, R.id.dialog_claim_message));
        claim.findViewById(R.id.dialog_claim_ok).performClick();
        waitUntil("the qr tab after the claim", () -> shown() instanceof QRCodeFragment);
        assertEquals("1", today(session().getAccessToken(), "11").get("CheckInFlag").getAsString());
    }

    @Test
    public void codeOfAZoneWithoutAccessOffersTheOthersAndTheQrCanvasReleasesAndClaims() {
        // Carol gets today's booking on spot 22 in zone 2, which the canvas shows as D2.
        post("claimZoneSpot", token(CAROL, "1003"), Map.of("ZoneID", "2", "BookingDate", LocalDate.now().toString(), "SpotID", "22"));
        openQrTab(CAROL, "1003");
        scan(P1); // Carol has no vehicle: no access to the car park
        Dialog other = dialogWith(R.id.dialog_claim_on_map);
        assertEquals("You don't have access to Car Park A", text(other, R.id.dialog_claim_message));
        Spinner zones = other.findViewById(R.id.dialog_claim_vehicle_spinner);
        // Position 1 of the zone spinner must be Desk Floor 1; choosing it opens that zone's map,
        // a QRCanvasFragment.
        assertEquals("Desk Floor 1", zones.getItemAtPosition(1).toString());
        zones.setSelection(1);
        other.findViewById(R.id.dialog_claim_on_map).performClick();
        ViewGroup canvas = mapShown(QRCanvasFragment.class).requireView().findViewById(R.id.qrcanvas_frameLayout);

        spot(canvas, "D2").performClick();
        dialogWith(R.id.dialog_release_cancel).findViewById(R.id.dialog_release_cancel).performClick();
        dialogWith(R.id.dialog_release_yes).findViewById(R.id.dialog_release_yes).performClick();
        Dialog released = dialogWith(R.id.buttonYes);
        // The current D2 view is kept so the wait below can tell that the canvas has replaced its
        // spot views after the release.
        View d2 = spot(canvas, "D2");
        released.findViewById(R.id.buttonYes).performClick();
        waitUntil("the canvas after the release", () -> canvas.getChildCount() > 0 && spot(canvas, "D2") != d2);
        assertEquals(null, today(session().getAccessToken(), "22"));

        // D1 is spot 21; booking it returns to the qr tab with that booking already checked in.
        spot(canvas, "D1").performClick();
        Dialog claim = dialogWith(R.id.dialog_claim_ok);
        assertEquals("Book space D1?", text(claim, R.id.dialog_claim_message));
        claim.findViewById(R.id.dialog_claim_ok).performClick();
        waitUntil("the qr tab after the claim", () -> shown() instanceof QRCodeFragment);
        assertEquals("1", today(session().getAccessToken(), "21").get("CheckInFlag").getAsString());
    }

    // ---- helpers ----

    private static String code(int spotId, String number, int zoneId) {
        // All three values are written as strings: code(11, "P1", 1) gives
        // {"SpotID":"11","SpotNumber":"P1","CarParkId":"1"}.
        return "{\"SpotID\":\"" + spotId + "\",\"SpotNumber\":\"" + number + "\",\"CarParkId\":\"" + zoneId + "\"}";
    }

    private void openQrTab(String email, String password) {
        signIn(email, password);
        dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The home tab counts as ready once DashActivity's static COMPANY_TYPE reads "1".
        waitUntil("the home tab", () -> DashActivity.COMPANY_TYPE.equals("1"));
        dash.findViewById(R.id.qr_nav).performClick();
        waitUntil("the qr tab", () -> shown() instanceof QRCodeFragment);
    }

    private Fragment shown() {
        // Returns whatever fragment sits in the activity's container, or null while none has been
        // added.
        return dash.getSupportFragmentManager().findFragmentById(R.id.container_fl);
    }

    private Fragment mapShown(Class<? extends Fragment> type) {
        // Waits for the fragment type and its view, then for at least one spot view, so that
        // cell() and spot() have children to search.
        waitUntil(type.getSimpleName(), () -> type.isInstance(shown()) && shown().getView() != null);
        Fragment map = shown();
        ViewGroup spots = map.requireView().findViewById(type == QRGridFragment.class ? R.id.deskRecyclerView : R.id.qrcanvas_frameLayout);
        waitUntil("the spots of the map", () -> spots.getChildCount() > 0);
        return map;
    }

    /** Hands a code to the processor the fragment set on its barcode detector, as the camera's frames would. */
    @SuppressWarnings("unchecked")
    private void scan(String raw) {
        Detector.Processor<Barcode> processor = null;
        // Each holder callback is searched in turn and the last one's result is kept, so the
        // assertion fails only if the last callback leads to no processor.
        for (SurfaceHolder.Callback callback : shadowOf(shown().requireView().<android.view.SurfaceView>findViewById(R.id.surfaceView))
                .getFakeSurfaceHolder().getCallbacks()) {
            processor = (Detector.Processor<Barcode>) reachable(callback, Detector.Processor.class);
        }
        assertNotNull("the detector's processor", processor);
        Barcode barcode = new Barcode();
        barcode.rawValue = raw;
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, barcode);
        // The single barcode is keyed 0, and the frame metadata is empty; the true argument marks
        // the detector as operational.
        processor.receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
    }

    /** The first object of a type reachable from root through the vision package's fields (camera source, detector). */
    private static Object reachable(Object root, Class<?> type) {
        // Breadth-first search; the identity map marks visited objects by reference, which stops
        // cycles and does not depend on equals().
        Deque<Object> todo = new ArrayDeque<>();
        Map<Object, Boolean> seen = new IdentityHashMap<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            Object o = todo.poll();
            if (o == null || seen.put(o, true) != null) continue;
            if (type.isInstance(o)) return o;
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                // Every field of the root's classes is followed, but for other objects only
                // classes in the vision package are, so the search stays inside the camera source
                // and detector instead of the whole app.
                if (o != root && !c.getName().startsWith("com.google.android.gms.vision")) continue;
                for (Field f : c.getDeclaredFields()) {
                    // Primitive fields cannot hold the type sought, and static fields are skipped.
                    // Null values are queued too and dropped when polled.
                    if (f.getType().isPrimitive() || Modifier.isStatic(f.getModifiers())) continue;
                    try {
                        f.setAccessible(true);
                        // Fields that cannot be made accessible or read throw, and are skipped.
                        todo.add(f.get(o));
                    } catch (ReflectiveOperationException | RuntimeException ignored) {
                        // not reachable
                    }
                }
            }
        }
        return null;
    }

    private static View cell(RecyclerView grid, String number) {
        // Only the child views the RecyclerView has laid out are searched, so a cell scrolled out
        // of view is reported as missing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView button = grid.getChildAt(i).findViewById(R.id.gridMapItemActionButton);
            if (button.getText().toString().equals(number)) return button;
        }
        throw new AssertionError("no cell " + number);
    }

    private static View spot(ViewGroup canvas, String number) {
        for (int i = 0; i < canvas.getChildCount(); i++) {
            // Each canvas child must be a ViewGroup whose first child is the spot's button; a
            // child that is not a ViewGroup throws ClassCastException here.
            View button = ((ViewGroup) canvas.getChildAt(i)).getChildAt(0);
            if (button instanceof TextView && ((TextView) button).getText().toString().equals(number)) return button;
        }
        throw new AssertionError("no spot " + number);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The user's booking (or, with "-1", queue place) of today on the spot, as the server lists it; null if none. */
    private static JsonObject today(String accessToken, String spotId) {
        // Only page 1 of the bookings is read; a reply without Records means no bookings at all.
        JsonObject data = post("getBookings", accessToken, Map.of("Page", 1));
        if (!data.has("Records")) return null;
        for (JsonElement e : data.getAsJsonObject("Records").getAsJsonObject("ScheduleList").getAsJsonArray("CurrentBooking")) {
            // Matches on SpotID as a string, so "-1" finds the queue place and a spot id finds
            // that space's booking.
            if (e.getAsJsonObject().get("SpotID").getAsString().equals(spotId)) return e.getAsJsonObject();
        }
        return null;
    }
}
