// Stand-in for the app's backend: the HTTP server (POST graphql, the upload and IP-lookup REST
// paths, and the uploaded files) and the call WebSocket, both on this machine. Tests start it
// in-process (StubServer.start(0, 0) picks free ports); main starts it on the app's default ports.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes each HTTP path to a handler sharing one Backend; most JSON routes go through handle,
 * which answers 200 with the body, or 400 with an error object if the body throws a
 * RuntimeException. Uploads write the first multipart part that has a filename into a temporary
 * directory and add a files row whose URL the /files/ route resolves by id. The constructor sets
 * base_url only after the HTTP server starts, so the bound port is known, and returns once the
 * call socket has started; stop closes HTTP, then the socket, then the thread pool.
 */
public final class StubServer {
    private final Backend backend = new Backend();
    private final HttpServer http;
    private final Calls calls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver-http");
        t.setDaemon(true);
        return t;
    });
    private final Path files;

    private StubServer(int httpPort, int wsPort) throws IOException {
        files = Files.createTempDirectory("stubserver-files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.setExecutor(pool);
        http.createContext("/graphql", ex -> handle(ex, () -> {
            String body = new String(Backend.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            return backend.graphql(body, ex.getRequestHeaders().getFirst("authorization")).toString();
        }));
        http.createContext("/uploadImage", ex -> handle(ex, () -> {
            String url = upload(ex);
            JsonObject paths = new JsonObject();
            paths.addProperty("image", url);
            return Backend.obj("success", url != null, "filePaths", url == null ? null : paths).toString();
        }));
        http.createContext("/uploadFileApp", ex -> handle(ex, () -> {
            String url = upload(ex);
            return Backend.obj("success", url != null, "dataRe", url == null ? new String[0] : new String[]{url}).toString();
        }));
        http.createContext("/getIpAddress", ex -> handle(ex, () ->
                Backend.obj("IP", ex.getRemoteAddress().getAddress().getHostAddress(), "err", null).toString()));
        http.createContext("/hash", ex -> handle(ex, () -> {
            JsonObject in = com.google.gson.JsonParser.parseString(new String(Backend.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            return Backend.obj("hash", Backend.sha256(String.valueOf(Backend.str(in, "value")))).toString();
        }));
        http.createContext("/v1/account/active", ex -> handle(ex, () ->
                Backend.obj("code", backend.activate(query(ex, "code")) ? 200 : 404).toString()));
        http.createContext("/files/", this::serveFile);
        http.createContext("/claim/attachments", ex -> ClaimOps.attachments(backend, ex));
        http.createContext("/v2/clinic/rating", ex -> handle(ex, () -> ProfileOps.rating(backend, query(ex, "masterCode"))));
        http.createContext("/static/", ClaimOps::staticFile);
        http.createContext("/elog-files/", ex -> ClaimOps.elogFile(backend, ex));
        http.createContext("/v1/phs/", ex -> AppointmentOps.phsFile(backend, ex));
        http.createContext("/v1/visit/proof-of-payment", ex -> AppointmentOps.proofOfPayment(backend, ex));
        http.start();
        synchronized (backend) { backend.db.addProperty("base_url", "http://127.0.0.1:" + http.getAddress().getPort() + "/"); }
        calls = new Calls(backend, wsPort);
        calls.start();
        calls.awaitStart();
    }

    /** Starts the server on the given ports (0 = a free port). */
    public static StubServer start(int httpPort, int wsPort) {
        try {
            return new StubServer(httpPort, wsPort);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int wsPort() { return calls.getPort(); }

    /** The store and operations, for tests that check what a job wrote. */
    public Backend backend() { return backend; }

    /** The call socket, for tests that play the doctor's side (end, disconnect, cancel a room). */
    public Calls calls() { return calls; }

    public void stop() {
        http.stop(0);
        try {
            calls.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
    }

    interface Body { String get() throws IOException; }

    private static void handle(HttpExchange ex, Body body) throws IOException {
        int status = 200;
        String out;
        try {
            out = body.get();
        } catch (RuntimeException e) {
            status = 400;
            out = Backend.obj("error", String.valueOf(e.getMessage())).toString();
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        for (String kv : q == null ? new String[0] : q.split("&"))
            if (kv.startsWith(name + "=")) return java.net.URLDecoder.decode(kv.substring(name.length() + 1), StandardCharsets.UTF_8);
        return null;
    }

    /** Stores the first file part of a multipart body for the caller's account; answers its URL, or null without a valid token or file. */
    private String upload(HttpExchange ex) throws IOException {
        JsonObject me = backend.accountOfToken(ex.getRequestHeaders().getFirst("authorization"));
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = Backend.readAll(ex.getRequestBody());
        if (me == null || type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indexes are byte offsets
        for (int at = text.indexOf(boundary); at >= 0; ) {
            int next = text.indexOf(boundary, at + boundary.length());
            int head = text.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) break;
            String headers = text.substring(at, head);
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) {
                String name = headers.substring(fn + 10, headers.indexOf('"', fn + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
                int id;
                synchronized (backend) {
                    id = backend.nextId("files");
                    String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/" + id + "/" + URLEncoder.encode(name.isEmpty() ? "file" : name, "UTF-8");
                    Path p = files.resolve(id + "-" + name);
                    Files.write(p, java.util.Arrays.copyOfRange(body, head + 4, next - 2));
                    backend.table("files").add(Backend.obj("id", id, "account_id", Backend.num(me, "id"), "name", name, "path", p.toString(), "url", url));
                    return url;
                }
            }
            at = next;
        }
        return null;
    }

    private void serveFile(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        JsonObject f;
        synchronized (backend) { f = parts.length > 2 ? backend.row("files", "id", parts[2]) : null; }
        byte[] b = f == null ? new byte[0] : Files.readAllBytes(Paths.get(Backend.str(f, "path")));
        String type = f == null ? null : Files.probeContentType(Paths.get(Backend.str(f, "path")));
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    public static void main(String[] args) {
        StubServer s = start(18080, 18081);
        System.out.println("Stand-in backend: http://127.0.0.1:" + s.httpPort() + "/  ws://127.0.0.1:" + s.wsPort() + "/");
    }
}
