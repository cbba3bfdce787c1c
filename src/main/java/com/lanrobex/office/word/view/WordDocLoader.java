/*
 * Imports a DOC, DOCX or plain-text file into a new word document on its own thread. The
 * constructor picks an importer by format, checks encryption up front, builds the document in the
 * temp package and hooks the main text loader. During run the import then reports progress and
 * each finished top-level paragraph, table and section as character ranges through the internal
 * load listener. Outcomes reach that listener as finished, cancelled, wrong password or error. The
 * saver later reuses the document, importer and temp package, and rewrites the file path and
 * format after a save.
 */
package com.lanrobex.office.word.view;

import android.content.Context;

import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.wio.convert.ImporterBase;
import com.lanrobex.office.wio.convert.Recognizer.Format;
import com.lanrobex.office.wio.convert.doc.DocImporter;
import com.lanrobex.office.wio.convert.docx.DocxImporter;
import com.lanrobex.office.wio.convert.txt.TxtImporter;
import com.lanrobex.office.wio.docmodel.DocumentLoaderListenerAdapter;
import com.lanrobex.office.wio.docmodel.IDocumentLoaderListener;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.impl.TextDocumentLoader;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocumentLoader;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.util.PreferencesUtils;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

class WordDocLoader extends Thread {
	
	private static final String DOCUMENT_LOADER_NAME = "Document Loader";
	
	private static final boolean DEBUG = false;

	/**
	 * Callbacks with empty defaults, so a subclass overrides only the events it needs.
	 */
	abstract static class InternalLoadListener {
		public void onProgressChanged(int percent) {
		}

		public void onFinished() {
		}

		public void onCancelled() {
		}

		public void onWrongPassword() {
		}

		public void onError(String message, Throwable cause) {
		}

		protected void onTopLevelParagraphEnd(int cpStart, int cpEnd) {
		}

		protected void onTopLevelTableEnd(int cpStart, int cpEnd) {
		}

		protected void onSectionEnd(int cpSectionBoundStart, int cpSectionBoundEnd) {
		}
	}

	/**
	 * Volatile because updateFileInfo is called from the saver thread after a successful save
	 * while other threads read these values.
	 */
	private volatile File file;
	private volatile Format fileFormat;
	private final TempFilesPackage workDir;
	private final String password;
	private final ImporterBase importer;
	private final WordDocument wordDocument;
	private final boolean encrypted;
	private final WordDoc mWordDoc;
	private final TextDocument mMainTextDocument;

	/**
	 * Set after a successful import or by forceFinish; a failed or cancelled import leaves it
	 * false.
	 */
	private volatile boolean mFinished = false;

	public boolean isFinished() {
		return mFinished;
	}

	public void forceFinish() {
		mFinished = true;
	}

	/**
	 * Interrupts the thread; run treats an exception whose cause is an InterruptedException as a
	 * cancel.
	 */
	public void cancel() {
		this.interrupt();
	}

	public WordDocLoader(Context context, File filePath, TempFilesPackage workDir, @Nonnull Format fileFormat,
			String password, String encoding) {
		super(DOCUMENT_LOADER_NAME);

		Preconditions.checkNotNull(fileFormat);

		this.fileFormat = fileFormat;
		// Any format other than plain text, DOC or DOCX is rejected below with an
		// IllegalArgumentException.
		if (fileFormat == Format.PLAIN_TEXT) {
			PreferencesUtils.getTextFileEncoding(context);
			// OP_ENCODING when given; else "" lets the importer recognize the charset
			importer = new TxtImporter(encoding != null ? encoding : "");
		} else if (fileFormat == Format.DOC) {
			importer = new DocImporter();
		} else if (fileFormat == Format.DOCX) {
			importer = new DocxImporter();
		} else {
			throw new IllegalArgumentException("bad format: " + filePath);
		}

		this.file = filePath;
		this.workDir = workDir;
		this.password = password;
		try {
			// Encryption is checked before the import starts, so encrypted() is valid right after
			// construction; any failure here surfaces as a RuntimeException.
			encrypted = importer.checkEncryption(file);
		} catch (Exception e) {
			throw new RuntimeException();
		}
		wordDocument = new WordDocument(this.workDir,
				true);
		mWordDoc = WordDoc.wrap(wordDocument);
		mMainTextDocument = (TextDocument) wordDocument.getMainText();
		// Registering this listener is what makes the paragraph, table and section callbacks fire
		// while the importer fills the main text.
		TextDocumentLoader mainTextLoader = mMainTextDocument.getLoader();
		mainTextLoader.setListener(mMainTextLoaderListener);
	}

