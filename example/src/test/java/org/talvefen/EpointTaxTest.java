/*
 * Checks two things. First, EpointApi.fjcx chooses a request path from the lx value and posts a
 * token together with the project code. Second, the tax API's putBdcInfo posts its text unchanged.
 * Each test drives the API, reads the request from the recorder, and compares the returned text
 * with the canned answer.
 */
package org.talvefen;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.talvefen.company.ehuibanapp.tax.EHuiBanAppTaxApi;
import org.talvefen.company.epoint.EpointApi;

class EpointTaxTest extends JobTest {

    @Autowired
    private EpointApi epointApi;
    @Autowired
    private EHuiBanAppTaxApi taxApi;

    /**
     * Besides lx and xmdm, the map carries an extra key, "other", which the first test shows never
     * reaches the request parameters.
     */
    private String fjcx(String lx) {
        Map<String, Object> param = new HashMap<>();
        param.put("lx", lx);
        param.put("xmdm", "P-001");
        param.put("other", "not sent");
        return epointApi.fjcx(param);
    }

    @Test
    void fjcxPostsTheProjectCodeAndReturnsTheAnswer() {
        STUB.answer("/epoint/jsgcghxk", "{\"data\":[{\"xmdm\":\"P-001\"}]}");
        assertThat(fjcx("1")).isEqualTo("{\"data\":[{\"xmdm\":\"P-001\"}]}");
        JSONObject body = STUB.call("/epoint/jsgcghxk").json();
        assertThat(body.getString("token")).isNotBlank();
        // Exact equality shows that only xmdm is sent, under the name interfaceParameters. Neither
        // lx nor the extra key is sent.
        assertThat(body.getJSONObject("params")).isEqualTo(new JSONObject().fluentPut("interfaceParameters", "P-001"));
    }

    /**
     * lx values 2 to 5 each choose their own path. Values outside 1 to 5, including a non-numeric
     * one, leave the path empty. For example, lx "x" gives "/epoint/" + "" = "/epoint/".
     */
    @ParameterizedTest
    @CsvSource({"2,jsgcghhs", "3,jgysba", "4,gyjsydsyqhbpz", "5,gyjsydsyqcrsp", "0,''", "6,''", "x,''"})
    void lxPicksThePathAndOutsideOneToFiveTheBareBase(String lx, String path) {
        fjcx(lx);
        // No answer is registered here, so the recorder replies "{}". containsExactly also shows
        // that exactly one request was made.
        assertThat(STUB.paths()).containsExactly("/epoint/" + path);
    }

    @Test
    void putBdcInfoPostsTheTextAsItIs() {
        STUB.answer("/tax/putBdcInfo", "{\"code\":\"200\",\"data\":{\"id\":\"7\"}}");
        String text = "{\"slbh\":\"SL001\",\"qlrmc\":\"张三\"}";
        assertThat(taxApi.putBdcInfo(text)).isEqualTo("{\"code\":\"200\",\"data\":{\"id\":\"7\"}}");
        Recorder.Call call = STUB.call("/tax/putBdcInfo");
        // The body is compared with the original string, so the text must be posted without being
        // re-serialized, and as text/plain rather than JSON.
        assertThat(call.body).isEqualTo(text);
        assertThat(call.header("Content-Type")).startsWith("text/plain");
    }
}
