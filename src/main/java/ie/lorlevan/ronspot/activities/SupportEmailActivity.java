/*
 * Collects a support request (a short description, editable steps to reproduce and up to three
 * image attachments) and uploads it as a multipart request. The steps field starts as a template
 * filled from the session, device details and a tappable store link. Each attachment slot goes
 * through the same flow: the choose button records the slot in imageUploadClicked, permissions are
 * checked, the user picks the camera or the gallery, and the matching result handler compresses
 * the image into that slot's File field. Sending validates both text fields, checks the network,
 * gathers the non-empty attachments and routes the server reply to dialogs that can reset the form
 * or end the session.
 */
package ie.lorlevan.ronspot.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.CustomImageUploadDialog;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import id.zelory.compressor.Compressor;
import ie.lorlevan.ronspot.custom.SpanFormatter;
import ie.lorlevan.ronspot.databinding.ActivitySupportEmailBinding;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.utilities.DeviceUtils;
import ie.lorlevan.ronspot.utilities.LanguageUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Attachment state lives in fields shared between click listeners and activity-result callbacks,
 * so the slot number must be set before any camera or gallery launch.
 */
public class SupportEmailActivity extends BaseActivity {

    private final String TAG = "SupportEmailActivity";
    /**
     * Request code passed with every runtime permission request made by askImageUploadPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private ActivitySupportEmailBinding binding;
    private Session session;
    /**
     * Slot (1 to 3) whose choose button was tapped last; it stays 0 until the first tap, and
     * createImageFile throws for any value outside 1 to 3.
     */
    private int imageUploadClicked;

    /**
     * A null field means the slot is empty; result handlers fill them, the trash listener and
     * resetForm clear them, and getMultipartFiles reads them at send time.
     */
    private File attachment1, attachment2, attachment3;
    /**
     * Both are set together when the camera is launched: the content Uri is used to show the file
     * name and the absolute path is used for compression.
     */
    private Uri capturedImageURI;
    private String capturedImagePath;
    private CustomImageUploadDialog imageUploadDialog;
    /**
     * Images are read with READ_MEDIA_IMAGES on API 33 and above and with READ_EXTERNAL_STORAGE
     * below that, as chosen in askImageUploadPermission.
     */
    private static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSION_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PERMISSION_MEDIA = Manifest.permission.READ_MEDIA_IMAGES;

