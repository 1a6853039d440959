package stubs;

import cn.hutool.core.io.IoUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the stand-in server: method, path below the system's prefix, query, headers, body.
 */
public class Req {
    final String method;
    final String sub;
    final Map<String, String> query;
    final String body;
    private final HttpExchange exchange;

    Req(HttpExchange exchange, String sub) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.sub = sub;
        this.query = decode(exchange.getRequestURI().getRawQuery());
        this.body = IoUtil.read(exchange.getRequestBody(), StandardCharsets.UTF_8);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Base address of this server as the caller reached it. */
    String base() {
        return "http://" + header("Host");
    }

    /** The body as a JSON object, or null when it is not one. */
    JSONObject json() {
        try {
            Object parsed = JSON.parse(body);
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The body as form fields. */
    Map<String, String> form() throws UnsupportedEncodingException {
        return decode(body);
    }

    private static Map<String, String> decode(String text) throws UnsupportedEncodingException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }
}
