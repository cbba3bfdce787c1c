/*
 * Base for a selectable object in the document. It covers exactly one character position, starting
 * at start, and carries an on-screen bound, control points, rotation and a pending flip.
 * Subclasses move and resize the bound during a gesture and send the result to the word view from
 * the commit methods, which do nothing here. editBound keeps the edge or corner opposite the
 * dragged handle fixed.
 */
package com.lanrobex.office.word.entity;

import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.util.HitTargetCtlUtils;
import com.lanrobex.office.word.view.WordViewImplBase;

public abstract class HitTarget extends CPRange {

	public static class HitTargetNone extends HitTarget {

		public HitTargetNone(int start) {
			super(start, null);
			// An empty bound and a null span mark the absence of a hit.
			this.bound.setEmpty();
		}

		public static HitTargetNone newInstance() {
			return new HitTargetNone(0);
		}

	}

	private int start;
	private int end;
	protected Rect bound = new Rect();

	protected Span span;
	protected Point[] mCtlPoints = null;
	protected float degree = 0f;
	protected float deltaRotate = 0f;
	protected FlipInfo mFlipInfo = new FlipInfo();
	protected WordViewImplBase mWordView;

	public HitTarget(int start, Span span) {
		super();
		this.start = start;
		// The range is one character wide and offset keeps it so, e.g. start 12 gives the range 12
		// to 13.
		this.end = start + 1;
		this.span = span;
	}

	@Override
	public int start() {
		return start;
	}

	@Override
	public int end() {
		return end;
	}

	@Override
	public void offset(int delta) {
		start += delta;
		end += delta;
	}

	public void setBound(Rect bound) {
		// Copies the values, so later changes to the caller's Rect do not move this target.
		this.bound.set(bound);
	}

	public Rect getBound() {
		// Returns the live Rect; changing it changes this target.
		return bound;
	}

	public void move(int x, int y) {
		bound.offset(x, y);
	}

	public void ctlPoints(float vertex[]) {
		mCtlPoints = HitTargetCtlUtils.computeCtlPoints(vertex);
	}

	public Point[] ctlPoints() {
		return mCtlPoints;
	}

	public boolean needDraw() {
		if (mCtlPoints != null && !getBound().isEmpty())
			return false;
		return true;
	}

	/**
	 * 提交移动操作
	 */
	public void commitMove() {
	}

	/**
	 * 提交bound操作
	 */
	public void commitBound() {
	}

	/**
	 * 提交旋转操作
	 */
	public void commitRotate() {
	}

	/**
	 * 改变Bound 1个点,同时改变了一个变Bound
	 * 
	 * @param expandPosition
	 * @param w
	 * @param h
	 */
	public void editBound(ExpandPosition expandPosition, int w, int h) {
		// None is rejected here; Center and Rotate pass this check but match no case below, so
		// they change nothing.
		if (!expandPosition.isExpandable())
			return;
		switch (expandPosition) {
			case TopLeft:
			case TopMid:
			case TopRight:
			case BottomLeft:
			case BottomMid:
			case BottomRight:
			case LeftMid:
			case RightMid:
				// Any resize drops a pending flip.
				mFlipInfo.reset();
				internalEditBound(expandPosition, w, h);
			default:
		}
	}

	private void internalEditBound(ExpandPosition expandPosition, int w, int h) {
		// Sizes are taken as magnitudes, and the side opposite the handle stays put. For a bound
		// of (10,20,110,220), BottomRight with w=50, h=-30 gives right 60 and bottom 50, while
		// TopLeft with w=40, h=60 gives left 70 and top 160.
		w = Math.abs(w);
		h = Math.abs(h);
		switch (expandPosition) {
			case TopLeft:
				bound.left = bound.right - w;
				bound.top = bound.bottom - h;
				break;
			case TopMid:
				bound.top = bound.bottom - h;
				break;
			case TopRight:
				bound.right = bound.left + w;
				bound.top = bound.bottom - h;
			case BottomLeft:
				bound.left = bound.right - w;
				bound.bottom = bound.top + h;
				break;
			case BottomMid:
				bound.bottom = bound.top + h;
				break;
			case BottomRight:
				bound.bottom = bound.top + h;
				bound.right = bound.left + w;
				break;
			case LeftMid:
				bound.left = bound.right - w;
				break;
			case RightMid:
				bound.right = bound.left + w;
				break;
			default:
				break;
		}
	}

	public Span getSpan() {
		return span;
	}

	public double degree() {
		return 0.0;
	}

	public float getDegree() {
		return degree;
	}

	public void setDegree(float degree) {
		this.degree = degree;
	}

	public float getDeltaRotate() {
		return deltaRotate;
	}

	public void setDeltaRotate(float deltaRotate) {
		this.deltaRotate = deltaRotate;
	}

	public void verticalFlip(ExpandPosition expandPosition, int h) {
		mFlipInfo.set(FlipInfo.FlipType.VERTICAL_FLIP);
		// Width is passed as 0, so only TopMid or BottomMid leave the width unchanged.
		internalEditBound(expandPosition, 0, h);
	}

	public void horizontalFlip(ExpandPosition expandPosition, int w) {
		mFlipInfo.set(FlipInfo.FlipType.HORIZONTAL_FLIP);
		// Height is passed as 0, so only LeftMid or RightMid leave the height unchanged.
		internalEditBound(expandPosition, w, 0);
	}

	public FlipInfo getFlipInfo() {
		return mFlipInfo;
	}

	public WordViewImplBase getWordView() {
		return mWordView;
	}

	public void setWordView(WordViewImplBase wordView) {
		this.mWordView = wordView;
	}

}
