package bookserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's book server (stubs/book-server): the JDK's HTTP server and Gson over one
 * data file (books.json). Accounts, shelves and reading history live in memory. It sends no SMS: the
 * code it makes is printed to its log and kept for {@link #smsCode(String)}.
 * Run alone: java -cp GSON_JAR stubs/book-server/src/bookserver/BookServer.java [port] [books.json]
 */
public final class BookServer {
    /** A call's parameters: the query, the JSON body and the token's user (null on open paths). */
    private static final class Req {
        final Map<String, String> query;
        final JsonObject body;
        final User user;

        Req(Map<String, String> query, JsonObject body, User user) {
            this.query = query;
            this.body = body;
            this.user = user;
        }

        String str(String name) {
            String value = query.get(name);
            if (value == null && body.has(name) && !body.get(name).isJsonNull()) value = body.get(name).getAsString();
            return value;
        }

        int num(String name, int fallback) {
            String value = str(name);
            if (value == null || value.isEmpty()) return fallback;
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad " + name);
            }
        }
    }

    /** A refusal: HTTP 401 for an unknown token, otherwise HTTP 200 with the code in the envelope. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private interface Route {
        Object answer(Req req);
    }

    private static final class User {
        final String userId;
        String username;
        String loginType;
        String udid;
        String mobile;

        User(String userId, String username, String loginType) {
            this.userId = userId;
            this.username = username;
            this.loginType = loginType;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, Route> open = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, User> guests = new ConcurrentHashMap<>();
    private final Map<String, User> members = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private int nextUserId = 10001;

    private BookServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        accountRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("listening on " + baseUrl() + " with " + dataFile);
    }

    /** Starts a server on the port (0: a free one) over stubs/book-server/books.json of the working directory. */
    public static BookServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/book-server/books.json"));
    }

    public static BookServer start(int port, Path dataFile) throws IOException {
        return new BookServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) start(port, Paths.get(args[1]));
        else start(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that the app's Retrofit client takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code made for the phone number (the log shows it too), or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private void log(String line) {
        System.out.println("[book-server] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
            JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Route route = open.get(path);
            User user = null;
            if (route == null) {
                route = routes.get(path);
                if (route == null) throw new Fail(404, "no such path: " + path);
                String token = query.get("token");
                user = token == null ? null : tokens.get(token);
                if (user == null) throw new Fail(401, "unknown token");
            }
            Object answer = route.answer(new Req(query, body, user));
            envelope.put("code", 200);
            envelope.put("data", answer);
            envelope.put("msg", "ok");
        } catch (Fail fail) {
            if (fail.code == 401 || fail.code == 404) status = fail.code;
            envelope.put("code", fail.code);
            envelope.put("data", null);
            envelope.put("msg", fail.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.put("code", 500);
            envelope.put("data", null);
            envelope.put("msg", String.valueOf(e));
        }
        envelope.put("request_id", UUID.randomUUID().toString());
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + envelope.get("code"));
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    // ---- accounts ----

    private void accountRoutes() {
        open.put("user/sms_code", req -> {
            String mobile = required(req, "mobile");
            if (!mobile.matches("\\d{11}")) throw new Fail(400, "a phone number has 11 digits");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(mobile, code);
            log("SMS code for " + mobile + ": " + code);
            return "sent";
        });
        open.put("user/login", req -> {
            String udid = required(req, "udid");
            String mobile = req.str("mobile");
            if (mobile == null) return session(guests.computeIfAbsent(udid, key -> newUser("Guest", "anonymous", key)));
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(req.str("code"))) throw new Fail(400, "wrong SMS code");
            smsCodes.remove(mobile);
            User member = members.computeIfAbsent(mobile, key -> newUser("Reader", "sms", udid));
            member.mobile = mobile;
            return session(member);
        });
        routes.put("user/logout", req -> {
            tokens.remove(req.query.get("token"));
            return null;
        });
        routes.put("user/unregister", req -> {
            User user = req.user;
            tokens.values().removeIf(other -> other == user);
            guests.values().remove(user);
            members.values().remove(user);
            return null;
        });
    }

    private synchronized User newUser(String name, String loginType, String udid) {
        String id = String.valueOf(nextUserId++);
        User user = new User(id, name + " " + id, loginType);
        user.udid = udid;
        return user;
    }

    /** A new token for the user, as AccountData: token, expire, userinfo. */
    private Map<String, Object> session(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.userId);
        info.put("username", user.username);
        info.put("avatar_url", "");
        info.put("login_type", user.loginType);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("token", token);
        account.put("expire", String.valueOf(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        account.put("userinfo", info);
        return account;
    }

    private static String required(Req req, String name) {
        String value = req.str(name);
        if (value == null || value.isEmpty()) throw new Fail(400, name + " is required");
        return value;
    }
}
