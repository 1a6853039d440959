/*
 * Holds the addresses of the remote service endpoints; Spring Boot binds each field from a
 * property under the watelecgas.url prefix through the Lombok-generated setters, and other beans
 * can inject this single component.
 */
package org.talvefen.company.inspur.bean;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 浪潮系列接口路径
 * */
@Data
@Component
@ConfigurationProperties(prefix = "watelecgas.url", ignoreInvalidFields = true)
public class InspurUrlBean {
    private String baseUrl;//浪潮基础路路径
    private String getNavScene;//获取导航接口
    private String getStatusItemGroups;//获取申请列表接口
    private String getApplicationInfo;//获取申请信息接口
    private String getChainGuide;//获取经办流程图片接口
    private String submitApplicationInfoOther;//提交经办信息到其他
    private String getBusinessState;//查询经办流程状态
    private String getDictInfo;//查询字典表接口
    private String getMappingField;//查询表单组件映射接口
    private String checkItemContinued;//缴费接口
    /**
     * The attachment upload calls get their own base address, kept apart from baseUrl above.
     */
    private String fjBaseUrl;      // 浪潮附件上传获取url
    private String fjGetMlUrl;     // 附件上传获取目录
    private String fjGetAffixUrl;  // 附件上传接口

}
