/*
 * Spring binds the service.url.* properties onto these fields, and AccumulatFundApi adds baseUrl
 * in front of one endpoint path for each call.
 */
package org.talvefen.company.bean;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "service.url", ignoreInvalidFields = true)
public class AccumulatFundUrlBean {
  private String baseUrl;
  private String feedbackBDCBLZT;
  private String informationSubmissionToBDC;
  private String acceptSubmittedInformation;
}
