package net.drarara.vas.sms.protocol.iface;

/**
 * 将短信内容推送到渠道
 *
 */
public interface PushSmsToChannelService {

	/**
	 * 推送短信到渠道
	 * @param channelCode
	 * @param mobile
	 * @param content
	 */
	public void pushToChannel(String channelCode, String mobile, String content);
	
	/**
	 * 获取渠道名称
	 * @return
	 */
	public String getChannelName();
}
