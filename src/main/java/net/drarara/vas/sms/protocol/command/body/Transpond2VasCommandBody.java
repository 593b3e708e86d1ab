/*
 * Holds a mobile number and content set on a Transpond2VasCommand through setBody; unlike
 * Transpond2AppCommandBody, it names no application.
 */
package net.drarara.vas.sms.protocol.command.body;

/**
 * 转发到VAS的数据
 */
public class Transpond2VasCommandBody {
	
	/**
	 * 手机号码
	 */
	private String mobile;
	
	/**
	 * 转发内容
	 */
	private String content;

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