    /**
     * Registered as field initializers because AndroidX requires result launchers to be registered
     * before the activity reaches the STARTED state.
     */
    private final ActivityResultLauncher<Intent> startGalleryResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::handleGalleryResult);

    private final ActivityResultLauncher<Intent> startCameraResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::handleCameraResult);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySupportEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LocaleManager.onAttach(this);

        session = RonspotApplication.getApplicationInstance().getSession();
        DashActivity.nLoadCompanyLogo(this, binding.companyLogoIv);

        binding.infoBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                startActivity(new Intent(SupportEmailActivity.this,
                        BoardingActivity.class));
            }
        });

        // The template is placed as real text rather than a hint, so unless the user edits it, it
        // is sent as the steps to reproduce.
        setPlaceHolderForStepsToReproduceEt();


        SingleClickListener singleClickListener = new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // One listener serves all three choose buttons and tells them apart by view id;
                // the slot is recorded before the permission check because the camera and gallery
                // callbacks read it later.
                int itemId = v.getId();
                if (itemId == R.id.choose_file_1_tv) {
                    imageUploadClicked = 1;
                } else if (itemId == R.id.choose_file_2_tv) {
                    imageUploadClicked = 2;
                } else if (itemId == R.id.choose_file_3_tv) {
                    imageUploadClicked = 3;
                }
                askImageUploadPermission();
            }
        };
        binding.chooseFile1Tv.setOnClickListener(singleClickListener);
        binding.chooseFile2Tv.setOnClickListener(singleClickListener);
        binding.chooseFile3Tv.setOnClickListener(singleClickListener);


        // Reverses a selection for one slot: it shows the choose button again, restores the
        // placeholder label, hides the trash icon and drops the File, so that slot is skipped on
        // send.
        SingleClickListener trashSingleClickListener = new SingleClickListener() {
            @Override
            public void performClick(View v) {
                int itemId = v.getId();
                if (itemId == R.id.trash_iv_1) {
                    binding.chooseFile1Tv.setVisibility(View.VISIBLE);
                    binding.noFileChosenTv1.setText(getString(R.string.no_file_chosen));
                    binding.trashIv1.setVisibility(View.GONE);
                    attachment1 = null;
                } else if (itemId == R.id.trash_iv_2) {
                    binding.chooseFile2Tv.setVisibility(View.VISIBLE);
                    binding.noFileChosenTv2.setText(getString(R.string.no_file_chosen));
                    binding.trashIv2.setVisibility(View.GONE);
                    attachment2 = null;
                } else if (itemId == R.id.trash_iv_3) {
                    binding.chooseFile3Tv.setVisibility(View.VISIBLE);
                    binding.noFileChosenTv3.setText(getString(R.string.no_file_chosen));
                    binding.trashIv3.setVisibility(View.GONE);
                    attachment3 = null;
                }
            }
        };

        binding.trashIv1.setOnClickListener(trashSingleClickListener);
        binding.trashIv2.setOnClickListener(trashSingleClickListener);
        binding.trashIv3.setOnClickListener(trashSingleClickListener);

        binding.backIconIv.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });

        binding.cancelBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });

        binding.sendSupportBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                String shortDescription = getShortDescription();
                String stepsReproduce = getStepsToReproduce();
                // Text is trimmed so whitespace-only input fails; the short description is checked
                // first, so only one message shows even when both fields are blank, and the steps
                // field fails only if the user clears the template.
                if (shortDescription.trim().isEmpty()) {
                    showValidationDialogWithMessage(getString(R.string.please_add_a_short_description_of_problem));
                } else if (stepsReproduce.trim().isEmpty()) {
                    showValidationDialogWithMessage(getString(R.string.please_add_steps_to_reproduce_the_problem));
                } else {
                    sendSupportWorker();
                }
            }
        });

    }

    private void setPlaceHolderForStepsToReproduceEt() {
        // The ClickableSpan in the template responds to taps only because LinkMovementMethod is
        // installed on the field.
        SpannedString text = getTemplateText();
        binding.stepsToReproduceEt.setText(text);
        binding.stepsToReproduceEt.setLinkTextColor(ContextCompat.getColor(this, R.color.linkColor));
        binding.stepsToReproduceEt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannedString getTemplateText() {
        String ishtDomain = "";
        String firstName = session.getFirstName();
        String companyName = session.getCompanyName();
        String overallAppDetails = DeviceUtils.getOverallPhoneInfo();
        String version = DeviceUtils.getAppBuildVersion();
        String androidVersion = String.format("Android %s", DeviceUtils.getAndroidOSVersion());

        // Opens the app's store listing with ACTION_VIEW when the link text inside the template is
        // tapped.
        ClickableSpan googlePlayURLClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=ie.lorlevan.ronspot"));
                startActivity(playStoreIntent);
            }
        };

        SpannableString googlePlayURLSpannableString =
                new SpannableString("https://play.google.com/store/apps/details?id=ie.lorlevan.ronspot");
        // The span covers the whole link string; SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at
        // either edge from joining the link.
        googlePlayURLSpannableString.setSpan(googlePlayURLClickableSpan, 0,
                googlePlayURLSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Locale currentLocale = LanguageUtils.getLocale(this);
        // The arguments below fill the placeholders of SupportRequestEmailContent in order, so
        // adding or reordering a placeholder in that resource means changing this argument list to
        // match.
        String content = getString(R.string.SupportRequestEmailContent);

        //Load rest of the content
        return SpanFormatter.format(currentLocale, content, ishtDomain, firstName, companyName,
                version, googlePlayURLSpannableString,
                androidVersion, overallAppDetails);
    }

    /**
     * The camera writes the full-size photo to the file made by createImageFile, so the result
     * intent's data is not read. On RESULT_OK the photo at capturedImagePath is compressed into
     * the slot named by imageUploadClicked; for example, slot 2 fills attachment2 and swaps its
     * choose button for the trash icon. A cancelled capture leaves every slot unchanged.
     */
    private void handleCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (imageUploadClicked == 1) {
                attachment1 = compressImage(new File(capturedImagePath));
                binding.noFileChosenTv1.setText(getFileName(capturedImageURI));
                binding.chooseFile1Tv.setVisibility(View.GONE);
                binding.trashIv1.setVisibility(View.VISIBLE);
            }
            if (imageUploadClicked == 2) {
                attachment2 = compressImage(new File(capturedImagePath));
                binding.noFileChosenTv2.setText(getFileName(capturedImageURI));
                binding.chooseFile2Tv.setVisibility(View.GONE);
                binding.trashIv2.setVisibility(View.VISIBLE);
            }
            if (imageUploadClicked == 3) {
                attachment3 = compressImage(new File(capturedImagePath));
                binding.noFileChosenTv3.setText(getFileName(capturedImageURI));
                binding.chooseFile3Tv.setVisibility(View.GONE);
                binding.trashIv3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only a RESULT_OK result with a non-null intent and Uri is used. If compression yields null,
     * because the path cannot be resolved or an IOException occurs, the slot and its labels stay
     * as they were.
     */
    private void handleGalleryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                Uri uri = result.getData().getData();
                if (uri != null) {
                    // The display name comes from the picked Uri, not from the compressed copy, so
                    // the label shows the name the user saw in the picker.
                    String fileName = getFileName(uri);
                    File compressedImage = compressImageFromUri(uri);
                    if (compressedImage != null) {
                        if (imageUploadClicked == 1) {
                            attachment1 = compressedImage;
                            binding.noFileChosenTv1.setText(fileName);
                            binding.chooseFile1Tv.setVisibility(View.GONE);
                            binding.trashIv1.setVisibility(View.VISIBLE);
                        }
                        if (imageUploadClicked == 2) {
                            attachment2 = compressedImage;
                            binding.noFileChosenTv2.setText(fileName);
                            binding.chooseFile2Tv.setVisibility(View.GONE);
                            binding.trashIv2.setVisibility(View.VISIBLE);
                        }
                        if (imageUploadClicked == 3) {
                            attachment3 = compressedImage;
                            binding.noFileChosenTv3.setText(fileName);
                            binding.chooseFile3Tv.setVisibility(View.GONE);
                            binding.trashIv3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    private void sendSupportWorker() {
        // Without a network the user only gets a toast; nothing is built or sent.
        if (NetworkUtil.isNetworkAvailable()) {
            // Both fields are read again from the views here, so the text that was validated on
            // click is the text that is sent.
            String shortDescription = getShortDescription();
            String issueToReproduce = getStepsToReproduce();
            // Every scalar field goes as its own text/plain part, in the argument order
            // doReportProblem expects.
            RequestBody employeeGUID = RequestBody.create(session.getGuID(), MediaType.parse("text/plain"));
            RequestBody shortDes = RequestBody.create(shortDescription, MediaType.parse("text/plain"));
            RequestBody stepsRepro = RequestBody.create(issueToReproduce, MediaType.parse("text/plain"));
            RequestBody prefLang = RequestBody.create(LanguageUtils.getPreferredLanguage(), MediaType.parse("text/plain"));
            RequestBody appVersion = RequestBody.create(DeviceUtils.getAppBuildVersion(), MediaType.parse("text/plain"));
            RequestBody osVersion = RequestBody.create(DeviceUtils.getAndroidOSVersion(), MediaType.parse("text/plain"));
            RequestBody deviceId = RequestBody.create(DeviceUtils.getPhoneId(), MediaType.parse("text/plain"));
            RequestBody deviceMake = RequestBody.create(DeviceUtils.getPhoneModel(), MediaType.parse("text/plain"));

            // The list may be empty when no slot holds a usable file.
            List<MultipartBody.Part> attachmentList = getMultipartFiles();

            NetworkRequest aRequest = new NetworkRequest(SupportEmailActivity.this);
            aRequest.doReportProblem(employeeGUID, shortDes, stepsRepro, attachmentList, prefLang, appVersion, osVersion, deviceId, deviceMake, this::handleSupportResponse);
        } else {
            ToastUtil.showShortToast(getString(R.string.check_network));
        }
    }

    /**
     * The response code and error message go to ResponseCode.buildDialog along with a callback. In
     * that callback, 423 clears the session, opens MainActivity and finishes this screen, and
     * 10009 resets the form. Separately, a 200 code opens the success dialog below.
     */
    private void handleSupportResponse(BaseResponse response) {
        ResponseCode responseCodeUtil = new ResponseCode(SupportEmailActivity.this);
        responseCodeUtil.buildDialog(SupportEmailActivity.this, response.getData().getResponseCode(),
                response.getData().getErrorMessage(), () -> {
                    if (response.getData().getResponseCode() == 423) {
                        session.removeSession();
                        Intent aIntent = new Intent(SupportEmailActivity.this, MainActivity.class);
                        startActivity(aIntent);
                        finish();
                    } else if (response.getData().getResponseCode() == 10009) {
                        resetForm();
                    }
                });

        if (response.getData().getResponseCode() == 200) {
            showAlertDialog(response.getData().getMessage());
        }
    }

    /**
     * Success dialog whose OK button dismisses it, clears the form and closes the screen; no other
     * button is handled.
     */
    private void showAlertDialog(String message) {
        CustomAlertDialog aCustomAlertDialog = new CustomAlertDialog(this);
        aCustomAlertDialog.setAlertTitle(getString(R.string.successmsg));
        aCustomAlertDialog.setAlertIcon(ContextCompat.getDrawable(this, R.drawable.ic_check_circle_solid));
        aCustomAlertDialog.setAlertDesciption(message);
        aCustomAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
        aCustomAlertDialog.setOnActionListener(view -> {
            if (view.getId() == R.id.buttonYes) {
                aCustomAlertDialog.dismiss();
                resetForm();
                finish();
            }
        });
        aCustomAlertDialog.show();
    }

    /**
     * Puts the screen back to its starting state: an empty description, the steps template rebuilt
     * from the current session, and all three slots empty with their choose buttons showing.
     */
    private void resetForm() {
        binding.shortDescriptionEt.setText("");
        setPlaceHolderForStepsToReproduceEt();
        binding.chooseFile1Tv.setVisibility(View.VISIBLE);
        binding.chooseFile2Tv.setVisibility(View.VISIBLE);
        binding.chooseFile3Tv.setVisibility(View.VISIBLE);
        binding.noFileChosenTv1.setText(getString(R.string.no_file_chosen));
        binding.noFileChosenTv2.setText(getString(R.string.no_file_chosen));
        binding.noFileChosenTv3.setText(getString(R.string.no_file_chosen));
        binding.trashIv1.setVisibility(View.GONE);
        binding.trashIv2.setVisibility(View.GONE);
        binding.trashIv3.setVisibility(View.GONE);
        attachment1 = null;
        attachment2 = null;
        attachment3 = null;
    }

    /**
     * Slots are added in order 1, 2, 3 and any null, missing or zero-length file is skipped. For
     * example, with slot 1 and slot 3 filled and slot 2 null, two parts are returned in that
     * order.
     */
    private List<MultipartBody.Part> getMultipartFiles() {
        List<MultipartBody.Part> attachmentList = new ArrayList<>();
        if (isFileNotEmpty(attachment1)) {
            MultipartBody.Part attachmentPart = createAttachmentPart(attachment1);
            attachmentList.add(attachmentPart);
        }
        if (isFileNotEmpty(attachment2)) {
            MultipartBody.Part attachmentPart = createAttachmentPart(attachment2);
            attachmentList.add(attachmentPart);
        }
        if (isFileNotEmpty(attachment3)) {
            MultipartBody.Part attachmentPart = createAttachmentPart(attachment3);
            attachmentList.add(attachmentPart);
        }
        return attachmentList;
    }


    private String getStepsToReproduce() {
        // requireNonNull turns a null Editable into a NullPointerException rather than returning
        // null to the validators.
        return Objects.requireNonNull(binding.stepsToReproduceEt.getText()).toString();
    }

    private String getShortDescription() {
        return Objects.requireNonNull(binding.shortDescriptionEt.getText()).toString();
    }

    private void showValidationDialogWithMessage(String message) {
        CustomAlertDialog aCustomAlertDialog = new CustomAlertDialog(this);
        aCustomAlertDialog.setAlertTitle(getString(R.string.alertmessage));
        aCustomAlertDialog.setAlertDesciption(message);
        aCustomAlertDialog.setRightButtonText(getString(R.string.OkAllCaps));
        aCustomAlertDialog.setOnActionListener(view -> {
            if (view.getId() == R.id.buttonYes) {
                aCustomAlertDialog.dismiss();
            }
        });
        aCustomAlertDialog.show();
    }

    /**
     * content Uris return the DISPLAY_NAME of the first row found by the content resolver, file
     * Uris return the last path segment, and any other scheme returns null. A Uri with no scheme
     * makes requireNonNull throw. try-with-resources closes the cursor even when no row is found.
     */
    private String getFileName(Uri uri) {
        String result = null;

        // Check the scheme of the URI
        if (Objects.requireNonNull(uri.getScheme()).equals("content")) {
            // Query the content resolver to get the display name of the file
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        } else if (uri.getScheme().equals("file")) {
            // For file URIs, get the last path segment to extract the file name
            result = uri.getLastPathSegment();
        }

        return result;
    }

    /**
     * Asks the provider for the MediaStore DATA column to get a file-system path. If the query
     * returns no cursor, it falls back to the Uri's own path; if the column is missing or there
     * are no rows, it returns null. The cursor is closed in finally on every branch.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            result = null;
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0 && cursor.moveToFirst()) {
                    result = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Gathers only the permissions not yet granted: camera, plus media images on API 33 and above
     * or read storage below. If none are missing, the camera or gallery chooser opens right away.
     * Otherwise a rationale dialog that points to app settings is shown when either permission
     * calls for one, and the system request is made when neither does.
     */
    private void askImageUploadPermission() {
        //Ask Permission
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, PERMISSION_CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(PERMISSION_CAMERA);
        }

        // TIRAMISU is API 33, the level at which READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE
        // for reading images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, PERMISSION_MEDIA) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(PERMISSION_MEDIA);
            }
        } else {
            if (ActivityCompat.checkSelfPermission(this, PERMISSION_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(PERMISSION_STORAGE);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            String[] permissionArray = listPermissionsNeeded.toArray(new String[0]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The rationale check covers both permissions even when only one of them is
                // missing from the list.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        PERMISSION_CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_MEDIA)) {
                    //Show Information about why u need the permission
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.PermissionRequired).setMessage(R.string.PermissionRequiredForFeature).setCancelable(false).setPositiveButton(getString(R.string.OkAllCaps), (dialogInterface, i) -> {
                        // Opens this app's system settings page so the user can grant the
                        // permission by hand; FLAG_ACTIVITY_NEW_TASK launches it as a separate
                        // task.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }).setNegativeButton(getString(R.string.CancelAllCaps), (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
                    builder.show();
                } else {
                    // The array holds just the missing permissions, so permissions already granted
                    // are not asked for again.
                    ActivityCompat.requestPermissions(this, permissionArray, PERMISSION_REQUEST_CODE);
                }

            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        PERMISSION_CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_STORAGE)) {
                    //Show Information about why u need the permission
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.PermissionRequired).setMessage(R.string.PermissionRequiredForFeature).setCancelable(false).setPositiveButton(getString(R.string.OkAllCaps), (dialogInterface, i) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }).setNegativeButton(getString(R.string.CancelAllCaps), (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
                    builder.show();
                } else {
                    ActivityCompat.requestPermissions(this, permissionArray, PERMISSION_REQUEST_CODE);
                }
            }
        } else {
            //Permissions granted, let the user pick camera or gallery
            imageUploadDialog();
        }
    }

    /**
     * Offers camera, gallery or cancel; each choice dismisses the dialog first. The camera is
     * launched only when some app handles ACTION_IMAGE_CAPTURE, and otherwise nothing happens.
     */
    private void imageUploadDialog() {
        imageUploadDialog = new CustomImageUploadDialog(this);
        imageUploadDialog.setOnActionListener(view -> {
            if (view.getId() == R.id.cameraTv) {
                imageUploadDialog.dismiss();
                // continue with Camera
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    // createImageFile runs before the launch so capturedImagePath is set by the
                    // time handleCameraResult reads it. The FileProvider authority string must
                    // match the one declared for the provider, or getUriForFile throws.
                    capturedImageURI = FileProvider.getUriForFile(this, "ie.lorlevan.ronspot.fileprovider",
                            createImageFile());
                    // With EXTRA_OUTPUT set, the camera app writes into the Uri granted here.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageURI);
                    startCameraResult.launch(cameraIntent);
                }
            } else if (view.getId() == R.id.galleryTv) {
                // continue with Gallery
                imageUploadDialog.dismiss();
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startGalleryResult.launch(photoPickerIntent);
            } else if (view.getId() == R.id.cancelTv) {
                imageUploadDialog.dismiss();
            }
        });
        imageUploadDialog.show();
    }

    /**
     * Picks the file-name suffix from the slot, for example slot 3 gives "_03", and records the
     * absolute path as a side effect for the camera callback.
     */
    private File createImageFile() {
        File imageFile;

        switch (imageUploadClicked) {
            case 1:
                imageFile = createTempFileWithSuffix("_01");
                break;
            case 2:
                imageFile = createTempFileWithSuffix("_02");
                break;
            case 3:
                imageFile = createTempFileWithSuffix("_03");
                break;
            default:
                throw new IllegalArgumentException(getString(R.string.something_went_wrong));
        }

        // Save the file path
        capturedImagePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    private File createTempFileWithSuffix(String suffix) {
        // File.createTempFile adds random digits between the prefix and ".jpg", for example app
        // name + "_02" + digits + ".jpg", so repeated captures for one slot get distinct files.
        // The file goes in the app-specific external Pictures directory.
        String imageFileName = getString(R.string.app_name) + suffix;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File imageFile;
        try {
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
            // An IOException is logged and null is returned to createImageFile.
            imageFile = null;
        }

        return imageFile;
    }

    /**
     * Compressor writes a re-encoded copy at quality 75 and returns that new file, which becomes
     * the attachment; an IOException is logged and gives null.
     */
    private File compressImage(File file) {

        try {
            return new Compressor(this).setQuality(75).compressToFile(file);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * The Uri is resolved to a path first, and an unresolvable path returns null before any
     * compression is attempted.
     */
    private File compressImageFromUri(Uri uri) {
        try {
            String path = getRealPathFromURI(uri);
            if (path == null) {
                return null;
            }
            File file = new File(path);
            return new Compressor(this).setQuality(75).compressToFile(file);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Gate used by getMultipartFiles: a slot counts only if its File is non-null, exists and has
     * at least one byte.
     */
    private boolean isFileNotEmpty(File file) {
        return file != null && file.exists() && file.length() > 0;
    }

    private MultipartBody.Part createAttachmentPart(File file) {
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
        return MultipartBody.Part.createFormData("Attachment[]", file.getName(), requestBody);
    }

}
