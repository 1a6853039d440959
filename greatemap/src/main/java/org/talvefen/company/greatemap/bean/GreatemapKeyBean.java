/*
 * Groups public string constants naming keys such as area-code and the signature entries. The
 * class holds no state and its constructor does nothing.
 */
package org.talvefen.company.greatemap.bean;

public class GreatemapKeyBean {
    public static final String AREA_CODE = "area-code";
    public static final String SIGNATURE_KEY = "signature-key";
    public static final String SIGNATURE_TOKEN = "signature-token";
    public static final String SIGNATURE_SIGN = "signature-sign";
    public static final  String SYM = "sym";
    public static final  String QXDM = "qxdm";
    public GreatemapKeyBean() {
    }
}
