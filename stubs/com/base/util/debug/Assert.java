package com.base.util.debug;

/**
 * Stand-in for an outside assertion helper that no registry serves (used by the 001 presentation
 * engine). Only the members called there; a failed check throws IllegalStateException.
 */
public final class Assert {
	private Assert() {
	}

	public static void assertTrue(boolean condition) {
		if (!condition)
			throw new IllegalStateException();
	}

	public static void check(boolean condition) {
		if (!condition)
			throw new IllegalStateException();
	}

	public static void isTrue(boolean condition) {
		if (!condition)
			throw new IllegalStateException();
	}
}
