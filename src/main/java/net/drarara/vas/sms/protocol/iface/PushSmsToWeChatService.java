package net.drarara.vas.sms.protocol.iface;

/**
 * 将短信内容推送到微信
 *
 */
public interface PushSmsToWeChatService {

	/**
	 * 推送短信到微信
	 * @param openId
	 * @param mobile
	 * @param content
	 */
	public void pushToWeChat(String openId, String mobile,String content);
}
