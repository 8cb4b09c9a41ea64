/*
 * Checks where a launcher start of SplashActivity leads. With no sign-in it must reach
 * LoginScreen; after signIn it must reach DashActivity, with the home item selected and a
 * HomeFragment in container_fl. Both tests go through launch, which waits for the splash to
 * finish, follows the Intent it started, and fails if the screen it opens shows no visible text.
 */
package ie.lorlevan.ronspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.LoginScreen;
import ie.lorlevan.ronspot.activities.SplashActivity;
import ie.lorlevan.ronspot.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/** The start job: the launcher activity leads to the login start when logged out, and to the home tab when logged in. */
public class StartTest extends AppTest {

    @Test
    public void loggedOutStartOpensTheLoginStart() {
        Activity screen = launch();
        assertEquals(LoginScreen.class, screen.getClass());
    }

    @Test
    public void loggedInStartOpensTheHomeTab() {
        // Signing in before launch means the splash already finds a logged-in session when it
        // chooses where to go.
        signIn(ALICE, "1001");
        Activity screen = launch();
        assertEquals(DashActivity.class, screen.getClass());
        BottomNavigationView tabs = screen.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.home_nav, tabs.getSelectedItemId());
        // The selected item alone does not show that the fragment is attached, so container_fl is
        // polled for a HomeFragment.
        waitUntil("the home tab", () -> ((DashActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.container_fl) instanceof HomeFragment);
    }

    /** Starts SplashActivity as the launcher does, follows it to the screen it opens, and prints that screen's texts. */
    private static Activity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // A finishing splash is the sign that it has started its next screen, which nextStarted
        // then reads.
        waitUntil("the splash to move on", splash::isFinishing);
        Activity screen = follow(nextStarted(splash));
        waitUntil("the screen to settle", () -> true);
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Opened " + screen.getClass().getSimpleName() + ": " + texts);
        assertTrue(screen.getClass().getSimpleName() + " shows no text", !texts.isEmpty());
        return screen;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so their labels count. Empty texts are skipped, so a screen
        // of blank fields alone still leaves the list empty and fails the check in launch.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
