/*
 * Queries an electronic license service by a QR id, and downloads license content from a URL that
 * the caller passes in. Both calls go through the shared HttpKit sender. The query builds a JSON
 * body from two parts: a message_header filled from the injected configuration, and a
 * message_content holding the qrid, return type code 5 and a timestamp. It then POSTs the body to
 * the configured URL. The download sends a GET with no body. Each method returns the response
 * string exactly as HttpKit gives it.
 */
package org.talvefen.company.puhua;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.talvefen.company.puhua.config.BusinessType;
import org.talvefen.company.puhua.config.PuHuaDzzzConfig;
import org.talvefen.company.puhua.config.RetType;
import org.talvefen.company.puhua.entity.QrRequestMessageContent;
import org.talvefen.company.puhua.entity.QrRequestMessageHeader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 电子证照接口组件
 */
@Component
public class PuhuaApi {

    private static final Logger log = LoggerFactory.getLogger(PuhuaApi.class);

    @Autowired
    PuHuaDzzzConfig puHuaDzzzConfig;

    @Autowired
    private HttpKit httpKit;

    /**
     * DateTimeFormatter is immutable and thread-safe, so one static instance can serve concurrent
     * calls; the pattern yields 14 digits with no separators.
     */
    private static DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /**
     * 根据qrid查询电子证照信息
     * @param param qrid 电子证照查询Id
     * @return String
     */
    public String queryDzzzByQrid(Map<String, Object> param) {
        //封装message_header 和 message_content
        JSONObject json = new JSONObject();
        QrRequestMessageHeader messageHeader = new QrRequestMessageHeader();
        messageHeader.setAuthcode(puHuaDzzzConfig.getAuthCode());
        messageHeader.setSyscode(puHuaDzzzConfig.getSysCode());
        messageHeader.setBusinesstype(BusinessType.YZCS.getType());
        messageHeader.setVersion(puHuaDzzzConfig.getVersion());
        QrRequestMessageContent messageContent = new QrRequestMessageContent();
        // The map must contain a non-null "qrid" entry, or toString throws NullPointerException
        // before any request is sent.
        messageContent.setQrid(param.get("qrid").toString());
        messageContent.setRettype(RetType.TYPE5.getType());  //需同时返回明文和二维码
        // The timestamp is taken when the body is built, not when it is sent.
        messageContent.setOpertime(getOperTime()); //请求时间
        json.put("message_header", messageHeader);
        json.put("message_content", messageContent);

        //只记录数据区, 请求头含授权码
        log.info("验证执照出示信息请求参数:" + Convert.toStr(JSONObject.toJSONString(messageContent)));

        //设置请求信息
        HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean();
        httpRequestBean.setBody(json);

        String dlurl = puHuaDzzzConfig.getDzzzUrl();  //请求地址
        httpRequestBean.setProxyUrl(dlurl);
        httpRequestBean.setMethod("POST");
        String responseString = httpKit.send(httpRequestBean);
        return responseString;
    }


    /**
     * 根据下载地址下载电子执照
     * @param dzzzUrl 下载地址
     * @return String
     */
    public String downDzzzByUrl(String dzzzUrl) {
        log.info("执照下载地址:" + dzzzUrl);
        //设置请求信息
        HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean();
        // The URL is used verbatim and no header fields or auth code are attached.
        httpRequestBean.setProxyUrl(dzzzUrl);
        httpRequestBean.setMethod("GET");
        String responseString = httpKit.send(httpRequestBean);
        return responseString;
    }


    //获取当前时间字符串
    private String getOperTime() {
        // LocalDateTime.now reads the system default time zone.
        return dateTimeFormatter.format(LocalDateTime.now());
    }


}
