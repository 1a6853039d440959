/*
 * Holds a flat set of string fields as a MessageContent subtype, with Lombok's @Data generating
 * getters, setters, equals, hashCode and toString for each field declared here.
 */
package org.talvefen.company.puhua.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to false, equals and hashCode compare only the fields declared in this class,
 * so two instances that differ only in inherited MessageContent fields count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class QrResponesMessageContent extends MessageContent{
    /**
     * Every field is a plain String; this class does no parsing or validation, so any format
     * checks must happen elsewhere.
     */
    private String qrid;
    private String licenceentity;
    private String uniscid;
    private String entname;
    private String enttype_cn;
    private String type;
    private String regno;
    private String name;
    private String licencesn;
    private String regorg_cn;
    private String apprdate;
    private String regcap;
    private String regCapCur;
    private String dom;
    private String estdate;
    private String opfrom;
    private String opto;
    private String opscope;
    private String imageurl;
    private String oper;
    private String opertype;
    private String auth_uniqueid;
    private String auth_content;
    private String auth_content_code;
    private String auth_startdate;
    private String auth_term;
    private String licencePDF;
}
