package org.talvefen.company.inspur.bean;

import lombok.Data;

/**
 * 物流信息
 * */
@Data
public class EmsInfoBean {
    /**
     * Kept as a String, so Lombok generates getIsEms() rather than a boolean accessor.
     */
    private String isEms;//是否快递
    private String emsName;//快递公司名称
    private String emsAddress;//快递地址
    private String emsAdd;//快递地址详细
    private String emsPhone;//快递电话
    private String emsAcceptPostCode;//快递邮编
    private String provinceName;//省份名称
    private String cityName;//市名称
    private String countyName;//县名称
}
