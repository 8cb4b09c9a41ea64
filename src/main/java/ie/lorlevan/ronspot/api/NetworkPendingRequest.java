/*
 * Sends three pending-status requests: grid and canvas for one spot, and calendar for one zone.
 * Each body is the device information map plus session and booking fields. Each public method
 * builds its Call and passes it to enqueue, together with a Runnable that calls the same method
 * again with the same arguments. enqueue hands a non-null 2xx body to the callback, and it answers
 * a 401 by asking NetworkRequest to refresh the token and then running that Runnable. Other
 * failures show the generic error alert.
 */
package ie.lorlevan.ronspot.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import ie.lorlevan.ronspot.RonspotApplication;
import ie.lorlevan.ronspot.constant.Logger;
import ie.lorlevan.ronspot.model.calendarstatusmodel.CalendarPendingStatusResponse;
import ie.lorlevan.ronspot.model.canvasstatusmodel.CanvasPendingStatusResponse;
import ie.lorlevan.ronspot.model.gridstatusmodel.GridPendingStatusResponse;
import ie.lorlevan.ronspot.utilities.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pending-status calls the map and calendar screens make some seconds after a claim or release, without a loader,
 * to learn the final state of a booking that was still being processed.
 */
public class NetworkPendingRequest {

    private final Activity activity;
    /**
     * The session is looked up once at construction, but its GuID and access token are read again
     * on every request.
     */
    private final Session session;
    private final String TAG = NetworkPendingRequest.class.getSimpleName();

    public NetworkPendingRequest(Activity activity) {
        this.activity = activity;
        this.session = RonspotApplication.getApplicationInstance().getSession();
    }

    public void getGridPendingStatus(String carParkId, String spotId, String bookingDate, String startTime, String endTime,
                                     int isGuest, String searchTeamId, final RestApiCallback<GridPendingStatusResponse> restApiCallback) {
        Map<String, Object> objectMap = spotStatusBody(carParkId, spotId, bookingDate, startTime, endTime, isGuest, searchTeamId);
        // The repeat lambda rebuilds the body and the Call from scratch because a Retrofit Call
        // cannot be enqueued twice, and the rebuild also fetches the bearer token again.
        enqueue(RetrofitClientInstance.getApiService().getGridPendingStatus(getBearerAccessToken(), objectMap), restApiCallback,
                () -> getGridPendingStatus(carParkId, spotId, bookingDate, startTime, endTime, isGuest, searchTeamId, restApiCallback));
    }

    public void getCanvasPendingStatus(String carParkId, String spotId, String bookingDate, String startTime, String endTime,
                                       int isGuest, String searchTeamId, final RestApiCallback<CanvasPendingStatusResponse> restApiCallback) {
        Map<String, Object> objectMap = spotStatusBody(carParkId, spotId, bookingDate, startTime, endTime, isGuest, searchTeamId);
        enqueue(RetrofitClientInstance.getApiService().getCanvasPendingStatus(getBearerAccessToken(), objectMap), restApiCallback,
                () -> getCanvasPendingStatus(carParkId, spotId, bookingDate, startTime, endTime, isGuest, searchTeamId, restApiCallback));
    }

    public void getCalendarPendingStatus(String zoneId, String bookingDate, int isGuest, String searchTeamId,
                                         final RestApiCallback<CalendarPendingStatusResponse> restApiCallback) {
        // Copying into a new HashMap leaves the map returned by deviceInformation untouched, and a
        // key below with the same name as a device key overwrites it.
        Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
        objectMap.put("GuID", session.getGuID());
        objectMap.put("ZoneID", zoneId);
        objectMap.put("BookingDate", bookingDate);
        objectMap.put("IsGuest", isGuest);
        objectMap.put("SearchTeamID", searchTeamId);
        enqueue(RetrofitClientInstance.getApiService().getCalendarPendingStatus(getBearerAccessToken(), objectMap), restApiCallback,
                () -> getCalendarPendingStatus(zoneId, bookingDate, isGuest, searchTeamId, restApiCallback));
    }

    private Map<String, Object> spotStatusBody(String carParkId, String spotId, String bookingDate, String startTime,
                                               String endTime, int isGuest, String searchTeamId) {
        Map<String, Object> objectMap = new HashMap<>(DeviceUtils.deviceInformation());
        objectMap.put("GuID", session.getGuID());
        objectMap.put("CarParkID", carParkId);
        objectMap.put("SpotID", spotId);
        objectMap.put("BookingDate", bookingDate);
        objectMap.put("StartTime", startTime);
        objectMap.put("EndTime", endTime);
        objectMap.put("IsGuest", isGuest);
        objectMap.put("SearchTeamID", searchTeamId);
        return objectMap;
    }

    // Same handling as the calls of NetworkRequest: 401 refreshes the token and repeats the call.
    private <T> void enqueue(Call<T> call, final RestApiCallback<T> restApiCallback, final Runnable repeat) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                try {
                    // A 2xx reply with a null body fails this test and falls to the generic error
                    // branch, not to the 401 branch.
                    if (response.isSuccessful() && response.body() != null) {
                        restApiCallback.onHideOfLoader();
                        restApiCallback.onApiResponse(response.body());
                    } else if (response.code() == 401) {
                        // The loader is not hidden when the token refresh succeeds, because the
                        // repeated request hides it when its own reply arrives.
                        new NetworkRequest(activity).doRefreshToken(new TokenApiCallback() {
                            @Override
                            public void onTokenSuccess() {
                                repeat.run();
                            }

                            @Override
                            public void onTokenError() {
                                restApiCallback.onHideOfLoader();
                                showApiErrorDialog();
                            }

                            @Override
                            public void onTokenFailure() {
                                restApiCallback.onHideOfLoader();
                                // A refresh that fails this way ends in onApiSessionExpire rather
                                // than the error alert, so the caller decides how the session
                                // ends.
                                restApiCallback.onApiSessionExpire();
                            }
                        });
                    } else {
                        restApiCallback.onHideOfLoader();
                        showApiErrorDialog();
                    }
                } catch (Exception exception) {
                    // An exception thrown while handling the reply, including one from the
                    // callback, is only logged, and no alert is shown.
                    restApiCallback.onHideOfLoader();
                    Logger.e(TAG, exception.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // Network failures are not retried here and onApiFailure is not called: the loader
                // is hidden and the alert shown.
                restApiCallback.onHideOfLoader();
                showApiErrorDialog();
            }
        });
    }

    private void showApiErrorDialog() {
        new ApiErrorDialogHelper(activity).showSomethingWentWrongAlert();
    }

    private String getBearerAccessToken() {
        // A null access token yields the literal header value "Bearer null".
        return "Bearer " + session.getAccessToken();
    }
}
