/*
 * Loads the user's settings from the server for the session's active zone and fills the form:
 * names and email, group and zone spinners, the calendar sync switch and two vehicle lists. Each
 * edit goes back through its own NetworkRequest call: saving the form, toggling sync, and adding,
 * editing or deleting a vehicle. Every reply passes through handleResponseCode first, and a
 * successful vehicle change reloads the whole screen with loadSettings. The last loaded records,
 * and the vehiclesLocked and groupsEnabled flags derived from them, are shared by the dialogs, the
 * row binding and the save path. Picking another language stores its code and restarts the app at
 * DashActivity in a new task.
 */
package ie.lorlevan.ronspot.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.adapters.LanguageAdapter;
import ie.lorlevan.ronspot.adapters.VehicleSecondAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.ActivityProfileBinding;
import ie.lorlevan.ronspot.databinding.SettingDialogBinding;
import ie.lorlevan.ronspot.model.VehicleConfigItem;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.registervehicleresponse.RegisterVehicleResponse;
import ie.lorlevan.ronspot.model.settingmodel.CarParkListItem;
import ie.lorlevan.ronspot.model.settingmodel.GroupsItem;
import ie.lorlevan.ronspot.model.settingmodel.PrimaryRegistrationItem;
import ie.lorlevan.ronspot.model.settingmodel.Records;
import ie.lorlevan.ronspot.model.settingmodel.SecondaryRegistrationItem;
import ie.lorlevan.ronspot.model.settingmodel.SettingResponse;
import ie.lorlevan.ronspot.model.settingmodel.VehicleRegistration;
import ie.lorlevan.ronspot.utilities.DeviceUtils;
import ie.lorlevan.ronspot.utilities.KeyboardUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's settings: name, email, group, default zone, vehicles, calendar sync and app language.
 */
public class ProfileActivity extends BaseActivity {

    /**
     * License type sent with every vehicle request; "P" also picks the primary title in the add
     * dialog and marks the session's primary vehicle after a save.
     */
    static final String LICENSE_PRIMARY = "P";
    static final String LICENSE_SECONDARY = "S";
    /**
     * First argument of the vehicle requests: Add when the dialog had no vehicle, Edit when it
     * did, and Delete from the confirm dialog.
     */
    static final String ACTION_ADD = "Add";
    static final String ACTION_EDIT = "Edit";
    static final String ACTION_DELETE = "Delete";

    /** Languages offered by the language spinner; the code is what LocaleManager applies. */
    static final String[] LANGUAGE_CODES = {"en", "fr", "pl"};

    /**
     * records stays null until the first reply with code 200 and records; showVehicleDialog
     * refuses to open before then, and saveSettings falls back to "" for zone and group.
     */
    private ActivityProfileBinding binding;
    private Session session;
    private Records records;

    /**
     * Primary items are copied into SecondaryRegistrationItem so both lists can use
     * VehicleSecondAdapter; both lists are cleared and refilled on each load, and their adapters
     * are then told with notifyDataSetChanged.
     */
    private final ArrayList<SecondaryRegistrationItem> primaryVehicles = new ArrayList<>();
    private final ArrayList<SecondaryRegistrationItem> secondaryVehicles = new ArrayList<>();
    private VehicleSecondAdapter primaryAdapter;
    private VehicleSecondAdapter secondaryAdapter;
    /**
     * True when the loaded records have disableEmployeeAccess "1"; it hides both add links and the
     * edit and delete buttons of every attached row.
     */
    private boolean vehiclesLocked;
    /**
     * Set by setUpGroupSpinner; when false, saveSettings ignores the group spinner even if an
     * earlier load gave it an adapter.
     */
    private boolean groupsEnabled;

    /**
     * Kept as one field so it can be detached and attached again around changes the code makes
     * itself, which must not send a sync request.
     */
    private final CompoundButton.OnCheckedChangeListener syncListener =
            (buttonView, isChecked) -> toggleSyncCalendar(isChecked);

