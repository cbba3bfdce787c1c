package com.base.util.debug;

import com.google.common.base.Preconditions;

/**
 * Stand-in for an outside assertion helper that no registry serves (used by the 001 presentation
 * engine). Only the members called there; a failed check throws IllegalStateException.
 */
public final class Assert {
	private Assert() {
	}

	public static void assertTrue(boolean condition) {
		Preconditions.checkState(condition);
	}

	public static void check(boolean condition) {
		Preconditions.checkState(condition);
	}

	public static void isTrue(boolean condition) {
		Preconditions.checkState(condition);
	}
}
