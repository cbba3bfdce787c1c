/*
 * An entity that can write a byte array to a file and then remember that file. Exceptions are
 * printed rather than thrown.
 */
package com.lanrobex.office.powerpoint.extractor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class ByteEntity extends Entity {

	/**
	 * Held weakly, so the array can be collected once no caller holds it. writeFile takes its
	 * bytes as an argument instead of reading this field.
	 */
	private WeakReference cachedBytes;

	private File file;

	public ByteEntity(PartName name) {
		super(name);
	}

	public final void setCachedBytes(byte[] bytes) {
		this.cachedBytes = new WeakReference(bytes);
	}

	/**
	 * Records fileToWrite even when opening or writing failed. The close in finally covers a write
	 * that throws before the first close.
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
	
}
