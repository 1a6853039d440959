/*
 * Checks the payment gateway calls. Each gateway request carries two signatures: an SM2 signature
 * over the header fields and body, using the key served by the key service, and an SHA256withRSA
 * signature inside the JSON over version, appId, bizMethod, reqId and body. The key service answer
 * is registered before each test, and signedGatewayBody verifies both signatures before handing
 * back the inner body. Further tests cover the success rule, checking a signed map, building
 * signed headers, and fetching the key over a connection that is closed afterwards.
 */
package org.talvefen;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.SM2;
import cn.hutool.crypto.asymmetric.Sign;
import cn.hutool.crypto.asymmetric.SignAlgorithm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.talvefen.company.unionpay.UnionPayApi;
import org.talvefen.company.unionpay.bean.BillDetailInfo;
import org.talvefen.company.unionpay.bean.BillDetailInfoQuery;
import org.talvefen.company.unionpay.bean.BillPayForm;
import org.talvefen.company.unionpay.bean.BillQueryForm;
import org.talvefen.company.unionpay.bean.UnionPayAuthBean;
import org.talvefen.company.unionpay.bean.UnionPayDlSignBean;

class UnionPayTest extends JobTest {

    /**
     * Code "200" with a data code of ten zeros is the answer the API treats as success, and it is
     * returned as the raw text.
     */
    private static final String PAID = "{\"code\":\"200\",\"data\":{\"code\":\"0000000000\",\"orderStatus\":\"unpaid\"}}";

    /** The key pair that the recorded key service serves. */
    private final SM2 sm2 = SmUtil.sm2();

    @Autowired
    private UnionPayApi unionPayApi;
    @Autowired
    private UnionPayAuthBean unionPayAuthBean;
    @Autowired
    private UnionPayDlSignBean unionPayDlSignBean;

    @BeforeEach
    void keyService() {
        // JUnit runs JobTest's reset first, so this answer survives into the test. It serves the
        // private part of the pair as hex, and the tests later verify signatures with the same
        // pair.
        STUB.answer("/unionpay/sm2key", "{\"code\":\"200\",\"data\":{\"key\":\"" + sm2.getDHex() + "\"}}");
    }

    /** Checks both signatures of the gateway request and answers its inner body. */
    private JSONObject signedGatewayBody(String bizMethod) throws Exception {
        // STUB.call requires exactly one gateway request, so this helper must run after the single
        // call under test.
        Recorder.Call call = STUB.call("/unionpay/gateway");
        StringBuilder text = new StringBuilder();
        // Header names are joined in alphabetical order, each name followed directly by its value,
        // and the raw body is appended. The text is hex-encoded before the SM2 check. For example,
        // appid A1 begins the text with "appidA1".
        for (String name : new String[]{"appid", "bmbm", "bmmc", "channel", "method", "qxdm", "timestamp", "version"}) {
            text.append(name).append(call.header(name));
        }
        assertThat(sm2.verifyHex(HexUtil.encodeHexStr(text + call.body), call.header("sign"))).isTrue();
        JSONObject outer = call.json();
        JSONObject headers = outer.getJSONObject("headers");
        assertThat(headers.getString("bizMethod")).isEqualTo(bizMethod);
        // The fields are signed in a fixed order, and body is the inner JSON exactly as the outer
        // object holds it as a string.
        String signed = "version=" + headers.get("version") + "&appId=" + headers.get("appId") + "&bizMethod=" + bizMethod
                + "&reqId=" + headers.get("reqId") + "&body=" + outer.getString("body");
        // Signed with the organisation's own key, checked with its public half as the gateway does.
        Sign orgRsa2 = new Sign(SignAlgorithm.SHA256withRSA, null, unionPayAuthBean.getOrgPublicKey());
        // The sign header is base64, so it is decoded before verification.
        assertThat(orgRsa2.verify(signed.getBytes(StandardCharsets.UTF_8), Base64.decode(headers.getString("sign")))).isTrue();
        JSONObject body = JSON.parseObject(outer.getString("body"));
        // merId comes from the settings, and every inner body also carries accessType "0".
        assertThat(body).containsEntry("merId", "898000000000001").containsEntry("accessType", "0");
        return body;
    }

