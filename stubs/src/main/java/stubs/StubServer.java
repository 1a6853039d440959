package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server for the outside systems that the Api classes call (none of them can be had
 * here). One route table maps each system's path prefix to its stand-in; each answer is computed
 * from the request, the stand-in's memory and its seed file. Start: java -jar stubs/target/stubs.jar [port]
 */
public class StubServer {

    /** The route table: path prefix of a system to its stand-in. */
    static final Map<String, Stub> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("/mokok", new MokokStub());
        ROUTES.put("/iflytek", new IflytekStub());
        ROUTES.put("/epoint", new EpointStub());
        ROUTES.put("/bdc", new BdcStub());
        ROUTES.put("/tax", new TaxStub());
        ROUTES.put("/inspur", new InspurStub());
        ROUTES.put("/chain", new ChainStub());
        ROUTES.put("/puhua", new PuhuaStub());
        ROUTES.put("/unionpay", new UnionPayStub());
        ROUTES.put("/zhongzhi", new ZhongZhiStub());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", StubServer::serve);
        server.start();
        System.out.println("stand-in server listening on http://localhost:" + port);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            Stub stub = null;
            String sub = path;
            for (Map.Entry<String, Stub> route : ROUTES.entrySet()) {
                if (path.equals(route.getKey()) || path.startsWith(route.getKey() + "/")) {
                    stub = route.getValue();
                    sub = path.substring(route.getKey().length());
                }
            }
            reply = stub == null ? Reply.notFound(path) : stub.handle(new Req(exchange, sub));
        } catch (Exception e) {
            reply = Reply.json(500, Json.of("code", "500", "message", e.toString()));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
    }
}
