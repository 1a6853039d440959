/*
 * JSON keys and the success marker used by every ZhongZhiApi response check; ack_code is compared
 * to SUCCESS with case-sensitive equals.
 */
package org.talvefen.company.zhongzhi.config;

/**
 * <p>Title: ZhongZhiConstants</p>
 * <p>Description: 常量</p>
 */
public class ZhongZhiConstants {
    public static final String ACK_CODE = "ack_code";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String SUCCESS = "SUCCESS";
}
