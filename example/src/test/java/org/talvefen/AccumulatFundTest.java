/*
 * Checks that AccumulatFundApi sends each form's fields as a URL-encoded POST body to its own path
 * and maps the JSON answer into the matching bean. Each test first registers a canned answer on
 * the shared recorder, calls the API, and then asserts on both the returned bean and the single
 * recorded request. The last test checks that HwasinApi hands out the same AccumulatFundApi
 * instance that the context injects.
 */
package org.talvefen;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.entry;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.talvefen.company.HwasinApi;
import org.talvefen.company.accumulatfund.AccumulatFundApi;
import org.talvefen.company.bean.AcceptSubmittedInformationBean;
import org.talvefen.company.bean.AcceptSubmittedInformationForm;
import org.talvefen.company.bean.FeedBackBLZTForm;
import org.talvefen.company.bean.InformationSubmissionBean;
import org.talvefen.company.bean.InformationSubmissionForm;

class AccumulatFundTest extends JobTest {

    @Autowired
    private AccumulatFundApi accumulatFundApi;
    @Autowired
    private HwasinApi hwasinApi;

    @Test
    void informationSubmissionPostsTheFormFieldsAndParsesTheAnswer() throws Exception {
        // The recode field comes back as well, but this test asserts only the three fields that
        // the answer bean carries for it.
        STUB.answer("/bdc/informationSubmissionToBDC", "{\"recode\":\"200\",\"qlrmc\":\"张三\",\"dkspbh\":\"DK1\",\"slid\":\"SL1\"}");
        InformationSubmissionForm form = new InformationSubmissionForm();
        form.setZjhm("360402199001011234");
        form.setBdcygdjh("赣(2024)九江市不动产权第0000101号");
        form.setType("1");
        InformationSubmissionBean answer = accumulatFundApi.informationSubmission(form);
        assertThat(answer.getQlrmc()).isEqualTo("张三");
        assertThat(answer.getDkspbh()).isEqualTo("DK1");
        assertThat(answer.getSlid()).isEqualTo("SL1");
        // STUB.call fails unless exactly one request reached this path, so any retry or duplicate
        // post would fail the test here.
        Recorder.Call call = STUB.call("/bdc/informationSubmissionToBDC");
        assertThat(call.header("Content-Type")).startsWith("application/x-www-form-urlencoded");
        // containsOnly accepts the fields in any order but rejects any extra field, so nothing
        // beyond zjhm, bdcygdjh and type may be posted.
        assertThat(call.form()).containsOnly(entry("zjhm", "360402199001011234"),
                entry("bdcygdjh", "赣(2024)九江市不动产权第0000101号"), entry("type", "1"));
    }

    @Test
    void acceptSubmittedInformationPostsTheStateAndParsesTheAnswer() {
        STUB.answer("/bdc/acceptSubmittedInformation", "{\"recode\":\"200\",\"msg\":\"ok\"}");
        AcceptSubmittedInformationForm form = new AcceptSubmittedInformationForm();
        form.setZjhm("Z1");
        form.setState("1");
        form.setDes("已受理");
        AcceptSubmittedInformationBean answer = accumulatFundApi.acceptSubmittedInformation(form);
        assertThat(answer.getRecode()).isEqualTo("200");
        assertThat(answer.getMsg()).isEqualTo("ok");
        assertThat(STUB.call("/bdc/acceptSubmittedInformation").form())
                .containsOnly(entry("zjhm", "Z1"), entry("state", "1"), entry("des", "已受理"));
    }

    @Test
    void feedBackBdcBlztPostsTheStatusAndParsesTheAnswer() {
        // A recode of 404 is still parsed into the bean and returned. The API does not turn a
        // non-200 recode into null or an exception.
        STUB.answer("/bdc/feedbackBDCBLZT", "{\"recode\":\"404\",\"msg\":\"未找到\"}");
        FeedBackBLZTForm form = new FeedBackBLZTForm();
        form.setBdcygdjh("B1");
        form.setZt("2");
        form.setMs("办结");
        // This method is called by its name exactly as it is spelled, capital letters included.
        AcceptSubmittedInformationBean answer = accumulatFundApi.FeedBackBDCBLZT(form);
        assertThat(answer.getRecode()).isEqualTo("404");
        assertThat(answer.getMsg()).isEqualTo("未找到");
        assertThat(STUB.call("/bdc/feedbackBDCBLZT").form())
                .containsOnly(entry("bdcygdjh", "B1"), entry("zt", "2"), entry("ms", "办结"));
    }

    @Test
    void hwasinApiHandsOutTheAccumulatFundApi() {
        // isSameAs compares identity, so handing out a copy or a new instance would fail this
        // test.
        assertThat(hwasinApi.getAccumulatFundApi()).isSameAs(accumulatFundApi);
    }
}
