package backend;

import com.bridaren.bhojpurivideogane.ads.AdManager;
import com.bridaren.bhojpurivideogane.ads.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's server, which can't be had (not packaged into the app). It answers, over
 * https on 127.0.0.1:443, the config request with data/config.json, the search_url with pages of
 * data/catalogue.json, any .png or .jpg path with the app's placeholder image, and the policy page.
 * It takes its host and the config path from the app's own AppConfig and AdManager at run time,
 * maps that host to 127.0.0.1 in the JVM's hosts file (-Djdk.net.hosts.file) and writes its
 * certificate, made here, into the JVM's trust store (-Djavax.net.ssl.trustStore), so nothing
 * leaves this machine.
 */
public final class Backend {
    static final int PAGE_SIZE = 4;
    private static final Path DATA = Path.of("stubs/backend/data");

    private static String base;
    private static int nextStatus;
    private static String nextBody;

    private Backend() {
    }

    /**
     * Starts the server once per JVM; the trust store is read only once, so a second certificate
     * would not be trusted.
     */
    public static synchronized void start() throws Exception {
        base = new AppConfig().buildBaseUrl();
        if (System.getProperty("backend.started") != null) {
            return;
        }
        String host = URI.create(base).getHost();
        Files.writeString(Path.of(System.getProperty("jdk.net.hosts.file")),
                "127.0.0.1 localhost\n127.0.0.1 " + host + "\n");
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(host).build();
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry(host, certificate.certificate());
        try (OutputStream out = Files.newOutputStream(Path.of(System.getProperty("javax.net.ssl.trustStore")))) {
            trustStore.store(out, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(
                new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()));
        server.createContext("/", Backend::handle);
        server.start();
        System.setProperty("backend.started", "true");
    }

    /**
     * The next request other than an image gets this status and body instead (for tests of
     * failures).
     */
    public static synchronized void answerNextWith(int status, String body) {
        nextStatus = status;
        nextBody = body;
    }

    /**
     * A data file with this server's address in place of "{base}".
     */
    public static String data(String name) throws IOException {
        return Files.readString(DATA.resolve(name)).replace("{base}", base);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String url = base + path.substring(1);
        int status = 200;
        String type = "application/json";
        byte[] body = new byte[0];
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(exchange, status, "image/png", Files.readAllBytes(Path.of("src/main/res/drawable/icon_applogo.png")));
            return;
        }
        synchronized (Backend.class) {
            if (nextBody != null) {
                send(exchange, nextStatus, type, nextBody.getBytes(StandardCharsets.UTF_8));
                nextBody = null;
                return;
            }
        }
        String configJson = data("config.json");
        JsonObject config = new JsonParser().parse(configJson).getAsJsonObject();
        if (path.equals("/" + new AppConfig().buildFullUrl() + AdManager.getInstance().getAdConfigKey() + ".php")) {
            body = configJson.getBytes(StandardCharsets.UTF_8);
        } else if (url.equals(config.get("policy_url").getAsString())) {
            type = "text/html";
            body = data("privacy-policy.html").getBytes(StandardCharsets.UTF_8);
        } else if (url.equals(config.get("search_url").getAsString())) {
            JsonObject page = search(config.getAsJsonArray("data"), query(exchange.getRequestURI().getRawQuery()));
            status = page == null ? 400 : 200;
            body = (page == null ? "{\"status\":\"0\"}" : new Gson().toJson(page)).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
        }
        send(exchange, status, type, body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            query.put(equals < 0 ? pair : pair.substring(0, equals), equals < 0 ? "" : pair.substring(equals + 1));
        }
        return query;
    }

    /**
     * One page of a category's videos (catPos) or of the other videos in a video's category
     * (relatedToVideoId); null for a page token this server never gave.
     */
    private static JsonObject search(JsonArray categories, Map<String, String> query) throws IOException {
        JsonObject catalogue = new JsonParser().parse(data("catalogue.json")).getAsJsonObject();
        JsonArray videos = new JsonArray();
        if (query.containsKey("catPos")) {
            videos = catalogue.getAsJsonArray(categories.get(Integer.parseInt(query.get("catPos"))).getAsString());
        } else {
            String videoId = query.get("relatedToVideoId");
            for (Map.Entry<String, JsonElement> category : catalogue.entrySet()) {
                JsonArray others = new JsonArray();
                boolean found = false;
                for (JsonElement video : category.getValue().getAsJsonArray()) {
                    if (video.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                        found = true;
                    } else {
                        others.add(video);
                    }
                }
                if (found) {
                    videos = others;
                }
            }
        }
        String token = query.getOrDefault("pageToken", "");
        int pages = Math.max(1, (videos.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = 0;
        if (!token.isEmpty()) {
            if (!token.matches("page(0|[1-9][0-9]?)")) {
                return null;
            }
            page = Integer.parseInt(token.substring(4));
            if (page >= pages) {
                return null;
            }
        }
        JsonArray items = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(videos.size(), (page + 1) * PAGE_SIZE); i++) {
            items.add(item(videos.get(i).getAsJsonObject()));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", String.valueOf(videos.size()));
        pageInfo.addProperty("resultsPerPage", String.valueOf(PAGE_SIZE));
        JsonObject output = new JsonObject();
        output.addProperty("kind", "youtube#searchListResponse");
        if (page + 1 < pages) {
            output.addProperty("nextPageToken", "page" + (page + 1));
        }
        if (page > 0) {
            output.addProperty("prevPageToken", "page" + (page - 1));
        }
        output.add("pageInfo", pageInfo);
        output.add("items", items);
        JsonObject response = new JsonObject();
        response.addProperty("status", "1");
        response.add("output", output);
        return response;
    }

    private static JsonObject item(JsonObject video) {
        String id = video.get("id").getAsString();
        JsonObject idObject = new JsonObject();
        idObject.addProperty("kind", "youtube#video");
        idObject.addProperty("videoId", id);
        JsonObject thumbnails = new JsonObject();
        String[][] sizes = {{"default", "default.jpg"}, {"medium", "mqdefault.jpg"}, {"high", "hqdefault.jpg"}};
        for (String[] size : sizes) {
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("url", base + "vi/" + id + "/" + size[1]);
            thumbnails.add(size[0], thumbnail);
        }
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", video.get("title").getAsString());
        snippet.addProperty("description", video.get("description").getAsString());
        snippet.add("thumbnails", thumbnails);
        JsonObject item = new JsonObject();
        item.add("id", idObject);
        item.add("snippet", snippet);
        return item;
    }
}
