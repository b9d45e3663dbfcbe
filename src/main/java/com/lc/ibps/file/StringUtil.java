/*
 * Joins string parts with a separator between them.
 */
package com.lc.ibps.file;

/**
 * <pre>
 * 描述：字符串工具
 * </pre>
 */
public class StringUtil {
	public static String join(String[] parts, String separator) {
		return String.join(separator, parts);
	}
}