    /** SHA256withRSA with UnionPay's test key pair of the settings. */
    private Sign rsa2() {
        // Signs with the private half and verifies with the public half of the configured pair.
        // The tests use it to produce a signature the API's Verification will accept.
        return new Sign(SignAlgorithm.SHA256withRSA, unionPayAuthBean.getUnionPayPrivateKey(), unionPayAuthBean.getUnionPayPublicKey());
    }

    @Test
    void billQuerySendsTheSignedBillsInBase64() throws Exception {
        STUB.answer("/unionpay/gateway", PAID);
        BillQueryForm form = new BillQueryForm();
        form.setUsr_num("FS1");
        BillDetailInfoQuery<BillQueryForm> bill = new BillDetailInfoQuery<>();
        bill.setBillingServiceCode("S0_9800_0003");
        bill.setBillQueryInfo(form);
        assertThat(unionPayApi.billQuery("ORD1", Collections.singletonList(bill))).isEqualTo(PAID);
        JSONObject body = signedGatewayBody("ucp.trade.bill.query");
        assertThat(body.getString("orderId")).isEqualTo("ORD1");
        // billDetailInfo is base64 of a JSON array of the bills, and the single bill sent is
        // element 0.
        JSONObject sent = JSON.parseArray(Base64.decodeStr(body.getString("billDetailInfo"))).getJSONObject(0);
        assertThat(sent.getString("billingServiceCode")).isEqualTo("S0_9800_0003");
        assertThat(sent.getJSONObject("billQueryInfo").getString("usr_num")).isEqualTo("FS1");
    }

    @Test
    void billPaySendsTheAmountAndTheSignedBills() throws Exception {
        STUB.answer("/unionpay/gateway", PAID);
        BillPayForm form = new BillPayForm();
        form.setUsr_num("FS1");
        form.setAmount("80.00");
        BillDetailInfo<BillPayForm> bill = new BillDetailInfo<>();
        bill.setBillingServiceCode("S0_9800_0000");
        bill.setBillPayInfo(form);
        assertThat(unionPayApi.billPay("ORD2", "80.00", Collections.singletonList(bill))).isEqualTo(PAID);
        JSONObject body = signedGatewayBody("ucp.trade.bill.pay");
        // The amount appears twice: as txnAmt in the inner body and as amount inside the base64
        // bill details.
        assertThat(body).containsEntry("orderId", "ORD2").containsEntry("txnAmt", "80.00").containsEntry("currencyCode", "156");
        JSONArray sent = JSON.parseArray(Base64.decodeStr(body.getString("billDetailInfo")));
        assertThat(sent.getJSONObject(0).getJSONObject("billPayInfo").getString("amount")).isEqualTo("80.00");
    }

    @Test
    void tradeQuerySendsTheOrder() throws Exception {
        STUB.answer("/unionpay/gateway", PAID);
        assertThat(unionPayApi.tradeQuery("ORD2")).isEqualTo(PAID);
        assertThat(signedGatewayBody("ucp.trade.query").getString("orderId")).isEqualTo("ORD2");
    }

    @Test
    void successNeedsCode200AndDataCodeOfTenZeros() {
        // A data code other than ten zeros gives null. The next answer shows that code 500 also
        // gives null even with ten zeros, so both conditions are needed.
        STUB.answer("/unionpay/gateway", "{\"code\":\"200\",\"data\":{\"code\":\"4000000001\"}}");
        assertThat(unionPayApi.tradeQuery("ORD3")).isNull();
        STUB.answer("/unionpay/gateway", "{\"code\":\"500\",\"data\":{\"code\":\"0000000000\"}}");
        assertThat(unionPayApi.tradeQuery("ORD3")).isNull();
    }

