/*
 * Stands in for the translation server that com.fendalix.localizationmodule.LocalizerAPI calls:
 * GET locales?app_id= (the language list) and POST localizations/v1.1/update_check (newer texts
 * per domain). Answers from the data files in stubs/server/translations: app.json (the app id,
 * its secret and the update interval), locales.json (the languages) and <domain>/<locale>.json
 * (the server's latest version of a domain's texts).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TranslationServer {
    /** Where the data files are, relative to the project root (the working directory of runs and tests). */
    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "translations");

    private final HttpServer server;
    private final Path dataDir;
    private final JsonObject app;

    private TranslationServer(HttpServer server, Path dataDir, JsonObject app) {
        this.server = server;
        this.dataDir = dataDir;
        this.app = app;
    }

    public static TranslationServer start() throws IOException {
        return start(DEFAULT_DATA);
    }

    /** Starts on a free port of 127.0.0.1. */
    public static TranslationServer start(Path dataDir) throws IOException {
        JsonObject app = JsonParser.parseString(read(dataDir.resolve("app.json"))).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        TranslationServer server = new TranslationServer(http, dataDir, app);
        http.createContext("/locales", server::locales);
        http.createContext("/localizations/v1.1/update_check", server::updateCheck);
        http.start();
        return server;
    }

    /** The base url the app's translation setting takes, ending with "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The secret the app's translation setting takes, hashed after the app id into X-Authorization. */
    public String getSecret() {
        return app.get("secret").getAsString();
    }

    public void stop() {
        server.stop(0);
    }

    private void locales(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        String appId = queryParam(exchange, "app_id");
        if (!authorized(exchange, appId)) {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
            return;
        }
        send(exchange, 200, read(dataDir.resolve("locales.json")));
    }

    /**
     * For each domain asked about, a newer server version of that domain's locale file comes back
     * with its translations; a domain already up to date (or unknown here) comes back with its
     * version and no translations.
     */
    private void updateCheck(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{}");
            return;
        }
        JsonObject request;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
            return;
        }
        String appId = request.has("app_id") ? request.get("app_id").getAsString() : null;
        if (!authorized(exchange, appId)) {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
            return;
        }
        String locale = request.has("locale") ? request.get("locale").getAsString() : "";
        JsonArray domains = new JsonArray();
        JsonArray asked = request.has("domains") ? request.getAsJsonArray("domains") : new JsonArray();
        for (JsonElement element : asked) {
            JsonObject domain = element.getAsJsonObject();
            String domainId = domain.get("domain_id").getAsString();
            long version = domain.has("version") ? domain.get("version").getAsLong() : 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("domain_id", domainId);
            answer.addProperty("version", version);
            Path file = dataDir.resolve(domainId).resolve(locale + ".json").normalize();
            if (file.startsWith(dataDir.normalize()) && Files.isRegularFile(file)) {
                JsonObject latest = JsonParser.parseString(read(file)).getAsJsonObject();
                long latestVersion = latest.get("version").getAsLong();
                if (latestVersion > version) {
                    answer.addProperty("version", latestVersion);
                    answer.add("translations", latest.get("translations"));
                }
            }
            domains.add(answer);
        }
        JsonObject response = new JsonObject();
        response.addProperty("app_id", appId);
        response.addProperty("locale", locale);
        response.add("update_interval", app.get("update_interval"));
        response.add("domains", domains);
        send(exchange, 200, new Gson().toJson(response));
    }

    /** The app id must be this server's, and X-Authorization its sha256hex(app_id + secret). */
    private boolean authorized(HttpExchange exchange, String appId) {
        String header = exchange.getRequestHeaders().getFirst("X-Authorization");
        return appId != null && appId.equals(app.get("app_id").getAsString())
                && sha256Hex(appId + getSecret()).equals(header);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String queryParam(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
