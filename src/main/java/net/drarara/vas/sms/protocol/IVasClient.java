/*
 * Serializable read-only view of a client account. It exposes identity, login credentials, the
 * access IP, enabled and test flags, and per-feature support flags covering SMS sending,
 * receiving, reports, requests and push.
 */
package net.drarara.vas.sms.protocol;

import java.io.Serializable;

public interface IVasClient extends Serializable {

	/**
	 * 获取接口编号
	 */
	public String getInterfaceId();
	
	/**
	 * 获取客户类型
	 */
	public String getClientType();
	
	/**
	 * 获取客户类型标题
	 */
	public String getClientTypeTitle();

	/**
	 * ID
	 */
	public Long getId();

	/**
	 * 访问IP
	 */
	public String getIp();

	/**
	 * 密码
	 */
	public String getPassword();

	/**
	 * 用户账号
	 */
	public String getUsername();
	
	/**
	 * 名称
	 */
	public String getName();
	
	/**
	 * 是否启用
	 */
	public boolean isEnabled();

	/**
	 * 是否为测试用户
	 */
	public boolean isTest();

	/**
	 * 获取用户对应的code
	 */
	public String getCode();

	/**
	 * 手机号错误时是否继续发送
	 */
	public boolean isMobileErrorContinue();
	
	/**
	 * 获取传输ID
	 */
	public Long getTransferId();

	/**
	 * 是否支持发送短信
	 */
	public boolean isSuportSmsSend();

	/**
	 * 是否支持发送彩信
	 */
	public boolean isSuportMsSend();

	/**
	 * 是否支持接收消息
	 */
	public boolean isSuportSmsReceiver();

	/**
	 * 是否支持消息回执
	 */
	public boolean isSuportSmsReport();

	/**
	 * 是否支持请求管理
	 */
	public boolean isSuportSmsRequest();
	/** 是否支持其他业务数据获取请求 */
	public boolean isSuportDataGetterRequest();
	
	/**
	 * 是否支持应用系统直接推送短信
	 */
	public boolean isSuportPushSmsRequest();

 

	 
	/**
	 * Usernames and display names of three built-in system clients, paired by position: the
	 * group-send, business-processing and exception-handling clients. The display names are
	 * Chinese labels for those same three roles.
	 */
	public static final String DEFAULT_CLIENT_QF_USERNAME = "defaultQf";
	public static final String DEFAULT_CLIENT_PRODUCT_USERNAME = "defaultPro" ;
	public static final String DEFAULT_CLIENT_EXCEPTION_USERNAME = "defaultExc" ;
	public static final String DEFAULT_CLIENT_QF_NAME = "系统群发";
	public static final String DEFAULT_CLIENT_PRODUCT_NAME = "系统业务处理";
	public static final String DEFAULT_CLIENT_EXCEPTION_NAME = "系统异常处理";
	 
}
