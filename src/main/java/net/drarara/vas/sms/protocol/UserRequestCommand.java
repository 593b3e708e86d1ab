/*
 * A command that also carries the caller's username, password, request IP and a nonce.
 */
package net.drarara.vas.sms.protocol;

public interface UserRequestCommand extends ICommand {
	
	/** 接口用户名*/
	public String getUsername();
	/** 接口密码*/
	public String getPassword();
	/** 客户IP */
	public String getRequestIp();
	/** 随机数 */
	public String getNonce();
	
}
