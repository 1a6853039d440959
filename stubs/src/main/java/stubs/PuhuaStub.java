package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the Puhua e-licence service: answers a seeded licence by qrid to the accepted
 * system and authorization codes, and serves the licence file at its download address.
 */
public class PuhuaStub implements Stub {

    /** The stand-in's own copies of the accepted codes, equal to the example's settings. */
    static final String SYS_CODE = "TESTSYS01";
    static final String AUTH_CODE = "test-auth-code-0001";

    private final JSONArray licences = Json.seed("puhua").getJSONArray("licences");

    @Override
    public Reply handle(Req req) {
        if (req.sub.startsWith("/download/")) {
            JSONObject licence = Json.first(licences, "qrid", req.sub.substring("/download/".length()));
            return licence == null ? Reply.notFound(req.sub) : new Reply(200, licence.getString("file"), "text/plain;charset=UTF-8");
        }
        if (!"/dzzz".equals(req.sub)) {
            return Reply.notFound(req.sub);
        }
        JSONObject body = req.json();
        JSONObject header = body == null ? null : body.getJSONObject("message_header");
        JSONObject content = body == null ? null : body.getJSONObject("message_content");
        if (header == null || content == null) {
            return fail("E400", "缺少message_header或message_content");
        }
        if (!AUTH_CODE.equals(header.getString("authcode")) || !SYS_CODE.equals(header.getString("syscode"))) {
            return fail("E401", "授权码或系统编码错误");
        }
        JSONObject licence = Json.first(licences, "qrid", content.getString("qrid"));
        if (licence == null) {
            return fail("E404", "电子执照不存在: " + content.getString("qrid"));
        }
        String imageurl = req.base() + "/puhua/download/" + content.getString("qrid");
        JSONObject answer;
        if ("5".equals(content.getString("rettype"))) {
            answer = Json.of();
            answer.putAll(licence);
            answer.remove("file");
            answer.put("imageurl", imageurl);
        } else if ("0".equals(content.getString("rettype"))) {
            answer = Json.of("qrid", content.getString("qrid"), "imageurl", imageurl);
        } else {
            return fail("E400", "不支持的返回类型: " + content.getString("rettype"));
        }
        answer.put("opertime", content.getString("opertime"));
        return Reply.json(Json.of("message_header", Json.of("code", "0", "message", "成功"), "message_content", answer));
    }

    private static Reply fail(String code, String message) {
        return Reply.json(Json.of("message_header", Json.of("code", code, "message", message), "message_content", null));
    }
}
