package com.lanrobex.office.word.rendering;

import android.graphics.Rect;

import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.rendering.paragraph.RenderSpan;
import com.lanrobex.office.word.rendering.table.RenderTable;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.List;

/**
 * 
 * Vertically positioned block, for instance
 * 
 * <ul>
 * <li> {@link RenderTable}
 * <li> {@link RenderParagraph}
 * </ul>
 */
public abstract class RenderBlock extends AbstractRenderObject implements VerticalObject ,MemorySaver {


	/**
	 * This is in the same units as height(), because bottom() adds the two.
	 */
	private int mTop;

	public final void setTop(int t) {
		mTop = t;
	}

	/**
	 * This is a relative shift, and a negative offset moves the block up.
	 */
	public final void offsetTop(int offset) {
		mTop += offset;
	}

	/**
	 * get Top position of the current block;
	 */
	@Override
	public final int top() {
		return mTop;
	}

	@Override
	public final int bottom() {
		// This is derived from the current height, so it follows relayout without another setTop
		// call.
		return top() + height();
	}

	public abstract int spacingAfter();

	public abstract void setSpacingAfter(int spacingAfter);

	/**
	 * Fills the given rect with the cursor line for the given cp.
	 * 
	 * @param rect
	 */
	public abstract void getCursorLine(int cp, Rect rect, WordDoc doc, WordImageLoader wordImageLoader);

	public abstract void addSelectionRect(CPRange range, List<Rect> rects,
			WordDoc doc, WordImageLoader wordImageLoader);

	/**
	 * Returns the lines of this block.
	 */
	public abstract List<Line> lines();
	
	/**
	 * Returns the cp at the given location.
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public abstract int getCPForLocation(int x, int y, WordDoc doc, WordImageLoader wordImageLoader);

	
	
	public abstract void lazyLayoutForMemorySaving(WordDoc doc, WordImageLoader wordImageLoader);

	public final boolean isParagraph() {
		return this instanceof RenderParagraph;
	}

	public final boolean isTable() {
		return this instanceof RenderTable;
	}

	/**
	 * This returns null for anything that is not a RenderParagraph, so check isParagraph() first
	 * or handle null.
	 */
	public final RenderParagraph asParagraph() {
		return (this instanceof RenderParagraph) ? (RenderParagraph) this
				: null;
	}

	/**
	 * This returns null for anything that is not a RenderTable.
	 */
	public final RenderTable asTable() {
		return (this instanceof RenderTable) ? (RenderTable) this : null;
	}
	
	
	public abstract RenderSpan getRenderSpanForCP(int cp, WordDoc doc, WordImageLoader wordImageLoader);
	

}
