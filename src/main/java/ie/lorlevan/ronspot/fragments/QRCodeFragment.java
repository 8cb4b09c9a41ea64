/*
 * Scans QR codes with the camera through the Play Services vision barcode detector, parses the
 * scanned text into a spot and car park id, and sends a check-in request for them. The check-in
 * result either returns the user to the home tab or opens a bottom sheet offering to claim a
 * space. Claiming a space sends a claim request. If a spot is returned, a second check-in follows
 * and may open the post-booking screen. If the claim is queued, the queue is polled every three
 * seconds with a java.util.Timer. The isCalled flag is shared by the detector callback, onResume
 * and the scan button, and lets only one detected code start a request at a time. The scanner is
 * only built for company type "1".
 */
package ie.lorlevan.ronspot.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.DashActivity;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.activities.PostBookingActivity;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.databinding.CustomClaimDialogBinding;
import ie.lorlevan.ronspot.databinding.FragmentQrcodeBinding;
import ie.lorlevan.ronspot.model.BarcodeData;
import ie.lorlevan.ronspot.model.canvasmodel.CarParkItem;
import ie.lorlevan.ronspot.model.checkinoutresponse.CheckInCheckOutResponse;
import ie.lorlevan.ronspot.model.claimmodel.ClaimResponse;
import ie.lorlevan.ronspot.utilities.DateUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.StringUtils;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnDismissListener so that closing any claim bottom sheet restores the scan button,
 * which is hidden after a successful check-in.
 */
public class QRCodeFragment extends Fragment implements DialogInterface.OnDismissListener {

    /**
     * Set from getActivity() in onViewCreated and null-checked before use, because the cast result
     * can be null when the fragment is not attached.
     */
    private DashActivity mActivity;
    /**
     * Serves both as the delay before the first queue poll is scheduled and as the timer period
     * between polls, so polls fire about 3 s, 6 s and 9 s after a queued response.
     */
    private final int timeInterval = 3000; // 3 seconds in milliseconds


    /**
     * Gates detection handling. The detector reports codes on every frame, so this is cleared as
     * soon as one code is handled and set again only by onViewCreated, onResume or the scan
     * button. Without it, one scan would send many requests.
     */
    private boolean isCalled = false;

    private FragmentQrcodeBinding binding;

    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    private static final int PERMISSION_REQUEST_CODE = 1;
    private Session session;

    private ProgressLoader pl;
    /**
     * True while a polling schedule is pending or running. It stops a second schedule from being
     * added when later queued responses come back through GetClaimData.
     */
    private Boolean IsTIMERSTART = false;
    /**
     * Set by the timer task after the third poll, and read on the next queued response to stop
     * waiting and return home.
     */
    private Boolean ISTRUECOUNTER = false;
    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so a fresh instance is assigned
     * before each claim response is handled.
     */
    private Timer timer = new Timer();
    private CameraSource cameraSource;
    /**
     * Initial delay in milliseconds passed to Timer.schedule. It is reset to 0 for every claim.
     */
    private int begin = 0;
    /**
     * Number of queue polls fired by the timer task, compared with 3 to end polling. It is reset
     * to 0 whenever polling ends through GetClaimData.
     */
    private int counter = 0;
    private final String TAG = "QRCodeFragment";

