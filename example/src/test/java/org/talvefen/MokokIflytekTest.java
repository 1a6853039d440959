/*
 * Checks that MokokApi and IflytekApi post the caller's map as a JSON body to their paths and
 * return the answer text unchanged. When the exchange fails, the result is null. One answer is
 * computed from the request itself, which shows that the body really reached the server.
 */
package org.talvefen;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.talvefen.company.IflytekApi;
import org.talvefen.company.MokokApi;

class MokokIflytekTest extends JobTest {

    @Autowired
    private MokokApi mokokApi;
    @Autowired
    private IflytekApi iflytekApi;

    /**
     * Builds a two-field record: the given name plus a fixed base64 photo string. The same helper
     * builds the value the request body is compared against.
     */
    private static Map<String, Object> person(String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        param.put("namePhoto", "cGhvdG8=");
        return param;
    }

    @Test
    void signQmPostsTheRecordAndReturnsTheAnswer() {
        // The answer echoes the posted name, so the expected text "…\"message\":\"张三\"}" can
        // appear only if the body was sent and read.
        STUB.answer("/mokok/signQm", call -> "{\"code\":1,\"message\":\"" + call.json().getString("name") + "\"}");
        assertThat(mokokApi.SignQm(person("张三"))).isEqualTo("{\"code\":1,\"message\":\"张三\"}");
        Recorder.Call call = STUB.call("/mokok/signQm");
        assertThat(call.method).isEqualTo("POST");
        // The whole body must equal the map as JSON, with no added or missing keys.
        assertThat(call.json()).isEqualTo(new JSONObject(person("张三")));
    }

    @Test
    void signQmMesPostsTheQueryAndReturnsTheAnswer() {
        STUB.answer("/mokok/signQmMes", "{\"code\":1,\"data\":[{\"name\":\"李四\"}]}");
        Map<String, Object> query = new HashMap<>();
        query.put("name", "李四");
        assertThat(mokokApi.SignQmMes(query)).isEqualTo("{\"code\":1,\"data\":[{\"name\":\"李四\"}]}");
        assertThat(STUB.call("/mokok/signQmMes").json()).isEqualTo(new JSONObject(query));
    }

    @Test
    void sdqLhGhSqPostsTheApplicationAndReturnsTheAnswer() {
        STUB.answer("/iflytek/sdqLhGhSq", "{\"code\":\"200\",\"data\":\"GZ0001\"}");
        assertThat(iflytekApi.sdqLhGhSq(person("王五"))).isEqualTo("{\"code\":\"200\",\"data\":\"GZ0001\"}");
        Recorder.Call call = STUB.call("/iflytek/sdqLhGhSq");
        assertThat(call.json()).isEqualTo(new JSONObject(person("王五")));
        assertThat(call.header("Content-Type")).startsWith("application/json");
    }

    @Test
    void aFailedExchangeGivesNull() {
        // A null answer makes the recorder drop the connection without replying. The API then
        // returns null instead of throwing.
        STUB.answer("/iflytek/sdqLhGhSq", call -> null);
        assertThat(iflytekApi.sdqLhGhSq(person("王五"))).isNull();
        // containsOnly would also pass if a retry reached the same path several times. What it
        // rules out is a request to any other path.
        assertThat(STUB.paths()).containsOnly("/iflytek/sdqLhGhSq");
    }
}
