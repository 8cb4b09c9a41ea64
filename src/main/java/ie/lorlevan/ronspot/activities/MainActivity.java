package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;

import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.databinding.MainActivityBinding;

/**
 * The logged-out entry (logout, session expiry, response code 423): clears the task and
 * takes the user to the login start.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivityBinding binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = new Intent(this, LoginScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
