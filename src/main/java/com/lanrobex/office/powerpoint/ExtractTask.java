/*
 * Pool task that runs the session's extractor with its context and converter, logging any
 * Throwable instead of leaving it in the Future.
 */
package com.lanrobex.office.powerpoint;

import android.util.Log;

/**
 * 提取任务
 */
final class ExtractTask implements Runnable {
	final DocumentSession session;

	ExtractTask(DocumentSession session) {
		this.session = session;
	}

	@Override
	public void run() {
		try {
			session.extractor.run(session.context, session.converter);
		} catch (Throwable ex) {
			Log.e("Lanrobex", "Ooo Extract", ex);
		}
	}
}
