/*
 * Lombok @Data bean carrying business data: a contact list plus account, address and
 * service-number strings, with generated accessors.
 */
package org.talvefen.company.inspur.bean;

import java.util.List;

import lombok.Data;

/**
 * 业务数据信息
 */
@Data
public class DataInfoBean {

    /**
     * No initializer, so this stays null until a setter assigns it.
     */
    private List<SDQcustContactBean> SDQcustContactList;  // 联系人列表
    private String oldholder;  // 账户名称
    private String address;   // 地址
    private String CQZH;     // 产权证号
    private String DH;
    private String SH;
    private String RQH;
    private String KD;    // 宽带业务号码
    private String YXDSHH;  // 有线电视业务号码
    private String consName;
    private String BLRSFZH; // 办理人身份证

}
