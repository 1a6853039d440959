/*
 * Base request header fields, with accessors generated by Lombok @Data and inherited by
 * QrRequestMessageHeader.
 */
package org.talvefen.company.puhua.entity;

import lombok.Data;

/**
 * 请求参数
 */
@Data
public class MessageHeader {

    /**
     * 系统编号
     */
    private String syscode;
    /**
     * 授权编码
     */
    private String authcode;

    private String businesstype;

    private String sign;

    private String version;

}
