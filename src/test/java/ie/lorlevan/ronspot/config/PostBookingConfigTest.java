/*
 * Round-trips a PostBookingConfig through Intent extras. The Intent is written to a Parcel and
 * rebuilt with Intent.CREATOR, and each of the twelve constructor values is then read back through
 * its getter.
 */
package ie.lorlevan.ronspot.config;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;

@RunWith(RobolectricTestRunner.class)
public class PostBookingConfigTest {

    /** The post-booking screen receives its booking through an Intent extra: every field survives the parcel. */
    @Test
    public void bookingSurvivesTheIntentParcel() {
        // In order, as the asserts below read them: gUId, question id, answer type, claim id, spot
        // id, company id, answer, start time, end time, claim date, booking period and guest flag.
        PostBookingConfig sent = new PostBookingConfig("guid-1", 3, 2, 40, 7, 1, "Yes",
                "09:00", "17:00", "2026-12-11", "Full day", 1);
        Intent intent = new Intent().putExtra("config", sent);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to 0 makes createFromParcel read from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // The extras bundle needs a class loader that can find the app's own Parcelable class
        // before getParcelableExtra can rebuild it.
        received.setExtrasClassLoader(PostBookingConfig.class.getClassLoader());
        PostBookingConfig config = received.getParcelableExtra("config");
        assertEquals("guid-1", config.getgUId());
        assertEquals(3, config.getQuestionId());
        assertEquals(2, config.getAnswerType());
        assertEquals(40, config.getClaimId());
        assertEquals(7, config.getSpotId());
        assertEquals(1, config.getCompanyId());
        assertEquals("Yes", config.getPostBookingAnswer());
        assertEquals("09:00", config.getStartTime());
        assertEquals("17:00", config.getEndTime());
        assertEquals("2026-12-11", config.getClaimDate());
        assertEquals("Full day", config.getBookingPeriod());
        assertEquals(1, config.getIsGuest());
    }
}
