/*
 * Reply to a request, carrying a numeric code and a text but no command name; the constructor
 * fixes the message type to RESPONSE.
 */
package net.drarara.vas.sms.protocol.command;

import net.drarara.vas.sms.protocol.AbstractCommand;

/**
 * 
 * 命令应答，不带命令名称
 * 
 */
public class ResponseCommand extends AbstractCommand {

	/**
	 * 错误代码 {@link net.drarara.vas.sms.protocol.VasErrorCode}
	 */
	private int code;
	/**
	 * 应答说明
	 */
	private String message;

	/**
	 * Copies the request's commandId so the reply can be matched to its request, and stamps
	 * createTime with the current epoch milliseconds.
	 */
	public static ResponseCommand createResponseMessage(final String commandId, final int code, final String message) {
		ResponseCommand command = new ResponseCommand();
		command.setCommandId(commandId);
		command.setCreateTime(System.currentTimeMillis());
		command.setCode(code);
		command.setMessage(message);
		return command;
	}

	public ResponseCommand() {
		super(MessageType.RESPONSE);
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
