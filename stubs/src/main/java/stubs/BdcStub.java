package stubs;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Stand-in for the property registry that the housing fund reports to: answers the seeded facts
 * of a property record and stores the acceptance and status reports made against it.
 */
public class BdcStub implements Stub {

    private final JSONObject seed = Json.seed("bdc");

    private int slid;

    @Override
    public Reply handle(Req req) throws Exception {
        Map<String, String> form = req.form();
        if (StrUtil.hasBlank(form.get("zjhm"), form.get("bdcygdjh"))) {
            return reply("400", "证件号码和不动产权证号不能为空");
        }
        JSONObject record = null;
        for (Object candidate : Json.where(seed.getJSONArray("records"), "bdcygdjh", form.get("bdcygdjh"))) {
            if (form.get("zjhm").equals(((JSONObject) candidate).getString("zjhm"))) {
                record = (JSONObject) candidate;
            }
        }
        if (record == null) {
            return reply("404", "未找到不动产登记信息");
        }
        switch (req.sub) {
            case "/informationSubmissionToBDC":
                return submission(record, form.get("type"));
            case "/acceptSubmittedInformation":
                return report(record, "accepted", form.get("state"), form.get("des"));
            case "/feedbackBDCBLZT":
                return report(record, "feedback", form.get("zt"), form.get("ms"));
            default:
                return Reply.notFound(req.sub);
        }
    }

    private Reply submission(JSONObject record, String type) {
        String facts = "1".equals(type) ? "loan" : "2".equals(type) ? "seizure" : "3".equals(type) ? "mortgage" : null;
        if (facts == null) {
            return reply("400", "查询类型须为1、2或3");
        }
        JSONObject answer = Json.of();
        for (Map.Entry<String, Object> field : record.entrySet()) {
            if (!(field.getValue() instanceof JSONObject)) {
                answer.put(field.getKey(), field.getValue());
            }
        }
        answer.putAll(record.getJSONObject(facts));
        answer.remove("bdcygdjh");
        answer.remove("zjhm");
        answer.put("recode", "200");
        answer.put("msg", "查询成功");
        answer.put("slid", String.format("SL%08d", ++slid));
        return Reply.json(answer);
    }

    private Reply report(JSONObject record, String kind, String state, String description) {
        if (StrUtil.isBlank(state)) {
            return reply("400", "状态不能为空");
        }
        record.put(kind, Json.of("state", state, "des", description));
        return reply("200", "接收成功");
    }

    private static Reply reply(String recode, String msg) {
        return Reply.json(Json.of("recode", recode, "msg", msg));
    }
}
