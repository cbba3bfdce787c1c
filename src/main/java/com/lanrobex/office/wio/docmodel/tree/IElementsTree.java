package com.lanrobex.office.wio.docmodel.tree;

import java.io.Serializable;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The positionable elements. Provide the ability to attach elements to some
 * position.
 * 
 * 
 * @param <T>
 *            The type of the elements.
 */
public interface IElementsTree<T> extends Serializable {

	/**
	 * Set an element at a given position. If there's already an element at this
	 * position, then replace it.
	 * 
	 * @param element
	 *            The element to be set.
	 * @param position
	 *            The position at which the element should be inserted.
	 */
	void setElementAtPosition(@Nonnull final T element, @Nonnegative int position);

	/**
	 * Get the element at a given position.
	 * 
	 * @param position The position at which the element should be found.
	 * @return The element at this position. Null if there's none.
	 */

	@Nullable
	T getElementAtPosition(@Nonnegative int position);

    /**
     *
     * @param position
     *      Some position.
     * @return
     *      The position of the element at the given position.
     */

    int getExactPositionOfElement(int position);

	/**
	 * Get the position of the previous element of the element at given
	 * position.
	 * 
	 * @param position The position of the element.
	 * @return The position of previous element. -1 if there's no such element.
	 */
	int getPreviousElementPosition(int position);

	/**
	 * Delete positions.
	 * 
	 * @param start
	 *            The start position. Included.
	 * @param end
	 *            The end position. Not included.
	 */
	void deletePositions(int start, int end);

	/**
	 * Remove elements positioned among start and end. Elements positioned after
	 * end is not affected.
	 * 
	 * @param start
	 *            The start position. Included.
	 * @param end
	 *            The end position. Not included.
	 */
	void removeElements(int start, int end);

	/**
	 * Get an iterator of elements.
	 * 
	 * @param position
	 *            Start of the iteration.
	 * @return A iterator.
	 */
	IElementsTreeIterator<T> getIterator(int position);

	/**
	 * 
	 * 
	 * @param start
	 *            The start position, included.
	 * @param end
	 *            The end position, not included.
	 * @return The number of elements between start and end.
	 */
	int getNumElements(int start, int end);

	/**
	 * Shift the position of all the subsequent elements.
	 * 
	 * @param position
	 *            The position from which all the elements' position should be
	 *            incremented.
	 * @param move
	 *            How many increments of position.
	 */
	void shiftRight(int position, int move);

	/**
	 * True when no element is stored. deletePositions and removeElements can bring a tree back to
	 * this state; shiftRight cannot, since it only moves positions.
	 */
	boolean isEmpty();
}
