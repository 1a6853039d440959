/*
 * String constants for UnionPay requests, grouped in nested interfaces whose fields are implicitly
 * public static final.
 */
package org.talvefen.company.unionpay.define;

public interface UnionPayDefine {

    /**
     * Kept as a ten-character string, so its leading zeros are preserved.
     */
    String SUCCESS_CODE = "0000000000";

    String CODE = "200";


    interface ACCESS_TYPE {
        //普通商户直连模式
        String NORMAL_0 = "0";
        //收单机构代理模式
        String RECV_ORG_1 = "1";
    }

    /**
     * Names of the signature algorithms, kept as plain strings.
     */
    interface SIGN_METHOD {
        String RSA2 = "RSA2";
        String SM2 = "SM2";
    }

    interface CurrencyCode {
        /**
         * ISO 4217 numeric code for the Chinese yuan.
         */
        String RMB = "156";
    }

    /**
     * 计费服务代码
     */
    interface BillingServiceCode {
        /**
         * 服务费用代码
         */
        String COST = "S0_9800_0003";
        /**
         * 税费用代码
         */
        String TAX = "S0_9800_0000";
    }

    /**
     * 账单支付方式
     */
    interface BillPayType {
        String PC = "1";
        String WAP = "2";
        String APP = "3";
        String YesCard = "4";
        String QRCode = "5";
    }

    /**
     * Each value is a dotted name beginning with ucp.trade or ucp.
     */
    interface BIZ_METHOD {
        /**
         * 账单查询
         */
        String BILL_QUERY = "ucp.trade.bill.query";
        /**
         * 账单支付
         */
        String BILL_PAY = "ucp.trade.bill.pay";
        /**
         * 交易查询
         */
        String TRADE_QUERY = "ucp.trade.query";
    }

}
