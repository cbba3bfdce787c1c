/*
 * Holds an image only as a path to a temporary file; getResource always throws
 * UnsupportedOperationException, so callers go through getTempFile.
 */
package com.lanrobex.office.powerpoint.extract;

import java.io.File;

/**
 * 图像资源类
 * 
 */
public class ImageResourceEntity extends ResourceEntity<byte[]> {
	private static final long serialVersionUID = 1L;
	private File tempFile;

	public ImageResourceEntity(ResourcePath path) {
		super(path);
	}

	@Override
	public byte[] getResource() {
		throw new UnsupportedOperationException();
	}

	public void setTempFile(File file) {
		this.tempFile = file;
	}

	public File getTempFile() {
		return tempFile;
	}
}
