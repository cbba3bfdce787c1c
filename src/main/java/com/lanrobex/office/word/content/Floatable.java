/*
 * Base for objects such as shapes that are anchored to a Span of text but placed by their own
 * rectangle. Subclasses fill mBounds in computeBounds, and the hit tests, copies and page
 * offsetting here read that shared rectangle. Wrap behavior comes from getShapeAroundType, which
 * defaults to UnKnown, and each isWrap and relative-position query returns false unless
 * overridden. Two instances are equal when their class and getId match.
 */
package com.lanrobex.office.word.content;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.word.rendering.WordDrawable;
import com.lanrobex.office.word.rendering.WordLayout;

public abstract class Floatable extends WordDrawable {
	/**
	 * Each bounds helper below treats null as having no bounds.
	 */
	protected RectF mBounds = new RectF();
	protected Span mSpan;
	protected WordLayout mWordLayout=null;

	public Floatable(Span span) {
		mSpan = span;
	}	

	public abstract void computeBounds(int paddingLeft, int paddingTop, int layerLevel);
	public abstract float WordX();
	public abstract float WordY();
	public abstract Rect internalBounds();
	public abstract Drawable createDrawable(Context context);	
	
	public boolean intersects(float x1, float y1, float x2, float y2) {
		if (mBounds == null) {
			return false;
		}
		// RectF.intersects needs overlap of positive width and height, so rectangles that only
		// share an edge do not count.
		return RectF.intersects(mBounds, new RectF(x1, y1, x2, y2));
	}

	/**
	 * 
	 * @return a copy of the bounds, or null
	 */
	public RectF bounds() {
		return mBounds == null ? null : new RectF(mBounds);
	}
	
	public RectF immutableBounds() {
		if(mBounds==null) {
			return null;
		}
		return new RectF(mBounds.left, mBounds.top, mBounds.right, mBounds.bottom);
	}
	
	/**
	 * Shifts mBounds in place, unlike bounds() and immutableBounds(), and returns the live
	 * rectangle, so calling it twice applies the offset twice.
	 */
	public RectF offsetBounds(int pageLeft,int pageTop){
		if(mBounds!=null) {
			mBounds.offset(pageLeft,pageTop);
		}
		return mBounds;
	}

	public boolean contains(int x, int y) {
		if (mBounds != null) {
			return mBounds.contains(x, y);
		}
		return false;
	}

	public long[] getOffset() {
		return new long[2];
	}

	public ShapeAroundType getShapeAroundType() {
		return ShapeAroundType.UnKnown;
	}

	public boolean splitLine() {
		return getShapeAroundType().splitLine();
	}

	public boolean floatable() {
		return getShapeAroundType().floatable();
	}	

	@Override
	public int getLayerLevel() {
		return 0;
	}

	public boolean aboveText() {
		return getShapeAroundType().aboveText();
	}

	public boolean belowText() {
		return getShapeAroundType().belowText();
	}

	public boolean textLayer() {
		return getShapeAroundType().textLayer();
	}

	/**
	 * With no span, the anchor position is 0.
	 */
	public int cp() {
		return mSpan == null ? 0 : mSpan.start();
	}

	public Span span() {
		return mSpan;
	}

	public abstract String getId();

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses only getId, which keeps it consistent with equals; a null id hashes to 31.
		final String id = this.getId();
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		final String id = this.getId();
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Floatable other = (Floatable) obj;
		if (id == null) {
			if (other.getId() != null)
				return false;
		} else if (!id.equals(other.getId()))
			return false;
		return true;
	}

	public boolean isWrapInline() {
		return false;
	}

	public boolean isWrapSquare() {
		return false;
	}

	public boolean isWrapTight() {
		return false;
	}

	public boolean isWrapThrough() {
		return false;
	}

	public boolean isWrapTopAndBottom() {
		return false;
	}

	public boolean isWrapLineInTextBelow() {
		return false;
	}

	public boolean isWrapFloatOverText() {
		return false;
	}

	public boolean isRelativeFromCharactor() {
		return false;
	}

	public boolean isHRelativeFromCharacter() {
		return false;
	}

	public boolean isVRelativeFromCharacter() {
		return false;
	}

	/**
	 * Re-anchors by asking the document for the span at the old start plus delta, such as start 40
	 * with delta -3 giving the span at 37; the old span is not shifted.
	 */
	public void offsetSpan(WordDoc wordDoc, int delta) {
		int cp = mSpan.start();
		this.mSpan = wordDoc.getSpan(cp + delta);
	}
	
	public WordLayout getInnerWordLayout() {
		return null;
	}
	
	public WordLayout getOwnerLayout() {
		return null;
	}
}
