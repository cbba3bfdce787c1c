/*
 * Loads one presentation file. The constructor opens the file through an extractor, then
 * startSession runs an extract task and a convert task on a two-thread pool. The convert task
 * waits on the context's sync object until onExtractFinish sets EXTRACT_FINISHED and notifies. It
 * then runs the convertor, cancelling it first if extraction was cancelled or failed. Extractor
 * and convertor callbacks OR flags into a status bit set guarded by statusLock, and
 * onConvertFinish turns the final flags into one listener outcome. endSession cancels unfinished
 * work, waits for both tasks to end and clears temp files.
 */
package com.lanrobex.office.powerpoint;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.io.RAFInputStream;
import com.lanrobex.office.powerpoint.convert.DocumentConvertor;
import com.lanrobex.office.powerpoint.extract.ExtractStatusListener;
import com.lanrobex.office.powerpoint.extract.ExtractorFactory;
import com.lanrobex.office.powerpoint.extract.PPTExtractor;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.util.CloseGuard;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.concurrent.NotThreadSafe;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

@NotThreadSafe
@KeepName
public class DocumentSession implements ExtractStatusListener, DocumentConvertor.ConvertStatusListener,
		ResourceEntityContainer.ResourceEntityChangedListener {
	
	/**
	 * Each flag is a distinct power of two. After the constructor sets EXTRACT_INITED, flags are
	 * only ever ORed in and never cleared, so every test has the form (status & FLAG) == FLAG.
	 */
	private static final int EXTRACT_INITED = 1;
	private static final int EXTRACT_STARTED = 1 << 1;
	private static final int EXTRACT_EXCEPTION = 1 << 2;
	private static final int EXTRACT_CANCELED = 1 << 3;
	private static final int EXTRACT_FINISHED = 1 << 4;
	private static final int CONVERT_INITED = 1 << 5;
	private static final int CONVERT_STARTED = 1 << 6;
	private static final int CONVERT_EXCEPTION = 1 << 7;
	private static final int CONVERT_CANCELED = 1 << 8;
	private static final int CONVERT_FINISHED = 1 << 9;
	private static final int SESSION_ENDED = 1 << 10;

	/**
	 * Full progress as reported to the listener; each phase fills half of it through the factors
	 * below.
	 */
	private static final int SYSTEM_MAX_PROGRESS = 10000;
	
	/**
	 * Opened in startSession and closed in endSession, so finalize can warn when a started session
	 * was never ended.
	 */
	private final CloseGuard cloaseGuard = CloseGuard.get();

	private int status;
	private Object statusLock;

	DocumentSessionStatusListener statusListener;
	private ExecutorService threadPool;
	
	private int progress;
	private final float progressExtractorFactor;
	private final float progressConvertFactor;
	
	
	private PPTContext context;

	private PPTExtractor extractor;
	private DocumentConvertor convertor;
	private boolean requirePassword;

	private Exception extractException;
	private Exception convertException;
	
	
	private ResourceEntityContainer resourceContainer;

	/**
	 * If the factory cannot build an extractor, the stream is closed and a new IOException is
	 * thrown with message 103 and the path. Otherwise the session registers itself for extract and
	 * resource callbacks, records whether a password is needed, and starts in the EXTRACT_INITED
	 * state.
	 */
	DocumentSession(PPTContext context) throws IOException {
		this.context = context;
		
		RAFInputStream rafInputStream = new RAFInputStream(this.context.getTargetFile());

		try {
			PPTExtractor entityUnit = ExtractorFactory.getFactory()
					.newDocumentExtractor(rafInputStream);
			this.extractor = entityUnit;
		} catch (IOException e) {
			rafInputStream.close();
			throw new IOException(context.getMessageProvider().getMessage(103) + '/' + context.getTargetFile());
		}
		
		extractor.setExtractStatusListener(this);

		this.requirePassword = extractor.isRequirePassword();

		resourceContainer = new ResourceEntityContainer(this.context);
		resourceContainer.setResourceEntityChangedListener(this);

		// Two threads let the extract task and the waiting convert task run at the same time.
		threadPool = Executors.newFixedThreadPool(2);
		statusLock = new Object();
		
		status = EXTRACT_INITED;
		progress = 0;
		progressExtractorFactor = 0.5f;
		progressConvertFactor = 0.5f;
	}

	
	

	public boolean isRequirePassword() {
		return requirePassword;
	}

	/**
	 * This is allowed only for a password-protected file, and only while status is still exactly
	 * EXTRACT_INITED, that is, before startSession. Otherwise it throws IllegalStateException.
	 */
	public boolean setPassword(String password) throws IOException {
		synchronized (statusLock) {
			if (!requirePassword || status != EXTRACT_INITED) {
				throw new IllegalStateException();
			}

			return extractor.setPassword(password);
		}
	}

	@Keep
	public void startSession() {
		synchronized (statusLock) {
			
			// A second call, or a call after endSession, submits nothing, yet onSessionStarted
			// below still fires.
			if(status == EXTRACT_INITED){
				cloaseGuard.open("endSession");
				perpare();
				// Extraction is submitted first; the convert task blocks until extraction reports
				// that it has finished.
				threadPool.submit(new ExtractTask());
				threadPool.submit(new ConvertTask());
			}
			
		}

		if (this.statusListener != null) {
			this.statusListener.onSessionStarted();
		}
	}

	/**
	 * Loads the built-in typefaces, then builds event attributes from the file size and extension.
	 * Any exception here is printed rather than thrown.
	 */
	private void perpare() {
		context.getInternalTypefaceProvider().loadAllBuildInTypeface();
		
			// 收集打开文件的事件属性
			try {
				File targetFile = context.getTargetFile();
				HashMap<String, String> eventAttr = new HashMap<String, String>();
				eventAttr.put("action", "open");
				eventAttr.put("filesize", String.valueOf(targetFile.length()));
				eventAttr.put("value", "1");
				String fileName = targetFile.getName();

				// A name ending in ".pptx" fails this test because it ends in "x", so it reaches
				// the second branch.
				if (fileName.toLowerCase().endsWith("ppt")) {
					eventAttr.put("label", "Open .ppt File");
				} else if (fileName.toLowerCase().endsWith("pptx")) {
					eventAttr.put("label", "Open .pptx File");
				} else {
					eventAttr.put("label", "Open Unknow File : " + fileName);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	

	public void suspendSession() {
		throw new UnsupportedOperationException();
	}

	public void restartSession() {
		throw new UnsupportedOperationException();

	}

	@Keep
	public void endSession() {

		synchronized (statusLock) {

			// A repeated call returns here. SESSION_ENDED is set before any cancelling, so
			// startSession can no longer submit tasks.
			if ((status & SESSION_ENDED) == SESSION_ENDED) {
				return;
			}
			cloaseGuard.close();
			status = status | SESSION_ENDED;
		}

		// shutdown lets tasks already submitted run to the end; the cancel calls below make them
		// stop sooner.
		threadPool.shutdown();

		synchronized (statusLock) {
			// The convertor stays null until the convert task creates it, so either one may not
			// exist yet.
			if (((status & EXTRACT_FINISHED) != EXTRACT_FINISHED) && extractor != null) {
					extractor.cancel();
			}

			if ((status & CONVERT_FINISHED) != CONVERT_FINISHED && convertor != null) {
				convertor.cancel();
			}
		}

		// Polls every 100 ms and ignores interrupts, so the caller blocks until both tasks have
		// ended.
		while (true) {
			if (threadPool.isTerminated()) {
				break;
			} else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}
		}

		// Temp files are cleared only after the tasks have stopped. Afterwards context is null, so
		// getPPTContext returns null.
		context.getTempFileManager().clearTempFiles();
		context = null;

		if (this.statusListener != null) {
			this.statusListener.onSessionEnded();
		}

	}

	@Keep
	public PPTContext getPPTContext() {
		return context;
	}

	public void editMode(){
		
	}
	
	public void viewMode(){
		
	}

	private class ConvertTask implements Runnable {

		@Override
		public void run() {
			try {
				convertor = extractor.createConvertor();
				convertor.setConvertStatusListener(DocumentSession.this);
				synchronized (statusLock) {
					DocumentSession.this.status = (status | CONVERT_INITED);
				}
				
				// 等待抽取完成
				while (true) {

					// The flag is checked while holding the sync object's monitor. onExtractFinish
					// sets the flag first and only then takes that monitor to notify, so its
					// notifyAll cannot fall between the check and wait().
					synchronized (context.getSyncObject()) {
						synchronized (statusLock) {
							if ((status & EXTRACT_FINISHED) == EXTRACT_FINISHED) {
								break;
							}
						}

						try {
							context.getSyncObject().wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				
				boolean shouldStartCovert = false;
				synchronized (statusLock) {
					if ((status & EXTRACT_CANCELED) != EXTRACT_CANCELED
							&& (status & EXTRACT_EXCEPTION) != EXTRACT_EXCEPTION) {
						shouldStartCovert = true;
					} else {
						shouldStartCovert = false;
					}
				}

				// After cancel, change is still called with the same container.
				if (!shouldStartCovert) {
					convertor.cancel();
				}

				convertor.change(PPTContextAccessor.getInstance(context),
						resourceContainer);

				
			} catch (Throwable t) {
				// Failures here are only logged; no listener callback comes from this catch.
				DebugConfig.e("Ooo Convert", t);
			}
		}
	}

	private class ExtractTask implements Runnable {

		@Override
		public void run() {
			try {

				// The container is emptied before extraction fills it.
				resourceContainer.clean();
				extractor.extractContent(context, resourceContainer);
			} catch (Throwable t) {
				DebugConfig.e("Ooo Extract", t);
			}
		}
	}

	@Override
	public void onExtractStart() {
		synchronized (statusLock) {
			status = status | EXTRACT_STARTED;
		}
		DebugConfig.i("ExtractStart");
		
	}

	@Override
	public void onExtractProgressChanged(int newProgress) {
		if (statusListener != null) {
			// With factor 0.5, extractor progress 6000 is reported as 3000.
			statusListener.onDocumentProgressChanged((int)(progressConvertFactor * newProgress));
		}
	}

	@Override
	public void onExtractCanceled() {
		synchronized (statusLock) {
			status = status | EXTRACT_CANCELED;
		}
		DebugConfig.i("ExtractCancel");
	}

	@Override
	public void onExtractException(Exception ex) {
		synchronized (statusLock) {
			status = status | EXTRACT_EXCEPTION;
		}
		this.extractException = ex;
		DebugConfig.i("ExtractException");
		DebugConfig.e(null, ex);
	}

	@Override
	public void onExtractFinish() {
		synchronized (statusLock) {
			status = status | EXTRACT_FINISHED;
		}
		DebugConfig.i("ExtractFinish");
		synchronized (context.getSyncObject()) {
			context.getSyncObject().notifyAll();
		}

	}

	@Override
	protected void finalize() throws Throwable {
		try {
			cloaseGuard.warnIfOpen();
			endSession();
		} finally {
			super.finalize();
		}
	}

	@Override
	public synchronized void onResourceAppend(ResourcePath path) {
		DebugConfig.i("Append : " + path);
	}

	@Override
	public void onResourceRemove(ResourcePath path) {
		DebugConfig.i("Remove : " + path);
	}

	@Override
	public void onResourceModified(ResourcePath path) {
		DebugConfig.i("Modified : " + path);
	}

	@Override
	public void onConvertStart() {
		synchronized (statusLock) {
			status = status | CONVERT_STARTED;
		}
		DebugConfig.i("ConvertStart");
	}

	@Override
	public void onConvertProgressChanged(int newProgress) {
		if (statusListener != null) {
			// The convert phase adds half of its own progress on top of the first half: convert
			// progress 4000 gives 10000*0.5 + 4000*0.5 = 7000.
			statusListener.onDocumentProgressChanged((int)(SYSTEM_MAX_PROGRESS *progressExtractorFactor + newProgress *progressConvertFactor));
		}
	}

	@Override
	public void onConvertCanceled() {
		synchronized (statusLock) {
			status = status | CONVERT_CANCELED;
		}
		DebugConfig.i("ConvertCancel");
	}

	@Override
	public void onConvertException(Exception ex) {
		synchronized (statusLock) {
			status = status | CONVERT_EXCEPTION;
		}
		this.convertException = ex;
		DebugConfig.i("ConvertException");
		DebugConfig.e(null, ex);

	}

	@Override
	public void onConvertFinish() {

		synchronized (statusLock) {
			status = status | CONVERT_FINISHED;
		}

		DebugConfig.i("ConvertFinish");

		// The container is emptied once conversion is done.
		resourceContainer.clean();
		if (this.statusListener != null) {
			synchronized (statusLock) {

				status = status | CONVERT_FINISHED;

				// 如果已经销毁或取消文档激活回调
				if ((status & SESSION_ENDED) == SESSION_ENDED
						|| (status & EXTRACT_CANCELED) == EXTRACT_CANCELED) {
					return;
				}

				// 发生异常文档激活回调
				if ((status & EXTRACT_EXCEPTION) == EXTRACT_EXCEPTION) {
					statusListener.onDocumentException(extractException);
					return;
				}

				// 发生异常文档激活回调
				if ((status & CONVERT_EXCEPTION) == CONVERT_EXCEPTION) {
					statusListener.onDocumentException(convertException);
					return;
				}

				if ((status & CONVERT_CANCELED) == CONVERT_CANCELED) {
					return;
				}

				this.statusListener.onDocumentReady();
			}
		}
	}
	
	
}
