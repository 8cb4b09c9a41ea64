/*
 * Shows a three-page intro pager with one dot per page, and a button that opens
 * AuthenticationActivity. The dots are built once to match the number of pages and then updated on
 * each page change by a callback kept in a field. The callback is registered in onCreate and
 * removed in onDestroy. The activity itself stays on the back stack beneath the login screen.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.LoginIntroAdapter;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.ActivityLoginScreenBinding;
import ie.lorlevan.ronspot.model.LoginIntroItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-out start: an intro pager (parking, desks, meeting rooms) with its page dots,
 * and the button that opens the login / register screen.
 */
public class LoginScreen extends BaseActivity {

    private ActivityLoginScreenBinding binding;
    /**
     * Kept in a field so the same instance can be unregistered in onDestroy.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateIndicators(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.logoImage.setImageResource(R.drawable.ic_ronspot_logo_square);

        List<LoginIntroItem> introItems = new ArrayList<>();
        introItems.add(new LoginIntroItem(R.drawable.ic_car_solid, R.string.login_intro_parking));
        introItems.add(new LoginIntroItem(R.drawable.ic_type_desk, R.string.login_intro_desks));
        introItems.add(new LoginIntroItem(R.drawable.ic_type_meeting, R.string.login_intro_meeting_rooms));
        binding.introViewPager.setAdapter(new LoginIntroAdapter(introItems));

        // The dots must exist before updateIndicators(0) marks the first one and before the
        // callback starts updating them by index.
        setupIndicators(introItems.size());
        updateIndicators(0);
        binding.introViewPager.registerOnPageChangeCallback(pageChangeCallback);

        binding.loginSignupButton.setText(R.string.login_signup_button);
        binding.loginSignupButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                startActivity(new Intent(LoginScreen.this, AuthenticationActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the callback so the pager no longer calls into this destroyed activity.
        binding.introViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }

    private void setupIndicators(int count) {
        binding.indicatorContainer.removeAllViews();
        // Each dot is 10 dp square in pixels, with half that as margin on both sides; for example
        // at density 3.0 a dot is 30 px with 15 px margins.
        int size = Math.round(10 * getResources().getDisplayMetrics().density);
        int margin = size / 2;
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            dot.setImageResource(R.drawable.login_intro_dot_inactive);
            binding.indicatorContainer.addView(dot);
        }
    }

    private void updateIndicators(int position) {
        // Goes over every child of the container, which setupIndicators filled only with
        // ImageViews, so the cast holds. Exactly the dot at position is shown as active.
        for (int i = 0; i < binding.indicatorContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) binding.indicatorContainer.getChildAt(i);
            dot.setImageResource(i == position ? R.drawable.login_intro_dot_active : R.drawable.login_intro_dot_inactive);
        }
    }
}
