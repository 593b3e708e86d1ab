/*
 * Holds one mobile number and one text; MoCommand.createMessage takes an instance as its body and
 * stores both fields as set.
 */
package net.drarara.vas.sms.protocol.command.body;

/**
 * 手机上行的短信
 */
public class MoCommandBody {
	
	/**
	 * 发送的手机号码
	 */
	private String mobile;
	
	/**
	 * 短信内容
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
