package com.sl.sellmachine.util;

import java.util.regex.Pattern;

public class RegexUtil {
	/** 11 digits starting with 1 (mainland mobile numbers) */
	private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

	public static boolean isMobile(String mobile) {
		return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
	}
}
