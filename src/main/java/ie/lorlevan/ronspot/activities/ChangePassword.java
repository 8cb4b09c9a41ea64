/*
 * Checks the old, new and confirmation passwords in a fixed order and marks only the first field
 * that fails. When all checks pass and a network is available, it sends the change request. The
 * reply goes through the shared ResponseCode dialog, where code 423 clears the session and
 * restarts at MainActivity in a new task. On code 200 a success dialog is shown as well, and its
 * button closes the screen.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.utilities.KeyboardUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

/** Changes the password of a user who logs in with email and password (Menu, when isManualLoginSet() == 1). */
public class ChangePassword extends BaseActivity {

    /**
     * Upper limit in characters for the new password; for example 15 characters pass and 16 are
     * rejected.
     */
    private static final int MAX_PASSWORD_LENGTH = 15;

    private Session session;
    private TextInputEditText oldPasswordEt;
    private TextInputEditText newPasswordEt;
    private TextInputEditText confirmPasswordEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        LocaleManager.onAttach(this);
        // The session is only used when the reply has code 423, to remove the login.
        session = RonspotApplication.getApplicationInstance().getSession();

        oldPasswordEt = findViewById(R.id.old_password_et);
        newPasswordEt = findViewById(R.id.new_password_et);
        confirmPasswordEt = findViewById(R.id.confirm_password_et);
        MaterialButton submitBtn = findViewById(R.id.change_password_submit_btn);

        findViewById(R.id.change_password_back_btn).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });

        submitBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The keyboard is hidden before checking, so the error marks and dialogs are not
                // covered by it.
                KeyboardUtils.hideKeyboard(ChangePassword.this, v);
                submit();
            }
        });
    }

    private void submit() {
        String oldPassword = textOf(oldPasswordEt);
        String newPassword = textOf(newPasswordEt);
        String confirmPassword = textOf(confirmPasswordEt);

        // Emptiness is tested on trimmed text, so a password of only spaces counts as empty. The
        // untrimmed values are still what gets compared and sent.
        if (TextUtils.isEmpty(oldPassword.trim())) {
            oldPasswordEt.setError(getString(R.string.enter_pass));
        } else if (TextUtils.isEmpty(newPassword.trim())) {
            newPasswordEt.setError(getString(R.string.enter_pass));
        } else if (newPassword.contains(" ")) {
            newPasswordEt.setError(getString(R.string.password_should_not_contain_whitespaces));
        } else if (newPassword.length() > MAX_PASSWORD_LENGTH) {
            newPasswordEt.setError(getString(R.string.password_should_not_exceed_characters));
        } else if (TextUtils.isEmpty(confirmPassword.trim())) {
            confirmPasswordEt.setError(getString(R.string.enter_pass));
        } else if (!confirmPassword.equals(newPassword)) {
            confirmPasswordEt.setError(getString(R.string.confirm_password_should_match_with_password));
        } else if (NetworkUtil.isNetworkAvailable()) {
            // All three values are sent, including the confirmation that was just checked; the
            // reply comes back in onChangePasswordResponse.
            new NetworkRequest(this).doChangePassword(oldPassword, newPassword, confirmPassword, this::onChangePasswordResponse);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void onChangePasswordResponse(BaseResponse response) {
        int responseCode = response.getData().getResponseCode();
        // ResponseCode builds the dialog for the code and error text. The callback acts only on
        // 423: it removes the session and starts MainActivity with NEW_TASK | CLEAR_TASK, so no
        // screen of the old login stays on the back stack.
        new ResponseCode(this).buildDialog(this, responseCode, response.getData().getErrorMessage(), () -> {
            if (responseCode == 423) {
                session.removeSession();
                Intent intent = new Intent(ChangePassword.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        // On 200 a separate success dialog shows the server's message; dismissing it also finishes
        // this screen, so the user returns to where they came from.
        if (responseCode == 200) {
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.setAlertTitle(getString(R.string.successmsg));
            dialog.setAlertIcon(ContextCompat.getDrawable(this, R.drawable.ic_check_circle_solid));
            dialog.setAlertDesciption(response.getData().getMessage());
            dialog.setRightButtonText(getString(R.string.OkAllCaps));
            dialog.setOnActionListener(v -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        }
    }

    private static String textOf(TextInputEditText editText) {
        // getText() can be null, so this gives "" instead, which lets the checks above call trim()
        // without a null test.
        return editText.getText() == null ? "" : editText.getText().toString();
    }
}
