/*
 * Return-type codes sent as rettype; each constant carries the string code that getType returns.
 */
package org.talvefen.company.puhua.config;

/**
 * 电子执照返回类型
 */
public enum RetType {

    /**
     * 查电子执照无授权,只返回图片,不返回明文信息
     */
    TYPE0("0"),
    TYPE1("1"),
    /**
     * 查电子执照无授权,同时返回图片和明文信息
     */
    TYPE5("5");

    private final String type;

    RetType(String type) {
        this.type = type;
    }

    public String getType(){
        return type;
    }

}
