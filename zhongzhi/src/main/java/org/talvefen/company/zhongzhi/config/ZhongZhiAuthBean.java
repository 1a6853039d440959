package org.talvefen.company.zhongzhi.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * api登陆账号, login posts the whole bean as its JSON body.
 */
@Data
@Component
@ConfigurationProperties(prefix = "elicense.zhongzhi.auth", ignoreInvalidFields = true)
public class ZhongZhiAuthBean {
    private String account;
    private String password;
}
