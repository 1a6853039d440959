/*
 * Checks the chain API's three-step upload. It fetches a token with the signature key, fetches a
 * trace code with that token, and then posts the upload data together with the trace code to the
 * path of the chosen save method. The tests pin down the order of the calls and the header each
 * call carries. A step counts as successful only when the answer has code 200 and errorCode 0.
 * Failures come back as an R carrying code -1 and the server's errorMessage, while token and
 * trace-code failures come back as null.
 */
package org.talvefen;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.talvefen.company.greatemap.GreatemapApi;
import org.talvefen.company.greatemap.blockchain.GratemapBlockChainApi;
import org.talvefen.core.tool.api.R;

class GreatemapTest extends JobTest {

    /**
     * Template of a successful answer: code "200", errorCode "0", and the value to return as data.
     * For example, String.format(OK, "T1") gives data "T1".
     */
    private static final String OK = "{\"code\":\"200\",\"errorCode\":\"0\",\"data\":\"%s\"}";

    @Autowired
    private GratemapBlockChainApi chainApi;
    @Autowired
    private GreatemapApi greatemapApi;

    /**
     * Registers the two preliminary answers that every save method needs before its own request.
     * answer returns the recorder, so the calls chain.
     */
    private void tokenAndTraceCode() {
        STUB.answer("/chain/getToken", String.format(OK, "T1")).answer("/chain/traceCode", String.format(OK, "SYM1"));
    }

    /**
     * A minimal upload holding only the ywh field. The tests check that this field arrives inside
     * the saved data object.
     */
    private static Map<String, Object> upload() {
        Map<String, Object> upload = new HashMap<>();
        upload.put("ywh", "YW001");
        return upload;
    }

    @Test
    void getTokenSendsTheSignatureKeyAndReturnsTheToken() {
        STUB.answer("/chain/getToken", String.format(OK, "T1"));
        assertThat(chainApi.getToken()).isEqualTo("T1");
        Recorder.Call call = STUB.call("/chain/getToken");
        // The signature-key header comes from the test settings, and the token request sends an
        // empty JSON object as its body.
        assertThat(call.header("signature-key")).isEqualTo("test-signature-key-0001");
        assertThat(call.body).isEqualTo("{}");
    }

    @Test
    void aFailedTokenAnswerGivesNoToken() {
        STUB.answer("/chain/getToken", "{\"code\":\"200\",\"errorCode\":\"1001\",\"errorMessage\":\"bad key\"}");
        // Even though code is 200, errorCode 1001 marks a failure, so getToken gives null instead
        // of a token.
        assertThat(chainApi.getToken()).isNull();
    }

    @Test
    void traceCodeSendsTheTokenAndAreaAndReturnsTheCode() {
        STUB.answer("/chain/traceCode", String.format(OK, "SYM1"));
        Map<String, String> headers = new HashMap<>();
        headers.put("signature-token", "T1");
        assertThat(chainApi.traceCode(headers)).isEqualTo("SYM1");
        Recorder.Call call = STUB.call("/chain/traceCode");
        assertThat(call.header("signature-token")).isEqualTo("T1");
        JSONObject body = call.json();
        // The same configured region code is sent twice, once as fromCode and once as data, along
        // with a fixed name and fromType 1.
        assertThat(body.getString("fromCode")).isEqualTo("360400");
        assertThat(body.getString("data")).isEqualTo("360400");
        assertThat(body.getString("fromName")).isEqualTo("测试登记中心");
        assertThat(body.getString("fromType")).isEqualTo("1");
    }

    @Test
    void anUploadTakesATokenAndATraceCodeAndSendsTheDataWithIt() {
        tokenAndTraceCode();
        STUB.answer("/chain/saveAcceptInfo", String.format(OK, "SYM1"));
        R<Map<String, Object>> r = chainApi.acceptInfoToChain(upload());
        assertThat(r.isSuccess()).isTrue();
        assertThat(r.getCode()).isEqualTo(200);
        // The order is fixed: token first, then trace code, then the save. The token from the
        // first answer ("T1") is sent on both later requests.
        assertThat(STUB.paths()).containsExactly("/chain/getToken", "/chain/traceCode", "/chain/saveAcceptInfo");
        assertThat(STUB.call("/chain/traceCode").header("signature-token")).isEqualTo("T1");
        Recorder.Call save = STUB.call("/chain/saveAcceptInfo");
        assertThat(save.header("signature-token")).isEqualTo("T1");
        // The saved data object holds the caller's fields plus sym, which carries the trace code
        // "SYM1" from the second answer.
        assertThat(save.json().getJSONObject("data")).containsEntry("ywh", "YW001").containsEntry("sym", "SYM1");
    }

