/*
 * Checks two APIs. PuhuaApi wraps a query in a header-and-content envelope and downloads a file by
 * URL. ZhongZhiApi logs in for an access token, uses the token in the path or query of the later
 * calls, and returns null whenever an answer is not a usable SUCCESS. The tests feed canned
 * answers from the recorder and then inspect the method, path, query and body of each recorded
 * request.
 */
package org.talvefen;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.talvefen.company.puhua.PuhuaApi;
import org.talvefen.company.zhongzhi.ZhongZhiApi;

class PuhuaZhongZhiTest extends JobTest {

    @Autowired
    private PuhuaApi puhuaApi;
    @Autowired
    private ZhongZhiApi zhongZhiApi;

    @Test
    void queryDzzzByQridPostsTheAuthorizedQuery() {
        STUB.answer("/puhua/dzzz", "{\"message_content\":{\"qrid\":\"QR1\"}}");
        Map<String, Object> param = new HashMap<>();
        param.put("qrid", "QR1");
        assertThat(puhuaApi.queryDzzzByQrid(param)).isEqualTo("{\"message_content\":{\"qrid\":\"QR1\"}}");
        JSONObject body = STUB.call("/puhua/dzzz").json();
        // The message header is filled from the test settings: auth code, system code, business
        // type YZCS and version 1.0.
        assertThat(body.getJSONObject("message_header")).containsEntry("authcode", "test-auth-code-0001")
                .containsEntry("syscode", "TESTSYS01").containsEntry("businesstype", "YZCS").containsEntry("version", "1.0");
        JSONObject content = body.getJSONObject("message_content");
        // rettype "5" is added to the caller's qrid. opertime must be exactly fourteen digits.
        assertThat(content).containsEntry("qrid", "QR1").containsEntry("rettype", "5");
        assertThat(content.getString("opertime")).matches("\\d{14}");
    }

    @Test
    void downDzzzByUrlGetsTheAddress() {
        STUB.answer("/puhua/download/QR1", "licence file");
        // The caller passes the full address, the recorder's URL plus the path, and the download
        // is a GET whose body text is returned as is.
        assertThat(puhuaApi.downDzzzByUrl(STUB.url() + "/puhua/download/QR1")).isEqualTo("licence file");
        assertThat(STUB.call("/puhua/download/QR1").method).isEqualTo("GET");
    }

    @Test
    void loginPostsTheAccountAndReturnsTheToken() {
        STUB.answer("/zhongzhi/login", "{\"ack_code\":\"SUCCESS\",\"access_token\":\"AT1\"}");
        // Login posts the configured account and password and returns access_token only because
        // ack_code is SUCCESS.
        assertThat(zhongZhiApi.login()).isEqualTo("AT1");
        JSONObject body = STUB.call("/zhongzhi/login").json();
        assertThat(body).containsEntry("account", "test-account").containsEntry("password", "test-password-01");
    }

    @Test
    void logoutPostsToTheTokensPath() {
        STUB.answer("/zhongzhi/logout/AT1", "{\"ack_code\":\"SUCCESS\"}");
        zhongZhiApi.logout("AT1");
        // The token becomes the last path segment, and an empty JSON object is posted as the body.
        assertThat(STUB.call("/zhongzhi/logout/AT1").body).isEqualTo("{}");
    }

    @Test
    void licenseAuthPostsTheRequestAndReturnsTheCodes() {
        STUB.answer("/zhongzhi/auth/AT1", "{\"ack_code\":\"SUCCESS\",\"total_count\":\"2\",\"auth_codes\":[\"C1\",\"C2\"]}");
        Map<String, Object> request = Collections.singletonMap("holder_name", "张三");
        // total_count arrives here as the string "2". The auth_codes array is returned as a list
        // in its original order.
        assertThat(zhongZhiApi.licenseAuth("AT1", request)).containsExactly("C1", "C2");
        assertThat(STUB.call("/zhongzhi/auth/AT1").json()).isEqualTo(new JSONObject(request));
    }

    @Test
    void licenseArchiveGetsTheLicenceByTokenAndCode() {
        STUB.answer("/zhongzhi/archive", "{\"ack_code\":\"SUCCESS\",\"data\":{\"license_code\":\"L1\"}}");
        assertThat(zhongZhiApi.licenseArchive("AT1", "C1")).isEqualTo(Collections.singletonMap("license_code", "L1"));
        Recorder.Call call = STUB.call("/zhongzhi/archive");
        assertThat(call.method).isEqualTo("GET");
        // The token and the auth code travel only in the query string, in that order, while the
        // recorder's path lookup ignores the query part.
        assertThat(call.uri).isEqualTo("/zhongzhi/archive?access_token=AT1&auth_code=C1");
    }

    @Test
    void anAnswerOtherThanSuccessOrNoLicencesGiveNull() {
        // Three failure shapes are registered at once: login with ack_code FAILURE, auth with
        // SUCCESS but total_count 0, and archive with FAILURE.
        STUB.answer("/zhongzhi/login", "{\"ack_code\":\"FAILURE\",\"access_token\":\"AT1\"}")
                .answer("/zhongzhi/auth/AT1", "{\"ack_code\":\"SUCCESS\",\"total_count\":0,\"auth_codes\":[]}")
                .answer("/zhongzhi/archive", "{\"ack_code\":\"FAILURE\",\"data\":{}}");
        assertThat(zhongZhiApi.login()).isNull();
        assertThat(zhongZhiApi.licenseAuth("AT1", Collections.singletonMap("holder_name", "无名"))).isNull();
        assertThat(zhongZhiApi.licenseArchive("AT1", "C1")).isNull();
        // With ack_code FAILURE, a count of 1 still gives null, so licenseAuth needs both SUCCESS
        // and a non-zero count.
        STUB.answer("/zhongzhi/auth/AT1", "{\"ack_code\":\"FAILURE\",\"total_count\":1}");
        assertThat(zhongZhiApi.licenseAuth("AT1", Collections.singletonMap("holder_name", "张三"))).isNull();
    }
}
