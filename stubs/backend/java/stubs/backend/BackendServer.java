// Stand-in for the company's servers (stubs/backend), for local runs and tests: not the real back end.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the company's servers (not the real back end), for local runs and tests. It
 * answers the app's REST calls (okhttp's MockWebServer with a {@link Dispatcher}) and sends its
 * Socket.IO events ({@link SocketHub}), both on 127.0.0.1. The data live in memory in
 * {@link BackendStore}; it starts from the data file {@code stubs/backend/seed.json} (setting
 * {@code backend.seed}; {@code none} starts empty).
 *
 * <p>Settings (system properties, or {@code --rest-port=N --socket-port=N --seed=FILE} in main):
 * {@code backend.rest.port} (default 0 = a free port), {@code backend.socket.port} (default 0),
 * {@code backend.seed}, {@code backend.zone} (default the machine's zone), {@code backend.info} (main
 * only: a file it writes {@code rest.url}, {@code socket.url}, {@code socket.path} to, {@code --info=FILE}). The REST base URL is
 * {@link #restBaseUrl()} ({@code http://127.0.0.1:PORT/api/}), the socket URL
 * {@link #socketUrl()} with the path {@code /api/socket.io/}. The Geocoding calls
 * ({@code geocode/json}) are answered on the same port under any prefix.
 *
 * <p>Sign-in: {@code v1/auth/verify-device-intent} prints a random 6-digit code to the log
 * ("SMS to ..."), {@code v1/auth/verify-device} checks it and returns a bearer token; every other
 * call needs {@code Authorization: Bearer TOKEN} or {@code x-auth-token: device=KEY} (the key is
 * the {@code device.token} of the check-in), else 401 with {@code INVALID_AUTH_TOKEN}.
 * Server-side changes for manual runs: {@code POST /_backend/orders/{id}} (fields to merge),
 * {@code POST /_backend/orders/{id}/chat}, {@code POST /_backend/payloads/{id}},
 * {@code POST /_backend/vehicles/{id}/location} ({@code {"lat","lon"}}),
 * {@code POST /_backend/announcements}; tests call the same on {@link #store()}.
 */
public final class BackendServer implements AutoCloseable {

    private final BackendStore store;
    private final MockWebServer rest = new MockWebServer();
    private final SocketHub socket;

    private BackendServer(BackendStore store, int restPort, int socketPort) throws Exception {
        this.store = store;
        this.socket = new SocketHub(store, socketPort);
        store.setEvents(socket);
        rest.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return handle(request);
                } catch (RuntimeException e) {
                    store.log("error on " + request.getMethod() + " " + request.getPath() + ": " + e);
                    return error(500, "SERVER_ERROR", String.valueOf(e));
                }
            }
        });
        rest.start(InetAddress.getByName("127.0.0.1"), restPort);
        store.log("REST on " + restBaseUrl() + ", Socket.IO on " + socketUrl() + " path /api/socket.io/");
    }

    /** Starts with the settings from the system properties. */
    public static BackendServer start() throws Exception {
        return start(Integer.getInteger("backend.rest.port", 0), Integer.getInteger("backend.socket.port", 0),
                System.getProperty("backend.seed"));
    }

    /** Starts on the given ports (0 = free) with the seed file (null = the shipped one, "none" = empty). */
    public static BackendServer start(int restPort, int socketPort, String seed) throws Exception {
        String zone = System.getProperty("backend.zone");
        BackendStore store = new BackendStore(zone != null ? ZoneId.of(zone) : ZoneId.systemDefault());
        Path seedFile = seedFile(seed);
        if (seedFile != null) {
            store.load(seedFile);
        } else {
            store.log("starting empty");
        }
        return new BackendServer(store, restPort, socketPort);
    }

    private static Path seedFile(String seed) {
        if ("none".equals(seed)) {
            return null;
        }
        if (seed != null) {
            return Paths.get(seed);
        }
        for (Path p : new Path[] {Paths.get("stubs/backend/seed.json"), Paths.get("../stubs/backend/seed.json")}) {
            if (Files.isRegularFile(p)) {
                return p;
            }
        }
        return null;
    }

    public BackendStore store() {
        return store;
    }

    public int restPort() {
        return rest.getPort();
    }

    public int socketPort() {
        return socket.port();
    }

    public String restBaseUrl() {
        return "http://127.0.0.1:" + rest.getPort() + "/api/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socket.port() + "/";
    }

    @Override
    public void close() throws Exception {
        rest.shutdown();
        socket.close();
    }

    /** Runs until killed: {@code java -cp ... stubs.backend.BackendServer [--rest-port=N] [--socket-port=N] [--seed=FILE|none] [--info=FILE]}. */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            if (a.startsWith("--rest-port=")) {
                System.setProperty("backend.rest.port", a.substring("--rest-port=".length()));
            } else if (a.startsWith("--socket-port=")) {
                System.setProperty("backend.socket.port", a.substring("--socket-port=".length()));
            } else if (a.startsWith("--info=")) {
                System.setProperty("backend.info", a.substring("--info=".length()));
            } else if (a.startsWith("--seed=")) {
                System.setProperty("backend.seed", a.substring("--seed=".length()));
            }
        }
        BackendServer server = start();
        String info = System.getProperty("backend.info");
        if (info != null) {
            Files.write(Paths.get(info), ("rest.url=" + server.restBaseUrl() + "\nsocket.url=" + server.socketUrl()
                    + "\nsocket.path=/api/socket.io/\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.close();
            } catch (Exception ignored) {
                // stopping anyway
            }
        }));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- REST

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse ok(JsonElement body) {
        return json(200, body);
    }

    private static MockResponse error(int code, String errorCode, String detail) {
        JsonObject e = new JsonObject();
        e.addProperty("code", errorCode);
        e.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return json(code, body);
    }

    private static JsonObject wrap(String key, List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add(key, array);
        return body;
    }

    private static JsonObject body(RecordedRequest request) {
        String text = request.getBody().readUtf8();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod().toUpperCase(Locale.ROOT);
        List<String> seg = new ArrayList<>(url.pathSegments());
        seg.removeIf(String::isEmpty);
        store.log(method + " " + request.getPath());
        if (seg.size() >= 2 && seg.get(seg.size() - 2).equals("geocode") && seg.get(seg.size() - 1).equals("json")) {
            return geocode(url);
        }
        if (!seg.isEmpty() && seg.get(0).equals("_backend")) {
            return control(method, seg.subList(1, seg.size()), body(request));
        }
        if (!seg.isEmpty() && seg.get(0).equals("api")) {
            seg = seg.subList(1, seg.size());
        }
        String path = String.join("/", seg);

        // ---- downloads the app opens by link (no token): announcement image, e-signature, report
        if (method.equals("GET") && (path.startsWith("v1/messaging/announcements/image/download/")
                || path.startsWith("payloads/e-signature/download/"))) {
            byte[] image = store.image(seg.get(seg.size() - 1));
            return image == null ? error(404, "NOT_FOUND", "no image with this id")
                    : new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(image));
        }
        if (method.equals("GET") && path.startsWith("v1/report/download/")) {
            return report(seg.get(seg.size() - 1));
        }

        // ---- sign-in, no token needed
        if (method.equals("POST") && path.equals("v1/auth/verify-device-intent")) {
            JsonObject b = body(request);
            String code = store.sendCode(BackendStore.str(b, "country_code"), BackendStore.str(b, "phone_number"));
            return code == null ? error(404, "UNKNOWN_PHONE_NUMBER", "no user with this phone number") : ok(new JsonObject());
        }
        if (method.equals("POST") && path.equals("v1/auth/verify-device")) {
            JsonObject b = body(request);
            String token = store.verifyCode(BackendStore.str(b, "country_code"), BackendStore.str(b, "phone_number"),
                    BackendStore.str(b, "verification_code"));
            if (token == null) {
                // The app reads VALIDATION_ERROR (no phone_number_blocked_until) as a code that is not valid.
                return error(422, "VALIDATION_ERROR", "wrong or expired code");
            }
            JsonObject r = new JsonObject();
            r.addProperty("auth_token", token);
            return ok(r);
        }
        if (method.equals("POST") && path.equals("v1/auth/token-exchange")) {
            String token = store.exchange(request.getHeader("x-auth-token"));
            if (token == null) {
                return error(401, "INVALID_AUTH_TOKEN", "unknown device key");
            }
            JsonObject r = new JsonObject();
            r.addProperty("auth_token", token);
            return ok(r);
        }

        // ---- everything else needs a token
        JsonObject device = store.deviceFor(request.getHeader("Authorization"), request.getHeader("x-auth-token"));
        if (device == null) {
            return error(401, "INVALID_AUTH_TOKEN", "missing or unknown token");
        }
        synchronized (store) {
            JsonObject user = store.users.get(BackendStore.str(device, "user_id"));
            if (user == null) {
                return error(401, "USER_DISABLED", "the user of this device is gone");
            }
            return route(method, seg, url, request, device, user);
        }
    }

    private MockResponse route(String method, List<String> seg, HttpUrl url, RecordedRequest request, JsonObject device, JsonObject user) {
        String path = String.join("/", seg);
        int n = seg.size();
        String s0 = n > 0 ? seg.get(0) : "";
        String s1 = n > 1 ? seg.get(1) : "";
        String s2 = n > 2 ? seg.get(2) : "";

        // ---- users, devices
        if (method.equals("POST") && path.equals("v1/users/profile/mobile-check-in")) {
            JsonObject b = body(request);
            device.addProperty("imei", BackendStore.str(b, "imei"));
            device.addProperty("model", BackendStore.str(b, "model"));
            device.addProperty("last_authorized_at", store.now());
            JsonObject r = new JsonObject();
            JsonObject d = device.deepCopy();
            d.remove("user_id");
            d.remove("imei");
            d.remove("model");
            d.remove("fcm_token");
            d.remove("legal_agreements");
            r.add("device", d);
            r.add("user", store.userView(user));
            return ok(r);
        }
        if (method.equals("GET") && path.equals("v1/users/foremen")) {
            List<JsonObject> foremen = new ArrayList<>();
            for (JsonObject u : store.users.values()) {
                if (BackendStore.str(user, "company_id") != null && BackendStore.str(user, "company_id").equals(BackendStore.str(u, "company_id"))) {
                    foremen.add(store.userView(u));
                }
            }
            return ok(wrap("foremen", foremen));
        }
        if (method.equals("PATCH") && n == 4 && s0.equals("v1") && s1.equals("users") && seg.get(3).equals("preferences")) {
            JsonObject target = store.users.get(s2);
            if (target == null) {
                return error(404, "NOT_FOUND", "user");
            }
            JsonObject prefs = body(request);
            target.add("user_preferences", prefs.deepCopy());
            return ok(prefs);
        }
        if (method.equals("PUT") && n == 2 && s0.equals("devices")) {
            JsonObject b = body(request);
            JsonObject d = store.devices.get(s1);
            if (d == null) {
                return error(404, "NOT_FOUND", "device");
            }
            d.addProperty("fcm_token", BackendStore.str(b, "token"));
            return ok(b);
        }
        if (method.equals("POST") && n == 3 && s0.equals("devices") && s2.equals("legal_agreements")) {
            JsonObject b = body(request);
            JsonObject d = store.devices.get(s1);
            if (d == null) {
                return error(404, "NOT_FOUND", "device");
            }
            if (!d.has("legal_agreements")) {
                d.add("legal_agreements", new JsonArray());
            }
            d.getAsJsonArray("legal_agreements").add(b.deepCopy());
            JsonObject doc = new JsonObject();
            doc.addProperty("version", BackendStore.str(b, "document_version"));
            doc.addProperty("accepted", true);
            if (!user.has("legal_documents")) {
                user.add("legal_documents", new JsonArray());
            }
            // A pending entry of this version is marked accepted, so the next check-in finds nothing pending.
            JsonObject pending = null;
            for (JsonElement e : user.getAsJsonArray("legal_documents")) {
                if (doc.get("version").equals(e.getAsJsonObject().get("version"))) {
                    pending = e.getAsJsonObject();
                }
            }
            if (pending != null) {
                pending.addProperty("accepted", true);
            } else {
                user.getAsJsonArray("legal_documents").add(doc);
            }
            return ok(b);
        }

        // ---- orders
        if (method.equals("GET") && path.startsWith("v1/orders/bulk") && "true".equals(url.queryParameter("filter_by_selected_users"))
                && BackendStore.arr(user.getAsJsonObject("user_preferences"), "sites_selected").size() == 0) {
            // Filtering by the selection with no site selected: the app shows no orders (report: 0).
            return error(400, "MISSING_SELECTED_SITES", "no sites selected");
        }
        if (method.equals("GET") && path.equals("v1/orders/bulk")) {
            return bulkOrders(url, user);
        }
        if (method.equals("GET") && path.equals("v1/orders/bulk-info")) {
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject o : window(url, user)) {
                JsonObject info = new JsonObject();
                info.addProperty("id", BackendStore.str(o, "id"));
                info.addProperty("local_start_time", BackendStore.str(o, "local_start_datetime"));
                infos.add(info);
            }
            return ok(wrap("orders", infos));
        }
        if (method.equals("POST") && (path.equals("v1/orders") || path.equals("v1/orders/customer"))) {
            return ok(store.placeOrder(body(request), user));
        }
        if (n == 3 && s0.equals("v1") && s1.equals("orders")) {
            if (method.equals("GET")) {
                JsonObject o = store.order(s2);
                return o == null ? error(404, "NOT_FOUND", "order") : ok(o);
            }
            if (method.equals("PUT")) {
                JsonObject o = store.editOrder(s2, body(request));
                return o == null ? error(404, "NOT_FOUND", "order") : ok(o);
            }
        }
        if (n == 4 && s0.equals("v1") && s1.equals("orders") && seg.get(3).equals("chat")) {
            if (method.equals("GET")) {
                if (store.order(s2) == null) {
                    return error(404, "NOT_FOUND", "order");
                }
                return ok(wrap("chat_messages", store.chatOf(s2)));
            }
            if (method.equals("PUT")) {
                JsonObject m = store.addChatMessage(s2, body(request), user);
                return m == null ? error(404, "NOT_FOUND", "order") : ok(m);
            }
        }
        if (method.equals("PATCH") && n == 4 && s0.equals("v1") && s1.equals("orders")) {
            String message = store.updateOrder(s2, body(request));
            if (message == null) {
                return error(404, "NOT_FOUND", "order");
            }
            // One body for both response types of this path: the order's own fields
            // (OrderApiObject) plus "message" and "order" (OrderUpdateResponseApiObject).
            JsonObject r = store.order(s2).deepCopy();
            r.addProperty("message", message);
            r.add("order", store.order(s2).deepCopy());
            return ok(r);
        }

        // ---- payloads
        if (method.equals("GET") && path.equals("v1/payloads")) {
            return ok(wrap("payloads", store.payloadsOf(url.queryParameter("order_id"))));
        }
        if (n == 3 && s0.equals("v1") && s1.equals("payloads") && method.equals("GET")) {
            JsonObject p = store.payloads.get(s2);
            return p == null ? error(404, "NOT_FOUND", "payload") : ok(p);
        }
        if (n == 4 && s0.equals("v1") && s1.equals("payloads") && method.equals("POST")) {
            JsonObject p = store.updatePayload(s2, body(request), user);
            return p == null ? error(404, "NOT_FOUND", "payload") : ok(p);
        }

        // ---- sites, plants, companies, vehicles, items
        if (method.equals("GET") && path.equals("v2/sites")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStore.arr(user, "site_access_rights")) {
                JsonObject site = store.sites.get(BackendStore.str(e.getAsJsonObject(), "site_id"));
                if (site != null) {
                    list.add(site);
                }
            }
            return ok(wrap("sites", list));
        }
        if (method.equals("GET") && n == 3 && path.startsWith("v2/sites/")) {
            JsonObject site = store.sites.get(s2);
            return site == null ? error(404, "NOT_FOUND", "site") : ok(site);
        }
        if (method.equals("GET") && n == 3 && path.startsWith("v1/plants/")) {
            JsonObject plant = store.plants.get(s2);
            return plant == null ? error(404, "NOT_FOUND", "plant") : ok(plant);
        }
        if (method.equals("GET") && path.equals("v1/companies")) {
            List<JsonObject> list = new ArrayList<>();
            JsonObject company = store.companies.get(BackendStore.str(user, "company_id"));
            if (company != null) {
                list.add(company);
            }
            return ok(wrap("companies", list));
        }
        if (method.equals("GET") && n == 3 && path.startsWith("v1/vehicles/")) {
            JsonObject vehicle = store.vehicles.get(s2);
            return vehicle == null ? error(404, "NOT_FOUND", "vehicle") : ok(vehicle);
        }
        if (method.equals("POST") && (path.equals("v2/items/general-mix-search") || path.equals("v2/items/general-mix-presearch"))) {
            JsonObject b = body(request);
            List<JsonObject> mixes = store.searchMixes(BackendStore.arr(b, "product_filters"), BackendStore.str(b, "search_query"));
            if (path.endsWith("general-mix-search")) {
                return ok(wrap("product_items", mixes));
            }
            // The filter values the matching mixes have, by property (the lower-case name is the item's field).
            JsonArray filters = new JsonArray();
            for (String type : new String[] {"COMPRESSIVE_STRENGTH", "MAXIMUM_GRAIN_SIZE", "CONSISTENCY", "STRENGTH_DEVELOPMENT", "CLASSIFICATION_2", "EXPOSURE_CLASS"}) {
                java.util.Set<String> values = new java.util.TreeSet<>();
                for (JsonObject mix : mixes) {
                    String value = BackendStore.str(mix, type.toLowerCase(Locale.ROOT));
                    if (value != null) {
                        values.add(value);
                    }
                }
                for (String value : values) {
                    JsonObject f = new JsonObject();
                    f.addProperty("type", type);
                    f.addProperty("value", value);
                    f.addProperty("is_selectable", true);
                    filters.add(f);
                }
            }
            JsonObject r = new JsonObject();
            r.add("product_filters", filters);
            r.addProperty("product_count", mixes.size());
            return ok(r);
        }
        if (method.equals("GET") && n == 3 && path.startsWith("v2/items/")) {
            JsonObject item = store.items.get(s2);
            return item == null ? error(404, "NOT_FOUND", "item") : ok(item);
        }

        if (method.equals("GET") && path.equals("v1/statistics")) {
            return ok(store.statistics());
        }

        // ---- announcements, report, invites
        if (method.equals("GET") && path.equals("v1/messaging/announcements")) {
            return ok(wrap("announcements", store.announcements));
        }
        if (method.equals("POST") && path.equals("v1/report/access")) {
            JsonObject r = new JsonObject();
            String accessId = store.newId("report");
            store.reportAccess.add(accessId);
            JsonObject form = body(request).getAsJsonObject("payload_report_form");
            store.reportForms.put(accessId, form != null ? form : new JsonObject());
            r.addProperty("access_id", accessId);
            return ok(r);
        }
        if (method.equals("POST") && path.equals("v2/users/customer/invite")) {
            return store.invite(body(request), user) ? ok(new JsonObject()) : error(400, "INVALID_REQUEST", "device.number missing");
        }
        if (method.equals("GET") && path.equals("v2/users/customer/invited-customers")) {
            JsonObject r = new JsonObject();
            r.add("devices", store.invitedDevices());
            return ok(r);
        }
        return error(404, "NOT_FOUND", method + " " + path);
    }

    private List<JsonObject> window(HttpUrl url, JsonObject user) {
        LocalDateTime from = BackendStore.parseLocal(url.queryParameter("local_start_time"));
        LocalDateTime to = BackendStore.parseLocal(url.queryParameter("local_end_time"));
        boolean bySelected = "true".equals(url.queryParameter("filter_by_selected_users"));
        JsonObject prefs = user.getAsJsonObject("user_preferences");
        List<String> selectedUsers = new ArrayList<>();
        List<String> selectedSites = new ArrayList<>();
        for (JsonElement e : BackendStore.arr(prefs, "users_selected")) {
            selectedUsers.add(e.getAsString());
        }
        for (JsonElement e : BackendStore.arr(prefs, "sites_selected")) {
            selectedSites.add(e.getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.ordersFor(user)) {
            LocalDateTime t = BackendStore.parseLocal(BackendStore.str(o, "local_start_datetime"));
            if (from != null && t.isBefore(from) || to != null && t.isAfter(to)) {
                continue;
            }
            String orderer = BackendStore.str(o, "ordered_by_user_id");
            boolean unknownShown = orderer == null && prefs != null && prefs.has("include_unknown_profiles")
                    && prefs.get("include_unknown_profiles").getAsBoolean();
            if (bySelected && !selectedUsers.isEmpty() && !selectedUsers.contains(orderer) && !unknownShown) {
                continue;
            }
            if (bySelected && !selectedSites.isEmpty() && !selectedSites.contains(BackendStore.str(o, "jobsite_id"))) {
                continue;
            }
            out.add(o);
        }
        return out;
    }

    private MockResponse bulkOrders(HttpUrl url, JsonObject user) {
        List<JsonObject> list = window(url, user);
        String fromId = url.queryParameter("from_order[id]");
        String toId = url.queryParameter("to_order[id]");
        if (fromId != null) {
            int i = indexOf(list, fromId);
            list = i >= 0 ? new ArrayList<>(list.subList(i + 1, list.size())) : list;
        }
        if (toId != null) {
            int i = indexOf(list, toId);
            list = i >= 0 ? new ArrayList<>(list.subList(0, i)) : list;
        }
        // The cursors bound the start times (from_order: later ones, to_order: earlier ones, as the
        // app pages to_order with "desc"); the ordering then runs from the cursor, the limit keeps the first.
        String ordering = url.queryParameter("ordering");
        if (ordering != null && (ordering.startsWith("-") || ordering.toLowerCase(Locale.ROOT).contains("desc"))) {
            java.util.Collections.reverse(list);
        }
        String limit = url.queryParameter("limit");
        if (limit != null && list.size() > Integer.parseInt(limit)) {
            list = new ArrayList<>(list.subList(0, Integer.parseInt(limit)));
        }
        JsonObject r = wrap("orders", list);
        List<JsonObject> payloads = new ArrayList<>();
        List<JsonObject> items = new ArrayList<>();
        boolean withPayloads = "true".equals(url.queryParameter("include_payload"));
        for (JsonObject o : list) {
            if (withPayloads) {
                payloads.addAll(store.payloadsOf(BackendStore.str(o, "id")));
            }
            for (JsonElement it : BackendStore.arr(o, "order_items")) {
                JsonObject item = store.items.get(BackendStore.str(it.getAsJsonObject(), "item_id"));
                if (item != null && !items.contains(item)) {
                    items.add(item);
                }
            }
        }
        r.add("payloads", wrap("p", payloads).get("p"));
        r.add("items", wrap("i", items).get("i"));
        return ok(r);
    }

    /**
     * v1/report/download/{access_id}: the orders that the access's form names (order_ids, order_id,
     * or the order of its payload_id or order_item_id), one row each, as XLSX or PDF (render_format).
     */
    private MockResponse report(String accessId) {
        synchronized (store) {
            JsonObject form = store.reportForms.get(accessId);
            if (form == null) {
                return error(404, "NOT_FOUND", "report");
            }
            List<String[]> rows = new ArrayList<>();
            rows.add(new String[] {"order_reference", "local_start_datetime", "status", "jobsite_id", "quantity"});
            for (JsonObject o : store.reportOrders(form)) {
                double quantity = 0;
                for (JsonElement it : BackendStore.arr(o, "order_items")) {
                    String q = BackendStore.str(it.getAsJsonObject(), "quantity");
                    quantity += q == null ? 0 : Double.parseDouble(q);
                }
                rows.add(new String[] {BackendStore.str(o, "order_reference"), BackendStore.str(o, "local_start_datetime"),
                        BackendStore.str(o, "status"), BackendStore.str(o, "jobsite_id"), String.valueOf(quantity)});
            }
            boolean xlsx = "XLSX".equals(BackendStore.str(form, "render_format"));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                if (xlsx) {
                    org.dhatim.fastexcel.Workbook workbook = new org.dhatim.fastexcel.Workbook(out, "stubs-backend", "1.0");
                    org.dhatim.fastexcel.Worksheet sheet = workbook.newWorksheet("Orders");
                    for (int r = 0; r < rows.size(); r++) {
                        for (int c = 0; c < rows.get(r).length; c++) {
                            sheet.value(r, c, rows.get(r)[c]);
                        }
                    }
                    workbook.finish();
                } else {
                    com.lowagie.text.Document pdf = new com.lowagie.text.Document();
                    com.lowagie.text.pdf.PdfWriter.getInstance(pdf, out);
                    pdf.open();
                    com.lowagie.text.pdf.PdfPTable table = new com.lowagie.text.pdf.PdfPTable(rows.get(0).length);
                    for (String[] row : rows) {
                        for (String cell : row) {
                            table.addCell(cell);
                        }
                    }
                    pdf.add(table);
                    pdf.close();
                }
            } catch (IOException | com.lowagie.text.DocumentException e) {
                throw new IllegalStateException(e);
            }
            return new MockResponse().setHeader("Content-Type", xlsx ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    : "application/pdf").setBody(new okio.Buffer().write(out.toByteArray()));
        }
    }

    private static int indexOf(List<JsonObject> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(BackendStore.str(list.get(i), "id"))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * geocode/json: the sites' and plants' addresses whose text holds {@code address}, or for
     * {@code latlng} the one place nearest that position, or for {@code place_id} that place; else none.
     */
    private MockResponse geocode(HttpUrl url) {
        // The key parameter is never read, so a call without a key still gets results, unlike the
        // Google Geocoding API, which answers REQUEST_DENIED when no valid key is sent.
        String address = url.queryParameter("address");
        String latlng = url.queryParameter("latlng");
        String placeId = url.queryParameter("place_id");
        JsonArray results = new JsonArray();
        synchronized (store) {
            // Only the stored sites and plants that have an address and coordinates can match,
            // unlike the Google Geocoding API, which geocodes any address or position it knows.
            List<JsonObject> places = new ArrayList<>(store.sites.values());
            places.addAll(store.plants.values());
            places.removeIf(p -> p.getAsJsonObject("address") == null || BackendStore.str(p, "latitude") == null
                    || BackendStore.str(p, "longitude") == null);
            if (latlng != null) {
                String[] at = latlng.split(",");
                double lat = Double.parseDouble(at[0].trim()), lng = Double.parseDouble(at[1].trim());
                // A reverse lookup gives at most the one nearest place, however far away it lies,
                // whereas the Google Geocoding API can return several results of different
                // granularity for a position.
                JsonObject nearest = places.stream().min(Comparator.comparingDouble(p -> distance(lat, lng, p))).orElse(null);
                places.clear();
                if (nearest != null) {
                    places.add(nearest);
                }
            }
            for (JsonObject place : places) {
                JsonObject a = place.getAsJsonObject("address");
                String text = BackendStore.str(a, "line1") + ", " + BackendStore.str(a, "zipcode") + " " + BackendStore.str(a, "city");
                // A place_id only matches the "place-" ids this stub hands out itself, so ids
                // issued by the Google Geocoding API find nothing here.
                if (placeId != null ? !placeId.equals("place-" + BackendStore.str(place, "id")) : latlng == null && (address == null
                        || !text.toLowerCase(Locale.ROOT).contains(address.toLowerCase(Locale.ROOT).trim()))) {
                    continue;
                }
                // Each result carries only formatted_address, place_id, address_components and
                // geometry.location, while the Google Geocoding API also sends fields such as
                // types, geometry.location_type and geometry.viewport.
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", text);
                result.addProperty("place_id", "place-" + BackendStore.str(place, "id"));
                JsonArray components = new JsonArray();
                addComponent(components, BackendStore.str(a, "line1"), "route");
                addComponent(components, BackendStore.str(a, "city"), "locality");
                addComponent(components, BackendStore.str(a, "zipcode"), "postal_code");
                addComponent(components, BackendStore.str(a, "state"), "administrative_area_level_1");
                addComponent(components, BackendStore.str(a, "country"), "country");
                result.add("address_components", components);
                JsonObject location = new JsonObject();
                location.addProperty("lat", Double.parseDouble(BackendStore.str(place, "latitude")));
                location.addProperty("lng", Double.parseDouble(BackendStore.str(place, "longitude")));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                result.add("geometry", geometry);
                results.add(result);
            }
        }
        JsonObject r = new JsonObject();
        r.add("results", results);
        // The status is only ever OK or ZERO_RESULTS: with no address, latlng or place_id this
        // answers ZERO_RESULTS, and a malformed latlng throws and becomes a 500 in the dispatcher,
        // where the Google Geocoding API answers INVALID_REQUEST in both cases.
        r.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return ok(r);
    }

    /** The angle in radians between a position and a place's, as seen from the earth's centre. */
    private static double distance(double lat, double lng, JsonObject place) {
        double lat2 = Math.toRadians(Double.parseDouble(BackendStore.str(place, "latitude")));
        double lng2 = Math.toRadians(Double.parseDouble(BackendStore.str(place, "longitude")));
        double lat1 = Math.toRadians(lat);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - Math.toRadians(lng)) / 2), 2);
        return 2 * Math.asin(Math.sqrt(Math.min(1, h)));
    }

    private static void addComponent(JsonArray into, String value, String type) {
        if (value == null) {
            return;
        }
        JsonObject c = new JsonObject();
        c.addProperty("long_name", value);
        // short_name repeats long_name, while the Google Geocoding API puts abbreviations there,
        // such as the two-letter code of a country.
        c.addProperty("short_name", value);
        JsonArray types = new JsonArray();
        types.add(type);
        c.add("types", types);
        into.add(c);
    }

    /** Server-side changes for manual runs (no token; loopback only). */
    private MockResponse control(String method, List<String> seg, JsonObject body) {
        if (!method.equals("POST") || seg.isEmpty()) {
            return error(404, "NOT_FOUND", "control");
        }
        JsonObject r = null;
        if (seg.size() == 2 && seg.get(0).equals("orders")) {
            r = store.changeOrder(seg.get(1), body);
        } else if (seg.size() == 3 && seg.get(0).equals("orders") && seg.get(2).equals("chat")) {
            r = store.addChatMessage(seg.get(1), body, null);
        } else if (seg.size() == 2 && seg.get(0).equals("payloads")) {
            r = store.changePayload(seg.get(1), body);
        } else if (seg.size() == 3 && seg.get(0).equals("vehicles") && seg.get(2).equals("location")) {
            r = store.moveVehicle(seg.get(1), BackendStore.str(body, "lat"), BackendStore.str(body, "lon"));
        } else if (seg.size() == 1 && seg.get(0).equals("announcements")) {
            r = store.addAnnouncement(body);
        }
        return r == null ? error(404, "NOT_FOUND", String.join("/", seg)) : ok(r);
    }
}
