/*
 * A mutable integer rectangle kept as four public edges. Moving, copying, clipping and point tests
 * all change or read this object in place, and isValid reports whether the edges still enclose any
 * area.
 */
package com.lanrobex.office.wio.view.bean;

public class BRect {
	public int top;
	public int bottom;
	public int left;
	public int right;

	public BRect() {
		top = 0;
		bottom = 0;
		left = 0;
		right = 0;
	}

	public BRect(int left, int top, int right, int bottom) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
	}

	/**
	 * Left and top are inside, right and bottom are outside. For (0,0,10,10), point (9,9) is
	 * contained but (10,5) is not.
	 */
	public boolean contains(int x, int y) {
		return y >= top && y < bottom && x < right && x >= left;
	}


	public int height() {
		return bottom - top;
	}

	/**
	 * Clips edge by edge to rect, and a null rect leaves this unchanged. (0,0,10,10) clipped to
	 * (5,5,20,20) gives (5,5,10,10). Clipping (0,0,5,5) to (6,6,9,9) crosses the edges, so all
	 * four reset to 0.
	 */
	public void intersect(BRect rect) {
		if (rect != null) {
			if (left < rect.left) {
				left = rect.left;
			}
			if (top < rect.top) {
				top = rect.top;
			}
			if (right > rect.right) {
				right = rect.right;
			}
			if (bottom > rect.bottom) {
				bottom = rect.bottom;
			}
			if (!isValid()) {
				top = 0;
				bottom = 0;
				left = 0;
				right = 0;
			}
		}
	}

	/**
	 * 判断是否是有效的Rect
	 * 
	 * @return true if the Rect is valid
	 */
	public boolean isValid() {
		if (left < right && top < bottom) {
			return true;
		}
		return false;
	}

	public void move(int dx, int dy) {
		left += dx;
		right += dx;
		top += dy;
		bottom += dy;
	}

	public void set(BRect rect) {
		top = rect.top;
		bottom = rect.bottom;
		left = rect.left;
		right = rect.right;
	}

	/**
	 * 设置Rect属性
	 * 
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 */
	public void set(int left, int top, int width, int height) {
		this.top = top;
		this.bottom = top+height;
		this.left = left;
		this.right = left+width;
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		ret.append("attributes(");
		ret.append(new StringBuilder("left=").append(left).toString());
		ret.append(new StringBuilder(",top=").append(top).toString());
		ret.append(new StringBuilder(",right=").append(right).toString());
		ret.append(new StringBuilder(",bottom=").append(bottom).toString());
		return ret.toString();
	}

	public int width() {
		return right - left;
	}

}
