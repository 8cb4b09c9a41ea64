/*
 * Fills a prompt from its arguments and shows one of two states: an offer of an alternative bay
 * with Book and Cancel buttons, or a notice with a single OK button. Book sends the stored booking
 * fields to getAlternativeParkingSpot, and the reply goes to onAlternativeSpotResponse. That
 * method lets ResponseCode show a dialog for the code and, on 200, adds a success dialog naming
 * the bay. The close button, Cancel, OK and the success dialog all leave through close, which pops
 * the parent back stack; the binding is valid only between onCreateView and onDestroyView.
 */
package ie.lorlevan.ronspot.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.constant.ConstantData;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.ParkingRecyRowBinding;
import ie.lorlevan.ronspot.model.alertparkmodel.AlterCarParkResponse;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

/**
 * Shown after a parking violation was reported: offers the alternative space the server found
 * (DashActivity.SCREENNUMBER "1") and books it through getAlternativeParkingSpot, or tells the
 * user that no alternative is free.
 */
public class ParkingRowFragment extends Fragment {

    /**
     * Only this value of DashActivity.SCREENNUMBER, together with a non-empty bay number, selects
     * the offer state.
     */
    private static final String SCREEN_ALTERNATIVE_OFFERED = "1";

    /**
     * Valid from onCreateView until onDestroyView sets it back to null.
     */
    private ParkingRecyRowBinding binding;
    /**
     * The offered bay; when it is empty the notice state shows even if SCREENNUMBER matches.
     */
    private String parkingBayNo = "";
    private int spotId;
    private String oldViolatedSpot = "";
    private String carParkId = "";
    private String oldSpot = "";
    private String startTime = "";
    private String endTime = "";
    private int newBookingPeriod;
    /**
     * Only "1" makes bookAlternativeSpot send the car park's tag filter; readArguments turns a
     * missing key into "", which sends "0" just like the default.
     */
    private String noTags = "0";
    /**
     * When non-empty it is shown after the bay, e.g. bay "12" and zone "North" give "12 (North)".
     */
    private String zoneName = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ParkingRecyRowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the check below, which reads parkingBayNo and zoneName.
        readArguments();
        DashActivity.nLoadCompanyLogo(requireActivity(), binding.rowCompanyLogo);

        binding.parkCloseBtn.setOnClickListener(v -> close());

        boolean offered = SCREEN_ALTERNATIVE_OFFERED.equals(DashActivity.SCREENNUMBER) && !TextUtils.isEmpty(parkingBayNo);
        if (offered) {
            String spot = TextUtils.isEmpty(zoneName) ? parkingBayNo : parkingBayNo + " (" + zoneName + ")";
            binding.txtset.setText(getString(R.string.parking_row_alternative_offer, spot));
            binding.btnOk.setText(getString(R.string.parking_row_book_button));
            binding.btncancel.setText(getString(R.string.CancelAllCaps));
            binding.btncancel.setVisibility(View.VISIBLE);
            // SingleClickListener ignores a tap within a second of the last accepted one, so a
            // double tap sends one booking request.
            binding.btnOk.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    bookAlternativeSpot();
                }
            });
            binding.btncancel.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    close();
                }
            });
        } else {
            binding.txtset.setText(getString(R.string.parking_row_no_alternative));
            binding.btnOk.setText(getString(R.string.OkAllCaps));
            binding.btncancel.setVisibility(View.GONE);
            binding.btnOk.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    close();
                }
            });
        }
    }

    /**
     * Without a bundle every field keeps its initial value; Bundle.getInt gives 0 for an absent
     * key and orEmpty turns absent strings into "".
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        parkingBayNo = orEmpty(args.getString("parkingBayNo"));
        spotId = args.getInt("spotID");
        oldViolatedSpot = orEmpty(args.getString("oldViolatedSpot"));
        carParkId = orEmpty(args.getString("carParkId"));
        oldSpot = orEmpty(args.getString("oldSpot"));
        startTime = orEmpty(args.getString("startTime"));
        endTime = orEmpty(args.getString("endTime"));
        newBookingPeriod = args.getInt("newBookingPeriod");
        noTags = orEmpty(args.getString("noTags"));
        zoneName = orEmpty(args.getString("zoneName"));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private void bookAlternativeSpot() {
        // Without a network no request is made; only a toast is shown.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortToast(getString(R.string.check_network));
            return;
        }
        // The report from the bookings list (noTags "1") carries the zone's tag filter; the home report sends "0".
        String tags = "1".equals(noTags)
                ? DashActivity.getFilterSectionIds(requireActivity(), ConstantData.FILTER_TYPE.TAG, carParkId)
                : "0";
        // The spot id and the period go as decimal strings, e.g. period 3 as "3"; the reply is
        // handed to onAlternativeSpotResponse.
        new NetworkRequest(requireActivity()).getAlternativeParkingSpot(String.valueOf(spotId), carParkId, oldViolatedSpot,
                tags, oldSpot, startTime, endTime, String.valueOf(newBookingPeriod), this::onAlternativeSpotResponse);
    }

    private void onAlternativeSpotResponse(AlterCarParkResponse response) {
        Activity activity = getActivity();
        // A reply arriving after the fragment has left its activity, or one without Data, is
        // dropped without any dialog.
        if (activity == null || !isAdded() || response == null || response.getData() == null) {
            return;
        }
        int responseCode = response.getData().getResponseCode();
        // ResponseCode gets every code with the server's error message; the callback acts only on
        // 423, where it removes the session, opens MainActivity and finishes the host activity.
        new ResponseCode(activity).buildDialog(activity, responseCode, response.getData().getErrorMessage(), () -> {
            if (responseCode == 423) {
                RonspotApplication.getApplicationInstance().getSession().removeSession();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
        if (responseCode == 200) {
            String bookedSpot = parkingBayNo;
            // The bay number in the reply's Records wins; the offered bay is used when Records is
            // null or its number is empty.
            if (response.getData().getRecords() != null && !TextUtils.isEmpty(response.getData().getRecords().getParkingBayNumber())) {
                bookedSpot = response.getData().getRecords().getParkingBayNumber();
            }
            CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
            alertDialog.setAlertIcon(ContextCompat.getDrawable(activity, R.drawable.ic_check_circle_solid));
            alertDialog.setAlertTitle(getString(R.string.successmsg));
            alertDialog.setAlertDesciption(getString(R.string.parking_row_booked, bookedSpot));
            alertDialog.setRightButtonText(getString(R.string.OkAllCaps));
            // Only the yes button dismisses the dialog and closes the fragment.
            alertDialog.setOnActionListener(v -> {
                if (v.getId() == R.id.buttonYes) {
                    alertDialog.dismiss();
                    close();
                }
            });
            alertDialog.show();
        }
    }

    private void close() {
        // getParentFragmentManager throws when the fragment is not added, and popping after the
        // state is saved throws IllegalStateException, so close does nothing in either case.
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views; nothing may touch binding after this.
        binding = null;
    }
}
