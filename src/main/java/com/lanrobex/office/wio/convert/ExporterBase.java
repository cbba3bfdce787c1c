/*
 * Base for exporters that write an IWordDocument to a file. exportFile stores its arguments in
 * fields, and run then calls the subclass's doExport and reports finished to the listener, while
 * progress forwards per-mille counts. Cancellation is read from the current thread's interrupt
 * flag. Failures in run reach callers as RuntimeException, with cancellation wrapped as
 * InterruptedException.
 */
package com.lanrobex.office.wio.convert;

import com.lanrobex.office.wio.docmodel.IDocumentLoaderListener;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;

public abstract class ExporterBase implements IExporter {
	protected File _out;
	protected IWordDocument _wordDocument;
	protected IImporter _original;
	protected TempFilesPackage _tempFiles;
	IDocumentLoaderListener _listener;
	
	public IWordDocument getWordDocument() {
		return _wordDocument;
	}
	boolean _canceled;
	
	@Override
	public void cancel() {
		_canceled = true;
	}
	
	public void checkForCancel() throws ExportCanceledException {
		if( Thread.currentThread().isInterrupted() ) {
            throw new RuntimeException(new InterruptedException("operation cancelled"));
        }
	}
	
	public void cleanup() {
		_out = null;
		_wordDocument = null;
		_original = null;
		_listener = null;
	};
	
	protected abstract void doExport() throws Exception;
	
	@Override
	public void exportFile(File out, IWordDocument wordDocument, TempFilesPackage tempFiles, IImporter original, IDocumentLoaderListener listener) {
		// Returns without exporting while out, document, listener or original is still set from an
		// earlier call. run does not call cleanup, so a second call on the same instance does
		// nothing until cleanup clears these fields.
		if(_out != null || _wordDocument != null || _listener != null || _original != null)
			return;
		
		if(wordDocument == null)
			return;
		
		_out = out;
		_wordDocument = wordDocument;
		_listener = listener;
		_original = original;
		_tempFiles = tempFiles;
		run();
	}
	
	private String mThreadName;
	
	public void setThreadName(String threadName) {
		mThreadName = threadName;
	}
	
	public boolean isCancelled() {
		return Thread.currentThread().isInterrupted();
	}
	
	public void progress(int promils) {
		if(_listener != null) {
			_listener.notifyLoad(promils);
		}
	}
	
	public void progressCancel(){
		if(_listener != null) {
			_listener.encryptDialog2Cancel();
		}
	}
	

	public void run() {
		try {
			doExport();
			if(_listener != null) {
				_listener.finished();
			}
		} catch (Exception t) {
			Throwable real = t.getCause();
			// A canceled export and a wrapped interrupt both reach callers as a RuntimeException
			// around an InterruptedException, while any other failure is wrapped as-is.
			if(t instanceof ExportCanceledException)
				throw new RuntimeException(new InterruptedException("operation cancelled"));
			else if( real instanceof InterruptedException )
				throw new RuntimeException(real);
			else
				throw new RuntimeException(t);				
		}
	}

	/**
	 * Unlike run, this reports failures to the listener as canceled or finishedWithError instead
	 * of throwing, and then calls cleanup.
	 */
	public void testWrite() {
		try {
			doExport();
			if(_listener != null) {
				_listener.finished();
			}
		} catch (Exception t) {
			if(_listener != null) {
				if(t instanceof ExportCanceledException)
					_listener.canceled();
				else
					_listener.finishedWithError(t);
			}
		}
		
		cleanup();
	}
}
