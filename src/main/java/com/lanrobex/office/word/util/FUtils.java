package com.lanrobex.office.word.util;

import android.os.Environment;

import com.lanrobex.office.wio.convert.Recognizer.Format;
import com.lanrobex.office.wio.convert.doc.DocImporter;
import com.lanrobex.office.wio.convert.docx.DocxImporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the Word view.
 */
public class FUtils {

	private FUtils() {
	}

	/**
	 * Whether the file needs a password: a .doc whose file information block says so, or a .docx
	 * stored as a compound file (the encrypted package). Plain text never does.
	 */
	public static boolean checkEncrypted(File file, Format format) throws IOException {
		if (format == Format.DOC) {
			try {
				return new DocImporter().checkEncryption(file);
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new IOException(e);
			}
		} else if (format == Format.DOCX) {
			return DocxImporter.isCompoundFile(file);
		}
		return false;
	}

	/**
	 * Copies the content of from over to.
	 */
	public static void copy(File from, File to) throws IOException {
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * A file of that name at the root of the external storage.
	 */
	public static File getSDRootFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}
}
