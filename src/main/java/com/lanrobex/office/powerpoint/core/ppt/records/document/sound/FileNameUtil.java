package com.lanrobex.office.powerpoint.core.ppt.records.document.sound;

import java.io.Serializable;

/**
 * A basic class that abstracts access to filenames.
 */
public final class FileNameUtil implements Serializable {
	/**
	 * Strips the given extension off the file name, if the part from
	 *  the last dot on matches it (ignoring case and whitespace).
	 */
	public static String stripExtension(String fileName, String extension) {
		// Strip off extension if present
		int extoff = fileName.lastIndexOf('.');
		// Only the last dot counts, so "a.b.wav" compares ".wav". The extension must include
		// its leading dot to ever match.
		if(extoff >= 0) {
			String ext = fileName.substring(extoff);
			if(ext.trim().toUpperCase().equals(extension.trim().toUpperCase())) {
				fileName = fileName.substring(0,extoff);
			}
		}
		return fileName;
	}
}
