package ie.lorlevan.ronspot.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** In-memory state of the stand-in booking server, seeded from stubs/server/seed.json. */
final class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DAY_IN = DateTimeFormatter.ofPattern("yyyy-M-d");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Vehicle {
        String id, plate, typeId, fuelId, accessibleId, shareableId;
        boolean primary;
    }

    static final class User {
        int id;
        String guid, email, password, firstName, lastName, mobile, roleId, groupId;
        int credit, defaultZoneId;
        String notifications = "1", syncCalendar = "0";
        final List<Vehicle> vehicles = new ArrayList<>();
        final Set<String> devices = new HashSet<>();
        final List<String> team = new ArrayList<>(); // e-mails of the members a team lead books for

        String fullName() { return (firstName + " " + lastName).trim(); }
        String shortName() { return firstName + (lastName.isEmpty() ? "" : " " + lastName.charAt(0) + "."); }
        Vehicle primaryVehicle() {
            for (Vehicle v : vehicles) if (v.primary) return v;
            return null;
        }
    }

    static final class Spot {
        int id, row, column, x, y, width, height, capacity, hourly, liftRestriction;
        String number, spotType, angle;
        Zone zone;
        final List<String> tags = new ArrayList<>(), facilities = new ArrayList<>(), vehicleTypes = new ArrayList<>();

        boolean isRoom() { return "3".equals(spotType); }
        boolean allowsVehicle(String typeId) {
            return typeId == null || typeId.isEmpty() || vehicleTypes.isEmpty() || vehicleTypes.contains(typeId);
        }
    }

    static final class Zone {
        int id, rows, columns, imageWidth, imageHeight, cost, layoutExist;
        String name, zoneType, layoutType, timezone, checkInType, image;
        boolean queue;
        final List<Spot> spots = new ArrayList<>();

        boolean parking() { return "1".equals(zoneType); }
    }

    static final class Booking {
        int id, zoneId, spotId, meetingId;
        String guid, start = "", end = "", checkIn = "0", guestName = "", plate = "", vehicleTypeId = "";
        LocalDate date;
        boolean guest, answered;
        LocalDateTime created = LocalDateTime.now();

        boolean hourly() { return !start.isEmpty(); }
        boolean overlaps(String s, String e) {
            if (start.isEmpty() || s == null || s.isEmpty()) return true;
            return start.compareTo(e) < 0 && s.compareTo(end) < 0;
        }
    }

    static final class QueueEntry {
        int id, zoneId, bookingId;
        String guid, vehicleTypeId = "", status = "waiting";
        LocalDate date;
        boolean guest;
    }

    static final class Notice {
        int id, zoneId, spotId, claimId;
        String guid, type, title, content, status = "0", buttons = "0", uniqueCode = "", date = "";
        LocalDateTime time = LocalDateTime.now();
        final Map<Integer, String> confirmations = new LinkedHashMap<>(); // booking id -> "0" pending, "1" kept, "2" released
        final Map<Integer, Booking> asked = new LinkedHashMap<>(); // the bookings asked about, kept after a release
    }

    static final class Meeting {
        int id, spotId, zoneId;
        String organiser, name, note, start, end, repeat = "0", weekly = "", monthly = "";
        LocalDate startDate, endDate;
        final List<String> participants = new ArrayList<>();
        final Set<String> declined = new HashSet<>(); // "userId|yyyy-MM-dd" or "userId|*"
    }

    static final class Token {
        final String guid;
        long expiresAt;
        Token(String guid, long expiresAt) { this.guid = guid; this.expiresAt = expiresAt; }
    }

    JsonObject seed;
    JsonObject company;
    long accessTokenSeconds;
    int windowDays;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Zone> zones = new LinkedHashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    final List<QueueEntry> queue = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<Integer, Meeting> meetings = new LinkedHashMap<>();
    final List<JsonObject> supportProblems = new ArrayList<>();
    final List<JsonObject> violations = new ArrayList<>();
    final Map<String, Token> accessTokens = new LinkedHashMap<>();
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    int nextId;

    Store() { load(); }

    // ---- seed ----

    void load() {
        seed = readSeed();
        users.clear(); zones.clear(); bookings.clear(); queue.clear(); notices.clear(); meetings.clear();
        supportProblems.clear(); violations.clear();
        nextId = 1000;
        company = seed.getAsJsonObject("company");
        accessTokenSeconds = seed.has("accessTokenSeconds") ? seed.get("accessTokenSeconds").getAsLong() : 3600;
        windowDays = seed.has("bookingWindowDays") ? seed.get("bookingWindowDays").getAsInt() : 30;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = new User();
            u.id = j.get("id").getAsInt();
            u.guid = str(j, "guid");
            u.email = str(j, "email");
            u.password = str(j, "password");
            u.firstName = str(j, "firstName");
            u.lastName = str(j, "lastName");
            u.mobile = str(j, "mobile");
            u.roleId = str(j, "roleId");
            u.groupId = str(j, "groupId");
            u.credit = j.has("credit") ? j.get("credit").getAsInt() : 0;
            u.defaultZoneId = j.has("defaultZoneId") ? j.get("defaultZoneId").getAsInt() : 0;
            addAll(u.team, j, "team");
            if (j.has("vehicles")) {
                for (JsonElement ve : j.getAsJsonArray("vehicles")) {
                    JsonObject vj = ve.getAsJsonObject();
                    Vehicle v = new Vehicle();
                    v.id = str(vj, "id"); v.plate = str(vj, "plate"); v.typeId = str(vj, "typeId"); v.fuelId = str(vj, "fuelId");
                    v.accessibleId = str(vj, "accessibleId"); v.shareableId = str(vj, "shareableId");
                    v.primary = vj.has("primary") && vj.get("primary").getAsBoolean();
                    u.vehicles.add(v);
                }
            }
            users.put(u.guid, u);
        }
        for (JsonElement e : seed.getAsJsonArray("zones")) {
            JsonObject j = e.getAsJsonObject();
            Zone z = new Zone();
            z.id = j.get("id").getAsInt();
            z.name = str(j, "name"); z.zoneType = str(j, "zoneType"); z.layoutType = str(j, "layoutType");
            z.timezone = str(j, "timezone"); z.checkInType = j.has("checkInType") ? str(j, "checkInType") : "0";
            z.image = str(j, "image");
            z.cost = num(j, "cost", 0); z.rows = num(j, "rows", 1); z.columns = num(j, "columns", 1);
            z.imageWidth = num(j, "imageWidth", 600); z.imageHeight = num(j, "imageHeight", 400);
            z.layoutExist = num(j, "layoutExist", 1);
            z.queue = j.has("queue") && j.get("queue").getAsBoolean();
            for (JsonElement se : j.getAsJsonArray("spots")) {
                JsonObject sj = se.getAsJsonObject();
                Spot s = new Spot();
                s.zone = z;
                s.id = sj.get("id").getAsInt();
                s.number = str(sj, "number");
                s.row = num(sj, "row", 1); s.column = num(sj, "column", 1);
                s.x = num(sj, "x", 0); s.y = num(sj, "y", 0); s.width = num(sj, "width", 80); s.height = num(sj, "height", 60);
                s.capacity = num(sj, "capacity", 0); s.hourly = num(sj, "hourly", 0);
                s.liftRestriction = num(sj, "liftRestriction", 0);
                s.spotType = sj.has("spotType") ? str(sj, "spotType") : (z.parking() ? "1" : "2");
                s.angle = sj.has("angle") ? str(sj, "angle") : "0";
                addAll(s.tags, sj, "tags"); addAll(s.facilities, sj, "facilities"); addAll(s.vehicleTypes, sj, "vehicleTypes");
                z.spots.add(s);
            }
            zones.put(z.id, z);
        }
        accessTokens.values().removeIf(t -> !users.containsKey(t.guid));
        refreshTokens.values().removeIf(g -> !users.containsKey(g));
        if (seed.has("bookings")) {
            for (JsonElement e : seed.getAsJsonArray("bookings")) {
                JsonObject j = e.getAsJsonObject();
                User u = userByEmail(str(j, "user"));
                Spot s = spot(j.get("spotId").getAsInt());
                if (u == null || s == null) continue;
                Booking b = newBooking(u, s, LocalDate.now().plusDays(num(j, "dayOffset", 0)), "", "");
                Vehicle v = u.primaryVehicle();
                if (v != null) { b.plate = v.plate; b.vehicleTypeId = v.typeId; }
            }
        }
    }

    private static JsonObject readSeed() {
        try {
            for (Path p : new Path[]{Paths.get("stubs/server/seed.json"), Paths.get("seed.json")}) {
                if (Files.isRegularFile(p)) {
                    return new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json");
            if (in == null) in = Store.class.getResourceAsStream("/stubs/server/seed.json");
            if (in == null) throw new IllegalStateException("seed.json not found (looked in stubs/server/ and the classpath)");
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject j, String k, int def) {
        return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsInt() : def;
    }

    private static void addAll(List<String> to, JsonObject j, String k) {
        if (j.has(k)) for (JsonElement e : j.getAsJsonArray(k)) to.add(e.getAsString());
    }

    JsonArray list(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    String nameIn(String key, String id) {
        for (JsonElement e : list(key)) {
            JsonObject j = e.getAsJsonObject();
            if (str(j, "id").equals(id)) return str(j, "name");
        }
        return "";
    }

    List<String> timeIntervals() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list("timeIntervals")) out.add(e.getAsString());
        return out;
    }

    int nextId() { return ++nextId; }

    // ---- look-ups ----

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User userById(String id) {
        for (User u : users.values()) if (String.valueOf(u.id).equals(id.trim())) return u;
        return null;
    }

    Zone zone(String id) {
        try { return zones.get(Integer.parseInt(id.trim())); } catch (NumberFormatException e) { return null; }
    }

    Spot spot(int id) {
        for (Zone z : zones.values()) for (Spot s : z.spots) if (s.id == id) return s;
        return null;
    }

    Spot spot(String id) {
        try { return spot(Integer.parseInt(id.trim())); } catch (NumberFormatException e) { return null; }
    }

    Booking booking(int id) {
        for (Booking b : bookings) if (b.id == id) return b;
        return null;
    }

    LocalDate today() { return LocalDate.now(); }
    LocalDate lastDay() { return today().plusDays(windowDays); }

    static LocalDate date(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String t = s.trim();
        if (t.length() > 10 && t.charAt(10) == ' ') t = t.substring(0, 10);
        try { return LocalDate.parse(t, DAY_IN); } catch (Exception e) { return null; }
    }

    // ---- bookings ----

    List<Booking> onSpot(Spot s, LocalDate d) {
        List<Booking> out = new ArrayList<>();
        for (Booking b : bookings) if (b.spotId == s.id && b.date.equals(d)) out.add(b);
        return out;
    }

    boolean free(Spot s, LocalDate d, String start, String end) {
        for (Booking b : onSpot(s, d)) {
            if (s.hourly == 0 || b.overlaps(start, end)) return false;
        }
        return true;
    }

    /** Whether an hourly spot still has some free time (any free slot) on the date. */
    boolean hasFreeTime(Spot s, LocalDate d) {
        List<String> t = timeIntervals();
        for (int i = 0; i + 1 < t.size(); i++) if (free(s, d, t.get(i), t.get(i + 1))) return true;
        return false;
    }

    /** Bookings held by the user (own or, with guest, the guests they booked) in a zone on a date. */
    List<Booking> held(User u, int zoneId, LocalDate d, boolean guest) {
        List<Booking> out = new ArrayList<>();
        for (Booking b : bookings) {
            if (b.guid.equals(u.guid) && b.zoneId == zoneId && b.date.equals(d) && b.guest == guest && b.meetingId == 0) out.add(b);
        }
        return out;
    }

    Booking newBooking(User u, Spot s, LocalDate d, String start, String end) {
        Booking b = new Booking();
        b.id = nextId();
        b.guid = u.guid;
        b.zoneId = s.zone.id;
        b.spotId = s.id;
        b.date = d;
        b.start = start == null ? "" : start;
        b.end = end == null ? "" : end;
        bookings.add(b);
        return b;
    }

    /** Books a spot for a user, charges the zone cost and adds the booking notification. */
    Booking book(User u, Spot s, LocalDate d, String start, String end, boolean guest, String guestName, String vehicleTypeId, String plate) {
        Booking b = newBooking(u, s, d, start, end);
        b.guest = guest;
        b.guestName = guestName == null ? "" : guestName;
        b.vehicleTypeId = vehicleTypeId == null ? "" : vehicleTypeId;
        b.plate = plate == null ? "" : plate;
        if (b.plate.isEmpty() && s.zone.parking()) {
            Vehicle v = u.primaryVehicle();
            if (v != null) { b.plate = v.plate; if (b.vehicleTypeId.isEmpty()) b.vehicleTypeId = v.typeId; }
        }
        u.credit -= s.zone.cost;
        Notice n = notice(u, "Booking", "Booking confirmed",
                "You have booked " + s.number + " in " + s.zone.name + " on " + d.format(DAY)
                        + (b.hourly() ? " (" + b.start + " - " + b.end + ")" : "") + ". Please confirm you still need it.");
        if (n != null) {
            n.buttons = "1";
            n.uniqueCode = UUID.randomUUID().toString();
            n.zoneId = s.zone.id; n.spotId = s.id; n.claimId = b.id; n.date = d.format(DAY);
            // the user's other bookings of the zone still waiting for their confirmation are asked about again with this one
            for (Notice o : notices) {
                for (Booking ob : o.asked.values()) {
                    if (o != n && "0".equals(o.confirmations.get(ob.id)) && bookings.contains(ob) && ob.zoneId == b.zoneId) {
                        n.confirmations.put(ob.id, "0");
                        n.asked.put(ob.id, ob);
                    }
                }
            }
            n.confirmations.put(b.id, "0");
            n.asked.put(b.id, b);
        }
        return b;
    }

    /** Frees a booking, refunds the cost, notifies, and hands a freed full-day spot to the first user waiting for it. */
    void release(Booking b, String why) {
        bookings.remove(b);
        Spot s = spot(b.spotId);
        User u = users.get(b.guid);
        if (u != null && s != null) {
            u.credit += s.zone.cost;
            notice(u, "Release", "Space released", "Your booking of " + s.number + " in " + s.zone.name + " on "
                    + b.date.format(DAY) + " was released" + (why == null ? "." : " (" + why + ")."));
        }
        if (s != null && s.hourly == 0) serveQueue(s.zone, b.date);
    }

    // ---- waiting queue ----

    QueueEntry queued(User u, int zoneId, LocalDate d, boolean guest) {
        for (QueueEntry q : queue) {
            if (q.guid.equals(u.guid) && q.zoneId == zoneId && q.date.equals(d) && q.guest == guest && q.status.equals("waiting")) return q;
        }
        return null;
    }

    QueueEntry queueEntry(String id) {
        for (QueueEntry q : queue) if (String.valueOf(q.id).equals(id == null ? "" : id.trim())) return q;
        return null;
    }

    int position(QueueEntry e) {
        int p = 0;
        for (QueueEntry q : queue) {
            if (q.zoneId == e.zoneId && q.date.equals(e.date) && q.status.equals("waiting")) {
                p++;
                if (q == e) return p;
            }
        }
        return 0;
    }

    QueueEntry enqueue(User u, Zone z, LocalDate d, boolean guest, String vehicleTypeId) {
        QueueEntry q = queued(u, z.id, d, guest);
        if (q != null) return q;
        q = new QueueEntry();
        q.id = nextId();
        q.guid = u.guid;
        q.zoneId = z.id;
        q.date = d;
        q.guest = guest;
        q.vehicleTypeId = vehicleTypeId == null ? "" : vehicleTypeId;
        queue.add(q);
        return q;
    }

    /** First free full-day spot of a zone for a date (and vehicle type / tags when given). */
    Spot firstFree(Zone z, LocalDate d, String vehicleTypeId, Set<String> tags) {
        for (Spot s : z.spots) {
            if (s.hourly == 1 || s.isRoom() || !s.allowsVehicle(vehicleTypeId)) continue;
            if (tags != null && !tags.isEmpty() && s.tags.stream().noneMatch(tags::contains)) continue;
            if (free(s, d, "", "")) return s;
        }
        return null;
    }

    /** Gives freed spots of a zone/date to the waiting users in order. */
    void serveQueue(Zone z, LocalDate d) {
        for (QueueEntry q : new ArrayList<>(queue)) {
            if (q.zoneId != z.id || !q.date.equals(d) || !q.status.equals("waiting")) continue;
            User u = users.get(q.guid);
            Spot s = firstFree(z, d, q.vehicleTypeId, null);
            if (s == null || u == null) return;
            Booking b = book(u, s, d, "", "", q.guest, "", q.vehicleTypeId, "");
            q.status = "booked";
            q.bookingId = b.id;
            notice(u, "Queue", "Space assigned", "A space became free: " + s.number + " in " + z.name + " on " + d.format(DAY) + " is now yours.");
        }
    }

    // ---- notifications ----

    /** Adds a notification unless the user switched notifications off; returns it or null. */
    Notice notice(User u, String type, String title, String content) {
        if (u == null || !"1".equals(u.notifications)) return null;
        Notice n = new Notice();
        n.id = nextId();
        n.guid = u.guid;
        n.type = type;
        n.title = title;
        n.content = content;
        notices.add(n);
        return n;
    }

    int unread(User u) {
        int c = 0;
        for (Notice n : notices) if (n.guid.equals(u.guid) && n.status.equals("0")) c++;
        return c;
    }

    // ---- tokens ----

    String[] issueTokens(User u) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, new Token(u.guid, System.currentTimeMillis() + accessTokenSeconds * 1000));
        refreshTokens.put(refresh, u.guid);
        return new String[]{access, refresh};
    }

    String refreshAccess(String refreshToken) {
        String guid = refreshTokens.get(refreshToken);
        if (guid == null) return null;
        String access = "at-" + UUID.randomUUID();
        accessTokens.put(access, new Token(guid, System.currentTimeMillis() + accessTokenSeconds * 1000));
        return access;
    }

    User userForAccess(String accessToken) {
        Token t = accessTokens.get(accessToken);
        if (t == null || t.expiresAt < System.currentTimeMillis()) return null;
        return users.get(t.guid);
    }

    void revokeTokens(String guid) {
        accessTokens.values().removeIf(t -> t.guid.equals(guid));
        refreshTokens.values().removeIf(g -> g.equals(guid));
    }

    void expireAccessTokens(String guidOrNull) {
        for (Token t : accessTokens.values()) if (guidOrNull == null || t.guid.equals(guidOrNull)) t.expiresAt = 0;
    }
}
