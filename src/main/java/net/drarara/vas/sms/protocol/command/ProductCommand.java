/*
 * Request command named "product" that wraps one ProductCommandBody. It is built either from JSON
 * or through createMessage, like the other commands.
 */
package net.drarara.vas.sms.protocol.command;

import com.alibaba.fastjson.JSONObject;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.CommandIdGenerator;
import net.drarara.vas.sms.protocol.command.body.ProductCommandBody;

/**
 * 
 * 业务类数据记录
 * 
 */
public class ProductCommand extends BaseRequestCommand {

	public static final String COMMAND = "product";

	public static ProductCommand createFromJson(final String json) {
		try {
			return JSONObject.parseObject(json, ProductCommand.class);
		} catch (Exception e) {
			throw new RuntimeException(json + "格式错误。", e);
		}
	}

	/**
	 * Fills only the id and the time. Neither this method nor the constructor sets a message type,
	 * and the body stays null until setBody is called.
	 */
	public static final ProductCommand createMessage() {
		ProductCommand command = new ProductCommand();
		command.setCommandId(CommandIdGenerator.nextValue());
		command.setCreateTime(System.currentTimeMillis());
		return command;
	}

	private ProductCommandBody body;

	public ProductCommand() {
		super.setCommand(COMMAND);

	}

	public ProductCommandBody getBody() {
		return body;
	}

	public void setBody(ProductCommandBody body) {
		this.body = body;
	}

  

}
