package net.drarara.vas.sms.protocol;

/**
 * 
 * smpp 请求接口
 * 
 */
public interface ICommand {
	/**
	 * 获取消息类型 {@link MessageType}
	 *
	 * @return MessageType 类型
	 */
	public MessageType getMessageType();
	
	/**
	 * 获取消息ID
	 *
	 * @return 消息ID
	 */
	public String getCommandId() ; 

	/**
	 * 获取命令
	 *
	 * @return 命令
	 */
	public String getCommand();

	/**
	 * 获取请求时间
	 *
	 * @return 请求时间
	 */
	public Long getCreateTime() ;

	/**
	 * 验证有效性
	 *
	 */
	public void verify();

	/**
	 * 消息类型
	 * 
	 */
	public enum MessageType {
		/**
		 * The MoCommand, MtCommand and ReportCommand constructors set REQUEST. MessageUtils forces
		 * RESPONSE on parsed responses.
		 */
		REQUEST, // 请求
		RESPONSE // 响应
	}
}
