/*
 * Holds a model under one of three retention strategies behind the shared ModelStorage get
 * contract: a plain strong field, a SoftReference the collector may clear under memory pressure,
 * or a WeakReference it may clear once nothing else strongly holds the model.
 */
package com.lanrobex.office.powerpoint.model;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class ModelFactory {

	private interface ModelStorage<T> {

		/**
		 * Returns the held model, or null once a soft or weak reference has been cleared.
		 */
		T get();
	}

	private static class StrongStorage<T> implements ModelStorage<T> {

		private T ref;

		public StrongStorage(T model) {
			ref = model;
		}

		@Override
		public T get() {
			return ref;
		}
	}

	private static class SoftStorage<T> implements ModelStorage<T> {

		private SoftReference<T> ref;

		public SoftStorage(T model) {
			ref = new SoftReference<T>(model);
		}

		@Override
		public T get() {
			return ref.get();
		}
	}

	private static class WeakStorage<T> implements ModelStorage<T> {

		private WeakReference<T> ref;

		public WeakStorage(T model) {
			ref = new WeakReference<T>(model);
		}

		@Override
		public T get() {
			return ref.get();
		}
	}
}
