/*
 * Helpers that parse raw JSON and bind it onto either a response command or an mt request command.
 */
package net.drarara.vas.sms.protocol;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.command.MtCommand;
import net.drarara.vas.sms.protocol.command.ResponseCommand;

import org.apache.commons.lang3.StringUtils;

public class MessageUtils {
	
	/**
	 * A message counts as a request only when its "command" field is non-blank. A missing or
	 * whitespace-only value counts as not a request.
	 */
	public static boolean isRequestMessage(final JSONObject message) {
		String command = (String)message.get("command");
		if (StringUtils.isNotBlank(command)) {
			// 请求消息
			return true;
		}
		
		return false;
	}
	
	public static JSONObject createJsonObject(final String jsonString) {
		return JSONObject.parseObject(jsonString);
	}
	
	public static ResponseCommand createResponseMessage(final JSONObject json, final String remoteIp) {
		ResponseCommand message = JSONObject.toJavaObject(json, ResponseCommand.class);
		// The type is forced after binding, so any messageType present in the JSON is overridden.
		message.setMessageType(ICommand.MessageType.RESPONSE);
		return message;
	}
	
	public static MtCommand createRequestMessage(final JSONObject json, final String remoteIp) {
		MtCommand message = JSONObject.toJavaObject(json, MtCommand.class);
		message.setMessageType(ICommand.MessageType.REQUEST);
		message.setRequestIp(remoteIp);
		return message;
	}

}
