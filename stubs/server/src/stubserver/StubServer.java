/*
 * Stand-in for the app's backend (the real server is not rebuilt here): a small HTTP server on this
 * machine, on the ports the app names (80: the API under /api/ and the files under /upload/ and
 * /api/resource/static/; 1314: update downloads; 8099: game pages; the chat's WebSocket on 7575 comes
 * from the chat module). Endpoints are told apart as the app addresses them: the opaque `uri` value
 * exactly as constant/Constants holds it (never decoded), the id in the path, and the method. Content
 * comes from the seed files in stubs/server/seed; what users do is kept in memory while it runs.
 * Each area registers its endpoints in a Module of its own (see MODULES below).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StubServer {

    public static final int API_PORT = 80, UPDATE_PORT = 1314, GAME_PORT = 8099, CHAT_PORT = 7575;

    /** One per area: registers that area's endpoints. */
    public interface Module {
        void register(StubServer server);
    }

    /** A module with a server of its own (the chat's WebSocket), started and stopped with the HTTP ports. */
    public interface Service {
        void start(String host) throws IOException;

        void stop();
    }

    /** Answers one request: a JsonElement, or a {@link Req.Reply}; null leaves it to the next handler. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** The areas' modules, in the order they register. */
    private static final Module[] MODULES = {
            new CoreModule(),
            new SearchModule(),
            new AccountModule(),
            new MusicModule(),
            new PasspaperModule(),
            new MeModule(),
            new ReaderModule(),
            new GamesModule(),
            new TravelModule(),
            new EAuthModule(),
    };

    private static StubServer shared;

    /** The registered module of this type (for tests that read what it keeps, e.g. SMS codes). */
    public <T extends Module> T module(Class<T> type) {
        for (Module m : MODULES) {
            if (type.isInstance(m)) {
                return type.cast(m);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    public final File dir;
    public final Users users = new Users();
    /** Every request, as "METHOD path?query", for tests that check what the app sent. */
    public final List<String> log = new ArrayList<>();
    private final Map<String, List<Handler>> uriRoutes = new LinkedHashMap<>();
    private final Map<String, Handler> pathRoutes = new LinkedHashMap<>();
    private final Map<Integer, File> fileRoots = new LinkedHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private Front front;
    private final Map<String, JsonObject> seeds = new LinkedHashMap<>();

    public StubServer(File dir) {
        this.dir = dir;
        fileRoots.put(UPDATE_PORT, new File(dir, "files/update"));
        fileRoots.put(GAME_PORT, new File(dir, "files/game"));
        users.register(this);
        for (Module m : MODULES) {
            m.register(this);
        }
    }

    /** The server the tests share, started on first use. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(new File(System.getProperty("stubserver.dir", "stubs/server")));
            shared.start(System.getProperty("eastjourney.server.host", "127.0.0.1"));
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(new File(args.length > 0 ? args[0] : "stubs/server"));
        s.start(System.getProperty("eastjourney.server.host", "127.0.0.1"));
        System.out.println("stand-in backend listening on ports " + API_PORT + ", " + UPDATE_PORT + ", " + GAME_PORT + ", " + CHAT_PORT);
    }

    public void start(String host) throws IOException {
        for (int port : new int[]{API_PORT, UPDATE_PORT, GAME_PORT}) {
            // the API port is Front's: it hands each request on to this server's own port
            HttpServer http = HttpServer.create(new InetSocketAddress(host, port == API_PORT ? 0 : port), 0);
            http.createContext("/", ex -> serve(port, ex));
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            servers.add(http);
            if (port == API_PORT) {
                front = new Front(host, API_PORT, http.getAddress().getPort());
            }
        }
        for (Module m : MODULES) {
            if (m instanceof Service) {
                ((Service) m).start(host);
            }
        }
    }

    public void stop() {
        if (front != null) {
            front.close();
            front = null;
        }
        for (HttpServer http : servers) {
            http.stop(0);
        }
        servers.clear();
        for (Module m : MODULES) {
            if (m instanceof Service) {
                ((Service) m).stop();
            }
        }
    }

    // ---- registration

    /**
     * An endpoint told apart by its `uri` value (as Constants holds it) and method ("GET", "POST", "PUT", "DELETE").
     * Several areas may share one `uri` value (told apart by the id in the path or by a parameter): the handlers
     * of one key are asked in the order they registered, and one that returns null leaves the request to the next.
     */
    public void on(String method, String uri, Handler handler) {
        uriRoutes.computeIfAbsent(method + " " + uri, k -> new ArrayList<>()).add(handler);
    }

    /** An endpoint with no `uri` value, by the start of its path on port 80, e.g. "/api/token". */
    public void onPath(String method, String pathPrefix, Handler handler) {
        pathRoutes.put(method + " " + pathPrefix, handler);
    }

    /** The seed file stubs/server/seed/NAME.json, read once. */
    public synchronized JsonObject seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            try {
                byte[] bytes = Files.readAllBytes(new File(dir, "seed/" + n + ".json").toPath());
                return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    // ---- replies the app reads

    /** {"state":0,"error_code":"","data":data} */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("error_code", "");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** {"state":state,"error_code":"code"} */
    public static JsonObject error(int state, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("error_code", code);
        return o;
    }

    // ---- dispatch

    private void serve(int port, HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            synchronized (log) {
                log.add(req.method + " " + ex.getRequestURI().getRawPath()
                        + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
            }
            Object reply = route(port, req);
            if (reply == null) {
                System.err.println("stand-in backend: no endpoint for " + req.method + " " + ex.getRequestURI());
                reply = new Req.Reply(404, "application/json", error(404, "404").toString().getBytes(StandardCharsets.UTF_8));
            }
            send(ex, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Req.Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private Object route(int port, Req req) throws Exception {
        if (port == API_PORT) {
            String uri = req.query("uri");
            if (uri != null) {
                List<Handler> handlers = uriRoutes.get(req.method + " " + uri);
                if (handlers != null) {
                    for (Handler h : handlers) {
                        Object reply = h.handle(req);
                        if (reply != null) {
                            return reply;
                        }
                    }
                }
                return null;
            }
            for (Map.Entry<String, Handler> e : pathRoutes.entrySet()) {
                if ((req.method + " " + req.path).startsWith(e.getKey())) {
                    return e.getValue().handle(req);
                }
            }
            if (req.method.equals("GET") && req.path.startsWith("/api/resource/static/")) {
                return image(req.path.substring("/api/resource/static/".length()));
            }
            if (req.method.equals("GET") && req.path.startsWith("/upload/")) {
                return image(req.path.substring("/upload/".length()));
            }
            return null;
        }
        return req.method.equals("GET") ? file(fileRoots.get(port), req.path.substring(1)) : null;
    }

    /** A file under root; an image that is not there is a placeholder. */
    private Object file(File root, String relative) throws IOException {
        File f = new File(root, relative);
        if (f.isFile() && f.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            String type = Files.probeContentType(f.toPath());
            return new Req.Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
        }
        return image(relative);
    }

    /** For an image's path, a plain placeholder, one solid colour per path; null for any other path. */
    private static Object image(String relative) throws IOException {
        String lower = relative.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            return new Req.Reply(200, "image/png", placeholder(relative));
        }
        return null;
    }

    static byte[] placeholder(String key) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, Object reply) throws IOException {
        Req.Reply r = reply instanceof Req.Reply ? (Req.Reply) reply
                : new Req.Reply(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(r.body);
            }
        }
    }
}