    /**
     * Wires every listener and both lists before loadSettings, so the first reply finds its
     * adapters and the sync listener already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LocaleManager.onAttach(this);

        session = RonspotApplication.getApplicationInstance().getSession();
        DashActivity.nLoadCompanyLogo(this, binding.profileCompanyLogo);
        binding.proVersion.setText(DeviceUtils.getAppBuildVersion());

        binding.proBackBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });

        binding.proInfoBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                startActivity(new Intent(ProfileActivity.this, BoardingActivity.class));
            }
        });

        binding.proSaveButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                KeyboardUtils.hideKeyboard(ProfileActivity.this, v);
                saveSettings();
            }
        });

        // A null vehicle puts the dialog into add mode.
        binding.proAddMoreLabelPrimary.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                showVehicleDialog(LICENSE_PRIMARY, null);
            }
        });

        binding.proAddMoreLabelSecondary.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                showVehicleDialog(LICENSE_SECONDARY, null);
            }
        });

        // Edit and delete report a row position, which indexes the same list the adapter was built
        // on.
        primaryAdapter = new VehicleSecondAdapter(this, primaryVehicles, new VehicleSecondAdapter.SecondaryRegistrationListener() {
            @Override
            public void onClickAtEditButton(int position) {
                showVehicleDialog(LICENSE_PRIMARY, primaryVehicles.get(position));
            }

            @Override
            public void onClickAtDeleteButton(int position) {
                // the primary vehicle is edited, not deleted: its delete button is hidden
            }
        });
        secondaryAdapter = new VehicleSecondAdapter(this, secondaryVehicles, new VehicleSecondAdapter.SecondaryRegistrationListener() {
            @Override
            public void onClickAtEditButton(int position) {
                showVehicleDialog(LICENSE_SECONDARY, secondaryVehicles.get(position));
            }

            @Override
            public void onClickAtDeleteButton(int position) {
                confirmDeleteVehicle(secondaryVehicles.get(position));
            }
        });
        // true hides the delete button on every primary row.
        setUpVehicleList(binding.proPrimaryRecyclerview, primaryAdapter, true);
        setUpVehicleList(binding.proSecondaryRecyclerview, secondaryAdapter, false);

        // Attached before the first load; showSettings detaches it while applying the server's
        // value.
        binding.syncSwitch.setOnCheckedChangeListener(syncListener);
        setUpLanguageSpinner();

        loadSettings();
    }

    /**
     * Offline, only a toast is shown and the form keeps whatever it had; otherwise the reply goes
     * to showSettings.
     */
    private void loadSettings() {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).getUserSettings(session.getActiveZoneId(), this::showSettings);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * handleResponseCode runs for every code, 200 included; a non-200 code or missing records
     * returns early and leaves records and both lists as they were.
     */
    private void showSettings(SettingResponse response) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode != 200 || response.getData().getRecords() == null) {
            return;
        }
        records = response.getData().getRecords();

        binding.proFirstnameEt.setText(records.getFirstName());
        binding.proLastnameEt.setText(records.getLastName());
        binding.proEmailEt.setText(records.getPrimaryEmail());

        setUpGroupSpinner(records);
        setUpZoneSpinner(records);

        // Without detaching, setting the server's value would fire toggleSyncCalendar and send
        // that same value back as a request.
        binding.syncSwitch.setOnCheckedChangeListener(null);
        binding.syncSwitch.setChecked("1".equals(records.getSyncCalendar()));
        binding.syncSwitch.setOnCheckedChangeListener(syncListener);

        // Only "1" locks; any other value, null included, leaves the vehicles editable.
        vehiclesLocked = "1".equals(records.getDisableEmployeeAccess());
        primaryVehicles.clear();
        secondaryVehicles.clear();
        VehicleRegistration registration = records.getVehicleRegistration();
        if (registration != null) {
            if (registration.getPrimaryRegistration() != null) {
                // Each primary item is rebuilt field by field in the constructor's order, so both
                // lists hold the same item type.
                for (PrimaryRegistrationItem p : registration.getPrimaryRegistration()) {
                    primaryVehicles.add(new SecondaryRegistrationItem(p.getVehicleTypeId(), p.getVehicleTypeName(),
                            p.getVehicleID(), p.getVehicleRegistartionID(), p.getVehicleFuelType(),
                            p.getVehicleAccessibleType(), p.getVehicleShareableType(), p.getVehicleFuelId(),
                            p.getVehicleAccessibleId(), p.getVehicleShareableId()));
                }
            }
            if (registration.getSecondaryRegistration() != null) {
                secondaryVehicles.addAll(registration.getSecondaryRegistration());
            }
        }
        primaryAdapter.notifyDataSetChanged();
        secondaryAdapter.notifyDataSetChanged();
        // The session gets "" when there is no primary vehicle and "0" when there is at least one.
        session.savePrimaryVehicle(primaryVehicles.isEmpty() ? "" : "0");

        // The primary add link shows only when unlocked and the primary list is empty, so this
        // link adds at most one primary vehicle; the secondary link shows whenever unlocked.
        binding.proAddMoreLabelPrimary.setVisibility(!vehiclesLocked && primaryVehicles.isEmpty() ? View.VISIBLE : View.GONE);
        binding.proAddMoreLabelSecondary.setVisibility(vehiclesLocked ? View.GONE : View.VISIBLE);
    }

    /**
     * Groups show only when enableGroups is 1 and the list is non-empty; otherwise both views are
     * hidden and the method stops before setting an adapter.
     */
    private void setUpGroupSpinner(Records records) {
        List<GroupsItem> groups = records.getGroups();
        groupsEnabled = records.getEnableGroups() == 1 && groups != null && !groups.isEmpty();
        binding.proGroupLabel.setVisibility(groupsEnabled ? View.VISIBLE : View.GONE);
        binding.proGroupSpinner.setVisibility(groupsEnabled ? View.VISIBLE : View.GONE);
        if (!groupsEnabled) {
            return;
        }
        ArrayAdapter<GroupsItem> adapter = new ArrayAdapter<>(this, R.layout.profile_spinner_item, groups);
        adapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
        binding.proGroupSpinner.setAdapter(adapter);
        // Selects the first group whose id equals the user's group id; with no match the spinner
        // keeps its default first position.
        for (int i = 0; i < groups.size(); i++) {
            if (TextUtils.equals(groups.get(i).getId(), records.getGroupId())) {
                binding.proGroupSpinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * A null zone list becomes an empty adapter, so getSelectedItem later returns null and
     * saveSettings falls back to the stored zone id.
     */
    private void setUpZoneSpinner(Records records) {
        List<CarParkListItem> zones = records.getCarParkListItems() == null
                ? new ArrayList<>() : records.getCarParkListItems();
        ArrayAdapter<CarParkListItem> adapter = new ArrayAdapter<>(this, R.layout.profile_spinner_item, zones);
        adapter.setDropDownViewResource(R.layout.cal_spinner_dropdown_item);
        binding.proZoneSpinner.setAdapter(adapter);
        for (int i = 0; i < zones.size(); i++) {
            if (TextUtils.equals(zones.get(i).getId(), records.getUserCarParkId())) {
                binding.proZoneSpinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Checks first name, last name, then email, and sets an error on the first field that fails
     * only; the network is checked after all three pass.
     */
    private void saveSettings() {
        String firstName = textOf(binding.proFirstnameEt);
        String lastName = textOf(binding.proLastnameEt);
        String email = textOf(binding.proEmailEt);
        if (firstName.isEmpty()) {
            binding.proFirstnameEt.setError(getString(R.string.valid_firstname));
        } else if (lastName.isEmpty()) {
            binding.proLastnameEt.setError(getString(R.string.enter_lastname));
        } else if (!RonspotApplication.isValideEmail(email)) {
            binding.proEmailEt.setError(getString(R.string.enter_valid));
        } else if (NetworkUtil.isNetworkAvailable()) {
            Object zone = binding.proZoneSpinner.getSelectedItem();
            // For example, with an empty zone spinner and records holding car park id "12", zoneId
            // is "12"; if records or that id is null it is "".
            String zoneId = zone instanceof CarParkListItem ? ((CarParkListItem) zone).getId()
                    : (records != null && records.getUserCarParkId() != null ? records.getUserCarParkId() : "");
            // The group spinner is read only while groupsEnabled is true; otherwise the stored
            // group id, or "", is sent.
            Object group = groupsEnabled ? binding.proGroupSpinner.getSelectedItem() : null;
            String groupId = group instanceof GroupsItem ? ((GroupsItem) group).getId()
                    : (records != null && records.getGroupId() != null ? records.getGroupId() : "");
            // The session keeps the names and email captured when Save was tapped, and only after
            // a reply with code 200.
            new NetworkRequest(this).doEditSettings(firstName, lastName, email, "", zoneId, groupId, response -> {
                int responseCode = response.getData().getResponseCode();
                handleResponseCode(responseCode, response.getData().getErrorMessage());
                if (responseCode == 200) {
                    session.saveFirstName(firstName);
                    session.saveLastName(lastName);
                    session.saveEmail(email);
                    showSuccess(response.getData().getMessage());
                }
            });
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Sends "1" or "0"; offline or on a non-200 reply the switch is set back to !isOn without
     * firing the listener, so no second request goes out.
     */
    private void toggleSyncCalendar(boolean isOn) {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).doToggleSyncCalendar(isOn ? "1" : "0", response -> {
                int responseCode = response.getData().getResponseCode();
                handleResponseCode(responseCode, response.getData().getErrorMessage());
                if (responseCode != 200) {
                    setSyncSilently(!isOn);
                }
            });
        } else {
            setSyncSilently(!isOn);
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Detach, set, attach again: a direct setChecked would call toggleSyncCalendar.
     */
    private void setSyncSilently(boolean isOn) {
        binding.syncSwitch.setOnCheckedChangeListener(null);
        binding.syncSwitch.setChecked(isOn);
        binding.syncSwitch.setOnCheckedChangeListener(syncListener);
    }

    /**
     * names, flags and LANGUAGE_CODES must stay in the same order and length, since a spinner
     * position indexes all three.
     */
    private void setUpLanguageSpinner() {
        String[] names = {getString(R.string.languagename_en), getString(R.string.languagename_fr),
                getString(R.string.languagename_pl)};
        Integer[] flags = {R.drawable.ic_flag_en, R.drawable.ic_flag_fr, R.drawable.ic_flag_pl};
        binding.proLangSpinner.setAdapter(new LanguageAdapter(this, R.layout.language_item, names, flags));
        // An empty stored code counts as "en"; a code missing from LANGUAGE_CODES leaves the
        // spinner at position 0.
        String current = session.getLanguageCode().isEmpty() ? "en" : session.getLanguageCode();
        int currentPosition = 0;
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            if (LANGUAGE_CODES[i].equals(current)) {
                currentPosition = i;
                break;
            }
        }
        binding.proLangSpinner.setSelection(currentPosition, false);
        // Captured once, so choosing the language already shown does nothing and no restart
        // happens.
        final int shownPosition = currentPosition;
        binding.proLangSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the spinner also reports the language it opened with
                if (position != shownPosition) {
                    changeLanguage(LANGUAGE_CODES[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The code is saved before the restart; the new task started at DashActivity replaces every
     * activity, and this one finishes.
     */
    private void changeLanguage(String code) {
        session.saveLanguageCode(code);
        LocaleManager.wrap(this, code);
        Intent intent = new Intent(this, DashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The buttons are hidden per row as it attaches, using the current vehiclesLocked and the
     * list's isPrimary; the null checks cover row layouts without those buttons.
     */
    private void setUpVehicleList(RecyclerView recyclerView, VehicleSecondAdapter adapter, boolean isPrimary) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                View delete = view.findViewById(R.id.btnimgdelete);
                View edit = view.findViewById(R.id.btnimgedit);
                if (delete != null) delete.setVisibility(isPrimary || vehiclesLocked ? View.GONE : View.VISIBLE);
                if (edit != null) edit.setVisibility(vehiclesLocked ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /** Adds (vehicle == null) or edits a primary or secondary vehicle. */
    private void showVehicleDialog(String licenseType, SecondaryRegistrationItem vehicle) {
        // The allowed option lists come from records, so no dialog opens before the first load.
        if (records == null) return;
        SettingDialogBinding dialogBinding = SettingDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();

        // Edit mode fills in the current plate; add mode chooses its title by license type.
        if (vehicle != null) {
            dialogBinding.txtDialogTitle.setText(R.string.profilescreen_edit_vehicle);
            dialogBinding.etDialog.setText(vehicle.getVehicleRegistartionID());
        } else {
            dialogBinding.txtDialogTitle.setText(LICENSE_PRIMARY.equals(licenseType)
                    ? R.string.profilescreen_add_primary_vehicle : R.string.profilescreen_add_secondary_vehicle);
        }

        // Each option spinner is given the vehicle's current id when editing, or null when adding;
        // a card without options is hidden and sends "".
        setUpVehicleSpinner(dialogBinding.spinnerDialog, dialogBinding.proMaterialCardVehicleType,
                records.getAllowedVehicles(), getString(R.string.SelectVehicle), vehicle == null ? null : vehicle.getVehicleTypeId());
        setUpVehicleSpinner(dialogBinding.spinnerFuelTypeDialog, dialogBinding.proMaterialCardFuelType,
                records.getAllowedFuelTypes(), getString(R.string.SelectFuelType), vehicle == null ? null : vehicle.getVehicleFuelId());
        setUpVehicleSpinner(dialogBinding.spinnerAccessibleDialog, dialogBinding.proMaterialCardAccessibleType,
                records.getAllowedAccessibleTypes(), getString(R.string.SelectAccessibleType), vehicle == null ? null : vehicle.getVehicleAccessibleId());
        setUpVehicleSpinner(dialogBinding.spinnerSharableTypeDialog, dialogBinding.proMaterialCardSharableType,
                records.getAllowedShareableTypes(), getString(R.string.SelectShareableType), vehicle == null ? null : vehicle.getVehicleShareableId());

        dialogBinding.btnCancelDialog.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.btnSubmitDialog.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                KeyboardUtils.hideKeyboard(ProfileActivity.this, v);
                String plate = textOf(dialogBinding.etDialog);
                // typeId and fuelId are "" when their card is hidden or the prompt is still
                // selected.
                String typeId = selectedId(dialogBinding.spinnerDialog, dialogBinding.proMaterialCardVehicleType);
                String fuelId = selectedId(dialogBinding.spinnerFuelTypeDialog, dialogBinding.proMaterialCardFuelType);
                // Checks vehicle type (only if shown), then plate, then fuel (only if shown);
                // accessible and shareable types are optional, and a failed check keeps the dialog
                // open.
                if (dialogBinding.proMaterialCardVehicleType.getVisibility() == View.VISIBLE && typeId.isEmpty()) {
                    showAlert(getString(R.string.select_car));
                } else if (plate.isEmpty()) {
                    showAlert(getString(R.string.add_vehicle));
                } else if (dialogBinding.proMaterialCardFuelType.getVisibility() == View.VISIBLE && fuelId.isEmpty()) {
                    showAlert(getString(R.string.SelectFuelType));
                } else {
                    dialog.dismiss();
                    // The dialog closes only after the checks pass; an add sends "" as the vehicle
                    // id.
                    saveVehicle(vehicle == null ? ACTION_ADD : ACTION_EDIT, licenseType, plate,
                            vehicle == null ? "" : vehicle.getVehicleID(), typeId, fuelId,
                            selectedId(dialogBinding.spinnerAccessibleDialog, dialogBinding.proMaterialCardAccessibleType),
                            selectedId(dialogBinding.spinnerSharableTypeDialog, dialogBinding.proMaterialCardSharableType));
                }
            }
        });
        dialog.show();
    }

    /**
     * Offline, only a toast is shown; the dialog is already dismissed, so its input is lost.
     */
    private void saveVehicle(String action, String licenseType, String plate, String vehicleId, String typeId,
                             String fuelId, String accessibleId, String shareableId) {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).doAddVehicleWithRegisterResponse(action, licenseType, plate, vehicleId, typeId,
                    fuelId, accessibleId, shareableId, response -> onVehicleSaved(response, licenseType));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * On code 200, a primary save marks the session's primary vehicle with "0", a non-empty
     * redirect value is stored, and the settings are reloaded to refresh both lists.
     */
    private void onVehicleSaved(RegisterVehicleResponse response, String licenseType) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode == 200) {
            if (LICENSE_PRIMARY.equals(licenseType)) {
                session.savePrimaryVehicle("0");
            }
            if (response.getData().getRecords() != null && !TextUtils.isEmpty(response.getData().getRecords().getRedirect())) {
                session.saveRedirectFlag(response.getData().getRecords().getRedirect());
            }
            showSuccess(response.getData().getMessage());
            loadSettings();
        }
    }

    /**
     * Any button dismisses the dialog; only buttonYes goes on to delete.
     */
    private void confirmDeleteVehicle(SecondaryRegistrationItem vehicle) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setAlertTitle(getString(R.string.alertmessage));
        dialog.setAlertDesciption(getString(R.string.profilescreen_delete_vehicle_confirm, vehicle.getVehicleRegistartionID()));
        dialog.setRightButtonText(getString(R.string.OkAllCaps));
        dialog.setLeftButtonText(getString(R.string.cancel_button));
        dialog.setOnActionListener(v -> {
            dialog.dismiss();
            if (v.getId() == R.id.buttonYes) {
                deleteVehicle(vehicle);
            }
        });
        dialog.show();
    }

    /**
     * Deletion is always sent as a secondary vehicle; null option ids go as "" through nonNull.
     */
    private void deleteVehicle(SecondaryRegistrationItem vehicle) {
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(this).doAddVehicle(ACTION_DELETE, LICENSE_SECONDARY, vehicle.getVehicleRegistartionID(),
                    vehicle.getVehicleID(), nonNull(vehicle.getVehicleTypeId()), nonNull(vehicle.getVehicleFuelId()),
                    nonNull(vehicle.getVehicleAccessibleId()), nonNull(vehicle.getVehicleShareableId()), this::onVehicleDeleted);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Lists are reloaded only on code 200; any other code leaves the deleted row shown.
     */
    private void onVehicleDeleted(BaseResponse response) {
        int responseCode = response.getData().getResponseCode();
        handleResponseCode(responseCode, response.getData().getErrorMessage());
        if (responseCode == 200) {
            loadSettings();
        }
    }

    /** Fills a vehicle option spinner (first entry is the prompt with an empty id); hides its card when there are no options. */
    private void setUpVehicleSpinner(Spinner spinner, View card, List<VehicleConfigItem> options, String prompt, String selectedId) {
        // For example, options A (id "3") and B (id "7") give items [prompt, A, B], and selectedId
        // "7" selects position 2; the search starts at 1, so the prompt's empty id never matches,
        // and no match leaves the prompt selected.
        boolean hasOptions = options != null && !options.isEmpty();
        card.setVisibility(hasOptions ? View.VISIBLE : View.GONE);
        spinner.setVisibility(hasOptions ? View.VISIBLE : View.GONE);
        if (!hasOptions) {
            return;
        }
        List<VehicleConfigItem> items = new ArrayList<>();
        items.add(new VehicleConfigItem("", prompt));
        items.addAll(options);
        spinner.setAdapter(getVehicleConfigItemArrayAdapter(this, items));
        if (selectedId != null) {
            for (int i = 1; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i).getId(), selectedId)) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * The prompt row is bold and dark grey in the drop-down, and isEnabled makes it impossible to
     * pick again once another item is chosen.
     */
    private static ArrayAdapter<VehicleConfigItem> getVehicleConfigItemArrayAdapter(Activity activity, List<VehicleConfigItem> items) {
        return new ArrayAdapter<VehicleConfigItem>(activity, R.layout.profile_spinner_item, items) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0 && v instanceof TextView) {
                    ((TextView) v).setTextColor(ContextCompat.getColor(activity, R.color.dark_grey));
                    ((TextView) v).setTypeface(Typeface.DEFAULT_BOLD);
                }
                return v;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
    }

    /**
     * Returns "" for a hidden card, a non-VehicleConfigItem, a null id, or the prompt, whose id is
     * "".
     */
    private static String selectedId(Spinner spinner, View card) {
        if (card.getVisibility() != View.VISIBLE) return "";
        Object item = spinner.getSelectedItem();
        return item instanceof VehicleConfigItem && ((VehicleConfigItem) item).getId() != null
                ? ((VehicleConfigItem) item).getId() : "";
    }

    private void showAlert(String message) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setAlertTitle(getString(R.string.alertmessage));
        dialog.setAlertDesciption(message);
        dialog.setRightButtonText(getString(R.string.OkAllCaps));
        dialog.setOnActionListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A null or empty message shows no dialog at all.
     */
    private void showSuccess(String message) {
        if (TextUtils.isEmpty(message)) return;
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setAlertTitle(getString(R.string.successmsg));
        dialog.setAlertIcon(ContextCompat.getDrawable(this, R.drawable.ic_check_circle_solid));
        dialog.setAlertDesciption(message);
        dialog.setRightButtonText(getString(R.string.OkAllCaps));
        dialog.setOnActionListener(v -> dialog.dismiss());
        dialog.show();
    }


    /**
     * Trimmed, so a field holding only spaces fails the empty checks.
     */
    private static String textOf(TextView textView) {
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    /**
     * Turns null into "" for the ids sent in a delete request.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
