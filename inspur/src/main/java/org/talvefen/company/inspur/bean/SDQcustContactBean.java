/*
 * Carries one contact's type, name, address, phone and ID number as plain Lombok-generated
 * properties.
 */
package org.talvefen.company.inspur.bean;

import lombok.Data;

@Data
public class SDQcustContactBean {
    private String RYLX;           //人员类型
    private String contactName;     //联系人姓名
    private String contactAddr;   //联系地址
    private String custPhone;    //联系电话
    private String SFZHM;       //身份证号码
}
