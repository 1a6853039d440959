/*
 * Sends land-registry records to a remote chain service over HTTP, with each upload made as a
 * sequence of three requests. Every public save method builds an endpoint URL from the configured
 * base plus its own path and hands the record map to toChain. toChain first calls getToken with
 * the configured signature, then calls traceCode with that token in a header, stores the returned
 * code in the record and posts the record wrapped under "data". All three responses are judged by
 * the same success check. getToken and traceCode read their value from "data", while a failed
 * upload reads "errorMessage".
 */
package org.talvefen.company.greatemap.blockchain;

import static org.talvefen.company.greatemap.http.GreatemapConstants.CODE_KEY;
import static org.talvefen.company.greatemap.http.GreatemapConstants.ERROR_CODE_KEY;
import static org.talvefen.company.greatemap.http.GreatemapConstants.ERROR_MESSAGE_KEY;
import static org.talvefen.company.greatemap.http.GreatemapConstants.SUCCESS;
import static org.talvefen.company.greatemap.http.GreatemapConstants.SUCCESS_TOCHAIN_CODE;

import cn.hutool.core.util.StrUtil;

import com.google.common.collect.Maps;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.talvefen.camel.support.util.JSONKit;
import org.talvefen.company.greatemap.bean.GreatemapAuthBean;
import org.talvefen.company.greatemap.bean.GreatemapKeyBean;
import org.talvefen.company.greatemap.bean.GreatemapUrlBean;
import org.talvefen.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 上链API
 *
 */
@Component
public class GratemapBlockChainApi {

	private static final Logger log = LoggerFactory.getLogger(GratemapBlockChainApi.class);

	/**
	 * Sends each built request and returns the raw response text, which every method here parses
	 * as JSON only when it is not blank.
	 */
	@Autowired
	private HttpKit httpKit;
	/**
	 * Supplies the base URL and the per-endpoint paths that are concatenated onto it.
	 */
	@Autowired
	private GreatemapUrlBean greatemapUrlBean;
	/**
	 * Supplies the signature key, area code, sender name and sender type that go into requests.
	 */
	@Autowired
	private GreatemapAuthBean greatemapAuthBean;

	/**
	 * A response counts as successful only when "code" is "200" and "errorCode" is "0"; for
	 * example, code "200" with errorCode "1" fails. Because the constant is on the left of equals,
	 * a null value yields false instead of throwing.
	 */
	private boolean success(Map<String, Object> resultMap) {
		String code = JSONKit.getStringValue(resultMap, CODE_KEY);
		String errorCode = JSONKit.getStringValue(resultMap, ERROR_CODE_KEY);

		if (SUCCESS.equals(code) && SUCCESS_TOCHAIN_CODE.equals(errorCode)) {
			return true;
		}
		return false;
	}

	/**
	 * 获取token
	 * @return
	 */
	public String getToken() {
		// The token endpoint is authenticated only by the signature key header, and the request
		// body is sent as an empty map.
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getGetToken();
		log.info("getToken url=" + proxyUrl);

		Map<String, String> headers = Maps.newHashMap();
		headers.put(GreatemapKeyBean.SIGNATURE_KEY, greatemapAuthBean.getSignatureKey());

		// Only header names are logged, so the signature key value does not reach the logs.
		log.info("getToken headers=" + headers.keySet());

		Map<String, String> body = Maps.newHashMap();

		HttpRequestBean<Map<String, String>> bean = new HttpRequestBean<Map<String, String>>();
		bean.setProxyUrl(proxyUrl);
		bean.setHeaders(headers);
		bean.setBody(body);

		log.info("getToken request url=" + proxyUrl);

		String responseString = httpKit.send(bean);
		
		log.info("getToken response received");

		// On a successful reply the token is the "data" field; any other outcome returns null,
		// which toChain turns into a failed result.
		if (!StrUtil.isBlank(responseString)) {
			Map<String, Object> resultMap = JSONKit.toMap(responseString);
			if (success(resultMap)) {
				String token = JSONKit.getStringValue(resultMap, "data");
				log.info("token received");
				return token;
			}
			// A non-blank but unsuccessful reply falls through, so both this error and the one
			// below are logged.
			log.error("\u83b7\u53d6token\u5931\u8d25, \u76f8\u5e94\u4fe1\u606f:" + responseString);
		}
		log.error("\u83b7\u53d6token\u54cd\u5e94\u7ed3\u679c\u4e3a\u7a7a!");
		return null;
	}

