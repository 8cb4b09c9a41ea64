/*
 * Shows a bottom-sheet filter form over a shared FilterListData: a start/end time pair plus chip
 * groups for facilities, vehicle type, fuel, accessibility, shareability and tags. The caller must
 * hand in the listener, context and data through newInstance before the view is built. Checkable
 * chips write their checked state straight back into the model items. Groups with more than four
 * entries show read-only chips that open ExtendedBottomDialogFragment, which returns the edited
 * list through onExtApplyFilterClick so the group can be replaced and rebuilt. Apply checks the
 * chosen times and passes the same data object to FilterListener.
 */
package ie.lorlevan.ronspot.constant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.databinding.FilterSheetDialogBinding;
import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.carparkmodel.FacilityItem;
import ie.lorlevan.ronspot.model.carparkmodel.TagsItem;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Also acts as the callback for the extended list dialog it opens, so edits made there come back
 * to this instance.
 */
public class ActionBottomDialogFragment extends BottomSheetDialogFragment implements ExtendedBottomDialogFragment.ExtendedFilterListener {
    public static final String TAG = "ActionBottomDialog";
    private FilterSheetDialogBinding binding;
    /**
     * Set only in newInstance, not in onAttach; it is used to build the time picker and is passed
     * to the extended dialog.
     */
    private Context mContext;
    /**
     * Created once per view creation and reused by every overflow chip in every group; its
     * isDialogShowing check stops a second show while one is open.
     */
    private ExtendedBottomDialogFragment extendedBottomDialogFragment;
    /**
     * Shared, mutable model; chip listeners and the sort helper change its items and lists in
     * place rather than working on copies.
     */
    private FilterListData filterListData;
    /**
     * May come from newInstance or from a host context that implements FilterListener; cleared
     * again on detach.
     */
    private FilterListener mFilterListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields are not saved to the Bundle, so an instance whose newInstance was never called
        // has nothing to show and closes itself.
        if (filterListData == null) {
            dismissAllowingStateLoss();
            return;
        }

        extendedBottomDialogFragment = new ExtendedBottomDialogFragment();
        // Restores a time range kept from an earlier apply, since apply writes the button texts
        // into the model.
        if (!TextUtils.isEmpty(filterListData.getTagListData().getStartTime())) {
            binding.startTimeBtn.setText(filterListData.getTagListData().getStartTime());
        }
        if (!TextUtils.isEmpty(filterListData.getTagListData().getEndTime())) {
            binding.endTimeBtn.setText(filterListData.getTagListData().getEndTime());
        }

