/*
 * Request command named "report" carrying a ReportCommandBody. It is created either by binding
 * JSON or by wrapping a given body in createMessage.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.ICommand;
import net.drarara.vas.sms.protocol.command.body.ReportCommandBody;

/**
 *
 * 短信发送回执
 *
 */
public class ReportCommand extends BaseRequestCommand{

    public static final String COMMAND = "report" ;

    /**
     * Wraps any fastjson failure in a RuntimeException that quotes the input JSON, so callers deal
     * with a single unchecked exception type.
     */
    public static ReportCommand createFromJson (final String json) {
        try {
            return JSONObject.parseObject(json, ReportCommand.class);
        } catch (Exception e) {
            throw new RuntimeException(json + "格式错误。",e);
        }
    }

    public static final ReportCommand createMessage(final ReportCommandBody body) {
        ReportCommand command = new ReportCommand();
        command.setCommandId(CommandIdGenerator.nextValue());
        command.setCreateTime(System.currentTimeMillis());
        command.setBody(body);
        return command;
    }

    private ReportCommandBody body;

    /**
     * Presets the "report" name and the REQUEST type. A command built from a body, or bound from
     * JSON that lacks these fields, therefore still passes the type check in verify().
     */
    public ReportCommand() {
        setCommand(COMMAND);
        setMessageType(ICommand.MessageType.REQUEST);
    }

    public ReportCommandBody getBody() {
        return body;
    }

    public void setBody(ReportCommandBody body) {
        this.body = body;
    }
}
