package stubs;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the blockchain registry: issues tokens for the accepted signature key, trace codes
 * for issued tokens, and stores the uploads of the ten save routes that carry both.
 */
public class ChainStub implements Stub {

    /** The stand-in's own copy of the accepted signature key, equal to the example's setting. */
    static final String SIGNATURE_KEY = "test-signature-key-0001";

    private static final List<String> SAVES = Arrays.asList("/saveAcceptInfo", "/saveAuditInfo", "/saveRegister",
            "/savePropertyCertificate", "/saveRegistrationCertificate", "/saveCertFile", "/saveSeizure",
            "/saveUnsealing", "/saveObjection", "/saveLandService");

    private final Set<String> tokens = new HashSet<>();

    /** Trace code to the token it was issued for. */
    private final Map<String, String> traceCodes = new HashMap<>();

    private final Map<String, List<JSONObject>> chain = new LinkedHashMap<>();

    @Override
    public Reply handle(Req req) {
        if ("/getToken".equals(req.sub)) {
            if (!SIGNATURE_KEY.equals(req.header("signature-key"))) {
                return fail("1001", "signature-key无效");
            }
            String token = IdUtil.fastSimpleUUID();
            tokens.add(token);
            return ok(token);
        }
        if (!"/traceCode".equals(req.sub) && !SAVES.contains(req.sub)) {
            return Reply.notFound(req.sub);
        }
        String token = req.header("signature-token");
        if (!tokens.contains(token)) {
            return fail("1002", "signature-token无效");
        }
        JSONObject body = req.json();
        if ("/traceCode".equals(req.sub)) {
            if (body == null || StrUtil.isBlank(body.getString("fromCode"))) {
                return fail("1003", "fromCode不能为空");
            }
            String sym = body.getString("fromCode") + DateUtil.format(DateUtil.date(), "yyyyMMddHHmmss") + String.format("%04d", traceCodes.size() + 1);
            traceCodes.put(sym, token);
            return ok(sym);
        }
        JSONObject data = body == null ? null : body.getJSONObject("data");
        if (data == null) {
            return fail("1004", "上链数据为空");
        }
        if (!token.equals(traceCodes.get(data.getString("sym")))) {
            return fail("1005", "溯源码无效: " + data.getString("sym"));
        }
        chain.computeIfAbsent(req.sub, k -> new ArrayList<>()).add(data);
        return ok(data.getString("sym"));
    }

    private static Reply ok(Object data) {
        return Reply.json(Json.of("code", "200", "errorCode", "0", "errorMessage", "", "data", data));
    }

    private static Reply fail(String errorCode, String errorMessage) {
        return Reply.json(Json.of("code", "200", "errorCode", errorCode, "errorMessage", errorMessage, "data", null));
    }
}
