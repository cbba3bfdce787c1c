package com.common.util;

import com.google.common.base.Preconditions;

/**
 * Stand-in for an outside assertion helper that no registry serves (used by the 001 presentation
 * engine). Only the member called there; a failed check throws IllegalStateException.
 */
public final class Debug {
	private Debug() {
	}

	public static void assertTrue(boolean condition) {
		Preconditions.checkState(condition);
	}
}
