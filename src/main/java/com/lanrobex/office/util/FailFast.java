/*
 * Captures the subclass's change count at construction; checkValidity throws
 * ConcurrentModificationException once that count differs.
 */
package com.lanrobex.office.util;

import java.util.ConcurrentModificationException;

public abstract class FailFast {
	protected FailFast() {
	}

    protected abstract int getChangeCount();

	protected final void checkValidity() {
        if(_changeCount != getChangeCount()){
            throw new ConcurrentModificationException();
        }
    }

    private final int _changeCount = getChangeCount();
}
