/*
 * Shows a spinner dialog from the progessbar layout that the user cannot dismiss, and lets the
 * caller hide it or ask whether it is still on screen.
 */
package ie.lorlevan.ronspot.constant;

import android.app.AlertDialog;
import android.content.Context;

import ie.lorlevan.ronspot.R;

/**
 * This class has implemented to show a non-cancelable progress loader dialog.
 */
public class ProgressLoader {

    private final Context context;
    private AlertDialog alertDialog;
    public ProgressLoader(Context context) {
        this.context = context;
    }

    /**
     * Each call builds and shows a new dialog and overwrites the stored reference, so hideLoader
     * only reaches the most recent one.
     */
    public void showLoader() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                context,R.style.TransparentDialog);

        dialogBuilder.setView(R.layout.progessbar);
        dialogBuilder.setCancelable(false);
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Does nothing when showLoader was never called or the dialog is already gone.
     */
    public void hideLoader() {
        if(alertDialog !=null){
            if(alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        }
    }

    public AlertDialog getLoader() {
        return alertDialog;
    }

    public boolean isProgressLoading(){
        return alertDialog != null && alertDialog.isShowing();
    }
}
