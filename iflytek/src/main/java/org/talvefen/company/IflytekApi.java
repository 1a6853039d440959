/*
 * Sends a caller-supplied parameter map as a JSON body, through HttpKit, to the address bound from
 * the iflytek.url.xunFeiUrl property, and returns the raw response text. Both the parameters and
 * the response are logged at info level.
 */
package org.talvefen.company;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.bean.IflytekBean;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 科大讯飞
 */
@Component
public class IflytekApi {

    private static final Logger log = LoggerFactory.getLogger(IflytekApi.class);

    @Autowired
    private HttpKit httpKit;

    @Autowired
    private IflytekBean iflytekBean;

    /**
     * 市档圈联合公正函申请接口
     *
     * @param param 参数体
     * @return 接口返回结果
     */
    public String sdqLhGhSq(Map<String ,Object> param) {
        log.info("resultMap:"+Convert.toStr(param));
        // Each map entry becomes a top-level field of the request body.
        JSONObject json = new JSONObject(param);
        HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean();
        httpRequestBean.setBody(json);
        // The endpoint comes only from configuration, so if the property is not set this URL is
        // null.
        String dlurl = iflytekBean.getXunFeiUrl();
        httpRequestBean.setIsSm2(false);
        httpRequestBean.setProxyUrl(dlurl);
        String responseString = httpKit.send(httpRequestBean);
        log.info("打印返回结果" + responseString);
        return responseString;
    }
}
