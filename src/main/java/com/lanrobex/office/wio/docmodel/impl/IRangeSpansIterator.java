package com.lanrobex.office.wio.docmodel.impl;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the positions where ranges change, giving the ranges at each.
 */
public interface IRangeSpansIterator<T> extends Iterator<ISpannedRangesIterator<T>> {

	int getNextPos() throws NoSuchElementException;
}
