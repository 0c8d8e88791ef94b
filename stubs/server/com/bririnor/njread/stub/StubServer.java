/*
 * Stand-in for the app's server (http://api.novelhub.example, every path under /ebook-sponsor,
 * plus the chapter-body host), which cannot be reached from here. Built on the JDK's HttpServer
 * and Gson only; the catalogue comes from the class-path resource
 * com/bririnor/njread/stub/novel-data.json (stubs/server-data); users, shelves and history live in
 * memory and are gone when it stops.
 *
 * Command line:  java -cp <test class path> com.bririnor.njread.stub.StubServer [port]
 *                (port defaults to 8080; listens on all interfaces; prints its base URL)
 * In a test:     StubServer server = StubServer.start();   // 127.0.0.1, a free port
 *                System.setProperty("njread.api.base", server.getBaseUrl());
 *                ...
 *                server.stop();
 */
package com.bririnor.njread.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8080;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;

    private StubServer(HttpServer http, ExecutorService executor, String baseUrl) {
        this.http = http;
        this.executor = executor;
        this.baseUrl = baseUrl;
    }

    /** Starts a fresh stand-in (empty accounts) on 127.0.0.1 and a free port. */
    public static StubServer start() throws IOException {
        return start("127.0.0.1", 0);
    }

    /** Starts a fresh stand-in on host:port (port 0 = a free port; host 0.0.0.0 = all interfaces). */
    public static StubServer start(String host, int port) throws IOException {
        NovelApi api = new NovelApi(NovelData.load());
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "njread-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", exchange -> serve(api, exchange));
        http.start();
        String shownHost = "0.0.0.0".equals(host) ? "127.0.0.1" : host;
        return new StubServer(http, executor, "http://" + shownHost + ":" + http.getAddress().getPort() + "/");
    }

    /** e.g. "http://127.0.0.1:40123/" — what the app's njread.api.base should be set to. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start("0.0.0.0", port);
        System.out.println("njread stand-in server: " + server.getBaseUrl());
    }

    private static void serve(NovelApi api, HttpExchange exchange) throws IOException {
        try {
            NovelApi.Reply reply = api.handle(read(exchange));
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            if ("HEAD".equals(exchange.getRequestMethod())) {
                // The length a GET would send (download clients ask for it by HEAD).
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
                exchange.sendResponseHeaders(reply.status, -1);
            } else {
                exchange.sendResponseHeaders(reply.status, reply.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static NovelApi.Request read(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
        Map<String, String> params = new HashMap<>();
        String contentType = headers.get("content-type");
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        // Query parameters win over form fields of the same name.
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String host = headers.get("host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return new NovelApi.Request(exchange.getRequestMethod().toUpperCase(Locale.ROOT),
                exchange.getRequestURI().getPath(), params, headers, body, "http://" + host);
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }
}
