// Stand-in for the app's REST backend (RestApi, base URL https://backend.example/ in NetworkModule; the server is not
// served here): a small server on this machine's loopback with only the endpoints the app calls. It keeps the devices,
// users and sleep-quality reports it receives and answers with them; it serves the sounds catalogue from sounds.json
// beside this class (relative file addresses in it are answered against the server's own base URL); it keeps the
// purchase verifications it receives and answers success: whether a user paid is decided by the billing stand-in.
// Run: java -cp <classes>:stubs/backend:<gson jar> com.cyrirel.backend.BackendServer <port>
package com.cyrirel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class BackendServer {
    private static final Gson GSON = new Gson();
    /** The fields of the app's DeviceModel. */
    private static final String[] DEVICE_FIELDS =
            {"id", "uuid", "auth_key", "push_token", "adv_id", "time_zone", "appsflyer_id", "email"};
    /** The fields of the sounds catalogue that hold a file address. */
    private static final List<String> FILE_FIELDS = List.of("url", "image", "narrator_avatar");

    private final HttpServer server;
    private final JsonElement sounds;
    private final List<JsonObject> devices = new CopyOnWriteArrayList<>();
    private final List<JsonObject> users = new CopyOnWriteArrayList<>();
    private final List<JsonObject> sleepQualities = new CopyOnWriteArrayList<>();
    private final List<JsonObject> subscriptions = new CopyOnWriteArrayList<>();
    private final List<JsonObject> products = new CopyOnWriteArrayList<>();
    private final AtomicLong nextDeviceId = new AtomicLong(1);
    private final AtomicLong nextUserId = new AtomicLong(1);

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        try (InputStream in = BackendServer.class.getResourceAsStream("sounds.json")) {
            if (in == null) {
                throw new IOException("sounds.json is not on the classpath beside " + BackendServer.class.getName());
            }
            sounds = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        resolveFiles(sounds);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 at this port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(server);
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public List<JsonObject> devices() {
        return Collections.unmodifiableList(devices);
    }

    public List<JsonObject> users() {
        return Collections.unmodifiableList(users);
    }

    public List<JsonObject> sleepQualities() {
        return Collections.unmodifiableList(sleepQualities);
    }

    public List<JsonObject> subscriptions() {
        return Collections.unmodifiableList(subscriptions);
    }

    public List<JsonObject> products() {
        return Collections.unmodifiableList(products);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            switch (exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()) {
                case "POST /v1/devices" -> registerDevice(exchange);
                case "PUT /v1/devices" -> updateDevice(exchange);
                case "DELETE /v1/devices" -> deleteDevice(exchange);
                case "PUT /v1/users" -> updateUser(exchange);
                case "GET /v3/sounds" -> {
                    boolean android = "platform=android".equals(exchange.getRequestURI().getQuery());
                    answer(exchange, android ? 200 : 400, android ? sounds : null);
                }
                case "POST /v1/sleep-qualities" -> keep(exchange, sleepQualities);
                case "POST /v1/android/subscriptions" -> keep(exchange, subscriptions);
                case "POST /v1/android/products" -> keep(exchange, products);
                default -> answer(exchange, 404, null);
            }
        } catch (JsonParseException | IllegalStateException e) {
            answer(exchange, 400, null);
        } finally {
            exchange.close();
        }
    }

    private void registerDevice(HttpExchange exchange) throws IOException {
        JsonObject device = body(exchange);
        device.addProperty("id", nextDeviceId.getAndIncrement());
        device.addProperty("auth_key", UUID.randomUUID().toString());
        devices.add(device);
        answer(exchange, 200, deviceModel(device));
    }

    private void updateDevice(HttpExchange exchange) throws IOException {
        JsonObject device = authorizedDevice(exchange);
        if (device == null) {
            answer(exchange, 401, null);
            return;
        }
        for (Map.Entry<String, JsonElement> field : body(exchange).entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("auth_key")) {
                device.add(field.getKey(), field.getValue());
            }
        }
        answer(exchange, 200, deviceModel(device));
    }

    private void deleteDevice(HttpExchange exchange) throws IOException {
        JsonObject device = authorizedDevice(exchange);
        answer(exchange, device != null && devices.remove(device) ? 204 : 401, null);
    }

    private void updateUser(HttpExchange exchange) throws IOException {
        JsonObject device = authorizedDevice(exchange);
        if (device == null) {
            answer(exchange, 401, null);
            return;
        }
        long deviceId = device.get("id").getAsLong();
        JsonObject user = users.stream()
                .filter(it -> it.get("device_id").getAsLong() == deviceId)
                .findFirst()
                .orElse(null);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextUserId.getAndIncrement());
            user.addProperty("device_id", deviceId);
            users.add(user);
        }
        for (Map.Entry<String, JsonElement> field : body(exchange).entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("device_id")) {
                user.add(field.getKey(), field.getValue());
            }
        }
        // The app's UserModel: the user with its device in place of the device's id
        JsonObject userModel = user.deepCopy();
        userModel.remove("device_id");
        userModel.add("device", deviceModel(device));
        answer(exchange, 200, userModel);
    }

    /** Keeps the request (with the sending device's id when its key is known) and answers success. */
    private void keep(HttpExchange exchange, List<JsonObject> kept) throws IOException {
        JsonObject request = body(exchange);
        JsonObject device = authorizedDevice(exchange);
        if (device != null) {
            request.add("device_id", device.get("id"));
        }
        kept.add(request);
        answer(exchange, 204, null);
    }

    /** The device whose auth key the request carries ("Authorization: Bearer <key>", as HeadersInterceptor sends it). */
    private JsonObject authorizedDevice(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        for (JsonObject device : devices) {
            if (("Bearer " + device.get("auth_key").getAsString()).equals(authorization)) {
                return device;
            }
        }
        return null;
    }

    private static JsonObject deviceModel(JsonObject device) {
        JsonObject model = new JsonObject();
        for (String field : DEVICE_FIELDS) {
            if (device.has(field)) {
                model.add(field, device.get(field));
            }
        }
        return model;
    }

    private static JsonObject body(HttpExchange exchange) {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static void answer(HttpExchange exchange, int status, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** Points the catalogue's relative file addresses at this server. */
    private void resolveFiles(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::resolveFiles);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                if (FILE_FIELDS.contains(field.getKey()) && value.isJsonPrimitive()
                        && !value.getAsString().contains("://")) {
                    field.setValue(new JsonPrimitive(baseUrl() + value.getAsString()));
                } else {
                    resolveFiles(value);
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }
}
