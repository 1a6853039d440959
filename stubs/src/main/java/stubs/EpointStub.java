package stubs;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the Epoint approval system: answers the seeded approval records of one kind (the
 * path) for a project code.
 */
public class EpointStub implements Stub {

    private final JSONObject seed = Json.seed("epoint");

    @Override
    public Reply handle(Req req) {
        String kind = StrUtil.removePrefix(req.sub, "/");
        if (!seed.containsKey(kind)) {
            return Reply.notFound(req.sub);
        }
        JSONObject body = req.json();
        if (body == null || StrUtil.isBlank(body.getString("token"))) {
            return Reply.json(Json.of("code", "401", "message", "token无效", "data", null));
        }
        JSONObject params = body.getJSONObject("params");
        Object code = params == null ? null : params.get("interfaceParameters");
        JSONArray data = Json.where(seed.getJSONArray(kind), "xmdm", code);
        return Reply.json(Json.of("code", "200", "message", "查询成功", "data", data));
    }
}
