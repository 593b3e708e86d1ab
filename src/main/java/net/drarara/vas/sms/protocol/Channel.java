/*
 * String constants naming four channels, all lowercase: wechat, wanxiao, sms and mail.
 */
package net.drarara.vas.sms.protocol;

public class Channel {

	public static final String WECHAT_CHANNEL = "wechat";
	public static final String WANXIAO_CHANNEL = "wanxiao";
	public static final String SMS_CHANNEL = "sms";
	public static final String MAIL_CHANNEL = "mail";

}
