/*
 * Request command named "mtStatus" that lists message ids and mobile numbers as string arrays,
 * both null until set.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;

/**
 * 
 * 获取短信回执请求实体
 * 
 */
public class ReportGetterCommand  extends BaseRequestCommand{
	public static final String COMMAND = "mtStatus";
	public static ReportGetterCommand createFromJson (final String json) {
		try {
			return JSONObject.parseObject(json, ReportGetterCommand.class);
		} catch (Exception e) {
			throw new RuntimeException(json + "格式错误。",e);
		}
	}
	
	private String[] messageId;
	private String[] mobiles;
	
	/**
	 * The creation time is stamped at construction, so a JSON-bound instance gets the parse time
	 * unless the JSON supplies createTime. No id is generated here.
	 */
	public ReportGetterCommand() {
		super.setCommand(COMMAND);
		setCreateTime(System.currentTimeMillis());
	}

	public String[] getMessageId() {
		return messageId;
	}

	public void setMessageId(String[] messageId) {
		this.messageId = messageId;
	}

	public String[] getMobiles() {
		return mobiles;
	}

	public void setMobiles(String[] mobiles) {
		this.mobiles = mobiles;
	}


}
