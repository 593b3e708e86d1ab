/*
 * Holds the recipients and the one text sent to all of them.
 */
package net.drarara.vas.sms.protocol.command.body;

/**
 * 短信发送内容
 */
public class MtCommandBody {
	
	/**
	 * 接收的手机号码
	 */
	private String[] mobiles;
	
	/**
	 * 短信内容
	 */
	private String content;

	public String[] getMobiles() {
		return mobiles;
	}
	/**
	 * Keeps the caller's array itself, not a copy.
	 */
	public void setMobiles(String[] mobiles) {
		this.mobiles = mobiles;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
