/*
 * Base for readers that load a file into a document. checkEncryption must be called first: it
 * stores the file and records the subclass's encryption check. importFile then stores the loader
 * and listener and runs doImport, reporting finished on success, and cleanup clears both afterward
 * whether the import succeeded or failed. Failures leave as RuntimeException after unwrapping SAX
 * and runtime wrappers, with interrupts and a dead temp-files manager turned into
 * InterruptedException causes. updateFile swaps in a new file and listener and sets encryption
 * from whether the listener supplies a password.
 */
package com.lanrobex.office.wio.convert;

import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.IDocumentLoaderListener;
import com.lanrobex.tempFiles.TempFilesManagerDeadException;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.io.IOException;

import com.google.common.base.Preconditions;

import org.xml.sax.SAXException;

public abstract class ImporterBase implements IImporter {

	@Override
	public final boolean checkEncryption(File in) throws Exception {
		// A second call on the same instance fails with IllegalStateException because _in stays
		// set. importFile and updateFile read that same field.
		Preconditions.checkState(_in==null);
		
		File in2 = Preconditions.checkNotNull(in);
		_in = in2;
		encrypted = checkEncryptionImpl();
		return encrypted;
	}
	
	protected abstract boolean checkEncryptionImpl() throws Exception;

	@Override
	public void importFile(TempFilesPackage tempFiles, IDocumentLoader documentLoader, IDocumentLoaderListener listener) {
		Preconditions.checkNotNull(_in, "Check encryption first.");
		Preconditions.checkState(_loader==null);
		Preconditions.checkState(_listener==null);

		IDocumentLoader loader2 = Preconditions.checkNotNull(documentLoader);
		IDocumentLoaderListener listener2 = Preconditions.checkNotNull(listener);

		_loader = loader2;
		_listener = listener2;
		workDir = tempFiles;
		run();
	}

	protected abstract void doImport() throws Exception;
	
	private void run() {
		try {
			doImport();
			_listener.finished();
		} catch (Throwable ex) {
			Throwable throwable = ex;
			
			Throwable cause = throwable.getCause();
			// An exception with no cause is wrapped as-is, so the unwrapping below only runs for
			// chained exceptions.
			if(cause == null)
				throw new RuntimeException(throwable);
			
			cause = throwable.getCause();
			if(cause instanceof java.lang.InterruptedException )
				throw new RuntimeException(cause);
			
			// Peels SAX wrappers and then runtime wrappers until reaching an exception of another
			// type or one with no cause, so the check below sees the underlying error. For
			// example, a SAXException wrapping a RuntimeException wrapping an IOException ends at
			// the IOException.
			while(throwable instanceof SAXException && throwable.getCause() != null) {
				throwable = throwable.getCause();
			}
			while(throwable instanceof RuntimeException && throwable.getCause() != null) {
				throwable = throwable.getCause();
			}
			
			if(throwable instanceof TempFilesManagerDeadException) {
				throw new RuntimeException(new InterruptedException("cancelled"));
			}
			
			throw new RuntimeException(throwable);
            
		} finally {
			try {
				// Errors from cleanup are printed rather than thrown, so they cannot replace the
				// import's own exception.
				cleanup();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void cleanup() throws Exception {
		_loader = null;
		_listener = null;
	}
	
	protected void progress() {
		if(_listener != null) {
			_listener.encryptDialog();
		}
	}
	
	protected void progressCancel(){
		if(_listener != null) {
			_listener.encryptDialogCancle();
		}
	}
	
	protected void progress(int promils) { 
		if(_listener != null) {
			_listener.notifyLoad(promils);
		}
	}
	
	@Override
	public void updateFile(File newFile, IDocumentLoaderListener listener) throws Exception {
		_in = Preconditions.checkNotNull(newFile);
		_listener = Preconditions.checkNotNull(listener);
		encrypted = _listener.providePassword() != null;
	} 
	
	protected void close() throws IOException {
	}

	public void cancelIfNeeded() {
        // Reads the interrupt flag without clearing it. On interrupt it closes resources, ignoring
        // any failure, and throws a RuntimeException whose cause is an InterruptedException, the
        // same shape that run produces for cancellation.
        if(Thread.currentThread().isInterrupted()) {
			try {
				close();
			} catch (Exception e) {
			}
			
			RuntimeException ex = new RuntimeException();
			ex.initCause(new InterruptedException("cancelled"));
			
			throw ex;
        }
	}

	protected boolean encrypted;
	protected transient File _in;
	protected IDocumentLoaderListener _listener;
	protected IDocumentLoader _loader;
	
	protected TempFilesPackage workDir;
}
