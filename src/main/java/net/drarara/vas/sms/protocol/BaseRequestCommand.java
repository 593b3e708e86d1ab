/*
 * Base for every request command: the constructor fixes the message type to REQUEST, and the class
 * stores the username, password, client IP and nonce that UserRequestCommand reads. In the shown
 * callers, password holds the digest from WSSEUtils.createPasswordDigest, not the plain password.
 */
package net.drarara.vas.sms.protocol;

/**
 * 
 * 用户请求命令的基类
 * 
 */
public abstract class BaseRequestCommand extends AbstractCommand implements UserRequestCommand {
	private String username;		// 接口用户名
	private String password;		// 接口密码
	private String requestIp;		// 客户IP
	private String nonce;			// 随机数

	public BaseRequestCommand() {
		super(MessageType.REQUEST);
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getRequestIp() {
		return requestIp;
	}

	public void setRequestIp(String requestIp) {
		this.requestIp = requestIp;
	}

	@Override
	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}
}
