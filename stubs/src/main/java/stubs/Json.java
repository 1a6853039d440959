package stubs;

import cn.hutool.core.io.resource.ResourceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;

/**
 * JSON helpers of the stand-in server: ordered objects and the seed files of the stand-ins.
 */
public class Json {

    /** An ordered object of the given name and value pairs. */
    static JSONObject of(Object... pairs) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    /** The seed records of one stand-in, from seed/<name>.json. */
    static JSONObject seed(String name) {
        String text = ResourceUtil.readStr("seed/" + name + ".json", StandardCharsets.UTF_8);
        return JSON.parseObject(text, Feature.OrderedField);
    }

    /** The records of the array whose field equals the value. */
    static JSONArray where(JSONArray records, String field, Object value) {
        JSONArray found = new JSONArray();
        for (Object record : records) {
            if (value != null && value.equals(((JSONObject) record).get(field))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record of the array whose field equals the value, or null when none does. */
    static JSONObject first(JSONArray records, String field, Object value) {
        JSONArray found = where(records, field, value);
        return found.isEmpty() ? null : found.getJSONObject(0);
    }
}
