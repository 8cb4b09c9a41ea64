/*
 * Turns a backend status code and message into an alert dialog the user cannot cancel. buildDialog
 * stores the context, message and callback in fields. Its switch then picks one of three builders:
 * a custom layout that renders the message as HTML with tappable links, a warning dialog, or an
 * error dialog for any code not listed. Codes 200, 447 and 1555 show nothing. In every dialog
 * shown, OK dismisses it and then runs the stored OnPositiveClick, so that callback must be
 * non-null. All builders reuse the single CustomAlertDialog made in the constructor.
 */
package ie.lorlevan.ronspot.constant;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

/**
 * This class is used to display error message received from backend services
 */
public class ResponseCode {
    /**
     * Set by buildDialog. buildCustomAlertDialog inflates its layout from this field rather than
     * from its own parameter, so buildDialog must run first.
     */
    Context context;
    int responseCode;
    String responseMessage;
    /**
     * Created once from the constructor's context and reused for every dialog this instance shows.
     */
    private final CustomAlertDialog alertDialog;
    OnPositiveClick onPositiveClick;

    public ResponseCode(Context mContext) {
        alertDialog = new CustomAlertDialog(mContext);
    }

    public void buildDialog(Context context, int sessionStatusCode, String message, OnPositiveClick positiveClick) {
        responseCode = sessionStatusCode;
        responseMessage = message;
        this.context = context;
        this.onPositiveClick = positiveClick;
        // Example: 423 reaches the warning branch, 404 the custom layout, and 500 falls to default
        // and gets the error dialog.
        switch (responseCode) {

            case 200:
                break;

            case 438:
            case 475:
                buildCustomAlertDialog(context, message);
                break;
            case 404:
            case 405:
                buildCustomAlertDialog(context, message);
                break;
            case 407:
            case 423:
                buildWarningAlertDialog(context, message);
                break;
            case 408:
            case 409:
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
            case 415:
            case 416:
            case 417:
            case 418:
            case 419:
            case 420:
            case 421:
            case 422:
            case 424:
            case 425:
            case 426:
            case 427:
                buildCustomAlertDialog(context, message);
                break;
            case 430:
            case 431:
            case 432:
            case 433:
            case 434:
            case 435:
                buildCustomAlertDialog(context, message);
                break;
            // Like 200, codes 447 and 1555 show no dialog and never invoke the callback.
            case 447:

                break;

            case 1555:

                break;
            default:
                buildErrorAlertDialog(context, message);

                break;
        }
    }


    /**
     * This is an ordinary method, not a constructor, even though it shares the class name; it only
     * delegates to buildDialog.
     */
    public void ResponseCode(Context context, int sessionStatusCode, String message, OnPositiveClick positiveClick) {
        buildDialog(context, sessionStatusCode, message, positiveClick);
    }

    private void buildCustomAlertDialog(Context context, String message) {

        View view = View.inflate(this.context, R.layout.alert_dialog_layout, null);

        TextView textMessage = view.findViewById(R.id.textMessage);
        TextView textTitle = view.findViewById(R.id.textTitle);
        MaterialButton buttonYesFullScreen = view.findViewById(R.id.buttonYes);
        // The message is parsed as HTML, and the link movement method makes any anchor in it
        // tappable.
        textMessage.setText(HtmlCompat.fromHtml(message,HtmlCompat.FROM_HTML_MODE_LEGACY));
        textMessage.setMovementMethod(LinkMovementMethod.getInstance());
        textTitle.setText(context.getResources().getString(R.string.errormsg));
        buttonYesFullScreen.setVisibility(View.VISIBLE);
        buttonYesFullScreen.setText(context.getResources().getString(R.string.OkAllCaps));
        buttonYesFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; a null callback passed to
                // buildDialog throws here, after the dismissal.
                alertDialog.dismiss();
                onPositiveClick.onClicked();
            }
        });
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    private void buildWarningAlertDialog(Context context, String message) {

        alertDialog.setAlertIcon(ContextCompat.getDrawable(context, R.drawable.ic_warning));
        alertDialog.setAlertTitle(context.getResources().getString(R.string.alertmessage));
        alertDialog.setAlertDesciption(message);
        alertDialog.setCancelable(false);
        alertDialog.setRightButtonText(context.getResources().getString(R.string.OkAllCaps));
        alertDialog.setOnActionListener(v -> {
            if(v.getId() == R.id.buttonYes) {
                alertDialog.dismiss();
                onPositiveClick.onClicked();
            }
        });
        alertDialog.show();
    }

    private void buildErrorAlertDialog(Context context, String message) {
        alertDialog.setAlertIcon(ContextCompat.getDrawable(context, R.drawable.ic_error));
        alertDialog.setAlertTitle(context.getResources().getString(R.string.errormsg));
        alertDialog.setAlertDesciption(message);
        alertDialog.setCancelable(false);
        alertDialog.setRightButtonText(context.getResources().getString(R.string.OkAllCaps));
        alertDialog.setOnActionListener(v -> {
            if(v.getId() == R.id.buttonYes) {
                alertDialog.dismiss();
                onPositiveClick.onClicked();
            }
        });
        alertDialog.show();
    }

    /**
     * Despite its name it returns nothing: it cancels the shared dialog if that dialog is
     * currently showing.
     */
    public void isShowing() {
        if (alertDialog.isShowing())
            alertDialog.cancel();
    }

    /**
     * Runs after the user taps OK in any dialog this class shows.
     */
    public interface OnPositiveClick {
        void onClicked();
    }
}
