// Stand-in for the app's HTTP backend (the paths of unnamed.ApiService): a small server on this machine
// answering CommBean JSON {"code":0,"message":"...","data":...} from its own data file (data.json beside
// this file), doing the work of each path on that data in memory. One handler per path; each area of
// the API registers its paths in its own class (StartApi, LoginApi, SearchApi, SignApi, WithdrawApi).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** Where the seed data is read from (a path; default stubs/stubs/backend/data.json). */
    public static final String DATA_PROPERTY = "tht.backend.data";
    public static final String DEFAULT_DATA = "stubs/stubs/backend/data.json";
    public static final int DEFAULT_PORT = 8765;

    /** Answers a call with the data of a success reply, or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A failure reply: the code and message go into the CommBean; httpStatus 403 means "log in". */
    public static class ApiError extends Exception {
        public final int code;
        public final int httpStatus;
        /** The reply's data, for failures the app reads data from (bind-fail: the merge token). */
        public Object data;

        public ApiError(int code, String message) {
            this(code, message, 200);
        }

        public ApiError(int code, String message, int httpStatus) {
            super(message);
            this.code = code;
            this.httpStatus = httpStatus;
        }

        public ApiError withData(Object data) {
            this.data = data;
            return this;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The whole state: the data file as read, changed in memory by the calls. */
    public final JsonObject data;
    public final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Every call received, as "METHOD /path", for tests and the start command's log. */
    public final List<String> log = new ArrayList<>();
    private HttpServer server;

    public Backend(JsonObject data) {
        this.data = data;
        StartApi.register(this);
        LoginApi.register(this);
        SearchApi.register(this);
        SignApi.register(this);
        WithdrawApi.register(this);
        GoodsApi.register(this);
        MallApi.register(this);
        AccountApi.register(this);
        GyApi.register(this);
        HomeApi.register(this);
        FansApi.register(this);
        MeApi.register(this);
        AdApi.register(this);
        VideoApi.register(this); // after AdApi: it adds to AdApi's "/event"
        MaterialApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static JsonObject readData(Path file) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Reads the data file named by {@value #DATA_PROPERTY} (or the default) and serves it on 127.0.0.1:port. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(readData(Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA))));
        backend.listen(port);
        return backend;
    }

    public synchronized void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** The port listened on (useful when started on port 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        JsonObject reply = new JsonObject();
        try {
            Call call = new Call(this, ex);
            synchronized (this) {
                log.add(call.method + " " + path);
                Handler handler = routes.get(path);
                if (handler == null) {
                    throw new ApiError(404, "no such path: " + path, 404);
                }
                Object result = handler.handle(call);
                if (result instanceof MediaApi.Raw) { // a media file, not a CommBean (MediaApi)
                    ((MediaApi.Raw) result).send(ex);
                    return;
                }
                reply.addProperty("code", 0);
                reply.addProperty("message", "ok");
                if (result instanceof JsonObject && ((JsonObject) result).has("__ret")) reply.add("ret", ((JsonObject) result).remove("__ret")); // mtop status list (GoodsApi)
                reply.add("data", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
            }
        } catch (ApiError e) {
            status = e.httpStatus;
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
            reply.add("data", e.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(e.data));
        } catch (RuntimeException e) {
            status = 500;
            reply.addProperty("code", 500);
            reply.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers for the handlers ----

    public JsonObject section(String name) {
        if (!data.has(name) || !data.get(name).isJsonObject()) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The user whose token or token2 is sent, or null. */
    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty() || !data.has("users")) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (token.equals(str(u, "token")) || token.equals(str(u, "token2"))) {
                return u;
            }
        }
        return null;
    }

    public static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** One received call: query and JSON body parameters, the app's headers, the caller. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final JsonObject body;
        /** The user of the TOKEN header, or null when not logged in. */
        public final JsonObject user;
        /** THTINFO decoded: app, os, reso, net, dev, pos (see MoreBaseUrlInterceptor). */
        public final JsonObject info;

        Call(Backend backend, HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject parsed = new JsonObject();
            if (text.startsWith("{")) {
                parsed = new JsonParser().parse(text).getAsJsonObject();
            } else if (!text.isEmpty()) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        parsed.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            body = parsed;
            JsonObject u = backend.userByToken(ex.getRequestHeaders().getFirst("TOKEN"));
            user = u != null ? u : backend.userByToken(ex.getRequestHeaders().getFirst("TOKEN2"));
            info = decodeInfo(ex.getRequestHeaders().getFirst("THTINFO"));
        }

        /** A parameter from the query, else from the body, else null. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            return str(body, name);
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String required(String name) throws ApiError {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(10001, "missing parameter " + name);
            }
            return v.trim();
        }

        /** The caller, who must be logged in (else HTTP 403). */
        public JsonObject requireUser() throws ApiError {
            if (user == null) {
                throw new ApiError(403, "请先登录", 403);
            }
            return user;
        }

        /** The app version from THTINFO's app field (appid_appversion_...), or null. */
        public String appVersion() {
            String app = str(info, "app");
            String[] parts = app == null ? new String[0] : app.split("_");
            return parts.length > 1 ? parts[1] : null;
        }

        private static JsonObject decodeInfo(String header) {
            if (header == null || header.isEmpty()) {
                return null;
            }
            try {
                String b64 = header.contains("%") ? URLDecoder.decode(header, "UTF-8") : header;
                String json = new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
                return new JsonParser().parse(json).getAsJsonObject();
            } catch (RuntimeException | IOException e) {
                return null;
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Usage: Backend [port] — serves until killed (data file: -Dtht.backend.data=...). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Backend backend = start(port);
        System.out.println("backend stand-in on " + backend.baseUrl() + " (" + backend.routes.size() + " paths)");
    }
}
