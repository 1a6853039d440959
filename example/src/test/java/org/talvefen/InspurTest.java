/*
 * Checks that InspurApi posts its parameters as named form fields, each to its own path, and
 * returns the answer text without parsing it. Because the recorder parses form fields into an
 * insertion-ordered map, the containsExactly assertions check both the field names and the order
 * in which they are sent.
 */
package org.talvefen;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.entry;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.talvefen.company.inspur.InspurApi;

class InspurTest extends JobTest {

    /**
     * One canned answer is reused by most tests. Each test then compares the returned string with
     * it to show that the text is passed back unchanged.
     */
    private static final String ANSWER = "{\"state\":\"200\",\"error\":\"\",\"info\":[]}";

    @Autowired
    private InspurApi inspurApi;

    @Test
    void getNavSceneSendsTheRegionAndName() {
        STUB.answer("/inspur/getNavScene", ANSWER);
        assertThat(inspurApi.getNavScene("360400000000", "过户")).isEqualTo(ANSWER);
        // containsExactly on the ordered field map requires regionCode to be sent before flowName
        // and allows no other field.
        assertThat(STUB.call("/inspur/getNavScene").form()).containsExactly(entry("regionCode", "360400000000"), entry("flowName", "过户"));
    }

    @Test
    void getStatusItemGroupsSendsTheFlow() {
        STUB.answer("/inspur/getStatusItemGroups", ANSWER);
        assertThat(inspurApi.getStatusItemGroups("F1")).isEqualTo(ANSWER);
        assertThat(STUB.call("/inspur/getStatusItemGroups").form()).containsExactly(entry("flowId", "F1"));
    }

    @Test
    void getApplicationInfoSendsTheFlowAndItems() {
        STUB.answer("/inspur/getApplicationInfo", ANSWER);
        assertThat(inspurApi.getApplicationInfo("F1", "I1,I2")).isEqualTo(ANSWER);
        assertThat(STUB.call("/inspur/getApplicationInfo").form()).containsExactly(entry("flowId", "F1"), entry("selectItem", "I1,I2"));
    }

    @Test
    void getMappingFieldSendsTheFlowAndItems() {
        STUB.answer("/inspur/getMappingField", "{\"state\":\"200\",\"sourceFieldIds\":\"CQZH\"}");
        assertThat(inspurApi.getMappingField("F1", "I1")).isEqualTo("{\"state\":\"200\",\"sourceFieldIds\":\"CQZH\"}");
        assertThat(STUB.call("/inspur/getMappingField").form()).containsExactly(entry("flowId", "F1"), entry("itemIds", "I1"));
    }

    @Test
    void submitApplicationInfoOtherSendsAllSevenValues() {
        STUB.answer("/inspur/submitApplicationInfoOther", "{\"state\":\"200\",\"bizId\":\"B1\"}");
        // The seven string arguments map in order onto serviceObj, material, emsInfo, dataInfo,
        // selectItem, flowId and applyObj, as the next assertion spells out. Swapping two
        // arguments would post the values under the wrong names.
        String answer = inspurApi.submitApplicationInfoOther("1", "[{\"m\":1}]", "{\"isEms\":\"0\"}", "{\"CQZH\":\"赣1\"}", "I1", "F1", "{\"name\":\"李四\"}");
        assertThat(answer).isEqualTo("{\"state\":\"200\",\"bizId\":\"B1\"}");
        assertThat(STUB.call("/inspur/submitApplicationInfoOther").form()).containsExactly(entry("serviceObj", "1"),
                entry("material", "[{\"m\":1}]"), entry("emsInfo", "{\"isEms\":\"0\"}"), entry("dataInfo", "{\"CQZH\":\"赣1\"}"),
                entry("selectItem", "I1"), entry("flowId", "F1"), entry("applyObj", "{\"name\":\"李四\"}"));
    }

    @Test
    void fjmlcxSendsTheItemCodeFromXmdm() {
        STUB.answer("/inspur/fj/getMl", ANSWER);
        Map<String, Object> map = new HashMap<>();
        map.put("xmdm", "360400-GG-001");
        assertThat(inspurApi.fjmlcx(map)).isEqualTo(ANSWER);
        // The map's xmdm value is sent under the field name itemcode. No other entry of the map
        // becomes a field.
        assertThat(STUB.call("/inspur/fj/getMl").form()).containsExactly(entry("itemcode", "360400-GG-001"));
    }

    @Test
    void fjAffixCxPostsTheUnquotedJsonField() {
        STUB.answer("/inspur/fj/getAffix", ANSWER);
        Map<String, Object> map = new HashMap<>();
        map.put("xmdm", "360400-GG-001");
        map.put("materialname", "身份证");
        assertThat(inspurApi.fjAffixCx(map)).isEqualTo(ANSWER);
        Recorder.Call call = STUB.call("/inspur/fj/getAffix");
        assertThat(call.method).isEqualTo("POST");
        // The single json field carries itemcode and materialname with their keys and values
        // unquoted. form() has already URL-decoded this value, so the Chinese text compares
        // directly.
        assertThat(call.form()).containsExactly(entry("json", "{itemcode:360400-GG-001,materialname:身份证}"));
    }
}
