/*
 * Tests the support form, SupportEmailActivity, opened from the menu tab's support row. The first
 * test fills the description, attaches one picture through the gallery choice and another through
 * the camera choice, and sends. It then waits for the server's reply counting two attachments and
 * expects confirming it to finish the form. The second test expects the send button to refuse an
 * empty description and then steps that are only spaces. The attachments are real JPEG files
 * written with ImageIO and returned through Robolectric's receiveResult.
 */
package ie.lorlevan.ronspot.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ie.lorlevan.ronspot.AppTest;
import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.SupportEmailActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The support job: the problem form with its page and description and attachments from gallery and camera, sent as multipart. */
public class SupportTest extends AppTest {

    @Test
    public void problemIsSentWithGalleryAndCameraAttachments() throws Exception {
        signIn(ALICE, "1001");
        SupportEmailActivity form = openSupport();
        // Camera and image-reading permissions are granted before any choice is tapped.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ((EditText) form.findViewById(R.id.short_description_et)).setText("Calendar");
        // The steps field must already hold text, so only the description has to be filled for
        // sending.
        assertTrue(text(form, R.id.steps_to_reproduce_et).length() > 0);

        // first file from the gallery
        form.findViewById(R.id.choose_file_1_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryTv).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = jpeg(new File(app().getCacheDir(), "gate.jpg"));
        // The picked file comes back as a file Uri, and the form shows its name and a trash icon
        // for the first slot.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("gate.jpg", text(form, R.id.no_file_chosen_tv_1));
        assertEquals(View.VISIBLE, form.findViewById(R.id.trash_iv_1).getVisibility());

        // second file from the camera
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Robolectric's package manager knows no camera app by default, so a fake one is
        // registered to make ACTION_IMAGE_CAPTURE resolvable.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(capture, cameraApp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.choose_file_2_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraTv).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(capture.getAction(), camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo's output Uri must come from the app's file provider authority.
        assertEquals("ie.lorlevan.ronspot.fileprovider", output.getAuthority());
        // The first file in the app's external pictures folder is taken as the capture target and
        // filled with a JPEG, as a camera would.
        jpeg(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0]);
        // No result data is sent, since a capture writes to the EXTRA_OUTPUT Uri instead.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.trash_iv_2).getVisibility());
        assertNotEquals(form.getString(R.string.no_file_chosen), text(form, R.id.no_file_chosen_tv_2));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.send_support_btn).performClick();
        waitUntil("the server's thanks", () ->
                "Thank you, your problem has been reported with 2 attachment(s).".equals(shownMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptyDescriptionOrEmptyStepsAreRefused() {
        signIn(ALICE, "1001");
        SupportEmailActivity form = openSupport();
        form.findViewById(R.id.send_support_btn).performClick();
        // With nothing typed, the description check fails first and its message is shown.
        assertEquals(form.getString(R.string.please_add_a_short_description_of_problem), shownMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();

        ((EditText) form.findViewById(R.id.short_description_et)).setText("Calendar");
        ((EditText) form.findViewById(R.id.steps_to_reproduce_et)).setText("  ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.send_support_btn).performClick();
        assertEquals(form.getString(R.string.please_add_steps_to_reproduce_the_problem), shownMessage());
    }

    /** From the menu tab's support row. */
    private SupportEmailActivity openSupport() {
        DashActivity dash = openMenu();
        dash.findViewById(R.id.support_cl).performClick();
        // The menu row starts the form with an intent, and follow() turns that intent into the
        // running activity.
        return follow(nextStarted(dash));
    }

    private static File jpeg(File file) throws Exception {
        // A 64 by 48 RGB image, all black since nothing is drawn, encoded as a real JPEG.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private static String text(Activity activity, int id) {
        // String.valueOf gives "null" instead of throwing if the view's text is null.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
