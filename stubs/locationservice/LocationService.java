// Stand-in for the DMV location service, which can't be had here. It answers
// GET /web/locationjson/<station ID> with {"stationURL": ..., "areWaitTimesAvailable": ...} from
// a data file of lines "station ID|page URL|true or false", and 404 for an ID it doesn't hold.
// Start it from the project's root: java stubs/locationservice/LocationService.java [port]
package locationservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class LocationService {

    static final String PATH = "/web/locationjson/";

    public static HttpServer start(int port, Path data) throws IOException {
        Map<String, String> answers = new HashMap<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\\|");
            if (fields.length == 3) {
                answers.put(fields[0], "{\"stationURL\": \"" + fields[1] + "\", \"areWaitTimesAvailable\": "
                        + Boolean.parseBoolean(fields[2]) + "}");
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            // getPath() comes URL-decoded, so "Old%20Saybrook" is looked up as "Old Saybrook".
            String answer = answers.get(exchange.getRequestURI().getPath().substring(PATH.length()));
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, Paths.get("stubs/locations.txt"));
        System.out.println("Location service stand-in on http://127.0.0.1:" + port
                + " (run the app with -Dctdmv.service=http://127.0.0.1:" + port + ")");
    }
}
