/*
 * Runs one conversion with status callbacks. change reports start, checks for cancellation and
 * delegates to the subclass's convertContent. It then maps the outcome to a canceled or exception
 * callback, and always disposes and reports finish. Cancellation is cooperative: cancel sets a
 * flag from any thread, and convertContent must call checkCancel to stop early.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.powerpoint.PPTContextAccessor;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;

import javax.annotation.Nonnull;

public abstract class DocumentConvertor {
	protected PPTContextAccessor contextAccessor;
	protected ResourceEntityContainer resourceEntityContainer;
	/**
	 * Volatile so a cancel from another thread is seen by the converting thread. Nothing resets
	 * it, so once canceled every later change stops at the first checkCancel.
	 */
	private volatile boolean isCanceled = false;
	protected ConvertStatusListener statusListener;

	public final static int CONVERT_MAX_PROGRESS = 10000;

	public interface ConvertStatusListener {
		public void onConvertStart();

		public void onConvertProgressChanged(int progress);

		public void onConvertCanceled();

		public void onConvertException(Exception e);

		public void onConvertFinish();
	}


	public void setConvertStatusListener(@Nonnull ConvertStatusListener statusListener){
		this.statusListener = statusListener;
	}

	public void cancel() {
		isCanceled = true;
	}

	protected void dispose() {

	}

	/**
	 * Check cancel status.
	 * 
	 * @throws ConvertCanceledException
	 */
	public void checkCancel() throws ConvertCanceledException {
		if (isCanceled) {
			throw new ConvertCanceledException();
		}
	}

	/**
	 * Convert contents.
	 */
	public void change(PPTContextAccessor contextAccessor, ResourceEntityContainer res) {
		// An exception thrown by onConvertStart itself is caught below and reported through
		// onConvertException.
		try{
			if(statusListener != null){
				statusListener.onConvertStart();
			}

			checkCancel();
			convertContent(contextAccessor, res);

		}catch (ConvertCanceledException e) {
			// A ConvertCanceledException thrown without cancel having been called is reported as
			// an exception wrapped in IllegalStateException, not as a cancellation.
			if (this.isCanceled) {
				if (statusListener != null) {
					statusListener.onConvertCanceled();
				}
			} else {
				if (statusListener != null) {
					try {
						statusListener.onConvertException(new IllegalStateException(e));
					} catch (Exception e1) {
						DebugConfig.e(null ,e1 );
					}
				}
			}

		} catch (Exception e) {
			if (statusListener != null) {
				try {
					statusListener.onConvertException(e);
				} catch (Exception e1) {
					DebugConfig.w(null ,e1 );
				}
			}
		} catch (Error e) {
			if (statusListener != null) {
				try {
					// The Error is wrapped in RuntimeException so the listener receives an
					// Exception.
					statusListener.onConvertException(new RuntimeException(e));
				} catch (Exception e1) {
					DebugConfig.e(null ,e1 );
				}
			}
			e.printStackTrace();
		}finally {
			// Runs after success, cancel or failure. Dispose failures are logged, so
			// onConvertFinish still fires.
			try {
				dispose();
			} catch (Exception e) {
				DebugConfig.e("Convert dispose", e);
			}
			if (statusListener != null) {
				try {
					statusListener.onConvertFinish();
				} catch (Exception e) {
					DebugConfig.e("Extract finish but some problems..", e);
				}
			}

		}
	}

	public ConvertStatusListener getConvertStatusListener(){
		return statusListener;
	}

	public abstract void convertContent(PPTContextAccessor contextAccessor,ResourceEntityContainer resources)throws Exception ;


}
