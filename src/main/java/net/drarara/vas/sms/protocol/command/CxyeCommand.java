/*
 * Request command named "cxye" whose payload is a single CxyeCommandBody. It is built either by
 * binding JSON or fresh through createMessage.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.command.body.CxyeCommandBody;

/**
 * 
 * 查询余额
 * 
 */
public class CxyeCommand extends BaseRequestCommand {

	public static final String COMMAND = "cxye";

	public static CxyeCommand createFromJson(final String json) {
		try {
			return JSONObject.parseObject(json, CxyeCommand.class);
		} catch (Exception e) {
			throw new RuntimeException(json + "格式错误。", e);
		}
	}

	/**
	 * Fills only the id and creation time and leaves the body null; the name comes from the
	 * constructor.
	 */
	public static final CxyeCommand createMessage() {
		CxyeCommand command = new CxyeCommand();
		command.setCommandId(CommandIdGenerator.nextValue());
		command.setCreateTime(System.currentTimeMillis());
		return command;
	}

	private CxyeCommandBody body;

	/**
	 * This constructor also runs when fastjson binds JSON, so the name is preset and is replaced
	 * only if the JSON carries a command value.
	 */
	public CxyeCommand() {
		super.setCommand(COMMAND);
	}
 

	public CxyeCommandBody getBody() {
		return body;
	}

	public void setBody(CxyeCommandBody body) {
		this.body = body;
	}

 
 
}
