package com.sl.sellmachine.util;

import com.draroro.utils.StringUtils;

public class RegexUtil {
	/** a mainland mobile number, by the base library's rule */
	public static boolean isMobile(String mobile) {
		return StringUtils.isMobileNo(mobile);
	}
}
