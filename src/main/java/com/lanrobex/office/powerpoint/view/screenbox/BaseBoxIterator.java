package com.lanrobex.office.powerpoint.view.screenbox;

import java.util.ListIterator;

/**
 * Walks the child boxes of a box. Besides the list moves it knows the text offset and y offset
 * of its position, and passes size changes of a child up to its box.
 */
public interface BaseBoxIterator extends ListIterator<BaseBox> {

	BaseBox getNext();

	int getTextOffset();

	int getYOffset();

	void notifyExtendChanged(int diffW, int diffH);

	void notifyTextSizeChanged(int diffSize);

	BaseBoxIterator Clone();
}
