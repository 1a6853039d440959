/*
 * Sends a parameter map as a JSON body through HttpKit to one of two configured URLs and returns
 * the raw response string. Both methods follow the same steps and differ only in which MokokBean
 * URL they target. Each request is built with SM2 switched off.
 */
package org.talvefen.company;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.bean.MokokBean;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MokokApi {

	private static final Logger log = LoggerFactory.getLogger(MokokApi.class);
	@Autowired
	private HttpKit httpKit;
	@Autowired
	private MokokBean mokokBean;

	public String SignQmMes(Map<String, Object> param){
		String responseString = "";

		log.info("resultMap:" + Convert.toStr(param));
		// Each map entry becomes a top-level field of the JSON request body.
		JSONObject json = new JSONObject(param);
		HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean<>();
		httpRequestBean.setBody(json);

		String dlurl = mokokBean.getSignQmMesUrl();
		httpRequestBean.setIsSm2(false);
		httpRequestBean.setProxyUrl(dlurl);

		// The response is returned as received, without parsing, and the empty initial value is
		// overwritten here.
		responseString = httpKit.send(httpRequestBean);
		log.info("打印返回结果" + responseString);
		return responseString;
	}

	public String SignQm(Map<String, Object> param) {
		String responseString = "";

		log.info("resultMap:" + Convert.toStr(param));
		JSONObject json = new JSONObject(param);
		HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean<>();
		httpRequestBean.setBody(json);

		// This is the only difference from SignQmMes: the target URL comes from the SignQmUrl
		// property instead.
		String dlurl = mokokBean.getSignQmUrl();
		httpRequestBean.setIsSm2(false);
		httpRequestBean.setProxyUrl(dlurl);

		responseString = httpKit.send(httpRequestBean);
		log.info("打印返回结果" + responseString);
		return responseString;
	}

}
