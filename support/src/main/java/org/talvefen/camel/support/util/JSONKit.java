/*
 * Wraps fastjson so callers get plain Maps and typed values out of JSON text.
 */
package org.talvefen.camel.support.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.Map;

/**
 * fastjson的JSON转换工具
 */
public class JSONKit {

    /**
     * 同JSON.toJSONString, 字符串会带引号
     */
    public static String stringify(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 解析为可修改的Map
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> toMap(String json) {
        // The result is the parsed JSONObject itself behind an unchecked cast, so the values keep
        // fastjson's types whatever V says.
        return (Map<String, V>) (Map<String, ?>) JSON.parseObject(json);
    }

    public static String getStringValue(Map<String, ?> map, String key) {
        // TypeUtils turns a number or other scalar into its text, and a missing key gives null.
        return TypeUtils.castToString(map.get(key));
    }

    public static <T> T getValue(Map<String, ?> map, String key, Class<T> clazz) {
        return TypeUtils.castToJavaBean(map.get(key), clazz);
    }

    public static Map<String, Object> getMapValue(Map<String, ?> map, String key) {
        // A nested object comes back as a JSONObject, usable as a Map.
        return getValue(map, key, JSONObject.class);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
