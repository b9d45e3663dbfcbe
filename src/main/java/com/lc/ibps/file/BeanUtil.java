/*
 * Null-and-empty checks for arrays and lists, plus a test of whether a string parses as a Java
 * int.
 */
package com.lc.ibps.file;

import java.util.List;

/**
 * <pre>
 * 描述：对象判断工具
 * </pre>
 */
public class BeanUtil {
	public static boolean isNotEmpty(String[] args) {
		return args != null && args.length > 0;
	}

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * Integer.valueOf throws NumberFormatException for null, decimals such as "1.5" and values
	 * outside int range such as "3000000000", so each of these gives false.
	 */
	public static boolean isNumber(String str) {
		try {
			Integer.valueOf(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
