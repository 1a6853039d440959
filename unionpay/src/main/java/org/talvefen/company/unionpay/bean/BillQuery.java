/*
 * Bill query request: merchant and order identifiers, transaction time, a requester reserved
 * field, and query detail entries typed with BillQueryForm.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;

import java.util.List;

@Data
public class BillQuery {
    /**
     * 接入类型
     */
    private String accessType;

    /**
     * 商户号
     */
    private String merId;

    /**
     * 商户订单号
     */
    private String orderId;

    /**
     * 交易时间
     */
    private String txnTime;

    /**
     * 账单查询要素信息列表
     */
    private List<BillDetailInfoQuery<BillQueryForm>> billDetailInfo;

    /**
     * 请求方保留域
     */
    private String reqReserved;
}
