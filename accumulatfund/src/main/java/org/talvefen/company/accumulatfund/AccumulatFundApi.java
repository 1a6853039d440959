/*
 * Sends form data to a remote service and parses its replies. Each of the three public methods
 * takes the same path: it serializes its form to JSON with JSONKit, flattens that JSON into a
 * string map, and posts the map as URL-encoded form data to the base URL plus an endpoint path
 * read from AccumulatFundUrlBean. HttpKit sends the request, and fastjson parses the response text
 * into a result bean. The only shared state is the two injected beans, so calls may come in any
 * order.
 */
package org.talvefen.company.accumulatfund;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.talvefen.camel.support.proxy.HttpRequestBean;
import org.talvefen.camel.support.util.HttpKit;
import org.talvefen.camel.support.util.JSONKit;
import org.talvefen.company.bean.AcceptSubmittedInformationBean;
import org.talvefen.company.bean.AcceptSubmittedInformationForm;
import org.talvefen.company.bean.AccumulatFundUrlBean;
import org.talvefen.company.bean.FeedBackBLZTForm;
import org.talvefen.company.bean.InformationSubmissionBean;
import org.talvefen.company.bean.InformationSubmissionForm;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccumulatFundApi {

  /**
   * Each call logs its JSON, its parameter map and the raw response, so every exchange can be
   * traced in the logs.
   */
  private static final Logger log = LoggerFactory.getLogger(AccumulatFundApi.class);
  @Autowired
  private HttpKit httpKit;
  /**
   * The URL is the base URL and an endpoint path joined by plain string concatenation with no
   * separator, so the configured values must supply any slash between them.
   */
  @Autowired
  private AccumulatFundUrlBean accumulatFundUrlBean;

  // 公积金信息报送不动产接口
  public InformationSubmissionBean informationSubmission(InformationSubmissionForm informationSubmissionForm) throws Exception {
    // The form goes through JSON first so that JSONKit.toMap can turn its field names into
    // parameter keys; a form field named centerId, for example, is sent as the parameter centerId.
    String jsonStr = JSONKit.stringify(informationSubmissionForm);
    log.info("请求公积金信息报送不动产接口入参jsonStr：" + jsonStr);
    HttpRequestBean<Object> httpRequestBean = new HttpRequestBean<>();
    httpRequestBean.setProxyUrl(accumulatFundUrlBean.getBaseUrl() + accumulatFundUrlBean.getInformationSubmissionToBDC());
    // The body is a map sent as URL-encoded form data rather than a JSON body, so the remote side
    // receives flat key and value pairs.
    httpRequestBean.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
    Map<String, String> paramMap = JSONKit.toMap(jsonStr);
    log.info("请求公积金信息报送不动产接口入参paramMap：" + paramMap);
    httpRequestBean.setBody(paramMap);
    // The header map is empty; the only request-specific setting is the content type set above.
    HashMap<String, String> headers = new HashMap<String, String>(16);
    httpRequestBean.setHeaders(headers);
    // HttpKit.send returns the response body as text, and every later step depends on it.
    String send = httpKit.send(httpRequestBean);
    log.info("请求公积金信息报送不动产接口返回send:" + Convert.toStr(send));
    // Response fields map onto the bean by name, and the method returns the bean without checking
    // its result code.
    InformationSubmissionBean informationSubmissionBean = JSON.parseObject(send, InformationSubmissionBean.class);
    return informationSubmissionBean;
  }

  // 公积金请求不动产接收报送信息反馈接口
  public AcceptSubmittedInformationBean acceptSubmittedInformation(AcceptSubmittedInformationForm acceptSubmittedInformationForm){
    String jsonStr = JSONKit.stringify(acceptSubmittedInformationForm);
    log.info("请求公积金不动产接收报送信息反馈接口入参jsonStr：" + jsonStr);
    HttpRequestBean<Object> httpRequestBean = new HttpRequestBean<>();
    httpRequestBean.setProxyUrl(accumulatFundUrlBean.getBaseUrl() + accumulatFundUrlBean.getAcceptSubmittedInformation());
    httpRequestBean.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
    Map<String, String> paramMap = JSONKit.toMap(jsonStr);
    log.info("请求公积金不动产接收报送信息反馈接口入参paramMap：" + paramMap);
    httpRequestBean.setBody(paramMap);
    HashMap<String, String> headers = new HashMap<String, String>(16);
    httpRequestBean.setHeaders(headers);
    String send = httpKit.send(httpRequestBean);
    log.info("请求公积金不动产接收报送信息反馈接口返回send:" + Convert.toStr(send));
    AcceptSubmittedInformationBean acceptSubmittedInformationBean = JSON.parseObject(send, AcceptSubmittedInformationBean.class);
    return acceptSubmittedInformationBean;
  }

  // 公积金请求不动产办理状态反馈接口
  public AcceptSubmittedInformationBean FeedBackBDCBLZT(FeedBackBLZTForm feedBackBLZTForm){
    String jsonStr = JSONKit.stringify(feedBackBLZTForm);
    log.info("请求公积金不动产办理状态反馈接口（新增）入参jsonStr：" + jsonStr);
    HttpRequestBean<Object> httpRequestBean = new HttpRequestBean<>();
    httpRequestBean.setProxyUrl(accumulatFundUrlBean.getBaseUrl() + accumulatFundUrlBean.getFeedbackBDCBLZT());
    httpRequestBean.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
    Map<String, String> paramMap = JSONKit.toMap(jsonStr);
    log.info("请求公积金不动产办理状态反馈接口（新增）入参paramMap：" + paramMap);
    httpRequestBean.setBody(paramMap);
    HashMap<String, String> headers = new HashMap<String, String>(16);
    httpRequestBean.setHeaders(headers);
    String send = httpKit.send(httpRequestBean);
    // Here the raw response is logged directly, without the Convert.toStr call used by the other
    // two methods.
    log.info("请求公积金不动产办理状态反馈接口（新增）返回send:" + send);
    AcceptSubmittedInformationBean acceptSubmittedInformationBean = JSON.parseObject(send, AcceptSubmittedInformationBean.class);
    return acceptSubmittedInformationBean;
  }
}
