package org.talvefen.core.tool.api;

import lombok.Data;

/**
 * 统一返回结果
 */
@Data
public class R<T> {
    private int code;
    private boolean success;
    private T data;
    private String msg;

    public static <T> R<T> success(String msg) {
        R<T> r = new R<>();
        r.setCode(200);
        r.setSuccess(true);
        r.setMsg(msg);
        return r;
    }
}
