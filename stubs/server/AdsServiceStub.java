// Stand-in for the maker's ads service (the server behind LoadMakSekure.KetchAdsService()): a small HTTP
// server on 127.0.0.1 that answers the three scripts the app posts form fields to, and serves app icons.
//
//   getad.php (packagename, adtype)                 -> {"success":1,"data":[...the data file's apps...]},
//                                                      or {"success":0} when the file lists none
//   updatedownloadcount.php (packagename)           -> counts a download of packagename
//   updatecount.php (frompackagename, clickedpackagename) -> counts a click on clickedpackagename,
//                                                      noting frompackagename as its source
//   GET /icons/<name>                               -> the file icons/<name> beside the data file
//
// The data file is a JSON array of {"app_name":..,"package_name":..,"app_icon":..} items, read on each
// getad.php request. "{base}" in it is replaced by this server's own address, as the client reached it.
//
// Run: java stubs/server/AdsServiceStub.java stubs/server/ads.json 18089
// and point the app at it with ADS_SERVICE_URL=http://127.0.0.1:18089/
package adsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class AdsServiceStub {

    private final HttpServer server;
    private final Path dataFile;
    private final Map<String, Integer> downloadCounts = new HashMap<>();
    private final Map<String, Integer> clickCounts = new HashMap<>();
    private final Map<String, String> clickSources = new HashMap<>();

    private AdsServiceStub(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Handler());
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[1]), Path.of(args[0]));
        System.out.println("Ads service stand-in at http://127.0.0.1:" + args[1] + "/");
    }

    /** Starts the server on 127.0.0.1:port, answering from dataFile. */
    public static AdsServiceStub start(int port, Path dataFile) throws IOException {
        AdsServiceStub stub = new AdsServiceStub(port, dataFile);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int downloadCount(String packageName) {
        return downloadCounts.getOrDefault(packageName, 0);
    }

    public synchronized int clickCount(String packageName) {
        return clickCounts.getOrDefault(packageName, 0);
    }

    /** The app that reported the latest click on packageName. */
    public synchronized String clickSource(String packageName) {
        return clickSources.get(packageName);
    }

    private synchronized int count(Map<String, Integer> counts, String packageName) {
        int count = counts.getOrDefault(packageName, 0) + 1;
        counts.put(packageName, count);
        return count;
    }

    private String adsReply(String base) throws IOException {
        String apps = Files.readString(dataFile).trim();
        if (apps.replaceAll("\\s", "").equals("[]")) {
            return "{\"success\":0}";
        }
        return "{\"success\":1,\"data\":" + apps.replace("{base}", base) + "}";
    }

    private static Map<String, String> formFields(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private class Handler implements HttpHandler {

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            String json = "application/json";
            if (path.equals("/getad.php")) {
                formFields(exchange);
                send(exchange, 200, json, adsReply(base).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/updatedownloadcount.php")) {
                String packageName = formFields(exchange).get("packagename");
                System.out.println("download " + packageName + ": " + count(downloadCounts, packageName));
                send(exchange, 200, json, "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/updatecount.php")) {
                Map<String, String> fields = formFields(exchange);
                String clicked = fields.get("clickedpackagename");
                synchronized (AdsServiceStub.this) {
                    clickSources.put(clicked, fields.get("frompackagename"));
                }
                System.out.println("click " + fields.get("frompackagename") + " -> " + clicked + ": "
                        + count(clickCounts, clicked));
                send(exchange, 200, json, "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/icons/")) {
                Path icon = dataFile.toAbsolutePath().getParent().resolve("icons")
                        .resolve(Path.of(path.substring("/icons/".length())).getFileName().toString());
                if (Files.isRegularFile(icon)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(icon));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
