// Stand-in for the travel portal's API server, which can't be had here. It serves
// POST /api/UserUtility/WhitelabelLogin from the agent accounts in stubs/agents.tsv.
// Run from the project root: java stubs/PortalServer.java PORT (0 takes a free port; the port is printed).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortalServer {
    public static void main(String[] args) throws IOException {
        List<String> agents = Files.readAllLines(Path.of("stubs/agents.tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/UserUtility/WhitelabelLogin", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, "{\"status\": 0, \"message\": \"POST only\"}");
                return;
            }
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String username = form.getOrDefault("username", "");
            String answer = "{\"status\": 0, \"message\": " + quote("Unknown user " + username) + "}";
            for (String line : agents) {
                String[] a = line.split("\t");
                if (line.startsWith("#") || !a[0].equals(username)) {
                    continue;
                }
                answer = !a[1].equals(form.get("password"))
                        ? "{\"status\": 0, \"message\": " + quote("Wrong password for " + username) + "}"
                        : "{\"status\": 1, \"message\": " + quote("Welcome, " + a[4]) + ", \"agentDetails\": {\"userId\": "
                        + quote(a[2]) + ", \"agentId\": " + quote(a[3]) + ", \"userName\": " + quote(a[4]) + ", \"email\": "
                        + quote(a[5]) + ", \"mobileNo\": " + quote(a[6]) + ", \"profileUrl\": " + quote(a[7]) + "}}";
            }
            send(exchange, 200, answer);
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