	/**
	 * 获取溯源码
	 * @return
	 */
	public String traceCode(Map<String, String> headers) {
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getTraceCode();
		log.info("traceCode url=" + proxyUrl);
		log.info("traceCode header=" + headers.keySet());
		// The sender name is encoded to UTF-8 bytes and decoded back; if that throws, the empty
		// string set here is sent as "fromName".
		String utf8FromName = "";
		try {
			String fromName = greatemapAuthBean.getFromName();
			utf8FromName = new String(fromName.getBytes("UTF-8"), "UTF-8");
		} catch (Exception e){
			e.printStackTrace();
		}
		Map<String, String> bodyMap = Maps.newHashMap();
		// The area code goes into both "data" and "fromCode", and "date" is the current epoch time
		// in milliseconds, written as text.
		bodyMap.put("data", greatemapAuthBean.getAreaCode());
		bodyMap.put("date", String.valueOf(System.currentTimeMillis()));
		bodyMap.put("fromCode", greatemapAuthBean.getAreaCode());
		bodyMap.put("fromName", utf8FromName);
		bodyMap.put("fromType", greatemapAuthBean.getFromType());

		HttpRequestBean<Map<String, String>> bean = new HttpRequestBean<Map<String, String>>();
		bean.setProxyUrl(proxyUrl);
		bean.setBody(bodyMap);
		bean.setHeaders(headers);
		// Sent as text/plain, the same content type that toChain uses for the upload itself.
		bean.setContentType("text/plain");

		log.info("traceCode request body=" + JSONKit.stringify(bodyMap));
		String responseString = httpKit.send(bean);
		log.info("traceCode responseString=" + responseString);

		if (!StrUtil.isBlank(responseString)) {
			Map<String, Object> resultMap = JSONKit.toMap(responseString);
			log.info("resultMap=" + resultMap);
			// Returns the "data" field as the trace code; a null here on any failure stops toChain
			// before the upload.
			if(success(resultMap)) {
				String sym = JSONKit.getStringValue(resultMap, "data");
				log.info("traceCode=" + sym);
				return sym;
			}
			log.error("\u83b7\u53d6\u6eaf\u6e90\u7801\u5931\u8d25, \u76f8\u5e94\u4fe1\u606f:" + responseString);
		}
		log.error("\u83b7\u53d6\u6eaf\u6e90\u7801\u54cd\u5e94\u7ed3\u679c\u4e3a\u7a7a!");
		return null;
	}

