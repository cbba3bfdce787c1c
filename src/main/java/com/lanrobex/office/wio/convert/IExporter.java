/*
 * Contract for document writers. An exporter states its file type and which importers it pairs
 * with, and exportFile writes the document to a file while reporting to the listener. cancel
 * requests a stop.
 */
package com.lanrobex.office.wio.convert;

import com.lanrobex.office.wio.docmodel.IDocumentLoaderListener;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.io.IOException;

public interface IExporter {
	public boolean compatibleWith(IImporter importer);
	public void exportFile(File file, IWordDocument document, TempFilesPackage tempFiles, IImporter original, IDocumentLoaderListener listener);
	public int getFileType();
	public void cancel();
	public void updateImageSources(File file) throws IOException;
	public void progressCancel();
}
