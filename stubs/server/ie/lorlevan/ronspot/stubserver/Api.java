package ie.lorlevan.ronspot.stubserver;

import static ie.lorlevan.ronspot.stubserver.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ie.lorlevan.ronspot.stubserver.Store.Booking;
import ie.lorlevan.ronspot.stubserver.Store.Meeting;
import ie.lorlevan.ronspot.stubserver.Store.Notice;
import ie.lorlevan.ronspot.stubserver.Store.QueueEntry;
import ie.lorlevan.ronspot.stubserver.Store.Spot;
import ie.lorlevan.ronspot.stubserver.Store.User;
import ie.lorlevan.ronspot.stubserver.Store.Vehicle;
import ie.lorlevan.ronspot.stubserver.Store.Zone;
import ie.lorlevan.ronspot.stubserver.StubServer.Call;
import ie.lorlevan.ronspot.stubserver.StubServer.HttpError;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

/** The calls of the stand-in server: one handler per path, each computing its reply from the request and the Store. */
final class Api {
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "login", "deviceRegistration", "checkCompany", "userRegistration", "authenticateUser", "getRefreshToken", "getNewToken"));

    private static final String GREEN = "#4CAF50", MINE = "#2196F3", TAKEN = "#F44336", GREY = "#9E9E9E", QUEUE = "#FF9800";
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    /** Memberguid of the team-list entry a team lead books guests through (the app's DashActivity.getIsGuest). */
    private static final String GUEST_MEMBER = "0";

    private final Store st;
    private final Map<String, Function<Call, JsonObject>> routes = new HashMap<>();

    Api(Store st) {
        this.st = st;
        // accounts and tokens
        routes.put("login", this::login);
        routes.put("deviceRegistration", this::deviceRegistration);
        routes.put("checkCompany", this::checkCompany);
        routes.put("userRegistration", this::userRegistration);
        routes.put("authenticateUser", this::authenticateUser);
        routes.put("getNewToken", this::getNewToken);
        routes.put("getRefreshToken", this::getRefreshToken);
        routes.put("logOutUser", this::logOutUser);
        routes.put("registerDevice", this::registerDevice);
        // profile
        routes.put("getActiveVehicle", this::getActiveVehicle);
        routes.put("registerVehicle", c -> registerVehicle(c, false));
        routes.put("registerVehicleJSON", c -> registerVehicle(c, true));
        routes.put("getSettings", this::getSettings);
        routes.put("editSettings", this::editSettings);
        routes.put("syncCalendarStatus", this::syncCalendarStatus);
        routes.put("changePassword", this::changePassword);
        routes.put("submitSupportProblem", this::submitSupportProblem);
        // zones, maps and calendar
        routes.put("carParkList", this::carParkList);
        routes.put("parkingSchedule", this::parkingSchedule);
        routes.put("getGridMap", c -> map(c, false));
        routes.put("getCanvasMap", c -> map(c, true));
        routes.put("getGridPendingStatus", c -> mapPending(c, false));
        routes.put("getCanvasPendingStatus", c -> mapPending(c, true));
        routes.put("getCalendarPendingStatus", this::calendarPending);
        // bookings
        routes.put("getBookings", this::getBookings);
        routes.put("getTotalBookings", this::getTotalBookings);
        routes.put("claimParkingSpot", this::claimParkingSpot);
        routes.put("queuedParkingSpot", c -> queued(c, c.s("QueueID"), false));
        routes.put("claimZoneSpot", this::claimZoneSpot);
        routes.put("zoneQueued", c -> queued(c, c.s("ZoneLayoutQueueProcessId"), true));
        routes.put("releaseSpot", this::releaseSpot);
        routes.put("checkINOUT", this::checkInOut);
        routes.put("reportViolation", this::reportViolation);
        routes.put("alternateCarPark", this::alternateCarPark);
        routes.put("searchBookings", this::searchBookings);
        routes.put("getEmployeeRoles", this::getEmployeeRoles);
        routes.put("getPostBookingQuestion", this::getPostBookingQuestion);
        routes.put("submitPostBookingAnswer", this::submitPostBookingAnswer);
        // notifications
        routes.put("notificationList", c -> ok("Notifications", notificationRecords(c.user)));
        routes.put("notificationSetting", this::notificationSetting);
        routes.put("markNotification", this::markNotification);
        routes.put("markDetailNotification", this::markDetailNotification);
        routes.put("releaseConfirmation", this::releaseConfirmation);
        routes.put("releaseConfirmMultipleBookings", this::releaseConfirmMultipleBookings);
        // meetings
        routes.put("getMeetingInfo", this::getMeetingInfo);
        routes.put("checkMeetingConflicts", c -> meeting(c, false));
        routes.put("createMeeting", c -> meeting(c, true));
        routes.put("getMeetingParticipants", this::getMeetingParticipants);
        routes.put("cancelMeeting", this::cancelMeeting);
        routes.put("declineMeeting", this::declineMeeting);
        routes.put("rescheduleMeeting", this::rescheduleMeeting);
    }

    boolean knows(String method) { return routes.containsKey(method); }

    JsonObject dispatch(Call c) {
        Function<Call, JsonObject> h = routes.get(c.method);
        if (h == null) throw new HttpError(404, "Unknown call " + c.method);
        if (c.user != null && !c.s("GuID").isEmpty() && !c.s("GuID").equals(c.user.guid)) {
            return err(423, "Your session does not match this account. Please log in again.");
        }
        return h.apply(c);
    }

    // ---- envelope ----

    static JsonObject ok(String message, Object records) {
        JsonObject d = o("ResponseCode", 200, "ErrorMessage", "", "Message", message);
        if (records != null) d.add("Records", StubServer.el(records));
        return d;
    }

    static JsonObject err(int code, String message) {
        return o("ResponseCode", code, "ErrorMessage", message, "Message", "");
    }

    // ---- small helpers ----

    private static Set<String> ids(String csv) {
        Set<String> out = new HashSet<>();
        for (String p : csv.split(",")) if (!p.trim().isEmpty() && !p.trim().equals("0")) out.add(p.trim());
        return out;
    }

    private static String day(LocalDate d) { return d.format(Store.DAY); }
    private static String now() { return LocalDateTime.now().format(Store.STAMP); }

    private Zone zoneOr(Call c, String key) {
        Zone z = st.zone(c.s(key));
        if (z == null) z = st.zones.get(c.user.defaultZoneId);
        if (z == null) z = st.zones.values().iterator().next();
        return z;
    }

    private JsonArray idNames(String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.list(key)) {
            JsonObject j = e.getAsJsonObject();
            a.add(o("id", Store.str(j, "id"), "name", Store.str(j, "name"), "VehicleColor", Store.str(j, "VehicleColor")));
        }
        return a;
    }

    private JsonArray tagItems(List<String> tagIds) {
        JsonArray a = new JsonArray();
        for (String id : tagIds) {
            String n = st.nameIn("tags", id);
            if (n.isEmpty()) n = st.nameIn("facilities", id);
            a.add(o("id", id, "name", n, "TagName", n, "checkbox", false));
        }
        return a;
    }

    private JsonObject tagListData(Zone z) {
        Set<String> tagIds = new java.util.TreeSet<>();
        Set<String> facIds = new java.util.TreeSet<>();
        boolean hourly = false;
        for (Spot s : z.spots) { tagIds.addAll(s.tags); facIds.addAll(s.facilities); hourly |= s.hourly == 1; }
        JsonArray fac = new JsonArray();
        for (JsonElement e : st.list("facilities")) {
            JsonObject j = e.getAsJsonObject();
            if (facIds.contains(Store.str(j, "id"))) fac.add(j);
        }
        JsonArray none = new JsonArray();
        return o("TimeInterval", hourly ? st.list("timeIntervals") : new JsonArray(), "Tags", tagItems(new ArrayList<>(tagIds)),
                "vehicleFuel", z.parking() ? idNames("fuelTypes") : none, "vehicleAccessible", z.parking() ? idNames("accessibleTypes") : none,
                "vehicleShareable", z.parking() ? idNames("shareableTypes") : none, "VehicleType", z.parking() ? idNames("vehicleTypes") : none,
                "Facility", fac);
    }

    /** Whom the call acts for: the caller's team member named by SearchTeamID, else the caller (also for the guest entry). */
    private User actor(Call c) {
        User m = st.users.get(c.s("SearchTeamID"));
        return m != null && c.user.team.stream().anyMatch(m.email::equalsIgnoreCase) ? m : c.user;
    }

    private JsonObject teamMember(User m, String guid, String fullName, String shortName) {
        return o("MemberID", String.valueOf(m.id), "MemberPrimaryEmail", m.email, "MemberQueueUser", "1",
                "MemberCredit", String.valueOf(m.credit), "MemberCreditRefill", Store.str(st.company, "creditRefill"),
                "MemberCreditRefillCycle", Store.str(st.company, "creditRefillCycle"), "Memberguid", guid,
                "MemberFullName", fullName, "MemberShortName", shortName);
    }

    /** A team lead's list: the lead first, the members, then the guest entry (guests are charged to the lead). */
    private JsonArray teamList(User lead) {
        JsonArray a = new JsonArray();
        if (lead.team.isEmpty()) return a;
        a.add(teamMember(lead, lead.guid, lead.fullName(), lead.shortName()));
        for (String email : lead.team) {
            User m = st.userByEmail(email);
            if (m != null) a.add(teamMember(m, m.guid, m.fullName(), m.shortName()));
        }
        a.add(teamMember(lead, GUEST_MEMBER, "Guest", "Guest"));
        return a;
    }

    private JsonObject carParkItem(Zone z, User u) {
        return o("CarParkName", z.name, "id", String.valueOf(z.id), "timezone", z.timezone, "ZoneLayoutExist", z.layoutExist,
                "ZoneLayoutType", z.layoutType, "zoneType", z.zoneType, "ZoneType", z.zoneType,
                "DefaultID", z.id == u.defaultZoneId ? "1" : "0");
    }

    private JsonArray carParkList(User u) {
        JsonArray a = new JsonArray();
        for (Zone z : st.zones.values()) a.add(carParkItem(z, u));
        return a;
    }

    private JsonArray vehiclePlates(User u, Spot s, Zone z) {
        JsonArray a = new JsonArray();
        if (!z.parking()) return a;
        for (Vehicle v : u.vehicles) {
            boolean fits = s == null ? z.spots.stream().anyMatch(x -> x.allowsVehicle(v.typeId)) : s.allowsVehicle(v.typeId);
            if (fits) a.add(o("VehicleRegistrationID", v.plate, "size_id", v.typeId, "fuel_id", v.fuelId,
                    "accessible_id", v.accessibleId, "shareable_id", v.shareableId));
        }
        return a;
    }

    private JsonArray allowedVehicles(Spot s) {
        JsonArray a = new JsonArray();
        for (JsonElement e : idNames("vehicleTypes")) {
            if (s == null || s.vehicleTypes.isEmpty() || s.vehicleTypes.contains(Store.str(e.getAsJsonObject(), "id"))) a.add(e);
        }
        return a;
    }

    private JsonObject roleIcon(User u) {
        for (JsonElement e : st.list("employeeRoles")) {
            JsonObject j = e.getAsJsonObject();
            if (u != null && Store.str(j, "id").equals(u.roleId)) {
                return o("icon_image", Store.str(j, "icon_image"), "name", Store.str(j, "name"), "id", u.roleId);
            }
        }
        return null;
    }

    private String dateError(LocalDate d) {
        if (d == null) return "Please choose a valid date.";
        if (d.isBefore(st.today())) return "Bookings cannot be made for a past date.";
        if (d.isAfter(st.lastDay())) return "Bookings open " + st.windowDays + " days ahead; " + day(d) + " is not open yet.";
        return null;
    }

    private boolean participates(User u, Booking b) {
        if (b.meetingId == 0) return b.guid.equals(u.guid);
        Meeting m = st.meetings.get(b.meetingId);
        if (m == null) return b.guid.equals(u.guid);
        if (m.organiser.equals(u.guid)) return true;
        String id = String.valueOf(u.id);
        return m.participants.contains(id) && !m.declined.contains(id + "|*") && !m.declined.contains(id + "|" + day(b.date));
    }

    // ================= accounts and tokens =================

    private JsonObject userRecords(User u, boolean withTokens) {
        String[] t = withTokens ? st.issueTokens(u) : new String[]{"", ""};
        Vehicle v = u.primaryVehicle();
        JsonArray zones = new JsonArray();
        for (Zone z : st.zones.values()) zones.add(o("CarParkName", z.name, "id", String.valueOf(z.id), "timezone", z.timezone));
        return o("id", String.valueOf(u.id), "guid", u.guid, "PrimaryEmail", u.email, "SecondaryEmail", "", "FirstName", u.firstName,
                "LastName", u.lastName, "MobileNumber", u.mobile, "CompanyID", Store.str(st.company, "id"),
                "Credit", String.valueOf(u.credit), "CreditBalance", String.valueOf(u.credit),
                "CreditRefill", Store.str(st.company, "creditRefill"), "CreditRefillCycle", Store.str(st.company, "creditRefillCycle"),
                "UnreadNotification", st.unread(u), "Notifications", u.notifications, "QueueUser", "1", "verifyUser", "1",
                "notifyRegUser", "0", "Type", "1", "EmployeeNumber", "", "EmployeePassword", "",
                "LicensePlateID", v == null ? "" : v.plate, "Redirect", v == null ? "AddPrimaryVehicle" : "",
                "CarParkList", zones, "CarparkList", zones, "DateTime", now(), "UpdateDateTime", now(),
                "AccessToken", t[0], "RefreshToken", t[1]);
    }

    private JsonObject login(Call c) {
        User u = st.userByEmail(c.s("PrimaryEmail"));
        if (u == null) return err(404, "No account was found for " + c.s("PrimaryEmail") + ".");
        if (!u.password.equals(c.s("EmployeeNumber"))) return err(405, "The e-mail address or password is incorrect.");
        return ok("Login successful", userRecords(u, true));
    }

    private JsonObject deviceRegistration(Call c) {
        User u = st.userById(c.s("UserID"));
        if (u == null) return err(404, "Unknown user.");
        String device = c.s("FcmDeviceID").isEmpty() ? c.s("DeviceID") : c.s("FcmDeviceID");
        if (!device.isEmpty()) u.devices.add(device);
        return ok("Device registered", null);
    }

    private JsonObject checkCompany(Call c) {
        String email = c.s("PrimaryEmail");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err(404, "Please enter a valid e-mail address.");
        if (st.userByEmail(email) != null) return err(412, "An account already exists for " + email + ". Please log in.");
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        if (Store.str(st.company, "domain").equalsIgnoreCase(domain)) {
            String id = Store.str(st.company, "id"), name = Store.str(st.company, "name");
            list.add(o("id", id, "name", name, "CompanyID", id, "CompanyName", name));
        }
        if (list.size() == 0) return err(404, "No company uses the e-mail domain " + domain + ".");
        return ok("Company found", o("CompanyList", list));
    }

    private JsonObject userRegistration(Call c) {
        String email = c.s("PrimaryEmail");
        if (!email.contains("@")) return err(404, "Please enter a valid e-mail address.");
        if (st.userByEmail(email) != null) return err(412, "An account already exists for " + email + ".");
        String domain = email.substring(email.indexOf('@') + 1);
        String companyId = Store.str(st.company, "id");
        if (!Store.str(st.company, "domain").equalsIgnoreCase(domain)
                || (!c.s("companyID").isEmpty() && !c.s("companyID").equals(companyId))) {
            return err(404, "No company uses the e-mail domain " + domain + ".");
        }
        if (c.s("firstname").isEmpty() || c.s("lastname").isEmpty()) return err(420, "Please enter your first and last name.");
        if (c.s("EmployeeNumber").isEmpty()) return err(420, "Please enter your employee number.");
        User u = new User();
        u.id = st.nextId();
        u.guid = java.util.UUID.randomUUID().toString();
        u.email = email;
        u.password = c.s("EmployeeNumber");
        u.firstName = c.s("firstname");
        u.lastName = c.s("lastname");
        u.mobile = "";
        u.roleId = "";
        u.groupId = "";
        u.credit = Integer.parseInt(Store.str(st.company, "creditRefill").isEmpty() ? "0" : Store.str(st.company, "creditRefill"));
        u.defaultZoneId = st.zones.keySet().iterator().next();
        if (!c.s("licencePlateNumber").isEmpty()) {
            Vehicle v = new Vehicle();
            v.id = String.valueOf(st.nextId());
            v.plate = c.s("licencePlateNumber").toUpperCase(Locale.ROOT);
            v.typeId = "1"; v.fuelId = "1"; v.accessibleId = "1"; v.shareableId = "1";
            v.primary = true;
            u.vehicles.add(v);
        }
        st.users.put(u.guid, u);
        st.notice(u, "Welcome", "Welcome to Ronspot", "Your account at " + Store.str(st.company, "name") + " is ready.");
        return ok("Your account has been created. You can now log in with your e-mail and employee number.", null);
    }

    private JsonObject authenticateUser(Call c) {
        String id = c.s("UniqueID");
        if (id.startsWith("saml:")) id = id.substring(5);
        User u = st.userByEmail(id);
        if (u == null) return err(404, "Single sign-on failed: no account for this identity.");
        return ok("Authenticated", userRecords(u, true));
    }

    private JsonObject getNewToken(Call c) {
        User u = st.users.get(c.s("GuID"));
        if (u == null) return err(423, "Your session has expired. Please log in again.");
        String[] t = st.issueTokens(u);
        return ok("Token issued", o("AccessToken", t[0], "RefreshToken", t[1]));
    }

    private JsonObject getRefreshToken(Call c) {
        String rt = c.s("RefreshToken");
        String guid = st.refreshTokens.get(rt);
        if (guid == null || (!c.s("GuID").isEmpty() && !c.s("GuID").equals(guid))) throw new HttpError(400, "Invalid refresh token");
        return ok("Token refreshed", o("AccessToken", st.refreshAccess(rt), "RefreshToken", rt));
    }

    private JsonObject logOutUser(Call c) {
        c.user.devices.remove(c.s("FcmToken"));
        st.revokeTokens(c.user.guid);
        return ok("Logged out", null);
    }

    private JsonObject registerDevice(Call c) {
        if (!c.s("FcmDeviceID").isEmpty()) c.user.devices.add(c.s("FcmDeviceID"));
        return ok("Device registered", null);
    }

    // ================= profile =================

    private JsonObject getActiveVehicle(Call c) {
        return ok("Vehicles", o("ShowVehiclePopup", c.user.primaryVehicle() == null ? 1 : 0,
                "allowedVehicleTypes", idNames("vehicleTypes"), "allowedFuelTypes", idNames("fuelTypes"),
                "allowedAccessibleTypes", idNames("accessibleTypes"), "allowedShareableTypes", idNames("shareableTypes")));
    }

    private JsonObject registerVehicle(Call c, boolean json) {
        User u = c.user;
        String action = c.s("Action").toLowerCase(Locale.ROOT);
        String plate = c.s("VehicleNumber").toUpperCase(Locale.ROOT);
        Vehicle v = null;
        for (Vehicle x : u.vehicles) if (x.id.equals(c.s("VehicleID"))) v = x;
        String message;
        if (action.equals("delete")) {
            if (v == null) return err(404, "That vehicle is not registered to you.");
            u.vehicles.remove(v);
            if (v.primary && !u.vehicles.isEmpty()) u.vehicles.get(0).primary = true;
            message = "Vehicle " + v.plate + " removed";
        } else {
            if (plate.isEmpty()) return err(420, "Please enter a licence plate.");
            if (!c.s("VehicleTypeId").isEmpty() && st.nameIn("vehicleTypes", c.s("VehicleTypeId")).isEmpty()) {
                return err(420, "Please choose a vehicle type.");
            }
            for (User o : st.users.values()) {
                for (Vehicle x : o.vehicles) {
                    if (x.plate.equalsIgnoreCase(plate) && x != v) return err(422, "The licence plate " + plate + " is already registered.");
                }
            }
            boolean adding = !action.equals("edit");
            if (!adding && v == null) return err(404, "That vehicle is not registered to you.");
            if (adding) {
                v = new Vehicle();
                v.id = String.valueOf(st.nextId());
                u.vehicles.add(v);
            }
            v.plate = plate;
            v.typeId = c.s("VehicleTypeId").isEmpty() ? "1" : c.s("VehicleTypeId");
            v.fuelId = c.s("VehicleFuelId");
            v.accessibleId = c.s("VehicleAccessibleId");
            v.shareableId = c.s("VehicleShareableId");
            boolean primary = !c.s("LicenseType").equalsIgnoreCase("S") || u.primaryVehicle() == null || u.primaryVehicle() == v;
            if (primary) for (Vehicle x : u.vehicles) x.primary = x == v;
            message = "Vehicle " + plate + (adding ? " added" : " updated");
        }
        return json ? ok(message, o("Redirect", "ParkingSchedule")) : ok(message, null);
    }

    private JsonObject vehicleRegistration(Vehicle v) {
        return o("VehicleTypeId", v.typeId, "VehicleTypeName", st.nameIn("vehicleTypes", v.typeId), "VehicleID", v.id,
                "VehicleRegistartionID", v.plate, "VehicleFuelType", st.nameIn("fuelTypes", v.fuelId),
                "VehicleAccessibleType", st.nameIn("accessibleTypes", v.accessibleId),
                "VehicleShareableType", st.nameIn("shareableTypes", v.shareableId),
                "VehicleFuelId", v.fuelId, "VehicleAccessibleId", v.accessibleId, "VehicleShareableId", v.shareableId);
    }

    private JsonObject getSettings(Call c) {
        User u = c.user;
        JsonArray primary = new JsonArray(), secondary = new JsonArray(), zones = new JsonArray();
        for (Vehicle v : u.vehicles) (v.primary ? primary : secondary).add(vehicleRegistration(v));
        for (Zone z : st.zones.values()) {
            zones.add(o("CarParkName", z.name, "id", String.valueOf(z.id), "timezone", z.timezone,
                    "DefaultID", z.id == u.defaultZoneId ? "1" : "0"));
        }
        Vehicle pv = u.primaryVehicle();
        JsonObject records = o("id", String.valueOf(u.id), "FirstName", u.firstName, "LastName", u.lastName, "PrimaryEmail", u.email,
                "Notifications", u.notifications, "sync_calendar", u.syncCalendar, "checkFirstLogin", 0,
                "Disable_Employee_Access_Car_Plate", "0", "LicensePlateID", pv == null ? "" : pv.plate,
                "VehicleRegistration", o("PrimaryRegistration", primary, "SecondaryRegistration", secondary),
                "allowedVehicleTypes", idNames("vehicleTypes"), "allowedFuelTypes", idNames("fuelTypes"),
                "allowedAccessibleTypes", idNames("accessibleTypes"), "allowedShareableTypes", idNames("shareableTypes"),
                "CarParkList", zones, "UserCarParkID", String.valueOf(u.defaultZoneId), "EnableGroups", 1,
                "groupID", u.groupId, "groups", st.list("groups"), "MobileNumber", u.mobile);
        JsonObject d = ok("Settings", records);
        d.addProperty("CompanyID", Store.str(st.company, "id"));
        return d;
    }

    private JsonObject editSettings(Call c) {
        User u = c.user;
        String email = c.s("NewEmail");
        if (!email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            if (!email.toLowerCase(Locale.ROOT).endsWith("@" + Store.str(st.company, "domain").toLowerCase(Locale.ROOT))) {
                return err(418, "Your e-mail must be an address at " + Store.str(st.company, "domain") + ".");
            }
            if (st.userByEmail(email) != null) return err(412, "The e-mail " + email + " is already in use.");
            u.email = email;
        }
        if (!c.s("FirstName").isEmpty()) u.firstName = c.s("FirstName");
        if (!c.s("LastName").isEmpty()) u.lastName = c.s("LastName");
        if (c.body.has("Mobile")) u.mobile = c.s("Mobile");
        if (st.zone(c.s("DefaultCarParkID")) != null) u.defaultZoneId = st.zone(c.s("DefaultCarParkID")).id;
        if (c.body.has("groupID")) u.groupId = c.s("groupID");
        return ok("Your settings have been saved.", null);
    }

    private JsonObject syncCalendarStatus(Call c) {
        c.user.syncCalendar = c.s("Status").equals("1") ? "1" : "0";
        return ok("Calendar sync " + (c.user.syncCalendar.equals("1") ? "on" : "off"), null);
    }

    private JsonObject changePassword(Call c) {
        if (!c.user.password.equals(c.s("OldPasswordT"))) return err(409, "Your current password is incorrect.");
        if (c.s("PasswordT").isEmpty()) return err(420, "Please enter a new password.");
        if (!c.s("PasswordT").equals(c.s("PasswordN"))) return err(410, "The new passwords do not match.");
        c.user.password = c.s("PasswordT");
        return ok("Your password has been changed.", null);
    }

    private JsonObject submitSupportProblem(Call c) {
        if (c.s("ProblemDescription").isEmpty() && c.s("PageTitle").isEmpty()) return err(420, "Please describe the problem.");
        JsonObject p = c.body.deepCopy();
        p.addProperty("Attachments", c.fileParts);
        p.add("FileNames", StubServer.el(c.fileNames));
        p.addProperty("ReportedBy", c.user.email);
        st.supportProblems.add(p);
        return ok("Thank you, your problem has been reported with " + c.fileParts + " attachment(s).", null);
    }

    // ================= zones, calendar and maps =================

    private JsonObject carParkList(Call c) {
        return ok("Zones", carParkList(c.user));
    }

    /** The views all share the user's standing in a zone on a date. */
    private final class DayView {
        final User u; final Zone z; final LocalDate d; final boolean guest;
        final List<Booking> own = new ArrayList<>(), meetings = new ArrayList<>();
        final QueueEntry q;
        final boolean past, beyond, fullDayFree, anyFree;
        final Set<String> tags, fac; final String vehicle;

        DayView(User u, Zone z, LocalDate d, boolean guest) { this(u, z, d, guest, new HashSet<>(), "", new HashSet<>()); }

        /** Only the spots that match the filter values (tags, vehicle type, facilities) count as free. */
        DayView(User u, Zone z, LocalDate d, boolean guest, Set<String> tags, String vehicle, Set<String> fac) {
            this.u = u; this.z = z; this.d = d; this.guest = guest; this.tags = tags; this.vehicle = vehicle; this.fac = fac;
            for (Booking b : st.bookings) {
                if (b.zoneId != z.id || !b.date.equals(d)) continue;
                if (b.meetingId != 0) { if (participates(u, b)) meetings.add(b); }
                else if (b.guid.equals(u.guid) && b.guest == guest) own.add(b);
            }
            own.sort(Comparator.comparing((Booking b) -> b.start));
            q = st.queued(u, z.id, d, guest);
            past = d.isBefore(st.today());
            beyond = d.isAfter(st.lastDay());
            fullDayFree = z.spots.stream().anyMatch(s -> s.hourly == 0 && !s.isRoom() && fits(s) && st.free(s, d, "", ""));
            anyFree = fullDayFree || z.spots.stream().anyMatch(s -> s.hourly == 1 && fits(s) && st.hasFreeTime(s, d));
        }

        boolean fits(Spot s) { return !filteredOut(s, tags, vehicle, fac); }

        boolean holdsFullDay() { return own.stream().anyMatch(b -> !b.hourly()); }
        Booking first() {
            if (!own.isEmpty()) return own.get(0);
            return meetings.isEmpty() ? null : meetings.get(0);
        }
        String checkIn() {
            for (Booking b : own) if (!b.hourly()) return b.checkIn;
            return "0";
        }
        String displayQueue() { return z.queue && !fullDayFree && own.isEmpty() && q == null && !past && !beyond ? "1" : "0"; }
        String joined() { return q != null ? "1" : "0"; }
        String position() { return q != null ? String.valueOf(st.position(q)) : ""; }
    }

    private JsonObject scheduleItem(DayView v, YearMonth shown) {
        Booking b = v.first();
        Spot s = b == null ? null : st.spot(b.spotId);
        int spotId = b != null ? b.spotId : v.q != null ? -1 : 0;
        boolean today = v.d.equals(st.today());
        int freeBays = 0;
        for (Spot x : v.z.spots) if (x.hourly == 0 && !x.isRoom() && v.fits(x) && st.free(x, v.d, "", "")) freeBays++;
        int deskCount = 0, hourlyCount = 0;
        for (Booking x : v.own) { if (x.hourly()) hourlyCount++; else deskCount++; }
        Vehicle pv = v.u.primaryVehicle();
        boolean hasRooms = v.z.spots.stream().anyMatch(Spot::isRoom);
        boolean hourlyFree = v.z.spots.stream().anyMatch(x -> x.hourly == 1 && !x.isRoom() && v.fits(x) && st.hasFreeTime(x, v.d));
        return o("Full_Date", day(v.d), "Days", v.d.getDayOfMonth(), "CurrentMonth", YearMonth.from(v.d).equals(shown) ? 1 : 0,
                "ActiveMonth", shown.equals(YearMonth.from(st.today())) ? "1" : "0", "isAvailableWeek", 1, "isMonday", 0,
                "SpotID", spotId, "ParkingBayNumber", s == null ? "" : s.number,
                "Spotavailable", spotId == 0 && (v.past || v.beyond || !v.anyFree) ? 1 : 0,
                "varIsBlocked", v.beyond ? 1 : 0, "retBlockStatus", "", "isRelease", v.past ? 1 : 0,
                "GuestName", b != null ? b.guestName : "", "isClaimPendingRequest", "0", "isClaimSuccessful", "1",
                "isPostBooking", b != null && !b.answered && st.list("postBookingQuestions").size() > 0 ? 1 : 0,
                "DeskCount", deskCount, "HourlyBookingCount", hourlyCount, "MeetingCount", v.meetings.size(),
                "DeskAvailable", v.fullDayFree ? 1 : 0, "MeetingRoomAvailable", hasRooms ? 1 : 0, "HourlySpotAvailable", hourlyFree ? 1 : 0,
                "AvailableParkingBay", freeBays, "JoinedQueue", v.joined(), "displayQueue", v.displayQueue(), "queuePosition", v.position(),
                "CheckInFlag", v.checkIn(), "CheckInType", today ? v.z.checkInType : "0", "CheckInLevelType", 0,
                "returnTimeFlag", 0, "returnBetweenTimeFlag", 0, "companyFreeStartTime", "",
                "individualDayCost", String.valueOf(v.z.cost), "spotTagList", s == null ? new JsonArray() : tagItems(s.tags),
                "vehicleTypeInfo", vehiclePlates(v.u, null, v.z), "vehicleTypeId", pv == null ? 0 : Integer.parseInt(pv.typeId),
                "vehicleColor", "", "allowedVehicleTypes", v.z.parking() ? allowedVehicles(null) : new JsonArray(),
                "allowedFuelTypes", v.z.parking() ? idNames("fuelTypes") : new JsonArray(),
                "allowedAccessibleTypes", v.z.parking() ? idNames("accessibleTypes") : new JsonArray(),
                "allowedShareableTypes", v.z.parking() ? idNames("shareableTypes") : new JsonArray());
    }

    private JsonObject zoneHeader(User u, Zone z) {
        Vehicle pv = u.primaryVehicle();
        return o("ZoneID", String.valueOf(z.id), "CarParkID", String.valueOf(z.id), "ZoneType", z.zoneType,
                "ZoneLayoutType", z.layoutType, "ZoneLayoutExist", z.layoutExist, "CarParkName", z.name,
                "ZoneCreditValue", z.cost > 0 ? String.valueOf(z.cost) : "", "individualDayCost", String.valueOf(z.cost),
                "Credit", String.valueOf(u.credit), "CreditBalance", String.valueOf(u.credit),
                "CreditRefill", Store.str(st.company, "creditRefill"), "CreditRefillCycle", Store.str(st.company, "creditRefillCycle"),
                "ShortName", u.shortName(), "FirstName", u.firstName, "LastName", u.lastName, "guid", u.guid,
                "UserID", String.valueOf(u.id), "Email", u.email, "QueueUser", "1", "TeamLeadFlag", u.team.isEmpty() ? 0 : 1, "TeamList", teamList(u),
                "CarParkList", carParkList(u), "TagList", tagItems(new ArrayList<>(new java.util.TreeSet<>(
                        z.spots.stream().flatMap(s -> s.tags.stream()).collect(java.util.stream.Collectors.toList())))),
                "TagListData", tagListData(z), "HolidaysZoneWise", new JsonArray(), "LastDateOfBookingAvailable", day(st.lastDay()),
                "ClaimWarningMessage", "", "BookingsViewableByStaff", "0", "IsAccessCardNotExist", 0,
                "isDisplayEmployeeRoleToggle", st.list("employeeRoles").size() > 0 ? 1 : 0,
                "parkingInformation", Store.str(st.company, "parkingInformation"),
                "parkingInformationType", Store.str(st.company, "parkingInformationType"),
                "Redirect", z.parking() && pv == null ? "AddPrimaryVehicle" : "", "redirectDesk", "",
                "UnreadNotification", st.unread(u));
    }

    private JsonObject parkingSchedule(Call c) {
        Zone z = zoneOr(c, "ZoneID");
        YearMonth shown;
        try {
            shown = YearMonth.of(Integer.parseInt(c.s("year")), Integer.parseInt(c.s("month")));
        } catch (RuntimeException e) {
            shown = YearMonth.from(st.today());
        }
        boolean guest = c.i("isGuest") == 1;
        Set<String> tags = ids(c.s("Tags")), fac = ids(c.s("Facility"));
        String vehicle = ids(c.s("VehicleType")).stream().findFirst().orElse("");
        LocalDate first = shown.atDay(1), last = shown.atEndOfMonth();
        LocalDate from = first.with(DayOfWeek.MONDAY), to = last.with(DayOfWeek.SUNDAY);
        if (from.isAfter(first)) from = from.minusWeeks(1);
        if (to.isBefore(last)) to = to.plusWeeks(1);
        JsonArray schedule = new JsonArray();
        User u = actor(c);
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) schedule.add(scheduleItem(new DayView(u, z, d, guest, tags, vehicle, fac), shown));
        JsonObject r = zoneHeader(c.user, z);
        r.addProperty("FirstDayOfMonth", day(first));
        r.addProperty("LastDayOfMonth", day(last));
        r.addProperty("TotalDaysOfMonth", shown.lengthOfMonth());
        r.addProperty("Date", st.today().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        r.addProperty("WeekStartDate", day(from));
        r.addProperty("WeekSundayDate", day(to));
        r.addProperty("alluserdetailday", "");
        r.addProperty("alluserdetailindex", 0);
        r.add("Schedule", schedule);
        return ok("Schedule", r);
    }

    private JsonObject calendarPending(Call c) {
        Zone z = zoneOr(c, "ZoneID");
        boolean guest = c.i("IsGuest") == 1 || c.i("isGuest") == 1;
        JsonArray schedule = new JsonArray();
        User u = actor(c);
        for (String p : c.s("BookingDate").split(",")) {
            LocalDate d = Store.date(p);
            if (d != null) schedule.add(scheduleItem(new DayView(u, z, d, guest), YearMonth.from(d)));
        }
        return ok("Status", o("Schedule", schedule, "Credit", String.valueOf(u.credit),
                "CreditRefill", Store.str(st.company, "creditRefill"), "CreditRefillCycle", Store.str(st.company, "creditRefillCycle")));
    }

    /** Whether the filter values leave a spot out: none of its tags or facilities chosen, or the vehicle type not taken. */
    private static boolean filteredOut(Spot s, Set<String> tags, String vehicleType, Set<String> facilities) {
        return (!tags.isEmpty() && s.tags.stream().noneMatch(tags::contains))
                || (!vehicleType.isEmpty() && !s.allowsVehicle(vehicleType))
                || (!facilities.isEmpty() && s.facilities.stream().noneMatch(facilities::contains));
    }

    /** One spot on a grid or canvas map (the union of the grid, canvas and pending-status item fields). */
    private JsonObject spotItem(DayView v, Spot s, Set<String> tags, String vehicleType, Set<String> facilities, String start, String end) {
        List<Booking> on = st.onSpot(s, v.d);
        List<Booking> mine = new ArrayList<>(), others = new ArrayList<>();
        for (Booking b : on) {
            if (b.guid.equals(v.u.guid) && (b.meetingId != 0 || b.guest == v.guest)) mine.add(b); else others.add(b);
        }
        boolean filtered = filteredOut(s, tags, vehicleType, facilities);
        boolean closed = v.past || v.beyond;
        int claim, booked = on.isEmpty() ? 0 : 1, showRelease = 0, partial = 0;
        String colour;
        boolean freeTime = s.hourly == 1 && st.hasFreeTime(s, v.d);
        if (s.hourly == 0) {
            if (!mine.isEmpty()) { claim = v.past ? 0 : 2; showRelease = 1; colour = MINE; }
            else if (!others.isEmpty()) {
                boolean queueable = "1".equals(v.displayQueue()) || v.q != null;
                claim = queueable ? 3 : 0;
                colour = queueable ? QUEUE : TAKEN;
            } else if (closed || filtered || v.holdsFullDay()) { claim = 0; colour = GREY; }
            else { claim = 1; colour = GREEN; }
        } else {
            partial = freeTime && !on.isEmpty() ? 1 : 0;
            if (!mine.isEmpty()) { showRelease = 1; claim = v.past ? 0 : freeTime ? 1 : 2; colour = MINE; }
            else if (freeTime) { claim = closed || filtered ? 0 : 1; colour = closed || filtered ? GREY : GREEN; }
            else { claim = closed ? 0 : 2; colour = on.isEmpty() ? GREY : TAKEN; }
        }
        Booking shown = !mine.isEmpty() ? mine.get(0) : !others.isEmpty() ? others.get(0) : null;
        User holder = shown == null ? null : st.users.get(shown.guid);
        JsonObject role = roleIcon(holder);
        JsonArray meetingsOn = new JsonArray();
        if (s.hourly == 1) {
            for (Booking b : on) {
                Meeting m = st.meetings.get(b.meetingId);
                User bu = st.users.get(b.guid);
                meetingsOn.add(o("id", String.valueOf(b.id), "title", m != null ? m.name : bu == null ? "" : bu.fullName(),
                        "StartTime", b.start, "EndTime", b.end, "OrganiserName", bu == null ? "" : bu.fullName()));
            }
        }
        boolean holds = false;
        for (Booking b : mine) if (start.isEmpty() || b.overlaps(start, end)) holds = true;
        Zone z = v.z;
        return o("SpotID", String.valueOf(s.id), "SpotNumber", s.number, "SpacePrimaryID", String.valueOf(s.id), "spottype", s.spotType,
                "Row", s.row, "Column", s.column, "GridNumber", s.row + "-" + s.column, "GridViewNumber", s.row + "-" + s.column,
                "xaxis", String.valueOf(s.x), "yaxis", String.valueOf(s.y), "LeftOffset", "0", "TopOffset", "0",
                "width", String.valueOf(s.width), "height", String.valueOf(s.height), "Angle", s.angle,
                "ViewFlag", 1, "ClaimFlag", claim, "SpotBooked", booked, "showRelease", showRelease,
                "BorderandBackgroundFlag", 1, "BorderFlag", 1, "BorderColor", colour, "BackgroundColor", colour,
                "BackgroundColorForWeb", colour, "ColorBlindnessSpotNumber", s.number,
                "FullName", holder == null ? "" : holder.fullName(), "GuestName", shown == null ? "" : shown.guestName,
                "HourlySpot", s.hourly, "isAllDaySpot", s.hourly == 0 ? 1 : 0, "isPartiallyBooked", partial,
                "isHourlySpotAvailable", freeTime ? 1 : 0, "StripedHourlyImage", "", "bookingTimeType", "0",
                "bookingTimeSlots", new JsonArray(), "isClaimPendingRequest", "0", "isClaimPendingRequestForSpot", "0",
                "isClaimSuccessful", "1", "BookingStatus", holds ? "1" : "0",
                "isPostBooking", holds && !mine.get(0).answered && st.list("postBookingQuestions").size() > 0 ? 1 : 0,
                "CheckInFlag", mine.isEmpty() ? "0" : mine.get(0).checkIn, "CheckInType", z.checkInType, "CheckInLevelType", 0,
                "GridViewFacing", "", "faceingstyle", "", "GridViewFacingImage", "", "GridViewFacingImageBG", "",
                "RoleIcon", "", "RoleIconImage", role == null ? "" : Store.str(role, "icon_image"),
                "Rolecontent", role == null ? "" : Store.str(role, "name"),
                "EmployeeRoleIconList", role == null ? new JsonArray() : StubServer.arr(role),
                "MeetingRoomBookingList", meetingsOn, "spotTagList", tagItems(s.tags),
                "vehicleTypeInfo", vehiclePlates(v.u, s, z),
                "allowedVehicleTypes", z.parking() ? allowedVehicles(s) : new JsonArray(),
                "allowedFuelTypes", z.parking() ? idNames("fuelTypes") : new JsonArray(),
                "allowedAccessibleTypes", z.parking() ? idNames("accessibleTypes") : new JsonArray(),
                "allowedShareableTypes", z.parking() ? idNames("shareableTypes") : new JsonArray());
    }

    private static JsonObject emptyCell(int row, int column) {
        return o("SpotID", "", "SpotNumber", "", "spottype", "", "Row", row, "Column", column, "ViewFlag", 0, "ClaimFlag", 0,
                "SpotBooked", 0, "showRelease", 0, "HourlySpot", 0, "isAllDaySpot", 0, "isPartiallyBooked", 0, "Angle", "0",
                "BorderColor", "#00000000", "BackgroundColor", "#00000000", "BorderandBackgroundFlag", 0,
                "GridViewFacingImageBG", "", "GridViewFacingImage", "", "RoleIconImage", "", "StripedHourlyImage", "",
                "FullName", "", "ColorBlindnessSpotNumber", "", "GuestName", "", "bookingTimeType", "", "bookingTimeSlots", new JsonArray(),
                "isClaimPendingRequest", "0", "isClaimPendingRequestForSpot", "0", "spotTagList", new JsonArray(),
                "vehicleTypeInfo", new JsonArray(), "EmployeeRoleIconList", new JsonArray(), "MeetingRoomBookingList", new JsonArray(),
                "xaxis", "0", "yaxis", "0", "LeftOffset", "0", "TopOffset", "0", "width", "0", "height", "0",
                "GridNumber", row + "-" + column, "GridViewNumber", row + "-" + column, "GridViewFacing", "", "faceingstyle", "",
                "RoleIcon", "", "Rolecontent", "", "allowedVehicleTypes", new JsonArray(), "allowedFuelTypes", new JsonArray(),
                "allowedAccessibleTypes", new JsonArray(), "allowedShareableTypes", new JsonArray());
    }

    private JsonObject map(Call c, boolean canvas) {
        Zone z = st.zone(c.s("ZoneID"));
        if (z == null) return err(416, "This zone does not exist.");
        if (z.layoutExist == 0) return err(416, z.name + " has no map; please book from the calendar.");
        LocalDate d = Store.date(c.s("BookingDate"));
        if (d == null) d = st.today();
        DayView v = new DayView(c.user, z, d, c.i("isGuest") == 1);
        Set<String> tags = ids(c.s("Tags")), fac = ids(c.s("Facility"));
        String vehicle = ids(c.s("VehicleType")).stream().findFirst().orElse("");
        JsonArray layout = new JsonArray();
        if (canvas) {
            for (Spot s : z.spots) layout.add(spotItem(v, s, tags, vehicle, fac, "", ""));
        } else {
            for (int r = 1; r <= z.rows; r++) {
                for (int col = 1; col <= z.columns; col++) {
                    Spot at = null;
                    for (Spot s : z.spots) if (s.row == r && s.column == col) at = s;
                    layout.add(at == null ? emptyCell(r, col) : spotItem(v, at, tags, vehicle, fac, "", ""));
                }
            }
        }
        JsonObject r = zoneHeader(c.user, z);
        r.addProperty("Rows", String.valueOf(z.rows));
        r.addProperty("Columns", String.valueOf(z.columns));
        r.addProperty("ZoneImage", z.image);
        r.addProperty("ZoneImageWidth", z.imageWidth);
        r.addProperty("ZoneImageHeight", z.imageHeight);
        r.addProperty("fontMapsize", 12);
        r.addProperty("ShowAvailabilityColour", "1");
        r.addProperty("CheckInType", d.equals(st.today()) ? z.checkInType : "0");
        r.addProperty("CheckInFlag", v.checkIn());
        r.addProperty("CheckInLevelType", 0);
        r.addProperty("displayQueue", v.displayQueue());
        r.addProperty("JoinedQueue", v.joined());
        r.addProperty("queuePosition", v.position());
        r.add("Layout", layout);
        return ok(canvas ? "Canvas" : "Grid", r);
    }

    private JsonObject mapPending(Call c, boolean canvas) {
        Zone z = st.zone(c.s("CarParkID"));
        if (z == null) z = st.zone(c.s("ZoneID"));
        if (z == null) return err(416, "This zone does not exist.");
        LocalDate d = Store.date(c.s("BookingDate"));
        if (d == null) d = st.today();
        DayView v = new DayView(c.user, z, d, c.i("IsGuest") == 1 || c.i("isGuest") == 1);
        JsonArray layout = new JsonArray();
        Spot wanted = st.spot(c.s("SpotID"));
        for (Spot s : z.spots) {
            boolean mine = v.own.stream().anyMatch(b -> b.spotId == s.id);
            if (wanted != null ? s == wanted : mine) {
                layout.add(spotItem(v, s, new HashSet<>(), "", new HashSet<>(), c.s("StartTime"), c.s("EndTime")));
            }
        }
        return ok("Status", o("Credit", String.valueOf(c.user.credit), "CreditRefill", Store.str(st.company, "creditRefill"),
                "CreditRefillCycle", Store.str(st.company, "creditRefillCycle"), "CheckInType", d.equals(st.today()) ? z.checkInType : "0",
                "CheckInFlag", v.checkIn(), "CheckInLevelType", 0, "layout", layout));
    }

    // ================= bookings =================

    private JsonObject bookingItem(Booking b, User viewer) {
        Zone z = st.zones.get(b.zoneId);
        Spot s = st.spot(b.spotId);
        Meeting m = st.meetings.get(b.meetingId);
        User organiser = m == null ? null : st.users.get(m.organiser);
        boolean today = b.date.equals(st.today());
        List<String> days = new ArrayList<>();
        String participants = "";
        if (m != null) {
            for (Booking x : st.bookings) if (x.meetingId == m.id) days.add(day(x.date));
            days.sort(null);
            List<String> names = new ArrayList<>();
            for (String pid : m.participants) { User p = st.userById(pid); if (p != null) names.add(p.fullName()); }
            participants = String.join(", ", names);
        }
        return o("SpotID", String.valueOf(b.spotId), "ParkingBayNumber", s == null ? "" : s.number, "BookingDate", day(b.date),
                "CarParkID", String.valueOf(b.zoneId), "CarParkName", z.name, "ZoneType", z.zoneType, "ZoneLayoutType", z.layoutType,
                "ZoneLayoutExist", z.layoutExist, "ZoneCreditValue", z.cost > 0 ? String.valueOf(z.cost) : "",
                "individualDayCost", String.valueOf(z.cost), "Credit", String.valueOf(viewer.credit), "UserID", String.valueOf(viewer.id),
                "guid", b.guid, "ClaimID", String.valueOf(b.id), "id", String.valueOf(b.id), "GuestName", b.guestName,
                "CheckInFlag", b.checkIn, "CheckInType", today && b.meetingId == 0 ? z.checkInType : "0", "CheckInLevelType", 0,
                "showReportLabel", today && z.parking() && !b.hourly() ? 1 : 0, "parkingInformation", "",
                "IsHourlyBooking", b.hourly() ? 1 : 0, "Bookingstarttime", b.start, "Bookingendtime", b.end,
                "StartTime", b.start, "EndTime", b.end, "IsMeeting", m != null ? 1 : 0,
                "MeetingID", m == null ? "" : String.valueOf(m.id), "MeetingName", m == null ? "" : m.name,
                "OrganiserName", organiser == null ? "" : organiser.fullName(), "OrganiserID", organiser == null ? "" : String.valueOf(organiser.id),
                "Participants", participants, "Note", m == null ? "" : m.note, "MeetingRepeat", m == null || m.repeat.equals("0") ? "0" : "1",
                "RepeatOption", m == null ? "" : repeatName(m.repeat), "RepeatOptionDay", m == null ? "" : m.repeat.equals("2") ? weekdayNames(m.weekly) : "0",
                "WeeklyRepeatOptionDay", m == null ? "" : m.weekly, "WeeklyRepeatoptionDay", m == null ? "" : m.weekly,
                "MonthlyRepeatOptionWeekDay", m == null ? "" : m.monthly,
                "StartDate", m == null ? day(b.date) : day(m.startDate), "EndDate", m == null ? day(b.date) : day(m.endDate),
                "SelectedDays", days, "TimeIntervals", st.timeIntervals(), "HolidaysZoneWise", new JsonArray(),
                "LastDateOfBookingAvailable", day(st.lastDay()), "isApprovalList", 0, "meeting_approve_status", 0, "is_approver", 0,
                "is_spot_hasapprover", 0, "spotTagList", s == null ? new JsonArray() : tagItems(s.tags),
                "GuestIndividualDayCost", "0");
    }

    private JsonObject queueItem(QueueEntry q, User viewer) {
        Zone z = st.zones.get(q.zoneId);
        return o("SpotID", "-1", "ParkingBayNumber", "#" + st.position(q), "BookingDate", day(q.date), "CarParkID", String.valueOf(z.id),
                "CarParkName", z.name, "ZoneType", z.zoneType, "ZoneLayoutType", z.layoutType, "ZoneLayoutExist", z.layoutExist,
                "ZoneCreditValue", z.cost > 0 ? String.valueOf(z.cost) : "", "individualDayCost", String.valueOf(z.cost),
                "Credit", String.valueOf(viewer.credit), "UserID", String.valueOf(viewer.id), "guid", q.guid, "CheckInFlag", "0",
                "CheckInType", "0", "CheckInLevelType", 0, "IsMeeting", 0, "IsHourlyBooking", 0, "Bookingstarttime", "",
                "Bookingendtime", "", "MeetingID", "", "MeetingName", "", "OrganiserName", "", "OrganiserID", "", "MeetingRepeat", "0",
                "SelectedDays", new JsonArray(), "TimeIntervals", new JsonArray(), "HolidaysZoneWise", new JsonArray(),
                "LastDateOfBookingAvailable", day(st.lastDay()), "spotTagList", new JsonArray(), "showReportLabel", 0,
                "StartTime", "", "EndTime", "", "StartDate", day(q.date), "EndDate", day(q.date), "Note", "", "Participants", "",
                "RepeatOption", "", "RepeatOptionDay", "", "WeeklyRepeatOptionDay", "", "MonthlyRepeatOptionWeekDay", "",
                "parkingInformation", "", "GuestName", "", "isApprovalList", 0);
    }

    private String greeting() {
        int h = LocalTime.now().getHour();
        return h < 12 ? "Good morning" : h < 18 ? "Good afternoon" : "Good evening";
    }

    private JsonObject getBookings(Call c) {
        User u = c.user;
        LocalDate today = st.today();
        List<Booking> mine = new ArrayList<>();
        for (Booking b : st.bookings) if (!b.date.isBefore(today) && participates(u, b)) mine.add(b);
        mine.sort(Comparator.comparing((Booking b) -> b.date).thenComparing(b -> b.start));
        JsonArray current = new JsonArray();
        List<JsonObject> upcoming = new ArrayList<>();
        for (Booking b : mine) {
            if (b.date.equals(today)) current.add(bookingItem(b, u)); else upcoming.add(bookingItem(b, u));
        }
        for (QueueEntry q : st.queue) {
            if (q.guid.equals(u.guid) && q.status.equals("waiting") && !q.date.isBefore(today)) {
                if (q.date.equals(today)) current.add(queueItem(q, u)); else upcoming.add(queueItem(q, u));
            }
        }
        int page = Math.max(1, c.i("Page")), size = 10;
        int pages = Math.max(1, (upcoming.size() + size - 1) / size);
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(upcoming.size(), page * size); i++) pageItems.add(upcoming.get(i));
        JsonObject d;
        if (page == 1 && current.size() == 0 && upcoming.isEmpty()) {
            d = err(416, "You have no upcoming bookings.");
        } else {
            d = ok("Bookings", o("ScheduleList", o("CurrentBooking", current, "UpcomingBooking", pageItems,
                    "TotalPagesforUpcomingBooking", pages), "Credit", String.valueOf(u.credit),
                    "CreditRefill", Store.str(st.company, "creditRefill"), "CreditRefillCycle", Store.str(st.company, "creditRefillCycle")));
        }
        d.addProperty("FirstName", u.firstName);
        d.addProperty("LastName", u.lastName);
        d.addProperty("ShortName", u.shortName());
        d.addProperty("Greetings", greeting());
        d.addProperty("GenerateNewFCMToken", 0);
        d.addProperty("CompanyID", Store.str(st.company, "id"));
        d.addProperty("CompanyName", Store.str(st.company, "name"));
        d.addProperty("CompanyType", Store.str(st.company, "companyType"));
        d.addProperty("Manual", 1);
        d.addProperty("parkingInformation", Store.str(st.company, "parkingInformation"));
        d.addProperty("parkingInformationType", Store.str(st.company, "parkingInformationType"));
        return d;
    }

    private JsonObject getTotalBookings(Call c) {
        Zone z = zoneOr(c, "CarParkID");
        LocalDate d = Store.date(c.s("BookingDate"));
        if (d == null) d = st.today();
        DayView v = new DayView(actor(c), z, d, c.i("isGuest") == 1);
        JsonArray items = new JsonArray();
        List<Booking> all = new ArrayList<>(v.own);
        all.addAll(v.meetings);
        for (Booking b : all) items.add(bookingItem(b, v.u));
        JsonObject r = zoneHeader(c.user, z);
        r.add("TotalBookings", items);
        return ok("Total bookings", r);
    }

    private JsonObject claimRecords(Booking b, QueueEntry q, int spotId, User u, boolean zoneClaim, String description) {
        Spot s = b == null ? null : st.spot(b.spotId);
        String queueId = q == null ? "" : String.valueOf(q.id);
        return o("SpotID", spotId, "ParkingBayNumber", s == null ? "" : s.number, "lastID_tblparkingrelease", b == null ? 0 : b.id,
                "id", b == null ? "" : String.valueOf(b.id), "Date", b != null ? day(b.date) : q != null ? day(q.date) : "",
                "DateTime", now(), "InsertedDateTime", now(), "Credit", String.valueOf(u.credit), "credit_flag", "0",
                "Description", description, "IsPastBooking", 0, "IsQueued", q != null && b == null ? "1" : "0",
                zoneClaim ? "ZoneLayoutQueueProcessId" : "QueueProcessId", queueId,
                "UnreadNotification", String.valueOf(st.unread(u)), "UserID", String.valueOf(u.id),
                "VehicleTypeId", b == null ? "" : b.vehicleTypeId);
    }

    private String guestName(Call c) {
        String n = (c.s("FirstName") + " " + c.s("LastName")).trim();
        return n.isEmpty() ? "Guest" : n;
    }

    private JsonObject claimParkingSpot(Call c) {
        User u = actor(c);
        Zone z = st.zone(c.s("CarParkID"));
        if (z == null) return err(416, "This zone does not exist.");
        LocalDate d = Store.date(c.s("Date"));
        String bad = dateError(d);
        if (bad != null) return err(474, bad);
        boolean guest = c.i("isGuest") == 1;
        if (st.held(u, z.id, d, guest).stream().anyMatch(b -> !b.hourly())) {
            return err(427, "You already have a booking in " + z.name + " on " + day(d) + ".");
        }
        QueueEntry q = st.queued(u, z.id, d, guest);
        if (q != null) return ok("You are already in the queue", claimRecords(null, q, 0, u, false, "In the queue"));
        if (z.parking() && !guest && u.vehicles.isEmpty()) return err(430, "Please add a vehicle before booking a parking space.");
        if (u.credit < z.cost) return err(433, "You do not have enough credits to book in " + z.name + ".");
        String vehicle = c.s("VehicleTypeId");
        Spot s = st.firstFree(z, d, vehicle, ids(c.s("Tags")));
        if (s != null) {
            Booking b = st.book(u, s, d, "", "", guest, guest ? guestName(c) : "", vehicle, c.s("CarRegistrationNumber"));
            return ok("Space " + s.number + " booked for " + day(d), claimRecords(b, null, s.id, u, false, "Booked"));
        }
        if (!z.queue) return err(474, "There is no space left in " + z.name + " on " + day(d) + ".");
        q = st.enqueue(u, z, d, guest, vehicle);
        return ok("No space is free; you have joined the queue", claimRecords(null, q, 0, u, false, "Queued at position " + st.position(q)));
    }

    private JsonObject claimZoneSpot(Call c) {
        User u = c.user;
        Zone z = st.zone(c.s("ZoneID"));
        if (z == null) return err(416, "This zone does not exist.");
        LocalDate d = Store.date(c.s("BookingDate"));
        String bad = dateError(d);
        if (bad != null) return err(474, bad);
        boolean guest = c.i("isGuest") == 1;
        Spot s = st.spot(c.s("SpotID"));
        if (s != null && s.zone != z) return err(416, "That space is not in " + z.name + ".");
        String start = c.s("BookingPeriodStartTime").trim(), end = c.s("BookingPeriodEndTime").trim();
        String vehicle = c.s("VehicleTypeId");
        if (z.parking() && !guest && u.vehicles.isEmpty()) return err(430, "Please add a vehicle before booking a parking space.");
        if (s != null && z.parking() && !s.allowsVehicle(vehicle)) return err(431, "Space " + s.number + " does not take that type of vehicle.");
        if (u.credit < z.cost) return err(433, "You do not have enough credits to book in " + z.name + ".");
        if (s != null && s.hourly == 1) {
            if (start.isEmpty() || end.isEmpty() || start.compareTo(end) >= 0) return err(420, "Please choose a start and an end time.");
            if (!st.free(s, d, start, end)) return err(474, s.number + " is already booked between " + start + " and " + end + ".");
            Booking b = st.book(u, s, d, start, end, guest, guest ? guestName(c) : "", vehicle, c.s("CarRegistrationNumber"));
            return ok(s.number + " booked " + start + " - " + end, claimRecords(b, null, s.id, u, true, "Booked"));
        }
        if (st.held(u, z.id, d, guest).stream().anyMatch(b -> !b.hourly())) {
            return err(427, "You already have a booking in " + z.name + " on " + day(d) + ".");
        }
        if (s == null) s = st.firstFree(z, d, vehicle, ids(c.s("Tags")));
        if (s != null && st.free(s, d, "", "")) {
            Booking b = st.book(u, s, d, "", "", guest, guest ? guestName(c) : "", vehicle, c.s("CarRegistrationNumber"));
            return ok("Space " + s.number + " booked for " + day(d), claimRecords(b, null, s.id, u, true, "Booked"));
        }
        if (z.queue && st.firstFree(z, d, null, null) == null) {
            QueueEntry q = st.enqueue(u, z, d, guest, vehicle);
            return ok("No space is free; you have joined the queue", claimRecords(null, q, 0, u, true, "Queued at position " + st.position(q)));
        }
        return err(474, (s == null ? "The space" : s.number) + " is no longer available on " + day(d) + ".");
    }

    private JsonObject queued(Call c, String id, boolean zoneClaim) {
        User u = c.user;
        QueueEntry q = st.queueEntry(id);
        if (q == null || !q.guid.equals(u.guid)) return err(416, "This queue request is unknown.");
        if (q.status.equals("waiting")) {
            Spot s = st.firstFree(st.zones.get(q.zoneId), q.date, q.vehicleTypeId, null);
            if (s != null) {
                Booking b = st.book(u, s, q.date, "", "", q.guest, "", q.vehicleTypeId, "");
                q.status = "booked";
                q.bookingId = b.id;
            }
        }
        Booking b = q.status.equals("booked") ? st.booking(q.bookingId) : null;
        if (b != null) return ok("Space booked from the queue", claimRecords(b, q, b.spotId, u, zoneClaim, "Booked"));
        String why = q.status.equals("waiting") ? "Still in the queue at position " + st.position(q) : "Left the queue";
        return ok(why, claimRecords(null, q, -1, u, zoneClaim, why));
    }

    private JsonObject releaseSpot(Call c) {
        User u = actor(c);
        Zone z = st.zone(c.s("CarParkID"));
        LocalDate d = Store.date(c.s("Date"));
        boolean guest = c.i("isGuest") == 1;
        if (d == null) return err(416, "Please choose a valid date.");
        if (c.s("SpotID").equals("-1")) {
            QueueEntry q = z == null ? null : st.queued(u, z.id, d, guest);
            if (q == null) return err(416, "You are not in the queue on " + day(d) + ".");
            q.status = "left";
            return ok("You have left the queue", o("SpotID", -1, "ParkingBayNumber", "", "Date", day(d), "DateTime", day(d) + " "
                    + LocalTime.now().withNano(0), "Status", "Left queue", "ReleasedDateTime", now(), "InsertedDateTime", now(),
                    "Credit", String.valueOf(u.credit), "UnreadNotification", st.unread(u), "returnBetweenTimeFlag", 0,
                    "UserID", String.valueOf(u.id), "id", String.valueOf(q.id)));
        }
        Spot s = st.spot(c.s("SpotID"));
        if (s == null) return err(416, "That space does not exist.");
        List<Booking> mine = new ArrayList<>();
        for (Booking b : st.onSpot(s, d)) {
            if (b.guid.equals(u.guid) && (b.meetingId != 0 || b.guest == guest)) mine.add(b);
        }
        if (mine.isEmpty()) return err(416, "You have no booking of " + s.number + " on " + day(d) + ".");
        if (d.isBefore(st.today())) return err(474, "Past bookings cannot be released.");
        for (Booking b : mine) {
            if (b.meetingId != 0) cancelOccurrence(st.meetings.get(b.meetingId), b);
            else st.release(b, null);
        }
        Booking b = mine.get(0);
        return ok("Space " + s.number + " released", o("id", String.valueOf(b.id), "SpotID", s.id, "ParkingBayNumber", s.number,
                "DateTime", day(d) + " " + LocalTime.now().withNano(0), "Status", "Released", "ReleasedDateTime", now(),
                "Credit", String.valueOf(u.credit), "UnreadNotification", st.unread(u), "returnBetweenTimeFlag", 0, "Date", day(d),
                "UserID", String.valueOf(u.id), "InsertedDateTime", b.created.format(Store.STAMP)));
    }

    private JsonObject checkInOut(Call c) {
        User u = c.user;
        Spot s = st.spot(c.s("SpotID"));
        LocalDate d = Store.date(c.s("CheckInDate"));
        if (d == null) d = st.today();
        if (s == null) return err(404, "That space does not exist.");
        Booking b = null;
        for (Booking x : st.onSpot(s, d)) if (x.guid.equals(u.guid) && x.meetingId == 0) b = x;
        boolean in = !c.s("CheckInFlag").equals("2");
        // A QR scan (CheckInType 1, first scan) is answered at zone level (CheckInLevelType 4): without a booking of the
        // scanned spot the user is offered a claim in its zone, or, with no access to it (a car park without a vehicle),
        // the zones they can use.
        boolean scan = c.s("CheckInType").equals("1") && c.i("Scantime") == 1 && c.i("Claimfromflag") == 0;
        if (b == null && scan && in && d.equals(st.today())) return zoneLevelScan(u, s.zone, d);
        if (b == null) return err(404, "You have no booking of " + s.number + " on " + day(d) + ".");
        if (!d.equals(st.today())) return err(404, "You can only check in on the day of the booking.");
        if (in && b.checkIn.equals("1")) return err(449, "You are already checked in to " + s.number + ".");
        if (!in && !b.checkIn.equals("1")) return err(449, "You are not checked in to " + s.number + ".");
        b.checkIn = in ? "1" : "2";
        Zone z = s.zone;
        return ok(in ? "Checked in to " + s.number : "Checked out of " + s.number, o("SpotID", String.valueOf(s.id),
                "ParkingBayNumber", s.number, "CarParkName", z.name, "Date", day(d), "CheckInLevelType", scan ? 4 : 0, "CarparkAccessflag", 0,
                "SpotQRflag", scan ? 1 : 0, "CarParkList", carParkList(u), "Credit", String.valueOf(u.credit),
                "CreditRefill", Store.str(st.company, "creditRefill"), "CreditRefillCycle", Store.str(st.company, "creditRefillCycle"),
                "ShortName", u.shortName(), "UserID", String.valueOf(u.id), "ZoneCreditValue", z.cost > 0 ? String.valueOf(z.cost) : "",
                "ZoneLayoutType", z.layoutType, "CheckInFlag", b.checkIn));
    }

    private JsonObject zoneLevelScan(User u, Zone z, LocalDate d) {
        boolean access = !z.parking() || !u.vehicles.isEmpty();
        JsonArray zones = new JsonArray();
        for (Zone x : st.zones.values()) if (x != z && (!x.parking() || !u.vehicles.isEmpty())) zones.add(carParkItem(x, u));
        return ok(access ? "Book a space in " + z.name : "No access to " + z.name, o("SpotID", "", "ParkingBayNumber", "",
                "CarParkName", z.name, "Date", day(d), "CheckInLevelType", 4, "CarparkAccessflag", access ? 1 : 2, "SpotQRflag", 0,
                "CarParkList", access ? new JsonArray() : zones, "Credit", String.valueOf(u.credit),
                "CreditRefill", Store.str(st.company, "creditRefill"), "CreditRefillCycle", Store.str(st.company, "creditRefillCycle"),
                "ShortName", u.shortName(), "UserID", String.valueOf(u.id), "ZoneCreditValue", z.cost > 0 ? String.valueOf(z.cost) : "",
                "ZoneLayoutType", z.layoutType, "CheckInFlag", "0"));
    }

    private JsonObject reportViolation(Call c) {
        User u = c.user;
        Spot old = st.spot(c.s("SpotID"));
        if (old == null) return err(404, "That space does not exist.");
        LocalDate today = st.today();
        Booking mine = null;
        for (Booking b : st.onSpot(old, today)) if (b.guid.equals(u.guid)) mine = b;
        if (mine == null) return err(404, "You have no booking of " + old.number + " today.");
        st.violations.add(o("ReportedBy", u.email, "SpotID", old.id, "PlateNo", c.s("PlateNo"), "Type", c.i("SpotViolationType"),
                "Date", day(today)));
        Spot alt = st.firstFree(old.zone, today, mine.vehicleTypeId, null);
        if (alt == null) return err(474, "Thank you for the report. No other space is free in " + old.zone.name + " today.");
        JsonObject d = ok("Violation reported", o("SpotID", alt.id, "ParkingBayNumber", alt.number, "Old_Spot", String.valueOf(old.id),
                "PlateNo", c.s("PlateNo"), "StartTime", mine.start, "EndTime", mine.end, "NewBookingPeriod", 0, "ZoneName", old.zone.name));
        d.addProperty("Screen", 1);
        d.addProperty("CustomMessage", "Space " + alt.number + " is free for you.");
        return d;
    }

    private JsonObject alternateCarPark(Call c) {
        User u = c.user;
        Spot to = st.spot(c.s("SpotID"));
        Spot from = st.spot(c.s("Old_Spot").isEmpty() ? c.s("violation_old_spot") : c.s("Old_Spot"));
        LocalDate today = st.today();
        if (to == null || from == null) return err(404, "That space does not exist.");
        Booking mine = null;
        for (Booking b : st.onSpot(from, today)) if (b.guid.equals(u.guid)) mine = b;
        if (mine == null) return err(404, "You have no booking of " + from.number + " today.");
        if (!st.free(to, today, mine.start, mine.end)) return err(474, to.number + " is no longer free.");
        mine.spotId = to.id;
        mine.zoneId = to.zone.id;
        st.notice(u, "Booking", "Space changed", "Your booking today moved from " + from.number + " to " + to.number + ".");
        return ok("You have been moved to " + to.number, o("Status", "Booked", "Credit", u.credit, "UserID", String.valueOf(u.id),
                "InsertedDateTime", now(), "UnreadNotification", st.unread(u), "id", String.valueOf(mine.id), "ReleasedDateTime", "",
                "SpotID", to.id, "Date", day(today), "ParkingBayNumber", to.number));
    }

    private JsonArray byMonth(List<Booking> list, Function<Booking, JsonObject> item) {
        Map<String, JsonArray> months = new LinkedHashMap<>();
        list.sort(Comparator.comparing((Booking b) -> b.date).thenComparing(b -> b.start));
        for (Booking b : list) months.computeIfAbsent(b.date.format(MONTH), k -> new JsonArray()).add(item.apply(b));
        JsonArray out = new JsonArray();
        months.forEach((m, items) -> out.add(o("month", m, "monthList", items)));
        return out;
    }

    private JsonObject monthItem(Booking b) {
        Zone z = st.zones.get(b.zoneId);
        Spot s = st.spot(b.spotId);
        User bu = st.users.get(b.guid);
        JsonObject role = roleIcon(bu);
        return o("OnlyDate", String.format("%02d", b.date.getDayOfMonth()),
                "DayName", b.date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                "BookingDate", day(b.date), "StartTime", b.start, "EndTime", b.end, "SpotID", String.valueOf(b.spotId),
                "ParkingBayNumber", s == null ? "" : s.number, "UserID", bu == null ? "" : String.valueOf(bu.id), "DeskImg", "",
                "CarParkID", String.valueOf(z.id), "ZoneName", z.name, "ZoneLayoutType", z.layoutType, "ZoneLayoutExist", z.layoutExist,
                "EmployeeFullName", bu == null ? "" : bu.fullName(), "userZoneOccupied", 1,
                "RoleIcon", "", "RoleIconImage", role == null ? "" : Store.str(role, "icon_image"),
                "Rolecontent", role == null ? "" : Store.str(role, "name"),
                "EmployeeRoleIconList", role == null ? new JsonArray() : StubServer.arr(role));
    }

    private JsonArray zoneList() {
        JsonArray a = new JsonArray();
        for (Zone z : st.zones.values()) a.add(o("timezone", z.timezone, "CarParkName", z.name, "id", String.valueOf(z.id)));
        return a;
    }

    private JsonObject searchBookings(Call c) {
        Zone z = st.zone(c.s("ZoneID"));
        User target = st.userById(c.s("SearchUserID"));
        if (target == null) target = st.users.get(c.s("SearchUserID"));
        List<Booking> list = new ArrayList<>();
        if (target != null) {
            for (Booking b : st.bookings) {
                if (b.guid.equals(target.guid) && !b.date.isBefore(st.today()) && (z == null || b.zoneId == z.id)) list.add(b);
            }
        }
        JsonArray users = new JsonArray();
        for (User x : st.users.values()) {
            users.add(o("id", String.valueOf(x.id), "UserID", String.valueOf(x.id), "guid", x.guid, "name", x.fullName(),
                    "FullName", x.fullName(), "FirstName", x.firstName, "LastName", x.lastName, "PrimaryEmail", x.email));
        }
        JsonArray spaces = StubServer.arr(o("id", "1", "name", "Parking"), o("id", "2", "name", "Desk"), o("id", "3", "name", "Meeting room"));
        return ok("Bookings", o("ZoneID", z == null ? "" : String.valueOf(z.id), "SearchBookings", byMonth(list, this::monthItem),
                "UserList", users, "SpaceTypeList", spaces, "ZoneList", zoneList()));
    }

    private JsonObject getEmployeeRoles(Call c) {
        String roleId = c.s("EmployeeRoleID");
        Set<String> zoneIds = ids(c.s("ZoneID")); // the app sends the chosen zones joined with commas
        List<Booking> list = new ArrayList<>();
        for (Booking b : st.bookings) {
            User bu = st.users.get(b.guid);
            if (bu == null || bu.roleId.isEmpty() || b.date.isBefore(st.today()) || b.meetingId != 0) continue;
            if ((roleId.isEmpty() || roleId.equals("0") || roleId.equals(bu.roleId))
                    && (zoneIds.isEmpty() || zoneIds.contains(String.valueOf(b.zoneId)))) list.add(b);
        }
        return ok("Employee roles", o("EmployeeRoles", st.list("employeeRoles"), "ZoneList", zoneList(),
                "EmployeeRoleBookings", byMonth(list, this::monthItem)));
    }

    private JsonObject getPostBookingQuestion(Call c) {
        return ok("Questions", o("QuestionTypeList", st.list("postBookingQuestions")));
    }

    private JsonObject submitPostBookingAnswer(Call c) {
        Booking b = st.booking(c.i("ClaimID"));
        if (b == null || !b.guid.equals(c.user.guid)) return err(416, "That booking was not found.");
        Map<Integer, String> answers = new HashMap<>();
        JsonElement list = c.body.get("QuestionAnswerList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                answers.put(a.has("QuestionId") ? a.get("QuestionId").getAsInt() : 0, Store.str(a, "Answer"));
            }
        } else if (c.i("PostBookingQuestionID") != 0) {
            answers.put(c.i("PostBookingQuestionID"), c.s("PostBookAnswer"));
        }
        for (JsonElement e : st.list("postBookingQuestions")) {
            JsonObject q = e.getAsJsonObject();
            String a = answers.get(q.get("id").getAsInt());
            if (q.get("is_answer_required").getAsInt() == 1 && (a == null || a.trim().isEmpty())) {
                return err(420, "Please answer: " + Store.str(q, "question"));
            }
        }
        b.answered = true;
        return ok("Thank you for your answers.", null);
    }

    // ================= notifications =================

    private JsonObject notificationRecords(User u) {
        JsonArray list = new JsonArray();
        List<Notice> mine = new ArrayList<>();
        for (Notice n : st.notices) if (n.guid.equals(u.guid)) mine.add(n);
        mine.sort(Comparator.comparing((Notice n) -> n.time).thenComparing(n -> n.id).reversed());
        for (Notice n : mine) {
            list.add(o("id", String.valueOf(n.id), "Title", n.title, "Content", n.content, "NotificationType", n.type,
                    "Status", n.status, "DateTime", n.time.format(Store.STAMP),
                    "NotificationTime", n.time.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH)),
                    "UserID", String.valueOf(u.id), "DeviceID", "", "icon", "", "color", n.type.equals("Release") ? TAKEN : MINE));
        }
        return o("NotificationList", list, "Notifications", u.notifications);
    }

    private Notice notice(Call c, String id, String code) {
        for (Notice n : st.notices) {
            if (!n.guid.equals(c.user.guid)) continue;
            if (String.valueOf(n.id).equals(id) || (id.isEmpty() && !code.isEmpty() && n.uniqueCode.equals(code))) return n;
        }
        return null;
    }

    private JsonObject noticeDetail(Notice n, User u) {
        JsonArray items = new JsonArray();
        String flag = "";
        boolean pending = false;
        for (Map.Entry<Integer, String> e : n.confirmations.entrySet()) {
            Booking b = st.booking(e.getKey());
            Booking asked = n.asked.get(e.getKey());
            Spot s = st.spot(asked.spotId);
            Zone z = st.zones.get(asked.zoneId);
            String answered = e.getValue().equals("0") ? "0" : "1"; // the app knows "0" (open) and "1" (answered); Released tells which
            if (flag.isEmpty()) flag = answered;
            pending |= e.getValue().equals("0") && b != null;
            items.add(o("ConfirmationID", String.valueOf(e.getKey()), "ConfirmationPrimaryID", String.valueOf(n.id),
                    "ConfirmationFlag", answered, "ConfirmationFrom", "App", "ConfirmationType", "Release",
                    "ConfirmationUniqueID", n.uniqueCode, "BookingDate", day(asked.date), "CarParkName", z == null ? "" : z.name,
                    "ParkingBayNumber", s == null ? "" : s.number, "Released", b == null ? "1" : "0", "SpotID", String.valueOf(asked.spotId),
                    "UserID", String.valueOf(u.id), "ZoneID", String.valueOf(asked.zoneId)));
        }
        Zone z = st.zones.get(n.zoneId);
        Booking b = st.booking(n.claimId);
        // a booking whose post-booking questions are still unanswered offers them as the notification's action
        boolean questions = b != null && !b.answered && st.list("postBookingQuestions").size() > 0;
        return o("id", String.valueOf(n.id), "Title", n.title, "Content", n.content, "NotificationType", n.type,
                "ActionType", questions ? "PostBooking" : n.type,
                "Status", n.status, "DateTime", n.time.format(Store.STAMP), "DeviceID", "", "UserID", String.valueOf(u.id),
                "ButtonDisplayFlag", n.buttons.equals("1") && pending ? "1" : "0", "ConfirmationFlag", flag, "UniqueCode", n.uniqueCode,
                "ClaimID", String.valueOf(n.claimId), "BookingDate", n.date, "StartTime", b == null ? "" : b.start,
                "EndTime", b == null ? "" : b.end, "SpotID", String.valueOf(n.spotId), "ZoneID", String.valueOf(n.zoneId),
                "ZoneName", z == null ? "" : z.name, "isGuest", b != null && b.guest ? 1 : 0, "Notifications", u.notifications,
                "NotificationBookingList", items);
    }

    private JsonObject notificationSetting(Call c) {
        c.user.notifications = c.s("NotificationStatus").equals("0") ? "0" : "1";
        return ok("Notifications " + (c.user.notifications.equals("1") ? "on" : "off"), null);
    }

    private JsonObject markNotification(Call c) {
        String id = c.s("NotificationID");
        boolean all = id.isEmpty() || id.equals("0") || id.equalsIgnoreCase("all");
        if (!all && notice(c, id, "") == null) return err(404, "That notification was not found.");
        st.notices.removeIf(n -> n.guid.equals(c.user.guid) && (all || String.valueOf(n.id).equals(id)));
        return ok("Notifications cleared", notificationRecords(c.user));
    }

    private JsonObject markDetailNotification(Call c) {
        Notice n = notice(c, c.s("NotificationID"), "");
        if (n == null) return err(404, "That notification was not found.");
        n.status = "1";
        return ok("Notification", noticeDetail(n, c.user));
    }

    private void confirm(Notice n, int bookingId, boolean keep) {
        if (!n.confirmations.containsKey(bookingId) || !n.confirmations.get(bookingId).equals("0")) return;
        Booking b = st.booking(bookingId);
        if (!keep && b != null) st.release(b, "not confirmed");
        for (Notice o : st.notices) if (o.confirmations.containsKey(bookingId)) o.confirmations.put(bookingId, keep ? "1" : "2");
    }

    private JsonObject releaseConfirmation(Call c) {
        Notice n = notice(c, c.s("NotificationID"), c.s("UniqueCode"));
        if (n == null || (!c.s("UniqueCode").isEmpty() && !c.s("UniqueCode").equals(n.uniqueCode))) {
            return err(404, "That confirmation request was not found.");
        }
        boolean keep = c.s("ResponseFlag").equals("1");
        for (Integer id : new ArrayList<>(n.confirmations.keySet())) confirm(n, id, keep);
        n.status = "1";
        return ok(keep ? "Booking confirmed" : "Booking released", noticeDetail(n, c.user));
    }

    private JsonObject releaseConfirmMultipleBookings(Call c) {
        Notice n = notice(c, c.s("NotificationID"), c.s("UniqueCode"));
        if (n == null) return err(404, "That confirmation request was not found.");
        for (String id : ids(c.s("ConfirmYes"))) confirm(n, Integer.parseInt(id), true);
        for (String id : ids(c.s("ConfirmNo"))) confirm(n, Integer.parseInt(id), false);
        n.status = "1";
        return ok("Your answers have been saved.", null);
    }

    // ================= meetings =================

    private static String repeatName(String r) {
        switch (r) {
            case "1": return "Daily";
            case "2": return "Weekly";
            case "3": return "Monthly";
            default: return "Does not repeat";
        }
    }

    private JsonObject meetingInfo() {
        JsonArray repeat = new JsonArray(), weekly = new JsonArray();
        for (String r : new String[]{"0", "1", "2", "3"}) repeat.add(o("RepeatName", repeatName(r), "value", r));
        for (DayOfWeek w : DayOfWeek.values()) {
            weekly.add(o("RepeatName", w.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "value", String.valueOf(w.getValue())));
        }
        JsonArray monthly = StubServer.arr(o("RepeatName", "Same day each month", "value", "1"));
        return o("RepeatOption", repeat, "WeeklyRepeatOption", weekly, "MonthlyRepeatOption", monthly);
    }

    private JsonObject roomItem(Spot s, LocalDate d, User u) {
        List<String> times = st.timeIntervals();
        JsonArray booked = new JsonArray(), blocked = new JsonArray();
        for (Booking b : st.onSpot(s, d)) {
            Meeting m = st.meetings.get(b.meetingId);
            User bu = st.users.get(b.guid);
            JsonObject role = roleIcon(bu);
            booked.add(o("BookedStartTime", b.start.isEmpty() ? times.get(0) : b.start,
                    "BookedEndTime", b.end.isEmpty() ? times.get(times.size() - 1) : b.end,
                    "MeetingName", m == null ? "" : m.name, "Organizer", bu == null ? "" : bu.fullName(),
                    "RoleIcon", "", "RoleIconImage", role == null ? "" : Store.str(role, "icon_image"),
                    "Rolecontent", role == null ? "" : Store.str(role, "name"),
                    "EmployeeRoleIconList", role == null ? new JsonArray() : StubServer.arr(role)));
        }
        if (d.equals(st.today())) {
            String nowHm = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
            String until = null;
            for (String t : times) if (t.compareTo(nowHm) <= 0) until = t;
            if (until != null && !until.equals(times.get(0))) blocked.add(o("BlockedStartTime", times.get(0), "BlockedEndTime", until));
        }
        Zone z = s.zone;
        return o("SpotID", String.valueOf(s.id), "ParkingBayNumber", s.number, "Capacity", String.valueOf(s.capacity),
                "approvalInfo", "", "BlockedBookingTime", blocked, "SelectedBookingTime", booked,
                "isFullDayBlocked", d.isBefore(st.today()) || d.isAfter(st.lastDay()) ? 1 : 0,
                "StartBookingTime", times.get(0), "EndBookingTime", times.get(times.size() - 1), "TimeIntervals", times,
                "vehicleTypeInfo", vehiclePlates(u, s, z), "spotTagList", tagItems(s.tags), "isApprovalList", 0, "isApproverUser", 0,
                "HideRepeatOptionByLiftRestriction", s.liftRestriction, "RoomAvailableDays", new JsonArray(),
                "allowedVehicleTypes", z.parking() ? allowedVehicles(s) : new JsonArray(),
                "allowedFuelTypes", z.parking() ? idNames("fuelTypes") : new JsonArray(),
                "allowedAccessibleTypes", z.parking() ? idNames("accessibleTypes") : new JsonArray(),
                "allowedShareableTypes", z.parking() ? idNames("shareableTypes") : new JsonArray());
    }

    private JsonObject getMeetingInfo(Call c) {
        Zone z = zoneOr(c, "ZoneID");
        LocalDate d = Store.date(c.s("BookingDate"));
        if (d == null) d = st.today();
        String type = c.s("spottype");
        JsonArray hourly = new JsonArray(), rooms = new JsonArray();
        for (Spot s : z.spots) {
            if (s.hourly == 1 && (type.isEmpty() || type.equals(s.spotType))) hourly.add(roomItem(s, d, c.user));
            if (s.isRoom()) rooms.add(roomItem(s, d, c.user));
        }
        JsonObject reply = ok("Rooms", o("AvailableHourlyBookings", hourly, "AvailableRooms", rooms, "UserID", String.valueOf(c.user.id),
                "CreditBalance", String.valueOf(c.user.credit), "CreditRefill", Store.str(st.company, "creditRefill"),
                "CreditRefillCycle", Store.str(st.company, "creditRefillCycle"), "individualDayCost", String.valueOf(z.cost),
                "GuestIndividualDayCost", String.valueOf(z.cost), "LastBookingDate", day(st.lastDay()), "ClaimWarningMessage", "",
                "ShortName", c.user.shortName(), "GuestName", "", "HolidaysZoneWise", new JsonArray(),
                "isDisplayEmployeeRoleToggle", st.list("employeeRoles").size() > 0 ? 1 : 0));
        reply.add("Info", meetingInfo());
        return reply;
    }

    /** The dates of a meeting series: no repeat, daily, weekly on the given days (1 = Monday) or monthly, up to the end date. */
    private static List<LocalDate> occurrences(LocalDate start, String repeat, String weekly, LocalDate end) {
        List<LocalDate> out = new ArrayList<>();
        if (repeat.isEmpty() || repeat.equals("0")) { out.add(start); return out; }
        LocalDate last = end != null && !end.isBefore(start) ? end : start.plusWeeks(4);
        if (last.isAfter(start.plusDays(366))) last = start.plusDays(366);
        Set<Integer> days = weekdays(weekly);
        if (days.isEmpty()) days.add(start.getDayOfWeek().getValue());
        for (LocalDate d = start; !d.isAfter(last); d = d.plusDays(1)) {
            if (repeat.equals("1") || (repeat.equals("2") && days.contains(d.getDayOfWeek().getValue()))
                    || (repeat.equals("3") && d.getDayOfMonth() == start.getDayOfMonth())) out.add(d);
        }
        return out;
    }

    /** The weekdays (1 = Monday) a weekly series names, by number or by English name. */
    private static Set<Integer> weekdays(String weekly) {
        Set<Integer> days = new TreeSet<>();
        for (String w : weekly.split(",")) {
            String t = w.trim();
            if (t.matches("[1-7]")) days.add(Integer.parseInt(t));
            for (DayOfWeek dw : DayOfWeek.values()) if (dw.getDisplayName(TextStyle.FULL, Locale.ENGLISH).equalsIgnoreCase(t)) days.add(dw.getValue());
        }
        return days;
    }

    /** A weekly series' days by name, as the repeat line shows them; "0" where there are none. */
    private static String weekdayNames(String weekly) {
        List<String> names = new ArrayList<>();
        for (int d : weekdays(weekly)) names.add(DayOfWeek.of(d).getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        return names.isEmpty() ? "0" : String.join(", ", names);
    }

    private String conflicts(Spot s, List<LocalDate> dates, String start, String end, int ignoreMeeting) {
        List<String> clashes = new ArrayList<>();
        for (LocalDate d : dates) {
            for (Booking b : st.onSpot(s, d)) {
                if (b.meetingId != 0 && b.meetingId == ignoreMeeting) continue;
                if (b.overlaps(start, end)) clashes.add(day(d) + " (" + (b.start.isEmpty() ? "all day" : b.start + " - " + b.end) + ")");
            }
        }
        return clashes.isEmpty() ? null : s.number + " is already booked on " + String.join(", ", clashes) + ".";
    }

    private JsonObject meeting(Call c, boolean create) {
        User u = c.user;
        Spot s = st.spot(c.s("SpotID"));
        if (s == null || s.hourly == 0) return err(416, "Please choose a meeting room.");
        LocalDate d = Store.date(c.s("BookingDate"));
        String bad = dateError(d);
        if (bad != null) return err(474, bad);
        String start = c.s("StartTime"), end = c.s("EndTime");
        if (start.isEmpty() || end.isEmpty() || start.compareTo(end) >= 0) return err(420, "The end time must be after the start time.");
        if (c.s("MeetingName").isEmpty()) return err(420, "Please give the meeting a name.");
        String repeat = c.s("RepeatOption");
        String weekly = c.body.has("WeeklyRepeatOption") ? c.s("WeeklyRepeatOption") : c.s("WeeklyRepeatOptionDay");
        String monthly = c.body.has("MonthlyRepeatOption") ? c.s("MonthlyRepeatOption") : c.s("MonthlyRepeatOptionDay");
        List<LocalDate> dates = occurrences(d, repeat, weekly, Store.date(c.s("EndDate")));
        String clash = conflicts(s, dates, start, end, 0);
        if (clash != null) return err(438, clash);
        if (!create) return ok("No conflicts", null);
        Meeting m = new Meeting();
        m.id = st.nextId();
        m.organiser = u.guid;
        m.spotId = s.id;
        m.zoneId = s.zone.id;
        m.name = c.s("MeetingName");
        m.note = c.s("Note");
        m.start = start;
        m.end = end;
        m.repeat = repeat.isEmpty() ? "0" : repeat;
        m.weekly = weekly;
        m.monthly = monthly;
        m.startDate = dates.get(0);
        m.endDate = dates.get(dates.size() - 1);
        for (String p : ids(c.s("Participants"))) {
            User pu = st.userById(p) != null ? st.userById(p) : st.userByEmail(p);
            if (pu != null && pu != u) m.participants.add(String.valueOf(pu.id));
        }
        st.meetings.put(m.id, m);
        for (LocalDate x : dates) {
            Booking b = st.newBooking(u, s, x, start, end);
            b.meetingId = m.id;
        }
        for (String p : m.participants) {
            st.notice(st.userById(p), "Meeting", "Meeting invitation", u.fullName() + " invited you to " + m.name + " in " + s.number
                    + " on " + day(m.startDate) + " (" + start + " - " + end + ").");
        }
        return ok("Meeting " + m.name + " booked", o("MeetingID", m.id, "title", m.name, "SpotID", String.valueOf(s.id),
                "StartDate", day(m.startDate), "EndDate", day(m.endDate), "StartTime", start, "EndTime", end,
                "RepeatOption", m.repeat, "WeeklyRepeatoptionDay", weekly, "MonthlyRepeatOptionWeekDay", monthly, "Note", m.note,
                "OrganiserID", String.valueOf(u.id), "Participants", String.join(",", m.participants),
                "minimum_minutesAdvanceBookingTime", "0", "releaseAdvanceBookingTime", "0"));
    }

    private JsonObject getMeetingParticipants(Call c) {
        Spot s = st.spot(c.s("SpotID"));
        String q = c.s("Search").toLowerCase(Locale.ROOT);
        Set<String> chosen = ids(c.s("SelectedParticipant"));
        JsonArray people = new JsonArray();
        for (User x : st.users.values()) {
            if (x == c.user || chosen.contains(String.valueOf(x.id))) continue;
            if (!q.isEmpty() && !x.fullName().toLowerCase(Locale.ROOT).contains(q) && !x.email.toLowerCase(Locale.ROOT).contains(q)) continue;
            people.add(o("id", String.valueOf(x.id), "FirstName", x.firstName, "LastName", x.lastName, "PrimaryEmail", x.email));
        }
        return ok("Participants", o("UserID", String.valueOf(c.user.id), "SpotID", c.s("SpotID"),
                "Capacity", s == null ? 0 : s.capacity, "Participants", people));
    }

    private void cancelOccurrence(Meeting m, Booking b) {
        st.bookings.remove(b);
        if (m == null) return;
        for (String p : m.participants) {
            st.notice(st.userById(p), "Meeting", "Meeting cancelled", m.name + " on " + day(b.date) + " was cancelled.");
        }
        if (st.bookings.stream().noneMatch(x -> x.meetingId == m.id)) st.meetings.remove(m.id);
    }

    private JsonObject cancelMeeting(Call c) {
        Meeting m = st.meetings.get(c.i("BookingID"));
        if (m == null) return err(416, "That meeting was not found.");
        if (!m.organiser.equals(c.user.guid)) return err(412, "Only the organiser can cancel " + m.name + ".");
        List<Booking> rows = new ArrayList<>();
        LocalDate on = Store.date(c.s("canceldate"));
        for (Booking b : st.bookings) if (b.meetingId == m.id && (!c.s("cancelselect").equals("2") || b.date.equals(on))) rows.add(b);
        if (rows.isEmpty()) return err(416, m.name + " has no occurrence on " + c.s("canceldate") + ".");
        for (Booking b : rows) cancelOccurrence(m, b);
        return ok("Meeting cancelled", null);
    }

    private JsonObject declineMeeting(Call c) {
        Meeting m = st.meetings.get(c.i("BookingID"));
        String me = String.valueOf(c.user.id);
        if (m == null) return err(416, "That meeting was not found.");
        if (!m.participants.contains(me)) return err(412, "You are not invited to " + m.name + ".");
        boolean one = c.s("declineselect").equals("2");
        LocalDate on = Store.date(c.s("declinedate"));
        if (one && on == null) return err(420, "Please choose the occurrence to decline.");
        m.declined.add(me + "|" + (one ? day(on) : "*"));
        User org = st.users.get(m.organiser);
        if (org != null) st.notice(org, "Meeting", "Meeting declined", c.user.fullName() + " declined " + m.name + (one ? " on " + day(on) : "") + ".");
        return ok("Meeting declined", null);
    }

    private JsonObject rescheduleMeeting(Call c) {
        Meeting m = st.meetings.get(c.i("BookingID"));
        if (m == null) return err(416, "That meeting was not found.");
        if (!m.organiser.equals(c.user.guid)) return err(412, "Only the organiser can reschedule " + m.name + ".");
        String start = c.s("StartTime"), end = c.s("EndTime");
        if (start.isEmpty() || end.isEmpty() || start.compareTo(end) >= 0) return err(420, "The end time must be after the start time.");
        boolean one = c.s("RescheduledBookingOccurrence").equals("2");
        LocalDate on = Store.date(c.s("RescheduledDate"));
        List<Booking> rows = new ArrayList<>();
        for (Booking b : st.bookings) {
            if (b.meetingId == m.id && (one ? b.date.equals(on) : !b.date.isBefore(st.today()))) rows.add(b);
        }
        if (rows.isEmpty()) return err(416, m.name + " has no occurrence to reschedule.");
        List<LocalDate> dates = new ArrayList<>();
        for (Booking b : rows) dates.add(b.date);
        String clash = conflicts(st.spot(m.spotId), dates, start, end, m.id);
        if (clash != null) return err(438, clash);
        for (Booking b : rows) { b.start = start; b.end = end; }
        if (!one) { m.start = start; m.end = end; }
        for (String p : m.participants) {
            st.notice(st.userById(p), "Meeting", "Meeting rescheduled", m.name + (one ? " on " + day(on) : "") + " now runs " + start + " - " + end + ".");
        }
        return ok("Meeting rescheduled", null);
    }
}
