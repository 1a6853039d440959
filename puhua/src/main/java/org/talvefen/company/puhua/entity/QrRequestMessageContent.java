package org.talvefen.company.puhua.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 请求参数数据区
 */
@EqualsAndHashCode(
        callSuper = false
)
@Data
public class QrRequestMessageContent extends MessageContent {

    /**
     * 二维码查询唯一Id
     */
    private String qrid;

    /**
     * 返回类型
     */
    private String rettype;

}
