/*
 * Saves the loader's document to a path on its own thread. It exports to a temporary file in the
 * loader's temp package, backs up any existing target, and copies the temporary file over the
 * target. It then updates image sources, the importer's link to the file, and the loader's path
 * and format. A failure after export restores the backup, the temporary files are deleted
 * afterwards either way, and results reach the save listener as progress, finished, cancelled or
 * error.
 */
package com.lanrobex.office.word.view;

import android.content.Context;

import com.lanrobex.office.wio.convert.ExporterBase;
import com.lanrobex.office.wio.convert.ImporterBase;
import com.lanrobex.office.wio.convert.Recognizer.Format;
import com.lanrobex.office.wio.convert.doc.DocExporter;
import com.lanrobex.office.wio.convert.docx.DocxExporter;
import com.lanrobex.office.wio.convert.txt.TxtExporter;
import com.lanrobex.office.wio.docmodel.DocumentLoaderListenerAdapter;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.util.FUtils;
import com.lanrobex.office.word.util.PreferencesUtils;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;

class WordDocSaver extends Thread {


	abstract static class InternalSaveListener {
		public void onProgressChanged(int newProgress) {

		}

		public void onFinished() {

		}

		public void onCancelled() {

		}

		public void onError(String msg, Throwable t) {

		}

	}
	
	private static final boolean DEBUG = false;

	private final File mSavePath;
	private final Format mSaveFormat;
	private final WordDocLoader mDocLoader;
	private volatile boolean mFinished = false;

	private InternalSaveListener mSaveListener;
	private final ExporterBase mExporter;

	private static final String TEMP_SAVE_FILE_NAME = "save.tmp";

	private static final String TEMP_BACKUP_FILE_NAME = "backup.tmp";

	public WordDocSaver(Context context, File savePath, Format format,
			WordDocLoader docLoader) {
		super("saver");
		if (savePath == null) {
			throw new NullPointerException("null save path");
		}
		// DOC and DOCX get their own exporters; every other known format is written as plain text
		// in the encoding from preferences.
		if (format == null || format == Format.UNKNOWN) {
			throw new IllegalArgumentException("bad format: " + format);
		}

		mSavePath = savePath;
		mDocLoader = docLoader;
		if (format == Format.DOC) {
			mExporter = new DocExporter();
		} else if (format == Format.DOCX) {
			mExporter = new DocxExporter();
		} else {
			// default to plain text
			final String encoding = PreferencesUtils
					.getTextFileEncoding(context);
			mExporter = new TxtExporter(encoding);
		}
		mSaveFormat = format;
	}

	@Override
	public synchronized void start() {
		super.start();
	}

	public void cancel() {
		this.interrupt();
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void setSaveListener(InternalSaveListener saveListener) {
		this.mSaveListener = saveListener;
	}

	@Override
	public void run() {
		final WordDoc wordDoc = mDocLoader.wordDoc();
		final WordDocument wordDocument = wordDoc.wordDocument();
		final ImporterBase importer = mDocLoader.importer();
		final TempFilesPackage tempPkg = mDocLoader.tempFilesPackage();

		// Exporting to a temporary file first leaves the target untouched if the export fails or
		// is cancelled.
		File tempFile = tempPkg.getFile(TEMP_SAVE_FILE_NAME);
		try {
			mExporter.exportFile(tempFile, wordDocument, tempPkg, importer,
					new DocumentLoaderListenerAdapter() {

						private int mLastProgress = -1;

						@Override
						public void notifyLoad(int plPercent) {
							// Same scaling as the loader's progress: the value is multiplied by
							// ten and reported only when it changes.
							int cpProgress = plPercent * 10;
							if (mSaveListener != null) {
								if (cpProgress != mLastProgress) {
									if (plPercent < 1000) {
										cpProgress = Math.min(9999,
												cpProgress);
									}
									mSaveListener.onProgressChanged(cpProgress);
								}

							}
							mLastProgress = cpProgress;
						}
					});
			// A cancel during export is turned into a wrapped InterruptedException, so the outer
			// catch reports onCancelled and the target is never written.
			if (Thread.currentThread().isInterrupted()) {
				// already cancelled
				throw new RuntimeException(new InterruptedException(
						"operation cancelled"));
			}
			File backup = null;
			try {
				// make a backup for existing file
				if (mSavePath.exists()) {
					backup = tempPkg.getFile(TEMP_BACKUP_FILE_NAME);
					FUtils.copy(mSavePath, backup);
				}

				FUtils.copy(tempFile, mSavePath);

				mExporter.updateImageSources(mSavePath);

				// A compatible importer is pointed at the saved file; otherwise the document drops
				// its importer link.
				if (importer != null) {
					if (mExporter.compatibleWith(importer)) {
						importer.updateFile(mSavePath,
								mDocLoader.documentLoaderListener());
					} else {
						wordDocument.setImporter(null);
					}
				}

				// Lets later saves and callers of loadPath and loadFormat see the new file and
				// format.
				mDocLoader.updateFileInfo(mSavePath, mSaveFormat);

				if (mSaveListener != null) {
					mSaveListener.onFinished();
				}
			} catch (Exception error) {
				// restore the original file from the backup
				if (backup != null) {
					try {
						FUtils.copy(backup, mSavePath);
					} catch (Exception e1) {
						// ignore restore error
					}
				}

				if (mSaveListener != null) {
					mSaveListener.onError("error occurred during saving", error);
				}
			} finally {
				tempFile.delete();
				if (backup != null) {
					backup.delete();
				}

				// Set only on paths that reach this block; an export failure or cancel goes
				// straight to the outer catch.
				mFinished = true;
			}
		} catch (Exception ee) {
			// Only exceptions from the export or the cancel check arrive here, since later errors
			// are caught inside; the cause decides between cancelled and error.
			final Throwable cause = ee.getCause();
			if (cause instanceof InterruptedException) {
				if (mSaveListener != null) {
					mSaveListener.onCancelled();
				}
			} else {
				if (mSaveListener != null) {
					mSaveListener
							.onError(
									"unexpected error occurred during saving",
									cause);
				}
			}
		}

	}

}
