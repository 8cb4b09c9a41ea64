/*
 * Shows one filter section's items as a checkable list in a bottom sheet whose heading depends on
 * a section type string. The caller first hands over the context, items, type and listener through
 * newInstance, then shows the fragment. onViewCreated builds a FilterAdapter on the stored list
 * and wires the close, clear and apply controls. Clear unchecks every row through the adapter.
 * Apply takes the adapter's resulting list and passes it, the type and the live dialog to the
 * listener, which is left to close the sheet.
 */
package ie.lorlevan.ronspot.constant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.FilterAdapter;
import ie.lorlevan.ronspot.model.carparkmodel.TagsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The full list of one filter section (Tags, Type, Fuel, Accessible, Shareable) as check boxes,
 * opened from the filter sheet when the section has more chips than it shows. Apply hands the
 * list, with its check marks updated, back to the listener.
 */
public class ExtendedBottomDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "ExtendedBottomDialog";
    private Context mContext;
    private List<TagsItem> tagsItems = new ArrayList<>();
    /**
     * Defaults to empty so the string switch in getHeading never gets null, which would throw; an
     * empty or unknown type falls through to the Tags heading.
     */
    private String type = "";
    private ExtendedFilterListener extendedFilterListener;

    public interface ExtendedFilterListener {
        void onExtApplyFilterClick(String type, List<TagsItem> tagsItems, Dialog dialog);
    }

    /**
     * Instance setter to call before show. Null items and a null type become an empty list and an
     * empty string, while the listener may stay null.
     */
    public void newInstance(Context context, List<TagsItem> tagsItems, String type, ExtendedFilterListener listener) {
        this.mContext = context;
        this.tagsItems = tagsItems == null ? new ArrayList<>() : tagsItems;
        this.type = type == null ? "" : type;
        this.extendedFilterListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.extended_bottom_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the host's context when newInstance supplied none.
        if (mContext == null) {
            mContext = requireContext();
        }
        TextView heading = view.findViewById(R.id.ext_filter_heading);
        ImageView close = view.findViewById(R.id.ext_filter_close_iv);
        RecyclerView recyclerView = view.findViewById(R.id.ext_filter_recyclerview);
        MaterialButton clearButton = view.findViewById(R.id.ext_filter_clear_btn);
        MaterialButton applyButton = view.findViewById(R.id.ext_filter_apply_btn);

        heading.setText(getHeading(type));

        FilterAdapter filterAdapter = new FilterAdapter(tagsItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(filterAdapter);

        close.setOnClickListener(v -> dismissAllowingStateLoss());
        clearButton.setOnClickListener(v -> filterAdapter.uncheckAllCheckboxes());
        // SingleClickListener drops a second tap that comes within a second, so a double tap does
        // not apply the filter twice.
        applyButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                List<TagsItem> applied = filterAdapter.applyFilter();
                if (extendedFilterListener != null) {
                    // requireDialog hands over the sheet's own dialog, so the listener can dismiss
                    // it once it has taken the applied items.
                    extendedFilterListener.onExtApplyFilterClick(type, applied, requireDialog());
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Maps the section type to its heading string. For example, "Fuel" gives
     * ext_filter_heading_fuel, while "Tags", "" or any unlisted value such as "Color" all give the
     * tags heading.
     */
    private String getHeading(String type) {
        switch (type) {
            case "Type":
                return getString(R.string.ext_filter_heading_type);
            case "Fuel":
                return getString(R.string.ext_filter_heading_fuel);
            case "Accessible":
                return getString(R.string.ext_filter_heading_accessible);
            case "Shareable":
                return getString(R.string.ext_filter_heading_shareable);
            case "Tags":
            default:
                return getString(R.string.ext_filter_heading_tags);
        }
    }

    /**
     * Because isVisible implies isAdded, this is true as soon as the fragment is attached, even
     * before it is on screen, so callers can avoid showing a second copy.
     */
    public boolean isDialogShowing() {
        return isAdded() || isVisible();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog;
    }
}
