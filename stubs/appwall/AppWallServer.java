// Stand-in for the app wall ad server that AppWallView talks to (the ad service itself is not rebuilt).
// Run: java stubs/appwall/AppWallServer.java <port> <apps.json>, then start the app with
// -Dappwall.server=http://127.0.0.1:<port>. It answers on 127.0.0.1:
//   POST .../appwall: the JSON file as it is, {"AppWallStrip": [...], "Apps": [...]} as AppWallResponse reads it;
//   POST .../clicks: prints the click's app_id, startexit and packagename, and answers {};
//   any other request, such as the app's reachability check (GET /): 200 with {}.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AppWallServer {

    public static void main(String[] args) throws IOException {
        byte[] apps = Files.readAllBytes(Path.of(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            if (path.endsWith("/clicks")) {
                System.out.println("click " + form.replace('&', ' '));
            }
            byte[] body = path.endsWith("/appwall") ? apps : "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("app wall stand-in on http://127.0.0.1:" + args[0] + " serving " + args[1]);
    }
}
