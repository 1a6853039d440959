/*
 * Binds properties under the "ggxt" prefix into a Spring bean: a base address and five path
 * suffixes that EpointApi joins into request addresses.
 */
package org.talvefen.company.bean;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "ggxt", ignoreUnknownFields = true)
@Data
public class EnpointBean {
    private String http;
    private String jsgcghxkUrl;
    private String jsgcghhsUrl;
    private String jgysbaUrl;
    private String gyjsydsyqhbpzUrl;
    private String gyjsydsyqcrspUrl;
}
