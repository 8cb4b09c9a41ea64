package ie.lorlevan.ronspot.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.ResponseCode;

/**
 * Base of the app's activities: applies the language the user picked (LocaleManager)
 * keeps the activity as {@link #context} for its subclasses, and shows the server's response codes.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before attaching, so this activity's resources load in the
        // chosen language.
        super.attachBaseContext(LocaleManager.onAttach(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /** Shows the dialog ResponseCode gives a reply's code; code 423 ends the session at MainActivity. */
    public void handleResponseCode(int responseCode, String errorMessage) {
        // The callback runs when ResponseCode calls it. For 423 it clears the session and starts
        // MainActivity in a fresh task, so Back cannot return to signed-in screens.
        new ResponseCode(this).buildDialog(this, responseCode, errorMessage, () -> {
            if (responseCode == 423) {
                RonspotApplication.getApplicationInstance().getSession().removeSession();
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
