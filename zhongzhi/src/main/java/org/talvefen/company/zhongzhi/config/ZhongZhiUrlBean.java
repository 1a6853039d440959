/*
 * Binds elicense.zhongzhi.url; ZhongZhiApi appends each endpoint path to baseUrl with no
 * separator, so any slashes must be part of the configured values.
 */
package org.talvefen.company.zhongzhi.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "elicense.zhongzhi.url", ignoreInvalidFields = true)
public class ZhongZhiUrlBean {
    private String baseUrl;
    private String login;
    private String logout;
    private String auth;
    private String archive;
}
