/*
 * Template base for extractors. Callers configure the source, a listener and, when
 * isRequirePassword says so, a password, then call extractContent. extractContent runs the
 * subclass's extract and turns its outcome into listener callbacks: onExtractStart comes first,
 * and after success or any failure dispose runs and onExtractFinish is sent. An exception thrown
 * from dispose or from those failure and finish callbacks is only logged. cancel only raises a
 * volatile flag; subclasses see it by calling checkCancel during extract, which then throws
 * ExtractCanceledException.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.convert.DocumentConvertor;
import com.lanrobex.olereader.OleReader;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * 提取器抽象
 * <p />
 * <p>
 * Thread Safe: No<br/>
 * Design Pattern:Template Pattern
 * </p>
 */
@NotThreadSafe
public abstract class PPTExtractor {
	public static final int EXTRACT_MAX_PROGRESS = 10000;

	/**
	 * Volatile, so a cancel from another thread is seen by the extracting thread. The flag is
	 * never reset, so every checkCancel after a cancel throws.
	 */
	private volatile boolean isCanceled = false;

	protected ExtractStatusListener statusListener;

	protected PPTExtractor() {

	}

	/**
	 * 设置事件监听器
	 * 
	 * @param statusListener
	 *            事件监听器
	 */
	public void setExtractStatusListener(
			@Nonnull ExtractStatusListener statusListener) {
		this.statusListener = statusListener;
	}

	public ExtractStatusListener getExtractStatusListener() {
		return statusListener;
	}

	public abstract DocumentFormat getType();

	public abstract DocumentConvertor createConvertor();

	/**
	 * 设定提取器数据源
	 * 
	 * @param source
	 *            数据源
	 */
	public abstract void setSource(OleReader source) throws IOException;

	public abstract boolean isRequirePassword();

	/**
	 * @return 密码是否正确
	 */
	public abstract boolean setPassword(String password) throws IOException;

	/**
	 * 开始提取信息。外部调用此函数提取信息
	 * 
	 * @param context
	 *            文档上下文
	 * @param resourceContainer
	 *            提取结果
	 */
	public void extractContent(@Nonnull PPTContext context,
			@Nonnull ResourceEntityContainer resourceContainer) {
		try {
			if (statusListener != null)
				statusListener.onExtractStart();
			extract(resourceContainer, context.getTempFileManager());
		} catch (ExtractCanceledException e) {
			// An ExtractCanceledException with no prior cancel() is reported as an error wrapped
			// in IllegalStateException, not as a cancellation.
			if (isCanceled) {
				if (statusListener != null)
					statusListener.onExtractCanceled();
			} else {
				if (statusListener != null) {
					try {
						statusListener.onExtractException(new IllegalStateException(e));
					} catch (Exception e1) {
						DebugConfig.w(null, e1);
					}
				}
			}
		} catch (Exception e) {
			if (statusListener != null) {
				try {
					statusListener.onExtractException(e);
				} catch (Exception e1) {
					DebugConfig.e(null, e1);
				}
			}
		} finally {
			try {
				dispose();
			} catch (Exception e) {
				DebugConfig.e("Extract dispose", e);
			}
			if (statusListener != null) {
				try {
					statusListener.onExtractFinish();
				} catch (Exception e) {
					DebugConfig.e("Extract finish but some problems..", e);
				}
			}
		}
	}

	protected abstract void extract(ResourceEntityContainer resourceContainer, TempFileManager tempFileManager)
			throws Exception;

	public void cancel() {
		isCanceled = true;
	}

	public void checkCancel() throws ExtractCanceledException {
		if (isCanceled)
			throw new ExtractCanceledException();
	}

	protected void dispose() {
	}
}
