/*
 * Finds regular files with an exact, case-sensitive name under a directory up to a given depth,
 * and prints file paths.
 */
package com.lc.ibps.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * <pre>
 * 描述：文件工具
 * </pre>
 */
public class FileUtil {
	public static List<File> list(String path, String fileName, int depth) throws IOException {
		// Depth 0 visits only the start path and depth 1 adds its direct entries.
		// Try-with-resources closes the walk stream, which holds open directory handles.
		try (Stream<Path> paths = Files.walk(Paths.get(path), depth)) {
			return paths.filter(p -> Files.isRegularFile(p) && p.getFileName().toString().equals(fileName))
					.map(Path::toFile).collect(Collectors.toList());
		}
	}

	public static void console(File file) {
		System.out.println(file.getPath());
	}
}
