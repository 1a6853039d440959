package stubs;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Inspur service platform: scenes, status groups, forms and field mappings of the
 * seeded flow, stored submissions, and the material catalogue and files of its items (/fj).
 */
public class InspurStub implements Stub {

    private final JSONObject seed = Json.seed("inspur");

    private final Map<String, JSONObject> applications = new LinkedHashMap<>();

    @Override
    public Reply handle(Req req) throws Exception {
        Map<String, String> q = req.query;
        switch (req.sub) {
            case "/getNavScene":
                JSONArray scenes = new JSONArray();
                for (Object flow : Json.where(seed.getJSONArray("flows"), "regionCode", q.get("regionCode"))) {
                    if (((JSONObject) flow).getString("flowName").contains(StrUtil.nullToEmpty(q.get("flowName")))) {
                        scenes.add(without((JSONObject) flow, "statuses"));
                    }
                }
                return ok("info", scenes);
            case "/getStatusItemGroups":
                return statusItemGroups(q.get("flowId"));
            case "/getApplicationInfo":
                return applicationInfo(q.get("flowId"), q.get("selectItem"));
            case "/getMappingField":
                return mappingField(q.get("flowId"), q.get("itemIds"));
            case "/submitApplicationInfoOther":
                return submit(q);
            case "/fj/getMl":
                JSONObject item = itemByCode(q.get("itemcode"));
                return item == null ? fail("事项编码不存在: " + q.get("itemcode")) : ok("info", materials(item));
            case "/fj/getAffix":
                return affix(req.form().get("json"));
            default:
                return Reply.notFound(req.sub);
        }
    }

    private Reply statusItemGroups(String flowId) {
        JSONObject flow = flow(flowId);
        if (flow == null) {
            return fail("事项组不存在: " + flowId);
        }
        JSONArray statuses = new JSONArray();
        for (Object status : flow.getJSONArray("statuses")) {
            JSONObject group = without((JSONObject) status, "items");
            JSONArray items = new JSONArray();
            for (Object itemId : ((JSONObject) status).getJSONArray("items")) {
                items.add(without(item(itemId), "fieldIds", "resourceArray", "formId", "limitType", "limitTime"));
            }
            group.put("items", items);
            statuses.add(group);
        }
        return ok("serviceObj", flow.get("serviceObj"), "subHead", flow.get("subHead"), "isOneForm", flow.get("isOneForm"),
                "flowName", flow.get("flowName"), "info", statuses);
    }

    private Reply applicationInfo(String flowId, String selectItem) {
        JSONObject flow = flow(flowId);
        if (flow == null) {
            return fail("事项组不存在: " + flowId);
        }
        Set<String> ids = itemIds(flow);
        JSONArray items = new JSONArray();
        for (String itemId : StrUtil.split(StrUtil.nullToEmpty(selectItem), ',', true, true)) {
            if (!ids.contains(itemId)) {
                return fail("事项不存在: " + itemId);
            }
            JSONObject seeded = item(itemId);
            JSONObject item = without(seeded, "fieldIds");
            item.put("resourceArray", materials(seeded));
            items.add(item);
        }
        if (items.isEmpty()) {
            return fail("未选择事项");
        }
        return ok("info", Json.of("formId", flow.get("formId"), "flowId", flowId, "flowName", flow.get("flowName"), "itemArray", items));
    }

    private Reply mappingField(String flowId, String itemIds) {
        JSONObject flow = flow(flowId);
        if (flow == null) {
            return fail("事项组不存在: " + flowId);
        }
        Set<String> ids = itemIds(flow);
        Set<String> fields = new LinkedHashSet<>();
        for (String itemId : StrUtil.split(StrUtil.nullToEmpty(itemIds), ',', true, true)) {
            if (!ids.contains(itemId)) {
                return fail("事项不存在: " + itemId);
            }
            fields.addAll(item(itemId).getJSONArray("fieldIds").toJavaList(String.class));
        }
        return ok("sourceFieldIds", String.join(",", fields));
    }

    private Reply submit(Map<String, String> q) {
        JSONObject flow = flow(q.get("flowId"));
        if (flow == null) {
            return fail("事项组不存在: " + q.get("flowId"));
        }
        List<String> selected = StrUtil.split(StrUtil.nullToEmpty(q.get("selectItem")), ',', true, true);
        if (selected.isEmpty() || !itemIds(flow).containsAll(selected)) {
            return fail("事项不存在: " + q.get("selectItem"));
        }
        if (StrUtil.isBlank(q.get("applyObj")) || "null".equals(q.get("applyObj")) || "{}".equals(q.get("applyObj").trim())) {
            return fail("申请人信息不能为空");
        }
        String bizId = IdUtil.simpleUUID();
        String receiveId = String.format("SB%s%06d", flow.getString("regionCode").substring(0, 6), applications.size() + 1);
        applications.put(bizId, new JSONObject(new LinkedHashMap<String, Object>(q)));
        return ok("bizId", bizId, "receiveId", receiveId);
    }

    private Reply affix(String json) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : StrUtil.split(StrUtil.unWrap(StrUtil.trim(StrUtil.nullToEmpty(json)), '{', '}'), ',')) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                fields.put(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
            }
        }
        JSONObject item = itemByCode(fields.get("itemcode"));
        if (item == null) {
            return fail("事项编码不存在: " + fields.get("itemcode"));
        }
        JSONObject material = Json.first(item.getJSONArray("resourceArray"), "resourceName", fields.get("materialname"));
        if (material == null) {
            return fail("材料不存在: " + fields.get("materialname"));
        }
        return ok("info", material.getJSONArray("files"));
    }

    private JSONObject flow(String flowId) {
        return Json.first(seed.getJSONArray("flows"), "flowId", flowId);
    }

    private JSONObject item(Object itemId) {
        return Json.first(seed.getJSONArray("items"), "itemId", itemId);
    }

    private JSONObject itemByCode(String itemCode) {
        return Json.first(seed.getJSONArray("items"), "itemCode", itemCode);
    }

    private static Set<String> itemIds(JSONObject flow) {
        Set<String> ids = new LinkedHashSet<>();
        for (Object status : flow.getJSONArray("statuses")) {
            ids.addAll(((JSONObject) status).getJSONArray("items").toJavaList(String.class));
        }
        return ids;
    }

    private static JSONArray materials(JSONObject item) {
        JSONArray materials = new JSONArray();
        for (Object material : item.getJSONArray("resourceArray")) {
            materials.add(without((JSONObject) material, "files"));
        }
        return materials;
    }

    private static JSONObject without(JSONObject record, String... fields) {
        JSONObject copy = Json.of();
        copy.putAll(record);
        for (String field : fields) {
            copy.remove(field);
        }
        return copy;
    }

    private static Reply ok(Object... pairs) {
        JSONObject answer = Json.of("state", "200", "error", "");
        answer.putAll(Json.of(pairs));
        return Reply.json(answer);
    }

    private static Reply fail(String error) {
        return Reply.json(Json.of("state", "300", "error", error));
    }
}
