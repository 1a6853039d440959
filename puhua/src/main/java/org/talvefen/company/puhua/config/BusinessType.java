package org.talvefen.company.puhua.config;

/**
 * 电子执照业务类型
 */
public enum BusinessType {

    /**
     * 验证执照出示, 根据qrid查询电子执照
     */
    YZCS("YZCS");

    /**
     * Code sent as businesstype in the message header.
     */
    private final String type;

    BusinessType(String type) {
        this.type = type;
    }

    public String getType(){
        return type;
    }

}
