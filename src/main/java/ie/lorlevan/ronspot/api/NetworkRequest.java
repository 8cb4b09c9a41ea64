/*
 * Wraps the backend's parking, booking, meeting, notification and account endpoints, one method
 * per request, each building a request map, sending it asynchronously through the shared Retrofit
 * API service and passing the parsed body to a RestApiCallback. Most maps start as a copy of the
 * device information plus the session's GuID, and calls other than authentication and token
 * requests carry a bearer header read from the session when the call is built. In most methods a
 * 401 reply goes to doRefreshToken, which saves the new token pair and then lets the method send
 * its request again, so the second attempt uses the new header. Most methods are gated by the
 * static isApiCallInProgress flag, shared by all instances, and either drive this instance's
 * ProgressLoader or leave hiding an indicator to the callback's onHideOfLoader. A refresh rejected
 * with HTTP 400, or any failure in doGetNewToken, shows a session-expired dialog whose action
 * clears the session and restarts MainActivity.
 */
package ie.lorlevan.ronspot.api;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.activities.MainActivity;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.constant.ProgressLoader;
import ie.lorlevan.ronspot.model.UserPostAnswerModel;
import ie.lorlevan.ronspot.model.activevehiclemodel.ActiveVehicleResponse;
import ie.lorlevan.ronspot.model.alertparkmodel.AlterCarParkResponse;
import ie.lorlevan.ronspot.model.authenticateusermodel.UserAuthenticationResponse;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.bookingresponsemodel.BookingResponse;
import ie.lorlevan.ronspot.model.calendermodel.CalendarResponse;
import ie.lorlevan.ronspot.model.canvasmodel.ZoneCanvasResponse;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListResponse;
import ie.lorlevan.ronspot.model.checkinoutresponse.CheckInCheckOutResponse;
import ie.lorlevan.ronspot.model.claimmodel.ClaimResponse;
import ie.lorlevan.ronspot.model.creatMeetingModel.CreateMeetingResponse;
import ie.lorlevan.ronspot.model.employeeroleresponse.EmployeeRoleResponse;
import ie.lorlevan.ronspot.model.gridmodel.GridResponse;
import ie.lorlevan.ronspot.model.marknotificationmodel.NotificationDetailResponse;
import ie.lorlevan.ronspot.model.meetinginfomodel.MeetingInfoResponse;
import ie.lorlevan.ronspot.model.notificationmodel.NotificationListResponse;
import ie.lorlevan.ronspot.model.parkingvolmodel.ParkVolResponse;
import ie.lorlevan.ronspot.model.postbookingmodel.PostBookingResponse;
import ie.lorlevan.ronspot.model.registervehicleresponse.RegisterVehicleResponse;
import ie.lorlevan.ronspot.model.releasemodel.ReleaseResponse;
import ie.lorlevan.ronspot.model.searchdeskuser.SearchDeskUserResponse;
import ie.lorlevan.ronspot.model.searchparticipantmodel.SearchParticipantResponse;
import ie.lorlevan.ronspot.model.settingmodel.SettingResponse;
import ie.lorlevan.ronspot.model.tokenresponsemodel.Records;
import ie.lorlevan.ronspot.model.tokenresponsemodel.TokenResponse;
import ie.lorlevan.ronspot.model.totalbookingmodel.TotalBookingResponse;
import ie.lorlevan.ronspot.utilities.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Bound to one Activity, which supplies the loader, the error dialogs and the navigation target
 * context; create a new instance for each Activity rather than sharing one, since dialogs are
 * always shown against the stored activity.
 */
public class NetworkRequest {

    /**
     * Used to build the ProgressLoader and each ApiErrorDialogHelper, and finished by the
     * session-expired action after MainActivity is started, so it must be a live Activity while
     * any request from this instance is pending.
     */
    private final Activity activity;
    /**
     * Fetched once from the application instance at construction; every request reads GuID and
     * tokens from it when the request is built, so tokens saved by doRefreshToken or doGetNewToken
     * reach every later call.
     */
    private final Session session;
    /**
     * Loader owned by this instance; the methods that use it check isProgressLoading before
     * showLoader, so a retry after token refresh, or a second request made while it is up, does
     * not show it a second time.
     */
    private final ProgressLoader pl;
    /**
     * Log tag passed to Logger.e when an exception is caught inside a response handler.
     */
    private final String TAG = NetworkRequest.class.getSimpleName();

    /**
     * Static, so it gates guarded requests across every NetworkRequest instance, not only this
     * one. A guarded method that finds it true returns at once without sending anything and
     * without calling any callback method. Guarded methods clear it in their success, error,
     * exception, failure and token-outcome branches; while a 401 waits on doRefreshToken it stays
     * true, so other guarded calls are dropped until the refresh resolves. Trace: call A sets it,
     * call B finds it set and returns, A's 200 reply clears it, and only then can B be sent.
     */
    public static boolean isApiCallInProgress = false;

    /**
     * Takes the Activity that will own the loader and any dialogs raised by requests made through
     * this instance.
     */
    public NetworkRequest(Activity activity) {
        this.activity = activity;
        // The session comes from the application singleton, so every NetworkRequest reads and
        // writes the same stored GuID and tokens.
        this.session = RonspotApplication.getApplicationInstance().getSession();
        // Each instance gets its own loader, so isProgressLoading only reflects loaders shown
        // through this instance, not through other NetworkRequest objects.
        this.pl = new ProgressLoader(activity);
    }

    // Method to authenticate user
    public void doAuthenticateUser(String SAMLToken, RestApiCallback<UserAuthenticationResponse> userResponseListener) {
        // Shows the loader without checking isProgressLoading and is not gated by
        // isApiCallInProgress, so it can run while a guarded call is pending and never changes the
        // flag. No bearer header is sent; the SAML token travels in the body as UniqueID.
        pl.showLoader();

        // Copying DeviceUtils.deviceInformation() into a new HashMap lets the puts below add keys
        // without altering the map that method returned; if the device map already held a key put
        // below, the later put replaces its value.
        Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
        objectMap.put("UniqueID", SAMLToken);
        // ClientID is a fixed literal; doRefreshToken and doGetNewToken send the same literal
        // under the key ClientId, with a lower-case d, so the two spellings must not be unified
        // without matching the endpoints.
        objectMap.put("ClientID", "YOUR_CLIENT_ID");

        // authenticateUser takes only the map, with no Authorization argument, unlike the
        // endpoints called later in this class.
        Call<UserAuthenticationResponse> call = RetrofitClientInstance.getApiService().authenticateUser(objectMap);
        call.enqueue(new Callback<UserAuthenticationResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserAuthenticationResponse> call, @NonNull Response<UserAuthenticationResponse> response) {
                // The stored SAML timestamp is cleared before the reply is examined, on both the
                // response and the failure path, so it is reset whether authentication worked or
                // not.
                session.saveTimeStampForSAML("");
                pl.hideLoader();
                try {
                    // Unlike the other request methods, a 401 here is not sent to doRefreshToken:
                    // any non-2xx status or null body goes to onApiFailure, and no error dialog is
                    // shown by this class.
                    if (response.isSuccessful() && response.body() != null) {
                        userResponseListener.onApiResponse(response.body());
                    }  else {
                        // This branch and onFailure are the only places in the class that call
                        // onApiFailure, so the caller decides how an authentication failure is
                        // presented.
                        userResponseListener.onApiFailure();
                    }
                } catch (Exception exception) {
                    Logger.e(TAG, exception.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserAuthenticationResponse> call, @NonNull Throwable t) {
                // The failure path mirrors the response path: timestamp cleared and loader hidden
                // before the listener is told.
                session.saveTimeStampForSAML("");
                pl.hideLoader();
                // A transport error, such as no connectivity, reaches the listener through the
                // same onApiFailure as a rejected response, so the two cannot be told apart from
                // the callback.
                userResponseListener.onApiFailure();
            }
        });

    }

