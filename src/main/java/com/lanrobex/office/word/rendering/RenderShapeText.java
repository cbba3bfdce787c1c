/*
 * Draws the text inside a shape's text box. The text-box content is wrapped as a WordDoc and laid
 * out by the inherited mainLayout at the size of the drawable's text-box rectangle. It is then
 * drawn translated to that rectangle's origin.
 */
package com.lanrobex.office.word.rendering;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.entity.WordContext;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.view.WordImageLoader;

public class RenderShapeText extends WordShapeViewImpl {


	private WordLayout mLayout = null;
	private Rect mPaddings = new Rect();

	private SingleGeometryDrawable geometryDrawable = null;
	private Rectangle txbxRect;

	public RenderShapeText(SingleGeometryDrawable geometryDrawable, IndexedTextDocument txbxContent, WordImageLoader wordImageLoader) {
		super(WordContext.getInstance().applicationContext(), wordImageLoader);
		// The inherited layout and draw calls work on this wrapped text-box content.
		this.document = WordDoc.wrap(txbxContent.getWordDocument(), txbxContent);
		this.geometryDrawable = geometryDrawable;
	}

	public void layout() {
		// Like onDraw, nothing is done when there is no text-box rectangle.
		txbxRect = geometryDrawable.getRealTxbxRect();
		if (txbxRect == null) {
			return;
		}
		// The layout is resized to the current text-box rectangle on every call, so size changes
		// take effect on the next layout.
		mainLayout.setWidth(txbxRect.getWidth());
		mainLayout.setHeight(txbxRect.getHeight());
		try {
			mainLayout.layout(document, imageLoader);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Save and restore stay paired even when there is no rectangle, so the translation never
		// carries into later drawing.
		canvas.save();
		Rectangle realTxbxRect = geometryDrawable.getRealTxbxRect();
		if(realTxbxRect != null) {
			canvas.translate(realTxbxRect.getX(), realTxbxRect.getY());
			super.onDraw(canvas);
		}
		canvas.restore();
	}

	public WordLayout wordLayout() {
		return mLayout;
	}

	Rect paddings() {
		return mPaddings;
	}

	public void getCursorLine(int cp, Rect line, WordImageLoader wordImageLoader) {

		mLayout.getCursorLine(cp, line, document, wordImageLoader);
	}

	public SingleGeometryDrawable getGeometryDrawable() {
		return geometryDrawable;
	}
}
