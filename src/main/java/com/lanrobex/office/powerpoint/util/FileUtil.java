/*
 * Extracts the text after the last dot of a file's name.
 */
package com.lanrobex.office.powerpoint.util;

import java.io.File;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * <p>
 * 文件操作工具
 * </p>
 * 
 */
public final class FileUtil {

	private FileUtil() {
	}

	/**
	 * <p>
	 * 获取文件后缀名, 不包含点
	 * </p>
	 * 
	 * @param file
	 * @return
	 */
	@CheckForNull
	public static String getExtension(@Nonnull File file) {
		String fileName = file.getName();
		// lastIndexOf gives "gz" for "a.tar.gz", an empty string for a name ending in a dot, and
		// null when there is no dot.
		int dot = fileName.lastIndexOf('.');
		if (dot >= 0) {
			return fileName.substring(dot + 1, fileName.length());
		} else {
			return null;
		}
	}

}
