package net.drarara.vas.sms.protocol;

/**
 * 
 * 错误代码定义
 * 
 */
public interface VasErrorCode {

	// 成功
	public static final int SUCCESS = 0;

	// 成功 - 测试提交
	public static final int SUCCESS_TEST = 1;
	
	// 成功 - 仅初始密码
	public static final int SUCCESS_INIT_PASSWORD = 2;

	// 用户名不存在
	public static final int USERNAME_NOTFOUND = 11;

	// 密码错误
	public static final int PASSWORD_ERROR = 12;

	// 已禁用/暂停
	public static final int CLIENT_DISABLED = 13;

	// 非法IP
	public static final int NOSUPORT_IP = 14;

	// 未支持的连接类型
	public static final int NOSUPORT_CONNTYPE = 15;
	
	// 未支持的命令
	public static final int NOSUPORT_COMMAND = 16;
	// 命令参数不足
	public static final int INSUFFICIENT_COMMAND = 17;
	// 存在非法词
	public static final int ILLEGA_WORD = 18;
	// 传入参数格式错误
	public static final int DATA_ERROR = 50;
	// 不识别的命令
	public static final int UNKONW_COMMAND = 51;
	// 未知错误
	public static final int UNKOW_ERROR = 99;
}
