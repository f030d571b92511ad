/*
 * Stand-in for noembed.com, which can't be reached here: a JDK HTTP server on loopback. It answers
 * GET /embed?url=<YouTube watch url> with a JSON object whose title is made from the video id, and
 * with an error and no title when the url names no video.
 */
package noembed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoembedServer {
    private static final Pattern WATCH = Pattern.compile("https?://(www\\.)?youtube\\.com/watch\\?v=([\\w-]+)");
    private final HttpServer server;

    public NoembedServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/embed", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String url = query != null && query.startsWith("url=")
                    ? URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8) : "";
            Matcher watch = WATCH.matcher(url);
            // Titles are "Video " plus the id, not the video's real title as noembed.com gives it.
            String json = watch.matches()
                    ? "{\"title\":\"Video " + watch.group(2) + "\",\"provider_name\":\"YouTube\"}"
                    : "{\"error\":\"no matches for your url\"}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Scheme, host and port, to put in place of https://noembed.com. */
    public String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
