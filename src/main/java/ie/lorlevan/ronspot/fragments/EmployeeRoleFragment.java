/*
 * Shows month-grouped bookings for employee roles, filtered by a zone drop-down and a role
 * drop-down, and opens a zone layout screen when a booking is tapped. onResume and the menus'
 * dismiss listeners call initWorker, which sends the current employeeRoleId and zoneId to
 * NetworkRequest. employeeRoleFetchSetData then fills the shared zone, role and booking lists and
 * builds a new adapter. The zone menu's callbacks only record the checkbox state in
 * zonecheckboxselected and update the label; the dismiss listeners read that state to decide
 * whether to request again or clear the list. Opening one menu dismisses the other, and the back
 * button and onDestroyView dismiss both.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.BoardingActivity;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.adapters.EmployeeRolesInfoAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.custom.SearchEmpRolesDropDownMenu;
import ie.lorlevan.ronspot.custom.SearchZoneDropDownMenu;
import ie.lorlevan.ronspot.databinding.FragmentEmployeeRoleBinding;
import ie.lorlevan.ronspot.model.ZoneListItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.EmployeeRoleBookingsItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.EmployeeRoleResponse;
import ie.lorlevan.ronspot.model.employeeroleresponse.EmployeeRolesItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.MonthListItem;
import ie.lorlevan.ronspot.model.employeeroleresponse.Records;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class EmployeeRoleFragment extends Fragment {
    /**
     * Set in onCreateView; every label, button state and visibility change goes through it.
     */
    private FragmentEmployeeRoleBinding binding;
    /**
     * Items handed to the zone menu. Index 0 is a "select all" entry with an empty id, so the real
     * zone count is size minus one. The list is filled only while it is empty, so later responses
     * keep the user's checkbox states.
     */
    private final List<ZoneListItem> zoneListItems = new ArrayList<>();
    /**
     * Items handed to the role menu. Index 0 is an "all roles" entry with an empty id. Like the
     * zone list, it is filled only while empty.
     */
    private final List<EmployeeRolesItem> employeeRolesItems = new ArrayList<>();
    /**
     * Month items flattened from every booking group. The adapter is built on this same list, so
     * clearing it and notifying the adapter empties the RecyclerView.
     */
    private final List<MonthListItem> employeeBookings = new ArrayList<>();
    private Session session;
    private SearchEmpRolesDropDownMenu empRolesMenu;
    private SearchZoneDropDownMenu zoneMenu;
    /**
     * Copy of the zone list from the latest partial-selection callback; the zone dismiss listener
     * joins the selected ids from it.
     */
    private List<ZoneListItem> updatedZoneList = new ArrayList<>();
    private EmployeeRolesInfoAdapter employeeRolesInfoAdapter;
    /**
     * Filters sent with every request. zoneId is reset to "" when all zones are selected. Picking
     * the "all roles" entry sets employeeRoleId to that entry's empty id.
     */
    private String zoneId = "", employeeRoleId = "";
    /**
     * Null until the zone menu reports a change. On null, the role menu's dismiss still requests
     * again, because null is not NONE_SELECTED, while the zone menu's dismiss does nothing.
     */
    private ZONECHECKBOXSELECTED zonecheckboxselected;

    public EmployeeRoleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEmployeeRoleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DashActivity mActivity = (DashActivity) getActivity();
        session = RonspotApplication.getApplicationInstance().getSession();
        DashActivity.nLoadCompanyLogo(requireActivity(), binding.empRoleCompanyLogo);

        // The info button opens BoardingActivity on top of the dashboard.
        binding.empRoleInfoBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                Intent boardingIntent = new Intent(requireActivity(), BoardingActivity.class);
                startActivity(boardingIntent);
            }
        });
        // Any open popup is dismissed before the fragment is popped, so no menu stays anchored to
        // a view that is leaving.
        binding.backImageBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                if (empRolesMenu != null && empRolesMenu.isShowing()) {
                    empRolesMenu.dismiss();
                }
                if (zoneMenu != null && zoneMenu.isShowing()) {
                    zoneMenu.dismiss();
                }
                getParentFragmentManager().popBackStack();
            }
        });

        // Toggles the zone menu. The role menu is closed first so that at most one popup shows,
        // and a showing zone menu is closed rather than rebuilt.
        binding.zonesButton.setOnClickListener(view1 -> {
            if (empRolesMenu != null && empRolesMenu.isShowing()) {
                empRolesMenu.dismiss();
            }

            if (zoneMenu != null && zoneMenu.isShowing()) {
                zoneMenu.dismiss();
            } else {
                showSearchZoneDropDownMenu();
            }
        });

        // Mirror of the zones button: the zone menu is closed first, then the role menu is
        // toggled.
        binding.empRolesBtn.setOnClickListener(view1 -> {
            if (zoneMenu != null && zoneMenu.isShowing()) {
                zoneMenu.dismiss();
            }

            if (empRolesMenu != null && empRolesMenu.isShowing()) {
                empRolesMenu.dismiss();
            } else {
                showSearchEmpRolesDropDownMenu();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes popups that are still showing so they do not outlive the fragment's view.
        if (empRolesMenu != null && empRolesMenu.isShowing()) {
            empRolesMenu.dismiss();
        }

        if (zoneMenu != null && zoneMenu.isShowing()) {
            zoneMenu.dismiss();
        }
    }

    /**
     * Builds a new role menu on each opening, placed under the roles button and as wide as the
     * screen minus 40 px.
     */
    private void showSearchEmpRolesDropDownMenu() {
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;

        // The menu reports the tapped position and item; setSelectedEmpRolesLabel stores the role
        // id and updates the button.
        empRolesMenu = new SearchEmpRolesDropDownMenu(requireActivity(), employeeRolesItems, (menuPosition, employeeRolesItem) -> {
            setSelectedEmpRolesLabel(menuPosition, employeeRolesItem);
        });
        empRolesMenu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Example: on a 1080 px wide display the menu is 1040 px wide.
        empRolesMenu.setWidth(screenWidth - 40);
        empRolesMenu.showAsDropDown(binding.empRolesBtn);
        empRolesMenu.setAnimationStyle(0);
        // Dismissing requests bookings again with the current filters, unless all zones were
        // deselected; in that case the cleared list stays empty.
        empRolesMenu.setOnDismissListener(() -> {
            if (zonecheckboxselected != ZONECHECKBOXSELECTED.NONE_SELECTED) {
                initWorker();
            }
        });
    }

    private void showSearchZoneDropDownMenu() {
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;

        // The callbacks never send a request themselves. The request waits until dismiss, so
        // toggling several checkboxes in one opening produces a single request.
        zoneMenu = new SearchZoneDropDownMenu(requireActivity(), zoneListItems,
                new SearchZoneDropDownMenu.UpdateCallBack() {
                    @Override
                    public void onSelectOfAllCheckBoxes() {
                        setAllSelectedLabelForZone();
                        zonecheckboxselected = ZONECHECKBOXSELECTED.ALL_SELECTED;
                    }

                    @Override
                    public void onDeselectOfAllCheckBoxes() {
                        setNoneSelectedLabelForZone();
                        zonecheckboxselected = ZONECHECKBOXSELECTED.NONE_SELECTED;
                    }

                    @Override
                    public void onToggleOnSelected(List<ZoneListItem> zoneItemsList) {
                        // When every reported item is selected, the state becomes ALL_SELECTED and
                        // no copy is kept, because the dismiss listener then sends an empty
                        // zoneId.
                        if (zoneItemsList.stream().allMatch(ZoneListItem::getSelected)) {
                            setAllSelectedLabelForZone();
                            zonecheckboxselected = ZONECHECKBOXSELECTED.ALL_SELECTED;
                        } else {
                            setSelectedZonesLabel(zoneItemsList);
                            updatedZoneList = new ArrayList<>();
                            updatedZoneList.addAll(zoneItemsList);
                            zonecheckboxselected = ZONECHECKBOXSELECTED.SELECTED;
                        }
                    }

                    @Override
                    public void onToggleOffSelected(List<ZoneListItem> zoneItemsList) {
                        // When no reported item is selected, the state becomes NONE_SELECTED;
                        // otherwise the list is copied as a partial selection.
                        if (zoneItemsList.stream().noneMatch(ZoneListItem::getSelected)) {
                            setNoneSelectedLabelForZone();
                            zonecheckboxselected = ZONECHECKBOXSELECTED.NONE_SELECTED;
                        } else {
                            setSelectedZonesLabel(zoneItemsList);
                            updatedZoneList = new ArrayList<>();
                            updatedZoneList.addAll(zoneItemsList);
                            zonecheckboxselected = ZONECHECKBOXSELECTED.SELECTED;
                        }
                    }
                });
        zoneMenu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        zoneMenu.setWidth(screenWidth - 40);
        zoneMenu.showAsDropDown(binding.zonesButton);
        zoneMenu.setAnimationStyle(0);

        // ALL_SELECTED sends an empty zoneId. SELECTED joins the ids of the checked items; for
        // example, zones with ids 4 and 7 give "4,7". NONE_SELECTED clears the bookings locally
        // without a request.
        zoneMenu.setOnDismissListener(() -> {
            if (zonecheckboxselected == ZONECHECKBOXSELECTED.ALL_SELECTED) {
                zoneId = "";
                initWorker();
            } else if (zonecheckboxselected == ZONECHECKBOXSELECTED.SELECTED) {
                zoneId = updatedZoneList.stream().filter(ZoneListItem::getSelected).map(ZoneListItem::getId).collect(Collectors.joining(","));
                initWorker();
            } else if (zonecheckboxselected == ZONECHECKBOXSELECTED.NONE_SELECTED) {
                // Before any bookings have been shown there is no adapter, so nothing is cleared
                // and the no-records text is not forced on.
                if (employeeRolesInfoAdapter != null) {
                    employeeBookings.clear();
                    employeeRolesInfoAdapter.notifyDataSetChanged();
                    binding.noRecordsTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests on every resume, including the first display, so the lists reflect the filters
        // held in zoneId and employeeRoleId.
        initWorker();
    }

    private void initWorker() {
        // Without a network, a toast is shown and the current lists and views stay as they are.
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(requireActivity()).getEmployeeRoles(employeeRoleId, zoneId, this::employeeRoleFetchSetData);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    private void employeeRoleFetchSetData(@NonNull EmployeeRoleResponse employeeRoleResponse) {
        final Activity activity = getActivity();
        // The response can arrive after the fragment has left its activity; getString and the
        // binding need it attached, so such responses are dropped.
        if (activity != null && isAdded()) {
            final int responseCode = employeeRoleResponse.getData().getResponseCode();
            final String errorMessage = employeeRoleResponse.getData().getErrorMessage();
            final Records records = employeeRoleResponse.getData().getRecords();

            // A dialog is built for every response code. Its action clears the session, opens
            // MainActivity and finishes the current activity only when the code is 423.
            new ResponseCode(activity).buildDialog(activity, responseCode, errorMessage, () -> {
                if (responseCode == 423) {
                    session.removeSession();
                    Intent mainIntent = new Intent(activity, MainActivity.class);
                    startActivity(mainIntent);
                    activity.finish();
                }
            });

            // Only a 200 response changes the lists or views; other codes are handled by the
            // dialog alone.
            if (responseCode == 200) {
                if (records.getZoneList() != null) {
                    binding.zonesButton.setEnabled(true);
                    if (employeeRoleResponse.getData().getRecords().getZoneList() != null) {
                        binding.zonesButton.setEnabled(true);
                        // When the server returns no zones, the label reads none selected and any
                        // earlier local items are removed.
                        if (employeeRoleResponse.getData().getRecords().getZoneList().isEmpty()) {
                            setNoneSelectedLabelForZone();
                            if (!zoneListItems.isEmpty()) {
                                zoneListItems.clear();
                            }
                        } else if (zoneListItems.isEmpty()) {
                            final ZoneListItem zoneObj = new ZoneListItem("", getString(R.string.select_all), "0", true);
                            zoneListItems.add(zoneObj);
                            for (ZoneListItem obj : records.getZoneList()) {
                                obj.setSelected(true);
                                zoneListItems.add(obj);
                            }
                            setAllSelectedLabelForZone();
                        }
                    }
                }
                if (records.getEmployeeRoles() != null) {
                    binding.empRolesBtn.setEnabled(true);
                    if (employeeRoleResponse.getData().getRecords().getEmployeeRoles() != null) {
                        binding.empRolesBtn.setEnabled(true);
                        // The same handling as for zones: an empty server list clears the local
                        // items, and the first non-empty list is marked fully selected behind an
                        // "all roles" entry.
                        if (employeeRoleResponse.getData().getRecords().getEmployeeRoles().isEmpty()) {
                            setNoneSelectedLabelForEmployeeRoles();
                            if (!employeeRolesItems.isEmpty()) {
                                employeeRolesItems.clear();
                            }
                        } else if (employeeRolesItems.isEmpty()) {
                            final EmployeeRolesItem employeeRole = new EmployeeRolesItem(getString(R.string.all_roles), "", "0", true);
                            employeeRolesItems.add(employeeRole);
                            for (EmployeeRolesItem employeeRolesItem : records.getEmployeeRoles()) {
                                employeeRolesItem.setSelected(true);
                                employeeRolesItems.add(employeeRolesItem);
                            }
                            setAllSelectedLabelForEmployeeRoles();
                        }
                    }
                }

                if (records.getEmployeeRoleBookings() != null) {
                    if (!records.getEmployeeRoleBookings().isEmpty()) {
                        binding.noRecordsTv.setVisibility(View.GONE);
                        binding.empRoleBookingsRv.setVisibility(View.VISIBLE);
                        // The booking list is rebuilt from scratch on each response, so items do
                        // not pile up across requests.
                        if (!employeeBookings.isEmpty()) {
                            employeeBookings.clear();
                        }

                        for (EmployeeRoleBookingsItem bookings : records.getEmployeeRoleBookings()) {
                            employeeBookings.addAll(bookings.getMonthList());
                        }

                        // Tapping a booking sets DashActivity's static navigation flags, saves the
                        // car park id as the active zone and replaces container_fl with a fragment
                        // given the booking date. A car park id that is not numeric makes parseInt
                        // throw NumberFormatException.
                        employeeRolesInfoAdapter = new EmployeeRolesInfoAdapter(activity, employeeBookings, monthListItem -> {
                            DashActivity.SEARCH_TEAM_ID = "";
                            DashActivity.EMPLOYEE_ROLE_NAVIGATION_ACTIVE = true;
                            DashActivity.EMPLOYEE_ROLE_TOGGLE_ACTIVE = true;
                            session.saveActiveZoneId(Integer.parseInt(monthListItem.getCarParkID()));
                            Bundle navigationFromEmployeeRoleBundle = new Bundle();
                            navigationFromEmployeeRoleBundle.putString("dateSelect", monthListItem.getBookingDate());
                            navigationFromEmployeeRoleBundle.putString("employeeRoleNavigation", "1");
                            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

                            // Layout type "3" is shown on the canvas, everything else on the grid
                            if (monthListItem.getZoneLayoutType().equalsIgnoreCase("3")) {
                                CanvasFragment canvasFragment = new CanvasFragment();
                                canvasFragment.setArguments(navigationFromEmployeeRoleBundle);
                                transaction.replace(R.id.container_fl, canvasFragment, "CanvasFragment");
                            } else {
                                GridFragment girdFragment = new GridFragment();
                                girdFragment.setArguments(navigationFromEmployeeRoleBundle);
                                transaction.replace(R.id.container_fl, girdFragment, "GridFragment");
                            }
                            transaction.commit();
                        });
                        binding.empRoleBookingsRv.setAdapter(employeeRolesInfoAdapter);
                    } else {
                        binding.noRecordsTv.setVisibility(View.VISIBLE);
                        binding.empRoleBookingsRv.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void setAllSelectedLabelForEmployeeRoles() {
        // Subtracts one for the "all roles" entry; for example, 5 items give "( 4 )".
        final String label = getString(R.string.all_roles) + " ( " + (employeeRolesItems.size() - 1) + " )";
        binding.empRolesBtn.setText(label);
    }

    private void setNoneSelectedLabelForEmployeeRoles() {
        final String label = getString(R.string.none_selected);
        binding.empRolesBtn.setText(label);
    }

    /**
     * Counts the selected entries in the given list; for example, 2 checked entries out of 6 give
     * "( 2 )".
     */
    private void setSelectedZonesLabel(List<ZoneListItem> zoneList) {
        int selectedCounter = 0;
        for (ZoneListItem zone : zoneList) {
            if (zone.getSelected()) {
                selectedCounter++;
            }
        }
        final String label = getString(R.string.selected) + " ( " + selectedCounter + " )";
        binding.zonesButton.setText(label);
    }

    private void setSelectedEmpRolesLabel(int spinnerPosition, EmployeeRolesItem employeeRolesItem) {
        // The id is stored before any label change, so the next initWorker call filters by this
        // role.
        this.employeeRoleId = employeeRolesItem.getId();
        String label = employeeRolesItem.getName();

        // Position 0 is the "all roles" entry, which shows the role count instead of its name.
        if (spinnerPosition == 0) {
            setAllSelectedLabelForEmployeeRoles();
        } else {
            binding.empRolesBtn.setText(label);
        }

        // A non-empty icon string is loaded with Glide and set as the button icon when ready. An
        // empty string removes the compound drawables instead.
        if (!employeeRolesItem.getIconImage().isEmpty()) {
            Glide.with(requireActivity()).asDrawable().load(employeeRolesItem.getIconImage()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    binding.empRolesBtn.setIcon(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            binding.empRolesBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void setAllSelectedLabelForZone() {
        // Subtracts one for the "select all" entry, as the role label does.
        final String label = getString(R.string.all_selected) + " ( " + (zoneListItems.size() - 1) + " )";
        binding.zonesButton.setText(label);
    }

    private void setNoneSelectedLabelForZone() {
        final String label = getString(R.string.none_selected);
        binding.zonesButton.setText(label);
    }

    /**
     * Zone checkbox state shared between the zone menu callbacks and the dismiss listeners of both
     * menus.
     */
    private enum ZONECHECKBOXSELECTED {ALL_SELECTED, NONE_SELECTED, SELECTED}
}
