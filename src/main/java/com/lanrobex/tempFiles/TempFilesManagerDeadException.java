package com.lanrobex.tempFiles;

import java.io.IOException;

/**
 * The temp files package was killed, so no file can be created or opened in it any more; an
 * import that meets it counts as cancelled.
 */
public class TempFilesManagerDeadException extends IOException {

	private static final long serialVersionUID = 1L;

	public TempFilesManagerDeadException(String message) {
		super(message);
	}
}
