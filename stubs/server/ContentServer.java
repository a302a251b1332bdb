// Stand-in for the app's content server, which can't be had (see the class comment below and the README).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's content server, which can't be had: a small local HTTP server (JDK
 * HttpServer) that answers the paths of api.ApiService and of the channel API from the made-up data
 * in stubs/server/content.json. Each answer is computed from the request (filter, offset, limit, name,
 * link, country); content answers take the shape {code, msg, result}, the channel list is a plain
 * array as the channel API reads it. Feedback posted to it is kept, and so is each request's
 * accept-language header.
 */
public final class ContentServer {

    public static final String DATA = "stubs/server/content.json";

    private final JsonObject data;
    private final HttpServer http;
    private final List<JsonElement> feedback = Collections.synchronizedList(new ArrayList<>());
    private final List<String> languages = Collections.synchronizedList(new ArrayList<>());

    /** Listens on the loopback address; port 0 picks a free one. */
    public ContentServer(Path dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
    }

    /** Starts a server on the shipped data file. */
    public static ContentServer start(int port) throws IOException {
        ContentServer server = new ContentServer(Paths.get(DATA), port);
        server.http.start();
        return server;
    }

    /** The base URL to store under prefs "app" / "base_url". */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The feedback lists received, in order. */
    public List<JsonElement> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The accept-language header of each request, in order. */
    public List<String> languages() {
        return new ArrayList<>(languages);
    }

    private void handle(HttpExchange exchange) throws IOException {
        languages.add(String.valueOf(exchange.getRequestHeaders().getFirst("accept-language")));
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JsonElement answer;
        switch (path) {
            case "/api/home":
                answer = home();
                break;
            case "/api/toc":
                answer = toc(query.getOrDefault("filter", ""), number(query.get("offset"), 0),
                        number(query.get("limit"), Integer.MAX_VALUE));
                break;
            case "/api/item":
                JsonObject item = tocItem(query.getOrDefault("link", ""));
                answer = item == null ? envelope(404, "no item " + query.get("link"), JsonNull.INSTANCE) : envelope(200, "ok", item);
                break;
            case "/api/tables":
                JsonElement tables = data.getAsJsonObject("tables").get(query.getOrDefault("name", ""));
                answer = tables == null ? envelope(404, "no tables " + query.get("name"), JsonNull.INSTANCE) : envelope(200, "ok", tables);
                break;
            case "/api/detail":
                answer = detail(query.getOrDefault("link", ""));
                break;
            case "/api/feedback":
                answer = receiveFeedback(exchange);
                break;
            case "/api/channels":
                answer = channels(query.getOrDefault("country", ""));
                break;
            default:
                send(exchange, 404, envelope(404, "no such path " + path, JsonNull.INSTANCE));
                return;
        }
        send(exchange, 200, answer);
    }

    /** The top entries, and each card with its links expanded into TOC items. */
    private JsonElement home() {
        JsonArray cards = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("home")) {
            JsonObject card = element.getAsJsonObject();
            JsonArray scps = new JsonArray();
            for (JsonElement link : card.getAsJsonArray("scps")) {
                JsonObject item = tocItem(link.getAsString());
                if (item != null) scps.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("title", card.get("title").getAsString());
            out.addProperty("link", card.get("link").getAsString());
            out.add("scps", scps);
            cards.add(out);
        }
        JsonObject result = new JsonObject();
        result.add("homeTop", data.get("homeTop"));
        result.add("home", cards);
        return envelope(200, "ok", result);
    }

    /**
     * The TOC items of the list named by filter (all with an empty filter), sliced. A number as
     * filter is a TOC type, as the article list asks: its items whose index lies in
     * (offset, offset + limit].
     */
    private JsonElement toc(String filter, int offset, int limit) {
        JsonArray result = new JsonArray();
        boolean byType = filter.matches("-?\\d+");
        int seen = 0;
        for (JsonElement element : data.getAsJsonArray("toc")) {
            JsonObject item = element.getAsJsonObject();
            if (byType) {
                long index = item.get("index").getAsLong();
                if (filter.equals(item.get("scpType").getAsString()) && index > offset && index <= (long) offset + limit) result.add(item);
                continue;
            }
            if (!filter.isEmpty() && !filter.equals(item.get("subScpType").getAsString())) continue;
            if (seen++ >= offset && result.size() < limit) result.add(element);
        }
        return envelope(200, "ok", result);
    }

    private JsonObject tocItem(String link) {
        for (JsonElement element : data.getAsJsonArray("toc")) {
            if (link.equals(element.getAsJsonObject().get("link").getAsString())) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonElement detail(String link) {
        JsonElement found = data.getAsJsonObject("details").get(link);
        if (found == null) return envelope(404, "no article " + link, JsonNull.INSTANCE);
        JsonObject result = new JsonObject();
        result.addProperty("link", link);
        result.add("detail", found.getAsJsonObject().get("detail"));
        result.addProperty("notFound", 0);
        result.add("tags", found.getAsJsonObject().get("tags"));
        return envelope(200, "ok", result);
    }

    private JsonElement receiveFeedback(HttpExchange exchange) throws IOException {
        JsonElement body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader);
        } catch (JsonParseException e) {
            return envelope(400, "unreadable feedback", JsonNull.INSTANCE);
        }
        if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) {
            return envelope(400, "no feedback", JsonNull.INSTANCE);
        }
        feedback.add(body);
        System.out.println("ContentServer: feedback received " + body);
        return envelope(200, "ok", new JsonPrimitive("received " + body.getAsJsonArray().size()));
    }

    /** The channels whose countries include the code, as a plain list. */
    private JsonElement channels(String country) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("channels")) {
            for (JsonElement code : element.getAsJsonObject().getAsJsonArray("countries")) {
                if (country.equalsIgnoreCase(code.getAsJsonObject().get("code").getAsString())) {
                    result.add(element);
                    break;
                }
            }
        }
        return result;
    }

    private static JsonObject envelope(int code, String msg, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("result", result);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Runs the server until the process ends: {@code [port]} (default 8080). */
    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ContentServer: serving " + DATA + " at " + server.baseUrl());
    }
}
