/*
 * Feeds a spinner whose rows each show a text label and an icon, both read by position from two
 * parallel arrays given to the constructor. The closed view and the drop-down list are built by
 * one shared method that inflates a new row layout on every call.
 */
package ie.lorlevan.ronspot.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ie.lorlevan.ronspot.R;

public class LanguageAdapter extends ArrayAdapter<String> {
    private final Context ctx;
    private final String[] contentArray;
    private final Integer[] imageArray;
    @SuppressWarnings("SameParameterValue")
    public LanguageAdapter(Context context, int textViewResourceId, String[] objects, Integer[] imgArray) {
        // The superclass keeps objects, so getCount is its length; imgArray needs at least as many
        // entries or getCustomView throws ArrayIndexOutOfBoundsException.
        super(context, R.layout.language_item, R.id.spinnerTextView, objects);

        this.ctx = context;
        this.contentArray = objects;
        this.imageArray = imgArray;
    }

    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    public View getView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) ctx .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.language_item, parent, false);
        TextView main_text = mySpinner .findViewById(R.id.tvCountry);
        main_text.setText(contentArray[position]);

        ImageView left_icon = mySpinner.findViewById(R.id.ivCountry);
        // Each entry of imageArray is a drawable resource id.
        left_icon.setImageResource(imageArray[position]);

        return mySpinner;
    }
}
