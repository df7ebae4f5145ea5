/*
 * Stand-in for the maker's apps server at BaseActivity.APPS_URL, which can't be had: it answers
 * from stubs/apps-server/data.json and the icons in stubs/apps-server/img/app_icon.
 *   POST /apps/<lang>/<store>          {"rset": [...]}, the apps of that language and store in dp_order
 *   GET  /img/app_icon/<name>          the icon file
 *   POST /ad_type/<lang>/am/<package>  {"prior": n}, the ad type for that language
 * stubs/hosts points the server's host name at this machine.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AppsServer {
    public static final int PORT = 80;
    private static final File DIR = new File("stubs/apps-server");

    private final HttpServer server;
    private final JSONObject data;

    private AppsServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()),
                StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/apps/", json(this::apps));
        server.createContext("/ad_type/", json(this::adType));
        server.createContext("/img/app_icon/", exchange -> {
            File icon = new File(new File(DIR, "img/app_icon"), new File(exchange.getRequestURI().getPath()).getName());
            send(exchange, icon.isFile() ? 200 : 404, icon.isFile() ? Files.readAllBytes(icon.toPath()) : new byte[0]);
        });
    }

    public static AppsServer start() throws IOException, JSONException {
        AppsServer apps = new AppsServer();
        apps.server.start();
        return apps;
    }

    public void stop() {
        server.stop(0);
    }

    private String apps(String[] path) throws JSONException {
        JSONArray all = data.getJSONArray("apps");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject app = all.getJSONObject(i);
            if (app.getString("lang").equals(path[2]) && app.getString("store").equals(path[3]))
                found.add(app);
        }
        found.sort(Comparator.comparingInt(app -> app.optInt("dp_order")));
        JSONArray rset = new JSONArray();
        for (JSONObject app : found) {
            JSONObject row = new JSONObject();
            for (String key : new String[] { "app_id", "app_icon", "title", "content", "store_link", "dp_order" })
                row.put(key, app.get(key));
            rset.put(row);
        }
        return new JSONObject().put("rset", rset).toString();
    }

    private String adType(String[] path) throws JSONException {
        return new JSONObject().put("prior", data.getJSONObject("prior").getInt(path[2])).toString();
    }

    private interface Answer {
        String get(String[] path) throws JSONException;
    }

    /** Answers with the JSON that answer makes of the path's parts, or 404 where it finds none. */
    private static HttpHandler json(Answer answer) {
        return exchange -> {
            String body;
            try {
                body = answer.get(exchange.getRequestURI().getPath().split("/"));
            } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                send(exchange, 404, new byte[0]);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
        };
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
