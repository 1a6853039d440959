/*
 * Holds the result code and message parsed from replies in acceptSubmittedInformation and
 * FeedBackBDCBLZT.
 */
package org.talvefen.company.bean;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.talvefen.camel.support.framework.BaseForm;

@Data
@NoArgsConstructor
public class AcceptSubmittedInformationBean extends BaseForm {
  private String recode;
  private String msg;
}
