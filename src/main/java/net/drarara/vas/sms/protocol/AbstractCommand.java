/*
 * Holds the fields shared by every protocol command: message type, command name, command id and
 * creation time. Subclass constructors set the type and name, and static factories stamp the id
 * and time. verify() throws IllegalArgumentException when the type or id is missing.
 * toJsonString() serializes the bean properties with fastjson.
 */
package net.drarara.vas.sms.protocol;

import com.alibaba.fastjson.JSONObject;

/**
 * 
 * 抽象请求实现
 * 
 */
public abstract class AbstractCommand implements ICommand {
	protected MessageType messageType;
	private String command;			// 请求方法
	private String commandId;
	private Long createTime;		// 请求时间
	
	/** 获取请求时间 */
	@Override
	public Long getCreateTime() {
		// Stays null until setCreateTime runs, because the field is a boxed Long.
		return createTime;
	}

	/** 设置请求时间 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	protected AbstractCommand(MessageType messageType) {
		setMessageType(messageType);
	}
	
	@Override
	public String getCommandId() {
		return commandId;
	}
	
	public void setCommandId(String commandId) {
		this.commandId = commandId;
	}
	
	@Override
	public MessageType getMessageType() {
		return messageType;
	}
	
	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}
	
	@Override
	public final void verify() {
		if (messageType == null) {
			throw new IllegalArgumentException("properties 'messageType' is null.");
		}
		
		if (commandId == null) {
			throw new IllegalArgumentException("properties 'commandId' is null.");
		}
	}
	
	protected void doVerify() {
	}

	@Override
	public String getCommand() {
		return command;
	}
	
	public void setCommand(String command) {
		this.command = command;
	}
	
	public String toJsonString() {
		return JSONObject.toJSONString(this);
	}
}
