/*
 * Request command named "transpond2vas" holding one Transpond2VasCommandBody; it is constructed
 * the same way as the other command classes.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.command.body.Transpond2VasCommandBody;

/**
 * 
 * 转发到VAS的数据
 * 
 */
public class Transpond2VasCommand  extends BaseRequestCommand {

	public static final String COMMAND = "transpond2vas";

	/**
	 * Binds the JSON onto a new instance. Malformed input is rethrown as a RuntimeException
	 * carrying the input text and the original cause.
	 */
	public static Transpond2VasCommand createFromJson(final String json) {
		try {
			return JSONObject.parseObject(json, Transpond2VasCommand.class);
		} catch (Exception e) {
			throw new RuntimeException(json + "格式错误。", e);
		}
	}

	/**
	 * Sets a fresh id and the current time in milliseconds; the body remains null until setBody is
	 * called.
	 */
	public static final Transpond2VasCommand createMessage() {
		Transpond2VasCommand command = new Transpond2VasCommand();
		command.setCommandId(CommandIdGenerator.nextValue());
		command.setCreateTime(System.currentTimeMillis());
		return command;
	}

	private Transpond2VasCommandBody body;

	public Transpond2VasCommand() {
		super.setCommand(COMMAND);

	}

	public Transpond2VasCommandBody getBody() {
		return body;
	}

	public void setBody(Transpond2VasCommandBody body) {
		this.body = body;
	}

  

}
