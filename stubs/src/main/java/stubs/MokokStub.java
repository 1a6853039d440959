package stubs;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mokok signature service: signQm stores a signature record, signQmMes finds the
 * stored records that match a query.
 */
public class MokokStub implements Stub {

    private final List<JSONObject> records = new ArrayList<>();

    @Override
    public Reply handle(Req req) {
        JSONObject body = req.json();
        if (body == null) {
            return Reply.json(Json.of("code", 0, "message", "请求体不是JSON", "data", null));
        }
        if ("/signQm".equals(req.sub)) {
            if (StrUtil.isBlank(body.getString("name"))) {
                return Reply.json(Json.of("code", 0, "message", "name不能为空", "data", null));
            }
            records.add(body);
            return Reply.json(Json.of("code", 1, "message", "SUCCESS", "data", null));
        }
        if ("/signQmMes".equals(req.sub)) {
            JSONArray data = new JSONArray();
            for (JSONObject record : records) {
                if (matches(record, body)) {
                    data.add(Json.of("name", record.get("name"), "namePhoto", record.get("namePhoto")));
                }
            }
            return Reply.json(Json.of("code", 1, "message", "SUCCESS", "data", data));
        }
        return Reply.notFound(req.sub);
    }

    private static boolean matches(JSONObject record, JSONObject query) {
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            if (entry.getValue() == null ? record.get(entry.getKey()) != null : !entry.getValue().equals(record.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
