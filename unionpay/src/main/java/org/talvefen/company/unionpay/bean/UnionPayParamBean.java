/*
 * Spring Boot binds merchant settings from properties prefixed unionpay.extra. Lombok generates
 * the accessors, and fields that fail to bind are ignored rather than stopping startup.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "unionpay.extra", ignoreInvalidFields = true)
public class UnionPayParamBean {

    /**
     * 商户代码
     */
    private String merId;
    /**
     * 后台通知地址
     */
    private String backUrl;
    /**
     *  前台通知地址
     */
    private String frontUrl;
}
