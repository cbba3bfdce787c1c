/*
 * Holds the single pending flip of a hit target; NONE_FLIP means no flip, and both the no-argument
 * constructor and reset restore that state.
 */
package com.lanrobex.office.word.entity;

public class FlipInfo {

	public enum FlipType {
		NONE_FLIP, VERTICAL_FLIP, HORIZONTAL_FLIP,
	}

	private FlipType mFlipType;

	public FlipInfo() {
		reset();
	}

	public FlipInfo(FlipType flipType) {
		set(flipType);
	}

	public void reset() {
		mFlipType = FlipType.NONE_FLIP;
	}

	/**
	 * 没有翻转
	 */
	public boolean noneFlip() {
		if (mFlipType == FlipType.NONE_FLIP)
			return true;
		return false;
	}

	public FlipType getFlipType() {
		return mFlipType;
	}

	public void setFlipType(FlipType flipType) {
		this.mFlipType = flipType;
	}

	/**
	 * Same effect as setFlipType.
	 */
	public void set(FlipType flipType) {
		this.mFlipType = flipType;
	}

	@Override
	public String toString() {
		return String.format("mFlipType[%s]", mFlipType.toString());
	}
}
