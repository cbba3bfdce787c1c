/*
 * Runs the loading of one presentation. The constructor picks an extractor for the context's file
 * and builds an EntityManager, and both report back through this object's callbacks. startSession
 * submits an extract task and an export task to a two-thread pool. The workers' callbacks OR flags
 * into the shared bit set state under stateLock, and onComplete reads those flags to tell the
 * status listener whether the document is ready or has failed. endSession marks the session ended,
 * cancels whichever phase has not finished, waits for the pool, clears temp files and drops the
 * context.
 */
package com.lanrobex.office.powerpoint;

import android.util.Log;

import com.lanrobex.office.powerpoint.loader.Exporter;
import com.lanrobex.office.powerpoint.loader.LoadCallback;
import com.lanrobex.office.powerpoint.extractor.AppendCallback;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.ExtractListener;
import com.lanrobex.office.powerpoint.extractor.Extractor;
import com.lanrobex.office.powerpoint.extractor.ExtractorRegistry;
import com.lanrobex.office.powerpoint.extractor.PartName;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PPT文档会话.<br>
 * 提取：从原始文件提取实体(Extractor)，转换：转换实体(EntityManager)
 */
public class DocumentSession implements LoadCallback, ExtractListener, AppendCallback {
	PPTContext context;
	Extractor extractor;
	EntityManager converter;
	Exporter exporter;
	private ExecutorService executor;

	Object stateLock;
	/**
	 * Bit set of the STATE_* flags below. Callbacks only OR flags in, so a flag once set stays
	 * set. Read and written under stateLock.
	 */
	int state;

	/**
	 * Shared by both phases. onConvertStart overwrites it, so the second timing log measures from
	 * the start of conversion.
	 */
	private long startTime;

	private Exception extractException;
	private Exception convertException;

	DocumentSession(PPTContext controller) throws IOException {
		context = controller;

		// The registry returns null when no extractor fits the file. That becomes an IOException
		// whose text comes from the context's message provider, which must already be set.
		extractor = ExtractorRegistry.getInstance().createExtractor(controller.getFile());
		if (extractor == null)
			throw new IOException(controller.getMessageProvider().getMessage(IMessageProvider.FILE_EXTENSION_NOT_CORRECT));
		extractor.setListener(this);

		converter = new EntityManager(context);
		converter.setListener(this);

		// Two threads, so the extract and export tasks can run at the same time.
		executor = Executors.newFixedThreadPool(2);
		stateLock = new Object();
		state = STATE_PREPARE;
	}

	/**
	 * 开始提取PPT内容
	 */
	public void startSession() {
		synchronized (stateLock) {
			// Tasks are submitted only while state is exactly STATE_PREPARE; once any other flag
			// is set, nothing is submitted. onSessionStarted is still sent either way.
			if (state == STATE_PREPARE) {
				executor.submit(new ExtractTask(this));
				executor.submit(new ExportTask(this));
			}
		}

		if (listener != null)
			listener.onSessionStarted();
	}

	/**
	 * 终止提取PPT内容
	 */
	public void endSession() {
		synchronized (stateLock) {
			// The check and the setting of STATE_ENDED happen under one lock, so only the first
			// call runs the rest; later calls, including the one from finalize, return at once.
			if ((state & STATE_ENDED) == STATE_ENDED)
				return;
			state |= STATE_ENDED;
		}
		// shutdown refuses new tasks but lets running ones continue; the cancel calls below ask
		// the unfinished phases to stop early.
		executor.shutdown();

		synchronized (stateLock) {
			if ((state & STATE_EXTRACT_FINISHED) != STATE_EXTRACT_FINISHED)
				extractor.cancel();
			if ((state & STATE_CONVERT_FINISHED) != STATE_CONVERT_FINISHED)
				exporter.cancel();
		}
		// Polls every 100 ms until both tasks have returned. Interrupts are swallowed, so the wait
		// goes on.
		while (!executor.isTerminated())
			try {
				Thread.sleep(100);
			} catch (InterruptedException ex) {
			}

		// 清除临时文件
		context.getTempFileManager().clearTempFiles();
		// From here on getPPTContext returns null.
		context = null;

		if (listener != null)
			listener.onSessionEnded();
	}

	public PPTContext getPPTContext() {
		return context;
	}

	/**
	 * Each notification checks this for null before calling it.
	 */
	DocumentSessionStatusListener listener;

