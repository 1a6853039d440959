/*
 * Wraps the remote license service's HTTP API: login posts the configured credentials and returns
 * an access token, licenseAuth and licenseArchive use that token to fetch authorization codes and
 * then one file's details per code, and logout ends the session once the token is no longer
 * needed. Every call builds an HttpRequestBean, sends it through HttpKit and reads the JSON reply,
 * treating it as successful only when its ack_code equals SUCCESS. Any other outcome is logged and
 * yields null or, for logout, nothing.
 */
package org.talvefen.company.zhongzhi;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.talvefen.camel.support.util.JSONKit;
import org.talvefen.company.zhongzhi.config.ZhongZhiAuthBean;
import org.talvefen.company.zhongzhi.config.ZhongZhiConstants;
import org.talvefen.company.zhongzhi.config.ZhongZhiUrlBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>Title: ZhongZhiApi</p>
 * <p>Description: 中智api接口</p>
 */
@Component
public class ZhongZhiApi {

    private static final Logger log = LoggerFactory.getLogger(ZhongZhiApi.class);

    /**
     * Credentials bean whose JSON form is the whole login request body.
     */
    @Autowired
    private ZhongZhiAuthBean zhongZhiAuthBean;

    /**
     * Supplies baseUrl and the per-endpoint paths that each method concatenates onto it.
     */
    @Autowired
    private ZhongZhiUrlBean zhongZhiUrlBean;

    @Autowired
    private HttpKit httpKit;

    /**
     * api接口登陆
     * @return access_token
     */
    public String login() {

        HttpRequestBean<String> httpRequestBean = new HttpRequestBean<>();
        // The auth bean is serialized as the login payload, so its properties decide what is sent.
        httpRequestBean.setBody(JSONKit.stringify(zhongZhiAuthBean));
        httpRequestBean.setContentType(ContentType.APPLICATION_JSON.getMimeType());
        httpRequestBean.setUrl(zhongZhiUrlBean.getBaseUrl() + zhongZhiUrlBean.getLogin());
        httpRequestBean.setProxyUrl(httpRequestBean.getUrl());

        // A null response skips parsing and falls through to the error log and a null return.
        String responseString = httpKit.send(httpRequestBean);

        if (null != responseString) {
            Map<String, String> responseMap = JSONKit.toMap(responseString);
            // Both a non-SUCCESS ack_code and a null response end in null, so callers cannot tell
            // a rejected login from a failed request.
            if (responseMap.get(ZhongZhiConstants.ACK_CODE).equals(ZhongZhiConstants.SUCCESS)) {
                String accessToken = responseMap.get(ZhongZhiConstants.ACCESS_TOKEN);
                return accessToken;
            }
        }
        log.error("get accessToken is null");
        return null;
    }

    /**
     * api登陆退出、用完access_token后即可退出
     * @param accessToken 登陆返回的access_token
     */
    public void logout(String accessToken){

        HttpRequestBean<String> httpRequestBean = new HttpRequestBean<>();
        // Logout sends an empty JSON object; the token travels only in the URL.
        httpRequestBean.setBody(JSONKit.stringify(Maps.newHashMap()));
        httpRequestBean.setContentType(ContentType.APPLICATION_JSON.getMimeType());
        //直接拼url(反斜杠/后的值为access_token)
        httpRequestBean.setUrl(zhongZhiUrlBean.getBaseUrl() + zhongZhiUrlBean.getLogout() + accessToken);
        httpRequestBean.setProxyUrl(httpRequestBean.getUrl());

        String responseString = httpKit.send(httpRequestBean);
        log.info("responseString=" + responseString);

        // On failure the method only logs; it neither throws nor reports the outcome to the
        // caller.
        if (null != responseString) {
            Map<String, String> responseMap = JSONKit.toMap(responseString);
            if (responseMap.get(ZhongZhiConstants.ACK_CODE).equals(ZhongZhiConstants.SUCCESS)) {
                log.info("logout success...");
                return;
            }
        }
        log.error("get accessToken is null");
    }

