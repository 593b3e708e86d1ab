/*
 * Holds one report, tying a sent message's ID to one recipient number and a status string;
 * ReportCommand.createMessage takes an instance as its body, and no field is checked.
 */
package net.drarara.vas.sms.protocol.command.body;

/**
 * 短信发送回执
 */
public class ReportCommandBody {
	
	/**
	 * 已发送短信的消息ID
	 */
	private String messageId;
	
	/**
	 * 接收的手机号码
	 */
	private String mobile;
	
	/**
	 * 发送状态
	 */
	private String status;

	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
