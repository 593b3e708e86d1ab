package net.drarara.vas.sms.socket.netty;

/**
 * 发送消息的接口
 *
 */
public interface SendReceiveManager {

	/**
	 * 收到消息后业务处理方法
	 * @param message
	 */
	public void onReceiver(String message);
	
	/**
	 * 发送消息
	 * @param message
	 * @return
	 */
	public boolean send(String message);
}
