/*
 * Shows a paged onboarding sequence in a RecyclerView, one page per list item, and picks each
 * page's layout variant by its position rather than by its content. onBindViewHolder first clears
 * the styling that some pages add, then applies that position's variant. The variants add a red
 * highlight, bullet icons, black body text or a pair of action buttons. ViewHolder inflates the
 * item layout once and records the default text colours that this reset restores.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.activities.SupportEmailActivity;
import ie.lorlevan.ronspot.activities.WebViewActivity;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.OnboardingContainerItemBinding;
import ie.lorlevan.ronspot.model.OnBoardingItem;
import ie.lorlevan.ronspot.utilities.LanguageUtils;

import java.util.List;

public class BoardingAdapter extends RecyclerView.Adapter<BoardingAdapter.ViewHolder> {

  private final List<OnBoardingItem> onBoardingItemList;
  /**
   * Used for resources, the locale check and starting the support and help activities from page 5.
   */
  private final Context nContext;

  public BoardingAdapter(Context context, List<OnBoardingItem> onBoardingItemList) {
    this.nContext = context;
    this.onBoardingItemList = onBoardingItemList;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType
  ) {
    // attachToParent is false because RecyclerView attaches the item view itself.
    OnboardingContainerItemBinding binding = OnboardingContainerItemBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(
      @NonNull ViewHolder holder,
      int position
  ) {
    OnBoardingItem item = onBoardingItemList.get(position);
    holder.header.setText(item.getHeader());
    // Holders are recycled, so the bullets from page 0 and the black text from page 3 must be
    // cleared before every bind, or they would show on other pages.
    holder.body1.setVisibility(View.VISIBLE);
    holder.body1.setCompoundDrawables(null, null, null, null);
    holder.body2.setCompoundDrawables(null, null, null, null);
    // Restores the colour lists captured in the ViewHolder constructor, before any page changed
    // them.
    holder.body2.setTextColor(holder.defaultBody2Colors);
    holder.body3.setTextColor(holder.defaultBody3Colors);
    // The page variant depends only on position, so the list must be in the expected order.
    // Positions above 5 get only the header and the reset above.
    switch (position) {

      case 0:
        holder.background.setImageResource(item.getBackground());
        SpannableString spannableString = new SpannableString(item.getBody3());
        ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(Color.RED);
        // The highlighted word sits at a different offset in the Polish text
        if (LanguageUtils.getLocale(nContext).getDisplayLanguage().equalsIgnoreCase("polski")) {
          // The span runs from 31 up to but not including 35, so four characters. body3 must be at
          // least 35 characters long, or setSpan throws IndexOutOfBoundsException.
          spannableString.setSpan(foreColorSpan, 31, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
          // Colours the first four characters, offsets 0 to 3.
          spannableString.setSpan(foreColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.body1.setVisibility(View.VISIBLE);
        holder.body1.setText(item.getBody1());
        holder.body2.setVisibility(View.VISIBLE);
        holder.body2.setText(item.getBody2());
        holder.body3.setVisibility(View.VISIBLE);
        holder.body3.setText(spannableString);
        Drawable circle = ContextCompat.getDrawable(nContext, R.drawable.circle_border);
        // Math.round(double) returns a long, so toIntExact narrows it. For example, a 40 px line
        // height gives round(28.0) = 28 px.
        int bullet1Size = Math.toIntExact(Math.round(holder.body1.getLineHeight() * 0.7));
        // getDrawable can return null; setCompoundDrawables accepts null and then shows no icon.
        if (circle != null) {
          circle.setBounds(0, 0, bullet1Size, bullet1Size);
        }
        // setCompoundDrawables draws with the bounds already set on the drawable and does not use
        // its intrinsic size, which is why setBounds is needed above.
        holder.body1.setCompoundDrawables(circle, null, null, null);
        Drawable cancel = ContextCompat.getDrawable(nContext, R.drawable.ic_nospace);
        int bullet2Size = Math.toIntExact(Math.round(holder.body2.getLineHeight() * 0.7));
        if (cancel != null) {
          cancel.setBounds(0, 0, bullet2Size, bullet2Size);
        }
        holder.body2.setCompoundDrawables(cancel, null, null, null);
        holder.buttonLayout.setVisibility(View.GONE);
        break;
      case 3:
        holder.background.setImageResource(item.getBackground());
        holder.header.setText(item.getHeader());
        holder.body1.setText(item.getBody1());
        holder.body2.setVisibility(View.VISIBLE);
        holder.body2.setText(item.getBody2());
        // This overrides the default colour only until the next bind resets it.
        holder.body2.setTextColor(ContextCompat.getColor(nContext, R.color.black));
        holder.body3.setVisibility(View.VISIBLE);
        holder.body3.setText(item.getBody3());
        holder.body3.setTextColor(ContextCompat.getColor(nContext, R.color.black));
        holder.buttonLayout.setVisibility(View.GONE);
        break;
      case 5:
        holder.background.setImageResource(item.getBackground());
        holder.header.setText(item.getHeader());
        // INVISIBLE still takes up layout space, unlike GONE, so the header keeps its position
        // above the buttons.
        holder.body1.setVisibility(View.INVISIBLE);
        holder.body2.setVisibility(View.GONE);
        holder.body3.setVisibility(View.GONE);
        holder.buttonLayout.setVisibility(View.VISIBLE);
        // Listeners are attached only on this page. Other pages hide buttonLayout, so any
        // listeners left from an earlier bind cannot be reached there.
        holder.boardingContact.setOnClickListener(new SingleClickListener() {
          @Override
          public void performClick(View v) {
            Intent supportIntent = new Intent(nContext, SupportEmailActivity.class);
            nContext.startActivity(supportIntent);
          }
        });
        holder.boardingHelp.setOnClickListener(new SingleClickListener() {
          @Override
          public void performClick(View v) {
            Intent helpIntent = new Intent(nContext, WebViewActivity.class);
            // Passes the extra key "type" with the value "helpcentre" to WebViewActivity.
            helpIntent.putExtra("type", "helpcentre");
            nContext.startActivity(helpIntent);
          }
        });
        break;
      // These pages show only the background, header and body1.
      case 1:
      case 2:
      case 4:
        holder.background.setImageResource(item.getBackground());
        holder.header.setText(item.getHeader());
        holder.body1.setText(item.getBody1());
        holder.body2.setVisibility(View.GONE);
        holder.body3.setVisibility(View.GONE);
        holder.buttonLayout.setVisibility(View.GONE);
        break;
      // Keeps whatever background and body text the holder showed before, plus the header set
      // above.
      default:
        break;
    }
  }

  @Override
  public int getItemCount() {
    // The list is kept as the reference passed in, so this reads its current size.
    return onBoardingItemList.size();
  }

  /**
   * Caches the views from the binding and the default text colours of body2 and body3, read at
   * inflation before any bind changes them.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    ImageView background;
    TextView header;
    TextView body1;
    TextView body2;
    TextView body3;
    LinearLayout buttonLayout;
    MaterialButton boardingHelp;
    MaterialButton boardingContact;
    ColorStateList defaultBody2Colors;
    ColorStateList defaultBody3Colors;

    public ViewHolder(OnboardingContainerItemBinding binding) {
      super(binding.getRoot());
      background = binding.boardingLayout;
      header = binding.boardingHeader;
      body1 = binding.boardingBody1;
      body2 = binding.boardingBody2;
      body3 = binding.boardingBody3;
      buttonLayout = binding.boardingActions;
      boardingHelp = binding.boardingHelp;
      boardingContact = binding.boardingContact;
      defaultBody2Colors = body2.getTextColors();
      defaultBody3Colors = body3.getTextColors();
    }
  }
}
