/*
 * Holds an image span's render data, the document, an image loader and background bounds for a
 * drawable built from an image id. draw paints nothing, the layer level is fixed at 0, and imageId
 * reads the id from the span behind the render span.
 */
package com.lanrobex.office.word.content;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanrobex.office.word.rendering.WordDrawable;
import com.lanrobex.office.word.rendering.paragraph.RenderSpan;
import com.lanrobex.office.word.view.WordImageLoader;

/**
 * Drawable由图片id生成
 */
public class SpanImageDrawable extends WordDrawable {

	/**
	 * 针对这种对象记录一些绘制的信息
	 */
	private RenderSpan mImageRenderSpan;
	
	private WordDoc mWordDoc;

	/**
	 * drawable的加载器
	 */
	private WordImageLoader mWordImageLoader;
	
	/**
	 * 背景边框的大小
	 */
	private Rect mImageBound;

	public SpanImageDrawable(RenderSpan imageRenderSpan, WordDoc wordDoc, WordImageLoader imgLoader) {
		this.mImageRenderSpan = imageRenderSpan;
		this.mWordImageLoader = imgLoader;
		this.mWordDoc = wordDoc;
	}

	public void setBound(Rect bound) {
		// Keeps the given Rect as the background bounds.
		mImageBound = bound;
	}

	@Override
	public void draw(Canvas canvas) {
	}

	@Override
	public int getLayerLevel() {
		return 0;
	}

	public int imageId() {
		return mImageRenderSpan.span().imageId();
	}

}
