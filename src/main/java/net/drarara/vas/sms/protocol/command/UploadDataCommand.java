/*
 * Request command named "upload" whose body is a list of UploadDataCommandBody items, so one
 * command can carry several entries.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.command.body.UploadDataCommandBody;

/**
 * 
 * 上传数据请求
 * 
 */
public class UploadDataCommand extends BaseRequestCommand {

	public static final String COMMAND = "upload";

	public static UploadDataCommand createFromJson(final String json) {
		try {
			return JSONObject.parseObject(json, UploadDataCommand.class);
		} catch (Exception e) {
			throw new RuntimeException(json + "格式错误。", e);
		}
	}

	/**
	 * Like the other factories, this fills only the id and the creation time.
	 */
	public static final UploadDataCommand createMessage() {
		UploadDataCommand command = new UploadDataCommand();
		command.setCommandId(CommandIdGenerator.nextValue());
		command.setCreateTime(System.currentTimeMillis());
		return command;
	}

	/**
	 * Null until set or bound; a JSON array under "body" is bound element by element into this
	 * list.
	 */
	private List<UploadDataCommandBody> body;

	public UploadDataCommand() {
		super.setCommand(COMMAND);

	}

	public List<UploadDataCommandBody> getBody() {
		return body;
	}

	public void setBody(List<UploadDataCommandBody> body) {
		this.body = body;
	}

 

}
