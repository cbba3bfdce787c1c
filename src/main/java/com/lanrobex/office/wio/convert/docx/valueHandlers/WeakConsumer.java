package com.lanrobex.office.wio.convert.docx.valueHandlers;

import java.lang.ref.WeakReference;

/**
 * A value consumer that reports to its handler, held weakly so that the consumer does not keep
 * the handler alive.
 */
public class WeakConsumer<T> {

	protected WeakReference<T> _consumer;

	public WeakConsumer(T consumer) {
		_consumer = new WeakReference<T>(consumer);
	}
}
