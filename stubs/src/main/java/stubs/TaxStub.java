package stubs;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the online tax system: stores the registry data pushed to it and gives it an id.
 */
public class TaxStub implements Stub {

    private final Map<String, JSONObject> received = new LinkedHashMap<>();

    @Override
    public Reply handle(Req req) {
        if (!"/putBdcInfo".equals(req.sub)) {
            return Reply.notFound(req.sub);
        }
        JSONObject body = req.json();
        if (body == null) {
            return Reply.json(Json.of("code", "400", "msg", "推送内容不是JSON", "data", null));
        }
        String id = IdUtil.getSnowflakeNextIdStr();
        received.put(id, body);
        return Reply.json(Json.of("code", "200", "msg", "接收成功", "data", Json.of("id", id)));
    }
}
