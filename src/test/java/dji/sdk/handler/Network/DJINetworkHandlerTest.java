/*
 * Runs DJINetworkHandler's get, post and download against a local com.sun.net.httpserver server on
 * a free loopback port, and checks what the callbacks report. One server path echoes a request
 * header, one echoes the posted body with status 201, and one returns a two-line body. Another
 * serves a small byte file only when the Authorization header matches, and any other path gets the
 * server's 404. Result folds a callback's success flag, status, body and Content-Type into one
 * string in a CompletableFuture, which each test reads with a five-second limit.
 */
package dji.sdk.handler.Network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class DJINetworkHandlerTest {
    /**
     * The bytes served by /file; the download test compares the written file with them.
     */
    private static final byte[] FILE = {7, 0, 7, 0, 7};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String base;
    /**
     * JUnit creates a new test instance per test method, so each test gets its own handler.
     */
    private final DJINetworkHandler handler = new DJINetworkHandler(null);

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get", exchange -> reply(exchange, 200, "got " + exchange.getRequestHeaders().getFirst("X-Id")));
        server.createContext("/post", exchange -> reply(exchange, 201, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        server.createContext("/lines", exchange -> reply(exchange, 200, "two\nlines"));
        server.createContext("/file", exchange -> {
            boolean allowed = "t1".equals(exchange.getRequestHeaders().getFirst("Authorization"));
            // An unauthorized request gets 401 with length -1, which tells HttpExchange to send no
            // body.
            exchange.sendResponseHeaders(allowed ? 200 : 401, allowed ? FILE.length : -1);
            exchange.getResponseBody().write(allowed ? FILE : new byte[0]);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getAndPostReportStatusBodyAndHeaders() throws Exception {
        Result get = new Result();
        // The X-Id value 7 comes back in the body as "got 7", showing the header was sent.
        handler.get(base + "/get", Collections.singletonMap("X-Id", "7"), get, 5, 0);
        // The expected string joins success, status, body and Content-Type in the order Result
        // uses.
        assertEquals("true 200 got 7 text/plain", get.future.get(5, TimeUnit.SECONDS));

        Result post = new Result();
        handler.post(base + "/post", "payload".getBytes(StandardCharsets.UTF_8), Collections.emptyMap(), post, 5, 0);
        assertEquals("true 201 payload text/plain", post.future.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void multiLineBodiesKeepTheirLineBreaks() throws Exception {
        Result get = new Result();
        handler.get(base + "/lines", Collections.emptyMap(), get, 5, 0);
        // The newline inside the body must survive; a reader that dropped or joined lines would
        // fail this.
        assertEquals("true 200 two\nlines text/plain", get.future.get(5, TimeUnit.SECONDS));

        Result post = new Result();
        handler.post(base + "/post", "two\nlines".getBytes(StandardCharsets.UTF_8), Collections.emptyMap(), post, 5, 0);
        assertEquals("true 201 two\nlines text/plain", post.future.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void downloadSendsTheHeadersAndWritesTheFile() throws Exception {
        File target = new File(folder.getRoot(), "file.bin");
        CompletableFuture<String> result = new CompletableFuture<>();
        // t1 is the only Authorization value /file accepts; any other gets 401.
        handler.download(base + "/file", Collections.singletonMap("Authorization", "t1"), target.getPath(), new IDownloadCallback() {
            @Override
            public void result(boolean success, int code, String filePath, Map<String, String> headers) {
                result.complete(success + " " + code + " " + filePath);
            }

            @Override
            public void progress(double currentProgress) {
            }
        }, 5, 0);

        // The callback reports the path it was given, and the file must hold exactly FILE's five
        // bytes.
        assertEquals("true 200 " + target.getPath(), result.get(5, TimeUnit.SECONDS));
        assertArrayEquals(FILE, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void anErrorStatusFails() throws Exception {
        Result get = new Result();
        handler.get(base + "/missing", Collections.emptyMap(), get, 5, 0);
        // A path with no context gets 404; the handler reports failure with a null body, and the
        // last null means no Content-type was found or no headers map was given.
        assertEquals("false 404 null null", get.future.get(5, TimeUnit.SECONDS));
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The JDK server normalizes header names to an initial capital with the rest lower case,
        // so the client sees Content-type, the key Result looks up.
        exchange.getResponseHeaders().add("Content-Type", "text/plain");
        // The length is the UTF-8 byte count rather than the character count, so the declared
        // length matches the bytes written.
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static class Result implements INetworkRequestCallback {
        final CompletableFuture<String> future = new CompletableFuture<>();

        @Override
        public void result(boolean success, int code, String body, Map<String, String> headers) {
            // The headers map may be null, so the lookup is guarded, and absent values print as
            // null.
            future.complete(success + " " + code + " " + body + " " + (headers == null ? null : headers.get("Content-type")));
        }

        @Override
        public void progress(double currentProgress) {
        }
    }
}
