/*
 * Maps GeneratorKey values to KeyGenerator instances and refuses a second generator under the same
 * key.
 */
package com.lanrobex.office.powerpoint.layout;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeneratorRegistry {

	private Map generators = new ConcurrentHashMap();

	public final KeyGenerator get(final GeneratorKey key) {
		synchronized (this) {
			return (KeyGenerator) generators.get(key);
		}
	}

	public final void register(final GeneratorKey key, final KeyGenerator g) {
		// Synchronizing makes the containsKey check and the put one step, so two threads cannot
		// both register one key. The generator is stamped with its key so every Key it makes
		// carries it.
		synchronized (this) {
			if (this.generators.containsKey(key))
				throw new IllegalStateException("Already exists generator.");
			g.generatorKey = key;
			this.generators.put(key, g);
		}
	}
}
