package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.TextWrappingSide;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * File shape address (26 bytes): the shape id, its rectangle in twips, the wrapping flags and the
 * text box count. wr: 0 inline, 1 top and bottom, 2 square, 3 none (behind or in front of the
 * text), 4 tight, 5 through; wrk: 0 both sides, 1 left, 2 right, 3 largest.
 */
public class SPA {

	public static final int RECORD_SIZE = 26;

	private int spid;
	private int xaLeft;
	private int yaTop;
	private int xaRight;
	private int yaBottom;
	private short options;
	private int cTxbx;

	public SPA() {
	}

	public SPA(OLEStream stream) throws IOException {
		spid = stream.getInt();
		xaLeft = stream.getInt();
		yaTop = stream.getInt();
		xaRight = stream.getInt();
		yaBottom = stream.getInt();
		options = stream.getShort();
		cTxbx = stream.getInt();
	}

	public int write(OLEOutputStream2 out) throws IOException {
		out.putInt(spid);
		out.putInt(xaLeft);
		out.putInt(yaTop);
		out.putInt(xaRight);
		out.putInt(yaBottom);
		out.putShort(options);
		out.putInt(cTxbx);
		return RECORD_SIZE;
	}

	private int bits(int shift, int count) {
		return (options >> shift) & ((1 << count) - 1);
	}

	private void setBits(int shift, int count, int value) {
		int mask = ((1 << count) - 1) << shift;
		options = (short) ((options & ~mask) | ((value << shift) & mask));
	}

	public int getSpid() {
		return spid;
	}

	public void setSpid(int spid) {
		this.spid = spid;
	}

	public int getXaLeft() {
		return xaLeft;
	}

	public void setXaLeft(int xaLeft) {
		this.xaLeft = xaLeft;
	}

	public int getYaTop() {
		return yaTop;
	}

	public void setYaTop(int yaTop) {
		this.yaTop = yaTop;
	}

	public int getXaRight() {
		return xaRight;
	}

	public void setXaRight(int xaRight) {
		this.xaRight = xaRight;
	}

	public int getYaBottom() {
		return yaBottom;
	}

	public void setYaBottom(int yaBottom) {
		this.yaBottom = yaBottom;
	}

	public short getWr() {
		return (short) bits(5, 4);
	}

	public int getWrk() {
		return bits(9, 4);
	}

	public boolean isFBelowText() {
		return bits(14, 1) != 0;
	}

	public boolean isFAnchorLock() {
		return bits(15, 1) != 0;
	}

	/**
	 * Sets wr (and fBelowText for text in front or behind) from the wrap kind.
	 */
	public void setOptionsByAroundType(ShapeAroundType type) {
		int wr = 3;
		boolean below = false;
		switch (type) {
		case Inline:
			wr = 0;
			break;
		case TopAndBottom:
			wr = 1;
			break;
		case Square:
			wr = 2;
			break;
		case Tight:
			wr = 4;
			break;
		case Through:
			wr = 5;
			break;
		case LineInTextBelow:
			below = true;
			break;
		default:
			break;
		}
		setBits(5, 4, wr);
		setBits(14, 1, below ? 1 : 0);
	}

	/**
	 * As setOptionsByAroundType, with the wrapping side (wrk) too.
	 */
	public void setOptionsByWrap(WrapProperty wrap) {
		setOptionsByAroundType(wrap.getAroundType().getValue());
		TextWrappingSide side = wrap.getTextWrappingSide();
		int wrk = 0;
		if (side == TextWrappingSide.Left)
			wrk = 1;
		else if (side == TextWrappingSide.Right)
			wrk = 2;
		else if (side == TextWrappingSide.Largest)
			wrk = 3;
		setBits(9, 4, wrk);
	}
}
