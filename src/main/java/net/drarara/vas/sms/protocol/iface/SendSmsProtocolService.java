package net.drarara.vas.sms.protocol.iface;

/**
 * 提供向短信网关发送短信的服务
 *
 */
public interface SendSmsProtocolService {

	/**
	 * 发送短信
	 * 
	 * @param msg
	 * @return
	 */
	public String sendSms(String msg);
}
