package com.lanrobex.office.powerpoint.view.screenbox;

public abstract class BaseBox {

	/**
	 * Type codes; each box's Type() returns one of these.
	 */
	public final static int ROWBOX = 0;
	public final static int GENERALBOX = 1;
	public final static int TABLEBOX = 2;
	public final static int TABLE_CELLBOX = 3;

	/**
	 * Get Iterator of box child that encloses offset
	 * 
	 * @param textOffset
	 *            the text offset to seek to
	 * @return iterator
	 */
	public abstract BaseBoxIterator GetChild(int textOffset);

	/**
	 * Find text offset for click position
	 * 
	 * @param offsetX
	 *            - x offset of screen
	 * @param offsetY
	 *            - y offset of screen
	 * @return iterator
	 */
	public abstract BaseBoxIterator GetChild(int offsetX, int offsetY);

	/**
	 * Get box width in pixels
	 * 
	 * @return width
	 */
	public abstract int Width();

	/**
	 * Get box height in pixels
	 * 
	 * @return height
	 */
	public abstract int Height();

	/**
	 * Get numbers of character in box
	 * 
	 * @return length
	 */
	public abstract int Length();

	public abstract int Type();

	/**
	 * for Debug (junit test)
	 */
	public abstract void checkOk();

	protected abstract void clear();

	/**
	 * A box whose GetChild(0) returns null has no child iterator and is released through clear().
	 * RowBox is one such box. Otherwise free() recurses into every child the iterator yields,
	 * then releases the box itself through clear().
	 */
	public final void free() {
		BaseBoxIterator boxIter = GetChild(0);
		if (boxIter == null) {
			clear();
		} else {
			while (boxIter.hasNext()) {
				BaseBox box = boxIter.next();
				box.free();
			}
			clear();
		}
	}
	
	@Override
	public String toString(){
		return new StringBuilder().append(getClass().getSimpleName()).append(": [length = ").append(Length()).append("]").toString();
	}
}
