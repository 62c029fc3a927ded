// Stand-in for the server list's claim page.
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class ClaimSite {

    public static HttpServer start(int port, String... codes) throws IOException {
        var issued = new HashSet<>(Arrays.asList(codes));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/claim.php", exchange -> {
            var form = new HashMap<String, String>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                form.put(pair[0], URLDecoder.decode(pair[1], UTF_8));
            }
            String code = form.get("code");
            byte[] answer = (issued.remove(code) ? "Server claimed by " + form.get("name") : "Unknown claim code " + code).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }
}
