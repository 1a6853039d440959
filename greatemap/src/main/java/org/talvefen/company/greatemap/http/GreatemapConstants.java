/*
 * Shared JSON field names and success values used when parsing chain service responses.
 */
package org.talvefen.company.greatemap.http;

/**
 * http请求常量
 *
 */
public class GreatemapConstants {

    public static final String CODE_KEY = "code";

    public static final String SUCCESS = "200";

    /**
     * Must be paired with code "200" for a response to count as successful.
     */
    public static final String SUCCESS_TOCHAIN_CODE = "0";

    public static final String MESSAGE_KEY = "msg";

    public static final String ERROR_CODE_KEY = "errorCode";

    public static final String ERROR_MESSAGE_KEY = "errorMessage";

}
