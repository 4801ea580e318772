package com.sl.sellmachine.ui.imageloader;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size of a file or of everything in a folder, as text.
 */
public class FileSizeUtil {

	/** e.g. "0B", "12.50KB", "1.25MB" */
	public static String getSize(File file) {
		long size = sizeOf(file);
		// This format uses the default locale's symbols, so some locales print "1,50KB".
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			// For example, 1536 bytes give "1.50KB" and 1048576 give "1.00MB".
			return df.format(size / 1024d) + "KB";
		} else if (size < 1024L * 1024 * 1024) {
			return df.format(size / 1024d / 1024d) + "MB";
		}
		return df.format(size / 1024d / 1024d / 1024d) + "GB";
	}

	private static long sizeOf(File file) {
		// A null or missing file counts as 0 bytes, so the result is "0B".
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		// listFiles gives null for a folder that cannot be read, and that folder then adds 0.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}
}
