/*
 * Rewrites version strings in pom.xml files, swapping the part after a dash for a target suffix
 * and optionally bumping one numeric segment. main takes up to five positional arguments: path,
 * source text, target suffix, auto-bump flag and step. It lists pom files under the path and
 * passes them to replace. Each file is loaded, edited in memory, and written back only when an
 * element changed.
 */
package com.lc.ibps.file;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * <pre>
 * 描述：pom版本管理
 * </pre>
 */
public class PomVersionManager {
	public static void main(String[] args) throws IOException {
		String path = ".";
		String scVersion = "SNAPSHOT";
		String targetVersion = "LC.RELEASE";
		String autoVersion = "false";
		// The default "1" has one part, so replace falls back to step "0,1".
		String step = "1";
		if (BeanUtil.isNotEmpty(args)) {
			path = args[0];
		}
		if (BeanUtil.isNotEmpty(args) && args.length > 1) {
			scVersion = args[1];
		}
		if (BeanUtil.isNotEmpty(args) && args.length > 2) {
			targetVersion = args[2];
		}
		if (BeanUtil.isNotEmpty(args) && args.length > 3) {
			autoVersion = args[3];
		}
		if (BeanUtil.isNotEmpty(args) && args.length > 4) {
			step = args[4];
		}
		boolean isAutoVersion = Boolean.valueOf(autoVersion);
		List<File> poms = FileUtil.list(path, "pom.xml", 4);
		replace(poms, scVersion, targetVersion, isAutoVersion, step);
	}

	public static void replace(List<File> poms, String scVersion, String targetVersion, boolean isAutoVersion, String step) throws IOException {
		if (BeanUtil.isEmpty(poms))
			return;
		for (File pom : poms) {
			Document doc = Dom4jUtil.load(pom.getAbsolutePath());
			boolean isReplace = replace(doc, scVersion, targetVersion, isAutoVersion, step);
			if (isReplace) {
				FileUtil.console(pom);
				Dom4jUtil.write(doc, pom.getAbsolutePath());
			}
		}
	}

	public static boolean replace(Document doc, String scVersion, String targetVersion, boolean isAutoVersion, String step) {
		boolean isReplace = false;
		List<Element> versionElements = Dom4jUtil.selectEndWithText(doc.getRootElement(), scVersion);
		String dash = "-";
		String dot = ".";
		// The step is "index,increment". Anything other than exactly two parts becomes "0,1", and
		// a non-numeric part takes its default. For example, "2,5" adds 5 to the third dot
		// segment.
		String[] stepArr = step.split(",");
		if (stepArr.length != 2) {
			stepArr = new String[] { "0", "1" };
		} else {
			if (!BeanUtil.isNumber(stepArr[0])) {
				stepArr[0] = "0";
			}
			if (!BeanUtil.isNumber(stepArr[1])) {
				stepArr[1] = "1";
			}
		}
		int idx = Integer.valueOf(stepArr[0]);
		int vstep = Integer.valueOf(stepArr[1]);
		for (Element version : versionElements) {
			String oText = version.getTextTrim();
			String[] oTextArr = oText.split(dash);
			// Only text with exactly one dash is rewritten, so "1.2-beta-SNAPSHOT" is skipped.
			if (oTextArr.length != 2) {
				continue;
			}
			isReplace = true;
			oTextArr[1] = targetVersion;
			if (isAutoVersion) {
				// Pattern.quote is needed because split takes a regex, where a bare dot matches
				// any character.
				String[] oTextVArr = oTextArr[0].split(Pattern.quote(dot));
				// "1.2.3-SNAPSHOT" with step "1,1" becomes "1.3.3-LC.RELEASE". An out-of-range
				// index or non-numeric segment leaves the base version as it was.
				if ((idx > -1) && (idx < oTextVArr.length) && BeanUtil.isNumber(oTextVArr[idx])) {
					oTextVArr[idx] = String.valueOf(Integer.valueOf(oTextVArr[idx]) + vstep);
					oTextArr[0] = StringUtil.join(oTextVArr, dot);
				}
			}
			version.setText(StringUtil.join(oTextArr, dash));
		}
		return isReplace;
	}
}
