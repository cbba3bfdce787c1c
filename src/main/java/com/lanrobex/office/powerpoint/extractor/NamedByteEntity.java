/*
 * An entity that writes given bytes to a file, records that file, and carries a free-form name
 * kept apart from its PartName. Write errors are printed, not thrown.
 */
package com.lanrobex.office.powerpoint.extractor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class NamedByteEntity extends Entity {

	public NamedByteEntity(PartName name) {
		super(name);
	}

	/**
	 * Held weakly so the array can be collected; writeFile does not read it.
	 */
	private WeakReference cachedBytes;

	private File file;

	/**
	 * Separate from the PartName passed to the constructor.
	 */
	private String name;

	public final void setCachedBytes(byte[] bytes) {
		this.cachedBytes = new WeakReference(bytes);
	}

	/**
	 * The target file is recorded even when opening or writing failed. The close in finally covers
	 * a write that throws early.
	 */
	public final void writeFile(File fileToWrite, byte[] cachedBytes) {
		FileOutputStream os = null;
		try {
			// write buffer
			os = new FileOutputStream(fileToWrite);
			os.write(cachedBytes);
			os.flush();
			os.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		this.file = fileToWrite;
	}

	public final File getFile() {
		return file;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}
}
