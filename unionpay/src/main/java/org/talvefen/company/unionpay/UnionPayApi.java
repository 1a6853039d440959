/*
 * Sends UnionPay bill query, bill payment and trade query requests through a signing proxy, and
 * checks RSA signatures on incoming messages. Each outbound method builds a request bean stamped
 * with the merchant id and the current time, passes it through HeaderSetUtil.preProcess, and wraps
 * the resulting body and headers in a JSON envelope. It then signs that envelope via getHeadSign
 * and posts it to the proxy URL. getHeadSign fetches the SM2 private key from a key service
 * through getSm2 on every call. success accepts a response only when both its outer and inner
 * codes match the expected values.
 */
package org.talvefen.company.unionpay;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.SM2;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.DateKit;
import org.talvefen.camel.support.util.HttpKit;
import org.talvefen.camel.support.util.JSONKit;
import org.talvefen.company.unionpay.bean.BillDetailInfo;
import org.talvefen.company.unionpay.bean.BillDetailInfoQuery;
import org.talvefen.company.unionpay.bean.BillPay;
import org.talvefen.company.unionpay.bean.BillPayForm;
import org.talvefen.company.unionpay.bean.BillQuery;
import org.talvefen.company.unionpay.bean.BillQueryForm;
import org.talvefen.company.unionpay.bean.TradeQuery;
import org.talvefen.company.unionpay.bean.UnionPayAuthBean;
import org.talvefen.company.unionpay.bean.UnionPayDlSignBean;
import org.talvefen.company.unionpay.bean.UnionPayParamBean;
import org.talvefen.company.unionpay.bean.UnionPayUrlBean;
import org.talvefen.company.unionpay.define.UnionPayDefine;
import org.talvefen.company.unionpay.paySdk.SecureUtil;
import org.talvefen.company.unionpay.util.HeaderSetUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * A Spring singleton whose only state is the injected collaborators; every method works on locals,
 * so concurrent calls share nothing else.
 */
@Component
public class UnionPayApi {
    private static final Logger log = LoggerFactory.getLogger(UnionPayApi.class);

    /**
     * Supplies the merchant id for every request and the back and front URLs used by billPay.
     */
    @Autowired
    private UnionPayParamBean unionPayParamBean;
    /**
     * Holds the Base64 X.509 RSA public key that Verification checks signatures against.
     */
    @Autowired
    private UnionPayAuthBean unionPayAuthBean;
    /**
     * Supplies the proxy URL, the header values that getHeadSign signs, and the key-service URL
     * used by getSm2.
     */
    @Autowired
    private UnionPayDlSignBean unionPayDlSignBean;
    @Autowired
    private HeaderSetUtil headerSetUtil;
    @Autowired
    private UnionPayUrlBean unionPayUrlBean;
    @Autowired
    private HttpKit httpKit;

