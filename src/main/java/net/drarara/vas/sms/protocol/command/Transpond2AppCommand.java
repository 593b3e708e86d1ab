/*
 * Request command named "transpond2app" with one Transpond2AppCommandBody. It is created either by
 * binding JSON or by createMessage with a generated id.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.command.body.Transpond2AppCommandBody;

/**
 * 
 * 转发到应用程序的数据
 * 
 */
public class Transpond2AppCommand extends BaseRequestCommand {

	public static final String COMMAND = "transpond2app";

	public static Transpond2AppCommand createFromJson(final String json) {
		try {
			return JSONObject.parseObject(json, Transpond2AppCommand.class);
		} catch (Exception e) {
			throw new RuntimeException(json + "格式错误。", e);
		}
	}

	/**
	 * The generated id and the current time are the only fields set; the body stays null until
	 * setBody is called.
	 */
	public static final Transpond2AppCommand createMessage() {
		Transpond2AppCommand command = new Transpond2AppCommand();
		command.setCommandId(CommandIdGenerator.nextValue());
		command.setCreateTime(System.currentTimeMillis());
		return command;
	}

	private Transpond2AppCommandBody body;

	/**
	 * Presetting the name lets a freshly built instance serialize with the right command value,
	 * which is the key CommandFactory uses to pick this class.
	 */
	public Transpond2AppCommand() {
		super.setCommand(COMMAND);

	}

	public Transpond2AppCommandBody getBody() {
		return body;
	}

	public void setBody(Transpond2AppCommandBody body) {
		this.body = body;
	}

  

}
