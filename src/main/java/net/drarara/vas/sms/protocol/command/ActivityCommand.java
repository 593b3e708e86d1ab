/*
 * Request command named "activity"; the class declares no fields of its own.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;

/**
 * 
 * activity 命令请求
 * 
 */
public class ActivityCommand extends BaseRequestCommand {
	public static final String COMMAND = "activity";
	public static ActivityCommand createFromJson (final String json) {
		try {
			// Any parse or binding failure is rethrown as a RuntimeException whose message starts
			// with the offending JSON text.
			return JSONObject.parseObject(json, ActivityCommand.class);
		} catch (Exception e) {
			throw new RuntimeException(json + "格式错误。",e);
		}
	}
	
	/**
	 * Builds an outgoing command with a freshly generated id and the current time in milliseconds.
	 */
	public static final ActivityCommand createMessage() {
		ActivityCommand command = new ActivityCommand();
		command.setCommandId(CommandIdGenerator.nextValue());
		command.setCreateTime(System.currentTimeMillis());
		return command;
	}
	
	
	public ActivityCommand() {
		super.setCommand(COMMAND);
	}
}
