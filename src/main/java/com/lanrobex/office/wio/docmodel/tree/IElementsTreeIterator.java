package com.lanrobex.office.wio.docmodel.tree;

import java.util.ListIterator;

/**
 * Iterates the elements of an elements tree.
 */
public interface IElementsTreeIterator<T> extends ListIterator<T> {

	/**
	 * Text position of the element next() returns.
	 */
	int getNextElementPosition();
}
