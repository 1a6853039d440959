/*
 * Spring Boot fills these fields from properties under the unionpay.auth prefix. Because
 * ignoreInvalidFields is set, a value that cannot be bound is skipped instead of failing startup.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "unionpay.auth", ignoreInvalidFields = true)
@Data
public class UnionPayAuthBean {
    private String orgPrivateKey;
    private String orgPublicKey;
    private String unionPayPrivateKey;
    private String unionPayPublicKey;
    private String accept;
    private String connection;
    private String userAgent;
    private String contentType;
    private String version;
    private String appId;
    private String appType;
    private String signId;
    private String collect_unit;

}
