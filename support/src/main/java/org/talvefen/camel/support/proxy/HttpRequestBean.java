/*
 * Describes one HTTP request for HttpKit, which sends it to proxyUrl and does not read url or
 * isSm2.
 */
package org.talvefen.camel.support.proxy;

import java.util.Map;

import lombok.Data;

/**
 * 一次HTTP请求的描述, 由HttpKit发往proxyUrl
 */
@Data
public class HttpRequestBean<T> {
    private T body;
    private String url;
    private String proxyUrl;
    /**
     * GET时不发请求体, 其余按POST发送
     */
    private String method;
    /**
     * 为空时按JSON(UTF-8)发送
     */
    private String contentType;
    private Map<String, String> headers;
    private Boolean isSm2;
}