    @Test
    void eachSaveMethodReachesItsOwnPath() {
        // The ten save methods are paired by index with the path names on the next line, so both
        // lists must keep the same length and order.
        List<Function<Map<String, Object>, R<Map<String, Object>>>> saves = Arrays.asList(chainApi::acceptInfoToChain,
                chainApi::saveAuditInfoToChain, chainApi::saveRegisterToChain, chainApi::savePropertyCertificateToChain,
                chainApi::saveCertFile, chainApi::saveRegistrationCertificateToChain, chainApi::saveSeizureToChain,
                chainApi::saveUnsealingToChain, chainApi::saveObjectionToChain, chainApi::saveLandServiceToChain);
        List<String> paths = Arrays.asList("saveAcceptInfo", "saveAuditInfo", "saveRegister", "savePropertyCertificate",
                "saveCertFile", "saveRegistrationCertificate", "saveSeizure", "saveUnsealing", "saveObjection", "saveLandService");
        for (int i = 0; i < saves.size(); i++) {
            // reset clears both the recorded calls and the answers. Each round therefore
            // re-registers the token and trace-code answers, and index 2 of paths() refers to this
            // round's save request.
            STUB.reset();
            tokenAndTraceCode();
            STUB.answer("/chain/" + paths.get(i), String.format(OK, "SYM1"));
            assertThat(saves.get(i).apply(upload()).isSuccess()).as(paths.get(i)).isTrue();
            assertThat(STUB.paths().get(2)).isEqualTo("/chain/" + paths.get(i));
        }
    }

    @Test
    void successNeedsCode200AndErrorCode0AndAFailureCarriesTheServersMessage() {
        tokenAndTraceCode();
        // errorCode 1005 makes the save fail even though code is 200. The R carries code -1 and
        // the errorMessage "bad sym".
        STUB.answer("/chain/saveRegister", "{\"code\":\"200\",\"errorCode\":\"1005\",\"errorMessage\":\"bad sym\"}");
        R<Map<String, Object>> r = chainApi.saveRegisterToChain(upload());
        assertThat(r.isSuccess()).isFalse();
        assertThat(r.getCode()).isEqualTo(-1);
        assertThat(r.getMsg()).isEqualTo("bad sym");

        // Registering the same path again replaces the earlier answer. Here code 500 fails even
        // though errorCode is 0, so both conditions are required.
        STUB.answer("/chain/saveRegister", "{\"code\":\"500\",\"errorCode\":\"0\",\"errorMessage\":\"down\"}");
        r = chainApi.saveRegisterToChain(upload());
        assertThat(r.isSuccess()).isFalse();
        assertThat(r.getMsg()).isEqualTo("down");

        // With errorCode 1, the trace code "SYM2" is discarded and null is returned.
        STUB.answer("/chain/traceCode", "{\"code\":\"200\",\"errorCode\":\"1\",\"data\":\"SYM2\"}");
        assertThat(chainApi.traceCode(new HashMap<>())).isNull();
    }

    @Test
    void aBlankAnswerGivesTheFixedMessageAndANullMapThrows() {
        tokenAndTraceCode();
        // An empty answer is sent as a 200 with no body, and the API then falls back to its own
        // fixed failure message.
        STUB.answer("/chain/saveSeizure", "");
        R<Map<String, Object>> r = chainApi.saveSeizureToChain(upload());
        assertThat(r.isSuccess()).isFalse();
        assertThat(r.getCode()).isEqualTo(-1);
        assertThat(r.getMsg()).isNotBlank();

        STUB.reset();
        // A null map throws before any request is sent, which the empty calls list on the next
        // line confirms.
        assertThatThrownBy(() -> chainApi.saveObjectionToChain(null)).isInstanceOf(NullPointerException.class);
        assertThat(STUB.calls).isEmpty();
    }

    @Test
    void greatemapApiHandsOutTheChainApi() {
        assertThat(greatemapApi.getBlockChainApi()).isSameAs(chainApi);
    }
}
