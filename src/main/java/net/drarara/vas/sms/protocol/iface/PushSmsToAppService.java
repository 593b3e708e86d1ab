package net.drarara.vas.sms.protocol.iface;

/**
 * 将短信内容推送到app
 *
 */
public interface PushSmsToAppService {

	/**
	 * 推送短信到app
	 * @param appId
	 * @param mobile
	 * @param title
	 * @param content
	 */
	public void pushToApp(String appId, String mobile,  String title, String content);
}
