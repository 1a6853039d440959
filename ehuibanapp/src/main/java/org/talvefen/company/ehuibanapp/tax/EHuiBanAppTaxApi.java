/*
 * Posts a caller-supplied text body to a URL built from two configured properties and returns the
 * raw response. putBdcInfo builds the URL and delegates to toEHuiBanPost, which wraps the body in
 * an HttpRequestBean and sends it through the injected HttpKit.
 */
package org.talvefen.company.ehuibanapp.tax;

import com.google.common.collect.Maps;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class EHuiBanAppTaxApi {
	private static final Logger log = LoggerFactory.getLogger( EHuiBanAppTaxApi.class);
	
	@Value("${onlinetax.url.baseUrl}")
	private String baseUrl;
	@Value("${onlinetax.url.putBdcInfo}")
	private String putBdcInfo;
	
	@Autowired
	private HttpKit httpKit;

	public String putBdcInfo(String requestParam) {
    	// The two properties are concatenated with no separator, so any slash between them must
    	// come from the configured values.
    	String returnString = toEHuiBanPost(baseUrl+putBdcInfo,requestParam);
    	log.info("{}预审通知新推送接口请求参数{}" , putBdcInfo, requestParam);
    	return returnString;
    }
	
    private String toEHuiBanPost(String proxyUrl,String requestParam) {
		log.info("bodyparam="+requestParam);
		// The header map is left empty, so only the content type is set.
		Map<String, String> headers = Maps.newHashMap();
		HttpRequestBean<String> bean = new HttpRequestBean<String>() ;
		bean.setProxyUrl(proxyUrl);
		bean.setUrl(proxyUrl);
		bean.setBody(requestParam);
		bean.setContentType("text/plain");
		bean.setHeaders(headers);
		
		String responseString = httpKit.send(bean);
		log.info("responseString="+responseString);
		return responseString;
    }
}
