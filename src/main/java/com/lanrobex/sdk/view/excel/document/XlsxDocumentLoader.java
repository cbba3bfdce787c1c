/*
 * Loads an .xlsx workbook on its own thread in two stages. When a password is given, run first
 * verifies it and decrypts the source into a temporary copy. XlsxParser then reads that copy, or
 * the original file, and its HSSFWorkbook goes to the success listener. Every decrypt, init or
 * parse failure sends one LoadListener callback and returns.
 */
package com.lanrobex.sdk.view.excel.document;

import com.lanrobex.office.crypto.ooxml.OOXMLSimpleDecrypter;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.view.excel.loader.ExcelLoader;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;
import com.lanrobex.sdk.view.excel.xlsx.reader.XlsxParser;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;

public class XlsxDocumentLoader extends ExcelDocumentLoader {

	private File decryptedFile;
	/**
	 * Keeps the original path, because filePath is repointed to the decrypted copy.
	 */
	protected String srcFilePath;

	public XlsxDocumentLoader(String filePath, String passwd, LoadListener listener,
			ExcelLoader.IOnLoadSuccessListener loadSuccessListener, TempFilesPackage tempFilePkg) {
		super(filePath, passwd, listener, loadSuccessListener, tempFilePkg);
		this.srcFilePath = filePath;
	}

	@Override
	public void setProgress(int value) {
		listener.onProgressChanged(value);
	}

	@Override
	public void run() {

		// 解密
		try {
			if (this.password != null) {
				boolean correctPasswd = OOXMLSimpleDecrypter.verifyPassword(srcFilePath, password);
				// A wrong password stops the load before anything is written to the temp dir.
				if (!correctPasswd) {
					listener.onWrongPassword("XlsxDocumentLoader Decrypted failed! Not Supported.ERRCode=XLSX-330", null);
					return;
				}

				// The file name is fixed, so every loader that shares a TempFilesPackage writes to
				// the same path.
				decryptedFile = new File(this.tempFiles.getTempDir().getAbsolutePath() + "/"
						+ "_decrypted_temp.xlsx");
				OOXMLSimpleDecrypter.decrypt(new File(srcFilePath), decryptedFile, this.password);
				// Points the parser at the plaintext copy instead of the encrypted source.
				this.filePath = decryptedFile.getAbsolutePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
			listener.onError("XlsxDocumentLoader Decrypted failed!", e);
			return;
		}

		XlsxParser xlsxParser = null;
		try {
			xlsxParser = new XlsxParser();
			xlsxParser.setLoader(this);
			xlsxParser.setLoaderListener(listener);
			// A false result from init is reported with a Throwable that carries no message.
			if (!xlsxParser.init(this.filePath, tempFiles)) {
				Throwable e = new Throwable();
				listener.onError("XlsxDocumentLoader init xlsx file failed!", e);
				return;
			}
			if (!xlsxParser.parse()) {
				Exception e = new RuntimeException("parse xlsx failed");
				listener.onError("XlsxDocumentLoader parse xlsx file failed! file schema not match", e);
				return;
			}
		} catch (Throwable e) {
			System.gc();
			listener.onError("XlsxDocumentLoader parse xlsx file failed!", e);
			return;
		}

		// Any earlier failure has already returned, so the parser is always set here.
		if (xlsxParser != null) {
			HSSFWorkbook workbook = xlsxParser.getWorkbook();

			//if the thread was interrupted, report the load as failed
			if( Thread.currentThread().isInterrupted() ) {
				this.loadSuccessListener.onLoadFail();
				return;
			}

			this.loadSuccessListener.onLoadSuccess(workbook);
			System.gc();
		}
	}
}
