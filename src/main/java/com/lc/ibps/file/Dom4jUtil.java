/*
 * Reads and writes whole XML files with dom4j and searches an element tree for elements whose text
 * has a given ending.
 */
package com.lc.ibps.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * <pre>
 * 描述：dom4j工具
 * </pre>
 */
public class Dom4jUtil {
	public static Document load(String path) throws IOException {
		try {
			return new SAXReader().read(new File(path));
		} catch (DocumentException e) {
			// The dom4j parse failure is wrapped so that callers handle a single checked
			// IOException for both reading and parsing.
			throw new IOException(e);
		}
	}

	public static void write(Document doc, String path) throws IOException {
		try (OutputStream out = new FileOutputStream(path)) {
			new XMLWriter(out).write(doc);
		}
	}

	/**
	 * Pre-order and depth-first, so the element itself comes before its descendants. getTextTrim
	 * covers only the element's own trimmed text, so a parent is not matched through its
	 * children's text.
	 */
	public static List<Element> selectEndWithText(Element element, String text) {
		List<Element> list = new ArrayList<Element>();
		if (element.getTextTrim().endsWith(text)) {
			list.add(element);
		}
		for (Element child : element.elements()) {
			list.addAll(selectEndWithText(child, text));
		}
		return list;
	}
}
