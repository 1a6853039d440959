package org.talvefen.company.puhua.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 电子执照配置类
 */
@Data
@Component
@ConfigurationProperties(
        prefix = "puhua.auth",
        ignoreInvalidFields = true
)
public class PuHuaDzzzConfig {

    /**
     * 系统编码
     */
    private String sysCode;
    /**
     * 授权码
     */
    private String authCode;
    /**
     * 版本号
     */
    private String version;
    /**
     * 签名值
     */
    private String sign;
    /**
     * 电子执照URL
     */
    private String dzzzUrl;

}
