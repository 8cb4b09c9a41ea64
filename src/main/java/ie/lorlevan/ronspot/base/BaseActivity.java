package ie.lorlevan.ronspot.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ie.lorlevan.ronspot.constant.LocaleManager;

/**
 * Base of the app's activities: applies the language the user picked (LocaleManager)
 * and keeps the activity as {@link #context} for its subclasses.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.onAttach(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
}
