/*
 * Prepares an outgoing UnionPay HTTP request. preProcess fills the headers from the injected auth
 * settings, Base64-encodes the body's billDetailInfo field, and then calls generateSign. The
 * signature that generateSign returns goes into the "sign" header, and its re-serialized body
 * replaces the request body. The same bean is changed in place and returned. generateSign reads
 * the version, appId, reqId and signMethod headers that preProcess sets first; bizMethod is only
 * read, never set here.
 */
package org.talvefen.company.unionpay.util;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.lang.ObjectId;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.JSONKit;
import org.talvefen.company.unionpay.bean.UnionPayAuthBean;
import org.talvefen.company.unionpay.define.UnionPayDefine;
import org.talvefen.company.unionpay.paySdk.SecureUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HeaderSetUtil {
    private static final Logger log = LoggerFactory.getLogger(HeaderSetUtil.class);

    /**
     * Supplies the header values and the private key used for signing.
     */
    @Autowired
    private UnionPayAuthBean unionPayAuthBean;

    /**
     * 前处理
     */
    public HttpRequestBean preProcess(HttpRequestBean bean) throws Exception {
        //1.headers部分处理
        Map<String, String> headers = bean.getHeaders();
        headers.put("Accept", unionPayAuthBean.getAccept());
        headers.put("Connection", unionPayAuthBean.getConnection());
        headers.put("User-Agent", unionPayAuthBean.getUserAgent());
        headers.put("Content-Type", unionPayAuthBean.getContentType());
        headers.put("version", unionPayAuthBean.getVersion());
        headers.put("appId", unionPayAuthBean.getAppId());
        headers.put("appType", unionPayAuthBean.getAppType());
        headers.put("signId", unionPayAuthBean.getSignId());
        headers.put("signMethod", UnionPayDefine.SIGN_METHOD.RSA2);
        // A fresh id for each call; it is also part of the signed digest, so every request gets a
        // different signature.
        headers.put("reqId", ObjectId.next());
        headers.put("Accept-Charset", "UTF-8".toLowerCase());
        bean.setHeaders(headers);
        //2.body 部分处理
        Object body = bean.getBody();
        // Round-tripping through JSON turns any body object into a map, so one field can be
        // replaced.
        String bodyJsonString = JSONKit.stringify(body);
        Map<String, Object> bodyMap = JSONKit.toMap(bodyJsonString);
        //用base 64 将body 中 billDetailInfo字段编码

        if (bodyMap.containsKey("billDetailInfo")) {
            // The field's value is serialized to JSON text and Base64-encoded, so nested objects
            // travel as a single string.
            Object billDetailInfo = bodyMap.get("billDetailInfo");
            String billDetailInfoJsonString = JSONKit.stringify(billDetailInfo);
            String base64BillDetailInfo = Base64.encode(billDetailInfoJsonString);
            bodyMap.put("billDetailInfo", base64BillDetailInfo);
        }
        // The body becomes a JSON string here, so stringifying it again in generateSign wraps it
        // in quotes and escapes its inner quotes.
        bean.setBody(JSONKit.stringify(bodyMap));
        HashMap<String, String> map = this.generateSign(bean);
        String signString = map.get("signString");
        String bodyStr = map.get("bodyStr");
        log.info("signInfoString:" + signString);
        log.info("bodyStr:" + bodyStr);
        // The sign header is added after generateSign, so it is never part of the digest.
        headers.put("sign", signString);
        bean.setHeaders(headers);
        // The sent body is the same text that was signed.
        bean.setBody(bodyStr);
        log.info("body:" + bean.getBody());
        log.info("header:" + bean.getHeaders());
        log.info("header  reqId:" + bean.getHeaders().get("reqId"));
        return bean;
    }


    private HashMap<String, String> generateSign(HttpRequestBean bean) throws Exception {

        // Holds exactly two entries: signString and bodyStr.
        HashMap<String, String> respMap = new HashMap<String, String>(16);

        Map<String, String> headers = bean.getHeaders();
        //1.生成摘要字符串
        String bodyStr = JSONKit.stringify(bean.getBody());
        log.info("bodyStr:" + bodyStr);
        // 去掉外层引号并还原转义的引号，得到原始JSON
        String noLeadingQuote = StrUtil.removePrefix(bodyStr, "\"");
        String unquoted=StrUtil.removeSuffix(noLeadingQuote, "\"");
        String rawJson = StrUtil.replace(unquoted, "\\\"", "\"");
        JSONObject jsonObject = JSONKit.toObject(rawJson, JSONObject.class);
        // Re-serializing with fastjson fixes the exact text used both in the digest and as the
        // sent body.
        bodyStr = jsonObject.toJSONString();


        StringBuilder stringBuilder = new StringBuilder();

        String version = headers.get("version");
        String appId = headers.get("appId");
        String bizMethod = headers.get("bizMethod");
        String reqId = headers.get("reqId");
        log.info("head reqid:" + reqId);
        // The digest is version=…&appId=…&bizMethod=…&reqId=…&body=<json>; a missing header is
        // appended as "null".
        stringBuilder.append("version=").append(version).append("&")
                .append("appId=").append(appId).append("&")
                .append("bizMethod=").append(bizMethod).append("&")
                .append("reqId=").append(reqId).append("&")
                .append("body=").append(bodyStr);
        log.info("生成摘要:" + stringBuilder.toString());
        //2.生成签名



        String signMethod = headers.get("signMethod");
        String signString = "";



        //RSA2方式签名
        if (!UnionPayDefine.SIGN_METHOD.SM2.equals(signMethod)) {
            if (UnionPayDefine.SIGN_METHOD.RSA2.equals(signMethod)) {
                byte[] signDigest = stringBuilder.toString().getBytes(StandardCharsets.UTF_8);
                //获取base64编码后的签名
                byte[] byteSign = SecureUtil.base64Encode(SecureUtil.signBySoft256(SecureUtil.getPrivate(unionPayAuthBean.getOrgPrivateKey()), signDigest));
                signString = new String(byteSign);

            }

        }


        respMap.put("signString", signString);
        respMap.put("bodyStr", bodyStr);
        return respMap;

    }
}