    /**
     * api根据参数返回对应文件的授权码
     * @param accessToken 登陆返回的access_token
     * @param authReqJson 授权请求json字符串
     * @return 返回授权码列表
     */
    @SuppressWarnings("all")
    public List<String> licenseAuth(String accessToken, Map<String, Object> authReqJson){
        log.info("licenseAuth request json str=" + authReqJson);

        HttpRequestBean<String> httpRequestBean = new HttpRequestBean<>();
        httpRequestBean.setBody(JSONKit.stringify(authReqJson));
        httpRequestBean.setContentType(ContentType.APPLICATION_JSON.getMimeType());
        // The token is appended directly after the auth path, so that configured path must end
        // where the token belongs.
        httpRequestBean.setUrl(zhongZhiUrlBean.getBaseUrl() + zhongZhiUrlBean.getAuth() + accessToken);
        httpRequestBean.setProxyUrl(httpRequestBean.getUrl());

        String responseString = httpKit.send(httpRequestBean);
        log.info("licenseAuth responseString=" + responseString);

        if (null != responseString) {
            Map<String, Object> responseMap = JSONKit.toMap(responseString);
            if (responseMap.get(ZhongZhiConstants.ACK_CODE).equals(ZhongZhiConstants.SUCCESS)) {
                // total_count may arrive as a number or a string; toString then parseInt handles
                // both, e.g. 3 or "3" gives 3, while a non-numeric value throws
                // NumberFormatException.
                int totalCount = Integer.parseInt(responseMap.get("total_count").toString());
                // Zero results return null rather than an empty list, so callers see the same null
                // for nothing found and for a failed call.
                if (totalCount == 0) {
                    log.warn("has no avalibal data, totalCount=" + totalCount);
                    return null;
                }
                // auth_codes is read as a raw List and cast unchecked, which the SuppressWarnings
                // covers; its elements are taken to be strings.
                List<String> authCodes = (List<String>)JSONKit.getValue(responseMap, "auth_codes", List.class);
                return authCodes;
            }
        }
        log.error("licenseAuth return null");
        return null;
    }

    /**
     * 获取文件详细信息
     * @param accessToken  登陆返回的access_token
     * @param authCode 授权码
     * @return 文件详情
     */
    public Map<String, Object> licenseArchive(String accessToken, String authCode){
        log.info("licenseArchive authCode=" + authCode);
        HttpRequestBean<String> httpRequestBean = new HttpRequestBean<>();
        httpRequestBean.setBody(JSONKit.stringify(Maps.newHashMap()));
        // This is the only call here that sets the method to GET; the others leave
        // HttpRequestBean's default.
        httpRequestBean.setMethod("GET");
        httpRequestBean.setContentType(ContentType.APPLICATION_JSON.getMimeType());
        // Because "&auth_code=" is appended right after the token, the archive path must end in a
        // query parameter ready to take the token, giving a URL ending in the token, then
        // &auth_code= and the code.
        httpRequestBean.setUrl(zhongZhiUrlBean.getBaseUrl() + zhongZhiUrlBean.getArchive() + accessToken + "&auth_code=" + authCode);
        httpRequestBean.setProxyUrl(httpRequestBean.getUrl());

        String responseString = httpKit.send(httpRequestBean);
        log.info("licenseArchive responseString=" + responseString);

        if (null != responseString) {
            Map<String, Object> responseMap = JSONKit.toMap(responseString);
            if (responseMap.get(ZhongZhiConstants.ACK_CODE).equals(ZhongZhiConstants.SUCCESS)) {
                // Only the data object of the reply is returned; ack_code and any other top-level
                // fields are dropped.
                Map<String, Object> dataMap = JSONKit.getMapValue(responseMap,"data");
                return dataMap;
            }
        }
        log.warn("has no file found");
        return null;
    }
}
