package org.talvefen.company.puhua.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 请求参数请求头
 */
@EqualsAndHashCode(
        callSuper = false
)
@Data
public class QrRequestMessageHeader extends MessageHeader {

}
