package org.talvefen.company.inspur.bean;

import lombok.Data;

/**
 * 申请人信息
 */
@Data
public class ApplyObjPersonBean {


    private String name;
    private String sex;
    private String address;   // 家庭地址
    private String certNo;  // 证件号码
    private String certType; // 证件类型
    private String phone;   // 电话
    /**
     * isAgent is a String, not a boolean, so Lombok generates getIsAgent and setIsAgent.
     */
    private String isAgent;// 是否代办
    private String agentName; // 代办人姓名
    private String agentAddress;// 联系地址
    private String agentEmail; // 代办人邮件
    private String agentCertNo; // 代办人证件号码
    private String agentCertType;// 代办人证件类型
    private String agentPhone; // 代办人电话


}
