package com.lanrobex.office.word.rendering;

import android.graphics.Canvas;

/**
 * Something the Word view draws over or under the text (shapes, images, marks, the watermark).
 * Higher layer levels are drawn later.
 */
public abstract class WordDrawable {

	public abstract void draw(Canvas canvas);

	public abstract int getLayerLevel();
}
