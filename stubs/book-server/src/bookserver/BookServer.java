package bookserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
        /** Book ids, newest first. */
        final List<Integer> shelf = new ArrayList<>();
        final List<Integer> history = new ArrayList<>();
        /** Book id to the last chapter read. */
        final Map<Integer, Integer> chapterRead = new HashMap<>();
        int readSeconds;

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
    private final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private int nextUserId = 10001;

    private BookServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        for (JsonElement book : data.getAsJsonArray("books")) books.put(book.getAsJsonObject().get("id").getAsInt(), book.getAsJsonObject());
        for (JsonElement category : data.getAsJsonArray("categories")) categories.put(category.getAsJsonObject().get("id").getAsInt(), category.getAsJsonObject());
        accountRoutes();
        contentRoutes();
        shelfRoutes();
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
        String image = exchange.getRequestURI().getPath().replaceFirst("^/img/([0-9a-fA-F]{6})\\.png$", "$1");
        if (image.length() == 6) {
            sendImage(exchange, Integer.parseInt(image, 16));
            return;
        }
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
            Object answer;
            synchronized (this) {
                answer = route.answer(new Req(query, body, user));
            }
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

    /** A cover or icon: a plain 90x120 PNG of one colour (img/RRGGBB.png). */
    private static void sendImage(HttpExchange exchange, int rgb) throws IOException {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(90, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 90; x++) picture.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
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

    // ---- books: the store, ranks, categories, search, detail, chapters ----

    private void contentRoutes() {
        routes.put("store/data", req -> {
            JsonObject channel = channel(req.num("channel_id", 0));
            List<Object> items = new ArrayList<>();
            for (JsonElement element : channel.getAsJsonArray("sections")) {
                JsonObject section = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("style", section.get("style").getAsString());
                item.put("recommend_id", section.get("id").getAsInt());
                item.put("recommend_name", section.get("name").getAsString());
                if (section.has("books")) item.put("books", bookItems(ids(section.getAsJsonArray("books")), req.user));
                if (section.has("ranks")) {
                    List<Object> tabs = new ArrayList<>();
                    for (JsonElement rankId : section.getAsJsonArray("ranks")) {
                        JsonObject rank = rank(rankId.getAsInt());
                        Map<String, Object> tab = new LinkedHashMap<>();
                        tab.put("recommend_id", rank.get("id").getAsInt());
                        tab.put("recommend_name", rank.get("name").getAsString());
                        List<Integer> ranked = ranked(channel, rank);
                        tab.put("books", bookItems(ranked.subList(0, Math.min(5, ranked.size())), req.user));
                        tabs.add(tab);
                    }
                    item.put("sub_tabs", tabs);
                }
                items.add(item);
            }
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("channels", channelTabs());
            store.put("channel_id", channel.get("id").getAsInt());
            store.put("recommend_items", items);
            return store;
        });
        routes.put("store/book_list", req -> {
            JsonObject channel = channel(req.num("channel_id", 0));
            List<Integer> ids = ranked(channel, data.getAsJsonArray("ranks").get(0).getAsJsonObject());
            JsonObject list = null;
            for (JsonElement section : channel.getAsJsonArray("sections"))
                if ("SingleBookPageList".equals(section.getAsJsonObject().get("style").getAsString())) list = section.getAsJsonObject();
            if (list == null) throw new Fail(404, "channel has no book list");
            Map<String, Object> page = page(ids, req, "books");
            page.put("recommend_id", list.get("id").getAsInt());
            page.put("recommend_name", list.get("name").getAsString());
            return page;
        });
        routes.put("store/rank", req -> {
            JsonObject channel = channel(req.num("channel_id", 0));
            Map<String, Object> ranks = new LinkedHashMap<>();
            ranks.put("channel_id", channel.get("id").getAsInt());
            ranks.put("channels", channelTabs());
            ranks.put("rank_id", data.getAsJsonArray("ranks").get(0).getAsJsonObject().get("id").getAsInt());
            List<Object> list = new ArrayList<>();
            for (JsonElement rank : data.getAsJsonArray("ranks")) list.add(named(rank.getAsJsonObject(), "id", "name"));
            ranks.put("ranks", list);
            return ranks;
        });
        routes.put("store/rank_books", req -> page(ranked(channel(req.num("channel_id", 0)), rank(req.num("rank_id", 0))), req, "list"));
        routes.put("category/tabs", req -> {
            List<Object> tabs = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("channels")) {
                JsonObject channel = element.getAsJsonObject();
                List<Object> list = new ArrayList<>();
                for (JsonObject category : categories.values()) {
                    if (category.get("channel").getAsInt() != channel.get("id").getAsInt()) continue;
                    Map<String, Object> item = named(category, "id", "name");
                    item.put("id", category.get("id").getAsString());
                    item.put("icon", baseUrl() + "img/" + category.get("color").getAsString() + ".png");
                    list.add(item);
                }
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("channel_id", channel.get("id").getAsInt());
                tab.put("channel_name", channel.get("name").getAsString());
                tab.put("categories", list);
                tabs.add(tab);
            }
            return Map.of("tabs", tabs);
        });
        routes.put("category/books", req -> {
            int categoryId = req.num("category_id", 0);
            if (!categories.containsKey(categoryId)) throw new Fail(404, "no such category");
            List<Integer> ids = new ArrayList<>();
            for (JsonObject book : books.values())
                if (ids(book.getAsJsonArray("categories")).contains(categoryId)) ids.add(book.get("id").getAsInt());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("category_id", categoryId);
            result.put("page", page(ids, req, "list"));
            return result;
        });
        routes.put("search/hot", req -> {
            List<Integer> ids = new ArrayList<>(books.keySet());
            ids.sort((a, b) -> Long.compare(books.get(b).get("popularity").getAsLong(), books.get(a).get("popularity").getAsLong()));
            List<Map<String, Object>> hot = bookItems(ids.subList(0, Math.min(10, ids.size())), req.user);
            for (Map<String, Object> book : hot) {
                @SuppressWarnings("unchecked") List<Map<String, Object>> names = (List<Map<String, Object>>) book.get("category");
                book.put("category", names.get(0).get("name"));
            }
            return Map.of("list", hot);
        });
        routes.put("search/suggestion", req -> {
            String keyword = required(req, "keyword");
            List<String> words = new ArrayList<>();
            for (int id : matching(keyword)) {
                JsonObject book = books.get(id);
                for (String word : new String[]{book.get("title").getAsString(), book.get("author").getAsString()})
                    if (contains(word, keyword) && !words.contains(word) && words.size() < 10) words.add(word);
            }
            return Map.of("suggestion", words);
        });
        routes.put("search/books", req -> page(matching(required(req, "keyword")), req, "list"));
        routes.put("book/detail", req -> bookItem(book(req.num("book_id", 0)), req.user));
        routes.put("book/chapters", req -> {
            JsonObject book = book(req.num("book_id", 0));
            int bookId = book.get("id").getAsInt();
            JsonArray chapters = book.getAsJsonArray("chapters");
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < chapters.size(); i++) {
                Map<String, Object> chapter = new LinkedHashMap<>();
                chapter.put("id", bookId * 1000 + i + 1);
                chapter.put("index", i + 1);
                chapter.put("name", chapters.get(i).getAsJsonObject().get("name").getAsString());
                list.add(chapter);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("book_id", bookId);
            result.put("title", book.get("title").getAsString());
            result.put("author", book.get("author").getAsString());
            result.put("cover", cover(book));
            result.put("chapter_index", 1);
            result.put("total_chapters", chapters.size());
            result.put("bookshelf", req.user.shelf.contains(bookId));
            result.put("chapters", list);
            result.put("score", book.get("score").getAsString());
            result.put("status", book.get("status").getAsInt());
            return result;
        });
        routes.put("book/chapter", req -> {
            JsonObject book = book(req.num("book_id", 0));
            int index = req.num("chapter_index", 1);
            JsonArray chapters = book.getAsJsonArray("chapters");
            if (index < 1 || index > chapters.size()) throw new Fail(404, "no such chapter");
            JsonObject chapter = chapters.get(index - 1).getAsJsonObject();
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("book_id", book.get("id").getAsInt());
            result.put("title", book.get("title").getAsString());
            result.put("chapter_index", index);
            result.put("chapter_title", chapter.get("name").getAsString());
            result.put("content", zipBase64(chapter.get("text").getAsString()));
            result.put("bookshelf", req.user.shelf.contains(book.get("id").getAsInt()));
            return result;
        });
        routes.put("book/recommend", req -> {
            JsonObject book = book(req.num("book_id", 0));
            List<Integer> own = ids(book.getAsJsonArray("categories"));
            List<Integer> others = new ArrayList<>();
            for (JsonObject other : books.values())
                if (other != book && other.get("channel").getAsInt() == book.get("channel").getAsInt()) others.add(other.get("id").getAsInt());
            if (others.isEmpty()) throw new Fail(404, "nothing to recommend");
            // a book of the same categories first, then one the user has not read, then the most popular
            others.sort(java.util.Comparator.comparingInt((Integer id) -> recommendRank(id, own, req.user))
                    .thenComparingLong(id -> books.get(id).get("popularity").getAsLong()).reversed());
            return bookItem(books.get(others.get(0)), req.user);
        });
    }

    private int recommendRank(int id, List<Integer> categoryIds, User user) {
        boolean related = ids(books.get(id).getAsJsonArray("categories")).stream().anyMatch(categoryIds::contains);
        return (related ? 2 : 0) + (user.history.contains(id) ? 0 : 1);
    }

    // ---- the shelf, reading history and read time of each user ----

    private void shelfRoutes() {
        routes.put("shelf/list", req -> shelfPage(req.user.shelf, req));
        routes.put("shelf/add", req -> {
            int id = book(req.num("book_id", 0)).get("id").getAsInt();
            req.user.shelf.remove(Integer.valueOf(id));
            req.user.shelf.add(0, id);
            return null;
        });
        routes.put("shelf/delete", req -> req.user.shelf.removeAll(ids(req.body.getAsJsonArray("book_ids"))));
        routes.put("history/list", req -> shelfPage(req.user.history, req));
        routes.put("history/add", req -> {
            int id = book(req.num("book_id", 0)).get("id").getAsInt();
            req.user.history.remove(Integer.valueOf(id));
            req.user.history.add(0, id);
            req.user.chapterRead.put(id, Math.max(1, req.num("chapter_index", 1)));
            return null;
        });
        routes.put("history/delete", req -> {
            List<Integer> ids = ids(req.body.getAsJsonArray("book_ids"));
            req.user.chapterRead.keySet().removeAll(ids);
            return req.user.history.removeAll(ids);
        });
        routes.put("user/read_time", req -> {
            book(req.num("book_id", 0));
            req.user.readSeconds += Math.max(0, req.num("time", 0));
            return req.user.readSeconds;
        });
    }

    /** The seconds of reading that the app reported for the token's user (-1 for an unknown token). */
    public synchronized int readTime(String token) {
        User user = tokens.get(token);
        return user == null ? -1 : user.readSeconds;
    }

    private Map<String, Object> shelfPage(List<Integer> ids, Req req) {
        Map<String, Object> page = page(ids, req, "list");
        page.put("total", ids.size());
        return page;
    }

    /** One page (from 1) of the books: {key: [...], page, end}. */
    private Map<String, Object> page(List<Integer> ids, Req req, String key) {
        int page = Math.max(1, req.num("page", 1));
        int size = Math.max(1, req.num("size", 10));
        int from = Math.min(ids.size(), (page - 1) * size);
        int to = Math.min(ids.size(), from + size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(key, bookItems(ids.subList(from, to), req.user));
        result.put("page", page);
        result.put("end", to >= ids.size());
        return result;
    }

    /** The channel's books in the rank's order (its sort key, highest first), only finished ones where it says so. */
    private List<Integer> ranked(JsonObject channel, JsonObject rank) {
        String sort = rank.get("sort").getAsString();
        List<Integer> ids = new ArrayList<>();
        for (JsonObject book : books.values()) {
            if (book.get("channel").getAsInt() != channel.get("id").getAsInt()) continue;
            if (rank.has("status") && book.get("status").getAsInt() != rank.get("status").getAsInt()) continue;
            ids.add(book.get("id").getAsInt());
        }
        ids.sort((a, b) -> Double.compare(books.get(b).get(sort).getAsDouble(), books.get(a).get(sort).getAsDouble()));
        return ids;
    }

    /** Books whose title or author holds the keyword, titles first. */
    private List<Integer> matching(String keyword) {
        List<Integer> ids = new ArrayList<>();
        for (String field : new String[]{"title", "author"})
            for (JsonObject book : books.values())
                if (contains(book.get(field).getAsString(), keyword) && !ids.contains(book.get("id").getAsInt()))
                    ids.add(book.get("id").getAsInt());
        return ids;
    }

    private static boolean contains(String text, String keyword) {
        return text.toLowerCase(java.util.Locale.ROOT).contains(keyword.trim().toLowerCase(java.util.Locale.ROOT));
    }

    private List<Map<String, Object>> bookItems(List<Integer> ids, User user) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : ids) items.add(bookItem(books.get(id), user));
        return items;
    }

    /** A book as the app's book models read it, with the user's shelf flag and reading progress. */
    private Map<String, Object> bookItem(JsonObject book, User user) {
        int id = book.get("id").getAsInt();
        int total = book.getAsJsonArray("chapters").size();
        Integer read = user.chapterRead.get(id);
        int chapter = read == null ? 1 : Math.min(read, total);
        List<Object> names = new ArrayList<>();
        for (int categoryId : ids(book.getAsJsonArray("categories"))) names.add(named(categories.get(categoryId), "id", "name"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("book_id", id);
        item.put("title", book.get("title").getAsString());
        item.put("status", book.get("status").getAsInt());
        item.put("status_text", book.get("status").getAsInt() == 2 ? "Completed" : "Ongoing");
        item.put("cover_img", cover(book));
        item.put("author", book.get("author").getAsString());
        item.put("category", names);
        item.put("popularity", book.get("popularity").getAsString());
        item.put("score", book.get("score").getAsString());
        item.put("bookshelf", user.shelf.contains(id));
        item.put("desc", book.get("desc").getAsString());
        item.put("progress", read == null ? "0%" : chapter * 100 / total + "%");
        item.put("chapter_index", chapter);
        item.put("chapter_id", chapter);
        item.put("chapter_name", book.getAsJsonArray("chapters").get(chapter - 1).getAsJsonObject().get("name").getAsString());
        return item;
    }

    private String cover(JsonObject book) {
        return baseUrl() + "img/" + book.get("color").getAsString() + ".png";
    }

    private static String zipBase64(String text) {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("chapter.txt"));
                zip.write(text.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Object> channelTabs() {
        List<Object> tabs = new ArrayList<>();
        for (JsonElement channel : data.getAsJsonArray("channels")) tabs.add(named(channel.getAsJsonObject(), "id", "name"));
        return tabs;
    }

    private static Map<String, Object> named(JsonObject object, String id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put(id, object.get(id).getAsInt());
        item.put(name, object.get(name).getAsString());
        return item;
    }

    /** The channel of the id; the first channel when no id is given. */
    private JsonObject channel(int id) {
        for (JsonElement channel : data.getAsJsonArray("channels"))
            if (id == 0 || channel.getAsJsonObject().get("id").getAsInt() == id) return channel.getAsJsonObject();
        throw new Fail(404, "no such channel");
    }

    private JsonObject rank(int id) {
        for (JsonElement rank : data.getAsJsonArray("ranks"))
            if (rank.getAsJsonObject().get("id").getAsInt() == id) return rank.getAsJsonObject();
        throw new Fail(404, "no such rank");
    }

    private JsonObject book(int id) {
        JsonObject book = books.get(id);
        if (book == null) throw new Fail(404, "no such book");
        return book;
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> ids = new ArrayList<>();
        if (array != null) for (JsonElement id : array) ids.add(id.getAsInt());
        return ids;
    }
}
