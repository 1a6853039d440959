package org.talvefen.company.bean;

import lombok.Data;

@Data
public class InformationSubmissionBean {
	private static final long serialVersionUID = 4148196118125705679L;


	/**
	 *
	 * 权利人名称
	 */
	private String qlrmc;

	/*
	 *  权利人类型
	 * */
	private String qlrlx;

	/*
	 * 证件种类
	 * */
	private String zjzl;

	/*
	 * 证件号
	 * */
	private String zjh;

	/*
	 * 贷款审批编号
	 * */
	private String dkspbh;
	/*
	 * 共有方式
	 * */
	private String gyfs;
	/*
	 * 权利面积
	 * */
	private String qlmj;
	/*
	 * 共有比例
	 * */
	private String gybl;

	/*
	 * 证书个数
	 * */
	private String zsgs;
	/*
	 * 抵押方式
	 * */
	private String dyfs;
	/*
	 * 被担保主债权数额
	 * */
	private String bdbzqse;
	/*
	 * 权利起始时间
	 * */
	private String qlqssj;
	/*
	 * 权利结束时间
	 * */
	private String qljssj;
	/*
	 * 抵押评估值
	 * */
	private String dypgz;
	/*
	 * 附件
	 * */
	private String fj;
	/*
	 * 评估文件
	 * */
	private String pgFile;
	/*
	 * 代理人姓名
	 * */
	private String dlrxm;
	/*
	 * 代理人证件号码
	 * */
	private String dlrzjhm;
	/*
	 * 代理人电话
	 * */
	private String dlrdh;

	/*
	 * 返回数据
	 * */
	private String recode;

	/*
	 * 返回提示
	 * */
	private String msg;
	/*
	 * SLID
	 * */
	private String slid;

}