        // The pickers draw their hours from the interval list; with no intervals only the heading
        // is hidden and the buttons get no click handler.
        if (!filterListData.getTagListData().getTimeInterval().isEmpty()) {
            binding.startTimeBtn.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    showTimePickerDialog(filterListData.getTagListData().getTimeInterval(), getString(R.string.start_time), binding.startTimeBtn::setText);
                }
            });

            binding.endTimeBtn.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    showTimePickerDialog(filterListData.getTagListData().getTimeInterval(), getString(R.string.end_time), binding.endTimeBtn::setText);
                }
            });
        } else {
            binding.dialogFilterTimeHeading.setVisibility(View.GONE);
        }

        // The button texts are stored in the model before they are checked, so a rejected pair is
        // still kept and reappears next time the sheet opens.
        binding.applyBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                String startTime = binding.startTimeBtn.getText().toString();
                String endTime = binding.endTimeBtn.getText().toString();
                filterListData.getTagListData().setStartTime(startTime);
                filterListData.getTagListData().setEndTime(endTime);

                // One side chosen without the other is refused; both empty means no time filter
                // and goes straight to the listener.
                if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                    ToastUtil.showShortToast(getString(R.string.please_select_end_time));
                } else if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    ToastUtil.showShortToast(getString(R.string.please_select_start_time));
                } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    // Picker output has the form hour, colon, minute, for example "09:30", which
                    // LocalTime.parse accepts.
                    LocalTime startTimeInterval = LocalTime.parse(startTime);
                    LocalTime endTimeInterval = LocalTime.parse(endTime);

                    // Only a start strictly later than the end is refused: 18:00 to 09:30 shows
                    // the toast, while 09:00 to 09:00 passes because isAfter is false for equal
                    // times.
                    if (startTimeInterval.isAfter(endTimeInterval)) {
                        ToastUtil.showShortToast(getString(R.string.end_time_must_after_start_time));
                    } else {
                        // The dialog is handed over rather than dismissed here; this class never
                        // closes itself after a successful apply.
                        mFilterListener.onApplyFilterClick(getFilterListData(), requireDialog());
                    }
                } else {
                    mFilterListener.onApplyFilterClick(getFilterListData(),requireDialog());
                }
            }
        });


        binding.clearBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Only the button texts are reset; the stored start and end times change when
                // apply next runs.
                binding.startTimeBtn.setText("");
                binding.endTimeBtn.setText("");
                refreshFacilityUi();

                if (!filterListData.getTagListData().getFacility().isEmpty()) {
                    // peek clears the flag on the existing item objects, so the new list holds the
                    // same instances with every checkbox false.
                    List<FacilityItem> facilityItems = filterListData.getTagListData().getFacility().stream().peek(f -> f.setCheckbox(false)).collect(Collectors.toList());
                    filterListData.getTagListData().setFacility(facilityItems);
                    refreshFacilityUi();
                }

                if (!filterListData.getTagListData().getTags().isEmpty()) {
                    List<TagsItem> tagsItems = filterListData.getTagListData().getTags().stream().peek(f -> f.setCheckbox(false)).collect(Collectors.toList());
                    filterListData.getTagListData().setTags(tagsItems);
                    // Each refresh re-sorts the group, which after a clear is plain name order
                    // because nothing is checked.
                    refreshTagUi();
                }

                if (!filterListData.getTagListData().getVehicleType().isEmpty()) {
                    List<TagsItem> vehicleItems = filterListData.getTagListData().getVehicleType().stream().peek(f -> f.setCheckbox(false)).collect(Collectors.toList());
                    filterListData.getTagListData().setVehicleType(vehicleItems);
                    refreshVehicleTypeUi();
                }

                if (!filterListData.getTagListData().getVehicleFuel().isEmpty()) {
                    List<TagsItem> vehicleItems = filterListData.getTagListData().getVehicleFuel().stream().peek(f -> f.setCheckbox(false)).collect(Collectors.toList());
                    filterListData.getTagListData().setVehicleFuel(vehicleItems);
                    refreshFuelTypeUi();
                }

                if (!filterListData.getTagListData().getVehicleAccessible().isEmpty()) {
                    List<TagsItem> vehicleItems = filterListData.getTagListData().getVehicleAccessible().stream().peek(f -> f.setCheckbox(false)).collect(Collectors.toList());
                    filterListData.getTagListData().setVehicleAccessible(vehicleItems);
                    refreshAccessibleTypeUi();
                }

                if (!filterListData.getTagListData().getVehicleShareable().isEmpty()) {
                    List<TagsItem> vehicleItems = filterListData.getTagListData().getVehicleShareable().stream().peek(f -> f.setCheckbox(false)).collect(Collectors.toList());
                    filterListData.getTagListData().setVehicleShareable(vehicleItems);
                    refreshShareableTypeUi();
                }
            }
        });

        // Closing does not roll back chip edits, since checkable chips already changed the model
        // items.
        binding.dialogFilterCloseIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Builds every group once on open; empty groups only have their heading hidden.
        refreshFacilityUi();
        refreshVehicleTypeUi();
        refreshFuelTypeUi();
        refreshAccessibleTypeUi();
        refreshShareableTypeUi();
        refreshTagUi();

    }

    /**
     * Facilities keep their model order, unlike the other groups, and are never routed to the
     * extended dialog however many there are.
     */
    private void refreshFacilityUi() {
        if (!filterListData.getTagListData().getFacility().isEmpty()) {
            binding.dialogFacilityChipGroup.removeAllViews();

            for (int i = 0; i < filterListData.getTagListData().getFacility().size(); i++) {

                final int index = i;

                Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip_category, null, false);
                // The item id must be a numeric string, as Integer.parseInt throws
                // NumberFormatException otherwise.
                chip.setId(Integer.parseInt(filterListData.getTagListData().getFacility().get(i).getId()));
                chip.setText(filterListData.getTagListData().getFacility().get(i).getName());

                // A checked item that is disabled (enable 0) is shown unchecked, but its model
                // flag stays true until the chip changes.
                if (filterListData.getTagListData().getFacility().get(i).isCheckbox() && filterListData.getTagListData().getFacility().get(i).getEnable() == 1) {
                    chip.setChecked(filterListData.getTagListData().getFacility().get(i).isCheckbox());
                }

                if (filterListData.getTagListData().getFacility().get(i).getEnable() == 0) {
                    chip.setEnabled(false);
                }
                // Added after the initial setChecked so building the chip does not fire a
                // write-back; index is captured because the lambda needs a final value.
                chip.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    filterListData.getTagListData().getFacility().get(index).setCheckbox(isChecked);

                });
                binding.dialogFacilityChipGroup.addView(chip);
            }

        } else {
            binding.dialogFilterFacilityHeading.setVisibility(View.GONE);
        }
    }

    /**
     * Sorting reorders the model's own list, so the chips and the list share the same positions.
     */
    private void refreshVehicleTypeUi() {
        if (!filterListData.getTagListData().getVehicleType().isEmpty()) {
            List<TagsItem> tagsItems = getAlphabeticallySortedList(filterListData.getTagListData().getVehicleType());
            // The type string is the key that onExtApplyFilterClick matches to decide which model
            // list to replace.
            buildTagCheckBox(binding.dialogTypeChipGroup, tagsItems, "Type");
        } else {
            binding.dialogFilterTypeHeading.setVisibility(View.GONE);
        }
    }

    private void refreshFuelTypeUi() {
        if (!filterListData.getTagListData().getVehicleFuel().isEmpty()) {
            List<TagsItem> tagsItems = getAlphabeticallySortedList(filterListData.getTagListData().getVehicleFuel());
            buildTagCheckBox(binding.dialogFuelChipGroup, tagsItems, "Fuel");
        } else {
            binding.dialogFilterFuelHeading.setVisibility(View.GONE);
        }
    }

    private void refreshAccessibleTypeUi() {
        if (!filterListData.getTagListData().getVehicleAccessible().isEmpty()) {
            List<TagsItem> tagsItems = getAlphabeticallySortedList(filterListData.getTagListData().getVehicleAccessible());
            buildTagCheckBox(binding.dialogAccessibleChipGroup, tagsItems, "Accessible");
        } else {
            binding.dialogFilterAccessibleHeading.setVisibility(View.GONE);
        }
    }

    private void refreshShareableTypeUi() {
        if (!filterListData.getTagListData().getVehicleShareable().isEmpty()) {
            List<TagsItem> tagsItems = getAlphabeticallySortedList(filterListData.getTagListData().getVehicleShareable());
            buildTagCheckBox(binding.dialogShareableChipGroup, tagsItems, "Shareable");
        } else {
            binding.dialogFilterShareableHeading.setVisibility(View.GONE);
        }
    }

    private void refreshTagUi() {
        if (!filterListData.getTagListData().getTags().isEmpty()) {
            List<TagsItem> tagsItems = getAlphabeticallySortedList(filterListData.getTagListData().getTags());
            buildTagCheckBox(binding.dialogTagsChipGroup, tagsItems, "Tags");
        } else {
            binding.dialogFilterTagsHeading.setVisibility(View.GONE);
        }
    }

    /**
     * With more than four items, for example six, the group shows the first four as non-checkable
     * chips plus a "..." chip, five in all; each of them opens the extended dialog on the full
     * list. With four or fewer, every item gets a checkable chip that writes its state back by
     * position.
     */
    private void buildTagCheckBox(ChipGroup chipGroup, List<TagsItem> listItem, String type) {
        chipGroup.removeAllViews();
        if (listItem.size() > 4) {
            for (int i = 0; i < 4; i++) {
                Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip_category, null, false);
                chip.setId(Integer.parseInt(listItem.get(i).getId()));
                chip.setText(listItem.get(i).getName());
                // Checked state is copied before checkability is turned off, and these chips have
                // no checked-change listener, so they never change the model themselves.
                chip.setChecked(listItem.get(i).isCheckbox());
                chip.setCheckable(false);
                chip.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        if (!extendedBottomDialogFragment.isDialogShowing()) {
                            // listItem is the model's own list, as returned by the in-place sort,
                            // so the extended dialog receives the same object.
                            extendedBottomDialogFragment.newInstance(mContext, listItem, type, ActionBottomDialogFragment.this);
                            extendedBottomDialogFragment.show(getParentFragmentManager(), ActionBottomDialogFragment.TAG);
                        }
                    }
                });
                chipGroup.addView(chip);
            }

            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip_category, null, false);
            // Id 0 marks the overflow chip; it carries no item and only opens the full list.
            chip.setId(0);
            chip.setText("...");
            chip.setCheckable(false);
            chip.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    if (!extendedBottomDialogFragment.isDialogShowing()) {
                        extendedBottomDialogFragment.newInstance(mContext, listItem, type, ActionBottomDialogFragment.this);
                        extendedBottomDialogFragment.show(getParentFragmentManager(), ActionBottomDialogFragment.TAG);
                    }
                }
            });
            chipGroup.addView(chip);
        } else {
            for (int i = 0; i < listItem.size(); i++) {
                final int index = i;
                Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip_category, null, false);
                chip.setId(Integer.parseInt(listItem.get(i).getId()));
                chip.setChecked(listItem.get(i).isCheckbox());
                chip.setText(listItem.get(i).getName());
                // Writes to the same list the chips were built from, so position index matches the
                // item shown.
                chip.setOnCheckedChangeListener((buttonView, isChecked) -> listItem.get(index).setCheckbox(isChecked));
                chipGroup.addView(chip);
            }
        }
    }

    /**
     * Puts checked items first, then unchecked, each part ordered by name ignoring case; for
     * example c, A (checked), b, d (checked) becomes A, d, b, c. The given list is cleared and
     * refilled, so it must be mutable, and the caller's list is reordered as well as returned.
     */
    private List<TagsItem> getAlphabeticallySortedList(List<TagsItem> tagsItems) {
        List<TagsItem> selectedItem = tagsItems.stream().filter(TagsItem::isCheckbox).collect(Collectors.toList());
        List<TagsItem> unSelectedItem = tagsItems.stream().filter(e -> !e.isCheckbox()).collect(Collectors.toList());

        if (!selectedItem.isEmpty()) {
            Collections.sort(selectedItem, (s1, s2) -> s1.getName().compareToIgnoreCase(s2.getName()));
        }

        if (!unSelectedItem.isEmpty()) {
            Collections.sort(unSelectedItem, (s1, s2) -> s1.getName().compareToIgnoreCase(s2.getName()));
        }

        tagsItems.clear();
        tagsItems.addAll(selectedItem);
        tagsItems.addAll(unSelectedItem);
        return tagsItems;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When newInstance ran before attachment, a host context that implements FilterListener
        // replaces the listener given there.
        if (context instanceof FilterListener) {
            mFilterListener = (FilterListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFilterListener = null;
    }


    /**
     * Reports true only while the fragment is added and its view is shown to the user.
     */
    public boolean isDialogShowing() {
        return isVisible();
    }

    @Override
    public void onExtApplyFilterClick(String type, List<TagsItem> tagsItems, Dialog extendedDialog) {
        // Keys match the type strings passed to buildTagCheckBox; an unknown key changes nothing,
        // but the extended dialog is still dismissed.
        if (type.equals("Tags")) {
            filterListData.getTagListData().setTags(tagsItems);
            refreshTagUi();
        } else if (type.equals("Type")) {
            filterListData.getTagListData().setVehicleType(tagsItems);
            refreshVehicleTypeUi();
        } else if (type.equals("Fuel")) {
            filterListData.getTagListData().setVehicleFuel(tagsItems);
            refreshFuelTypeUi();
        } else if (type.equals("Accessible")) {
            filterListData.getTagListData().setVehicleAccessible(tagsItems);
            refreshAccessibleTypeUi();
        } else if (type.equals("Shareable")) {
            filterListData.getTagListData().setVehicleShareable(tagsItems);
            refreshShareableTypeUi();
        }
        extendedDialog.dismiss();
    }

    /**
     * Builds a centred picker whose hour wheel lists the hour part of each interval, for example
     * "08:00", "09:00", "10:00" giving "08", "09", "10" at positions 0 to 2. Minutes are always
     * "00" or "30" whatever the intervals say. Select joins the two as hour, colon, minute and
     * hands the text to timeSelection.
     */
    private void showTimePickerDialog(List<String> timeIntervals, String labelText, TimeSelection timeSelection) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.PickerAlertDialogStyle);
        View customLayout = getLayoutInflater().inflate(R.layout.timepickerdialog, null);

        builder.setView(customLayout);

        TextView labelHeading = customLayout.findViewById(R.id.label_text);
        labelHeading.setText(labelText);

        MaterialButton timeBtn = customLayout.findViewById(R.id.select_btn);
        MaterialButton backBtn = customLayout.findViewById(R.id.back_btn);
        final NumberPicker hourPicker = customLayout.findViewById(R.id.hour_picker);
        final NumberPicker minutePicker = customLayout.findViewById(R.id.minute_picker);

        String[] hours = getNumberOfHours(timeIntervals);
        // The range is set to exactly the array length first, so the displayed values cover every
        // wheel position.
        hourPicker.setMaxValue(hours.length - 1);
        hourPicker.setMinValue(0);
        hourPicker.setWrapSelectorWheel(false);
        hourPicker.setDisplayedValues(hours);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The current hour is padded to two digits, so 7 becomes "07", to match the interval
        // strings; if that hour is not offered the wheel stays on position 0.
        String currentHour = String.valueOf(java.time.LocalTime.now().getHour());
        currentHour = (currentHour.length() == 1) ? "0" + currentHour : currentHour;
        int index = getIndexOfHour(hours, currentHour);

        if (index != -1) {
            hourPicker.setValue(index);
        }

        final String[] minutes = new String[]{"00", "30"};
        minutePicker.setMaxValue(minutes.length - 1);
        minutePicker.setMinValue(0);
        minutePicker.setWrapSelectorWheel(false);
        minutePicker.setDisplayedValues(minutes);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final AlertDialog dialog = builder.create();
        timeBtn.setOnClickListener(
                view -> {
                    String selectedTime = hours[hourPicker.getValue()] + ":" + minutes[minutePicker.getValue()];
                    timeSelection.onTextEntered(selectedTime);
                    dialog.dismiss();
                });

        backBtn.setOnClickListener(view -> dialog.dismiss());
        Window window = dialog.getWindow();
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears only the dim flag, so the filter sheet behind stays undimmed while the picker is
        // open.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * Linear search returning the first match, or -1 when the hour is absent.
     */
    private int getIndexOfHour(String[] hours, String hourString) {
        for (int i = 0; i < hours.length; i++) {
            if (hours[i].equals(hourString))
                return i;
        }
        return -1;
    }

    /**
     * Keeps the text before the first colon of each entry; intervals that share an hour, such as
     * "08:00" and "08:30", give repeated "08" entries.
     */
    private String[] getNumberOfHours(List<String> timeIntervals) {
        List<String> getHours = new ArrayList<>();
        for (String time : timeIntervals) {
            String[] hours = time.split(":");
            getHours.add(hours[0]);
        }
        return getHours.toArray(new String[0]);
    }

    private FilterListData getFilterListData() {
        return filterListData;
    }

  @Override
  public int getTheme() {
      return R.style.BottomSheetDialog;
  }

    /**
     * Receives the picked time text; the two buttons pass their setText method so the choice lands
     * on the matching button.
     */
    interface TimeSelection {
        void onTextEntered(String selectedTime);
    }

    /**
     * Despite its name it creates nothing; it stores the arguments on this instance and must be
     * called before the view is created, or onViewCreated dismisses the sheet.
     */
    public void newInstance(FilterListener filterListener, Context context, FilterListData filterListData) {
         mContext = context;
         mFilterListener = filterListener;
         this.filterListData = filterListData;
    }

    /**
     * Receives the same shared data object that the chips edited, together with this sheet's
     * dialog.
     */
    public interface FilterListener {
        void onApplyFilterClick(FilterListData filterListData, Dialog dialog);
    }
}
