/*
 * Request command named "mt" carrying an MtCommandBody plus the requester's IP. It is created
 * either from JSON or by createMessage.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.ICommand;
import net.drarara.vas.sms.protocol.command.body.MtCommandBody;

/**
 * 
 * 短信发送请求
 * 
 */
public class MtCommand extends BaseRequestCommand {
	public static final String COMMAND = "mt";
	public static MtCommand createFromJson (final String json) {
		try {
			return JSONObject.parseObject(json, MtCommand.class);
		} catch (Exception e) {
			throw new RuntimeException(json + "格式错误。",e);
		}
	}

	/**
	 * Records the given caller IP alongside the generated id and the current time. The body is
	 * left null for the caller to set.
	 */
	public static final MtCommand createMessage(final String requestIp) {
		MtCommand command = new MtCommand();
		command.setCommandId(CommandIdGenerator.nextValue());
		command.setCreateTime(System.currentTimeMillis());
		command.setRequestIp(requestIp);
		return command;
	}
	
	
 
	private MtCommandBody body;
	
	/**
	 * Presets the "mt" name and the REQUEST type; matching JSON values overwrite them.
	 */
	public MtCommand() {
		setCommand(COMMAND);
		setMessageType(ICommand.MessageType.REQUEST);
	}
 

	public MtCommandBody getBody() {
		return body;
	}

	public void setBody(MtCommandBody body) {
		this.body = body;
	}
	
}
