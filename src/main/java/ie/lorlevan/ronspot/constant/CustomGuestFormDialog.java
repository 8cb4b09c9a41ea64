/*
 * Builds a guest details dialog whose car-park mode is fixed at construction from the zone type.
 * In car-park mode the plate field and four vehicle option spinners are shown, each spinner only
 * if it has options. Save checks the fields in order and stops at the first failure, then fills a
 * GuestFormConfig, dismisses, and hands the config to the listener. Vehicle values are set on the
 * config only in car-park mode, and close or cancel dismiss without calling the listener.
 */
package ie.lorlevan.ronspot.constant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.config.inviteguest.GuestFormConfig;
import ie.lorlevan.ronspot.databinding.DialogGuestFormViewBinding;
import ie.lorlevan.ronspot.model.VehicleConfigItem;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The form a booking for a guest asks for: name, e-mail, national id and, in car parks (zone type "1"),
 * the guest's plate and vehicle options. Save hands the filled GuestFormConfig to the listener.
 */
public class CustomGuestFormDialog extends Dialog {

    /**
     * Only zone type "1" enables car-park mode; any other value, null included, hides every
     * vehicle input.
     */
    private static final String CAR_PARK_ZONE = "1";
    /**
     * Label of the skip item, which carries an empty id just like the prompt.
     */
    private static final String SKIP_TEXT = "--";

    private final DialogGuestFormViewBinding binding;
    private final boolean isCarPark;
    private final GuestFormListener listener;

    public CustomGuestFormDialog(Context context, String zoneType,
                                 ArrayList<VehicleConfigItem> vehicleTypes,
                                 ArrayList<VehicleConfigItem> fuelTypes,
                                 ArrayList<VehicleConfigItem> accessibleTypes,
                                 ArrayList<VehicleConfigItem> shareableTypes,
                                 GuestFormListener listener) {
        super(context);
        this.listener = listener;
        // Must be set before the setUpSpinner calls, which read it to decide visibility.
        this.isCarPark = CAR_PARK_ZONE.equals(zoneType);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogGuestFormViewBinding.inflate(LayoutInflater.from(getContext()));

        int vehicleVisibility = isCarPark ? View.VISIBLE : View.GONE;
        binding.guestVehiclePlateEdit.setVisibility(vehicleVisibility);
        // Vehicle type and fuel have no skip item; accessible and shareable do, and start on it.
        setUpSpinner(binding.guestVehicleTypeSpinner, binding.guestVehicleTypeContainer, vehicleTypes,
                context.getString(R.string.select_car), false);
        setUpSpinner(binding.guestFuelSpinner, binding.guestFuelContainer, fuelTypes,
                context.getString(R.string.SelectFuelType), false);
        setUpSpinner(binding.guestAccessibleSpinner, binding.guestAccessibleContainer, accessibleTypes,
                context.getString(R.string.SelectAccessibleType), true);
        setUpSpinner(binding.guestShareableSpinner, binding.guestShareableContainer, shareableTypes,
                context.getString(R.string.SelectShareableType), true);

        binding.guestCloseButton.setOnClickListener(v -> dismiss());
        binding.guestCancelButton.setOnClickListener(v -> dismiss());
        binding.guestSaveButton.setOnClickListener(v -> save());
        setContentView(binding.getRoot());
    }

