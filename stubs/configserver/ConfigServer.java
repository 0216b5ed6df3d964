package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's config server, which cannot be reached here: an HTTP server on
 * 127.0.0.1 that answers POST /myapp/gp_apps_two.php (AdsServices/APIInterface.getAds) with the
 * JSON config it was given, and 404 for any other path (405 for another method on that path).
 * Run it with: java configserver.ConfigServer PORT CONFIG_FILE, e.g. 8089 stubs/config.json.
 */
public class ConfigServer {

    static final String CONFIG_PATH = "/myapp/gp_apps_two.php";

    /**
     * Starts a server on 127.0.0.1:port answering with jsonText, and returns it running; stop it
     * with stop(0).
     */
    public static HttpServer start(int port, String jsonText) throws IOException {
        final byte[] json = jsonText.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    exchange.getRequestBody().readAllBytes();
                    if (!exchange.getRequestURI().getPath().equals(CONFIG_PATH)) {
                        exchange.sendResponseHeaders(404, -1);
                    } else if (!exchange.getRequestMethod().equals("POST")) {
                        exchange.getResponseHeaders().set("Allow", "POST");
                        exchange.sendResponseHeaders(405, -1);
                    } else {
                        exchange.getResponseHeaders().set("Content-Type", "application/json");
                        exchange.sendResponseHeaders(200, json.length);
                        OutputStream body = exchange.getResponseBody();
                        body.write(json);
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java configserver.ConfigServer PORT CONFIG_FILE");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        String jsonText = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        start(port, jsonText);
        System.out.println("Config server on http://127.0.0.1:" + port + CONFIG_PATH);
    }
}
