/*
 * Sends a query to one of five remote endpoints and returns the raw response text. fjcx wraps the
 * caller's "xmdm" value in a JSON body with a token, picks a path suffix from the bound
 * configuration by the "lx" code, joins it to the base address and posts through HttpKit.
 */
package org.talvefen.company.epoint;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.talvefen.company.bean.EnpointBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class EpointApi {
	@Autowired
	private HttpKit httpKit;
	@Autowired
	private EnpointBean enpointBean;	
	public  String fjcx(Map<String,Object> param){
		log.info("resultMap:"+Convert.toStr(param));
		Map<String,Object> requestMap = new HashMap<>();
		Map<String,Object> paramsMap = new HashMap<>();
		// Only "xmdm" and "lx" are read from the caller's map; "xmdm" becomes the
		// interfaceParameters value unchanged.
		paramsMap.put("interfaceParameters",param.get("xmdm"));
		requestMap.put("token","YOUR_TOKEN");
		requestMap.put("params",paramsMap);
		JSONObject json = new JSONObject(requestMap);
		// the token is kept out of the log
		log.info("传参数据："+new JSONObject(paramsMap));
		
		HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean<>();
		httpRequestBean.setBody(json);
		String dlurl="";
		String lx=Convert.toStr(param.get("lx"));
		// Codes "1" to "5" each select one suffix; any other code leaves dlurl empty, so the
		// request goes to the bare base address.
		if(lx.equals("1")){
			 dlurl=enpointBean.getJsgcghxkUrl();
		}else if(lx.equals("2")){
			 dlurl=enpointBean.getJsgcghhsUrl();
		}else if(lx.equals("3")){
			 dlurl=enpointBean.getJgysbaUrl();
		}else if(lx.equals("4")){
			 dlurl=enpointBean.getGyjsydsyqhbpzUrl();
		}else if(lx.equals("5")){
			 dlurl=enpointBean.getGyjsydsyqcrspUrl();
		}
		log.info("请求路径："+enpointBean.getHttp()+dlurl);
		httpRequestBean.setProxyUrl(enpointBean.getHttp()+dlurl);
		String responseString =httpKit.send(httpRequestBean);
		log.info("打印返回结果"+responseString);	
		return responseString;
	}


}
