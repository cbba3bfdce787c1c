/*
 * Pairs a file with its MIME type; each getStream call opens a new buffered stream over the file,
 * which the caller must close.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.ImageSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image stored in a file of its own, read back on demand.
 */
public class ImageFile implements ImageSource {

	private static final long serialVersionUID = 1L;

	protected File _file;
	protected String _mimeType;

	public ImageFile(File file, String mimeType) {
		_file = file;
		_mimeType = mimeType;
	}

	public File getFile() {
		return _file;
	}

	@Override
	public String getMimeType() {
		return _mimeType;
	}

	/**
	 * Throws FileNotFoundException if the file is missing or unreadable at call time; the
	 * constructor checks nothing.
	 */
	@Override
	public InputStream getStream() throws IOException {
		return new BufferedInputStream(new FileInputStream(_file));
	}
}
