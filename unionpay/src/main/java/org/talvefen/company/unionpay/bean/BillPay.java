/*
 * Holds a bill payment request: merchant, order and time identifiers, total amount, currency, pay
 * type, notification addresses, and bill detail entries typed with BillPayForm.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;

import java.util.List;

@Data
public class BillPay {
    /**  接入类型*/
    private String accessType;

    /***商户号*/
    private String merId;

    /**商户订单号*/
    private String orderId;

    /**交易时间*/
    private String txnTime;

    /**账单要素信息列表*/
    private List<BillDetailInfo<BillPayForm>> billDetailInfo;

    /**账单支付总金额*/
    private String txnAmt;

    /**账单支付币种*/
    private String currencyCode;

    /**账单支付类型*/
    private String billPayType;

    /**后台通知地址*/
    private String backUrl;

    /**前台通知地址*/
    private String frontUrl;
}
