/*
 * Holds the one mobile number a CxyeCommand carries as its body.
 */
package net.drarara.vas.sms.protocol.command.body;

/**
 * 余额查询
 */
public class CxyeCommandBody {
	
	/**
	 * 查询的手机号码
	 */
	private String mobile;

	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
