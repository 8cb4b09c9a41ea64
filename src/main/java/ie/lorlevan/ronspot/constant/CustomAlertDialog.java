/*
 * Builds the app's alert from a view-bound layout that starts with no icon and only the right
 * button showing. The setters fill in the icon, title, message and button labels, and a button
 * setter also reveals its button. Both buttons share one click handler. When a listener is set, it
 * receives the clicked view and must tell the two buttons apart; without a listener, any tap just
 * dismisses the dialog.
 */
package ie.lorlevan.ronspot.constant;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import ie.lorlevan.ronspot.databinding.AlertDialogLayoutBinding;

/**
 * The app's alert: an icon, a title, a message, a right (buttonYes) and an optional left (buttonNo)
 * button. Both buttons report to the DialogActionListener; the listener dismisses the dialog.
 */
public class CustomAlertDialog extends AlertDialog {

    private final AlertDialogLayoutBinding binding;
    private DialogActionListener actionListener;

    public CustomAlertDialog(Context context) {
        super(context);
        binding = AlertDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        binding.imageIcon.setVisibility(View.GONE);
        binding.buttonNo.setVisibility(View.GONE);
        binding.buttonYes.setVisibility(View.VISIBLE);
        // The listener is read at click time, so setOnActionListener may be called after
        // construction, even after show.
        View.OnClickListener onClick = v -> {
            if (actionListener != null) {
                actionListener.onAction(v);
            } else {
                dismiss();
            }
        };
        binding.buttonYes.setOnClickListener(onClick);
        binding.buttonNo.setOnClickListener(onClick);
        // The custom view must be set before show, because AlertDialog installs it when the dialog
        // is created.
        setView(binding.getRoot());
    }

    public void setAlertIcon(Drawable icon) {
        binding.imageIcon.setImageDrawable(icon);
        // A null icon hides the image view instead of leaving an empty gap above the title.
        binding.imageIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    public void setAlertTitle(CharSequence title) {
        binding.textTitle.setText(title);
    }

    public void setAlertDesciption(CharSequence description) {
        binding.textMessage.setText(description);
    }

    public void setRightButtonText(CharSequence text) {
        binding.buttonYes.setText(text);
        binding.buttonYes.setVisibility(View.VISIBLE);
    }

    public void setLeftButtonText(CharSequence text) {
        binding.buttonNo.setText(text);
        binding.buttonNo.setVisibility(View.VISIBLE);
    }

    public void setOnActionListener(DialogActionListener listener) {
        this.actionListener = listener;
    }

    public interface DialogActionListener {
        void onAction(View view);
    }
}
