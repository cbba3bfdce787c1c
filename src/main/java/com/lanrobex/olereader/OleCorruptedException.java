package com.lanrobex.olereader;

import java.io.IOException;

/**
 * The file is corrupted, has a invalidate header or the header is broken.
 */
public class OleCorruptedException extends IOException {

	/**
	 * Thrown when a directory name length or a FAT sector index read from the file is out of
	 * range.
	 */
	private static final long serialVersionUID = 9050996574422235859L;

	public OleCorruptedException() {
		super();
	}

	public OleCorruptedException(String detailMessage) {
		super(detailMessage);
	}

}
