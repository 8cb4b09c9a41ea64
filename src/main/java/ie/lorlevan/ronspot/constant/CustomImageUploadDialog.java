/*
 * Shows a titleless dialog with three text choices. All three go through one click handler, which
 * passes the tapped view to the registered listener so it can branch on that view. With no
 * listener set, any tap only closes the dialog.
 */
package ie.lorlevan.ronspot.constant;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ie.lorlevan.ronspot.databinding.CustomImageUploadDialogBinding;

/**
 * Asks where an image comes from: camera (cameraTv), gallery (galleryTv) or cancel (cancelTv).
 * Each choice goes to the listener, which dismisses the dialog.
 */
public class CustomImageUploadDialog extends Dialog {

    private ActionListener actionListener;

    public CustomImageUploadDialog(Context context) {
        super(context);
        // The title feature has to be turned off before setContentView, because the window rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomImageUploadDialogBinding binding = CustomImageUploadDialogBinding.inflate(LayoutInflater.from(getContext()));
        View.OnClickListener onClick = v -> {
            if (actionListener != null) {
                actionListener.onAction(v);
            } else {
                dismiss();
            }
        };
        binding.cameraTv.setOnClickListener(onClick);
        binding.galleryTv.setOnClickListener(onClick);
        binding.cancelTv.setOnClickListener(onClick);
        setContentView(binding.getRoot());
    }

    public void setOnActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public interface ActionListener {
        void onAction(View view);
    }
}
