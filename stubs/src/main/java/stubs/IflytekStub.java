package stubs;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek joint notarization service: stores an application and gives it a new
 * application number.
 */
public class IflytekStub implements Stub {

    private final Map<String, JSONObject> applications = new LinkedHashMap<>();

    @Override
    public Reply handle(Req req) {
        if (!"/sdqLhGhSq".equals(req.sub)) {
            return Reply.notFound(req.sub);
        }
        JSONObject body = req.json();
        if (body == null || body.isEmpty()) {
            return Reply.json(Json.of("code", "400", "message", "申请内容为空", "data", null));
        }
        String number = "GZ" + DateUtil.format(DateUtil.date(), "yyyyMMdd") + String.format("%04d", applications.size() + 1);
        applications.put(number, body);
        return Reply.json(Json.of("code", "200", "message", "申请成功", "data", number));
    }
}
