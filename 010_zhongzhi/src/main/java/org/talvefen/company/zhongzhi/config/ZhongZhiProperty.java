package org.talvefen.company.zhongzhi.config;

/**
 * Declares no members, so it carries no configuration.
 */
public class ZhongZhiProperty {

}
