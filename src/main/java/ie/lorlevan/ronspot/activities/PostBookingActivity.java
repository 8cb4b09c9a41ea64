/*
 * Shows the post-booking questions for a car park zone and submits the user's answers for the
 * booking passed in through intent extras. onCreate sets up the views and the submit handler, then
 * reads the extras. Each onResume fetches the questions again. The fetch result fills the adapter,
 * hides the back button when any question needs an answer, and stores the company id that is later
 * sent with the answers. Submitting validates the answers through the adapter and sends them with
 * fields from the booking config; a 200 reply leaves the screen through
 * navigateToDestinationOnBack. A 423 reply from either call clears the session and restarts at
 * MainActivity in a fresh task.
 */
package ie.lorlevan.ronspot.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.adapters.PostBookingAdapter;
import ie.lorlevan.ronspot.api.NetworkRequest;
import ie.lorlevan.ronspot.api.Session;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.config.postbooking.PostBookingConfig;
import ie.lorlevan.ronspot.constant.CustomAlertDialog;
import ie.lorlevan.ronspot.constant.ResponseCode;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.databinding.ActivityMultiplePostBookingBinding;
import ie.lorlevan.ronspot.model.UserPostAnswerModel;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.postbookingmodel.PostBookingResponse;
import ie.lorlevan.ronspot.model.postbookingmodel.QuestionItem;
import ie.lorlevan.ronspot.model.postbookingmodel.Records;
import ie.lorlevan.ronspot.utilities.DateUtils;
import ie.lorlevan.ronspot.utilities.KeyboardUtils;
import ie.lorlevan.ronspot.utilities.ListUtils;
import ie.lorlevan.ronspot.utilities.NetworkUtil;
import ie.lorlevan.ronspot.utilities.ToastUtil;

import java.util.ArrayList;

