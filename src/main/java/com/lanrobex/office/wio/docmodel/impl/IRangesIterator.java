package com.lanrobex.office.wio.docmodel.impl;

import java.util.ListIterator;

/**
 * Iterates the ranges at a position.
 */
public interface IRangesIterator<T> extends ListIterator<T> {

	boolean isNextRangeEmpty();
}
