/*
 * Binds service addresses from properties prefixed service.url into a Spring bean with Lombok
 * accessors. Invalid values are skipped rather than failing the binding.
 */
package org.talvefen.company.unionpay.bean;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "service.url", ignoreInvalidFields = true)
public class UnionPayUrlBean {

    /**
     * 接口基础地址
     */
    private String baseUrl;

    private String ucp;

}