public class PostBookingActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "PostBookingActivity";
    private ActivityMultiplePostBookingBinding binding;
    private PostBookingConfig postBookingConfig;
    private String zoneId;
    private String route;
    private PostBookingAdapter postBookingAdapter;
    private boolean isAnswerRequired;
    private Session session;
    private String uniqueCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultiplePostBookingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Resets the static in-progress flag of NetworkRequest before this screen makes any
        // request.
        NetworkRequest.isApiCallInProgress = false;
        initView();
        // Runs after initView and before onResume, so zoneId is set by the time the first question
        // fetch uses it.
        initDataDigger();
    }

    private void initDataDigger() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            postBookingConfig = extras.getParcelable("postBookingData");
            zoneId = extras.getString("carParkId");
            route = extras.getString("route");
            uniqueCode = extras.getString("uniqueCode");
        }
        // Reads the claim date from the parcelled config, so the postBookingData extra must be
        // present when the screen opens.
        binding.txtDateTime.setText(DateUtils.dateFormatConversionLongWithYear(this, postBookingConfig.getClaimDate(), TAG));
    }

    private void initView() {
        session = RonspotApplication.getApplicationInstance().getSession();
        DashActivity.nLoadCompanyLogo(this, binding.companyLogo);
        binding.backBtn.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                KeyboardUtils.hideKeyboard(PostBookingActivity.this, view);
                // The adapter's status picks the check. With no required questions, the answers
                // must pass the non-required check or an alert is shown. With some required
                // questions, only a passing required check submits, and a failing one shows
                // nothing from here. Any other status does nothing.
                PostBookingAdapter.ValidationStatus validationStatus = postBookingAdapter.getValidationStatus();
                switch (validationStatus) {
                    case ALL_NONE_REQUIRED -> {
                        if (postBookingAdapter.validateNonRequiredAnswer()) {
                            ArrayList<UserPostAnswerModel> appropriateAnswers = postBookingAdapter.getAppropriateAnswers();
                            submitPostBookingQuestion(appropriateAnswers);
                        } else {
                            showAppropriateAnswerAlert();
                        }
                    }
                    case SOME_REQUIRED -> {
                        if (postBookingAdapter.validateRequiredAnswer()) {
                            ArrayList<UserPostAnswerModel> appropriateAnswers = postBookingAdapter.getAppropriateAnswers();
                            submitPostBookingQuestion(appropriateAnswers);
                        }
                    }
                    default -> {

                    }
                }
            }
        });
        // The adapter is created after the submit listener, but the listener only reads it on a
        // click, so it exists by then.
        postBookingAdapter = new PostBookingAdapter(this);
        binding.questionRecyclerView.setAdapter(postBookingAdapter);
    }

    private void getPostBookingQuestion() {
        if (NetworkUtil.isNetworkAvailable()) {
            // The reply goes to nPostBookingQuestionFetchSetData. Without a network only a toast
            // is shown, and the list keeps whatever it held before.
            new NetworkRequest(this).getPostBookingQuestion(zoneId, this::nPostBookingQuestionFetchSetData);
        } else
            ToastUtil.showShortToast(getString(R.string.check_network));
    }

    private void nPostBookingQuestionFetchSetData(PostBookingResponse postBookingResponse) {
        int responseCode = postBookingResponse.getData().getResponseCode();
        String errorMsg = postBookingResponse.getData().getErrorMessage();

        // The callback handles two codes: 423 clears the session and starts MainActivity with the
        // task cleared, and 407 leaves this screen.
        new ResponseCode(this).buildDialog(PostBookingActivity.this, responseCode, errorMsg, () -> {
            //access token not match case
            if (responseCode == 423) {
                session.removeSession();
                Intent intent = new Intent(PostBookingActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
            else if (responseCode == 407) {
                navigateToDestinationOnBack();
            }
        });


        // Records are used only on a 200. A null or empty question list leaves the adapter, the
        // back button and isAnswerRequired unchanged.
        Records records = postBookingResponse.getData().getRecords();

        if (responseCode == 200) {
            if (!ListUtils.isArrayListNullOrEmpty(records.getQuestionTypeList())) {
                ArrayList<QuestionItem> questionItems = new ArrayList<>();
                questionItems.addAll(records.getQuestionTypeList());
                // The company id comes from the first question and is sent later with the answers
                // in submitPostBookingQuestion.
                postBookingConfig.setCompanyId(records.getQuestionTypeList().get(0).getCompanyid());
                isAnswerRequired = checkIfAnswerRequired(questionItems);
                postBookingAdapter.setData(questionItems);
                // When any question is required, the back button is hidden and onBackPressed also
                // ignores the back key. For example, questions flagged 0 and 1 give true, so the
                // user can only leave by submitting.
                if (isAnswerRequired)
                    binding.backBtn.setVisibility(View.GONE);
                else
                    binding.backBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean checkIfAnswerRequired(ArrayList<QuestionItem> questionItems) {
        // True when at least one item has a flag of exactly 1. An empty list gives false, because
        // anyMatch on an empty stream returns false.
        return questionItems.stream().anyMatch(questionItem -> questionItem.getIsAnswerRequired() == 1);
    }

    private void submitPostBookingQuestion(ArrayList<UserPostAnswerModel> userPostAnswerModels) {
        if (NetworkUtil.isNetworkAvailable()) {
            // The two zeros, the empty string and "1" are fixed arguments. The rest come from the
            // booking config, zoneId, uniqueCode and the company id set by the last question
            // fetch.
            new NetworkRequest(this).doSubmitAnswerForPostBooking(postBookingConfig.getgUId(), 0, 0, "", postBookingConfig.getClaimId(), postBookingConfig.getSpotId(), zoneId, postBookingConfig.getStartTime(), postBookingConfig.getEndTime(), postBookingConfig.getClaimDate(), postBookingConfig.getCompanyId(), postBookingConfig.getBookingPeriod(), "1", userPostAnswerModels, postBookingConfig.getIsGuest(), uniqueCode,
                    this::nSubmitPostBookingAnswerFetchSetData);
        } else
            ToastUtil.showShortToast(getString(R.string.check_network));
    }

    private void nSubmitPostBookingAnswerFetchSetData(BaseResponse baseResponse) {
        int responseCode = baseResponse.getData().getResponseCode();
        String errorMsg = baseResponse.getData().getErrorMessage();

        // Uses the same 423 handling as the fetch; here code 485 leaves the screen instead of 407.
        new ResponseCode(this).buildDialog(PostBookingActivity.this, responseCode, errorMsg, () -> {
            //access token not match case
            if (responseCode == 423) {
                session.removeSession();
                Intent intent = new Intent(PostBookingActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
            else if (responseCode == 485) {
                navigateToDestinationOnBack();
            }
        });

        if (baseResponse.getData().getResponseCode() == 200) {
            navigateToDestinationOnBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the questions every time the screen comes back to the foreground,
        // not only when it is first created.
        getPostBookingQuestion();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            // Goes through the overridden onBackPressed, so the isAnswerRequired rule applies to
            // this button as well.
            onBackPressed();
        } else if (id == R.id.credit_layout) {
            DashActivity.nShowCreditCountDialog(PostBookingActivity.this);
        }
    }

    /**
     * Shows a single-button alert asking for an appropriate answer; the OK button only dismisses
     * it, and the user stays on the screen.
     */
    private void showAppropriateAnswerAlert() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        customAlertDialog.setAlertTitle(context.getString(R.string.alertmessage));
        customAlertDialog.setAlertDesciption(context.getString(R.string.please_give_an_appropriate_answer));
        customAlertDialog.setRightButtonText(context.getString(R.string.OkAllCaps));

        customAlertDialog.setOnActionListener(
                (v) -> {
                    if (v.getId() == R.id.buttonYes) {
                        customAlertDialog.dismiss();
                    }
                }
        );
        customAlertDialog.show();
    }

    private void navigateToDestinationOnBack() {
        // For the push-notification route, DashActivity is started before finishing, so the user
        // lands on the dashboard; any other route, including null, just finishes.
        if (route != null && route.equals("fromPushNotificationToNotificationDetail")) {
            Intent intent = new Intent(PostBookingActivity.this, DashActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while any question is required, which keeps the user here until the
        // submission succeeds.
        if (!isAnswerRequired) {
            navigateToDestinationOnBack();
        }
    }
}
