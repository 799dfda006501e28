/*
 * Stand-in for the app's backend, which can't be had here: a small working replacement that serves
 * every api/ path the app calls on one port of 127.0.0.1, from the seed data file beside it
 * (data.json). Every answer is computed from the request and the data, and writes change what
 * later answers say. The paths of the fixed addresses the app names (ports 8080 and 8088) are all
 * served here; the app reaches this server through its server.url setting.
 *
 * Start: java ... com.bellero.stub.StubServer PORT [DATA_FILE]
 */
package com.bellero.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: its path, the header token, and its form, query or JSON fields. */
    static class Req {
        final String path;
        final String token;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final String method;
        final com.sun.net.httpserver.Headers headers;

        Req(String method, String path, com.sun.net.httpserver.Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.token = headers.getFirst("token");
            this.body = body;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer given as it is: its status, type and bytes. */
    static class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;
        String etag;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final JsonObject data;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final UserApi userApi = new UserApi(this);
    private final DeviceApi deviceApi = new DeviceApi(this);
    private final BindApi bindApi = new BindApi(this);
    private final HttpServer server;

    public StubServer(int port, File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        userApi.register();
        deviceApi.register();
        bindApi.register();
        // The Home banner's pictures: a plain placeholder kept beside the data file.
        byte[] banner = Files.readAllBytes(new File(dataFile.getParentFile(), "banner.png").toPath());
        routes.put("/mmbiz_png/", req -> new Raw(200, "image/png", banner));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port, File dataFile) throws IOException {
        StubServer stub = new StubServer(port, dataFile);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The last SMS code sent to phone, as its SMS shows it (the console prints it too). */
    public String smsCode(String phone) {
        return userApi.lastSmsCode(phone);
    }

    /** A field of a device as the data holds it now. */
    public String deviceField(String deviceId, String key) {
        return str(find("devices", "DeviceId", deviceId), key);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer stub = start(port, dataFile);
        System.out.println("Backend stand-in on http://127.0.0.1:" + stub.port() + "/ (data: " + dataFile + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            Req req = new Req(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), body);
            parseForm(exchange.getRequestURI().getRawQuery(), req.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    req.params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                }
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Function<Req, Object> route = routes.get(path.startsWith("/mmbiz_png/") ? "/mmbiz_png/" : path.toLowerCase());
            Object answer;
            synchronized (this) {
                answer = route == null ? bindApi.object(req) : route.apply(req);
            }
            if (answer instanceof Raw) {
                status = ((Raw) answer).status;
                contentType = ((Raw) answer).contentType;
                out = ((Raw) answer).bytes;
                if (((Raw) answer).etag != null) exchange.getResponseHeaders().set("ETag", ((Raw) answer).etag);
                exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            } else if (answer == null) {
                status = 404;
                out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
                contentType = "text/plain; charset=utf-8";
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                contentType = "application/octet-stream";
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            contentType = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- answers ----

    /** The answer of the paths whose models read a String code and erroMsg. */
    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("erroMsg", "成功");
        if (data != null) answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    static JsonObject fail(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("erroMsg", message);
        return answer;
    }

    /** The answer of the SMS, OSS and OCR paths, whose models read an int code and message. */
    static JsonObject intAnswer(int code, String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    /** {"list": rows} of one page: the rows numbered by Row from 1, those after lastid, limit of them (all without a limit). */
    static JsonObject page(List<JsonObject> rows, Req req) {
        int lastid = req.getInt("lastid", 0);
        int limit = req.getInt("limit", rows.size());
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            int row = i + 1;
            if (row <= lastid || list.size() >= limit) continue;
            JsonObject copy = rows.get(i).deepCopy();
            copy.addProperty("Row", String.valueOf(row));
            list.add(copy);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    // ---- data ----

    List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(name);
        if (array != null) for (JsonElement e : array) rows.add(e.getAsJsonObject());
        return rows;
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, key))) return row;
        }
        return null;
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A row of the given keys of row, each "" where row lacks it. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) out.addProperty(key, str(row, key));
        return out;
    }

    /** The user that the request's token belongs to, or null. */
    JsonObject user(Req req) {
        String id = req.token == null ? null : tokens.get(req.token);
        return id == null ? null : find("users", "ID", id);
    }
}
