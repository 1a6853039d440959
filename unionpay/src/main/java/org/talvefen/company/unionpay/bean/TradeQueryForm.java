/*
 * Carries the same four fields as BillQueryForm plus amount, which is held as a String; Lombok
 * generates the accessors.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;

@Data
public class TradeQueryForm {
    private String usr_num;
    private String col_organ_cd;
    private String col_voucher_no;
    private String proc_flg;
    private String amount;

}
