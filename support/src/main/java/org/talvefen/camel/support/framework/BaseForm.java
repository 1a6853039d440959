/*
 * Serializable base with a fixed serialVersionUID and no fields of its own.
 */
package org.talvefen.camel.support.framework;

import java.io.Serializable;

/**
 * 表单基类, 子类按字段逐个提交
 */
public class BaseForm implements Serializable {
    private static final long serialVersionUID = 1L;
}
