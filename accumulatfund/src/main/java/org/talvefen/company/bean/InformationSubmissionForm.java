/*
 * Carries the inputs of a record lookup as plain strings, with type choosing loan, seizure or
 * mortgage query.
 */
package org.talvefen.company.bean;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class InformationSubmissionForm {
	private static final long serialVersionUID = 4148196118125705679L;

	/**
	 *
	 * 中心id
	 */
	private String centerId;
	/**
	 *
	 * 申请渠道
	 */
	private String channel;
	/**
	 *
	 * 姓名
	 */
	private String xingming;
	/**
	 *
	 * 证件号码
	 */
	private String zjhm;
	/**
	 *
	 * 不动产权证号（原产证号）
	 */
	private String bdcygdjh;

	/**
	 *
	 * 1=贷款查询,2=查封查询,3=抵押查询,
	 */
	private String type;

}
