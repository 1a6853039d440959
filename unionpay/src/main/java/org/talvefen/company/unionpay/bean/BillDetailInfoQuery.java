package org.talvefen.company.unionpay.bean;

import lombok.Data;

/**
 * 账单查询要素, billingServiceCode取UnionPayDefine.BillingServiceCode
 */
@Data
public class BillDetailInfoQuery<T> {
    /**计费服务代码*/
    private String billingServiceCode;

    /**账单查询信息*/
    private T billQueryInfo;
}
