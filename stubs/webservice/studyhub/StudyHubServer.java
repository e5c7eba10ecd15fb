// Replacement for the app's PHP web service (http://studyhub.example/appaccess/ws/), run by the
// tests and the start: an HTTP server on a free loopback port that answers by the script name in
// the request's path, from the rows in stubs/webservice/studyhub.json filtered by the posted
// params, and keeps the users registered through userRegister.php while it runs. start() points
// the JVM's HTTP proxy at it, so the app's own URLs reach it unchanged.
package studyhub;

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
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Each request goes through handle, which picks register or query by script name and turns the
 * resulting success or failure object into a JSON reply with status 200. Failures are reported in
 * the body, never as an HTTP error status.
 */
public class StudyHubServer {
    /**
     * Serves as both the context path and the prefix cut off to get the script name:
     * /appaccess/ws/userRegister.php gives "userRegister.php".
     */
    private static final String BASE = "/appaccess/ws/";

    /**
     * Maps each script name to an object with a "params" array of field names and a "rows" array
     * of reply rows.
     */
    private final JsonObject services;
    /**
     * Keyed by trimmed mobile number; the map lives only as long as this server object.
     */
    private final Map<String, JsonObject> usersByMobile = new HashMap<>();
    private final HttpServer server;

    private StudyHubServer() throws IOException {
        services = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/webservice/studyhub.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** Starts the server and sends the JVM's plain HTTP traffic to it. */
    public static StudyHubServer start() throws IOException {
        StudyHubServer hub = new StudyHubServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Set after the server has started, so the chosen port is known. Only the http.*
        // properties are set, so HTTPS traffic does not come here.
        System.setProperty("http.proxyPort", String.valueOf(hub.server.getAddress().getPort()));
        return hub;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The context passes only paths under BASE to this handler. A query string is ignored;
        // params come only from the body.
        String script = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> params = parseForm(new String(
                exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply;
        // One lock covers both the duplicate check and the insert in register.
        synchronized (this) {
            reply = script.equals("userRegister.php") ? register(params) : query(script, params);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject query(String script, Map<String, String> params) {
        JsonObject service = services.getAsJsonObject(script);
        if (service == null) {
            return failure("Unknown service " + script);
        }
        JsonArray data = new JsonArray();
        // A row is kept when each listed param's value, read as a string, equals the posted one: a
        // row value 1 matches a posted "1". A missing posted param never matches, and an empty
        // params list keeps every row.
        for (JsonElement row : service.getAsJsonArray("rows")) {
            boolean matches = true;
            for (JsonElement param : service.getAsJsonArray("params")) {
                String name = param.getAsString();
                matches &= row.getAsJsonObject().get(name).getAsString().equals(params.get(name));
            }
            if (matches) {
                data.add(row);
            }
        }
        return data.size() == 0 ? failure("No data found") : success(data);
    }

    private JsonObject register(Map<String, String> params) {
        JsonObject user = new JsonObject();
        // Fields are checked in this order, stopping at the first blank one, so "  " as the name
        // gives "Please enter your name"; values are stored trimmed.
        for (String field : new String[]{"name", "mobile", "email"}) {
            String value = params.get(field);
            if (value == null || value.trim().isEmpty()) {
                return failure("Please enter your " + field);
            }
            user.addProperty(field, value.trim());
        }
        String mobile = user.get("mobile").getAsString();
        // The first registration of a number is kept; later ones are refused.
        if (usersByMobile.containsKey(mobile)) {
            return failure("Mobile number already registered");
        }
        usersByMobile.put(mobile, user);
        JsonArray data = new JsonArray();
        data.add(user);
        return success(data);
    }

    private static JsonObject success(JsonArray data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "success");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject failure(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "failure");
        reply.addProperty("status", status);
        return reply;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        // An empty body splits to one empty pair, which is skipped. Pairs without '=' or with an
        // empty name are dropped, and a repeated name keeps its last value.
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
