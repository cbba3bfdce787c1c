/*
 * Loads an .xls workbook on its own thread. run opens the file from a path or from an open
 * RandomAccessFile, sets any password, builds an HSSFWorkbook and hands it to the success
 * listener. Progress and errors go to the LoadListener, which is also passed into the workbook
 * constructor. The xlsx subclass reuses these fields and listeners.
 */
package com.lanrobex.sdk.view.excel.document;

import com.lanrobex.office.compound.exception.EncryptedDocumentException;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.view.excel.loader.ExcelLoader;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;
import com.lanrobex.sdk.view.poi.hssf.record.crypto.Biff8EncryptionKey;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.io.FileInputStream;
import java.io.RandomAccessFile;

public class ExcelDocumentLoader extends Thread {
	protected LoadListener listener;
	protected ExcelLoader.IOnLoadSuccessListener loadSuccessListener;
	protected RandomAccessFile fileToLoad;
	protected String filePath;
	protected String password;
	protected TempFilesPackage tempFiles;

	/**
	 * Leaves fileToLoad null, so run opens filePath instead.
	 */
	public ExcelDocumentLoader(String filePath, String passwd, LoadListener listener,
			ExcelLoader.IOnLoadSuccessListener loadSuccessListener, TempFilesPackage tempFilePkg) {
		this.filePath = filePath;
		this.password = passwd;
		this.listener = listener;
		this.loadSuccessListener = loadSuccessListener;
		this.tempFiles = tempFilePkg;
	}

	/**
	 * Leaves filePath null; run reads through this file's descriptor.
	 */
	public ExcelDocumentLoader(RandomAccessFile f, String passwd, LoadListener listener,
			ExcelLoader.IOnLoadSuccessListener loadSuccessListener, TempFilesPackage tempFilePkg) {
		this.fileToLoad = f;
		this.password = passwd;
		this.listener = listener;
		this.loadSuccessListener = loadSuccessListener;
		this.tempFiles = tempFilePkg;
	}

	public void setProgress(int value) {
		listener.onProgressChanged(value);
	}

	@Override
	public void run() {

		try {
			// When both sources are set, the open RandomAccessFile wins over filePath.
			FileInputStream in = fileToLoad != null ? new FileInputStream(fileToLoad.getFD())
					: new FileInputStream(filePath);
			// 密码是 “”（空，不是null）的话，进这儿
			if (password != null) {
				// Set before the workbook is constructed below.
				Biff8EncryptionKey.setCurrentUserPassword(password);
			}
			HSSFWorkbook wb = new HSSFWorkbook(in, tempFiles, listener);

			//if the thread was interrupted, report the load as failed
			if( Thread.currentThread().isInterrupted() ) {
				this.loadSuccessListener.onLoadFail();
				wb = null;
				System.gc();
				return;
			}

			if (wb != null)
				this.loadSuccessListener.onLoadSuccess(wb);
		} catch (Exception e) {
			e.printStackTrace();
			// On these failure paths the success listener is never called; only the LoadListener
			// hears about it, through the wrong-password callback for encrypted files and onError
			// otherwise.
			if (e instanceof EncryptedDocumentException) {
				listener.onWrongPassword("this encrypted file not support!!", e);
			} else {
				listener.onError("ExcelDocumentLoader load xls failed!!", e);
			}
		}
	}

}
