/*
 * Holds the request data for FeedBackBDCBLZT; unlike the other forms it does not extend BaseForm,
 * and its fields become parameter keys as they stand.
 */
package org.talvefen.company.bean;

import lombok.Data;

@Data
public class FeedBackBLZTForm {
  private static final long serialVersionUID = 4148196118125705679L;
  private String centerId;
  private String channel;
  private String xingming;
  private String zjhm;
  private String bdcygdjh;
  private String type;
  private String zt;
  private String ms;

}
