/*
 * Declares the Ronspot backend endpoints for Retrofit, which turns each method into a Call that
 * sends nothing until the caller executes or enqueues it. Each path is relative, so it is appended
 * to the base URL of whichever Retrofit instance builds this interface, and the Map bodies are
 * serialized by that instance's converter. A returned Call can run only once, so a repeat needs
 * call.clone() or a fresh call from this interface. Apart from the login and token calls, each
 * method takes the full Authorization header value from the caller.
 */
package ie.lorlevan.ronspot.api;

import ie.lorlevan.ronspot.model.activevehiclemodel.ActiveVehicleResponse;
import ie.lorlevan.ronspot.model.alertparkmodel.AlterCarParkResponse;
import ie.lorlevan.ronspot.model.authenticateusermodel.UserAuthenticationResponse;
import ie.lorlevan.ronspot.model.baseresponsemodel.BaseResponse;
import ie.lorlevan.ronspot.model.bookingresponsemodel.BookingResponse;
import ie.lorlevan.ronspot.model.calendarstatusmodel.CalendarPendingStatusResponse;
import ie.lorlevan.ronspot.model.calendermodel.CalendarResponse;
import ie.lorlevan.ronspot.model.canvasmodel.ZoneCanvasResponse;
import ie.lorlevan.ronspot.model.canvasstatusmodel.CanvasPendingStatusResponse;
import ie.lorlevan.ronspot.model.carparkmodel.CarParkListResponse;
import ie.lorlevan.ronspot.model.checkinoutresponse.CheckInCheckOutResponse;
import ie.lorlevan.ronspot.model.claimmodel.ClaimResponse;
import ie.lorlevan.ronspot.model.creatMeetingModel.CreateMeetingResponse;
import ie.lorlevan.ronspot.model.employeeroleresponse.EmployeeRoleResponse;
import ie.lorlevan.ronspot.model.gridmodel.GridResponse;
import ie.lorlevan.ronspot.model.gridstatusmodel.GridPendingStatusResponse;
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
import ie.lorlevan.ronspot.model.tokenresponsemodel.TokenResponse;
import ie.lorlevan.ronspot.model.totalbookingmodel.TotalBookingResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** Retrofit interface of the Ronspot API: every call is a POST to its own name with a JSON body. */
public interface ApiService {

    /**
     * Login sends no Authorization header, and the body carries whatever fields the caller puts in
     * the map.
     */
    @POST("authenticateUser")
    Call<UserAuthenticationResponse> authenticateUser(@Body Map<String, Object> body);

