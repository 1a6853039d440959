package org.talvefen.company.inspur.bean;

import lombok.Data;

/**
 * 申请人信息
 */
@Data
public class ApplyObjCompanyBean {

    private String orgName;  // 企业名称
    private String orgCode;  // 统一信用证代码
    private String orgType;  // 企业类型
    private String linkMan;   // 联系人姓名
    private String contactPhone;// 联系人电话
    private String linkEmail;  // 邮箱
    private String linkAddress;// 联系地址
    /**
     * The lowercase c is kept as written, so Lombok generates getLinkMancertificateName and
     * setLinkMancertificateName.
     */
    private String linkMancertificateName; // 联系人证件类型
    private String linkMancertificateNo; // 联系人证件号码
    private String legalPerson; // 法人代表
    private String certificateNo;// 法人代表证件号码
    private String certificateName; // 法人代表证件类型
}
