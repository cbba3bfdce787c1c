package com.lanrobex.office.wio.convert;

import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.IDocumentLoaderListener;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;

/**
 * Reads a file of one format into a document: checkEncryption binds the file, importFile loads it.
 */
public interface IImporter {

	boolean checkEncryption(File in) throws Exception;

	void importFile(TempFilesPackage tempFiles, IDocumentLoader documentLoader, IDocumentLoaderListener listener);

	void updateFile(File newFile, IDocumentLoaderListener listener) throws Exception;

	/**
	 * The format read: the same number as the exporter of that format gives.
	 */
	int getFileType();
}