    /**
     * The bearer argument is sent verbatim as the Authorization header, so the "Bearer " prefix
     * must already be in the string, as NetworkPendingRequest builds it.
     */
    @POST("registerDevice")
    Call<BaseResponse> registerDevice(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getActiveVehicle")
    Call<ActiveVehicleResponse> getActiveVehicle(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getBookings")
    Call<BookingResponse> getBookings(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("releaseSpot")
    Call<ReleaseResponse> releaseSpot(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("reportViolation")
    Call<ParkVolResponse> reportViolation(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    /**
     * registerVehicle and registerVehicleJSON use separate paths and parse their replies into
     * different types: the plain form yields only a BaseResponse, the JSON form a
     * RegisterVehicleResponse.
     */
    @POST("registerVehicle")
    Call<BaseResponse> registerVehicle(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("registerVehicleJSON")
    Call<RegisterVehicleResponse> registerVehicleJSON(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("declineMeeting")
    Call<BaseResponse> declineMeeting(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("checkINOUT")
    Call<CheckInCheckOutResponse> checkINOUT(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("cancelMeeting")
    Call<BaseResponse> cancelMeeting(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("rescheduleMeeting")
    Call<BaseResponse> rescheduleMeeting(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("parkingSchedule")
    Call<CalendarResponse> parkingSchedule(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("carParkList")
    Call<CarParkListResponse> carParkList(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    /**
     * claimParkingSpot and queuedParkingSpot share the ClaimResponse imported from claimmodel,
     * unlike the zone claim calls further down.
     */
    @POST("claimParkingSpot")
    Call<ClaimResponse> claimParkingSpot(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("queuedParkingSpot")
    Call<ClaimResponse> queuedParkingSpot(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("notificationList")
    Call<NotificationListResponse> notificationList(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("notificationSetting")
    Call<BaseResponse> notificationSetting(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    /**
     * markNotification parses its reply into the same NotificationListResponse type that
     * notificationList returns.
     */
    @POST("markNotification")
    Call<NotificationListResponse> markNotification(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("markDetailNotification")
    Call<NotificationDetailResponse> markDetailNotification(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    /**
     * releaseConfirmation shares NotificationDetailResponse with markDetailNotification, while the
     * multiple-bookings form parses only into BaseResponse.
     */
    @POST("releaseConfirmation")
    Call<NotificationDetailResponse> releaseConfirmation(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("releaseConfirmMultipleBookings")
    Call<BaseResponse> releaseConfirmMultipleBookings(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getEmployeeRoles")
    Call<EmployeeRoleResponse> getEmployeeRoles(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getPostBookingQuestion")
    Call<PostBookingResponse> getPostBookingQuestion(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("submitPostBookingAnswer")
    Call<BaseResponse> submitPostBookingAnswer(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("changePassword")
    Call<BaseResponse> changePassword(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getTotalBookings")
    Call<TotalBookingResponse> getTotalBookings(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("createMeeting")
    Call<CreateMeetingResponse> createMeeting(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("checkMeetingConflicts")
    Call<BaseResponse> checkMeetingConflicts(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getMeetingParticipants")
    Call<SearchParticipantResponse> getMeetingParticipants(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getMeetingInfo")
    Call<MeetingInfoResponse> getMeetingInfo(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getSettings")
    Call<SettingResponse> getSettings(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("editSettings")
    Call<BaseResponse> editSettings(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("syncCalendarStatus")
    Call<BaseResponse> syncCalendarStatus(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("alternateCarPark")
    Call<AlterCarParkResponse> alternateCarPark(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    /**
     * The grid and canvas map endpoints each have a matching pending-status endpoint below, which
     * NetworkPendingRequest calls with the same spot fields.
     */
    @POST("getGridMap")
    Call<GridResponse> getGridMap(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getCanvasMap")
    Call<ZoneCanvasResponse> getCanvasMap(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("searchBookings")
    Call<SearchDeskUserResponse> searchBookings(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    /**
     * Logging out sends the bearer header like the other calls, so the caller must read the token
     * before clearing it from the session.
     */
    @POST("logOutUser")
    Call<BaseResponse> logOutUser(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    /**
     * The zone claim calls name their ClaimResponse by its full package because a different class
     * with that simple name is already imported for the car-park claims.
     */
    @POST("claimZoneSpot")
    Call<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> claimZoneSpot(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("zoneQueued")
    Call<ie.lorlevan.ronspot.model.zoneClaim.ClaimResponse> zoneQueued(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @Multipart
    @POST("submitSupportProblem")
    Call<BaseResponse> submitSupportProblem(@Header("Authorization") String bearer,
                                            @Part("GuID") RequestBody guid,
                                            @Part("PageTitle") RequestBody pageTitle,
                                            @Part("ProblemDescription") RequestBody problemDescription,
                                            @Part("DeviceLanguage") RequestBody deviceLanguage,
                                            @Part("AppVersion") RequestBody appVersion,
                                            @Part("OsVersion") RequestBody osVersion,
                                            @Part("DeviceId") RequestBody deviceId,
                                            @Part("ManufactureModel") RequestBody manufactureModel,
                                            @Part List<MultipartBody.Part> attachments);

    /**
     * Like authenticateUser, the two token endpoints take no Authorization header, so nothing
     * about the current access token is sent with them. Both parse into TokenResponse.
     */
    @POST("getRefreshToken")
    Call<TokenResponse> getRefreshToken(@Body Map<String, Object> body);

    @POST("getNewToken")
    Call<TokenResponse> getNewToken(@Body Map<String, Object> body);

    /**
     * These three pending-status endpoints are the ones NetworkPendingRequest calls, and each
     * parses into its own response type.
     */
    @POST("getGridPendingStatus")
    Call<GridPendingStatusResponse> getGridPendingStatus(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getCanvasPendingStatus")
    Call<CanvasPendingStatusResponse> getCanvasPendingStatus(@Header("Authorization") String bearer, @Body Map<String, Object> body);

    @POST("getCalendarPendingStatus")
    Call<CalendarPendingStatusResponse> getCalendarPendingStatus(@Header("Authorization") String bearer, @Body Map<String, Object> body);
}
