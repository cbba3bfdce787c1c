package com.common.util.debug;

import com.google.common.base.Preconditions;

/**
 * Stand-in for an outside assertion helper that no registry serves (used by the 001 presentation
 * engine). Only the members called there; a failed check throws IllegalStateException, a bad index
 * IndexOutOfBoundsException.
 */
public final class Assertions {
	private Assertions() {
	}

	public static void check(boolean condition) {
		Preconditions.checkState(condition);
	}

	public static void assertState(boolean condition) {
		Preconditions.checkState(condition);
	}

	public static void checkIndex(int index, int size) {
		if (index < 0 || index >= size)
			throw new IndexOutOfBoundsException("index " + index + ", size " + size);
	}
}
