package com.lanrobex.office.wio.docmodel.impl;

/**
 * Iterates the ranges at a position and tells which of them start or end there.
 */
public interface ISpannedRangesIterator<T> extends IRangesIterator<T> {

	boolean isNextRangeStarting();

	boolean isNextRangeEnding();
}
