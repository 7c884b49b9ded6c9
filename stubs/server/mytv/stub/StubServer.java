// Stand-in for the outside servers the app talks to: the device portal, the update API, the Formula activation API
// and Xtream panels. One small HTTP server on 127.0.0.1 that computes every answer from the request and the data
// files in stubs/data (directory set by the system property mytv.stub.data). Not part of the app.
package mytv.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {

    /** One request: method, path, query and form parameters merged (URL-decoded), and the Host header split. */
    static final class Req {
        final String method, path, host, hostName, hostPort, body, authorization;
        final Map<String, String> params;

        Req(String method, String path, Map<String, String> params, String host, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.authorization = authorization == null ? "" : authorization;
            this.host = host;
            int colon = host.lastIndexOf(':');
            boolean hasPort = colon > host.lastIndexOf(']');
            this.hostName = hasPort ? host.substring(0, colon) : host;
            this.hostPort = hasPort ? host.substring(colon + 1) : "80";
        }

        /** The parameter, or null when absent or empty. */
        String get(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    /** One answer. */
    record Res(int status, String type, byte[] body) {
        static Res json(int status, JsonElement e) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Res message(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return json(status, o);
        }
    }

    interface Handler {
        Res handle(Req r) throws IOException;
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path dataDir = Paths.get(System.getProperty("mytv.stub.data", "stubs/data"));
    /** Routes keyed by "METHOD /path"; new endpoints (e.g. Stalker's) are one line here and one method below. */
    private final Map<String, Handler> routes = new HashMap<>();
    /** The device portal's state: the tokens it issued and the connections each device sent. */
    private final java.util.Set<String> issuedTokens = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, JsonArray> connections = new java.util.concurrent.ConcurrentHashMap<>();
    /** Xtream player_api.php actions, keyed by the action parameter. */
    private final Map<String, Handler> xtreamActions = new HashMap<>();

    private StubServer(int port) throws IOException {
        routes.put("POST /api/v1/devices/login", this::deviceLogin);
        routes.put("POST /api/v1/connections/update", this::connectionsUpdate);
        routes.put("POST /api/v1/software/check", this::softwareCheck);
        routes.put("POST /ott4k/dtv", this::formulaActivate);
        routes.put("GET /player_api.php", this::xtream);
        routes.put("POST /player_api.php", this::xtream);
        xtreamActions.put("get_live_categories", r -> xtreamCategories("live_categories"));
        xtreamActions.put("get_vod_categories", r -> xtreamCategories("vod_categories"));
        xtreamActions.put("get_series_categories", r -> xtreamCategories("series_categories"));
        xtreamActions.put("get_live_streams", r -> xtreamStreams(r, "live_streams", "live"));
        xtreamActions.put("get_short_epg", r -> epgListings(r, true));
        xtreamActions.put("get_simple_data_table", r -> epgListings(r, false));
        movieRoutes();
        seriesRoutes();

        AtomicInteger n = new AtomicInteger();
        pool = Executors.newFixedThreadPool(8, task -> {
            Thread t = new Thread(task, "mytv-stub-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stand-in server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- plumbing

    private void dispatch(HttpExchange ex) throws IOException {
        Res res;
        try (InputStream in = ex.getRequestBody()) {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.startsWith("application/json")) parseForm(body, params);
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(method, path, params, host == null || host.isEmpty() ? "127.0.0.1:" + port() : host,
                    body, ex.getRequestHeaders().getFirst("Authorization"));
            Handler h = routes.get(method + " " + path);
            if (h != null) {
                res = h.handle(req);
            } else if (method.equals("GET") && path.startsWith("/series/")) {
                res = seriesFile(path);
            } else if (method.equals("GET") && path.startsWith("/movie/")) {
                res = movieFile(path);
            } else if (method.equals("GET") && path.startsWith("/downloads/")) {
                res = download(path.substring("/downloads/".length()));
            } else if (method.equals("GET") && path.startsWith("/timeshift/")) {
                res = timeshift(path);
            } else if (method.equals("GET") && path.startsWith("/live/")) {
                res = live(path);
            } else {
                res = Res.message(404, "not found");
            }
        } catch (IllegalArgumentException e) {
            res = Res.message(400, "bad request");
        } catch (Exception e) {
            res = Res.message(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type());
        ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body());
        }
    }

    /** Adds the pairs of a query string or form-urlencoded body (UTF-8) to params; later values win. */
    private static void parseForm(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Reads a data file afresh on every call, so edits apply without a restart. */
    private JsonObject data(String file) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(file))).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String sha256Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- device portal

    private Res deviceLogin(Req r) throws IOException {
        String mac = r.get("mac");
        String serial = r.get("serial") == null ? "" : r.get("serial");
        if (mac == null) return Res.message(400, "mac is required");
        JsonObject d = data("devices.json");
        for (JsonElement e : d.getAsJsonArray("devices")) {
            JsonObject dev = e.getAsJsonObject();
            String wantSerial = str(dev, "serial");
            if (str(dev, "mac").equalsIgnoreCase(mac) && (wantSerial.isEmpty() || wantSerial.equals(serial))) {
                JsonObject inner = new JsonObject();
                String token = sha256Hex(mac.toUpperCase() + "|" + serial + "|" + str(d, "secret"));
                issuedTokens.add(token);
                inner.addProperty("token", token);
                JsonObject o = new JsonObject();
                o.add("data", inner);
                return Res.json(200, o);
            }
        }
        return Res.message(401, "device not registered");
    }

    // ---- update API

    /** Keeps the connections a logged-in device sends (a JSON array of profiles); answers how many it holds. */
    private Res connectionsUpdate(Req r) {
        String token = r.authorization.startsWith("Bearer ") ? r.authorization.substring(7) : "";
        if (!issuedTokens.contains(token)) return Res.message(401, "not logged in");
        JsonArray sent = JsonParser.parseString(r.body).getAsJsonArray();
        connections.computeIfAbsent(token, t -> new JsonArray()).addAll(sent);
        JsonObject inner = new JsonObject();
        inner.addProperty("saved", connections.get(token).size());
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return Res.json(200, o);
    }

    private Res softwareCheck(Req r) throws IOException {
        String pkg = r.get("package_name");
        if (pkg == null || r.get("version_code") == null) return Res.message(400, "package_name and version_code are required");
        Integer.parseInt(r.get("version_code")); // a non-number is a bad request
        JsonObject newest = null;
        for (JsonElement e : data("updates.json").getAsJsonArray("releases")) {
            JsonObject rel = e.getAsJsonObject();
            if (str(rel, "package_name").equals(pkg)
                    && (newest == null || rel.get("version_code").getAsLong() > newest.get("version_code").getAsLong())) {
                newest = rel;
            }
        }
        if (newest == null) return Res.message(404, "unknown package");
        JsonObject inner = new JsonObject();
        inner.addProperty("versionCode", newest.get("version_code").getAsLong());
        inner.addProperty("downloadUrl", "http://" + r.host + "/downloads/" + str(newest, "file"));
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return Res.json(200, o);
    }

    /** The update file: a small text placeholder generated from its release entry (no real APK). */
    private Res download(String file) throws IOException {
        for (JsonElement e : data("updates.json").getAsJsonArray("releases")) {
            JsonObject rel = e.getAsJsonObject();
            if (!file.isEmpty() && str(rel, "file").equals(file)) {
                String text = "stand-in update file " + file + " for " + str(rel, "package_name")
                        + " version " + str(rel, "version_code") + "\n";
                return new Res(200, "application/octet-stream", text.getBytes(StandardCharsets.UTF_8));
            }
        }
        return Res.message(404, "no such file");
    }

    // ---- Formula activation (a refusal is HTTP 200 too: the app retries on HTTP errors)

    private Res formulaActivate(Req r) throws IOException {
        String code = r.get("credential");
        JsonObject user = new JsonObject();
        JsonObject server = new JsonObject();
        user.addProperty("code", 0);
        server.addProperty("url", "");
        if (code != null) {
            for (JsonElement e : data("formula.json").getAsJsonArray("codes")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "code").equals(code)) {
                    user.addProperty("code", 1);
                    for (String k : new String[]{"username", "password", "createdAt", "expDate"}) user.addProperty(k, str(c, k));
                    server.addProperty("url", r.host);
                    break;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.add("server", server);
        return Res.json(200, o);
    }

    // ---- Xtream panel

    private Res xtream(Req r) throws IOException {
        String action = r.get("action");
        JsonObject user = null;
        String name = r.get("username"), pass = r.get("password");
        if (name != null && pass != null) {
            for (JsonElement e : data("xtream.json").getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (str(u, "username").equals(name) && str(u, "password").equals(pass)) user = u;
            }
        }
        if (user == null) {
            JsonObject info = new JsonObject();
            info.addProperty("auth", 0);
            JsonObject o = new JsonObject();
            o.add("user_info", info);
            return Res.json(action == null ? 200 : 401, o);
        }
        if (action != null) {
            Handler h = xtreamActions.get(action);
            return h == null ? Res.message(400, "unknown action") : h.handle(r);
        }
        JsonObject info = new JsonObject();
        info.addProperty("auth", 1);
        info.addProperty("username", name);
        info.addProperty("password", pass);
        for (String k : new String[]{"status", "exp_date", "max_connections"}) info.addProperty(k, str(user, k));
        JsonObject server = new JsonObject();
        server.addProperty("url", r.hostName);
        server.addProperty("port", r.hostPort);
        server.addProperty("server_protocol", "http");
        JsonObject o = new JsonObject();
        o.add("user_info", info);
        o.add("server_info", server);
        return Res.json(200, o);
    }

    private Res xtreamCategories(String list) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : data("xtream.json").getAsJsonArray(list)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("category_id", str(c, "category_id"));
            o.addProperty("category_name", str(c, "category_name"));
            o.addProperty("parent_id", 0);
            out.add(o);
        }
        return Res.json(200, out);
    }

    /** A stream list, optionally filtered by category_id; num is the 1-based position in the answer. */
    private Res xtreamStreams(Req r, String list, String type) throws IOException {
        String category = r.get("category_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : data("xtream.json").getAsJsonArray(list)) {
            JsonObject s = e.getAsJsonObject();
            if (category != null && !str(s, "category_id").equals(category)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("num", out.size() + 1);
            o.add("name", s.get("name"));
            o.addProperty("stream_type", type);
            for (Map.Entry<String, JsonElement> f : s.entrySet()) if (!f.getKey().equals("name")) o.add(f.getKey(), f.getValue());
            out.add(o);
        }
        return Res.json(200, out);
    }

    // ---- EPG (stubs/data/epg.json): programmes laid out around the request's time

    private static final java.time.format.DateTimeFormatter EPG_TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * One channel's programmes (stream_id): the short EPG gives the current one and the next ones (limit, default
     * short_epg_limit), the data table every programme of the days around today, with now_playing and has_archive.
     */
    private Res epgListings(Req r, boolean shortEpg) throws IOException {
        String id = r.get("stream_id");
        if (id == null) return Res.message(400, "stream_id is required");
        JsonObject d = data("epg.json");
        JsonObject stream = null;
        for (JsonElement e : data("xtream.json").getAsJsonArray("live_streams")) {
            if (str(e.getAsJsonObject(), "stream_id").equals(id)) stream = e.getAsJsonObject();
        }
        JsonArray programmes = stream == null ? null : d.getAsJsonObject("channels").getAsJsonArray(id);
        JsonArray out = new JsonArray();
        if (programmes != null && programmes.size() > 0) {
            java.time.ZoneId zone = java.time.ZoneId.systemDefault();
            java.time.LocalDateTime now = java.time.LocalDateTime.now(zone);
            java.time.LocalDateTime time = now.toLocalDate().minusDays(d.get("days_back").getAsLong()).atStartOfDay();
            java.time.LocalDateTime last = now.toLocalDate().plusDays(d.get("days_ahead").getAsLong() + 1).atStartOfDay();
            int limit = r.get("limit") != null ? Integer.parseInt(r.get("limit")) : d.get("short_epg_limit").getAsInt();
            boolean archive = str(stream, "tv_archive").equals("1");
            for (int i = 0; time.isBefore(last); i++) {
                JsonObject p = programmes.get(i % programmes.size()).getAsJsonObject();
                java.time.LocalDateTime end = time.plusMinutes(p.get("minutes").getAsLong());
                boolean past = !end.isAfter(now), current = !now.isBefore(time) && now.isBefore(end);
                if (!shortEpg || (!past && out.size() < limit)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(i + 1));
                    o.addProperty("epg_id", str(stream, "epg_channel_id"));
                    o.addProperty("title", str(p, "title"));
                    o.addProperty("start", time.format(EPG_TIME));
                    o.addProperty("end", end.format(EPG_TIME));
                    o.addProperty("description", str(p, "description"));
                    o.addProperty("start_timestamp", String.valueOf(time.atZone(zone).toEpochSecond()));
                    o.addProperty("stop_timestamp", String.valueOf(end.atZone(zone).toEpochSecond()));
                    if (!shortEpg) {
                        o.addProperty("now_playing", current ? 1 : 0);
                        o.addProperty("has_archive", archive && past ? 1 : 0);
                    }
                    out.add(o);
                }
                time = end;
            }
        }
        JsonObject o = new JsonObject();
        o.add("epg_listings", out);
        return Res.json(200, o);
    }

    /**
     * A catch-up stream /timeshift/user/pass/minutes/yyyy-MM-dd:HH-mm/stream_id.ts, for a known account and a live
     * stream with an archive only: transport-stream null packets, ten per minute asked.
     */
    private Res timeshift(String path) throws IOException {
        String[] p = path.substring("/timeshift/".length()).split("/");
        if (p.length != 5 || !p[4].endsWith(".ts")) return Res.message(404, "not found");
        boolean known = false;
        for (JsonElement e : data("xtream.json").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "username").equals(p[0]) && str(u, "password").equals(p[1])) known = true;
        }
        if (!known) return Res.message(401, "unknown account");
        int minutes = Integer.parseInt(p[2]);
        try {
            java.time.LocalDateTime.parse(p[3], java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm"));
        } catch (java.time.format.DateTimeParseException e) {
            return Res.message(400, "bad start");
        }
        String id = p[4].substring(0, p[4].length() - 3);
        for (JsonElement e : data("xtream.json").getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "stream_id").equals(id) && str(s, "tv_archive").equals("1") && minutes > 0) {
                return new Res(200, "video/mp2t", nullPackets(10 * Math.min(minutes, 600)));
            }
        }
        return Res.message(404, "no archive for this stream");
    }

    // ---- Movies (movies.json)

    private void movieRoutes() {
        xtreamActions.put("get_vod_streams", this::vodStreams);
        xtreamActions.put("get_vod_info", this::vodInfo);
    }

    /** get_vod_streams: the movies, of one category_id when given (* for all); num is the 1-based position in the answer. */
    private Res vodStreams(Req r) throws IOException {
        String category = r.get("category_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : data("movies.json").getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            if (category != null && !category.equals("*") && !str(s, "category_id").equals(category)) continue;
            JsonObject o = s.deepCopy();
            o.addProperty("num", out.size() + 1);
            o.addProperty("stream_type", "movie");
            out.add(o);
        }
        return Res.json(200, out);
    }

    /** get_vod_info: the movie with vod_id, its details under info; an unknown id gets an empty info. */
    private Res vodInfo(Req r) throws IOException {
        JsonObject info = new JsonObject();
        JsonObject data = new JsonObject();
        for (JsonElement e : data("movies.json").getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "stream_id").equals(r.get("vod_id"))) continue;
            info.add("name", s.get("name"));
            info.add("plot", s.get("plot"));
            info.addProperty("cover_big", str(s, "stream_icon"));
            for (String k : new String[]{"stream_id", "name", "category_id", "container_extension"}) data.add(k, s.get(k));
        }
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("movie_data", data);
        return Res.json(200, o);
    }

    /** /movie/<user>/<pass>/<stream id>.<extension>: a few bytes standing for the file, for a known user and movie only. */
    private Res movieFile(String path) throws IOException {
        String[] p = path.substring("/movie/".length()).split("/");
        if (p.length != 3 || p[2].indexOf('.') < 0) return Res.message(404, "not found");
        boolean known = false;
        for (JsonElement e : data("xtream.json").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "username").equals(p[0]) && str(u, "password").equals(p[1])) known = true;
        }
        if (!known) return Res.message(401, "unauthorized");
        String id = p[2].substring(0, p[2].indexOf('.')), ext = p[2].substring(p[2].indexOf('.') + 1);
        for (JsonElement e : data("movies.json").getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "stream_id").equals(id) && str(s, "container_extension").equals(ext)) {
                return new Res(200, "video/" + ext, ("movie " + id + " " + str(s, "name")).getBytes(StandardCharsets.UTF_8));
            }
        }
        return Res.message(404, "not found");
    }

    // ---- Xtream series (stubs/data/series.json)

    private void seriesRoutes() {
        xtreamActions.put("get_series", this::seriesList);
        xtreamActions.put("get_series_info", this::seriesInfo);
    }

    /** get_series: every series, or those of category_id; num is the 1-based position in the answer. */
    private Res seriesList(Req r) throws IOException {
        String category = r.get("category_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : data("series.json").getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            if (category != null && !str(s, "category_id").equals(category)) continue;
            JsonObject o = s.deepCopy();
            o.addProperty("num", out.size() + 1);
            out.add(o);
        }
        return Res.json(200, out);
    }

    /** get_series_info: the series' info and episodes; an unknown or missing series_id gets no info and no episodes. */
    private Res seriesInfo(Req r) throws IOException {
        JsonObject info = data("series.json").getAsJsonObject("info");
        String id = r.get("series_id");
        if (id != null && info.has(id)) return Res.json(200, info.getAsJsonObject(id));
        JsonObject o = new JsonObject();
        o.add("info", new JsonObject());
        o.add("episodes", new JsonArray());
        return Res.json(200, o);
    }

    /** /series/<user>/<pass>/<episode id>.<extension>: a few bytes standing for the episode, for a known user and episode only. */
    private Res seriesFile(String path) throws IOException {
        String[] p = path.substring("/series/".length()).split("/");
        if (p.length != 3 || p[2].indexOf('.') < 0) return Res.message(404, "not found");
        boolean known = false;
        for (JsonElement e : data("xtream.json").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "username").equals(p[0]) && str(u, "password").equals(p[1])) known = true;
        }
        if (!known) return Res.message(401, "unauthorized");
        String id = p[2].substring(0, p[2].indexOf('.')), ext = p[2].substring(p[2].indexOf('.') + 1);
        for (Map.Entry<String, JsonElement> series : data("series.json").getAsJsonObject("info").entrySet()) {
            for (Map.Entry<String, JsonElement> season : series.getValue().getAsJsonObject().getAsJsonObject("episodes").entrySet()) {
                for (JsonElement e : season.getValue().getAsJsonArray()) {
                    JsonObject episode = e.getAsJsonObject();
                    if (str(episode, "id").equals(id) && str(episode, "container_extension").equals(ext)) {
                        return new Res(200, "video/" + ext, ("episode " + id + " " + str(episode, "title")).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return Res.message(404, "not found");
    }

    // ---- live TV: the streams the live channels play

    /**
     * A live stream /live/user/pass/stream_id.ts, for a known account and a listed live stream: a few seconds of
     * transport-stream null packets. Unknown accounts are refused (401), unknown streams not found (404).
     */
    private Res live(String path) throws IOException {
        String[] p = path.substring("/live/".length()).split("/");
        if (p.length != 3 || !p[2].endsWith(".ts")) return Res.message(404, "not found");
        boolean known = false;
        for (JsonElement e : data("xtream.json").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "username").equals(p[0]) && str(u, "password").equals(p[1])) known = true;
        }
        if (!known) return Res.message(401, "unknown account");
        String id = p[2].substring(0, p[2].length() - 3);
        for (JsonElement e : data("xtream.json").getAsJsonArray("live_streams")) {
            if (str(e.getAsJsonObject(), "stream_id").equals(id)) {
                return new Res(200, "video/mp2t", nullPackets(100));
            }
        }
        return Res.message(404, "no such stream");
    }

    /** A transport stream of that many null packets (188 bytes each). */
    private static byte[] nullPackets(int packets) {
        byte[] ts = new byte[188 * packets];
        for (int i = 0; i < ts.length; i += 188) {
            ts[i] = 0x47;
            ts[i + 1] = 0x1f;
            ts[i + 2] = (byte) 0xff;
            ts[i + 3] = 0x10;
            java.util.Arrays.fill(ts, i + 4, i + 188, (byte) 0xff);
        }
        return ts;
    }
}
