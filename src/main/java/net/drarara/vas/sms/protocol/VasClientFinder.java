package net.drarara.vas.sms.protocol;

import java.util.Collection;

/**
 * 
 * IVasClient查找器
 * 
 */
public interface VasClientFinder {

	/**
	 * 通过手机号码查询客户ID
	 */
	Collection<Long> findClientIdByMobile(final String mobile);
}
