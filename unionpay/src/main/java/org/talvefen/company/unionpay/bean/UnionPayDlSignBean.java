/*
 * Spring component filled from properties under the unionpay.dlsign prefix, with the same
 * ignoreInvalidFields setting as UnionPayAuthBean. Every field is a String, so values arrive
 * unconverted.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "unionpay.dlsign", ignoreInvalidFields = true)
@Data
public class UnionPayDlSignBean {
    private String dlurl;
    private String qxdm;
    private String channel;
    private String appid;
    private String bmbm;
    private String bmmc;
    private String version;
    private String getsm2url;

}