	private volatile InternalLoadListener mLoadListener;

	public void setLoadListener(InternalLoadListener loadListener) {
		this.mLoadListener = loadListener;
	}

	public File loadPath() {
		return file;
	}

	public Format loadFormat() {
		return fileFormat;
	}

	public void updateFileInfo(File loadPath, Format loadFormat) {
		file = loadPath;
		fileFormat = loadFormat;
	}

	public WordDoc wordDoc() {
		return mWordDoc;
	}

	public TempFilesPackage tempFilesPackage() {
		return workDir;
	}

	public ImporterBase importer() {
		return importer;
	}

	public IDocumentLoaderListener documentLoaderListener() {
		return mLegacyLoaderListener;
	}

	private final IDocumentLoaderListener mLegacyLoaderListener = new DocumentLoaderListenerAdapter() {
		private int mLastProgress = -1;

		@Override
		public String providePassword() {
			return password;
		}

		@Override
		public void notifyLoad(int plPercent) {
			// Scales the importer's value by ten, e.g. 50 becomes 500; values under 1000 are held
			// to at most 9999, and the listener is called only when the scaled value changes.
			int cpProgress = plPercent * 10;
			if (mLoadListener != null) {
				if (cpProgress != mLastProgress) {

					if (plPercent < 1000) {
						cpProgress = Math.min(9999, cpProgress);
					}
					mLoadListener.onProgressChanged(cpProgress);
				}
			}
			// Recorded even with no listener, so a listener set later is not sent a repeat of the
			// last value.
			mLastProgress = cpProgress;
		}

	};

	private final TextDocumentLoader.Listener mMainTextLoaderListener = new TextDocumentLoader.Listener() {

		// End of the last reported top-level block; each paragraph or table range starts here and
		// ends at the document end at the time of the callback.
		private int mLastBlockEnd = 0;
		private int mLastSectionEnd = 0;//begin from 0

		@Override
		public void onEndParagraph(int tableLevel) {
			// Paragraphs inside tables are skipped; they fall within the range of their top-level
			// table.
			if (tableLevel == 0) {
				int cpBlockEnd = mWordDoc.end();
				if (mLoadListener != null) {
					mLoadListener.onTopLevelParagraphEnd(mLastBlockEnd,
							cpBlockEnd);
				}
				mLastBlockEnd = cpBlockEnd;
			}
		}

		@Override
		public void onEndTable(int tableLevel) {
			if (tableLevel == 0) {
				int cpBlockEnd = mWordDoc.end();
				// An empty range is not reported, though the block start still moves up to the
				// current end.
				if (mLoadListener != null && mLastBlockEnd < cpBlockEnd) {
					mLoadListener.onTopLevelTableEnd(mLastBlockEnd, cpBlockEnd);
				}
				mLastBlockEnd = cpBlockEnd;
			}
		}
		
		@Override
		public void onEndSection() {
			// Sections are reported back to back from position 0, e.g. [0, 120) then [120, 300).
			int cpSectionEnd=mWordDoc.end();
			if (mLoadListener!=null){
				mLoadListener.onSectionEnd(mLastSectionEnd, cpSectionEnd);
			}
			mLastSectionEnd=cpSectionEnd;
		}

	};

	public boolean encrypted() {
		return encrypted;
	}

	public void run() {
		WordDocumentLoader wordDocumentLoader = wordDocument
				.getDocumentLoader();
		try {
			importer.importFile(workDir, wordDocumentLoader,
					mLegacyLoaderListener);
			mFinished = true;
			if (mLoadListener != null) {
				mLoadListener.onFinished();
			}
		} catch (Exception e) {
			e.printStackTrace();
			final Throwable cause = e.getCause();
			// The outcome is chosen from the exception's cause, not the exception itself:
			// InterruptedException means cancelled, PasswordInvalidException means wrong password,
			// anything else is an error.
			if (cause instanceof InterruptedException) {
				// cancelled
				if (mLoadListener != null) {
					mLoadListener.onCancelled();
				}
			} else if (cause instanceof PasswordInvalidException) {
				if (mLoadListener != null) {
					mLoadListener.onWrongPassword();
				}
			} else {
				if (mLoadListener != null) {
					mLoadListener.onError(
							"unexpected error occurred while loading document",
							cause);
				}
			}
		} 
	}

}
