/*
 * Request command named "mo" carrying a MoCommandBody. It is built either by binding JSON in
 * createFromJson or from a given body via createMessage.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.ICommand;
import net.drarara.vas.sms.protocol.command.body.MoCommandBody;

/**
 *
 * 短信上行推送请求实体
 *
 */
public class MoCommand extends BaseRequestCommand {

    public static final String COMMAND = "mo";

    public static MoCommand createFromJson(final String json) {
        try {
            return JSONObject.parseObject(json, MoCommand.class);
        } catch (Exception e) {
            throw new RuntimeException(json + "格式错误。", e);
        }
    }

    /**
     * Stamps a freshly generated id and the current time, then attaches the given body as it is.
     */
    public static final MoCommand createMessage(final MoCommandBody body) {
        MoCommand command = new MoCommand();
        command.setCommandId(CommandIdGenerator.nextValue());
        command.setCreateTime(System.currentTimeMillis());
        command.setBody(body);
        return command;
    }

    private MoCommandBody body;

    /**
     * Presets the name and the REQUEST type, so both JSON-bound and factory-built instances start
     * out as requests. JSON values for these fields still replace them.
     */
    public MoCommand() {
        setCommand(COMMAND);
        setMessageType(ICommand.MessageType.REQUEST);
    }

    public MoCommandBody getBody() {
        return body;
    }

    public void setBody(MoCommandBody body) {
        this.body = body;
    }

}