    /**
     * Returns true only when the outer "code" equals UnionPayDefine.CODE and the "code" inside
     * "data" equals UnionPayDefine.SUCCESS_CODE; anything else yields false.
     */
    private boolean success(String responseString) {
        // Only null is rejected here; an empty or non-JSON string goes on to parsing.
        if(ObjectUtil.isNull(responseString)){
            log.error("response is empty, responseString="+responseString);
            return false;
        }
        Map<String, Object> resultMap = JSONKit.toMap(responseString);
        log.info("resultMap:"+resultMap.toString());
        String code = JSONKit.getStringValue(resultMap,"code");
        if(UnionPayDefine.CODE.equals(code)) {
            // Re-serializes "data" and parses it back so it can be read as a JSONObject whether it
            // arrived as a map or a nested object.
            String data = JSONObject.toJSONString(resultMap.get("data"));
            log.info("data:"+data);
            JSONObject jsonObject = JSONKit.toObject(data,JSONObject.class);
            String unionCode = jsonObject.getString("code");
            if(UnionPayDefine.SUCCESS_CODE.equals(unionCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the raw response string when success accepts it, otherwise null; null also covers
     * preprocessing and key-fetch failures, and nothing is sent in those cases.
     */
    public String billQuery(String orderId, List<BillDetailInfoQuery<BillQueryForm>> billDetailInfoList) {
        log.info("orderId="+orderId);
        BillQuery billQuery = new BillQuery();
        billQuery.setAccessType(UnionPayDefine.ACCESS_TYPE.NORMAL_0);
        billQuery.setMerId(unionPayParamBean.getMerId());
        billQuery.setOrderId(orderId);
        // Fourteen digits from the current local time, e.g. pattern yyyyMMddHHmmss gives a string
        // of length 4+2+2+2+2+2 = 14.
        billQuery.setTxnTime(DateKit.format(DateKit.now(),"yyyyMMddHHmmss"));
        billQuery.setBillDetailInfo(billDetailInfoList);
        log.info("billQery info="+JSONKit.stringify(billQuery));
        Map<String, String> header = Maps.newHashMap();
        header.put("bizMethod",UnionPayDefine.BIZ_METHOD.BILL_QUERY);
        log.info("header info="+JSONKit.stringify(header));
        HttpRequestBean<BillQuery> httpRequestBean1 = new HttpRequestBean<>();
        httpRequestBean1.setBody(billQuery);
        httpRequestBean1.setHeaders(header);
        HttpRequestBean httpRequestBean2 = null;
        try {
            // Any exception from preprocessing aborts the call with null before any signing or
            // sending.
            httpRequestBean2 = headerSetUtil.preProcess(httpRequestBean1);
        } catch (Exception e) {
            log.error("e:"+e.toString());
            return null;
        }
        // The preprocessed body and headers travel together as the proxy's JSON body, and it is
        // this object's fastjson string that gets signed.
        JSONObject json = new JSONObject();
        json.put("body",httpRequestBean2.getBody());
        json.put("headers",httpRequestBean2.getHeaders());
        HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean<>();
        httpRequestBean.setBody(json);
        // Triggers a round trip to the key service; a null map means no private key was obtained.
        HashMap<String, String> map = getHeadSign("queryBillInformation",json.toJSONString());
        if(map == null) {
            return null;
        }
        httpRequestBean.setHeaders(map);
        String dlurl = unionPayDlSignBean.getDlurl();
        // The proxy URL serves as both the proxy and the target of the request.
        httpRequestBean.setProxyUrl(dlurl);
        httpRequestBean.setUrl(dlurl);
        String responseString = httpKit.send(httpRequestBean);
        log.info("response string="+responseString);
        if(success(responseString)) {
            return responseString;
        }
        return null;
    }

    /**
     * txnAmt is passed through as given, with no parsing or formatting; currency, WAP pay type and
     * callback URLs are filled in from fixed values and configuration.
     */
    public String billPay(String orderId, String txnAmt, List<BillDetailInfo<BillPayForm>> billDetailInfoList) {
        log.info("orderId="+orderId);
        BillPay billPay = new BillPay();
        billPay.setAccessType(UnionPayDefine.ACCESS_TYPE.NORMAL_0);
        billPay.setMerId(unionPayParamBean.getMerId());
        billPay.setOrderId(orderId);
        billPay.setTxnTime(DateKit.format(DateKit.now(),"yyyyMMddHHmmss"));
        billPay.setBillDetailInfo(billDetailInfoList);
        billPay.setCurrencyCode(UnionPayDefine.CurrencyCode.RMB);
        billPay.setTxnAmt(txnAmt);
        billPay.setBillPayType(UnionPayDefine.BillPayType.WAP);
        // Callback URLs come from configuration, so they must be set before billPay is used.
        billPay.setBackUrl(unionPayParamBean.getBackUrl());
        billPay.setFrontUrl(unionPayParamBean.getFrontUrl());
        log.info("billPay info="+JSONKit.stringify(billPay));
        Map<String, String> header = Maps.newHashMap();
        header.put("bizMethod",UnionPayDefine.BIZ_METHOD.BILL_PAY);
        log.info("header info="+JSONKit.stringify(header));
        HttpRequestBean<BillPay> httpRequestBean1 = new HttpRequestBean<>();
        httpRequestBean1.setBody(billPay);
        httpRequestBean1.setHeaders(header);
        HttpRequestBean httpRequestBean2 = null;
        try {
            httpRequestBean2 = headerSetUtil.preProcess(httpRequestBean1);
        } catch (Exception e) {
            log.error("e:"+e.toString());
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("body",httpRequestBean2.getBody());
        json.put("headers",httpRequestBean2.getHeaders());
        HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean<>();
        httpRequestBean.setBody(json);
        // Signed under the method name "queryBillInformation", the same name billQuery uses.
        HashMap<String, String> map = getHeadSign("queryBillInformation",json.toJSONString());
        if(map == null) {
            return null;
        }
        httpRequestBean.setHeaders(map);
        String dlurl = unionPayDlSignBean.getDlurl();
        httpRequestBean.setProxyUrl(dlurl);
        httpRequestBean.setUrl(dlurl);
        String responseString = httpKit.send(httpRequestBean);
        log.info("response string="+responseString);
        if(success(responseString)) {
            return responseString;
        }
        return null;
    }

    /**
     * Carries only the order id plus the fixed merchant fields; the outcome follows the same
     * null-or-raw-response rule as billQuery.
     */
    public String tradeQuery(String orderId) {
        TradeQuery tradeQuery = new TradeQuery();
        tradeQuery.setAccessType(UnionPayDefine.ACCESS_TYPE.NORMAL_0);
        tradeQuery.setMerId(unionPayParamBean.getMerId());
        tradeQuery.setOrderId(orderId);
        tradeQuery.setTxnTime(DateKit.format(DateKit.now(),"yyyyMMddHHmmss"));
        Map<String, String> header = Maps.newHashMap();
        header.put("bizMethod",UnionPayDefine.BIZ_METHOD.TRADE_QUERY);
        log.info("header info="+JSONKit.stringify(header));
        HttpRequestBean<TradeQuery> httpRequestBean1 = new HttpRequestBean<>();
        httpRequestBean1.setBody(tradeQuery);
        httpRequestBean1.setHeaders(header);
        HttpRequestBean httpRequestBean2 = null;
        try {
            httpRequestBean2 = headerSetUtil.preProcess(httpRequestBean1);
        } catch (Exception e) {
            log.error("e:"+e.toString());
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("body",httpRequestBean2.getBody());
        json.put("headers",httpRequestBean2.getHeaders());
        HttpRequestBean<JSONObject> httpRequestBean = new HttpRequestBean<>();
        httpRequestBean.setBody(json);
        // Signed under "queryBillInformation" like the other two calls.
        HashMap<String, String> map = getHeadSign("queryBillInformation",json.toJSONString());
        if(map == null) {
            return null;
        }
        httpRequestBean.setHeaders(map);
        String dlurl = unionPayDlSignBean.getDlurl();
        httpRequestBean.setProxyUrl(dlurl);
        httpRequestBean.setUrl(dlurl);
        String responseString = httpKit.send(httpRequestBean);
        log.info("response string="+responseString);
        if(success(responseString)) {
            return responseString;
        }
        return null;
    }

    /**
     * Rebuilds the signed string from the map's fields and verifies the Base64 signature with the
     * configured RSA public key; returns false on a mismatch or on any exception.
     */
    public boolean Verification(HashMap<String,String> map){
        boolean bool = false;
        try {
            String data = map.get("data");
            String sign = map.get("sign");
            String version = map.get("version");
            String appId = map.get("appId");
            String bizMethod = map.get("bizMethod");
            String reqId = map.get("reqId");
            StringBuilder stringBuilder = new StringBuilder();
            // The field order and separators form the signed text. A missing field is appended as
            // the literal "null", e.g. a map without reqId yields "...&reqId=null&body=...".
            stringBuilder.append("version=").append(version).append("&").append("appId=").append(appId).append("&")
                    .append("bizMethod=").append(bizMethod).append("&").append("reqId=").append(reqId).append("&")
                    .append("body=").append(data);
            String puk = unionPayAuthBean.getUnionPayPublicKey();
            // The configured key must be Base64 of an X.509-encoded RSA public key, otherwise
            // generatePublic throws and the result stays false.
            byte[] bytes = DatatypeConverter.parseBase64Binary(puk);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = factory.generatePublic(keySpec);
            // A missing "sign" entry throws here, and the catch below turns that into false.
            byte[] bytesign = SecureUtil.base64Decode(sign.getBytes(StandardCharsets.UTF_8));
            bool =  SecureUtil.validateSignBySoft256(publicKey,bytesign,stringBuilder.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Swallowing the exception leaves bool at its initial false.
            log.error("e:"+e);
        }
        return bool;
    }

    /**
     * Builds the proxy request headers, signed with the SM2 private key over the header fields and the JSON body.
     * Returns null when no private key could be obtained.
     */
    public HashMap<String, String> getHeadSign(String method, String jsonStr) {
        // Ends up holding nine entries, all of them sent as headers alongside the signature.
        HashMap<String, String> map = new HashMap<>(16);
        String qxdm = unionPayDlSignBean.getQxdm();
        String channel = unionPayDlSignBean.getChannel();
        String appid = unionPayDlSignBean.getAppid();
        String bmbm = unionPayDlSignBean.getBmbm();
        // bmmc is Base64-encoded once, and that same encoded form goes into both the signed text
        // and the header, so the two agree.
        String bmmc = Base64.encode(unionPayDlSignBean.getBmmc());
        String version =	unionPayDlSignBean.getVersion();
        // Milliseconds since the epoch, read once so the signed value and the header value are
        // identical.
        String timestamp = Convert.toStr(System.currentTimeMillis());
        // A fresh key-service request on each call, asking for type "1"; an empty result makes the
        // whole method return null.
        String privateKey = getSm2("1", appid);
        if(StrUtil.isEmpty(privateKey)) {
            return null;
        }
        // Built from the private key alone, which is enough for signing.
        SM2 sm2privateKey = SmUtil.sm2(privateKey,null);
        StringBuilder signText=new StringBuilder();
        // Keys and values are joined with no separators, in the alphabetical order of the key
        // names. For example appid "a1" and bmbm "b2" start the text as "appida1bmbmb2bmmc...",
        // and the JSON body follows directly after "version" and its value.
        signText.append("appid").append(appid).append("bmbm").append(bmbm).append("bmmc").append(bmmc).append("channel").append(channel)
                .append("method").append(method).append("qxdm").append(qxdm).append("timestamp").append(timestamp).append("version").append(version);
        // The concatenated text is hex-encoded before signHex, which signs that data and returns
        // the signature as hex.
        String sign =sm2privateKey.signHex(HexUtil.encodeHexStr(signText+jsonStr));
        map.put("qxdm",qxdm);
        map.put("channel",channel);
        map.put("appid",appid);
        map.put("bmbm",bmbm);
        map.put("bmmc",bmmc);
        map.put("version",version);
        map.put("timestamp",timestamp);
        map.put("sign",sign);
        map.put("method",method);
        return map;
    }

    /**
     * Fetches an SM2 key of the given type for the app id from the certificate service; empty string on failure.
     */
    public  String getSm2(String type, String appid) {
        // Stays empty unless a response with the expected code is parsed.
        String key = "";
        // A new client is created per call and closed by try-with-resources when the request
        // completes.
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            JSONObject requestJson = new JSONObject();
            HttpPost httpPost = new HttpPost(unionPayDlSignBean.getGetsm2url());
            requestJson.put("appid", appid);
            requestJson.put("type", type);
            StringEntity stringEntity = new StringEntity(requestJson.toJSONString(),"utf-8");
            httpPost.setHeader("method", "getCertificate");
            httpPost.setHeader("qxdm",unionPayDlSignBean.getQxdm());
            httpPost.setHeader("appid",appid);
            httpPost.setEntity(stringEntity);
            // The HTTP status is only logged; the body is parsed whatever the status.
            HttpResponse httpResponse = client.execute(httpPost);
            String resultStr = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
            log.info("获取sm2："+httpResponse.getStatusLine());
            JSONObject jsonObject = JSONObject.parseObject(resultStr);
            String code=jsonObject.getString("code");
            // Any other code leaves the key empty, which getHeadSign treats as failure.
            if(UnionPayDefine.CODE.equals(code)) {
                key=jsonObject.getJSONObject("data").getString("key");
            }
        } catch (Exception e) {
            // Network, parse or missing-field errors all end here, and the empty key is returned.
            log.error("e:"+e.toString());
        }
        return key;
    }

}
