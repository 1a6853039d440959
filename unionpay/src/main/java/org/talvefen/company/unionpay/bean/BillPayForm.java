/*
 * Bill payment form of user, organization, tax payer, transaction and date fields as strings;
 * BillPay nests it inside each bill detail entry.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;

/**
 * Every field starts as an empty string, so a new form has no null values unless a setter is given
 * null.
 */
@Data
public class BillPayForm {

    /**用户编号*/
    private String usr_num = "";

    /**机构代码*/
    private String col_organ_cd = "";

    /**处理标识*/
    private String proc_flg = "";

    /**缴费金额*/
    private String amount = "";

    /**关联查询要素*/
    private String rel_inq_key = "";

    /**账户开户银行代码*/
    private String col_stl_bank_cd = "";

    /**纳税人编号*/
    private String tax_payer_id = "";

    /**缴款交易流水*/
    private String pay_trans_num = "";

    /**委托日期*/
    private String entrust_date = "";

    /**扣款日期*/
    private String deduct_date = "";

    /**缴款人名称*/
    private String tax_drawee_nm = "";

    /**缴款人凭证号*/
    private String tax_tick_num = "";

    /**账户种类*/
    private String col_organ_tp = "";

    /**保留使用*/
    private String col_bank_id = "";
}
