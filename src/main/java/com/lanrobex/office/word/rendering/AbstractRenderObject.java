/*
 * Render object that is a CPRange with a width and height set from outside and returned by the
 * RenderObject accessors, both 0 until set.
 */
package com.lanrobex.office.word.rendering;

import com.lanrobex.office.word.content.CPRange;

public abstract class AbstractRenderObject extends CPRange implements RenderObject {
	private int mWidth;
	private int mHeight;
	
	public void setWidth(int width) {
		mWidth = width;
	}
	
	@Override
	public int width() {
		return mWidth;
	}

	public void setHeight(int height) {
		mHeight = height;
	}
	
	@Override
	public int height() {
		return mHeight;
	}
	
}
