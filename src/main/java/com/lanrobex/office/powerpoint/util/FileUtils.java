/*
 * Returns the text after the last dot in a file name. "a.tar.gz" gives "gz", and a name with no
 * dot gives null.
 */
package com.lanrobex.office.powerpoint.util;

import java.io.File;

public final class FileUtils {
	public static String getExtension(File f) {
		String s = f.getName();
		int i = s.lastIndexOf('.');

		if (i>=0)
			return s.substring(i + 1, s.length());
		else
			return null;
	}
}
