/*
 * Holds the service item code and name bound from elicense.zhongzhi.api-param; Lombok generates
 * its accessors, and ignoreInvalidFields skips values that cannot be bound.
 */
package org.talvefen.company.zhongzhi.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "elicense.zhongzhi.api-param", ignoreInvalidFields = true)
public class ZhongZhiApiParamBean {
    private String serviceItemCode;
    private String serviceItemName;
}
