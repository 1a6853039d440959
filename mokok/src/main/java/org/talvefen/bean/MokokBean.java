/*
 * Binds two endpoint URLs from mokok.url properties; unbindable values are skipped rather than
 * failing startup.
 */
package org.talvefen.bean;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(
		prefix = "mokok.url",
		ignoreInvalidFields = true)
public class MokokBean {
	private String SignQmMesUrl;
	private String SignQmUrl;
}
