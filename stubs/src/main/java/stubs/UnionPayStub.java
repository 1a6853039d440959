/*
 * Keeps all its state in memory for the life of the process, so each restart makes a new SM2 key
 * pair and drops recorded orders. A gateway request must pass two checks before bizMethod picks
 * its handler: the SM2 signature over the header values, checked with that pair, and the RSA2
 * signature over version, appId, bizMethod, reqId and the raw body. A bill pay whose txnAmt equals
 * the sum of its entries is stored under its orderId, with orderStatus fixed at unpaid, and a
 * trade query then returns it.
 */
package stubs;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.SM2;
import cn.hutool.crypto.asymmetric.Sign;
import cn.hutool.crypto.asymmetric.SignAlgorithm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for UnionPay, a billing service: a plain stand-in that lets the code run. It serves the
 * SM2 key, checks the SM2 and RSA2 signatures of the gateway, answers bill amounts from its seed and
 * records bill payments, which always stay unpaid.
 */
public class UnionPayStub implements Stub {

    /** The stand-in's own copies of the accepted appid and the organisation's RSA public key, equal to the example's settings. */
    static final String APPID = "test-appid-0001";
    static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvTB5uU60em7wmxpxLxmZXVi/x10kTh1XXyXWxBGShPTaq1qw/sDJLHG+prEsXdaCFbWvYEHeegBxpIuqjxqZWTiZAKZjZl5PVxeeVvPJVgNbDbqmUiSSXck4xpdwI3Ffbr/TlCFrPFYQ2wQZ1HWAR2j7VyZTwBNUf7U+UyCD3Ku+qePGwV4FiOiHKr4nMierdR2RQUc4vwCj/v1C1C4Taupc4RpmyIVikxLB6pfJMojdvGCgaCfrO5UUqde+rC7ZhiYmyPEQYllJhqUyEmQPDDSJpiOikQM0QjZMSmYGO0vCKflL3qtJcKHJJJ86croczH5XcxeJ2Pw6F9Zeq8mSxQIDAQAB";

    private static final String SUCCESS = "0000000000";

    private static final Sign RSA2 = new Sign(SignAlgorithm.SHA256withRSA, null, PUBLIC_KEY);

    /** The SM2 key pair served to the accepted appid, made once at start. */
    private final SM2 sm2 = SmUtil.sm2();

    private final JSONArray bills = Json.seed("unionpay").getJSONArray("bills");

    private final Map<String, JSONObject> orders = new LinkedHashMap<>();

    @Override
    public Reply handle(Req req) throws Exception {
        JSONObject body = req.json();
        if ("/sm2key".equals(req.sub)) {
            if (body == null || !APPID.equals(body.getString("appid"))) {
                return Reply.json(Json.of("code", "401", "msg", "appid无效"));
            }
            if (!"1".equals(body.getString("type"))) {
                return Reply.json(Json.of("code", "400", "msg", "不支持的密钥类型"));
            }
            return Reply.json(Json.of("code", "200", "data", Json.of("key", sm2.getDHex())));
        }
        if (!"/gateway".equals(req.sub)) {
            return Reply.notFound(req.sub);
        }
        if (body == null || !sm2Signed(req) || !rsaSigned(body)) {
            return answer(Json.of("code", "1000000001", "msg", "签名验证失败"));
        }
        JSONObject inner = JSON.parseObject(body.getString("body"));
        switch (body.getJSONObject("headers").getString("bizMethod")) {
            case "ucp.trade.bill.query":
                return billQuery(inner);
            case "ucp.trade.bill.pay":
                return billPay(inner);
            case "ucp.trade.query":
                JSONObject order = orders.get(inner.getString("orderId"));
                return answer(order == null ? Json.of("code", "4000000001", "msg", "订单不存在: " + inner.getString("orderId")) : order);
            default:
                return answer(Json.of("code", "1000000002", "msg", "不支持的bizMethod"));
        }
    }

    private boolean sm2Signed(Req req) {
        StringBuilder text = new StringBuilder();
        for (String name : new String[]{"appid", "bmbm", "bmmc", "channel", "method", "qxdm", "timestamp", "version"}) {
            text.append(name).append(req.header(name));
        }
        try {
            return APPID.equals(req.header("appid")) && sm2.verifyHex(HexUtil.encodeHexStr(text + req.body), req.header("sign"));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean rsaSigned(JSONObject body) {
        JSONObject headers = body.getJSONObject("headers");
        try {
            String text = "version=" + headers.get("version") + "&appId=" + headers.get("appId") + "&bizMethod="
                    + headers.get("bizMethod") + "&reqId=" + headers.get("reqId") + "&body=" + body.getString("body");
            return RSA2.verify(text.getBytes(StandardCharsets.UTF_8), Base64.decode(headers.getString("sign")));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Reply billQuery(JSONObject inner) {
        JSONArray answered = new JSONArray();
        for (Object entry : JSON.parseArray(Base64.decodeStr(inner.getString("billDetailInfo")))) {
            String usrNum = ((JSONObject) entry).getJSONObject("billQueryInfo").getString("usr_num");
            JSONObject bill = Json.first(bills, "usr_num", usrNum);
            if (bill == null) {
                return answer(Json.of("code", "2000000001", "msg", "账单不存在: " + usrNum));
            }
            answered.add(Json.of("billingServiceCode", ((JSONObject) entry).get("billingServiceCode"), "usr_num", usrNum,
                    "usr_nm", bill.get("usr_nm"), "amount", bill.get("amount")));
        }
        return answer(Json.of("code", SUCCESS, "msg", "成功", "orderId", inner.get("orderId"), "billDetailInfo", answered));
    }

    private Reply billPay(JSONObject inner) {
        JSONArray entries = JSON.parseArray(Base64.decodeStr(inner.getString("billDetailInfo")));
        BigDecimal sum = BigDecimal.ZERO;
        for (Object entry : entries) {
            sum = sum.add(new BigDecimal(((JSONObject) entry).getJSONObject("billPayInfo").getString("amount")));
        }
        if (inner.getString("txnAmt") == null || sum.compareTo(new BigDecimal(inner.getString("txnAmt"))) != 0) {
            return answer(Json.of("code", "3000000001", "msg", "交易金额与账单金额之和不符: " + sum));
        }
        JSONObject order = Json.of("code", SUCCESS, "msg", "成功", "orderId", inner.get("orderId"), "txnTime", inner.get("txnTime"),
                "txnAmt", inner.get("txnAmt"), "currencyCode", inner.get("currencyCode"), "orderStatus", "unpaid");
        orders.put(inner.getString("orderId"), order);
        return answer(order);
    }

    private static Reply answer(JSONObject data) {
        return Reply.json(Json.of("code", "200", "data", data));
    }
}
