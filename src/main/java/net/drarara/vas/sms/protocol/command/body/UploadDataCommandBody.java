/*
 * One record of mobile number and content; UploadDataCommand takes a list of these as its body, so
 * one command carries several.
 */
package net.drarara.vas.sms.protocol.command.body;

/**
 * 上传的一条数据
 */
public class UploadDataCommandBody {
	
	/**
	 * 手机号码
	 */
	private String mobile;
	
	/**
	 * 数据内容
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
