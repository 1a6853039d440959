/*
 * Payment form for user number, user name, collecting unit and amount, each initialised to an
 * empty string.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;

@Data
public class BillPayFeiShuiForm {

    /**用户编号*/
    private String usr_num = "";

    /**用户名称*/
    private String usr_nm = "";

    /**收款单位*/
    private String collect_unit = "";

    /**缴费金额*/
    private String amount = "";
}
