/*
 * Hands out increasing key numbers and records every number it issues or registers, so that
 * duplicates can be rejected. last always holds the highest number seen, and next() issues last +
 * 1. register accepts a number above last at once and raises last; a lower number is checked
 * against the recorded ones. parse builds a Key from prefix plus number without recording it,
 * while register and next are synchronized on the generator.
 */
package com.lanrobex.office.powerpoint.util;

/**
 * 用于产生不重复的唯一的 {@link Key}。
 * <p>
 * 这个类是线程安全的。
 */
public final class KeyGenerator {
	/**
	 * Number of slots used in keys; ensureCapacity runs before every insertion.
	 */
	private int count = 0;
	private long[] keys = new long[10];
	/**
	 * Every recorded number is at most last; a generator built with last 5 issues 6 first.
	 */
	private long last;
	private String prefix;
	
	ClassKey type;

	public KeyGenerator(long last) {
		this(last, null);
	}

	public KeyGenerator(long last, String prefix) {
		this.last = last;
		this.prefix = prefix;
	}

	/**
	 * 注册一个已经存在的key。如果key已经存在，会抛出一个异常。
	 * 
	 * @exception IllegalArgumentException
	 */
	public final synchronized void register(Key key) {
		ensureCapacity();
		long number = key.getValue();
		// A number above last cannot already be recorded. For example, with last 5, registering 9
		// sets last to 9, and next() then gives 10.
		if (number > last) {
			keys[count++] = number;
			last = number;

			return;
		}

		// Linear scan over all recorded numbers, so each registration below last costs time
		// proportional to count.
		for (int i = 0; i < count; i++) {
			if (keys[i] == number) {
				throw new IllegalArgumentException("Key already exists. Key value : " + key.getValue());
			}
		}

		keys[count++] = number;
	}

	private void ensureCapacity() {
		if (count == keys.length) {
			// The array grows by 10 slots at a time, keeping the first count entries.
			long[] extended = new long[keys.length + 10];
			System.arraycopy(keys, 0, extended, 0, count);
			keys = extended;
		}
	}

	/**
	 * 产生一个新key (此key所包含的值是up to now 最大的一个值).
	 */
	public final synchronized Key next() {
		ensureCapacity();

		last = last + 1;
		keys[count++] = last;

		return new Key(prefix, last, type);
	}

	/**
	 * 解析一个字符串key。这个字符串格式目前为prefix + number
	 */
	public final Key parse(String key) {
		// Reads the same prefix-plus-number format as Key.getValue, with the same exceptions, and
		// leaves the parsed number unrecorded.
		long number;
		if (prefix == null) {
			number = Long.parseLong(key);
		} else {
			if (!key.startsWith(prefix)) {
				throw new IllegalArgumentException("Key '" + key + "' should have prefix '" + prefix + "'.");
			}

			number = Long.parseLong(key.substring(prefix.length()));
		}

		return new Key(prefix, number, type);
	}
}
