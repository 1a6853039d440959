/*
 * Wraps a set of remote HTTP endpoints as Spring-injected calls, each returning the raw response
 * text. Every method joins a base URL and an endpoint path from inspurUrlBean, puts its arguments
 * into the request, wraps it in an HttpRequestBean and sends it through httpKit. Five methods use
 * getBaseUrl, and the two attachment methods use getFjBaseUrl. The class keeps no state beyond the
 * two injected beans, so calls can come in any order.
 */
package org.talvefen.company.inspur;

import com.google.common.collect.Maps;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.talvefen.company.inspur.bean.InspurUrlBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class InspurApi {
    private static final Logger log = LoggerFactory.getLogger(InspurApi.class);

    /**
     * Source of both base URLs and of every endpoint path the methods join to them.
     */
    @Autowired
    private InspurUrlBean inspurUrlBean;

    /**
     * Performs the HTTP exchange for every method here.
     */
    @Autowired
    private HttpKit httpKit;


    //根据行政区划获取场景信息集合
    public String getNavScene(String regionCode ,String flowName){
        // Arguments are appended to the query string as given, so a null regionCode or flowName
        // becomes the text "null" through Java string concatenation.
        String proxyUrl = inspurUrlBean.getBaseUrl() +inspurUrlBean.getGetNavScene()+"?regionCode="+regionCode+"&flowName="+flowName;
        HttpRequestBean<Object> requestBean = new HttpRequestBean();
        // No body is set and the HTTP method is left at HttpRequestBean's default, which is how
        // all five base-URL methods build their requests.
        requestBean.setBody(null);
        requestBean.setProxyUrl(proxyUrl);
        log.info("getNavScene url=" + proxyUrl);
         // The response string goes back to the caller unchanged, with no parsing or status check
         // here.
         String result = httpKit.send(requestBean);
        log.info("getNavScene result=" + result);

        return result;
    }
    //根据事项组编码获取配置该事项组事项集合
    public String getStatusItemGroups(String flowId){
        String proxyUrl = inspurUrlBean.getBaseUrl() +inspurUrlBean.getGetStatusItemGroups()+"?flowId="+flowId;
        HttpRequestBean<Object> requestBean = new HttpRequestBean();
        requestBean.setBody(null);
        requestBean.setProxyUrl(proxyUrl);
        log.info("getNavScene url=" + proxyUrl);
        String result = httpKit.send(requestBean);
        log.info("getStatusItemGroups result=" + result);

        return result;
    }
    //查询申请表
    public String getApplicationInfo(String flowId,String selectItem){
        // selectItem goes into the query string as a single value, so any list it holds must
        // already be joined by the caller.
        String proxyUrl = inspurUrlBean.getBaseUrl() +inspurUrlBean.getGetApplicationInfo()+"?flowId="+flowId+"&selectItem="+selectItem;
        HttpRequestBean<Object> requestBean = new HttpRequestBean();
        requestBean.setBody(null);
        requestBean.setProxyUrl(proxyUrl);
        log.info("getApplicationInfo url=" + proxyUrl);

        String result = httpKit.send(requestBean);
        return  result;
    }
    //资料映射返回最优表
    public String getMappingField(String flowId,String itemIds){

        String proxyUrl = inspurUrlBean.getBaseUrl() +inspurUrlBean.getGetMappingField()+"?flowId="+flowId+"&itemIds="+itemIds;
        HttpRequestBean<Object> requestBean = new HttpRequestBean();
        requestBean.setBody(null);
        requestBean.setProxyUrl(proxyUrl);
        log.info("getMappingField url=" + proxyUrl);

        String result = httpKit.send(requestBean);
        return result;
    }

    //提交申报信息
    public String  submitApplicationInfoOther(String serviceObj,String material,String emsInfo,String dataInfo
            ,String selectItem,String flowId,String applyObj){
        // All seven values go into the query string in this order, and the request body stays
        // null.
        String proxyUrl = inspurUrlBean.getBaseUrl() +inspurUrlBean.getSubmitApplicationInfoOther()+"?serviceObj="+serviceObj
                +"&material="+material+"&emsInfo="+emsInfo+"&dataInfo="+dataInfo+"&selectItem="+selectItem+"&flowId="+flowId+"&applyObj="+applyObj;
        HttpRequestBean<Object> requestBean = new HttpRequestBean();
        requestBean.setBody(null);
        requestBean.setProxyUrl(proxyUrl);
        log.info("submitApplicationInfoOther url=" + proxyUrl);
        String result = httpKit.send(requestBean);
        return  result;
    }

    /**
     * 根据事项码获取材料目录
     */
    public String fjmlcx(Map<String, Object> map){
            // The item code comes from the map's "xmdm" entry, so if get returns null the query
            // carries the text null.
            String proxyUrl = inspurUrlBean.getFjBaseUrl() +inspurUrlBean.getFjGetMlUrl()+"?itemcode="+map.get("xmdm");
            log.info("请求路径："+proxyUrl);
            HttpRequestBean<Object> requestBean = new HttpRequestBean();
            requestBean.setBody(null);
            requestBean.setProxyUrl(proxyUrl);
            String result = httpKit.send(requestBean);
            return  result;
    }


    /**
     * 根据事项码和材料名称获取附件（http）
     */
    public String fjAffixCx(Map<String, Object> map){
            // There is no query string here because the parameters travel in the form body.
            String proxyUrl = inspurUrlBean.getFjBaseUrl() +inspurUrlBean.getFjGetAffixUrl();
            log.info("请求路径："+proxyUrl);
            Map<String,String> bodyMap = Maps.newHashMap();
            // Builds a single form field "json", so xmdm=123 and materialname=ID give the value
            // {itemcode:123,materialname:ID}.
            bodyMap.put("json","{itemcode:"+map.get("xmdm")+",materialname:"+map.get("materialname")+"}");
            HttpRequestBean<Object> requestBean = new HttpRequestBean();
            // Only this method sets POST, together with the form-urlencoded content type that
            // matches the map body.
            requestBean.setMethod("POST");
            requestBean.setBody(bodyMap);
            requestBean.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
            requestBean.setProxyUrl(proxyUrl);
            String result = httpKit.send(requestBean);
            // The response is logged here and in the first two methods only.
            log.info("返回结果："+result);
            return  result;
    }
}
