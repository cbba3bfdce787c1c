/*
 * Start and end both return 0 whatever offset is given, since no position is stored.
 */
package com.lanrobex.office.word.rendering;

import android.graphics.Canvas;

import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.view.WordImageLoader;

/**
 * Render object without content; all operations do nothing.
 */
public class RenderText extends AbstractRenderObject {


	@Override
	public int start() {
		return 0;
	}

	@Override
	public int end() {
		return 0;
	}

	/**
	 * There is no stored position, so shifting changes nothing.
	 */
	@Override
	public void offset(int amount) {

	}

	@Override
	public void draw(Canvas canvas, TextPaint mPaint, WordDoc wDoc,
			WordImageLoader wordImageLoader) {
		
	}

	@Override
	public void layout(WordDoc doc, WordImageLoader wordImageLoader) {
		
	}
	

}
