/*
 * JUnit tests that build pom.xml files in a temporary folder, run PomVersionManager on them, and
 * check the rewritten text byte for byte. They also call its replace method directly on a
 * one-element document.
 */
package com.lc.ibps.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PomVersionManagerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Wraps the body in a project element and creates any missing subdirectories, so modules can
	 * sit at any depth.
	 */
	private File pom(String dir, String body) throws Exception {
		File file = new File(tmp.getRoot(), dir + "/pom.xml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("<project>" + body + "</project>").getBytes("UTF-8"));
		return file;
	}

	private String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void releasesEveryPomInTheTree() throws Exception {
		// Text ending in the suffix is expected to change in any element, not only version, while
		// a pom without the suffix must stay unchanged.
		File root = pom(".", "<version>1.2.3-SNAPSHOT</version><p>2.0-SNAPSHOT</p>");
		File module = pom("a/b", "<!-- c --><version>1.2.3-SNAPSHOT</version>");
		File other = pom("c", "<version>1.0</version>");
		PomVersionManager.main(new String[] { tmp.getRoot().getPath() });
		assertTrue(read(root).contains("<version>1.2.3-LC.RELEASE</version><p>2.0-LC.RELEASE</p>"));
		assertTrue(read(module).contains("<!-- c --><version>1.2.3-LC.RELEASE</version>"));
		assertEquals("<project><version>1.0</version></project>", read(other));
	}

	@Test
	public void bumpsTheChosenNumber() throws Exception {
		File root = pom(".", "<version>1.2.3-SNAPSHOT</version>");
		// With a step of "2,1" and the flag true, the test expects 1.2.3-SNAPSHOT to become
		// 1.2.4-LC.RELEASE.
		PomVersionManager.main(new String[] { tmp.getRoot().getPath(), "SNAPSHOT", "LC.RELEASE", "true", "2,1" });
		assertTrue(read(root).contains("<version>1.2.4-LC.RELEASE</version>"));
	}

	private String replace(String version, String step) throws Exception {
		Document doc = DocumentHelper.parseText("<v>" + version + "</v>");
		return PomVersionManager.replace(doc, "SNAPSHOT", "LC.RELEASE", true, step) + " " + doc.getRootElement().getText();
	}

	@Test
	public void replaceRules() throws Exception {
		// The expected results are false and no change for "1.0-RC-SNAPSHOT", 2.2.3 for step "1",
		// and 1.2.3 unchanged for step "5,1".
		assertEquals("false 1.0-RC-SNAPSHOT", replace("1.0-RC-SNAPSHOT", "1"));
		assertEquals("true 2.2.3-LC.RELEASE", replace("1.2.3-SNAPSHOT", "1"));
		assertEquals("true 1.2.3-LC.RELEASE", replace("1.2.3-SNAPSHOT", "5,1"));
	}
}
