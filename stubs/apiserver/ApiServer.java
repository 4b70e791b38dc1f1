// Stand-in for the app's own server (https://api.service.example/ in app/startup2/SwitchingProvider.kt), which can't
// be had here: a plain HTTP server on this machine for the calls the app makes. It answers breach checks from the
// data file it is started with (a JSON object from e-mail address to its breaches, each with the camelCase fields of
// ee.evralor.security.service.network.model.Breach), hands out a data token per check that later fetches the same
// breaches, keeps the e-mails each installation asks it to watch, the registered devices and the subscription
// events, and forgets an installation's data when its account is deleted. Replies are ServerResponse or
// ServerResponseString JSON: {"status": "success" | "error", "data": ..., "message": ..., "errors": ...}.
//   java -cp <classes and gson> apiserver.ApiServer PORT BREACH_FILE     (README, "Stand-ins")
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ApiServer {
    private final Map<String, JsonArray> breaches = new HashMap<>();
    /** Data token to the e-mail address its check was for. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Installation id to the e-mail addresses it watches and to its device token; app user id to its events. */
    private final Map<String, Set<String>> watched = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, JsonArray> subscriptionEvents = new HashMap<>();
    private final HttpServer server;

    public ApiServer(int port, Path breachFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(breachFile, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                breaches.put(key(entry.getKey()), entry.getValue().getAsJsonArray());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: apiserver.ApiServer PORT BREACH_FILE");
            System.exit(2);
        }
        ApiServer api = new ApiServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        api.start();
        System.out.println("serving on http://127.0.0.1:" + api.port() + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String method = exchange.getRequestMethod();
        try {
            if (method.equals("GET") && path.equals("hibp/check-data-token")) {
                String token = query(exchange, "dataToken");
                String email = token != null ? tokens.get(token) : null;
                if (email == null) reply(exchange, 404, error("Unknown data token", "dataToken", "unknown"));
                else reply(exchange, 200, success(breachesOf(email)));
            } else if (method.equals("POST") && path.equals("hibp/check-email")) {
                JsonObject body = body(exchange);
                String email = string(body, "email");
                if (email == null || !email.contains("@")) {
                    reply(exchange, 400, error("A valid email is required", "email", "invalid"));
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, key(email));
                JsonObject reply = success(breachesOf(email));
                reply.addProperty("message", token);
                reply(exchange, 200, reply);
            } else if (method.equals("POST") && path.equals("hibp-rtp/update-emails")) {
                JsonObject body = body(exchange);
                String installationId = string(body, "installationId");
                if (installationId == null || !body.has("emails") || !body.get("emails").isJsonArray()) {
                    reply(exchange, 400, error("installationId and emails are required", "emails", "required"));
                    return;
                }
                Set<String> emails = new LinkedHashSet<>();
                for (JsonElement email : body.getAsJsonArray("emails")) emails.add(key(email.getAsString()));
                watched.put(installationId, emails);
                reply(exchange, 200, success(new JsonPrimitive(String.valueOf(emails.size()))));
            } else if (method.equals("POST") && path.equals("register")) {
                JsonObject body = body(exchange);
                String installationId = string(body, "installationId");
                String token = string(body, "token");
                if (installationId == null || token == null) {
                    reply(exchange, 400, error("token and installationId are required", "token", "required"));
                    return;
                }
                devices.put(installationId, token);
                reply(exchange, 200, success(null));
            } else if (method.equals("POST") && path.equals("deleteAccount")) {
                String installationId = string(body(exchange), "installationId");
                if (installationId == null) {
                    reply(exchange, 400, error("installationId is required", "installationId", "required"));
                    return;
                }
                watched.remove(installationId);
                devices.remove(installationId);
                reply(exchange, 200, success(null));
            } else if (method.equals("POST") && path.equals("subscription-event")) {
                JsonObject body = body(exchange);
                JsonElement event = body.get("event");
                String user = event != null && event.isJsonObject()
                        ? string(event.getAsJsonObject(), "app_user_id") : null;
                if (user == null) {
                    reply(exchange, 400, error("event.app_user_id is required", "event", "required"));
                    return;
                }
                subscriptionEvents.computeIfAbsent(user, u -> new JsonArray()).add(event);
                reply(exchange, 200, success(null));
            } else {
                reply(exchange, 404, error("No such endpoint: " + method + " /" + path, "path", "unknown"));
            }
        } catch (RuntimeException badRequest) {
            reply(exchange, 400, error("Bad request: " + badRequest.getMessage(), "body", "invalid"));
        }
    }

    private JsonArray breachesOf(String email) {
        JsonArray found = breaches.get(key(email));
        return found != null ? found.deepCopy() : new JsonArray();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + text);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonObject success(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String message, String field, String problem) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "error");
        reply.addProperty("message", message);
        JsonObject errors = new JsonObject();
        errors.addProperty(field, problem);
        reply.add("errors", errors);
        return reply;
    }

    private static void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
