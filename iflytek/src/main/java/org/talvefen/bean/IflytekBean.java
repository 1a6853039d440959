package org.talvefen.bean;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * @Description: 讯飞Url
 */
@Data
@Component
@ConfigurationProperties(prefix = "iflytek.url", ignoreInvalidFields = true)
public class IflytekBean {
    //讯飞地址
    private String xunFeiUrl;
}
