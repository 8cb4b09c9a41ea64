/*
 * Switches the dashboard's tabs by clearing the fragment back stack and replacing the fragment in
 * container_fl. On a fresh start it resets the shared static state and follows the session's
 * one-time login redirect. The public static fields are state for the whole process that the
 * fragments share: they outlive the activity, so resetSharedState clears them whenever a new
 * dashboard is created. setCalendarRequestConfig writes the two calendar fields together. The
 * other static helpers work from their arguments, the session or those fields without changing the
 * fields: filter lookup by zone, list and slot checks, touch-area widening and several dialogs.
 */
package ie.lorlevan.ronspot.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.SessionManager;
import ie.lorlevan.ronspot.databinding.CreditCountDialogBinding;
import ie.lorlevan.ronspot.databinding.CustomSpotTagListDialogBinding;
import ie.lorlevan.ronspot.databinding.ItemChipCategoryBinding;
import ie.lorlevan.ronspot.fragments.CalendarFragment;
import ie.lorlevan.ronspot.fragments.HomeFragment;
import ie.lorlevan.ronspot.fragments.MenuFragment;
import ie.lorlevan.ronspot.fragments.QRCodeFragment;
import ie.lorlevan.ronspot.model.FilterListData;
import ie.lorlevan.ronspot.model.SpotTagListItem;
import ie.lorlevan.ronspot.model.carparkmodel.FacilityItem;
import ie.lorlevan.ronspot.model.carparkmodel.TagListData;
import ie.lorlevan.ronspot.model.carparkmodel.TagsItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The dashboard: a bottom navigation (home, calendar, QR, menu) over the container_fl that the
 * fragments also use for their secondary screens. Its static members hold the state the
 * dashboard's fragments share (selected team member, credits, calendar request) and the
 * helpers and dialogs they have in common.
 */
public class DashActivity extends BaseActivity {

    // Selected team member's guid ("" = the user); GUEST_TEAM_ID when booking for a guest.
    public static String SEARCH_TEAM_ID = "";
    /**
     * SEARCH_TEAM_ID is compared with this value, ignoring case, to decide whether a booking is
     * for a guest.
     */
    private static final String GUEST_TEAM_ID = "0";
    public static String CREDIT_SCORE = "";
    public static String ZONE_CREDIT_SCORE = "";
    public static String CREDIT_REFILL = "";
    public static String CREDIT_REFILL_CYCLE = "";
    /**
     * BOOKING_START_DATE and IS_FROM_APP_HOME are written together by setCalendarRequestConfig and
     * cleared by resetSharedState.
     */
    public static String BOOKING_START_DATE = "";
    public static int IS_FROM_APP_HOME = 0;
    public static String MAGNIFIEDCARPARKNUMBER = "";
    public static String COMPANY_TYPE = "";
    public static String SCREENNUMBER = "";
    public static boolean POP_UP_STATE = false;
    public static boolean TEAM_MEMBER_RETAIN = false;
    public static boolean EMPLOYEE_ROLE_TOGGLE_ACTIVE = false;
    public static boolean EMPLOYEE_ROLE_NAVIGATION_ACTIVE = false;