	// /////////// Extractor 输出调用接口 ///////////
	@Override
	public final void onStart() {
		synchronized (stateLock) {
			state |= STATE_EXTRACT_STARTED;
		}
		startTime = System.currentTimeMillis();
		Log.i("Lanrobex", "ExtractStart");
	}

	@Override
	public final void onDispose() {
		synchronized (stateLock) {
			state |= STATE_EXTRACT_CANCELED;
		}
		Log.i("Lanrobex", "ExtractCancel");
	}

	@Override
	public final void onError(Exception ex) {
		synchronized (stateLock) {
			state |= STATE_EXTRACT_EXCEPTION;
		}
		extractException = ex;
		Log.i("Lanrobex", "ExtractException");
		Log.e("Lanrobex", null, ex);
	}

	@Override
	public final void onFinish() {
		synchronized (stateLock) {
			state |= STATE_EXTRACT_FINISHED;
		}
		Log.i("Lanrobex", "ExtractFinish");
		// Wakes every thread waiting on the context's lock object once extraction has finished.
		synchronized (context.getLock()) {
			context.getLock().notifyAll();
		}
		Log.i("Lanrobex", "时间 : " + (System.currentTimeMillis() - startTime));
	}

	@Override
	protected void finalize() {
		// Ends the session when the object is collected. If it was already ended, the STATE_ENDED
		// check makes this do nothing.
		endSession();
	}

	// /////////// AppendCallback 接口 ///////////

	@Override
	public final synchronized void onAppend(PartName name) {
		Log.i("Lanrobex", "Append : " + name);
	}

	// /////////// EntityManager 输出调用接口 ///////////

	@Override
	public final void onConvertStart() {
		synchronized (stateLock) {
			state |= STATE_CONVERT_STARTED;
		}
		startTime = System.currentTimeMillis();
		Log.i("Lanrobex", "ConvertStart");
	}

	@Override
	public final void onEnd() {
		synchronized (stateLock) {
			state |= STATE_CONVERT_CANCELED;
		}
		Log.i("Lanrobex", "ConvertCancel");
	}

	@Override
	public final void onConvertError(Exception ex) {
		synchronized (stateLock) {
			state |= STATE_CONVERT_EXCEPTION;
		}
		convertException = ex;
		Log.i("Lanrobex", "ConvertException");
		Log.e("Lanrobex", null, ex);
	}

	@Override
	public final void onComplete() {
		synchronized (stateLock) {
			state |= STATE_CONVERT_FINISHED;
		}
		Log.i("Lanrobex", "ConvertFinish");
		Log.i("Lanrobex", "时间 : " + (System.currentTimeMillis() - startTime));
		if (listener != null) {
			synchronized (stateLock) {
				state |= STATE_CONVERT_FINISHED;
				// Nothing is reported once the session has ended or extraction was canceled.
				// Otherwise an extraction error wins over a conversion error, and ready is
				// reported only if conversion was not canceled. For example, with both exception
				// flags set, the listener gets extractException. The listener runs while stateLock
				// is held.
				if ((state & STATE_ENDED) != STATE_ENDED && (state & STATE_EXTRACT_CANCELED) != STATE_EXTRACT_CANCELED)
					if ((state & STATE_EXTRACT_EXCEPTION) == STATE_EXTRACT_EXCEPTION)
						listener.onDocumentException(extractException);
					else if ((state & STATE_CONVERT_EXCEPTION) == STATE_CONVERT_EXCEPTION)
						listener.onDocumentException(convertException);
					else if ((state & STATE_CONVERT_CANCELED) != STATE_CONVERT_CANCELED) {
						listener.onDocumentReady();
					}
			}
		}
	}

	// ///////// 各状态常量定义 //////////
	final static int STATE_PREPARE = 1;

	/**
	 * Extract-phase flags take values 2 through 16; STATE_PREPARE is 1.
	 */
	final static int STATE_EXTRACT_STARTED = 1 << 1;
	final static int STATE_EXTRACT_EXCEPTION = 1 << 2;
	final static int STATE_EXTRACT_CANCELED = 1 << 3;
	final static int STATE_EXTRACT_FINISHED = 1 << 4;

	/**
	 * Convert-phase flags take values 64 through 512, separate from the extract bits.
	 */
	final static int STATE_CONVERT_STARTED = 1 << 6;
	final static int STATE_CONVERT_EXCEPTION = 1 << 7;
	final static int STATE_CONVERT_CANCELED = 1 << 8;
	final static int STATE_CONVERT_FINISHED = 1 << 9;

	/**
	 * Value 1024; tested in endSession and onComplete.
	 */
	final static int STATE_ENDED = 1 << 10;
}