    @Test
    void verificationHoldsForASignedMapAndNotOnceAValueChanges() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1.0.0");
        map.put("appId", "A1");
        map.put("bizMethod", "ucp.trade.query");
        map.put("reqId", "R1");
        map.put("data", "{\"orderId\":\"ORD1\"}");
        // The value stored under "data" is signed under the label body, in the order version,
        // appId, bizMethod, reqId.
        map.put("sign", Base64.encode(rsa2().sign("version=1.0.0&appId=A1&bizMethod=ucp.trade.query&reqId=R1&body={\"orderId\":\"ORD1\"}"
                .getBytes(StandardCharsets.UTF_8))));
        assertThat(unionPayApi.Verification(map)).isTrue();
        // Changing one signed value, reqId here, breaks the signature, and the same map no longer
        // verifies.
        map.put("reqId", "R2");
        assertThat(unionPayApi.Verification(map)).isFalse();
    }

    @Test
    void getHeadSignSignsTheHeaderFieldsAndBodyWithTheServedKey() {
        HashMap<String, String> headers = unionPayApi.getHeadSign("queryBillInformation", "{\"a\":1}");
        // appid comes from the settings, method echoes the argument, and bmmc is the base64 of the
        // configured department name.
        assertThat(headers).containsEntry("appid", "test-appid-0001").containsEntry("method", "queryBillInformation")
                .containsEntry("bmmc", Base64.encode("测试部门"));
        // This is the same concatenation that signedGatewayBody checks, with the body text
        // appended. The hex of it must verify against the SM2 pair that the key service serves.
        String text = "appid" + headers.get("appid") + "bmbm" + headers.get("bmbm") + "bmmc" + headers.get("bmmc")
                + "channel" + headers.get("channel") + "method" + headers.get("method") + "qxdm" + headers.get("qxdm")
                + "timestamp" + headers.get("timestamp") + "version" + headers.get("version") + "{\"a\":1}";
        assertThat(sm2.verifyHex(HexUtil.encodeHexStr(text), headers.get("sign"))).isTrue();
    }

    @Test
    void getHeadSignGivesNullWhenTheKeyServiceFails() {
        // With a non-200 key answer there is no key to sign with, so no header map is produced.
        STUB.answer("/unionpay/sm2key", "{\"code\":\"401\",\"msg\":\"appid\"}");
        assertThat(unionPayApi.getHeadSign("queryBillInformation", "{}")).isNull();
    }

    @Test
    void getSm2PostsTheAppidAndTypeAndReturnsTheKey() {
        // The returned value is data.key from the answer, here the served hex key.
        assertThat(unionPayApi.getSm2("1", "test-appid-0001")).isEqualTo(sm2.getDHex());
        Recorder.Call call = STUB.call("/unionpay/sm2key");
        assertThat(call.json()).containsEntry("appid", "test-appid-0001").containsEntry("type", "1");
        assertThat(call.header("method")).isEqualTo("getCertificate");
    }

    @Test
    void getSm2ClosesItsConnectionOnceItHasTheKey() throws Exception {
        // The URL property of a bean shared by the cached context is changed here, so it is
        // restored in finally and the other tests still reach the recorder.
        String url = unionPayDlSignBean.getGetsm2url();
        // A raw socket stands in for the recorder, which lets the test observe whether the client
        // closes the connection.
        try (ServerSocket server = new ServerSocket(0)) {
            unionPayDlSignBean.setGetsm2url("http://localhost:" + server.getLocalPort() + "/unionpay/sm2key");
            // getSm2 blocks until the answer arrives, so it runs on another thread while this
            // thread plays the server.
            CompletableFuture<String> key = CompletableFuture.supplyAsync(() -> unionPayApi.getSm2("1", "test-appid-0001"));
            try (Socket socket = server.accept()) {
                // The timeout makes the read below fail after five seconds instead of hanging if
                // the client keeps the connection open.
                socket.setSoTimeout(5000);
                String answer = "{\"code\":\"200\",\"data\":{\"key\":\"K1\"}}";
                // The answer is plain ASCII, so its character length equals its byte count in
                // Content-Length.
                socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                        + answer.length() + "\r\n\r\n" + answer).getBytes(StandardCharsets.UTF_8));
                assertThat(key.get(5, TimeUnit.SECONDS)).isEqualTo("K1");
                // The request, then the end of the stream: the client has closed the connection.
                assertThat(IoUtil.read(socket.getInputStream(), StandardCharsets.UTF_8)).contains("getCertificate");
            }
        } finally {
            unionPayDlSignBean.setGetsm2url(url);
        }
    }
}