    private BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash);

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        // showTab returns false when the fragment state is already saved, and the navigation then
        // leaves the previous item selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> showTab(item.getItemId()));
        // Reselecting the current tab pops its whole back stack, taking the user back to the tab's
        // root fragment. It is skipped after state save, where popping is not allowed.
        bottomNavigationView.setOnNavigationItemReselectedListener(item -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // Only a fresh creation resets state and follows the redirect. On recreation the
        // FragmentManager restores the shown fragment, and the static fields keep their values in
        // the same process.
        if (savedInstanceState == null) {
            resetSharedState();
            handleLoginRedirect();
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing on the back stack, back from another tab first returns to the home tab;
        // only from home with an empty stack does the activity handle back itself.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0
                && bottomNavigationView.getSelectedItemId() != R.id.home_nav) {
            bottomNavigationView.setSelectedItemId(R.id.home_nav);
        } else {
            super.onBackPressed();
        }
    }

    private boolean showTab(int itemId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A transaction committed after onSaveInstanceState makes commit() throw
        // IllegalStateException, so the tab switch is refused instead.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        Fragment fragment;
        if (itemId == R.id.calendar_nav) {
            fragment = new CalendarFragment();
        } else if (itemId == R.id.qr_nav) {
            fragment = new QRCodeFragment();
        } else if (itemId == R.id.menu_nav) {
            fragment = new MenuFragment();
        } else {
            fragment = new HomeFragment();
        }
        // Clears every secondary screen of the old tab before replacing, so a tab always opens at
        // its root. Any item id not matched above, including home_nav, gets HomeFragment.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.container_fl, fragment, fragment.getClass().getName())
                .commit();
        return true;
    }

    // Opens the first tab, or once the page the login reply asked for ("ParkingSchedule" / "AddPrimaryVehicle").
    private void handleLoginRedirect() {
        Session session = SessionManager.getInstance(this).getSession();
        String redirect = session.getRedirectFlag();
        if ("ParkingSchedule".equalsIgnoreCase(redirect)) {
            // Goes through setSelectedItemId so the calendar item is highlighted; this fires the
            // selection listener, which calls showTab for CalendarFragment.
            bottomNavigationView.setSelectedItemId(R.id.calendar_nav);
        } else {
            // Loads HomeFragment directly, without changing which navigation item is selected. For
            // "AddPrimaryVehicle", ProfileActivity then opens on top of it.
            showTab(R.id.home_nav);
            if ("AddPrimaryVehicle".equalsIgnoreCase(redirect)) {
                startActivity(new Intent(this, ProfileActivity.class));
            }
        }
        // Clearing the stored flag makes the redirect happen once per login, not on each later
        // fresh start of the dashboard.
        if (!TextUtils.isEmpty(redirect)) {
            session.saveRedirectFlag("");
        }
    }

    // A new dashboard (after a login) starts without the previous user's selections.
    private static void resetSharedState() {
        SEARCH_TEAM_ID = "";
        CREDIT_SCORE = "";
        ZONE_CREDIT_SCORE = "";
        CREDIT_REFILL = "";
        CREDIT_REFILL_CYCLE = "";
        BOOKING_START_DATE = "";
        IS_FROM_APP_HOME = 0;
        MAGNIFIEDCARPARKNUMBER = "";
        COMPANY_TYPE = "";
        SCREENNUMBER = "";
        POP_UP_STATE = false;
        TEAM_MEMBER_RETAIN = false;
        EMPLOYEE_ROLE_TOGGLE_ACTIVE = false;
        EMPLOYEE_ROLE_NAVIGATION_ACTIVE = false;
    }

    /** 1 when the booking is made for a guest, else 0 (the isGuest of the API bodies). */
    public static int getIsGuest() {
        // For example SEARCH_TEAM_ID "0" gives 1, while "" (the user) or a member's guid gives 0.
        return GUEST_TEAM_ID.equalsIgnoreCase(SEARCH_TEAM_ID) ? 1 : 0;
    }

    public static void setCalendarRequestConfig(String bookingStartDate, int isFromAppHome) {
        // A null date is stored as "", so readers of BOOKING_START_DATE can rely on it never being
        // null.
        BOOKING_START_DATE = bookingStartDate == null ? "" : bookingStartDate;
        IS_FROM_APP_HOME = isFromAppHome;
    }

    /** True when the zone charges credits (a zone credit value above 0). */
    public static boolean isZoneCreditScoreNotEmpty() {
        if (TextUtils.isEmpty(ZONE_CREDIT_SCORE)) {
            return false;
        }
        try {
            // For example "2.5" gives true, while "0", "-1" or text that is not a number gives
            // false instead of throwing.
            return Float.parseFloat(ZONE_CREDIT_SCORE.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The saved filter selection of a zone for one section: the checked ids joined with commas,
     * or the chosen start / end time.
     */
    public static String getFilterSectionIds(FragmentActivity activity, ConstantData.FILTER_TYPE filterType, String zoneId) {
        // Only the first saved entry whose car park id equals zoneId is used. If that entry has no
        // tag data the result is "" and later entries are not tried. With no matching entry the
        // result is also "".
        if (activity == null || zoneId == null) {
            return "";
        }
        List<FilterListData> filterList = SessionManager.getInstance(activity).getSession().getFilterList();
        if (filterList == null) {
            return "";
        }
        for (FilterListData filterListData : filterList) {
            if (filterListData == null || !zoneId.equals(filterListData.getCarParkId())) {
                continue;
            }
            TagListData tagListData = filterListData.getTagListData();
            if (tagListData == null) {
                return "";
            }
            switch (filterType) {
                case START_TIME:
                    return tagListData.getStartTime() == null ? "" : tagListData.getStartTime();
                case END_TIME:
                    return tagListData.getEndTime() == null ? "" : tagListData.getEndTime();
                case FACILITY:
                    return joinCheckedFacilityIds(tagListData.getFacility());
                case VEHICLE:
                    return joinCheckedTagIds(tagListData.getVehicleType());
                case FUEL:
                    return joinCheckedTagIds(tagListData.getVehicleFuel());
                case ACCESSIBLE:
                    return joinCheckedTagIds(tagListData.getVehicleAccessible());
                case SHAREABLE:
                    return joinCheckedTagIds(tagListData.getVehicleShareable());
                case TAG:
                // TAG and any type without its own case read the general tag list.
                default:
                    return joinCheckedTagIds(tagListData.getTags());
            }
        }
        return "";
    }

    private static String joinCheckedTagIds(List<TagsItem> items) {
        List<String> ids = new ArrayList<>();
        if (items != null) {
            for (TagsItem item : items) {
                // Keeps only checked items with a non-empty id, in list order. For example,
                // checked ids "3" and "7" give "3,7", and none checked gives "".
                if (item != null && item.isCheckbox() && !TextUtils.isEmpty(item.getId())) {
                    ids.add(item.getId());
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    private static String joinCheckedFacilityIds(List<FacilityItem> items) {
        List<String> ids = new ArrayList<>();
        if (items != null) {
            for (FacilityItem item : items) {
                // Facilities must also have getEnable() == 1, so a checked but disabled facility
                // is left out of the ids.
                if (item != null && item.isCheckbox() && item.getEnable() == 1 && !TextUtils.isEmpty(item.getId())) {
                    ids.add(item.getId());
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    /** True when the zone sent filter data: every section present and at least one with entries. */
    public static boolean isTagListDataNotEmpty(TagListData tagListData) {
        // Any null section makes the result false, even if other sections hold entries. With all
        // present, one non-empty section is enough for true.
        if (tagListData == null || tagListData.getTimeInterval() == null || tagListData.getTags() == null
                || tagListData.getFacility() == null || tagListData.getVehicleType() == null
                || tagListData.getVehicleFuel() == null || tagListData.getVehicleAccessible() == null
                || tagListData.getVehicleShareable() == null) {
            return false;
        }
        return !tagListData.getTimeInterval().isEmpty() || !tagListData.getTags().isEmpty()
                || !tagListData.getFacility().isEmpty() || !tagListData.getVehicleType().isEmpty()
                || !tagListData.getVehicleFuel().isEmpty() || !tagListData.getVehicleAccessible().isEmpty()
                || !tagListData.getVehicleShareable().isEmpty();
    }

    /** True when both lists hold the same ids (order ignored); false when either is null. */
    public static boolean isTwoListsWithSameValuesForTag(List<TagsItem> list1, List<TagsItem> list2) {
        // The sizes are compared first, then the sets of distinct ids. A repeated id therefore
        // counts once, and a null item adds a null id.
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        Set<String> ids1 = new HashSet<>();
        Set<String> ids2 = new HashSet<>();
        for (TagsItem item : list1) ids1.add(item == null ? null : item.getId());
        for (TagsItem item : list2) ids2.add(item == null ? null : item.getId());
        return ids1.equals(ids2);
    }

    /** True when both lists hold the same ids (order ignored); false when either is null. */
    public static boolean isTwoListsWithSameValuesForFacility(List<FacilityItem> list1, List<FacilityItem> list2) {
        // Same comparison as for tags: sizes first, then the sets of distinct facility ids.
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        Set<String> ids1 = new HashSet<>();
        Set<String> ids2 = new HashSet<>();
        for (FacilityItem item : list1) ids1.add(item == null ? null : item.getId());
        for (FacilityItem item : list2) ids2.add(item == null ? null : item.getId());
        return ids1.equals(ids2);
    }

    /**
     * The index of the first selected slot that is cut off from the first run of selected slots,
     * or -1 when the selected slots are contiguous (or none is selected).
     */
    public static int findNonConsecutiveTrueIndex(boolean[] values) {
        if (values == null) {
            return -1;
        }
        // Skips the leading unselected slots, then the first run of selected ones. Any selected
        // slot after that is a break. For example, [F,T,T,F,T] skips indexes 0 to 2 and returns 4,
        // while [T,T,F] returns -1.
        int i = 0;
        while (i < values.length && !values[i]) i++;
        while (i < values.length && values[i]) i++;
        for (; i < values.length; i++) {
            if (values[i]) {
                return i;
            }
        }
        return -1;
    }

    /** Widens the touch area of child by extraDp on every side, delegated from parent. */
    public static void expandTouchArea(View parent, View child, int extraDp) {
        if (parent == null || child == null) {
            return;
        }
        // Posted so it runs after layout, when the child's rectangle has its real size. The parent
        // holds a single TouchDelegate, so a later call on the same parent replaces this one.
        parent.post(() -> {
            // Converts dp to pixels; for example 10 dp at density 2.0 gives 20 px on each side.
            int extra = Math.round(extraDp * parent.getResources().getDisplayMetrics().density);
            Rect rect = new Rect();
            child.getDrawingRect(rect);
            // offsetDescendantRectToMyCoords throws IllegalArgumentException when child is not a
            // descendant of parent. It then falls back to getHitRect, which is in the coordinates
            // of the child's own parent.
            if (parent instanceof ViewGroup && child.getParent() != null) {
                try {
                    ((ViewGroup) parent).offsetDescendantRectToMyCoords(child, rect);
                } catch (IllegalArgumentException e) {
                    child.getHitRect(rect);
                }
            } else {
                child.getHitRect(rect);
            }
            rect.top -= extra;
            rect.left -= extra;
            rect.bottom += extra;
            rect.right += extra;
            parent.setTouchDelegate(new TouchDelegate(rect, child));
        });
    }

    /** Shows the company logo of the session in imageView. */
    public static void nLoadCompanyLogo(Activity activity, ImageView imageView) {
        // No load is started for an activity that is finishing or destroyed, or without a target
        // view.
        if (activity == null || imageView == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String logoUrl = SessionManager.getInstance(activity).getSession().getCompanyLogo();
        // An empty logo URL leaves the image view as it is.
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(activity)
                    .load(logoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        }
    }

    /** The tags of a spot, as chips. */
    public static void nShowSpotTagListDialog(Context context, List<SpotTagListItem> spotTagListItems) {
        if (context == null) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        CustomSpotTagListDialogBinding binding = CustomSpotTagListDialogBinding.inflate(inflater);
        dialog.setContentView(binding.getRoot());

        // Cleared first so chips from the layout never mix with the spot's tags.
        binding.dialogSpotTagsChipGroup.removeAllViews();
        if (spotTagListItems != null) {
            for (SpotTagListItem spotTag : spotTagListItems) {
                if (spotTag == null) {
                    continue;
                }
                // Inflated with attachToParent false so the ChipGroup's layout params are used,
                // then added by hand. Null entries in the list are skipped.
                Chip chip = ItemChipCategoryBinding.inflate(inflater, binding.dialogSpotTagsChipGroup, false).getRoot();
                chip.setText(spotTag.getName());
                // The chips only display tag names and do not react to taps or keep a checked
                // state.
                chip.setCheckable(false);
                chip.setClickable(false);
                binding.dialogSpotTagsChipGroup.addView(chip);
            }
        }
        binding.dialogSpotTagsClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The credit balance of the user (or selected team member) and its refill. */
    public static void nShowCreditCountDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        CreditCountDialogBinding binding = CreditCountDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        nLoadCompanyLogo(activity, binding.dialogCreditLogo);
        binding.dialogCreditTitle.setText(activity.getString(R.string.credits));
        binding.dialogCreditBody.setText(activity.getString(R.string.credit_dialog_body));
        // An empty CREDIT_SCORE is shown as a balance of "0".
        binding.dialogCreditPoints.setText(activity.getString(R.string.credit_dialog_balance,
                TextUtils.isEmpty(CREDIT_SCORE) ? "0" : CREDIT_SCORE));
        // Each refill line is shown only when its value is non-empty; otherwise the line is GONE,
        // not filled with an empty value.
        showCreditLine(binding.dialogCreditPoints1, activity.getString(R.string.credit_dialog_refill, CREDIT_REFILL), CREDIT_REFILL);
        showCreditLine(binding.dialogCreditPoints2, activity.getString(R.string.credit_dialog_refill_cycle, CREDIT_REFILL_CYCLE), CREDIT_REFILL_CYCLE);
        // The third line of the dialog layout is always hidden here.
        binding.dialogCreditPoints3.setVisibility(View.GONE);
        binding.dialogCreditCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static void showCreditLine(android.widget.TextView textView, String text, String value) {
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /** The zone needs an access card the user does not have. */
    public static void accessCardNotExistDialog(Activity activity) {
        showInformationDialog(activity, R.string.access_card_not_exist);
    }

    /** A claim or release of this spot or day is still being processed. */
    public static void setPendingRequestAlertDialog(Activity activity) {
        showInformationDialog(activity, R.string.pending_request_in_progress);
    }

    /**
     * Shared by the two dialogs above: a single OK button, and nothing is shown for a missing or
     * finishing activity.
     */
    private static void showInformationDialog(Activity activity, int messageId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
        alertDialog.setAlertTitle(activity.getString(R.string.alertmessage));
        alertDialog.setAlertDesciption(activity.getString(messageId));
        alertDialog.setRightButtonText(activity.getString(R.string.OkAllCaps));
        alertDialog.setOnActionListener(view -> {
            // Only the yes button dismisses the dialog; a click from any other view id is ignored
            // here.
            if (view.getId() == R.id.buttonYes) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
