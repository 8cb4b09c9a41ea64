/*
 * Adapts a list of AnswerItem objects for a spinner whose first entry is a placeholder that cannot
 * be chosen. The closed spinner shows each item's answer text in a freshly inflated spinner_item
 * binding. Drop-down rows come from ArrayAdapter's default handling, and the row at position 0 is
 * restyled.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.databinding.SpinnerItemBinding;
import ie.lorlevan.ronspot.model.postbookingmodel.AnswerItem;

import java.util.List;

public class PostBookingSpinnerAdapter extends ArrayAdapter<AnswerItem> {
    private final Context context;
    private final List<AnswerItem> answerItem;

    public PostBookingSpinnerAdapter(@NonNull Context context, List<AnswerItem> answerItem) {
        // Drop-down rows are built from this layout unless setDropDownViewResource replaces it,
        // and getDropDownView casts the row's root to TextView.
        super(context, R.layout.profile_spinner_item, answerItem);
        this.context = context;
        this.answerItem = answerItem;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // convertView is ignored, so every call inflates a new view instead of recycling one.
        SpinnerItemBinding binding = SpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.spinnerItemText.setText(answerItem.get(position).getAnswer());
        return binding.getRoot();
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // ArrayAdapter fills this row with the item's toString(), not getAnswer().
        View mView = super.getDropDownView(position, convertView, parent);
        TextView mTextView = (TextView) mView;
        // style the placeholder entry at position 0
        if(position == 0 && mTextView != null){
            mTextView.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
            mTextView.setTextSize(14);
            mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return mView;
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 is disabled so the placeholder can't be picked; every other row stays
        // selectable.
        return position != 0;
    }
}
