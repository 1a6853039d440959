/*
 * Five-string data holder whose accessors, equals, hashCode and toString are generated by Lombok
 * @Data.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;

@Data
public class TradeQuery {
    private String accessType;
    private String acqInsCode;
    private String merId;
    private String orderId;
    private String txnTime;
}
