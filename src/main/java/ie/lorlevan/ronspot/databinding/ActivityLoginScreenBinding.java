/*
 * Gives typed access to the four views of the login screen layout so callers need no id lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind checks each required child in a fixed order and
 * throws on the first one that is absent, so any binding that exists has every public field set.
 */
package ie.lorlevan.ronspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;

public final class ActivityLoginScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ViewPager2 introViewPager;

  @NonNull
  public final MaterialButton loginSignupButton;

  @NonNull
  public final ImageView logoImage;

  private ActivityLoginScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull ViewPager2 introViewPager,
      @NonNull MaterialButton loginSignupButton, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.introViewPager = introViewPager;
    this.loginSignupButton = loginSignupButton;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_login_screen, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.introViewPager;
      ViewPager2 introViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.loginSignupButton;
      MaterialButton loginSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityLoginScreenBinding((ConstraintLayout) rootView, indicatorContainer,
          introViewPager, loginSignupButton, logoImage);
    }
    // Only reached through a break, so id holds the first missing id in lookup order; with both
    // the pager and the logo absent, the message names the pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
