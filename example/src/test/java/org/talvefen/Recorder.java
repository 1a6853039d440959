/*
 * Runs a small JDK HttpServer on a free local port for the tests. A single context on "/" receives
 * every request, records it as a Call, and answers with the function registered for its exact
 * path. With no registered answer the reply is "{}", a null answer drops the connection, and an
 * empty answer sends a 200 with no body. Tests register answers first, then read the calls, paths,
 * headers and bodies back through call, paths and Call's helpers.
 */
package org.talvefen;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.net.URLDecoder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * A small recording HTTP server for the tests: records each request and answers what the test gives
 * for its path. An answer of null drops the connection without a reply.
 */
class Recorder {

    /**
     * A Call snapshots one request: its method, path, full URI, headers and the body read as
     * UTF-8.
     */
    static class Call {
        final String method;
        final String path;
        final String uri;
        final Headers headers;
        final String body;

        Call(HttpExchange exchange, String body) {
            this.method = exchange.getRequestMethod();
            // The path excludes the query string, while uri keeps it. For example,
            // "/zhongzhi/archive?access_token=AT1&auth_code=C1" has the path "/zhongzhi/archive",
            // and that path is the key used for answers and lookups.
            this.path = exchange.getRequestURI().getPath();
            this.uri = exchange.getRequestURI().toString();
            this.headers = exchange.getRequestHeaders();
            this.body = body;
        }

        String header(String name) {
            // Goes through Headers, whose lookups ignore the case of header names, and returns
            // only the first value.
            return headers.getFirst(name);
        }

        JSONObject json() {
            return JSON.parseObject(body);
        }

        /** The form fields of the body, or of the query string when there is no body. */
        Map<String, String> form() {
            Map<String, String> fields = new LinkedHashMap<>();
            // The query string is used only when the body is empty. For example, a GET to
            // "/x?a=1&b=2" gives "a=1&b=2", while a non-empty body wins even if a query string
            // exists.
            String raw = body.isEmpty() && uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : body;
            for (String pair : raw.split("&")) {
                // An empty body splits into one empty string, and skipping it yields an empty map
                // instead of a field with no name.
                if (pair.isEmpty()) {
                    continue;
                }
                // Every non-empty pair must contain '='. A pair without it gives eq = -1, and
                // substring(0, -1) would throw.
                int eq = pair.indexOf('=');
                // Keys and values are URL-decoded as UTF-8. The LinkedHashMap keeps the order in
                // which fields were sent, and a repeated name keeps its last value.
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return fields;
        }
    }

    /**
     * Requests are added on the server's thread while the test thread reads, hence the
     * copy-on-write list.
     */
    final List<Call> calls = new CopyOnWriteArrayList<>();
    /**
     * Answers are keyed by exact path, and registering the same path again replaces the earlier
     * answer.
     */
    private final Map<String, Function<Call, String>> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    private Recorder() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Turns the checked IOException into an unchecked one so the recorder can initialise a static
     * field.
     */
    static Recorder start() {
        try {
            return new Recorder();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String url() {
        // The URL has no trailing slash, so callers append paths that start with "/".
        return "http://localhost:" + server.getAddress().getPort();
    }

    void reset() {
        calls.clear();
        answers.clear();
    }

    Recorder answer(String path, String text) {
        return answer(path, call -> text);
    }

    Recorder answer(String path, Function<Call, String> answer) {
        answers.put(path, answer);
        return this;
    }

    /** The only request made to the path. */
    Call call(String path) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.path.equals(path)) {
                found.add(call);
            }
        }
        // Zero or several matching requests both fail, and the error lists every recorded path.
        // For example: "2 requests to /x; all: [/x, /x]".
        if (found.size() != 1) {
            throw new AssertionError(found.size() + " requests to " + path + "; all: " + paths());
        }
        return found.get(0);
    }

    List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (Call call : calls) {
            paths.add(call.path);
        }
        return paths;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // The body is read in full before the call is recorded, so answer functions can call
        // json() or form() on it.
        Call call = new Call(exchange, IoUtil.read(exchange.getRequestBody(), StandardCharsets.UTF_8));
        calls.add(call);
        Function<Call, String> answer = answers.get(call.path);
        String text = answer == null ? "{}" : answer.apply(call);
        if (text == null) {
            // Closing without sending response headers makes the client see a dropped connection
            // instead of an HTTP status.
            exchange.close();
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // HttpServer treats a length of -1 as "no body" and 0 as chunked, so an empty answer is
        // sent as a 200 with no body.
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
