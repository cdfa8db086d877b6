/*
 * Stand-in for the promo catalog server that the start and exit screens post to, which can't
 * be had here. It listens on a free loopback port and answers every form POST that carries the
 * field "packagename" with the catalog in apps.json beside this file, {"data":[{"AppName",
 * "PkgName","AppIcon"}, ...]}, its icon addresses pointed at this server; GET /icons/NAME
 * serves the placeholder icons in icons/.
 */
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class CatalogServer {
    private final File folder;
    private final HttpServer server;

    private CatalogServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free loopback port, serving stubs/catalog of the project folder. */
    public static CatalogServer start() throws IOException {
        return new CatalogServer(new File(System.getProperty("basedir", "."), "stubs/catalog"));
    }

    /** The address of a catalog page on this server, such as url("/exit/exitapps.php"). */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/icons/")) {
            File icon = new File(folder, "icons/" + new File(path).getName());
            if (icon.isFile()) {
                reply(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
            } else {
                reply(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod()) || packageName(form) == null) {
            reply(exchange, 400, "text/plain", "a POST with packagename is expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String catalog = new String(Files.readAllBytes(new File(folder, "apps.json").toPath()), StandardCharsets.UTF_8);
        reply(exchange, 200, "application/json",
                catalog.replace("{icons}", url("/icons")).getBytes(StandardCharsets.UTF_8));
    }

    private static String packageName(String form) {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals("packagename")) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
