// Stand-in for the company's servers (stubs/backend), for local runs and tests: not the real back end.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stand-in for the company's servers (not the real back end): the in-memory data of
 * {@link BackendServer}. It starts from the small data file {@code stubs/backend/seed.json}
 * (one company, one site, one plant, one user phone number, a few orders, payloads, a chat
 * message, an announcement) or empty when no file is given. Nothing is written back to disk.
 *
 * <p>Objects are kept as Gson {@link JsonObject}s in the JSON shapes of the app's API objects
 * (their {@code @SerializedName}s / field names). Every change that the app's socket reports is
 * handed to the {@link Events} sink (the Socket.IO side).
 */
public final class BackendStore {

    /** Receives what changed; {@link SocketHub} turns it into Socket.IO events in rooms. */
    public interface Events {
        void emit(String room, String event, JsonObject payload);
    }

    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final SecureRandom random = new SecureRandom();
    private final ZoneId zone;
    private Events events = (room, event, payload) -> { };
    private Consumer<String> log = System.out::println;

    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final Map<String, JsonObject> sites = new LinkedHashMap<>();
    final Map<String, JsonObject> plants = new LinkedHashMap<>();
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    public final Map<String, JsonObject> payloads = new LinkedHashMap<>();
    /** The bodies of the payload updates the app sent, in order. */
    public final List<JsonObject> payloadUpdates = new ArrayList<>();
    final Map<String, List<JsonObject>> chats = new HashMap<>();
    final List<JsonObject> announcements = new ArrayList<>();
    /** image id -> PNG: the announcements' images and the payloads' signatures. */
    final Map<String, byte[]> images = new HashMap<>();
    final List<JsonObject> invites = new ArrayList<>();
    /** access ids handed out by v1/report/access. */
    public final List<String> reportAccess = new ArrayList<>();
    /** access id -> the payload_report_form it was asked for. */
    final Map<String, JsonObject> reportForms = new HashMap<>();
    /** order id -> when it was last requested, while it waits for the plant's answer. */
    private final Map<String, Instant> requestedAt = new HashMap<>();
    /** order id -> seconds from its request to its confirmation. */
    private final Map<String, Long> waitedSeconds = new HashMap<>();
    /** device id -> device (DeviceDetails shape plus user_id, fcm token, legal agreements). */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();

    /** "+cc number" -> pending code. */
    private final Map<String, PendingCode> pendingCodes = new HashMap<>();
    /** Bearer token (auth_v1) -> device id. */
    private final Map<String, String> bearerTokens = new HashMap<>();
    /** Device key (x-auth-token: device=KEY) -> device id. */
    private final Map<String, String> deviceKeys = new HashMap<>();

    private static final class PendingCode {
        final String code;
        final long expiresAt;

        PendingCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public BackendStore(ZoneId zone) {
        this.zone = zone;
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    public void setLog(Consumer<String> log) {
        this.log = log;
    }

    void log(String line) {
        log.accept("[backend] " + line);
    }

    // ---------------------------------------------------------------- seed

    /** Loads the data file; order times are given there as days from today plus a local time. */
    public synchronized void load(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        putAll(seed, "companies", companies);
        putAll(seed, "sites", sites);
        putAll(seed, "plants", plants);
        putAll(seed, "items", items);
        putAll(seed, "users", users);
        putAll(seed, "vehicles", vehicles);
        for (JsonObject site : sites.values()) {
            JsonObject company = companies.get(str(site, "company_id"));
            if (company != null && !site.has("company")) {
                site.add("company", company.deepCopy());
            }
            fillProducts(site);
        }
        for (JsonElement e : arr(seed, "orders")) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            int days = order.has("days_from_today") ? order.remove("days_from_today").getAsInt() : 0;
            String time = order.has("local_time") ? order.remove("local_time").getAsString() : "08:00:00";
            LocalDateTime start = LocalDateTime.of(LocalDate.now(zone).plusDays(days), java.time.LocalTime.parse(time));
            for (JsonElement it : arr(order, "order_items")) {
                it.getAsJsonObject().addProperty("local_start_datetime", LOCAL.format(start));
            }
            fillOrder(order);
            setStart(order, start);
            orders.put(str(order, "id"), order);
            if ("REQUESTED".equals(str(order, "status"))) {
                requestedAt.put(str(order, "id"), nowInstant());
            }
        }
        for (JsonElement e : arr(seed, "payloads")) {
            JsonObject payload = e.getAsJsonObject().deepCopy();
            fillPayload(payload);
            payloads.put(str(payload, "id"), payload);
        }
        for (JsonElement e : arr(seed, "chat_messages")) {
            JsonObject message = e.getAsJsonObject().deepCopy();
            fillChatMessage(message, str(message, "order_id"));
            chats.computeIfAbsent(str(message, "order_id"), k -> new ArrayList<>()).add(message);
        }
        if (seed.has("images")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
                images.put(e.getKey(), java.util.Base64.getDecoder().decode(e.getValue().getAsString()));
            }
        }
        for (JsonElement e : arr(seed, "announcements")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (!a.has("created_at_timestamp")) {
                a.addProperty("created_at_timestamp", now());
            }
            announcements.add(a);
        }
        log("loaded " + seedFile + ": " + companies.size() + " companies, " + sites.size() + " sites, " + users.size()
                + " users, " + orders.size() + " orders, " + payloads.size() + " payloads");
    }

    private static void putAll(JsonObject seed, String key, Map<String, JsonObject> into) {
        for (JsonElement e : arr(seed, key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            into.put(str(o, "id"), o);
        }
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonArray()) {
            return new JsonArray();
        }
        return o.getAsJsonArray(key);
    }

