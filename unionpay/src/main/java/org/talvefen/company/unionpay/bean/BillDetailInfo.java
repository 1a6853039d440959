package org.talvefen.company.unionpay.bean;

import lombok.Data;

/**
 * 账单支付要素, billingServiceCode取UnionPayDefine.BillingServiceCode
 */
@Data
public class BillDetailInfo<T> {
    /**计费服务代码*/
    private String billingServiceCode;

    /**账单支付信息*/
    private T billPayInfo;
}
