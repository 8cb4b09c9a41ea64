/*
 * Builds alert dialogs on the given activity for failed API calls, and none of them can be
 * dismissed by tapping outside. The session-expired variant runs a caller-supplied action once the
 * user presses OK.
 */
package ie.lorlevan.ronspot.api;

import android.app.Activity;
import android.app.AlertDialog;

import ie.lorlevan.ronspot.R;

/** Shows the alerts of a failed API call: a generic error, or an expired session that must end. */
public class ApiErrorDialogHelper {

    private final Activity activity;

    public ApiErrorDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showSomethingWentWrongAlert() {
        // A dialog cannot be attached to an activity that is finishing or destroyed, so in that
        // case the alert is dropped without notice.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.errormsg)
                .setMessage(R.string.something_went_wrong)
                .setCancelable(false)
                .setPositiveButton(R.string.OkAllCaps, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void showSessionExpiredAlert(Runnable onOk) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alertmessage)
                .setMessage(R.string.session_expired)
                .setCancelable(false)
                .setPositiveButton(R.string.OkAllCaps, (dialog, which) -> {
                    // The dialog is dismissed before onOk runs, and a null onOk throws when OK is
                    // pressed.
                    dialog.dismiss();
                    onOk.run();
                })
                .show();
    }
}