    String now() {
        return ZonedDateTime.now(zone).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    String newId(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    private String secret() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Parses the times the app sends in queries: a local date-time, a date, or with an offset. */
    static LocalDateTime parseLocal(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            if (s.length() == 10) {
                return LocalDate.parse(s).atStartOfDay();
            }
            if (s.endsWith("Z") || s.matches(".*[+-]\\d\\d:?\\d\\d$")) {
                return ZonedDateTime.parse(s).toLocalDateTime();
            }
            return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void setStart(JsonObject order, LocalDateTime start) {
        order.addProperty("local_start_datetime", LOCAL.format(start));
        order.addProperty("start_datetime", start.atZone(zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        order.addProperty("local_time_zone", zone.getId());
        for (JsonElement it : arr(order, "order_items")) {
            JsonObject item = it.getAsJsonObject();
            LocalDateTime itemStart = parseLocal(str(item, "local_start_datetime"));
            if (itemStart == null) {
                itemStart = start;
                item.addProperty("local_start_datetime", LOCAL.format(start));
            }
            item.addProperty("start_datetime", itemStart.atZone(zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        }
    }

    private void fillOrder(JsonObject order) {
        JsonObject site = sites.get(str(order, "jobsite_id"));
        if (site != null) {
            if (!order.has("address") && site.has("address")) {
                order.add("address", site.get("address").deepCopy());
            }
            if (!order.has("location") && site.has("location")) {
                order.add("location", site.get("location").deepCopy());
            }
        }
        if (!order.has("custom_fields")) {
            order.add("custom_fields", new JsonArray());
        }
        if (!order.has("risk_assessment_questions")) {
            order.add("risk_assessment_questions", new JsonArray());
        }
        for (JsonElement it : arr(order, "order_items")) {
            JsonObject item = it.getAsJsonObject();
            if (!item.has("id")) {
                item.addProperty("id", newId("order-item"));
            }
            JsonObject product = items.get(str(item, "item_id"));
            if (product != null) {
                item.add("item", product.deepCopy());
                item.addProperty("item_external_id", str(product, "external_id"));
            }
            if (!item.has("order_item_additions")) {
                item.add("order_item_additions", new JsonArray());
            }
            for (JsonElement ad : arr(item, "order_item_additions")) {
                JsonObject addition = ad.getAsJsonObject();
                JsonObject additive = items.get(str(addition, "item_id"));
                if (additive != null) {
                    addition.add("item", additive.deepCopy());
                }
            }
        }
    }

    private void fillProducts(JsonObject site) {
        for (JsonElement e : arr(site, "associated_products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject product = items.get(str(p, "item_id"));
            if (product != null && !p.has("item")) {
                p.add("item", product.deepCopy());
            }
        }
    }

    private void fillPayload(JsonObject payload) {
        String plantId = payload.has("plant_id") ? payload.remove("plant_id").getAsString() : null;
        if (plantId != null && plants.containsKey(plantId)) {
            payload.add("plant", plants.get(plantId).deepCopy());
        }
        if (!payload.has("created_at")) {
            payload.addProperty("created_at", now());
        }
        if (!payload.has("additives")) {
            payload.add("additives", new JsonArray());
        }
        for (String key : payload.keySet()) {
            if (key.endsWith("_comments") && payload.get(key).isJsonArray()) {
                attachAuthors(payload.getAsJsonArray(key));
            }
        }
    }

    /** Each comment carries the author its user_id names, as the ticket shows them: id, names and type. */
    private void attachAuthors(JsonArray comments) {
        for (JsonElement c : comments) {
            JsonObject author = users.get(str(c.getAsJsonObject(), "user_id"));
            if (author != null) {
                JsonObject shown = new JsonObject();
                for (String key : new String[] {"id", "given_name", "last_name", "user_type"}) {
                    if (author.has(key)) {
                        shown.add(key, author.get(key).deepCopy());
                    }
                }
                c.getAsJsonObject().add("user", shown);
            }
        }
    }

    private void fillChatMessage(JsonObject message, String orderId) {
        JsonObject order = orders.get(orderId);
        if (!message.has("id")) {
            message.addProperty("id", newId("message"));
        }
        message.addProperty("order_id", orderId);
        if (order != null) {
            message.addProperty("site_id", str(order, "jobsite_id"));
            message.addProperty("ordered_by_user_id", str(order, "ordered_by_user_id"));
        }
        if (!message.has("created_at")) {
            message.addProperty("created_at", now());
        }
        if (!message.has("message_type")) {
            message.addProperty("message_type", "chat");
        }
        if (!message.has("chat_message_translations")) {
            message.add("chat_message_translations", new JsonArray());
        }
    }

    // ---------------------------------------------------------------- sign-in

    public synchronized JsonObject userByPhone(String countryCode, String number) {
        for (JsonObject user : users.values()) {
            JsonObject phone = user.getAsJsonObject("phone");
            if (phone != null && samePhone(countryCode, number, str(phone, "country_code"), str(phone, "number"))) {
                return user;
            }
        }
        return null;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static boolean samePhone(String cc1, String n1, String cc2, String n2) {
        String a = digits(cc1) + digits(n1);
        String b = digits(cc2) + digits(n2);
        // The app may send the number with or without its country code.
        return a.equals(b) || digits(n1).equals(b);
    }

    /** Makes a random 6-digit code for the phone and prints it to the log (the "SMS"). */
    public synchronized String sendCode(String countryCode, String number) {
        JsonObject user = userByPhone(countryCode, number);
        if (user == null) {
            return null;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(str(user, "id"), new PendingCode(code, System.currentTimeMillis() + 10 * 60_000L));
        log("SMS to " + countryCode + " " + number + ": your sign-in code is " + code);
        return code;
    }

    /** Checks the code; on success registers a device for the user and returns its bearer token. */
    public synchronized String verifyCode(String countryCode, String number, String code) {
        JsonObject user = userByPhone(countryCode, number);
        if (user == null) {
            return null;
        }
        PendingCode pending = pendingCodes.get(str(user, "id"));
        if (pending == null || pending.expiresAt < System.currentTimeMillis() || !pending.code.equals(code)) {
            return null;
        }
        pendingCodes.remove(str(user, "id"));
        JsonObject device = new JsonObject();
        String deviceId = newId("device");
        device.addProperty("id", deviceId);
        device.addProperty("country_code", countryCode);
        device.addProperty("number", number);
        device.addProperty("type", "customer");
        device.addProperty("description", "customer app");
        device.addProperty("locale", "en");
        device.addProperty("timezone", zone.getId());
        device.addProperty("mounted", false);
        device.addProperty("last_authorized_at", now());
        String key = secret();
        device.addProperty("token", key);
        device.addProperty("user_id", str(user, "id"));
        devices.put(deviceId, device);
        deviceKeys.put(key, deviceId);
        String bearer = secret();
        bearerTokens.put(bearer, deviceId);
        user.addProperty("device_id", deviceId);
        log("signed in user " + str(user, "id") + " on " + deviceId);
        return bearer;
    }

    /** x-auth-token "device=KEY" (or the bare key) -> a new bearer token for that device. */
    public synchronized String exchange(String deviceKeyHeader) {
        String deviceId = deviceIdForKey(deviceKeyHeader);
        if (deviceId == null) {
            return null;
        }
        String bearer = secret();
        bearerTokens.put(bearer, deviceId);
        return bearer;
    }

    private String deviceIdForKey(String header) {
        if (header == null) {
            return null;
        }
        String key = header.startsWith("device=") ? header.substring("device=".length()) : header;
        return deviceKeys.get(key);
    }

    /** Resolves the request's token (Authorization: Bearer T, or x-auth-token: device=KEY) to its device. */
    public synchronized JsonObject deviceFor(String authorization, String xAuthToken) {
        String deviceId = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            deviceId = bearerTokens.get(authorization.substring("Bearer ".length()).trim());
        }
        if (deviceId == null) {
            deviceId = deviceIdForKey(xAuthToken);
        }
        return deviceId == null ? null : devices.get(deviceId);
    }

    /** A token a test can use without the SMS round trip. */
    public synchronized String issueTokenFor(String userId) {
        JsonObject user = users.get(userId);
        JsonObject phone = user.getAsJsonObject("phone");
        String code = sendCode(str(phone, "country_code"), str(phone, "number"));
        return verifyCode(str(phone, "country_code"), str(phone, "number"), code);
    }

    /** The user object as the app reads it (UserApiObject shape, without the stand-in's phone). */
    JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("phone");
        return view;
    }

    // ---------------------------------------------------------------- orders

    List<JsonObject> ordersFor(JsonObject user) {
        List<String> siteIds = new ArrayList<>();
        for (JsonElement e : arr(user, "site_access_rights")) {
            siteIds.add(str(e.getAsJsonObject(), "site_id"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (siteIds.contains(str(order, "jobsite_id")) || str(user, "id").equals(str(order, "ordered_by_user_id"))) {
                out.add(order);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "local_start_datetime")).thenComparing(o -> str(o, "id")));
        return out;
    }

    public synchronized JsonObject order(String id) {
        return orders.get(id);
    }

    /** The stored PNG of an announcement's image or a payload's signature, or null. */
    public synchronized byte[] image(String id) {
        return images.get(id);
    }

    /** Places a new order (POST v1/orders): REQUESTED, then new-order-v1 to the site and user rooms. */
    public synchronized JsonObject placeOrder(JsonObject body, JsonObject user) {
        JsonObject order = body.deepCopy();
        order.addProperty("id", newId("order"));
        order.addProperty("order_reference", String.valueOf(1000 + orders.size() + 1));
        order.addProperty("status", "REQUESTED");
        if (user != null) {
            order.addProperty("ordered_by_user_id", str(user, "id"));
            order.addProperty("order_by_name", str(user, "given_name") + " " + str(user, "last_name"));
            order.addProperty("system_id", str(user, "system_id"));
        }
        if (!order.has("progress_percent")) {
            order.addProperty("progress_percent", 0);
        }
        fillOrder(order);
        LocalDateTime start = parseLocal(str(order, "local_start_datetime"));
        if (start == null) {
            start = firstItemStart(order);
        }
        setStart(order, start != null ? start : LocalDateTime.now(zone).plusDays(1).withNano(0));
        orders.put(str(order, "id"), order);
        requestedAt.put(str(order, "id"), nowInstant());
        log("order " + str(order, "id") + " placed");
        emitNewOrder(order);
        return order;
    }

    private void emitNewOrder(JsonObject order) {
        events.emit("site_" + str(order, "jobsite_id") + "_v1", "new-order-v1", order.deepCopy());
        for (JsonObject u : users.values()) {
            if (ordersFor(u).contains(order)) {
                events.emit("user_" + str(u, "id"), "new-order-v1", order.deepCopy());
            }
        }
    }

    private LocalDateTime firstItemStart(JsonObject order) {
        LocalDateTime first = null;
        for (JsonElement it : arr(order, "order_items")) {
            LocalDateTime t = parseLocal(str(it.getAsJsonObject(), "local_start_datetime"));
            if (t != null && (first == null || t.isBefore(first))) {
                first = t;
            }
        }
        return first;
    }

    /** PUT v1/orders/{id}: the app's edit; fields sent replace the stored ones. */
    public synchronized JsonObject editOrder(String id, JsonObject body) {
        JsonObject order = orders.get(id);
        if (order == null) {
            return null;
        }
        JsonObject before = order.deepCopy();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) {
                order.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        fillOrder(order);
        LocalDateTime start = parseLocal(str(body, "local_start_datetime"));
        if (start == null) {
            start = firstItemStart(order);
        }
        if (start != null) {
            setStart(order, start);
        }
        log("order " + id + " edited");
        // A PUT that changes nothing is not echoed: the app PUTs each order it hears of back.
        if (!order.equals(before)) {
            emitOrderUpdated(order);
        }
        return order;
    }

    /**
     * PATCH v1/orders/{id}/{role}: status (cancel) and/or new item start times (reschedule).
     * Returns the message the app shows: ORDER_UPDATED while the order is still REQUESTED,
     * ORDER_UPDATED_BACK_TO_REQUESTED when a confirmed order moves and goes back to REQUESTED.
     */
    public synchronized String updateOrder(String id, JsonObject body) {
        JsonObject order = orders.get(id);
        if (order == null) {
            return null;
        }
        String message = "ORDER_UPDATED";
        String status = str(body, "status");
        boolean moved = false;
        for (JsonElement e : arr(body, "order_items")) {
            JsonObject change = e.getAsJsonObject();
            LocalDateTime t = parseLocal(str(change, "local_start_datetime"));
            for (JsonElement it : arr(order, "order_items")) {
                JsonObject item = it.getAsJsonObject();
                if (t != null && str(item, "id") != null && str(item, "id").equals(str(change, "id"))) {
                    item.addProperty("local_start_datetime", LOCAL.format(t));
                    moved = true;
                }
            }
        }
        if (body.has("risk_assessment_questions") && body.get("risk_assessment_questions").isJsonArray()) {
            order.add("risk_assessment_questions", body.get("risk_assessment_questions").deepCopy());
        }
        if (moved) {
            LocalDateTime first = firstItemStart(order);
            if (first != null) {
                setStart(order, first);
            }
            if (!"REQUESTED".equals(str(order, "status")) && status == null) {
                order.addProperty("status", "REQUESTED");
                requestedAt.put(id, nowInstant());
                message = "ORDER_UPDATED_BACK_TO_REQUESTED";
            }
        }
        if (status != null) {
            // The app sends the status in lower case; orders carry it in upper case.
            order.addProperty("status", status.toUpperCase(Locale.ROOT));
        }
        log("order " + id + " updated: status=" + str(order, "status") + " start=" + str(order, "local_start_datetime"));
        emitOrderUpdated(order);
        return message;
    }

    /** A change made on the server side (dispatcher): merges fields and emits updated-order-v1. */
    public synchronized JsonObject changeOrder(String id, JsonObject fields) {
        JsonObject order = orders.get(id);
        if (order == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            order.add(e.getKey(), e.getValue().deepCopy());
        }
        if (!"REQUESTED".equals(str(order, "status")) && requestedAt.containsKey(id)) {
            Instant asked = requestedAt.remove(id);
            if ("CONFIRMED".equals(str(order, "status"))) {
                waitedSeconds.put(id, java.time.Duration.between(asked, nowInstant()).getSeconds());
            }
        }
        emitOrderUpdated(order);
        return order;
    }

    private void emitOrderUpdated(JsonObject order) {
        events.emit("order_" + str(order, "id") + "_v1", "updated-order-v1", order.deepCopy());
    }

    // ---------------------------------------------------------------- payloads

    synchronized List<JsonObject> payloadsOf(String orderId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : payloads.values()) {
            if (orderId == null || orderId.equals(str(p, "order_id"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** POST v1/payloads/{id}/{role}: merges the PayloadUpdate fields, emits updated-payload-v1. */
    public synchronized JsonObject updatePayload(String id, JsonObject update, JsonObject user) {
        payloadUpdates.add(update.deepCopy());
        JsonObject payload = payloads.get(id);
        if (payload == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : update.entrySet()) {
            if (e.getValue().isJsonNull()) {
                continue;
            }
            JsonElement value = e.getValue().deepCopy();
            if (e.getKey().endsWith("_comments") && value.isJsonArray()) {
                // The app sends only its pending comments: they join those held, each id once.
                JsonArray held = arr(payload, e.getKey());
                for (JsonElement c : value.getAsJsonArray()) {
                    JsonObject comment = c.getAsJsonObject();
                    if (!comment.has("id")) {
                        comment.addProperty("id", newId("comment"));
                    }
                    if (!comment.has("updated_at")) {
                        comment.addProperty("updated_at", now());
                    }
                    if (user != null && !comment.has("user_id")) {
                        comment.addProperty("user_id", str(user, "id"));
                    }
                    if (held.asList().stream().noneMatch(h -> str(comment, "id").equals(str(h.getAsJsonObject(), "id")))) {
                        held.add(comment);
                    }
                }
                attachAuthors(held);
                value = held;
            }
            payload.add(e.getKey(), value);
        }
        emitPayloadUpdated(payload);
        return payload;
    }

    /** A change made on the server side (truck status etc.): merges fields, emits updated-payload-v1. */
    public synchronized JsonObject changePayload(String id, JsonObject fields) {
        JsonObject payload = payloads.get(id);
        if (payload == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            payload.add(e.getKey(), e.getValue().deepCopy());
        }
        emitPayloadUpdated(payload);
        return payload;
    }

    private void emitPayloadUpdated(JsonObject payload) {
        events.emit("payload_" + str(payload, "id") + "_v1", "updated-payload-v1", payload.deepCopy());
        events.emit("order_" + str(payload, "order_id") + "_v1", "updated-payload-v1", payload.deepCopy());
    }

    /** The orders a report form names: its order_ids, order_id, or the order of its payload_id or order_item_id. */
    synchronized List<JsonObject> reportOrders(JsonObject form) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : arr(form, "order_ids")) {
            ids.add(e.getAsString());
        }
        ids.add(str(form, "order_id"));
        ids.add(str(payloads.get(str(form, "payload_id")), "order_id"));
        String itemId = str(form, "order_item_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (ids.contains(str(order, "id")) || arr(order, "order_items").asList().stream().anyMatch(it -> itemId != null && itemId.equals(str(it.getAsJsonObject(), "id")))) {
                out.add(order);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- chat

    public synchronized List<JsonObject> chatOf(String orderId) {
        return new ArrayList<>(chats.getOrDefault(orderId, new ArrayList<>()));
    }

    /**
     * The concrete mixes of the catalog that have one of the chosen values of each filtered
     * property ({type, value}; the lower-case type names the item's field) and whose description,
     * external id or sales code holds the query (any case).
     */
    public synchronized List<JsonObject> searchMixes(JsonArray filters, String query) {
        Map<String, java.util.Set<String>> chosen = new HashMap<>();
        for (JsonElement e : filters) {
            JsonObject f = e.getAsJsonObject();
            chosen.computeIfAbsent(str(f, "type").toLowerCase(Locale.ROOT), k -> new java.util.HashSet<>()).add(str(f, "value"));
        }
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (!"CONCRETE_MIX".equals(str(item, "type"))) {
                continue;
            }
            boolean matches = chosen.entrySet().stream().allMatch(c -> c.getValue().contains(str(item, c.getKey())));
            String text = (str(item, "description") + " " + str(item, "external_id") + " " + str(item, "sales_code")).toLowerCase(Locale.ROOT);
            if (matches && text.contains(q)) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * GET v1/statistics: the average seconds until a customer's chat message got its first answer
     * from the plant's side, over every chat; no answered message leaves the section out. Likewise
     * the average seconds from an order's request to its confirmation, over the confirmed orders.
     */
    public synchronized JsonObject statistics() {
        long total = 0;
        int answered = 0;
        for (List<JsonObject> chat : chats.values()) {
            ZonedDateTime asked = null;
            for (JsonObject m : chat) {
                ZonedDateTime at;
                try {
                    at = ZonedDateTime.parse(str(m, "created_at"));
                } catch (RuntimeException e) {
                    continue;
                }
                if ("customer".equals(str(m, "user_type"))) {
                    asked = asked == null ? at : asked;
                } else if (asked != null) {
                    total += java.time.Duration.between(asked, at).getSeconds();
                    answered++;
                    asked = null;
                }
            }
        }
        JsonObject r = new JsonObject();
        if (answered > 0) {
            JsonObject messages = new JsonObject();
            messages.addProperty("avg_answer_speed_in_seconds", total / answered);
            r.add("messages", messages);
        }
        if (!waitedSeconds.isEmpty()) {
            JsonObject waiting = new JsonObject();
            waiting.addProperty("avg_waiting_time_in_seconds", waitedSeconds.values().stream().mapToLong(Long::longValue).sum() / waitedSeconds.size());
            r.add("orders", waiting);
        }
        return r;
    }

    /** PUT v1/orders/{id}/chat by the app, or a message from the server side (user null). */
    public synchronized JsonObject addChatMessage(String orderId, JsonObject body, JsonObject user) {
        if (!orders.containsKey(orderId)) {
            return null;
        }
        JsonObject message = body.deepCopy();
        // The app's own id and time stay: it keys the message it shows as pending by them.
        for (String key : new String[] {"id", "created_at"}) {
            if (message.has(key) && message.get(key).isJsonNull()) {
                message.remove(key);
            }
        }
        if (user != null) {
            message.addProperty("user_id", str(user, "id"));
            message.addProperty("user_type", str(user, "user_type"));
            message.addProperty("name", str(user, "given_name") + " " + str(user, "last_name"));
            JsonObject company = companies.get(str(user, "company_id"));
            if (company != null) {
                message.addProperty("user_company_name", str(company, "name"));
            }
        } else if (!message.has("user_type")) {
            message.addProperty("user_type", "dispatcher");
        }
        fillChatMessage(message, orderId);
        chats.computeIfAbsent(orderId, k -> new ArrayList<>()).add(message);
        log("chat message " + str(message, "id") + " on order " + orderId + ": " + str(message, "message"));
        events.emit("order_" + orderId + "_v1", "new-chat-message", message.deepCopy());
        return message;
    }

    // ---------------------------------------------------------------- vehicles, announcements, invites

    /** Moves a truck and emits vehicle-location-updated (VehicleLocationUpdateApiObject shape). */
    public synchronized JsonObject moveVehicle(String vehicleId, String lat, String lon) {
        JsonObject vehicle = vehicles.get(vehicleId);
        if (vehicle == null) {
            return null;
        }
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lon", lon);
        vehicle.add("location", location);
        vehicle.addProperty("location_updated_at", now());
        JsonObject update = new JsonObject();
        update.addProperty("id", vehicleId);
        update.add("location", location.deepCopy());
        update.addProperty("location_updated_at", str(vehicle, "location_updated_at"));
        events.emit("vehicle_location_for_customer_" + vehicleId, "vehicle-location-updated", update);
        return vehicle;
    }

    /** Adds an announcement and emits new-announcement to every signed-in user's room. */
    public synchronized JsonObject addAnnouncement(JsonObject body) {
        JsonObject a = body.deepCopy();
        if (!a.has("id")) {
            a.addProperty("id", newId("announcement"));
        }
        if (!a.has("created_at_timestamp")) {
            a.addProperty("created_at_timestamp", now());
        }
        announcements.add(a);
        for (JsonObject u : users.values()) {
            events.emit("user_" + str(u, "id"), "new-announcement", a.deepCopy());
        }
        return a;
    }

    /** POST v2/users/customer/invite: keeps the invite and makes a user that can sign in by phone. */
    public synchronized boolean invite(JsonObject body, JsonObject inviter) {
        JsonObject device = body.getAsJsonObject("device");
        if (device == null || str(device, "number") == null) {
            return false;
        }
        invites.removeIf(i -> device.equals(i.getAsJsonObject("device")));
        invites.add(body.deepCopy());
        if (userByPhone(str(device, "country_code"), str(device, "number")) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", newId("user"));
            user.addProperty("given_name", str(body, "given_name"));
            user.addProperty("last_name", str(body, "last_name"));
            user.addProperty("email", str(body, "email"));
            user.addProperty("user_type", "customer");
            user.addProperty("company_id", inviter != null ? str(inviter, "company_id") : null);
            user.addProperty("system_id", inviter != null ? str(inviter, "system_id") : null);
            user.add("phone", device.deepCopy());
            user.add("site_access_rights", body.has("site_access_rights") ? body.get("site_access_rights").deepCopy() : new JsonArray());
            user.add("roles", body.has("roles") ? body.get("roles").deepCopy() : new JsonArray());
            JsonArray permissions = new JsonArray();
            permissions.add("ORDER_READ");
            user.add("permissions", permissions);
            user.add("legal_documents", new JsonArray());
            if (inviter != null && inviter.has("region")) {
                user.add("region", inviter.get("region").deepCopy());
            }
            users.put(str(user, "id"), user);
            log("invited " + str(device, "country_code") + " " + str(device, "number") + " as " + str(user, "id"));
        } else {
            // Inviting a phone again updates the user's name, sites and roles.
            JsonObject user = userByPhone(str(device, "country_code"), str(device, "number"));
            for (String key : new String[] {"given_name", "last_name", "site_access_rights", "roles"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    user.add(key, body.get(key).deepCopy());
                }
            }
            log("updated invited user " + str(user, "id"));
        }
        return true;
    }

    synchronized JsonArray invitedDevices() {
        JsonArray out = new JsonArray();
        for (JsonObject invite : invites) {
            out.add(invite.getAsJsonObject("device").deepCopy());
        }
        return out;
    }

    Instant nowInstant() {
        return Instant.now();
    }
}