    /**
     * Converts scanned text into a BarcodeData. Gson is tried first. On JsonParseException the
     * text is split by hand, and any other exception yields an empty model, so the caller only has
     * to check isEmpty().
     */
    public BarcodeData fromJson(String barcodeData) {
        BarcodeData barcodeDataModel;
        try {
            Gson gson = new Gson();
            barcodeDataModel = gson.fromJson(barcodeData, BarcodeData.class);
        } catch (JsonParseException e) {
            Logger.e(TAG, e.getMessage());
            // If parsing as JSON throws an exception, fall back to manual parsing
            String trimmedBarcodeData = barcodeData.trim();
            // Drops the first and last characters, expected to be the enclosing braces, before
            // splitting. For "{SpotID:12,SpotNumber:A1,CarParkId:7}" this gives parts "SpotID:12",
            // "SpotNumber:A1" and "CarParkId:7".
            trimmedBarcodeData = trimmedBarcodeData.substring(1, trimmedBarcodeData.length() - 1);
            String[] parts = trimmedBarcodeData.split(",");
            // With fewer than three comma-separated parts, an empty model is returned. The
            // detector callback then skips the check-in request.
            if (parts.length < 3) {
                return new BarcodeData();
            }
            // Fields are taken by position, not by key: the first part is always treated as the
            // spot id, the second as the spot number and the third as the car park id. Any later
            // parts are ignored.
            String spotIDPart = parts[0];
            String spotNumberPart = parts[1];
            String carParkIdPart = parts[2];
            String[] spotIDParts = spotIDPart.split(":");
            // Takes only the text between the first and second colon, and an empty string when
            // there is no colon. Quotes, if present, stay in the value, so "\"SpotID\":\"12\""
            // gives "\"12\"".
            String spotID = spotIDParts.length > 1 ? spotIDParts[1] : "";
            String[] spotNumberParts = spotNumberPart.split(":");
            String spotNumber = spotNumberParts.length > 1 ? spotNumberParts[1] : "";
            String[] carParkIdParts = carParkIdPart.split(":");
            String carParkId = carParkIdParts.length > 1 ? carParkIdParts[1] : "";
            barcodeDataModel = new BarcodeData();
            barcodeDataModel.setSpotID(spotID);
            barcodeDataModel.setSpotNumber(spotNumber);
            barcodeDataModel.setCarParkId(carParkId);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            barcodeDataModel = new BarcodeData();
        }

        return barcodeDataModel;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because the camera, detector and network callbacks all
        // update these views later.
        binding = FragmentQrcodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity must be a DashActivity, and its static fields (COMPANY_TYPE,
        // CREDIT_SCORE) drive what this screen shows.
        mActivity = ((DashActivity) getActivity());
        session = RonspotApplication.getApplicationInstance().getSession();
        if (mActivity != null) {
            pl = new ProgressLoader(mActivity);
        }
        // Only company type "1" gets the scanner. Every other type sees an alert whose OK button
        // sends the user back to the home tab.
        if (DashActivity.COMPANY_TYPE.equalsIgnoreCase("1")) {
            // Arms detection right away, so the first code seen is handled without pressing the
            // scan button.
            isCalled = true;
            nUpdateCreditCountText();
            DashActivity.nLoadCompanyLogo(requireActivity(), binding.companyLogo);

            // Every barcode format is decoded. Whether a code belongs to this app is decided later
            // by looking at its text in receiveDetections.
            BarcodeDetector barcodeDetector =
                    new BarcodeDetector.Builder(requireActivity())
                            .setBarcodeFormats(Barcode.ALL_FORMATS)
                            .build();
            // A 1920x1080 preview with autofocus helps small printed codes stay readable.
            CameraSource cameraSource =
                    new CameraSource.Builder(requireActivity(), barcodeDetector)
                            .setRequestedPreviewSize(1920, 1080)
                            .setAutoFocusEnabled(true)
                            .build();
            // Kept in a field so onRequestPermissionsResult can start the same camera source once
            // permission is granted.
            this.cameraSource = cameraSource;


            // The camera is started from surfaceCreated because CameraSource.start needs a holder
            // whose surface exists. It is stopped in surfaceDestroyed, so leaving the screen
            // releases the preview.
            binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    try {
                        List<String> requestPermissions = new ArrayList<>();

                        // The camera is the only permission collected. The list form still turns
                        // it into the array that requestPermissions needs.
                        if (ActivityCompat.checkSelfPermission(requireActivity(), PERMISSION_CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions.add(PERMISSION_CAMERA);
                        }

                        if (!requestPermissions.isEmpty()) {
                            String[] perms = requestPermissions.toArray(new String[0]);
                            // When Android says a rationale should be shown, the user is sent to
                            // this app's system settings page instead of being asked again.
                            // Otherwise the request goes through the fragment, so the result
                            // arrives in onRequestPermissionsResult.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), PERMISSION_CAMERA)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                                builder.setTitle(R.string.PermissionRequired)
                                        .setMessage(R.string.PermissionRequiredForFeature)
                                        .setCancelable(false)
                                        .setPositiveButton(QRCodeFragment.this.getString(R.string.OkAllCaps), (dialog, which) -> {
                                            Intent i = new Intent();
                                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                            i.setData(uri);
                                            // NEW_TASK lets the settings screen open in its own
                                            // task.
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            QRCodeFragment.this.startActivity(i);
                                        })
                                        .setNegativeButton(QRCodeFragment.this.getString(R.string.CancelAllCaps), (dialog, which) -> dialog.dismiss());
                                builder.show();
                            } else {
                                QRCodeFragment.this.requestPermissions(perms, PERMISSION_REQUEST_CODE);
                            }
                        } else {
                            // Reached only when permission is already granted. An IOException from
                            // start is only logged, so the preview stays blank.
                            cameraSource.start(binding.surfaceView.getHolder());
                        }
                    } catch (IOException e) {
                        Logger.e(TAG, e.getMessage());
                    }
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                }


                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    cameraSource.stop();
                }
            });

            // Detections arrive on the detector's own thread, so any view or fragment work in this
            // processor is posted to the main thread.
            barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {


                @Override
                public void release() {
                    // release runs when the detector is released, and only shows a generic error
                    // toast.
                    ToastUtil.showShortToast(getString(R.string.something_went_wrong));
                }

                @Override
                public void receiveDetections(@NonNull final Detector.Detections<Barcode> detections) {
                    final SparseArray<Barcode> barcodeSparseArray = detections.getDetectedItems();
                    if (barcodeSparseArray.size() != 0) {
                        // Posting to a view runs the handling on the UI thread, so isCalled is
                        // read and written on one thread. When several codes are in frame, only
                        // the first item in the array is used.
                        binding.txtBarcodeValue.post(() -> {
                            String rawValue = barcodeSparseArray.valueAt(0).rawValue;
                            if (isCalled) {
                                // A code counts as this app's code only if its text contains both
                                // "SpotID" and "CarParkId". The spot id and car park id parsed
                                // from it are what the check-in request sends.
                                if (rawValue.contains("SpotID") && rawValue.contains("CarParkId")) {
                                    // image is correct with carpark and spot id
                                    isCalled = false;
                                    BarcodeData barcodeData = fromJson(rawValue);
                                    // If parsing gives an empty model, nothing is sent and
                                    // detection stays disarmed until the scan button or onResume
                                    // sets isCalled again.
                                    if (!barcodeData.isEmpty()) {
                                        CallCheckInCheckOutApi(barcodeData.getSpotID(), barcodeData.getCarParkId());
                                    }
                                } else {
                                    // Unrecognised code scanned - show the alert
                                    isCalled = false;
                                    if (mActivity != null && isAdded()) {
                                        // Passing null data makes the bottom sheet show its "not
                                        // recognized" form, which has only a message and a close
                                        // button.
                                        claimPopUpBottomSheet(mActivity, null, "");
                                    }
                                }
                            }


                        });
                    }
                }
            });

            binding.creditLayout.setOnClickListener(v -> {
                // The credit dialog opens only when a credit score has already been loaded into
                // DashActivity.
                if (!DashActivity.CREDIT_SCORE.isEmpty()) {
                    DashActivity.nShowCreditCountDialog(requireActivity());
                }
            });


            // Re-arms detection after a code has been handled. The next code seen by the camera is
            // then processed.
            binding.scanQrBtn.setOnClickListener(v -> {
                isCalled = true;
            });
        } else {
            CustomAlertDialog dialog = new CustomAlertDialog(mActivity);
            dialog.setAlertTitle(getString(R.string.alertmessage));
            dialog.setAlertDesciption(getString(R.string.this_feature_is_not_available));
            dialog.setRightButtonText(getString(R.string.OkAllCaps));
            // Only the right-hand button is set, and only a click on buttonYes closes the dialog
            // and switches to the home tab.
            dialog.setOnActionListener(v -> {
                if (v.getId() == R.id.buttonYes) {
                    dialog.dismiss();
                    navigateToHome(mActivity);
                }
            });
            dialog.show();
        }

    }

    @Override
    public void onResume() {
        // Re-arms detection each time the fragment resumes, including when
        // nCheckInOutTwiceFetchSetData calls this method directly.
        isCalled = true;
        super.onResume();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because only the camera permission is requested. The
        // camera starts only if the source was built, which happens for company type "1".
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && cameraSource != null) {
            try {
                cameraSource.start(binding.surfaceView.getHolder());
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides a loader that is still showing, so it does not outlive the fragment.
        ProgressLoader pl = this.pl;
        if (pl != null && pl.isProgressLoading()) {
            this.pl.hideLoader();
        }
    }

    private void CallCheckInCheckOutApi(String spotNumber, String carParkId) {
        if (mActivity != null && isAdded()) {
            // The timestamp uses the device's local time in "yyyy-MM-dd HH:mm:ss" form. The
            // English locale keeps the digits ASCII whatever the device language.
            String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            if (NetworkUtil.isNetworkAvailable()) {
                // The other check-in arguments are fixed values. The car park id is carried into
                // the callback so that a claim sheet opened from the result can use it as the zone
                // id.
                new NetworkRequest(mActivity).doCheckIn(spotNumber, carParkId, "1", "1", "0.0", "0.0", timeStamp, "1", 1, 0, response -> nCheckInOutFetchSetData(response, carParkId));
            } else {
                ToastUtil.showShortToast(getString(R.string.check_network));
            }
        }
    }


    private void nCheckInOutFetchSetData(CheckInCheckOutResponse response, String carParkId) {
        Activity activity = getActivity();
        if (activity != null && isAdded()) {
            // The response code and message go to ResponseCode's dialog. Its positive action logs
            // out on 423 (it clears the session, opens MainActivity and finishes this activity)
            // and otherwise returns to the home tab.
            new ResponseCode(activity).buildDialog(activity, response.getData().getResponseCode(), response.getData().getErrorMessage(), new ResponseCode.OnPositiveClick() {
                @Override
                public void onClicked() {
                    if (response.getData().getResponseCode() == 423) {
                        session.removeSession();
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        navigateToHome(activity);
                    }
                }


            });

            // On 200 the scan button is hidden until a claim sheet is dismissed. Level type 4 with
            // spot QR flag 1 goes home, level type 4 with any other flag opens the claim sheet,
            // and every other level type goes home.
            if (response.getData().getResponseCode() == 200) {
                binding.scanQrBtn.setVisibility(View.GONE);
                if (response.getData().getRecords().getCheckInLevelType() == 4) {
                    if (response.getData().getRecords().getSpotQRflag() == 1) {
                        navigateToHome(activity);
                    } else {
                        claimPopUpBottomSheet(activity, response, carParkId);
                    }
                } else {
                    navigateToHome(activity);
                }
                // Redraws the credit views from DashActivity.CREDIT_SCORE whenever the response
                // carries a credit value.
                if (!TextUtils.isEmpty(response.getData().getRecords().getCredit())) {
                    nUpdateCreditCountText();
                }
            }
        }
    }


    /**
     * Switches tabs by selecting the home item on the activity's bottom navigation. This requires
     * the hosting activity's layout to contain bottom_navigation.
     */
    private void navigateToHome(Activity activity) {
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_navigation);
        bottomNav.setSelectedItemId(R.id.home_nav);
    }

    /**
     * Builds the claim sheet in one of three forms. With access flag 1 it offers a space in the
     * scanned car park. With flag 2 it shows a no-access message and, if the response lists other
     * car parks, a zone spinner. With null data it shows the unrecognised-code message. The
     * visibility of proMaterialCard4 later tells both action handlers whether to use zoneId or the
     * spinner selection.
     */
    private void claimPopUpBottomSheet(Context context, CheckInCheckOutResponse postBookingData, String zoneId) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        // This local binding hides the fragment's binding field, so inside this method "binding"
        // means the dialog's views.
        CustomClaimDialogBinding binding = CustomClaimDialogBinding.inflate(getLayoutInflater());

        // Set the custom view to the BottomSheetDialog
        dialog.setContentView(binding.getRoot());
        // Routes dismissal to onDismiss so the scan button comes back however the sheet is closed.
        dialog.setOnDismissListener(this);
        // Show popup based on the Flag
        if (postBookingData != null) {
            if (postBookingData.getData().getRecords().getCarparkAccessflag() == 1) {
                binding.proMaterialCard4.setVisibility(View.GONE);
                binding.constraintLayout2.setVisibility(View.VISIBLE);
                binding.dialogClaimPersonName.setText(postBookingData.getData().getRecords().getShortName());

                // The texts are cleared before appending, because append adds to whatever the
                // layout already holds.
                binding.dialogClaimMessage.setText("");
                binding.dialogClaimCredit.setText("");
                // Builds the message from parts so that only the car park name is coloured with
                // the brand colour.
                binding.dialogClaimMessage.append(getResources().getString(R.string.book_a_space_in));
                binding.dialogClaimMessage.append(" ");
                binding.dialogClaimMessage.append(StringUtils.getColoredString(postBookingData.getData().getRecords().getCarParkName(), ContextCompat.getColor(context, R.color.brandPrimaryColor)));
                binding.dialogClaimMessage.append("?");
                // Formats the response date with year for display. TAG is passed through to
                // DateUtils.
                binding.dialogClaimDate.setText(DateUtils.dateFormatConversionLongWithYear(requireActivity(), postBookingData.getData().getRecords().getDate(), TAG));
                // Always shows "0" credits in this form.
                binding.dialogClaimCredit.append("0 ");
                binding.dialogClaimCredit.append(context.getResources().getString(R.string.credits));

                binding.dialogClaimOnMap.setVisibility(View.VISIBLE);
                binding.dialogClaimRandomSpace.setVisibility(View.VISIBLE);


            } else if (postBookingData.getData().getRecords().getCarparkAccessflag() == 2) {
                binding.dialogClaimMessage.setText("");
                binding.dialogClaimCredit.setText("");
                // Hides the person block in the no-access form. The message is coloured with the
                // negative brand colour.
                binding.constraintLayout2.setVisibility(View.GONE);

                binding.dialogClaimMessage.append(StringUtils.getColoredString(getString(R.string.you_dont_have_access_to), ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));
                binding.dialogClaimMessage.append(" ");
                binding.dialogClaimMessage.append(StringUtils.getColoredString(postBookingData.getData().getRecords().getCarParkName(), ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));

                // With no other car parks listed, every action is hidden and the user can only
                // close the sheet.
                if (postBookingData.getData().getRecords().getCarparkListItemArrayList().isEmpty()) {
                    binding.proMaterialCard4.setVisibility(View.GONE);
                    binding.dialogClaimOnMap.setVisibility(View.GONE);
                    binding.dialogClaimRandomSpace.setVisibility(View.GONE);
                } else {
                    binding.proMaterialCard4.setVisibility(View.VISIBLE);
                    binding.dialogClaimOnMap.setVisibility(View.VISIBLE);
                    binding.dialogClaimRandomSpace.setVisibility(View.VISIBLE);
                    List<CarParkItem> zoneList = postBookingData.getData().getRecords().getCarparkListItemArrayList();
                    // Puts a "select zone" placeholder at index 0 of the response's own list,
                    // unless the first entry's name already equals the select_car string. Index 0
                    // is therefore never a real zone.
                    CarParkItem zoneItem = new CarParkItem("", getString(R.string.select_zone), "", "", 0);
                    if (!zoneList.isEmpty() && !zoneList.get(0).getCarParkName().equalsIgnoreCase(getString(R.string.select_car))) {
                        zoneList.add(0, zoneItem);
                    }

                    // The adapter disables position 0, and both action handlers reject selection
                    // index 0 with a toast.
                    ArrayAdapter<CarParkItem> adapter = getCarParkItemArrayAdapter(zoneList);
                    binding.dialogClaimVehicleSpinner.setAdapter(adapter);
                    // The selection is read only when an action is clicked, so both callbacks are
                    // left empty.
                    binding.dialogClaimVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }

        } else {
            // Unrecognised-code form: only the coloured message and the close button remain.
            binding.dialogClaimMessage.setText(StringUtils.getColoredString(getString(R.string.this_qr_code_is_not_recognized), ContextCompat.getColor(requireActivity(), R.color.brandNegativeColor)));
            binding.constraintLayout2.setVisibility(View.GONE);
            binding.proMaterialCard4.setVisibility(View.GONE);
            binding.dialogClaimRandomSpace.setVisibility(View.GONE);
            binding.dialogClaimOnMap.setVisibility(View.GONE);
        }

        binding.dialogClaimClose.setOnClickListener(view -> dialog.dismiss());

        // When the spinner card is hidden, the zone layout type in the response picks the next
        // screen: "2" opens QRGridFragment and "3" opens QRCanvasFragment. Any other value just
        // closes the sheet. Both screens receive dateSelect, zoneId and zoneName.
        binding.dialogClaimOnMap.setOnClickListener(view -> {
            if (binding.proMaterialCard4.getVisibility() == View.GONE) {
                dialog.dismiss();
                if (postBookingData != null) {
                    if (postBookingData.getData().getRecords().getZoneLayoutType().equals("2")) {
                        Bundle args = new Bundle();
                        args.putString("dateSelect", postBookingData.getData().getRecords().getDate());
                        args.putString("zoneId", zoneId);
                        args.putString("zoneName", postBookingData.getData().getRecords().getCarParkName());
                        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                        QRGridFragment qrGridFragment = new QRGridFragment();
                        qrGridFragment.setArguments(args);
                        // The new fragment is added over this one, not put in its place, and the
                        // transaction goes on the back stack, so Back returns to the scanner.
                        fragmentTransaction.add(R.id.container_fl, qrGridFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else if (postBookingData.getData().getRecords().getZoneLayoutType().equals("3")) {
                        Bundle args = new Bundle();
                        args.putString("dateSelect", postBookingData.getData().getRecords().getDate());
                        args.putString("zoneId", zoneId);
                        args.putString("zoneName", postBookingData.getData().getRecords().getCarParkName());
                        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                        QRCanvasFragment qrCanvasFragment = new QRCanvasFragment();
                        qrCanvasFragment.setArguments(args);
                        fragmentTransaction.add(R.id.container_fl, qrCanvasFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
            } else {
                // With the spinner card shown, the selected car park's own id, name and layout
                // type are used instead of the response's values.
                if (binding.dialogClaimVehicleSpinner.getSelectedItemPosition() != 0) {
                    dialog.dismiss();
                    CarParkItem carparkItem = (CarParkItem) binding.dialogClaimVehicleSpinner.getSelectedItem();
                    if (carparkItem != null) {
                        if (carparkItem.getZoneLayoutType().equals("2")) {
                            Bundle args = new Bundle();
                            if (postBookingData != null) {
                                args.putString("dateSelect", postBookingData.getData().getRecords().getDate());
                            }
                            args.putString("zoneId", carparkItem.getId());
                            args.putString("zoneName", carparkItem.getCarParkName());
                            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                            QRGridFragment qrGridFragment = new QRGridFragment();
                            qrGridFragment.setArguments(args);
                            fragmentTransaction.add(R.id.container_fl, qrGridFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else if (carparkItem.getZoneLayoutType().equals("3")) {
                            Bundle args = new Bundle();
                            if (postBookingData != null) {
                                args.putString("dateSelect", postBookingData.getData().getRecords().getDate());
                            }
                            args.putString("zoneId", carparkItem.getId());
                            args.putString("zoneName", carparkItem.getCarParkName());
                            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                            QRCanvasFragment qrCanvasFragment = new QRCanvasFragment();
                            qrCanvasFragment.setArguments(args);
                            fragmentTransaction.add(R.id.container_fl, qrCanvasFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    }
                } else {
                    ToastUtil.showShortToast(getString(R.string.select_zone));
                }
            }

        });

        // Claims a random space. When the spinner card is hidden, the zoneId passed in (the
        // scanned car park id) is used, otherwise the selected spinner item's id. The loader is
        // shown only if it is not already visible.
        binding.dialogClaimRandomSpace.setOnClickListener(view -> {
            if (binding.proMaterialCard4.getVisibility() == View.GONE) {
                dialog.dismiss();
                String zoneId1 = zoneId;
                if (NetworkUtil.isNetworkAvailable()) {
                    if (!pl.isProgressLoading()) {
                        pl.showLoader();
                    }
                    String datePost = "";
                    if (postBookingData != null) {
                        datePost = postBookingData.getData().getRecords().getDate();
                    }
                    // Before GetClaimData handles the response, the callback clears both polling
                    // flags, replaces the timer (a cancelled Timer cannot schedule again) and
                    // resets begin. This lets every claim start its own polling schedule.
                    new NetworkRequest(requireActivity()).doClaimSpotForCheckIn("", "", datePost, zoneId1, "", 0, "", "", "", "", "", "", "", "", response -> {
                        ISTRUECOUNTER = IsTIMERSTART = false;
                        timer = new Timer();
                        begin = 0;
                        GetClaimData(response, zoneId1);
                    });
                } else {
                    ToastUtil.showShortToast(getString(R.string.check_network));
                }
            } else {
                // Selection index 0 is the placeholder, so a toast asks for a zone instead of
                // claiming.
                if (binding.dialogClaimVehicleSpinner.getSelectedItemPosition() != 0) {
                    dialog.dismiss();
                    if (NetworkUtil.isNetworkAvailable()) {
                        if (!pl.isProgressLoading()) {
                            pl.showLoader();
                        }
                        CarParkItem carparkItem = (CarParkItem) binding.dialogClaimVehicleSpinner.getSelectedItem();
                        if (carparkItem != null) {
                            String zoneId1 = carparkItem.getId();
                            String datePost = "";
                            if (postBookingData != null) {
                                datePost = postBookingData.getData().getRecords().getDate();
                            }
                            new NetworkRequest(requireActivity()).doClaimSpotForCheckIn("", "", datePost, zoneId1, "", 0, "", "", "", "", "", "", "", "", response -> {
                                ISTRUECOUNTER = IsTIMERSTART = false;
                                timer = new Timer();
                                begin = 0;
                                GetClaimData(response, zoneId1);
                            });
                        }
                    } else {
                        ToastUtil.showShortToast(getString(R.string.check_network));
                    }
                } else {
                    ToastUtil.showShortToast(getString(R.string.select_zone));
                }
            }

        });

        dialog.show();
    }

    private ArrayAdapter<CarParkItem> getCarParkItemArrayAdapter(List<CarParkItem> zoneList) {
        // Spinner rows show each CarParkItem's toString() text, which is ArrayAdapter's default.
        // Position 0 is styled as a bold dark-grey header and made unselectable.
        ArrayAdapter<CarParkItem> adapter = new ArrayAdapter<CarParkItem>(requireActivity(), R.layout.profile_spinner_item, zoneList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    if (tv != null) {
                        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_grey));
                        // setTextSize with a single argument uses scaled pixels, so this is 14sp.
                        tv.setTextSize(14);
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable selecting the "Select Zone" item
                    return false;
                } else {
                    return super.isEnabled(position);
                }
            }
        };
        // The same row layout is used for the closed spinner and for its drop-down rows.
        adapter.setDropDownViewResource(R.layout.profile_spinner_item);
        return adapter;
    }

    /**
     * Handles both the first claim response and every queue poll response, since callEverySecond
     * sends its results here. A positive spot id stops polling and checks in. Spot id 0 means
     * queued and starts polling once. Spot id -1 stops polling and goes home. The listed error
     * codes stop polling and keep the user on this screen.
     */
    private void GetClaimData(ClaimResponse response, String zoneId1) {
        Activity activity = getActivity();
        if (activity != null && isAdded()) {
            new ResponseCode(activity).buildDialog(activity, response.getData().getResponseCode(), response.getData().getErrorMessage(), new ResponseCode.OnPositiveClick() {
                @Override
                public void onClicked() {
                    if (response.getData().getResponseCode() == 423) {
                        session.removeSession();
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        navigateToHome(activity);
                    }
                }
            });


            if (response.getData().getResponseCode() == 200) {
                int spotID = response.getData().getRecords().getSpotID();
                if (!TextUtils.isEmpty(response.getData().getRecords().getCredit())) {
                    // Stores the new credit in DashActivity's static field before redrawing,
                    // because nUpdateCreditCountText reads only that field.
                    DashActivity.CREDIT_SCORE = response.getData().getRecords().getCredit();
                    nUpdateCreditCountText();
                }
                if (spotID > 0) {
                    pl.hideLoader();
                    if (IsTIMERSTART) {
                        IsTIMERSTART = false;
                        // Ends any polling still running, so no further queue requests fire after
                        // a spot is assigned.
                        timer.cancel();
                    }

                    // The zone id used for the claim is passed on as the car park id for the
                    // second check-in.
                    CallCheckInCheckOutApiTwice(spotID, zoneId1, response.getData().getRecords().getDate(), response.getData().getRecords().getIsPastBooking(), response.getData().getRecords().getClaimId());
                } else if (spotID == 0) {
                    // Claim is queued: poll the queue a few times before giving up
                    final String queueID = response.getData().getRecords().getQueueProcessId();
                    // The queue id is saved in the session, and each poll reads it back from
                    // there.
                    session.saveQueueId(queueID);
                    if (!IsTIMERSTART) {
                        IsTIMERSTART = true;
                        // Waits one interval on the main looper, then schedules repeating polls
                        // with delay begin (0) and period 3000 ms. Trace: a queued response at 0 s
                        // gives polls at about 3, 6 and 9 s. After the third poll counter reaches
                        // 3, ISTRUECOUNTER is set and the timer is cancelled.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    callEverySecond(zoneId1);
                                    counter = counter + 1;

                                    if (counter >= 3) {
                                        ISTRUECOUNTER = true;
                                        timer.cancel();
                                    }
                                }
                            }, begin, timeInterval);
                        }, timeInterval);
                    }
                    // Checked on every queued response, not inside the timer. The response that
                    // arrives after the third poll has set the flag is the one that hides the
                    // loader and goes home.
                    if (ISTRUECOUNTER) {
                        pl.hideLoader();
                        counter = 0;
                        navigateToHome(activity);
                    }
                } else if (spotID == -1) {
                    pl.hideLoader();
                    IsTIMERSTART = false;
                    timer.cancel();
                    counter = 0;
                    navigateToHome(activity);
                }
            } else if (response.getData().getResponseCode() == 1555) {
                if (counter >= 3) {
                    pl.hideLoader();
                    IsTIMERSTART = false;
                    counter = 0;
                    navigateToHome(activity);
                }
            } else if (response.getData().getResponseCode() == 416 || response.getData().getResponseCode() == 427 || response.getData().getResponseCode() == 474) {
                pl.hideLoader();
                IsTIMERSTART = false;
                timer.cancel();
                counter = 0;
            } else {
                pl.hideLoader();
                IsTIMERSTART = false;
                timer.cancel();
                counter = 0;
            }
        }
    }

    /**
     * Runs on the Timer's background thread. The request is moved to the UI thread and sent only
     * while the fragment is still added. If the activity is gone it returns at once, although the
     * timer task still counts the tick.
     */
    private void callEverySecond(String zoneId1) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (isAdded()) {
                // Uses the queue id stored by GetClaimData and sends the response back into
                // GetClaimData, which keeps the polling loop going.
                new NetworkRequest(activity).doInQueueForCheckIn("", session.getQueueId(), zoneId1, "", 0, "", "", "", response -> GetClaimData(response, zoneId1));
            }
        });
    }

    // Checks in to the spot obtained by the claim
    private void CallCheckInCheckOutApiTwice(int spotId, String carParkId, String date, int isPastBooking, int claimId) {
        // Same timestamp format as the scan check-in. The last two arguments are 2 and 1 here,
        // where the scan check-in passes 1 and 0.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        if (NetworkUtil.isNetworkAvailable()) {
            new NetworkRequest(requireActivity()).doCheckIn(String.valueOf(spotId), carParkId, "1", "1", "0.0", "0.0", timeStamp, "1", 2, 1, response -> nCheckInOutTwiceFetchSetData(response, isPastBooking, claimId, spotId, date, carParkId));
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * Handles the check-in made for a claimed spot. On 200 with isPastBooking 1, it opens
     * PostBookingActivity with a PostBookingConfig carrying the claim id, spot id and date, plus
     * the carParkId and uniqueCode extras. Any other 200 goes home.
     */
    private void nCheckInOutTwiceFetchSetData(CheckInCheckOutResponse response, int isPastBooking, int claimId, int spotId, String date, String carParkId) {
        Activity activity = getActivity();
        if (activity != null && isAdded()) {
            new ResponseCode(activity).buildDialog(activity, response.getData().getResponseCode(), response.getData().getErrorMessage(), () -> {
                if (response.getData().getResponseCode() == 423) {
                    session.removeSession();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Calls onResume directly to re-arm detection, so the user can scan again
                    // after closing the dialog.
                    onResume();
                }
            });

            if (response.getData().getResponseCode() == 200) {
                if (isPastBooking == 1) {
                    Intent intent = new Intent(activity, PostBookingActivity.class);
                    PostBookingConfig postBookingData = new PostBookingConfig("", 0, 0, claimId, spotId, 0, "", "", "", date, "1", 0);
                    intent.putExtra("postBookingData", postBookingData);
                    intent.putExtra("carParkId", carParkId);
                    intent.putExtra("uniqueCode", "1");
                    startActivity(intent);
                } else {
                    navigateToHome(activity);
                }
            }
        }
    }

    private void nUpdateCreditCountText() {
        // The credit label appears only when DashActivity reports a zone credit score. The count
        // beside it appears only when CREDIT_SCORE itself is non-empty, and both are hidden
        // otherwise.
        if (DashActivity.isZoneCreditScoreNotEmpty()) {
            binding.credit.setVisibility(View.VISIBLE);
            if (!DashActivity.CREDIT_SCORE.isEmpty()) {
                binding.creditCount.setVisibility(View.VISIBLE);
                binding.creditCount.setText(DashActivity.CREDIT_SCORE);
            } else {
                binding.creditCount.setVisibility(View.GONE);
            }
        } else {
            binding.credit.setVisibility(View.GONE);
            binding.creditCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Brings back the scan button that nCheckInOutFetchSetData hides on a successful check-in.
        binding.scanQrBtn.setVisibility(View.VISIBLE);
    }
}
