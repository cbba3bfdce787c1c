package com.lanrobex.office.word.rendering;

import android.graphics.Canvas;

import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.view.WordImageLoader;

/**
 * Interface for objects that are laid out and drawn.
 * 
 */
public interface RenderObject {

	/**
	 * Lays out this object.
	 */
	public void layout(WordDoc doc, WordImageLoader wordImageLoader);

	/**
	 * RenderBlock.bottom() adds this to top(), so it must use the same units as vertical
	 * positions.
	 */
	public int height();

	public int width();

	/**
	 * Draws this object on the canvas.
	 * 
	 * @param canvas
	 * @param wDoc
	 * @param mPaint
	 */
	public void draw(Canvas canvas, TextPaint mPaint, WordDoc wDoc, WordImageLoader wordImageLoader);
}
