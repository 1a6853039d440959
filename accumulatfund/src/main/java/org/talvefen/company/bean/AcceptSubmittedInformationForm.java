/*
 * Holds the request data for acceptSubmittedInformation, where each field name becomes a form
 * parameter key and its value is sent as a string.
 */
package org.talvefen.company.bean;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.talvefen.camel.support.framework.BaseForm;

@Data
@NoArgsConstructor
public class AcceptSubmittedInformationForm extends BaseForm {
  private String centerId;
  private String channel;
  private String xingming;
  private String zjhm;
  private String bdcygdjh;
  private String type;
  private String state;
  private String des;
}
