// Stand-in for the ad-log server, which is not here: a small working replacement that receives
// the JSON logs that HttpUtils.doRequest POSTs, answers each, and prints each body on a line of
// its own. Run: java stubs/adlog-server/AdLogServer.java [port] (default 8765).
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdLogServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = exchange.getRequestMethod().equals("POST") ? 200 : 405;
            if (status == 200) {
                System.out.println(body.replace('\n', ' '));
            }
            byte[] answer = (status == 200 ? "ok" : "POST only").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("ad-log server listening on http://127.0.0.1:" + port + "/adlog");
    }
}
