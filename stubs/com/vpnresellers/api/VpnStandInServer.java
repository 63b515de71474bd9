// Stands in for the two servers the VPN screen calls: the VPN reseller API (GET v3_1/servers,
// GET v3_1/ports, behind a bearer token) and the app's VPN config feed (POST maxvpn/getvpnconfig).
// It listens on 127.0.0.1, serves the servers and ports of the data it holds, and builds an
// OpenVPN profile for the server and port a config request asks for.
package com.vpnresellers.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class VpnStandInServer implements AutoCloseable {
    /** The data file shipped beside this class. */
    public static final String DEFAULT_DATA = "stubs/com/vpnresellers/api/vpn-standin.json";

    private final JsonObject data;
    private final HttpServer server;

    /**
     * Starts on 127.0.0.1 at the given port (0 picks a free one). The data holds "token", "servers",
     * "ports" and "account" ({"username", "password"}), in the reseller API's field names.
     */
    public VpnStandInServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v3_1/servers", exchange -> list(exchange, "servers"));
        server.createContext("/v3_1/ports", exchange -> list(exchange, "ports"));
        server.createContext("/maxvpn/getvpnconfig", this::config);
        server.start();
    }

    public static VpnStandInServer start(File dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return new VpnStandInServer(JsonParser.parseReader(reader).getAsJsonObject(), port);
        }
    }

    /** The base URL both base-URL settings are pointed at, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void list(HttpExchange exchange, String key) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 405, message("The method is not supported."));
            return;
        }
        String expected = "Bearer " + data.get("token").getAsString();
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, message("Unauthenticated."));
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", data.getAsJsonArray(key));
        send(exchange, 200, body);
    }

    private void config(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, result(405, "method not allowed", null));
            return;
        }
        JsonObject param;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            param = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, result(400, "bad request", null));
            return;
        }
        if (text(param, "subscription_token").isEmpty() || text(param, "user_id").isEmpty()) {
            send(exchange, 403, result(403, "no subscription", null));
            return;
        }
        JsonObject server = find("servers", text(param, "server_id"));
        JsonObject port = find("ports", text(param, "port_id"));
        if (server == null || port == null) {
            send(exchange, 404, result(404, "unknown server or port", null));
            return;
        }
        JsonObject account = data.getAsJsonObject("account");
        JsonObject conf = new JsonObject();
        conf.addProperty("conf_content", "client\n"
                + "dev tun\n"
                + "remote " + text(server, "ip") + " " + text(port, "number") + " "
                + (port.get("is_udp").getAsBoolean() ? "udp" : "tcp") + "\n"
                + "auth-user-pass\n"
                + "nobind\n"
                + "persist-key\n"
                + "persist-tun\n");
        conf.addProperty("username", text(account, "username"));
        conf.addProperty("password", text(account, "password"));
        send(exchange, 200, result(0, "ok", conf));
    }

    private JsonObject find(String key, String id) {
        for (JsonElement element : data.getAsJsonArray(key)) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject message(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return body;
    }

    private static JsonObject result(int code, String msg, JsonObject payload) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", payload);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server from the command line: [data file] [port]. */
    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : DEFAULT_DATA);
        VpnStandInServer server = start(file, args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("VPN stand-in server on " + server.baseUrl() + " with " + file);
    }
}
