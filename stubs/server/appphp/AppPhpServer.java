/*
 * Stand-in for the app's app.php server: a small HTTP server on this machine that takes the
 * app's form-encoded POSTs at /app.php and answers by their action field (login, scanbooking) in
 * the JSON that the app's response classes read. Its users and bookings come from data.json
 * beside this file and are kept in memory while it runs. Start it on its own with
 * `java -cp <gson jar>:target/test-classes appphp.AppPhpServer [port]`, or let the tests and the
 * app's start (AppStart) start it.
 */
package appphp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppPhpServer {

    private final HttpServer server;
    private final JsonArray users;
    private final JsonArray bookings;

    private AppPhpServer(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        users = data.getAsJsonArray("users");
        bookings = data.getAsJsonArray("bookings");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/app.php", this::handle);
        server.start();
    }

    /** Starts the server on the port (0 for any free one) with the data in stubs/server. */
    public static AppPhpServer start(int port) throws IOException {
        return new AppPhpServer(port, "stubs/server/appphp/data.json");
    }

    /** The base URL that the app's ServiceGenerator takes from the app.baseUrl property. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        JsonObject reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply = error("Only POST is answered");
        } else if ("login".equals(form.get("action"))) {
            reply = login(form.get("userName"), form.get("password"));
        } else if ("scanbooking".equals(form.get("action"))) {
            reply = scanBooking(form.get("userId"), form.get("scannerCode"));
        } else {
            reply = error("Unknown action");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject login(String userName, String password) {
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("userName").getAsString().equals(userName)
                    && user.get("password").getAsString().equals(password)) {
                JsonObject result = user.deepCopy();
                result.remove("password");
                return success(result);
            }
        }
        return error("Wrong user name or password");
    }

    /**
     * Records the scan in the user's recent activities, valid when the code is a booking's. A
     * booking is checked in on its first scan and out on its next.
     */
    private JsonObject scanBooking(String userId, String code) {
        JsonObject user = find(users, "userId", userId);
        if (user == null) {
            return error("500");
        }
        JsonObject booking = find(bookings, "uniquiID", code);
        JsonObject activity = new JsonObject();
        activity.addProperty("uniquiID", code);
        activity.addProperty("isValid", booking == null ? 0 : 1);
        if (!user.has("recentActivity")) {
            user.add("recentActivity", new JsonArray());
        }
        user.getAsJsonArray("recentActivity").add(activity);
        if (booking == null) {
            return error("No booking has the code " + code);
        }
        String now = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
        if (booking.get("check_in").getAsString().isEmpty()) {
            booking.addProperty("check_in", now);
        } else if (booking.get("check_out").getAsString().isEmpty()) {
            booking.addProperty("check_out", now);
        }
        JsonObject result = booking.deepCopy();
        result.add("recentActivity", user.getAsJsonArray("recentActivity").deepCopy());
        return success(result);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject success(JsonObject result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("result", result);
        return reply;
    }

    private static JsonObject error(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("error", text);
        return reply;
    }

    public static void main(String[] args) throws IOException {
        AppPhpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("app.php stand-in listening at " + server.baseUrl() + "app.php");
    }
}
