/*
 * Builds one Hutool request from an HttpRequestBean and returns the response text. If building or
 * executing throws, it logs the error and returns null. Only proxyUrl is used as the target, and a
 * method other than GET, in any letter case, is sent as POST.
 */
package org.talvefen.camel.support.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.springframework.stereotype.Component;

/**
 * 按HttpRequestBean发送HTTP请求, 返回响应文本; 交互失败时返回null
 */
@Component
public class HttpKit {

    private static final Logger log = LoggerFactory.getLogger(HttpKit.class);

    private static final String JSON_UTF8 = "application/json;charset=UTF-8";

    @SuppressWarnings("unchecked")
    public String send(HttpRequestBean<?> bean) {
        try {
            boolean get = "GET".equalsIgnoreCase(bean.getMethod());
            HttpRequest request = get ? HttpRequest.get(bean.getProxyUrl()) : HttpRequest.post(bean.getProxyUrl());
            // A null or blank contentType becomes JSON in UTF-8, and this value also decides below
            // whether a Map body is sent as a form.
            String contentType = StrUtil.blankToDefault(bean.getContentType(), JSON_UTF8);
            Object body = bean.getBody();
            // A String goes as is, a Map is form-encoded only under x-www-form-urlencoded, and
            // anything else, a Map under JSON included, is serialised by fastjson.
            if (!get && body != null) {
                if (body instanceof String) {
                    request.body((String) body);
                } else if (body instanceof Map && contentType.contains("x-www-form-urlencoded")) {
                    request.form((Map<String, Object>) body);
                } else {
                    request.body(JSON.toJSONString(body));
                }
            }
            request.contentType(contentType);
            if (bean.getHeaders() != null) {
                request.addHeaders(bean.getHeaders());
            }
            // The body comes back whatever the status code, so an error reply is returned as text,
            // not null.
            return request.execute().body();
        } catch (Exception e) {
            log.error("send to " + bean.getProxyUrl() + " failed: " + e);
            return null;
        }
    }
}