    // Method to register device
    public void doRegisterDevice(final String fcmDeviceId, final RestApiCallback<BaseResponse> responseCallback) {
        // Not gated by isApiCallInProgress and never changes it, so device registration can run
        // alongside a guarded call. The isProgressLoading check matters on the 401 path, where
        // this method is re-entered while the first attempt's loader is still up.
        if (!pl.isProgressLoading()) {
            pl.showLoader();
        }

        // The body pairs the session GuID with the device id passed in, on top of the device
        // information map.
        Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
        objectMap.put("GuID", session.getGuID());
        objectMap.put("FcmDeviceID", fcmDeviceId);

        // getBearerAccessToken reads the session when the call is built, which is why re-entering
        // this method after a refresh sends the newly saved token instead of the expired one.
        Call<BaseResponse> call = RetrofitClientInstance.getApiService().registerDevice(getBearerAccessToken(), objectMap);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                try {

                    // Success needs both a 2xx status and a non-null body; a 2xx with an empty
                    // body skips the 401 test and falls into the error-dialog branch. The loader
                    // is hidden before the callback runs.
                    if (response.isSuccessful() && response.body() != null) {
                        pl.hideLoader();
                        responseCallback.onApiResponse(response.body());
                    } else if (response.code() == 401) {
                        // On 401 the loader stays up through the refresh; onTokenSuccess re-enters
                        // this method with the same id and callback, and the loader is hidden only
                        // by the retry's own outcome. A second 401 on the retry starts another
                        // refresh through the same branch.
                        doRefreshToken(new TokenApiCallback() {
                            @Override
                            public void onTokenSuccess() {
                                // Re-entering rebuilds the map, so GuID and the header both come
                                // from the session as the refresh left it.
                                doRegisterDevice(fcmDeviceId, responseCallback);
                            }

                            @Override
                            public void onTokenError() {
                                // onTokenError follows a refresh whose body code was not 200, or
                                // that failed with anything other than HTTP 400; the user sees the
                                // generic error dialog.
                                pl.hideLoader();
                                showApiErrorDialog();
                            }

                            @Override
                            public void onTokenFailure() {
                                // onTokenFailure follows a refresh rejected with HTTP 400, where
                                // doRefreshToken already raises the session-expired dialog, so
                                // only the loader is hidden here.
                                pl.hideLoader();
                            }
                        });
                    } else {
                        // Any other status, such as 404 or 500, or a 2xx with no body, ends with
                        // the generic dialog and the callback is not called.
                        pl.hideLoader();
                        showApiErrorDialog();
                    }
                } catch (Exception exception) {
                    // An exception inside the handler, including one thrown by the callback's own
                    // code, is logged and the loader hidden, but the callback is not told.
                    pl.hideLoader();
                    Logger.e(TAG, exception.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                // Retrofit reports transport errors through onFailure; the loader is hidden and
                // the generic dialog shown, with no callback.
                pl.hideLoader();
                showApiErrorDialog();
            }
        });
    }

    /**
     * Sends the same registration request as doRegisterDevice, but gated: if any guarded call is
     * pending the method returns at once, sending nothing and never calling back.
     */
    public void doRegisterDeviceFromHome(final String fcmDeviceId, final RestApiCallback<BaseResponse> responseCallback) {
        if (!isApiCallInProgress) {
            // The flag is raised before the loader and request are set up, so a second call
            // arriving while this one is still building its request is already shut out.
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("FcmDeviceID", fcmDeviceId);

            // Same endpoint, header and body keys as doRegisterDevice; only the flag handling and
            // the retry route differ.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().registerDevice(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            responseCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            // A 401 keeps the flag raised and the loader visible while the refresh
                            // runs, so other guarded calls stay blocked until it settles.
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    // After a refresh succeeds the flag is cleared and the loader
                                    // hidden, then the ungated doRegisterDevice sends the second
                                    // attempt; that method shows the loader again and handles any
                                    // further 401 itself, leaving the flag untouched.
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    doRegisterDevice(fcmDeviceId, responseCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    // Each token outcome clears the flag itself, since the refresh
                                    // path is the only place left that can release it for this
                                    // request.
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    // After a 400 refresh rejection the session-expired dialog is
                                    // already up from doRefreshToken, so only the flag and loader
                                    // are reset.
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        // Without this reset an exception in the handler or callback would leave
                        // the static flag true and silently drop every later guarded call from any
                        // instance.
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    // Transport failure resets the flag and loader before showing the generic
                    // dialog.
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    // Method to check active vehicle
    public void doActiveVehicleCheck(final RestApiCallback<ActiveVehicleResponse> restApiCallback) {
        // The gate every guarded method uses: if any guarded request from any instance is still
        // pending, this call is dropped without a callback, so callers cannot count on hearing
        // back from every call.
        if (!isApiCallInProgress) {
            // Raised before the request is built, and cleared by every branch below that ends the
            // request.
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            // The request body is just the device information plus GuID; the user is identified by
            // GuID and the bearer header.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            // GuID is read from the session at this moment, so a value changed in the session
            // after the call is sent does not affect it.
            objectMap.put("GuID", session.getGuID());

            // The header string is computed here, at build time, which is what lets the retry
            // after a refresh use the new access token.
            Call<ActiveVehicleResponse> call = RetrofitClientInstance.getApiService().getActiveVehicle(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ActiveVehicleResponse>() {
                @Override
                public void onResponse(@NonNull Call<ActiveVehicleResponse> call, @NonNull Response<ActiveVehicleResponse> response) {
                    try {
                        // Both a 2xx status and a non-null body are required. The flag is cleared
                        // and the loader hidden before onApiResponse, so the callback can start
                        // another guarded request at once; clearing it afterwards would make such
                        // a follow-up request return without sending.
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            // The parsed ActiveVehicleResponse is handed over as Retrofit produced
                            // it, with no checks on its contents here.
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            // A 401 keeps the flag raised and the loader visible while the token
                            // is refreshed, blocking other guarded calls until the refresh reports
                            // back.
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    // The flag must be cleared before re-entering, or the retry
                                    // would meet its own gate and return without sending. The
                                    // loader is left up, and the retry's isProgressLoading check
                                    // keeps it from being shown twice.
                                    isApiCallInProgress = false;
                                    // The retry follows exactly the same branches as the first
                                    // attempt, so a second 401 triggers another refresh.
                                    doActiveVehicleCheck(restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    // A refresh that fails for any reason other than HTTP 400 ends
                                    // the request here with the generic dialog.
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    // After a 400 refresh rejection doRefreshToken has already
                                    // opened the session-expired dialog, so no second dialog is
                                    // shown.
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            // Any other status, for example 403 or 500, or an empty 2xx body, ends
                            // with the generic dialog and no callback.
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        // Catching here keeps an exception in the callback or in body handling
                        // from leaving the flag stuck at true, which would block every later
                        // guarded call in the app.
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ActiveVehicleResponse> call, @NonNull Throwable t) {
                    // onFailure also clears the flag; without it one network error would block all
                    // later guarded requests.
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    // Method to get list of bookings
    public void getBookings(final int page, final RestApiCallback<BookingResponse> restApiCallback) {
        // Gated like the others, so a page requested while any guarded call is pending is dropped
        // without a callback.
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            // The map is built before the loader decision, since only the page number affects
            // whether the loader is shown.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // Page is sent as the int given, with no range check here.
            objectMap.put("Page", page);

            // The loader is shown only for page 1, so later pages load without the overlay:
            // getBookings(1, cb) shows it if not already visible, while getBookings(3, cb) sends
            // the request with none shown. Every outcome below still calls hideLoader whatever the
            // page.
            if (page == 1) {
                if (!pl.isProgressLoading())
                    pl.showLoader();
            }

            // The endpoint returns a BookingResponse for the requested page; how many items a page
            // holds is not set here.
            Call<BookingResponse> call = RetrofitClientInstance.getApiService().getBookings(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BookingResponse>() {
                @Override
                public void onResponse(@NonNull Call<BookingResponse> call, @NonNull Response<BookingResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // hideLoader runs on success even for pages after 1, where this method
                            // showed no loader.
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry passes the same page number, so a token refresh
                                    // does not move the caller to a different page.
                                    getBookings(page, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    // Token error ends the page request with the generic dialog;
                                    // the caller gets no callback for this page.
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    // A 400 refresh rejection hides the loader only; the
                                    // session-expired dialog comes from doRefreshToken.
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            // Non-401 errors and empty successful bodies end with the generic
                            // dialog.
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BookingResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Releases a spot for a date in a car park; the caller supplies the date, team, spot and car
     * park as strings plus the isGuest int.
     */
    public void doReleaseSpot(final String date, final String searchTeamId, final String spotId, final String carParkId, final int isGuest, final RestApiCallback<ReleaseResponse> releaseResponseListener) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            // The session GuID is sent under two keys, GuID and TeamLeaderID, so the signed-in
            // user is always named as the team leader in this request.
            objectMap.put("GuID", session.getGuID());
            objectMap.put("Date", date);
            // TeamLeaderID is not a parameter; to release on behalf of another leader the method
            // itself would need to change.
            objectMap.put("TeamLeaderID", session.getGuID());
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("SpotID", spotId);
            objectMap.put("CarParkID", carParkId);
            // isGuest is an int passed straight through, and the retry resends the same value.
            objectMap.put("isGuest", isGuest);

            // The reply is parsed as a ReleaseResponse rather than the shared BaseResponse.
            Call<ReleaseResponse> call = RetrofitClientInstance.getApiService().releaseSpot(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ReleaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<ReleaseResponse> call, @NonNull Response<ReleaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            // The flag and loader are released before the listener runs, as in the
                            // other guarded methods.
                            releaseResponseListener.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // All six arguments are final, which lets the anonymous
                                    // TokenApiCallback capture and resend them unchanged.
                                    doReleaseSpot(date, searchTeamId, spotId, carParkId, isGuest, releaseResponseListener);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ReleaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Reports a parking violation; plate, bay number, spot, car park, tags and an int violation
     * type go into the body exactly as given, with no checks here.
     */
    public void doReportViolation(final String plateNumber, final String parkingBayNumber, final String spotId, final String carParkId, final String tags, final int spotViolationType, final RestApiCallback<ParkVolResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            // The device information copy is the base map; the seven violation keys are added on
            // top.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("PlateNo", plateNumber);
            objectMap.put("ParkingBayNumber", parkingBayNumber);
            objectMap.put("SpotID", spotId);
            objectMap.put("CarParkID", carParkId);
            objectMap.put("Tags", tags);
            // SpotViolationType goes in as an int, not a string, so its JSON type differs from the
            // other fields.
            objectMap.put("SpotViolationType", spotViolationType);

            // reportViolation returns a ParkVolResponse to the callback.
            Call<ParkVolResponse> call = RetrofitClientInstance.getApiService().reportViolation(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ParkVolResponse>() {
                @Override
                public void onResponse(@NonNull Call<ParkVolResponse> call, @NonNull Response<ParkVolResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry sends the same seven values, so a report that hit
                                    // an expired token is resent unchanged after the refresh.
                                    doReportViolation(plateNumber, parkingBayNumber, spotId, carParkId, tags, spotViolationType, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ParkVolResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Sends the vehicle form to registerVehicle and reports a BaseResponse;
     * doAddVehicleWithRegisterResponse builds an identical map but calls registerVehicleJSON and
     * returns a RegisterVehicleResponse, so a key added to one should be added to the other.
     */
    public void doAddVehicle(String action, String licenseType, String vehicleNumber, String vehicleId, String vehicleTypeId, String vehicleFuelId, String vehicleAccessibleId, String vehicleShareableId, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            // The parameters are not declared final but are never reassigned, so they are
            // effectively final and can be captured by the retry callback below.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("Action", action);
            objectMap.put("LicenseType", licenseType);
            objectMap.put("VehicleNumber", vehicleNumber);
            objectMap.put("VehicleID", vehicleId);
            objectMap.put("VehicleTypeId", vehicleTypeId);
            objectMap.put("VehicleFuelId", vehicleFuelId);
            objectMap.put("VehicleAccessibleId", vehicleAccessibleId);
            objectMap.put("VehicleShareableId", vehicleShareableId);

            // Action, licence type and every id are passed through as strings; this method does
            // not interpret them.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().registerVehicle(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // All nine arguments are resent in declaration order; a change
                                    // to the parameter list must be mirrored in this call.
                                    doAddVehicle(action, licenseType, vehicleNumber, vehicleId, vehicleTypeId, vehicleFuelId, vehicleAccessibleId, vehicleShareableId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Same nine body keys and values as doAddVehicle; only the endpoint and the parsed response
     * type differ.
     */
    public void doAddVehicleWithRegisterResponse(String action, String licenseType, String vehicleNumber,
                                                 String vehicleId, String vehicleTypeId, String vehicleFuelId,
                                                 String vehicleAccessibleId, String vehicleShareableId,
                                                 final RestApiCallback<RegisterVehicleResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            // The map is built key for key like doAddVehicle's, starting from the device
            // information copy.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("Action", action);
            objectMap.put("LicenseType", licenseType);
            objectMap.put("VehicleNumber", vehicleNumber);
            objectMap.put("VehicleID", vehicleId);
            objectMap.put("VehicleTypeId", vehicleTypeId);
            objectMap.put("VehicleFuelId", vehicleFuelId);
            objectMap.put("VehicleAccessibleId", vehicleAccessibleId);
            objectMap.put("VehicleShareableId", vehicleShareableId);

            // registerVehicleJSON is the endpoint here, and its reply is parsed into
            // RegisterVehicleResponse for the callback.
            Call<RegisterVehicleResponse> call = RetrofitClientInstance.getApiService().registerVehicleJSON(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<RegisterVehicleResponse>() {
                @Override
                public void onResponse(@NonNull Call<RegisterVehicleResponse> call, @NonNull Response<RegisterVehicleResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry calls this method, not doAddVehicle, so the
                                    // callback still receives a RegisterVehicleResponse.
                                    doAddVehicleWithRegisterResponse(action, licenseType, vehicleNumber, vehicleId, vehicleTypeId, vehicleFuelId, vehicleAccessibleId, vehicleShareableId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RegisterVehicleResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Declines a meeting booking for a date, with the booking id and a selection string passed
     * through unchanged.
     */
    public void doDeclineMeeting(final String bookingId, final String declineDate, final String declineSelect, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // BookingID identifies the meeting booking on the server side; it is sent as the
            // string given.
            objectMap.put("BookingID", bookingId);
            // The lower-case keys declinedate and declineselect differ in style from the other
            // keys; renaming them changes the request body the endpoint receives.
            objectMap.put("declinedate", declineDate);
            objectMap.put("declineselect", declineSelect);

            // declineMeeting replies with a BaseResponse.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().declineMeeting(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same booking id, date and selection are resent after a
                                    // successful refresh.
                                    doDeclineMeeting(bookingId, declineDate, declineSelect, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Sends a check-in to checkINOUT: location, date and app as strings, scan time and claim flag
     * as ints. Latitude and longitude go in as the strings given, so formatting them is the
     * caller's job.
     */
    public void doCheckIn(final String spotId, final String carParkId, final String checkInType, final String checkInFlag, final String latitude, final String longitude, final String checkInDate, final String app, final int scanTime, final int claimFromFlag, final RestApiCallback<CheckInCheckOutResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SpotID", spotId);
            objectMap.put("CarParkID", carParkId);
            objectMap.put("CheckInType", checkInType);
            objectMap.put("CheckInFlag", checkInFlag);
            // Coordinates are stored as strings, not numbers, so the JSON carries them in quotes.
            objectMap.put("Latitude", latitude);
            objectMap.put("Longitude", longitude);
            objectMap.put("CheckInDate", checkInDate);
            objectMap.put("App", app);
            // The keys Scantime and Claimfromflag keep their own capitalisation, and their int
            // values are sent as numbers.
            objectMap.put("Scantime", scanTime);
            objectMap.put("Claimfromflag", claimFromFlag);

            // The endpoint is named checkINOUT, and the reply type CheckInCheckOutResponse is what
            // the callback receives.
            Call<CheckInCheckOutResponse> call = RetrofitClientInstance.getApiService().checkINOUT(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<CheckInCheckOutResponse>() {
                @Override
                public void onResponse(@NonNull Call<CheckInCheckOutResponse> call, @NonNull Response<CheckInCheckOutResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends all ten values, so the check-in date and
                                    // coordinates are those of the first attempt, not a fresh
                                    // reading.
                                    doCheckIn(spotId, carParkId, checkInType, checkInFlag, latitude, longitude, checkInDate, app, scanTime, claimFromFlag, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CheckInCheckOutResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }

    }

    /**
     * Cancels a meeting booking; the request has the same shape as doDeclineMeeting but goes to
     * cancelMeeting with canceldate and cancelselect keys.
     */
    public void doCancelMeeting(final String bookingId, final String cancelDate, final String cancelSelect, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("BookingID", bookingId);
            // The lower-case canceldate and cancelselect keys mirror the decline request's naming.
            objectMap.put("canceldate", cancelDate);
            objectMap.put("cancelselect", cancelSelect);

            // A BaseResponse is returned to the callback, as for declines.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().cancelMeeting(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // Booking id, date and selection are resent unchanged after a
                                    // refresh.
                                    doCancelMeeting(bookingId, cancelDate, cancelSelect, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Moves one meeting booking: the occurrence, date and start and end times are all sent as the
     * strings given, with no check that the end follows the start.
     */
    public void doRescheduleMeeting(final String bookingID, final String rescheduledBookingOccurrence, final String rescheduledDate, final String startTime, final String endTime, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("BookingID", bookingID);
            // RescheduledBookingOccurrence is passed through as a string; this method does not
            // parse it.
            objectMap.put("RescheduledBookingOccurrence", rescheduledBookingOccurrence);
            objectMap.put("RescheduledDate", rescheduledDate);
            objectMap.put("StartTime", startTime);
            objectMap.put("EndTime", endTime);

            // rescheduleMeeting replies with a BaseResponse.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().rescheduleMeeting(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends the same five values in declaration order.
                                    doRescheduleMeeting(bookingID, rescheduledBookingOccurrence, rescheduledDate, startTime, endTime, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    //Method to get the parking schedule calendar
    public void getCalendar(String month, String year, String searchTeamId, String zoneId, String tags, String startTime,
                            String endTime, String facility, String vehicleType, String fuelId,
                            String accessibleId, String shareableId, String startDate, int isFromAppHome, int isGuest,
                            final RestApiCallback<CalendarResponse> restApiCallback) {

        // Requests the parking schedule for one month and year with the full filter set; most
        // values are strings, while isFromAppHome and isGuest are int flags.
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            // Fifteen values plus GuID go on top of the device information copy.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("month", month);
            objectMap.put("year", year);
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("ZoneID", zoneId);
            objectMap.put("Tags", tags);
            objectMap.put("StartTime", startTime);
            objectMap.put("EndTime", endTime);
            objectMap.put("Facility", facility);
            objectMap.put("VehicleType", vehicleType);
            // The fuel, accessible and shareable ids go out under filterBy... keys, while the
            // vehicle type uses the plain VehicleType key; getGridMap and getCanvasMap use the
            // same key names.
            objectMap.put("filterByfuelCategory", fuelId);
            objectMap.put("filterByaccessibleCategory", accessibleId);
            objectMap.put("filterByshareableCategory", shareableId);
            objectMap.put("StartDate", startDate);
            // isFromAppHome and isGuest are sent as numbers, not strings.
            objectMap.put("isFromAppHome", isFromAppHome);
            objectMap.put("isGuest", isGuest);

            // parkingSchedule returns a CalendarResponse.
            Call<CalendarResponse> call = RetrofitClientInstance.getApiService().parkingSchedule(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<CalendarResponse>() {
                @Override
                public void onResponse(@NonNull Call<CalendarResponse> call, @NonNull Response<CalendarResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry passes all fifteen arguments in declaration order;
                                    // a change to the parameter list must be mirrored here.
                                    getCalendar(month, year, searchTeamId, zoneId, tags, startTime, endTime, facility, vehicleType, fuelId, accessibleId, shareableId, startDate, isFromAppHome, isGuest, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CalendarResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Fetches the car-park list for a team through carParkList and returns a CarParkListResponse.
     */
    public void doListOfZones(final String searchTeamId, final RestApiCallback<CarParkListResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // SearchTeamID is the only value beyond GuID and device information.
            objectMap.put("SearchTeamID", searchTeamId);

            // carParkList uses the same bearer header as every guarded call.
            Call<CarParkListResponse> call = RetrofitClientInstance.getApiService().carParkList(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<CarParkListResponse>() {
                @Override
                public void onResponse(@NonNull Call<CarParkListResponse> call, @NonNull Response<CarParkListResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same team id is resent after a refresh.
                                    doListOfZones(searchTeamId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CarParkListResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Claims a spot for a date. It never shows or hides pl; on every path except success it calls
     * onHideOfLoader, while on success it calls only onApiResponse, so the caller must hide its
     * own indicator there.
     */
    public void doClaimSpot(String searchTeamId, String vehicleTypeId, String fuelId, String accessibleId,
                            String shareableId, String date, String carParkId, String tags, int isGuest,
                            String firstName, String lastName, String emailAddress, String nationalId,
                            String carRegistrationNumber, final RestApiCallback<ClaimResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            // The flag is raised at once; no loader is shown because the caller owns the indicator
            // for claims.
            isApiCallInProgress = true;

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // TeamLeaderID repeats the session GuID, as in doReleaseSpot.
            objectMap.put("TeamLeaderID", session.getGuID());
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("VehicleTypeId", vehicleTypeId);
            objectMap.put("VehicleFuelId", fuelId);
            objectMap.put("VehicleAccessibleId", accessibleId);
            objectMap.put("VehicleShareableId", shareableId);
            objectMap.put("Date", date);
            objectMap.put("CarParkID", carParkId);
            objectMap.put("Tags", tags);
            objectMap.put("isGuest", isGuest);

            // The guest fields are put in the map on every claim, whatever isGuest holds.
            objectMap.put("FirstName", firstName);
            objectMap.put("LastName", lastName);
            objectMap.put("EmailAddress", emailAddress);
            objectMap.put("NationalId", nationalId);
            objectMap.put("CarRegistrationNumber", carRegistrationNumber);

            // claimParkingSpot is shared with doClaimSpotForCheckIn; both send the same keys.
            Call<ClaimResponse> call = RetrofitClientInstance.getApiService().claimParkingSpot(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ClaimResponse>() {
                @Override
                public void onResponse(@NonNull Call<ClaimResponse> call, @NonNull Response<ClaimResponse> response) {
                    try {

                        // Success clears the flag and goes straight to onApiResponse, with no
                        // onHideOfLoader call.
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // The callback receives a claimmodel ClaimResponse, the imported type,
                            // not the zoneClaim one used by the map claims below.
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends all fourteen values in declaration order.
                                    doClaimSpot(searchTeamId, vehicleTypeId, fuelId, accessibleId, shareableId, date, carParkId, tags, isGuest, firstName, lastName, emailAddress, nationalId, carRegistrationNumber, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    // onHideOfLoader is called before the generic dialog so the
                                    // caller's indicator is gone when it appears.
                                    restApiCallback.onHideOfLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    // After a 400 refresh rejection only the caller's indicator is
                                    // closed; the session-expired dialog comes from
                                    // doRefreshToken.
                                    restApiCallback.onHideOfLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            // Non-401 errors and empty successful bodies close the caller's
                            // indicator and show the generic dialog.
                            restApiCallback.onHideOfLoader();
                            showApiErrorDialog();
                        }

                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        // An exception still closes the caller's indicator, so it is not left
                        // spinning.
                        restApiCallback.onHideOfLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClaimResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    // Transport failure closes the indicator and shows the generic dialog.
                    restApiCallback.onHideOfLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Sends a queued claim to queuedParkingSpot. It touches neither pl nor onHideOfLoader on any
     * path, so any indicator belongs wholly to the caller.
     */
    public void doInQueue(String searchTeamId, String queueId, String carParkId, String vehicleTypeId, String fuelId, String accessibleId, String shareableId, int isGuest, final RestApiCallback<ClaimResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SearchTeamID", searchTeamId);
            // QueueID identifies the queue entry being claimed; it is sent as the string given.
            objectMap.put("QueueID", queueId);
            objectMap.put("CarParkID", carParkId);
            objectMap.put("VehicleTypeId", vehicleTypeId);
            objectMap.put("VehicleFuelId", fuelId);
            objectMap.put("VehicleAccessibleId", accessibleId);
            objectMap.put("VehicleShareableId", shareableId);
            objectMap.put("isGuest", isGuest);

            // Same endpoint as doInQueueForCheckIn with the same keys.
            Call<ClaimResponse> call = RetrofitClientInstance.getApiService().queuedParkingSpot(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ClaimResponse>() {
                @Override
                public void onResponse(@NonNull Call<ClaimResponse> call, @NonNull Response<ClaimResponse> response) {
                    try {

                        if (response.isSuccessful() && response.body() != null) {
                            // The flag is cleared before onApiResponse, so the callback can start
                            // the next guarded step.
                            isApiCallInProgress = false;
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    doInQueue(searchTeamId, queueId, carParkId, vehicleTypeId, fuelId, accessibleId, shareableId, isGuest, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    // Token errors show the generic dialog only; the callback
                                    // hears nothing, so the caller must handle an indicator
                                    // another way.
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    // After a 400 refresh rejection the callback's
                                    // onApiSessionExpire is called, alongside the session-expired
                                    // dialog doRefreshToken already shows.
                                    restApiCallback.onApiSessionExpire();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            // Other errors show the generic dialog with no callback.
                            showApiErrorDialog();
                        }

                    } catch (Exception exception) {
                        // An exception is logged and the flag cleared; the callback is not told.
                        isApiCallInProgress = false;
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClaimResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    // Transport failure clears the flag and shows the generic dialog.
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Same endpoint and the same keys as doClaimSpot, but the fuel, accessible and shareable ids
     * come last in the parameter list, so callers must pass arguments in this method's own order,
     * which differs from doClaimSpot's.
     */
    public void doClaimSpotForCheckIn(String searchTeamId, String vehicleTypeId,
                                      String date, String carParkId, String tags, int isGuest,
                                      String firstName, String lastName, String emailAddress, String nationalId,
                                      String carRegistrationNumber,
                                      String fuelId, String accessibleId, String shareableId,
                                      final RestApiCallback<ClaimResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            // The map ends up with the same keys as doClaimSpot's; only the order of the puts
            // differs, which does not change a HashMap's contents.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("TeamLeaderID", session.getGuID());
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("VehicleTypeId", vehicleTypeId);
            objectMap.put("Date", date);
            objectMap.put("CarParkID", carParkId);
            objectMap.put("Tags", tags);
            objectMap.put("isGuest", isGuest);

            objectMap.put("FirstName", firstName);
            objectMap.put("LastName", lastName);
            objectMap.put("EmailAddress", emailAddress);
            objectMap.put("NationalId", nationalId);
            objectMap.put("CarRegistrationNumber", carRegistrationNumber);

            // The three category ids are added last, matching their place in the parameter list.
            objectMap.put("VehicleFuelId", fuelId);
            objectMap.put("VehicleAccessibleId", accessibleId);
            objectMap.put("VehicleShareableId", shareableId);


            // claimParkingSpot returns a claimmodel ClaimResponse.
            Call<ClaimResponse> call = RetrofitClientInstance.getApiService().claimParkingSpot(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ClaimResponse>() {
                @Override
                public void onResponse(@NonNull Call<ClaimResponse> call, @NonNull Response<ClaimResponse> response) {
                    try {

                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // As in doClaimSpot, success calls only onApiResponse; hiding the
                            // indicator on success is the caller's job.
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry passes arguments in this method's order, not
                                    // doClaimSpot's.
                                    doClaimSpotForCheckIn(searchTeamId, vehicleTypeId, date, carParkId, tags, isGuest,
                                            firstName, lastName, emailAddress, nationalId, carRegistrationNumber,
                                            fuelId, accessibleId, shareableId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    // Indicator is closed before the generic dialog on a token
                                    // error.
                                    restApiCallback.onHideOfLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    restApiCallback.onHideOfLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            // Non-401 errors close the indicator and show the generic dialog.
                            restApiCallback.onHideOfLoader();
                            showApiErrorDialog();
                        }

                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        restApiCallback.onHideOfLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClaimResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    restApiCallback.onHideOfLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Same endpoint and keys as doInQueue, but here isGuest comes before fuelId in the parameter
     * list, and onHideOfLoader is called on every path except success.
     */
    public void doInQueueForCheckIn(String searchTeamId, String queueId, String carParkId,
                                    String vehicleTypeId, int isGuest, String fuelId, String accessibleId,
                                    String shareableId, final RestApiCallback<ClaimResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("QueueID", queueId);
            objectMap.put("CarParkID", carParkId);
            objectMap.put("VehicleTypeId", vehicleTypeId);
            // isGuest goes in as an int, as in doInQueue.
            objectMap.put("isGuest", isGuest);
            objectMap.put("VehicleFuelId", fuelId);
            objectMap.put("VehicleAccessibleId", accessibleId);
            objectMap.put("VehicleShareableId", shareableId);

            // queuedParkingSpot returns a claimmodel ClaimResponse.
            Call<ClaimResponse> call = RetrofitClientInstance.getApiService().queuedParkingSpot(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ClaimResponse>() {
                @Override
                public void onResponse(@NonNull Call<ClaimResponse> call, @NonNull Response<ClaimResponse> response) {
                    try {

                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // Success calls only onApiResponse, leaving the caller's indicator to
                            // the caller.
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry uses this method's parameter order.
                                    doInQueueForCheckIn(searchTeamId, queueId, carParkId, vehicleTypeId,
                                            isGuest, fuelId, accessibleId, shareableId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    restApiCallback.onHideOfLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    // After a 400 refresh rejection the indicator is closed first,
                                    // then onApiSessionExpire is called.
                                    restApiCallback.onHideOfLoader();
                                    // onApiSessionExpire lets the caller react to the ended
                                    // session in addition to the dialog from doRefreshToken.
                                    restApiCallback.onApiSessionExpire();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            // Non-401 errors close the indicator and show the generic dialog.
                            restApiCallback.onHideOfLoader();
                            showApiErrorDialog();
                        }

                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        restApiCallback.onHideOfLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClaimResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    restApiCallback.onHideOfLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    //Method to get my notifications list
    public void getNotifications(final RestApiCallback<NotificationListResponse> restApiCallback) {
        // Fetches the user's notification list; only GuID and device information are sent.
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            // No paging key is sent, unlike getBookings.
            objectMap.put("GuID", session.getGuID());

            // notificationList returns a NotificationListResponse.
            Call<NotificationListResponse> call = RetrofitClientInstance.getApiService().notificationList(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<NotificationListResponse>() {
                @Override
                public void onResponse(@NonNull Call<NotificationListResponse> call, @NonNull Response<NotificationListResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // A refreshed token leads to one more fetch with the same
                                    // callback.
                                    getNotifications(restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotificationListResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Sends the notification setting as the string given; the method does not interpret the value.
     */
    public void doNotificationToggle(final String notificationStatus, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // NotificationStatus is the only value beyond GuID and device information.
            objectMap.put("NotificationStatus", notificationStatus);

            // notificationSetting replies with a BaseResponse.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().notificationSetting(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same status string is resent after a refresh.
                                    doNotificationToggle(notificationStatus, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Calls markNotification for one notification id and gets back the same response type as
     * getNotifications.
     */
    public void doClearNotifications(final String notificationId, final RestApiCallback<NotificationListResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("NotificationID", notificationId);

            // The reply is parsed as a NotificationListResponse, so the callback type matches
            // getNotifications'.
            Call<NotificationListResponse> call = RetrofitClientInstance.getApiService().markNotification(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<NotificationListResponse>() {
                @Override
                public void onResponse(@NonNull Call<NotificationListResponse> call, @NonNull Response<NotificationListResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            // The flag and loader are released before the listener runs.
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same notification id is resent after a refresh.
                                    doClearNotifications(notificationId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotificationListResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    //Method to open notification in detail mode
    public void doReadNotificationInDetail(final String notificationId, final RestApiCallback<NotificationDetailResponse> restApiCallback) {
        // Calls markDetailNotification for one notification and returns its
        // NotificationDetailResponse.
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("NotificationID", notificationId);

            // markDetailNotification is called with the single NotificationID plus GuID.
            Call<NotificationDetailResponse> call = RetrofitClientInstance.getApiService().markDetailNotification(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<NotificationDetailResponse>() {
                @Override
                public void onResponse(@NonNull Call<NotificationDetailResponse> call, @NonNull Response<NotificationDetailResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same id is resent after a refresh.
                                    doReadNotificationInDetail(notificationId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotificationDetailResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Answers a notification through releaseConfirmation with the notification id, its unique code
     * and a response flag string, all passed through unchanged; the reply is a
     * NotificationDetailResponse.
     */
    public void doSingleSpotConfirmationFromNotification(final String notificationId, final String uniqueCode, final String responseFlag, final RestApiCallback<NotificationDetailResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("NotificationID", notificationId);
            // UniqueCode is passed through as the caller supplies it.
            objectMap.put("UniqueCode", uniqueCode);
            // ResponseFlag is a string here, not a boolean or int.
            objectMap.put("ResponseFlag", responseFlag);

            // The endpoint is releaseConfirmation, though the reply type is the
            // notification-detail one.
            Call<NotificationDetailResponse> call = RetrofitClientInstance.getApiService().releaseConfirmation(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<NotificationDetailResponse>() {
                @Override
                public void onResponse(@NonNull Call<NotificationDetailResponse> call, @NonNull Response<NotificationDetailResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same three values are resent after a refresh.
                                    doSingleSpotConfirmationFromNotification(notificationId, uniqueCode, responseFlag, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotificationDetailResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Sends ConfirmYes and ConfirmNo as separate strings to releaseConfirmMultipleBookings,
     * together with the unique code, zone and notification ids.
     */
    public void doMultipleSpotConfirmationFromNotification(final String uniqueCode, final String zoneId, final String confirmYes, final String confirmNo, final String notificationId, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("UniqueCode", uniqueCode);
            objectMap.put("ZoneID", zoneId);
            // Both confirmation strings are put in as given; this method does not build or check
            // them.
            objectMap.put("ConfirmYes", confirmYes);
            objectMap.put("ConfirmNo", confirmNo);
            objectMap.put("NotificationID", notificationId);

            // The reply is the shared BaseResponse.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().releaseConfirmMultipleBookings(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends the five values in declaration order.
                                    doMultipleSpotConfirmationFromNotification(uniqueCode, zoneId, confirmYes, confirmNo, notificationId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }

    }

    /**
     * Requests employee roles for a role id and zone and returns an EmployeeRoleResponse.
     */
    public void getEmployeeRoles(final String employeeRoleId, final String zoneId, final RestApiCallback<EmployeeRoleResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // EmployeeRoleID and ZoneID are the only values beyond GuID.
            objectMap.put("EmployeeRoleID", employeeRoleId);
            objectMap.put("ZoneID", zoneId);

            // getEmployeeRoles is the endpoint, with the usual bearer header.
            Call<EmployeeRoleResponse> call = RetrofitClientInstance.getApiService().getEmployeeRoles(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<EmployeeRoleResponse>() {
                @Override
                public void onResponse(@NonNull Call<EmployeeRoleResponse> call, @NonNull Response<EmployeeRoleResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same role and zone ids are resent after a refresh.
                                    getEmployeeRoles(employeeRoleId, zoneId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EmployeeRoleResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Fetches post-booking questions for one car park.
     */
    public void getPostBookingQuestion(final String carParkId, final RestApiCallback<PostBookingResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // The key here is CarparkID, with a lower-case p, unlike the CarParkID key most other
            // methods use.
            objectMap.put("CarparkID", carParkId);
            // Ismultiple is always sent as the string "1" by this method, whatever the booking; it
            // is not a parameter.
            objectMap.put("Ismultiple", "1");

            Call<PostBookingResponse> call = RetrofitClientInstance.getApiService().getPostBookingQuestion(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<PostBookingResponse>() {
                @Override
                public void onResponse(@NonNull Call<PostBookingResponse> call, @NonNull Response<PostBookingResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same car park id is resent after a refresh.
                                    getPostBookingQuestion(carParkId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PostBookingResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Submits answers to post-booking questions: a single question id, answer type and answer go
     * in the same map as the full QuestionAnswerList, together with claim, spot, timing, company
     * and notification details.
     */
    public void doSubmitAnswerForPostBooking(String searchTeamId, final int postBookingQuestionId, final int postBookingAnswerType, final String postBookingAnswer, final int claimId, final int spotId, final String carParkId, final String startTime, final String endTime, final String claimDate, final int companyId, final String bookingPeriod, String isMultiple, ArrayList<UserPostAnswerModel> answerItemList, int isGuest, String notificationUniqueCode, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            // The map mixes ints (question id, answer type, claim id, spot id, company id,
            // isGuest) with strings, so the JSON types follow the parameter types.
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SearchTeamID", searchTeamId);
            // PostBookingQuestionID and PostBookingAnswerType are sent as ints.
            objectMap.put("PostBookingQuestionID", postBookingQuestionId);
            objectMap.put("PostBookingAnswerType", postBookingAnswerType);
            objectMap.put("PostBookAnswer", postBookingAnswer);
            objectMap.put("ClaimID", claimId);
            objectMap.put("SpotID", spotId);
            objectMap.put("CarparkID", carParkId);
            objectMap.put("StartTime", startTime);
            objectMap.put("EndTime", endTime);
            objectMap.put("ClaimDate", claimDate);
            objectMap.put("CompanyID", companyId);
            objectMap.put("BookingPeriod", bookingPeriod);
            // Ismultiple here comes from the caller as a string.
            objectMap.put("Ismultiple", isMultiple);
            // The ArrayList is stored in the map by reference, not copied.
            objectMap.put("QuestionAnswerList", answerItemList);
            objectMap.put("isGuest", isGuest);
            objectMap.put("Notificationuniquecode", notificationUniqueCode);

            // submitPostBookingAnswer replies with a BaseResponse.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().submitPostBookingAnswer(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    doSubmitAnswerForPostBooking(searchTeamId, postBookingQuestionId, postBookingAnswerType, postBookingAnswer, claimId, spotId, carParkId, startTime, endTime, claimDate, companyId, bookingPeriod, "1", answerItemList, isGuest, notificationUniqueCode, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    //Method to change password
    public void doChangePassword(String oldPasswordT, String passwordT, String passwordN, final RestApiCallback<BaseResponse> restApiCallback) {
        // Sends the old password and two new-password fields to changePassword as given; no check
        // is made here that PasswordT and PasswordN match.
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("OldPasswordT", oldPasswordT);
            // PasswordT and PasswordN are both passed through unchanged.
            objectMap.put("PasswordT", passwordT);
            objectMap.put("PasswordN", passwordN);

            // changePassword replies with a BaseResponse, which the callback must inspect for the
            // outcome.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().changePassword(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same three values are resent after a refresh.
                                    doChangePassword(oldPasswordT, passwordT, passwordN, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Requests the booking totals for one date, car park and team.
     */
    public void getTotalBookings(String bookingDate, String carParkId, String searchTeamId, int isGuest, final RestApiCallback<TotalBookingResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // BookingDate is passed as the string given; this method does not format it.
            objectMap.put("BookingDate", bookingDate);
            objectMap.put("CarParkID", carParkId);
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("isGuest", isGuest);

            // getTotalBookings returns a TotalBookingResponse.
            Call<TotalBookingResponse> call = RetrofitClientInstance.getApiService().getTotalBookings(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<TotalBookingResponse>() {
                @Override
                public void onResponse(@NonNull Call<TotalBookingResponse> call, @NonNull Response<TotalBookingResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());

                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends the same four values.
                                    getTotalBookings(bookingDate, carParkId, searchTeamId, isGuest, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TotalBookingResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Creates a meeting on a spot; repeat options, end settings, name, note and participants are
     * all strings passed through unchanged.
     */
    public void doCreateMeeting(String spotId, String bookingDate, String startTime, String endTime, String repeatOption,
                                String weeklyRepeatOption, String monthlyRepeatOption, String endDate, String endDateBy,
                                String meetingName, String note, String participants, final RestApiCallback<CreateMeetingResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SpotID", spotId);
            objectMap.put("BookingDate", bookingDate);
            objectMap.put("StartTime", startTime);
            objectMap.put("EndTime", endTime);
            // The three repeat values are separate keys: RepeatOption, WeeklyRepeatOption and
            // MonthlyRepeatOption.
            objectMap.put("RepeatOption", repeatOption);
            objectMap.put("WeeklyRepeatOption", weeklyRepeatOption);
            objectMap.put("MonthlyRepeatOption", monthlyRepeatOption);
            objectMap.put("EndDate", endDate);
            objectMap.put("EndDateBy", endDateBy);
            objectMap.put("MeetingName", meetingName);
            objectMap.put("Note", note);
            // Participants is a single string, so joining several participants into it is the
            // caller's job.
            objectMap.put("Participants", participants);

            // createMeeting returns a CreateMeetingResponse.
            Call<CreateMeetingResponse> call = RetrofitClientInstance.getApiService().createMeeting(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<CreateMeetingResponse>() {
                @Override
                public void onResponse(@NonNull Call<CreateMeetingResponse> call, @NonNull Response<CreateMeetingResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry passes all twelve values in declaration order.
                                    doCreateMeeting(spotId, bookingDate, startTime, endTime, repeatOption, weeklyRepeatOption, monthlyRepeatOption, endDate, endDateBy, meetingName, note, participants, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CreateMeetingResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Checks for conflicts using the same schedule fields as doCreateMeeting, but with spotId as
     * the sixth parameter and the weekly and monthly keys ending in Day.
     */
    public void doCheckMeetingConflicts(String meetingName, String bookingDate, String startTime, String endTime, String repeatOption, String spotId, String weeklyRepeatOptionDay, String monthlyRepeatOptionDay, String endDateBy, String endDate, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("MeetingName", meetingName);
            objectMap.put("BookingDate", bookingDate);
            objectMap.put("StartTime", startTime);
            objectMap.put("EndTime", endTime);
            objectMap.put("RepeatOption", repeatOption);
            objectMap.put("SpotID", spotId);
            // WeeklyRepeatOptionDay and MonthlyRepeatOptionDay are the conflict check's names for
            // the values doCreateMeeting sends as WeeklyRepeatOption and MonthlyRepeatOption.
            objectMap.put("WeeklyRepeatOptionDay", weeklyRepeatOptionDay);
            objectMap.put("MonthlyRepeatOptionDay", monthlyRepeatOptionDay);
            objectMap.put("EndDateBy", endDateBy);
            objectMap.put("EndDate", endDate);

            // checkMeetingConflicts replies with a BaseResponse, which the caller reads for the
            // conflict result.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().checkMeetingConflicts(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry uses this method's parameter order.
                                    doCheckMeetingConflicts(meetingName, bookingDate, startTime, endTime, repeatOption, spotId, weeklyRepeatOptionDay, monthlyRepeatOptionDay, endDateBy, endDate, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Searches meeting participants for a spot, with no loader shown.
     */
    public void getMeetingParticipants(String spotId, String search, String selectedParticipant, final RestApiCallback<SearchParticipantResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            // Search and SelectedParticipant are passed through as the strings given.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SpotID", spotId);
            objectMap.put("Search", search);
            objectMap.put("SelectedParticipant", selectedParticipant);

            // getMeetingParticipants returns a SearchParticipantResponse.
            Call<SearchParticipantResponse> call = RetrofitClientInstance.getApiService().getMeetingParticipants(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<SearchParticipantResponse>() {
                @Override
                public void onResponse(@NonNull Call<SearchParticipantResponse> call, @NonNull Response<SearchParticipantResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // Success calls only onApiResponse; no indicator is touched.
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    getMeetingParticipants(spotId, search, selectedParticipant, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    // Token errors show the generic dialog without touching any
                                    // loader.
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            // Other errors show the generic dialog only.
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SearchParticipantResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    // Transport failure clears the flag and shows the generic dialog.
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Requests meeting information for a zone and date with tag, team, spot-type and guest
     * filters.
     */
    public void getMeetingInformation(String zoneId, String bookingDate, String tags, String searchTeamId, String spotType, int isGuest, final RestApiCallback<MeetingInfoResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("ZoneID", zoneId);
            objectMap.put("BookingDate", bookingDate);
            objectMap.put("Tags", tags);
            objectMap.put("SearchTeamID", searchTeamId);
            // The key spottype is all lower case, unlike the other keys.
            objectMap.put("spottype", spotType);
            objectMap.put("isGuest", isGuest);

            // getMeetingInfo returns a MeetingInfoResponse.
            Call<MeetingInfoResponse> call = RetrofitClientInstance.getApiService().getMeetingInfo(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<MeetingInfoResponse>() {
                @Override
                public void onResponse(@NonNull Call<MeetingInfoResponse> call, @NonNull Response<MeetingInfoResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends all six values in declaration order.
                                    getMeetingInformation(zoneId, bookingDate, tags, searchTeamId, spotType, isGuest, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MeetingInfoResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Loads the user's settings, sending the default car park id with the request.
     */
    public void getUserSettings(String defaultCarParkId, final RestApiCallback<SettingResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // DefaultCarParkID is the only value beyond GuID.
            objectMap.put("DefaultCarParkID", defaultCarParkId);

            // getSettings returns a SettingResponse.
            Call<SettingResponse> call = RetrofitClientInstance.getApiService().getSettings(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<SettingResponse>() {
                @Override
                public void onResponse(@NonNull Call<SettingResponse> call, @NonNull Response<SettingResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same car park id is resent after a refresh.
                                    getUserSettings(defaultCarParkId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SettingResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Saves profile settings: names, email, mobile, default car park and group, all as strings.
     */
    public void doEditSettings(String firstName, String lastName, String newEmail, String mobile, String defaultCarParkId, String groupId, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("FirstName", firstName);
            objectMap.put("LastName", lastName);
            objectMap.put("NewEmail", newEmail);
            objectMap.put("Mobile", mobile);
            objectMap.put("DefaultCarParkID", defaultCarParkId);
            // The key groupID starts with a lower-case g.
            objectMap.put("groupID", groupId);

            // editSettings replies with a BaseResponse.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().editSettings(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends the six values in declaration order.
                                    doEditSettings(firstName, lastName, newEmail, mobile, defaultCarParkId, groupId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Sends the calendar sync status as the string given.
     */
    public void doToggleSyncCalendar(final String status, final RestApiCallback<BaseResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            // Status is the only value beyond GuID.
            objectMap.put("Status", status);

            Call<BaseResponse> call = RetrofitClientInstance.getApiService().syncCalendarStatus(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same status is resent after a refresh.
                                    doToggleSyncCalendar(status, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Requests an alternative parking spot, sending the current spot, car park, old spot values,
     * tags, times and a new booking period.
     */
    public void getAlternativeParkingSpot(String spotId, String carParkId, String violationOldSpot, String tags, String oldSpot, String startTime, String endTime, String newBookingPeriod, final RestApiCallback<AlterCarParkResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SpotID", spotId);
            objectMap.put("CarParkID", carParkId);
            // violation_old_spot and Old_Spot use underscores, unlike the other keys.
            objectMap.put("violation_old_spot", violationOldSpot);
            objectMap.put("Tags", tags);
            objectMap.put("Old_Spot", oldSpot);
            objectMap.put("StartTime", startTime);
            objectMap.put("EndTime", endTime);
            // NewBookingPeriod is a string passed through as given.
            objectMap.put("NewBookingPeriod", newBookingPeriod);

            // alternateCarPark returns an AlterCarParkResponse.
            Call<AlterCarParkResponse> call = RetrofitClientInstance.getApiService().alternateCarPark(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<AlterCarParkResponse>() {
                @Override
                public void onResponse(@NonNull Call<AlterCarParkResponse> call, @NonNull Response<AlterCarParkResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends all eight values in declaration order.
                                    getAlternativeParkingSpot(spotId, carParkId, violationOldSpot, tags, oldSpot, startTime, endTime, newBookingPeriod, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AlterCarParkResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Builds the same filter map as getCanvasMap; the two differ only in endpoint and response
     * type. Neither touches pl; the callback's onHideOfLoader runs on every path except a token
     * success, where the retry takes over.
     */
    public void getGridMap(String bookingDate, String zoneId, String searchTeamId, String tags, String startTime, String endTime, String facility, String vehicleType, String fuelId, String accessibleId, String shareableId, int isGuest, final RestApiCallback<GridResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            // The filter keys match getCalendar's, with BookingDate in place of month and year.
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("BookingDate", bookingDate);
            objectMap.put("ZoneID", zoneId);
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("Tags", tags);
            objectMap.put("StartTime", startTime);
            objectMap.put("EndTime", endTime);
            objectMap.put("Facility", facility);
            objectMap.put("VehicleType", vehicleType);
            objectMap.put("filterByfuelCategory", fuelId);
            objectMap.put("filterByaccessibleCategory", accessibleId);
            objectMap.put("filterByshareableCategory", shareableId);
            objectMap.put("isGuest", isGuest);


            // getGridMap returns a GridResponse.
            Call<GridResponse> call = RetrofitClientInstance.getApiService().getGridMap(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<GridResponse>() {

                @Override
                public void onResponse(@NonNull Call<GridResponse> call, @NonNull Response<GridResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // Here, unlike doClaimSpot, onHideOfLoader is called before
                            // onApiResponse on success.
                            restApiCallback.onHideOfLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends all twelve values in declaration order.
                                    getGridMap(bookingDate, zoneId, searchTeamId, tags, startTime, endTime, facility, vehicleType, fuelId, accessibleId, shareableId, isGuest, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    restApiCallback.onHideOfLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    // After a 400 refresh rejection only the caller's indicator is
                                    // closed; the session dialog comes from doRefreshToken.
                                    restApiCallback.onHideOfLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            restApiCallback.onHideOfLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        restApiCallback.onHideOfLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GridResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    restApiCallback.onHideOfLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Same map and callback handling as getGridMap, sent to getCanvasMap.
     */
    public void getCanvasMap(String bookingDate, String zoneId, String searchTeamId, String tags, String startTime, String endTime, String facility, String vehicleType, String fuelId, String accessibleId, String shareableId, int isGuest, final RestApiCallback<ZoneCanvasResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("BookingDate", bookingDate);
            objectMap.put("ZoneID", zoneId);
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("Tags", tags);
            objectMap.put("StartTime", startTime);
            objectMap.put("EndTime", endTime);
            objectMap.put("Facility", facility);
            objectMap.put("VehicleType", vehicleType);
            objectMap.put("filterByfuelCategory", fuelId);
            objectMap.put("filterByaccessibleCategory", accessibleId);
            objectMap.put("filterByshareableCategory", shareableId);
            objectMap.put("isGuest", isGuest);

            // getCanvasMap returns a ZoneCanvasResponse.
            Call<ZoneCanvasResponse> call = RetrofitClientInstance.getApiService().getCanvasMap(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ZoneCanvasResponse>() {
                @Override
                public void onResponse(@NonNull Call<ZoneCanvasResponse> call, @NonNull Response<ZoneCanvasResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // onHideOfLoader runs before onApiResponse, as in getGridMap.
                            restApiCallback.onHideOfLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends the twelve values in declaration order.
                                    getCanvasMap(bookingDate, zoneId, searchTeamId, tags, startTime, endTime, facility, vehicleType, fuelId, accessibleId, shareableId, isGuest, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    restApiCallback.onHideOfLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    restApiCallback.onHideOfLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            restApiCallback.onHideOfLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        restApiCallback.onHideOfLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ZoneCanvasResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    restApiCallback.onHideOfLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Searches bookings for a given user in a zone.
     */
    public void doSearchUserBookings(final String searchUserId, final String zoneId, final RestApiCallback<SearchDeskUserResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("ZoneID", zoneId);
            // SearchUserID is the user searched for, separate from the session GuID sent as GuID.
            objectMap.put("SearchUserID", searchUserId);

            // searchBookings returns a SearchDeskUserResponse.
            Call<SearchDeskUserResponse> call = RetrofitClientInstance.getApiService().searchBookings(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<SearchDeskUserResponse>() {
                @Override
                public void onResponse(@NonNull Call<SearchDeskUserResponse> call, @NonNull Response<SearchDeskUserResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The same user and zone ids are resent after a refresh.
                                    doSearchUserBookings(searchUserId, zoneId, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SearchDeskUserResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Logs the user out; not gated by isApiCallInProgress and never changes it.
     */
    public void doLogoutUser(final String fcmToken, final RestApiCallback<BaseResponse> responseCallback) {
        // The loader check matters on the 401 path, where this method is re-entered with the
        // loader already up.
        if (!pl.isProgressLoading()) {
            pl.showLoader();
        }

        Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
        // The stored refresh token is sent in the body along with GuID and the token passed in.
        objectMap.put("refreshToken", session.getRefreshToken());
        objectMap.put("GuID", session.getGuID());
        objectMap.put("FcmToken", fcmToken);

        // The bearer header is sent too, so an expired access token leads to a refresh before
        // logout.
        Call<BaseResponse> call = RetrofitClientInstance.getApiService().logOutUser(getBearerAccessToken(), objectMap);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                try {

                    // Success hides the loader and passes the BaseResponse on; this method does
                    // not clear the session itself.
                    if (response.isSuccessful() && response.body() != null) {
                        pl.hideLoader();
                        responseCallback.onApiResponse(response.body());
                    } else if (response.code() == 401) {
                        doRefreshToken(new TokenApiCallback() {
                            @Override
                            public void onTokenSuccess() {
                                // After a refresh the logout is resent with the new tokens read
                                // from the session.
                                doLogoutUser(fcmToken, responseCallback);
                            }

                            @Override
                            public void onTokenError() {
                                pl.hideLoader();
                                // A token error hides the loader and shows the generic dialog.
                                showApiErrorDialog();
                            }

                            @Override
                            public void onTokenFailure() {
                                // After a 400 refresh rejection only the loader is hidden; the
                                // session dialog comes from doRefreshToken.
                                pl.hideLoader();
                            }
                        });
                    } else {
                        pl.hideLoader();
                        showApiErrorDialog();
                    }
                } catch (Exception exception) {
                    pl.hideLoader();
                    Logger.e(TAG, exception.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                pl.hideLoader();
                showApiErrorDialog();
            }
        });
    }

    /**
     * Claims a specific spot from the zone map through claimZoneSpot. The callback type is the
     * zoneClaim ClaimResponse, written fully qualified because the imported claimmodel
     * ClaimResponse already owns the simple name.
     */
    public void doClaimFromMap(String bookingDate, String zoneId, String searchTeamId, String spotId,
                               String vehicleTypeId, String fuelId, String accessibleId,
                               String shareableId, String tags, String bookingPeriodStartTime,
                               String bookingPeriodEndTime, int isGuest, String firstName, String lastName,
                               String emailAddress, String nationalId, String carRegistrationNumber,
                               final RestApiCallback<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            // Gated like the other claims, with no loader shown.
            isApiCallInProgress = true;
            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SearchTeamID", searchTeamId);
            objectMap.put("BookingDate", bookingDate);
            objectMap.put("ZoneID", zoneId);
            // TeamLeaderID repeats the session GuID, as in the other claim requests.
            objectMap.put("TeamLeaderID", session.getGuID());
            objectMap.put("SpotID", spotId);
            objectMap.put("VehicleTypeId", vehicleTypeId);
            objectMap.put("VehicleFuelId", fuelId);
            objectMap.put("VehicleAccessibleId", accessibleId);
            objectMap.put("VehicleShareableId", shareableId);
            objectMap.put("Tags", tags);
            objectMap.put("BookingPeriodStartTime", bookingPeriodStartTime);
            objectMap.put("BookingPeriodEndTime", bookingPeriodEndTime);
            objectMap.put("isGuest", isGuest);
            objectMap.put("FirstName", firstName);
            objectMap.put("LastName", lastName);
            objectMap.put("EmailAddress", emailAddress);
            objectMap.put("NationalId", nationalId);
            objectMap.put("CarRegistrationNumber", carRegistrationNumber);


            // claimZoneSpot is parsed into the zoneClaim ClaimResponse, not the claimmodel one.
            Call<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> call = RetrofitClientInstance.getApiService().claimZoneSpot(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse>() {
                @Override
                public void onResponse(@NonNull Call<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> call, @NonNull Response<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> response) {
                    try {

                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // onHideOfLoader runs before onApiResponse on success, unlike
                            // doClaimSpot.
                            restApiCallback.onHideOfLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    // The retry resends all seventeen values in declaration order.
                                    doClaimFromMap(bookingDate, zoneId, searchTeamId, spotId, vehicleTypeId, fuelId, accessibleId, shareableId, tags, bookingPeriodStartTime, bookingPeriodEndTime, isGuest,
                                            firstName, lastName, emailAddress, nationalId, carRegistrationNumber, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    restApiCallback.onHideOfLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    restApiCallback.onHideOfLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            restApiCallback.onHideOfLoader();
                            showApiErrorDialog();
                        }

                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        restApiCallback.onHideOfLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    restApiCallback.onHideOfLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Joins the zone-map queue through zoneQueued.
     */
    public void doInMapQueue(String searchTeamId, String queueId, String zoneId, String bookingDate, int isGuest, final RestApiCallback<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> restApiCallback) {
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;

            Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
            objectMap.put("GuID", session.getGuID());
            objectMap.put("SearchTeamID", searchTeamId);
            // The queue id goes under ZoneLayoutQueueProcessId, not QueueID as in doInQueue.
            objectMap.put("ZoneLayoutQueueProcessId", queueId);
            objectMap.put("ZoneID", zoneId);
            objectMap.put("BookingDate", bookingDate);
            objectMap.put("isGuest", isGuest);


            // zoneQueued returns the zoneClaim ClaimResponse.
            Call<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> call = RetrofitClientInstance.getApiService().zoneQueued(getBearerAccessToken(), objectMap);
            call.enqueue(new Callback<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse>() {
                @Override
                public void onResponse(@NonNull Call<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> call, @NonNull Response<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            // Success calls only onApiResponse; the caller closes its own
                            // indicator then.
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;
                                    doInMapQueue(searchTeamId, queueId, zoneId, bookingDate, isGuest, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    restApiCallback.onHideOfLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    // After a 400 refresh rejection the indicator is closed first.
                                    restApiCallback.onHideOfLoader();
                                    // onApiSessionExpire then lets the caller react to the ended
                                    // session.
                                    restApiCallback.onApiSessionExpire();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            restApiCallback.onHideOfLoader();
                            showApiErrorDialog();
                        }

                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        restApiCallback.onHideOfLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    restApiCallback.onHideOfLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Sends a multipart support report: each text field arrives as a RequestBody and attachments
     * as MultipartBody.Part objects, so no map or device information is built here, and the GuID
     * comes from the caller rather than the session.
     */
    public void doReportProblem(RequestBody guid, RequestBody pageTitle, RequestBody problemDescription,
                                List<MultipartBody.Part> multipartList, RequestBody deviceLanguage,
                                RequestBody appVersion, RequestBody osVersion, RequestBody deviceId, RequestBody manufactureModel,
                                final RestApiCallback<BaseResponse> restApiCallback) {
        // Gated and loader-driven like most methods.
        if (!isApiCallInProgress) {
            isApiCallInProgress = true;
            if (!pl.isProgressLoading()) {
                pl.showLoader();
            }

            // The argument order passed to submitSupportProblem differs from this method's
            // parameter order: the device and version fields go before the attachment list.
            Call<BaseResponse> call = RetrofitClientInstance.getApiService().submitSupportProblem(getBearerAccessToken(),
                    guid, pageTitle,
                    problemDescription, deviceLanguage,
                    appVersion, osVersion,
                    deviceId, manufactureModel, multipartList);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            restApiCallback.onApiResponse(response.body());
                        } else if (response.code() == 401) {
                            doRefreshToken(new TokenApiCallback() {
                                @Override
                                public void onTokenSuccess() {
                                    isApiCallInProgress = false;

                                    // The retry passes the same RequestBody and Part objects
                                    // again.
                                    doReportProblem(guid, pageTitle, problemDescription, multipartList, deviceLanguage,
                                            appVersion, osVersion, deviceId, manufactureModel, restApiCallback);
                                }

                                @Override
                                public void onTokenError() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                    showApiErrorDialog();
                                }

                                @Override
                                public void onTokenFailure() {
                                    isApiCallInProgress = false;
                                    pl.hideLoader();
                                }
                            });
                        } else {
                            isApiCallInProgress = false;
                            pl.hideLoader();
                            showApiErrorDialog();
                        }
                    } catch (Exception exception) {
                        isApiCallInProgress = false;
                        pl.hideLoader();
                        Logger.e(TAG, exception.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    isApiCallInProgress = false;
                    pl.hideLoader();
                    showApiErrorDialog();
                }
            });
        }
    }

    /**
     * Not gated and shows no loader; it is called from the 401 branch of most request methods,
     * each passing a TokenApiCallback that decides what happens next.
     */
    public void doRefreshToken(TokenApiCallback tokenApiCallback) {
        // The refresh body is built on the device information copy like the other requests.
        Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
        objectMap.put("GuID", session.getGuID());
        objectMap.put("RefreshToken", session.getRefreshToken());
        // ClientId here uses a lower-case d; doAuthenticateUser sends ClientID.
        objectMap.put("ClientId", "YOUR_CLIENT_ID");
        // GrantType is the fixed string "User".
        objectMap.put("GrantType", "User");

        // getRefreshToken is called with the map only, with no bearer header.
        Call<TokenResponse> call = RetrofitClientInstance.getApiService().getRefreshToken(objectMap);
        // CallbackWithRetry delivers the result through onSuccess and onError instead of
        // Retrofit's onResponse and onFailure.
        call.enqueue(new CallbackWithRetry<TokenResponse>() {
            @Override
            public void onSuccess(@NonNull Call<TokenResponse> call, @NonNull Response<TokenResponse> response) {
                // Only a successful status with a body is examined; other replies reach no
                // TokenApiCallback method in this handler.
                if (response.isSuccessful() && response.body() != null) {

                    // The body's own responseCode, not the HTTP status, decides the outcome: 200
                    // saves both tokens and reports success, and any other value, such as 401
                    // inside an HTTP 200 reply, reports onTokenError.
                    int responseCode = response.body().getData().getResponseCode();
                    Records records = response.body().getData().getRecords();

                    if (responseCode == 200) {
                        // Both tokens are saved before onTokenSuccess runs, because the callback
                        // re-invokes the original method, which reads the access token from the
                        // session when it builds its header.
                        session.saveAccessToken(records.getAccessToken());
                        session.saveRefreshToken(records.getRefreshToken());
                        // onTokenSuccess is the point where each caller clears its flag and
                        // resends its request.
                        tokenApiCallback.onTokenSuccess();
                    } else {
                        // A non-200 body code goes to onTokenError, where the caller shows the
                        // generic dialog.
                        tokenApiCallback.onTokenError();
                    }
                }
            }

            @Override
            public void onError(Call<TokenResponse> call, @NonNull Throwable t) {
                // Only an HttpException carries a status code; any other throwable falls to the
                // else branch.
                if (t instanceof HttpException) {
                    int code = ((HttpException) t).code();

                    // The flag is cleared here as well as in each caller's token callbacks, so
                    // callers such as doRegisterDevice that never touch the flag still leave it
                    // released.
                    isApiCallInProgress = false;

                    // Status 400 ends the session: the caller's onTokenFailure runs first, then
                    // the session-expired dialog, whose action clears the session and returns to
                    // MainActivity. Any other status, for example 500, goes to onTokenError.
                    if (code == 400) {
                        tokenApiCallback.onTokenFailure();
                        showSessionExpireDialog();
                    } else {
                        // Non-400 HTTP errors let the caller show its generic dialog.
                        tokenApiCallback.onTokenError();
                    }
                } else {
                    isApiCallInProgress = false;
                    // Non-HTTP errors are treated like a non-400 status, through onTokenError.
                    tokenApiCallback.onTokenError();
                }
            }
        });
    }

    /**
     * Requests a new token pair using only GuID and the client id, with no refresh token or bearer
     * header. On a body responseCode of 200 both tokens are saved before the callback sees the
     * response; every other outcome shows the session-expired dialog instead of calling the
     * callback.
     */
    public void doGetNewToken(final RestApiCallback<TokenResponse> callback) {
        Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
        objectMap.put("GuID", session.getGuID());
        // ClientId uses the same key spelling as doRefreshToken.
        objectMap.put("ClientId", "YOUR_CLIENT_ID");

        // getNewToken takes the map only.
        Call<TokenResponse> call = RetrofitClientInstance.getApiService().getNewToken(objectMap);
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<TokenResponse> call, @NonNull Response<TokenResponse> response) {
                try {
                    // A successful status with a body is needed before the body code is read.
                    if (response.isSuccessful() && response.body() != null) {
                        int responseCode = response.body().getData().getResponseCode();
                        Records records = response.body().getData().getRecords();

                        // The body's responseCode decides, as in doRefreshToken; 200 is the only
                        // accepted value.
                        if (responseCode == 200) {
                            session.saveAccessToken(records.getAccessToken());
                            session.saveRefreshToken(records.getRefreshToken());

                            // The callback runs after the tokens are stored, so requests it starts
                            // carry the new header.
                            callback.onApiResponse(response.body());
                        } else {
                            // A non-200 body code ends the session through the dialog, not through
                            // the callback.
                            showSessionExpireDialog();
                        }
                    } else {
                        showSessionExpireDialog();
                    }
                } catch (Exception exception) {
                    // An exception while reading the body, such as a missing data block, is logged
                    // and also leads to the session-expired dialog.
                    Logger.e(TAG, exception.getMessage());
                    showSessionExpireDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TokenResponse> call, @NonNull Throwable t) {
                // A transport failure is handled like a rejected token and shows the
                // session-expired dialog.
                showSessionExpireDialog();
            }
        });
    }


    // Method to show Something Went wrong Dialog
    private void showApiErrorDialog() {
        // A new ApiErrorDialogHelper is built for each error, against the activity held by this
        // instance.
        new ApiErrorDialogHelper(activity).showSomethingWentWrongAlert();
    }

    // Method to show Session Expire Dialog
    private void showSessionExpireDialog() {
        // The lambda is handed to the dialog helper and is not run here; when it runs it removes
        // the stored session, starts MainActivity and finishes the current activity.
        new ApiErrorDialogHelper(activity).showSessionExpiredAlert(() -> {
            // The session is removed before navigation so that MainActivity starts with no stored
            // tokens or GuID.
            session.removeSession();
            Intent intent = new Intent(activity, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task's back stack, so Back
            // cannot return to screens of the ended session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // Finishing the current activity after starting MainActivity closes the screen that
            // raised the dialog.
            activity.finish();
        });
    }

    /**
     * Builds the Authorization value from the session when called; for a stored access token abc
     * it returns "Bearer abc".
     */
    private String getBearerAccessToken() {
        return "Bearer " + session.getAccessToken();
    }
}