    /**
     * Called when the dialog is first shown; setting the width here stretches it across the
     * screen, with height fitting its content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // a placeholder first item (not selectable), an optional "--" skip item, then the options
    private void setUpSpinner(Spinner spinner, FrameLayout container, List<VehicleConfigItem> options,
                              String selectText, boolean skippable) {
        // A spinner shows only in car-park mode with a non-empty option list; otherwise it and its
        // container are hidden and nothing is set up.
        boolean shown = isCarPark && options != null && !options.isEmpty();
        container.setVisibility(shown ? View.VISIBLE : View.GONE);
        spinner.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) return;
        List<VehicleConfigItem> items = new ArrayList<>();
        items.add(new VehicleConfigItem("", selectText));
        if (skippable) items.add(new VehicleConfigItem("", SKIP_TEXT));
        items.addAll(options);
        ArrayAdapter<VehicleConfigItem> adapter = new ArrayAdapter<VehicleConfigItem>(getContext(),
                R.layout.profile_spinner_item, items) {
            // Position 0, the prompt, cannot be picked from the drop-down; the skip item at 1 can.
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        adapter.setDropDownViewResource(R.layout.profile_spinner_item);
        spinner.setAdapter(adapter);
        // For example, options [X] on a skippable spinner give items [prompt, "--", X] with "--"
        // selected, whose id "" is what gets saved; a non-skippable spinner starts on the prompt
        // and blocks save until a choice is made.
        spinner.setSelection(skippable ? 1 : 0);
    }

    /**
     * Checks names and email in every mode; plate, vehicle type and fuel are checked only in
     * car-park mode, and accessible and shareable are never required.
     */
    private void save() {
        String firstName = text(binding.guestFirstNameEdit);
        String lastName = text(binding.guestLastNameEdit);
        String email = text(binding.guestEmailEdit);
        String plate = text(binding.guestVehiclePlateEdit);
        Context context = getContext();

        if (firstName.isEmpty()) {
            binding.guestFirstNameEdit.setError(context.getString(R.string.valid_firstname));
            return;
        }
        if (lastName.isEmpty()) {
            binding.guestLastNameEdit.setError(context.getString(R.string.enter_lastname));
            return;
        }
        if (!RonspotApplication.isValideEmail(email)) {
            binding.guestEmailEdit.setError(context.getString(R.string.enter_valid));
            return;
        }
        if (isCarPark) {
            if (plate.isEmpty()) {
                binding.guestVehiclePlateEdit.setError(context.getString(R.string.enter_vehicle_plate));
                return;
            }
            if (isUnselected(binding.guestVehicleTypeContainer, binding.guestVehicleTypeSpinner)) {
                ToastUtil.showShortToast(context.getString(R.string.SelectVehicle));
                return;
            }
            if (isUnselected(binding.guestFuelContainer, binding.guestFuelSpinner)) {
                ToastUtil.showShortToast(context.getString(R.string.SelectFuelType));
                return;
            }
        }

        // The national id is copied without any check and may be "".
        GuestFormConfig config = new GuestFormConfig();
        config.setFirstName(firstName);
        config.setLastName(lastName);
        config.setEmailAddress(email);
        config.setNationalId(text(binding.guestNationalIdEdit));
        if (isCarPark) {
            config.setCarRegistrationNumber(plate);
            config.setVehicleTypeId(selectedId(binding.guestVehicleTypeContainer, binding.guestVehicleTypeSpinner));
            config.setFuelId(selectedId(binding.guestFuelContainer, binding.guestFuelSpinner));
            config.setAccessibleId(selectedId(binding.guestAccessibleContainer, binding.guestAccessibleSpinner));
            config.setShareableId(selectedId(binding.guestShareableContainer, binding.guestShareableSpinner));
        }
        // The dialog closes before the listener runs; a null listener just closes it.
        dismiss();
        if (listener != null) listener.onGuestFormSaved(config);
    }

    /**
     * A hidden container never counts as unselected, so a type with no options does not block
     * save.
     */
    private static boolean isUnselected(View container, Spinner spinner) {
        return container.getVisibility() == View.VISIBLE && selectedId(container, spinner).isEmpty();
    }

    /**
     * Returns "" for a hidden container, a non-VehicleConfigItem selection, or a null id.
     */
    private static String selectedId(View container, Spinner spinner) {
        if (container.getVisibility() != View.VISIBLE) return "";
        Object item = spinner.getSelectedItem();
        if (!(item instanceof VehicleConfigItem)) return "";
        String id = ((VehicleConfigItem) item).getId();
        return id == null ? "" : id;
    }

    @NonNull
    private static String text(EditText editText) {
        // Trimmed, so a field holding only spaces counts as empty.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Called once per successful save with the filled config.
     */
    public interface GuestFormListener {
        void onGuestFormSaved(GuestFormConfig guestFormConfig);
    }
}
