/*
 * Single-method contract that submits a BaseRequestCommand as JSON and returns a String.
 */
package net.drarara.vas.sms.protocol.iface;

import net.drarara.vas.sms.protocol.BaseRequestCommand;

/**
 * 提供生成HTTPPOST请求的服务接口
 *
 */
public interface HttpPostService {

	public String submitJsonData(BaseRequestCommand requestCommand);
}
