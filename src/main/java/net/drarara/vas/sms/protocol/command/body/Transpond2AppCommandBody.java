/*
 * Holds the application ID, mobile number and content a Transpond2AppCommand carries; the command
 * takes an instance through setBody, and all three fields are plain strings.
 */
package net.drarara.vas.sms.protocol.command.body;

/**
 * 转发到应用程序的数据
 */
public class Transpond2AppCommandBody {
	
	/**
	 * 应用ID
	 */
	private String appId;
	
	/**
	 * 手机号码
	 */
	private String mobile;
	
	/**
	 * 转发内容
	 */
	private String content;

	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
