/*
 * Hands out ascending numeric keys under an optional prefix and records every id it issues or is
 * given, so that add can reject a repeat. next and add synchronize on the generator; parse only
 * rebuilds a Key from text and records nothing.
 */
package com.lanrobex.office.powerpoint.layout;

public final class KeyGenerator {

	// Private properties---------------------------------------------

	GeneratorKey generatorKey;
	private long lastId;
	/**
	 * Recorded ids sit in slots 0 to count-1; ensureCapacity adds ten slots whenever the array is
	 * full.
	 */
	private long[] ids;
	private String prefix;
	private int count = 0;

	// Constructors --------------------------------------------------

	public KeyGenerator(final long lastId) {
		this(lastId, null);
	}

	public KeyGenerator(final long lastId, final String prefix) {
		this.ids = new long[10];
		this.lastId = lastId;
		this.prefix = prefix;
	}

	// Support methods -----------------------------------------------

	private void ensureCapacity() {
		if (count == ids.length) {
			final long[] temp = new long[ids.length + 10];
			System.arraycopy(ids, 0, temp, 0, count);
			ids = temp;
		}
	}

	// Multi-threading
	public final Key next() {
		// Pre-increments, so a generator built with lastId 5 first returns id 6.
		synchronized (this) {
			this.ensureCapacity();
			ids[count++] = ++lastId;
			return new Key(this.prefix, lastId, this.generatorKey);
		}
	}

	public final Key parse(final String key) {
		long id;
		if (this.prefix == null) {
			// Long.parseLong throws NumberFormatException on text that is not a number.
			id = Long.parseLong(key);
		} else {
			// With prefix "k", the text "k17" yields id 17.
			if (!key.startsWith(this.prefix))
				throw new IllegalArgumentException("Key '" + key + "' should have prefix '" + this.prefix + "'.");
			else {
				final String idText = key.substring(this.prefix.length());
				id = Long.parseLong(idText);
			}
		}
		return new Key(this.prefix, id, this.generatorKey);
	}

	public final void add(final Key key) {
		synchronized (this) {
			this.ensureCapacity();
			final long keyVal = key.getId();
			// Ids at or below lastId may clash with recorded ones and are scanned linearly; a
			// higher id moves lastId so next() continues after it. Example: lastId 5, add 9, then
			// next() gives 10.
			if (keyVal <= lastId) {
				for (int i = 0; i < count; ++i) {
					if (ids[i] == keyVal)
						throw new IllegalArgumentException("Key already exists. Key value : " + key.getId());
				}
				ids[count++] = keyVal;
			} else {
				ids[count++] = keyVal;
				lastId = keyVal;
			}
		}
	}
}
