/*
 * Thin wrappers over java.util.Date and Hutool's DateUtil formatting with a pattern the caller
 * gives.
 */
package org.talvefen.camel.support.util;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 日期工具
 */
public class DateKit {

    public static Date now() {
        return new Date();
    }

    public static String format(Date date, String pattern) {
        return DateUtil.format(date, pattern);
    }
}