	/**
	 * 受理上链
	 * @param toChainMap
	 */
	public R<Map<String, Object>> acceptInfoToChain(Map<String, Object> toChainMap) {
		log.info("\u53d7\u7406\u4fe1\u606f\u4e0a\u94fe");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveAcceptInfo();
		// Every save method below follows this pattern: the base URL plus its own configured path,
		// then toChain, whose result it returns unchanged.
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 审核信息上链
	 * @param toChainMap
	 */
	public R<Map<String, Object>> saveAuditInfoToChain(Map<String, Object> toChainMap) {
		log.info("\u5ba1\u6838\u4fe1\u606f\u4e0a\u94fe");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveAuditInfo();
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 登簿信息上链
	 * @param toChainMap
	 */
	public R<Map<String, Object>> saveRegisterToChain(Map<String, Object> toChainMap) {
		log.info("\u767b\u7c3f\u4fe1\u606f\u4e0a\u94fe ");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveRegister();
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 不动产权证书上链
	 * @param toChainMap
	 */
	public R<Map<String, Object>> savePropertyCertificateToChain(Map<String, Object> toChainMap) {
		log.info("\u4e0d\u52a8\u4ea7\u6743\u8bc1\u4e66\u4e0a\u94fe");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSavePropertyCertificate();
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 证书、证明、附图（宗地图、房屋分户图）等文件上传
	 * @param dataMap
	 */
	public R<Map<String, Object>> saveCertFile(Map<String, Object> dataMap){
		log.info("\u8bc1\u4e66\u3001\u8bc1\u660e\u3001\u9644\u56fe\uff08\u5b97\u5730\u56fe\u3001\u623f\u5c4b\u5206\u6237\u56fe\uff09\u7b49\u6587\u4ef6\u4e0a\u4f20");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveCertFile();
		// Takes a file payload map rather than a record, but goes through the same token, trace
		// code and upload sequence.
		return toChain(proxyUrl, dataMap);
	}

	/**
	 * 不动产登记证明上链
	 * @param toChainMap
	 */
	public R<Map<String, Object>> saveRegistrationCertificateToChain(Map<String, Object> toChainMap) {
		log.info("\u4e0d\u52a8\u4ea7\u767b\u8bb0\u8bc1\u660e\u4e0a\u94fe");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveRegistrationCertificate();
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 查封信息上链
	 * @param toChainMap
	 * @return
	 */
	public R<Map<String, Object>> saveSeizureToChain(Map<String, Object> toChainMap) {
		log.info("\u67e5\u5c01\u4fe1\u606f\u4e0a\u94fe");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveSeizure();
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 解封信息上链
	 * @param toChainMap
	 * @return
	 */
	public R<Map<String, Object>> saveUnsealingToChain(Map<String, Object> toChainMap) {
		log.info("\u89e3\u5c01\u4fe1\u606f\u4e0a\u94fe");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveUnsealing();
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 异议信息上链
	 * @param toChainMap
	 * @return
	 */
	public R<Map<String, Object>> saveObjectionToChain(Map<String, Object> toChainMap) {
		log.info("\u5f02\u8bae\u4fe1\u606f\u4e0a\u94fe");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveObjection();
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 地役信息上链
	 * @param toChainMap
	 * @return
	 */
	public R<Map<String, Object>> saveLandServiceToChain(Map<String, Object> toChainMap) {
		log.info("\u5730\u5f79\u4fe1\u606f\u4e0a\u94fe");
		String proxyUrl = greatemapUrlBean.getBaseUrl() + greatemapUrlBean.getSaveLandService();
		return toChain(proxyUrl, toChainMap);
	}

	/**
	 * 负责上链
	 * @param proxyUrl
	 * @param toChainMap
	 * @return
	 */
	private R<Map<String, Object>> toChain(String proxyUrl, Map<String, Object> toChainMap) {
		log.info("proxyUrl=" + proxyUrl);

		// The result starts as success and is changed only on failure paths, so a successful
		// upload returns it with the message "success".
		R<Map<String, Object>> rr = R.success("success");
		// A null record is rejected by throwing NullPointerException, so the failure fields set on
		// rr are never returned to the caller.
		if (null == toChainMap) {
			log.error("to up chain info is null! toChainMap=" + toChainMap);
			rr.setSuccess(false);
			rr.setMsg("\u4e0a\u94fe\u4fe1\u606f\u4e3a\u7a7a! ");
			rr.setCode(-1);
			throw new NullPointerException("chain data is null");
		}
		// 获取token
		String token = getToken();

		log.info("getToken done");
		// 获取溯源码
		Map<String, String> headers = Maps.newHashMap();
		headers.put(GreatemapKeyBean.SIGNATURE_TOKEN, token);
		// A blank token skips the trace code request entirely, leaving traceCode null so the check
		// below reports failure.
		String traceCode = StrUtil.isBlank(token) ? null : traceCode(headers);
		log.info("traceCode info, traceCode=" + traceCode);
		// No token or no trace code: fail here rather than upload without them.
		if (StrUtil.isBlank(traceCode)) {
			rr.setSuccess(false);
			rr.setCode(-1);
			rr.setMsg("token or trace code not obtained");
			return rr;
		}
		// 上链
		toChainMap.put(GreatemapKeyBean.SYM, traceCode);

		// The trace code has just been written into the caller's own map under the SYM key, and
		// that same map is then nested under "data".
		Map<String, Object> bodyMap = Maps.newHashMap();
		bodyMap.put("data", toChainMap);

		log.info("bodyMap=" + bodyMap);

		HttpRequestBean<Map<String, Object>> bean = new HttpRequestBean<Map<String, Object>>();
		bean.setProxyUrl(proxyUrl);
		bean.setBody(bodyMap);
		// The header carrying the token, already used for the trace code request, is reused for
		// the upload.
		bean.setHeaders(headers);
		bean.setContentType("text/plain");

		String responseString = httpKit.send(bean);
		log.info("responseString=" + responseString);

		// A non-blank reply that fails the check returns the service's "errorMessage" as the
		// message, and a blank reply returns a fixed message; both set code -1.
		if (!StrUtil.isBlank(responseString)) {
			Map<String, Object> resultMap = JSONKit.toMap(responseString);
			if (success(resultMap)) {
				return rr;
			}
			log.error("\u4e0a\u94fe\u5931\u8d25, \u76f8\u5e94\u4fe1\u606f:" + responseString);
			rr.setSuccess(false);
			rr.setCode(-1);
			rr.setMsg(JSONKit.getStringValue(resultMap, ERROR_MESSAGE_KEY));
			return rr;
		}
		log.error("\u4e0a\u94fe\u5931\u8d25\u54cd\u5e94\u7ed3\u679c\u4e3a\u7a7a!");
		rr.setSuccess(false);
		rr.setCode(-1);
		rr.setMsg("\u4e0a\u94fe\u5931\u8d25\u54cd\u5e94\u7ed3\u679c\u4e3a\u7a7a!");
		return rr;
	}

}
