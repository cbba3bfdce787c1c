/*
 * Stores a rectangle as four float edges, with width and height derived on each call rather than
 * stored.
 */
package com.lanrobex.office.powerpoint.ink;

/**
 * 以左、上、右、下四个浮点坐标定义的矩形。
 */
public class InkRect {

	private float left;
	private float top;
	private float right;
	private float bottom;

	public InkRect() {
		left = 0;
		top = 0;
		right = 0;
		bottom = 0;
	}

	public InkRect(float _left, float _top, float _right, float _bottom) {
		left = _left;
		top = _top;
		right = _right;
		bottom = _bottom;
	}

	/**
	 * Copies the four edge values, so later changes to either rectangle do not affect the other.
	 */
	public InkRect(InkRect inkRect) {
		this(inkRect.left, inkRect.top, inkRect.right, inkRect.bottom);
	}

	public void set(float _left, float _top, float _right, float _bottom) {
		left = _left;
		top = _top;
		right = _right;
		bottom = _bottom;
	}

	/**
	 * 宽度
	 **/
	public float Width() {
		// No ordering of edges is enforced, so a reversed rectangle gives a negative size, e.g.
		// left 10 and right 4 give -6.
		return right - left;
	}

	/**
	 * 高度
	 **/
	public float Height() {
		return bottom - top;
	}

	/**
	 * 左边属性
	 **/
	public float Left() {
		return left;
	}

	public void Left(float left) {
		this.left = left;
	}

	/**
	 * 顶部属性
	 **/
	public float Top() {
		return top;
	}

	public void Top(float top) {
		this.top = top;
	}

	/**
	 * 右边属性
	 **/
	public float Right() {
		return right;
	}

	public void Right(float right) {
		this.right = right;
	}

	/**
	 * 底部属性
	 */
	public float Bottom() {
		return bottom;
	}

	public void Bottom(float bottom) {
		this.bottom = bottom;
	}

}
