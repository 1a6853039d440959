/*
 * Base request data area holding the timestamp, inherited by request contents.
 */
package org.talvefen.company.puhua.entity;

import lombok.Data;

/**
 * 请求参数
 */
@Data
public class MessageContent {

    private String opertime;

}
