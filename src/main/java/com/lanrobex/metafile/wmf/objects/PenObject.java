/*
 * Reads a pen's style, width and color from a stream into inherited fields and gives them a
 * one-line text form.
 */
package com.lanrobex.metafile.wmf.objects;

import com.lanrobex.wmf.records.objects.LogPen;
import com.lanrobex.io.reader.DataReader;

public final class PenObject extends LogPen {

	public PenObject() {
		super();
	}

	public final void read(DataReader in) {
		style = in.readWord();
		width = in.readShort();
		// This short is read only to keep the stream aligned before the color.
		in.readShort();
		// 读线条颜色
		color = in.readColor();
	}

	@Override
	public String toString() {
		return "Pen style: " + style + " width: " + width + " color: "
				+ String.format("%1$h", color);
	}

}
