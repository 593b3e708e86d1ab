/*
 * Maps the "command" field of a JSON message to its command class and builds an instance of that
 * class. One eagerly created instance fills the lookup table once, in its constructor, with eleven
 * command names; later calls only read the table. createCommandByJson parses the text, asks
 * getCommandClassByJson for the class and lets fastjson bind the whole JSON object onto it.
 */
package net.drarara.vas.sms.protocol;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.drarara.vas.sms.protocol.command.ActivityCommand;
import net.drarara.vas.sms.protocol.command.CxyeCommand;
import net.drarara.vas.sms.protocol.command.MoCommand;
import net.drarara.vas.sms.protocol.command.MtCommand;
import net.drarara.vas.sms.protocol.command.ProductCommand;
import net.drarara.vas.sms.protocol.command.ReportCommand;
import net.drarara.vas.sms.protocol.command.ReportGetterCommand;
import net.drarara.vas.sms.protocol.command.ResponseCommand;
import net.drarara.vas.sms.protocol.command.Transpond2AppCommand;
import net.drarara.vas.sms.protocol.command.Transpond2VasCommand;
import net.drarara.vas.sms.protocol.command.UploadDataCommand;

import org.apache.commons.lang3.StringUtils;

public class CommandFactory {

	private static final CommandFactory INSTANCE = new CommandFactory();
	
	public static final CommandFactory getInstance() {
		return INSTANCE;
	}
	
	private final Map<String, Class<? extends ICommand>> commandClasses = new HashMap<String, Class<? extends ICommand>>();
	
	private CommandFactory() {
		commandClasses.put(ActivityCommand.COMMAND, ActivityCommand.class);
		commandClasses.put(MtCommand.COMMAND, MtCommand.class);
		commandClasses.put(MoCommand.COMMAND, MoCommand.class);
		commandClasses.put(ReportCommand.COMMAND, ReportCommand.class);
		commandClasses.put(ReportGetterCommand.COMMAND, ReportGetterCommand.class);
		// ResponseCommand is keyed by the literal "response" rather than by a COMMAND constant.
		// Every key here must be distinct, or a later put silently replaces an earlier class.
		commandClasses.put("response", ResponseCommand.class);
		commandClasses.put(Transpond2AppCommand.COMMAND, Transpond2AppCommand.class);
		commandClasses.put(Transpond2VasCommand.COMMAND, Transpond2VasCommand.class);
		commandClasses.put(ProductCommand.COMMAND, ProductCommand.class);
		commandClasses.put(UploadDataCommand.COMMAND, UploadDataCommand.class);
		commandClasses.put(CxyeCommand.COMMAND, CxyeCommand.class);
	}
	
	/**
	 * Throws RuntimeException on blank text, on a blank or absent "command", or on a name not in
	 * the table. For example, {"command":"mt"} yields MtCommand.class, while {"command":"sms"}
	 * throws "command not found:sms".
	 */
	public Class<? extends ICommand> getCommandClassByJson(final String jsonData) {
		if (StringUtils.isBlank(jsonData)) {
			throw new RuntimeException("jsonData is null.");
		}
		
		JSONObject json = JSONObject.parseObject(jsonData);
		String command = json.getString("command");
		if (StringUtils.isBlank(command)) {
			throw new RuntimeException("command is null.");
		}
		
		Class<? extends ICommand> commandClass = commandClasses.get(command);
		if (commandClass == null) {
			throw new RuntimeException("command not found:"+command);
		}
		
		return commandClass;
	}
	
	public ICommand createCommandByJson(final String jsonData) {
		JSONObject json = JSONObject.parseObject(jsonData);
		
		Class<? extends ICommand> commandClass = getCommandClassByJson(jsonData);
		
		return JSONObject.toJavaObject(json, commandClass);
	}
}
