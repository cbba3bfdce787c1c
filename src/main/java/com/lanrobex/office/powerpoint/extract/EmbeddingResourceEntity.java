/*
 * Holds an embedded object only as a path to a temporary file; getResource always throws
 * UnsupportedOperationException, so callers go through getTempFile.
 */
package com.lanrobex.office.powerpoint.extract;

import java.io.File;

/**
 * 嵌入OLE对象类
 * 
 */
public class EmbeddingResourceEntity extends ResourceEntity<byte[]> {
	private static final long serialVersionUID = 8394008326748740225L;
	private File tempFile;

	public EmbeddingResourceEntity(ResourcePath path) {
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
