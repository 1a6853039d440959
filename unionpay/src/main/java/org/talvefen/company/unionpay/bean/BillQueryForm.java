/*
 * Four-string data holder; Lombok @Data generates its getters, setters, equals, hashCode and
 * toString.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;

@Data
public class BillQueryForm {
    private String usr_num;
    private String col_organ_cd;
    private String col_voucher_no;
    private String proc_flg;

}
