package stubs;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ZhongZhi e-licence archive: logs the accepted account in and out, gives auth
 * codes for the seeded licences that match a request, and answers a licence by its auth code.
 */
public class ZhongZhiStub implements Stub {

    /** The stand-in's own copy of the accepted account, equal to the example's settings. */
    static final String ACCOUNT = "test-account";
    static final String PASSWORD = "test-password-01";

    private final JSONArray licences = Json.seed("zhongzhi").getJSONArray("licences");

    private final Set<String> tokens = new HashSet<>();

    private final Map<String, JSONObject> authCodes = new HashMap<>();

    @Override
    public Reply handle(Req req) {
        if ("/login".equals(req.sub)) {
            JSONObject body = req.json();
            if (body == null || !ACCOUNT.equals(body.getString("account")) || !PASSWORD.equals(body.getString("password"))) {
                return fail("账号或密码错误");
            }
            String token = IdUtil.fastSimpleUUID();
            tokens.add(token);
            return Reply.json(Json.of("ack_code", "SUCCESS", "access_token", token));
        }
        String token = req.sub.startsWith("/archive") ? req.query.get("access_token") : req.sub.substring(req.sub.lastIndexOf('/') + 1);
        if (!tokens.contains(token)) {
            return fail("access_token无效");
        }
        if (req.sub.startsWith("/logout/")) {
            tokens.remove(token);
            return Reply.json(Json.of("ack_code", "SUCCESS"));
        }
        if (req.sub.startsWith("/auth/")) {
            JSONObject body = req.json();
            JSONArray codes = new JSONArray();
            for (Object licence : licences) {
                if (body != null && matches((JSONObject) licence, body)) {
                    String code = IdUtil.fastSimpleUUID();
                    authCodes.put(code, (JSONObject) licence);
                    codes.add(code);
                }
            }
            return Reply.json(Json.of("ack_code", "SUCCESS", "total_count", codes.size(), "auth_codes", codes));
        }
        if ("/archive".equals(req.sub)) {
            JSONObject licence = authCodes.get(req.query.get("auth_code"));
            return licence == null ? fail("auth_code无效") : Reply.json(Json.of("ack_code", "SUCCESS", "data", licence));
        }
        return Reply.notFound(req.sub);
    }

    /** True when the licence has at least one of the request's fields and equals every one it has. */
    private static boolean matches(JSONObject licence, JSONObject request) {
        int shared = 0;
        for (Map.Entry<String, Object> field : request.entrySet()) {
            if (licence.containsKey(field.getKey())) {
                if (!String.valueOf(field.getValue()).equals(licence.getString(field.getKey()))) {
                    return false;
                }
                shared++;
            }
        }
        return shared > 0;
    }

    private static Reply fail(String message) {
        return Reply.json(Json.of("ack_code", "FAILURE", "message", message));
    }
}
