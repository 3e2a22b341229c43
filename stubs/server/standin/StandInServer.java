/*
 * Stand-in for the servers the app talks to (the app API, and later the sign-in and registration servers).
 * Not part of the app: it runs in the start command's and the tests' JVM on 127.0.0.1 and keeps all its state
 * in memory. The app reaches it through settings only: the JVM's http proxy properties for the fixed http host
 * names, and the stored hosts for the rest.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** One parsed request: query, urlencoded or multipart fields, files, headers. */
    public static class Request {
        public String method, host, path, body = "";
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();

        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public List<String> params(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        public String cookie(String name) {
            String all = headers.get("cookie");
            if (all == null) return null;
            for (String part : all.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    public static class Reply {
        public int status = 200;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public static Reply json(String json) {
            Reply reply = new Reply();
            reply.headers.put("Content-Type", "application/json; charset=utf-8");
            reply.body = json.getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        public static Reply status(int status) {
            Reply reply = new Reply();
            reply.status = status;
            return reply;
        }
    }

    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private final HttpServer server;
    /** Routes by path; a route for "*" + path matches that path on any host. */
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final List<Request> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final AppApi app = new AppApi();
    public final RegServer reg = new RegServer(app);
    public final OAuthServer oauth = new OAuthServer(app, reg);
    public final AuthServer auth = new AuthServer(this);
    public final PushApi push = new PushApi(this);

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        app.register(this);
        new AskApi(app).register(this);
        reg.register(this);
        oauth.register(this);
        auth.register();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** host:port for settings that take an authority. */
    public String authority() {
        return "127.0.0.1:" + port();
    }

    /** Starts serving and sends the JVM's plain-http traffic for any host through this server. */
    public StandInServer start() {
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = parse(exchange);
            log.add(request);
            Route route = routes.get(request.path);
            reply = route == null ? Reply.status(404) : route.handle(request);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        URI uri = exchange.getRequestURI();
        request.method = exchange.getRequestMethod();
        request.path = uri.getRawPath();
        request.host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), String.join("; ", v)));
        parseForm(request, uri.getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(request, body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", ""));
        } else {
            request.body = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(request, request.body);
        }
        return request;
    }

    static void parseForm(Request request, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            request.add(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    static void parseMultipart(Request request, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
