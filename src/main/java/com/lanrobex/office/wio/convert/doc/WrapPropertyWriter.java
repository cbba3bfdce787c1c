/*
 * The single entry point, writeContent, reads the shape's wrap once and returns at once when there
 * is none. Otherwise it first picks which distance properties to emit from the wrap's concrete
 * kind, converting each from twips to EMU into the OPT. It then writes alignment and relative-from
 * codes for the horizontal and vertical positions into the tertiary OPT. Each null sub-value is
 * skipped on its own, so a partly filled wrap writes only what it has.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.wio.docmodel.geometry.HorizontalPositionProperty;
import com.lanrobex.office.wio.docmodel.geometry.IWrapPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.VerticalPositionProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;

/**
 * Writes a shape's wrap into its property tables, the reverse of WrapPropertyFactory: the wrap
 * distances (900 to 903, EMU) into the OPT and the position alignment and anchors (911 to 914)
 * into the tertiary OPT. The wrap kind itself goes into the SPA (DrawingWriter).
 */
public class WrapPropertyWriter implements IWrapPropertyWriter {

	/**
	 * Source of the wrap; read once per writeContent call.
	 */
	Shape shape;
	/**
	 * Receives the distance properties 900 to 903.
	 */
	OliveArtOPT opt;
	/**
	 * Receives the position properties 911 to 914.
	 */
	OliveArtTertiaryOPT tertiaryOPT;

	public WrapPropertyWriter(Shape shape, OliveArtOPT opt, OliveArtTertiaryOPT tertiaryOPT) {
		this.shape = shape;
		this.opt = opt;
		this.tertiaryOPT = tertiaryOPT;
	}

	@Override
	public void writeContent() {
		WrapProperty wrap = shape.getShapeWrap();
		// With no wrap, neither distances nor positions are written.
		if (wrap == null)
			return;
		// Each kind writes only the sides it defines. Square writes all four; any kind not matched
		// here writes no distances but still reaches the position code below.
		if (wrap instanceof WrapProperty.WrapSquare) {
			WrapProperty.WrapSquare square = (WrapProperty.WrapSquare) wrap;
			writeDistance(900, square.getWrapDistanceLeft());
			writeDistance(901, square.getWrapDistanceTop());
			writeDistance(902, square.getWrapDistanceRight());
			writeDistance(903, square.getWrapDistanceBottom());
		} else if (wrap instanceof WrapProperty.WrapTopAndBottom) {
			WrapProperty.WrapTopAndBottom topAndBottom = (WrapProperty.WrapTopAndBottom) wrap;
			// Top and bottom only, as 901 and 903.
			writeDistance(901, topAndBottom.getWrapDistanceTop());
			writeDistance(903, topAndBottom.getWrapDistanceBottom());
		} else if (wrap instanceof WrapProperty.WrapTight) {
			// Tight and through wraps both carry only left and right, as 900 and 902.
			writeDistance(900, ((WrapProperty.WrapTight) wrap).getWrapDistanceLeft());
			writeDistance(902, ((WrapProperty.WrapTight) wrap).getWrapDistanceRight());
		} else if (wrap instanceof WrapProperty.WrapThrough) {
			writeDistance(900, ((WrapProperty.WrapThrough) wrap).getWrapDistanceLeft());
			writeDistance(902, ((WrapProperty.WrapThrough) wrap).getWrapDistanceRight());
		}
		// Positions are written for every wrap kind, including kinds that wrote no distances.
		HorizontalPositionProperty positionH = wrap.getPositionH();
		if (positionH != null) {
			// Align and relative-from are checked separately, so either can be written without the
			// other.
			if (positionH.getAlign() != null)
				writePosition(911, DocShapeUtils.getValueFromHorizontalAlignment(
						positionH.getAlign().getValue()));
			if (positionH.getRelativeFrom() != null)
				writePosition(912, DocShapeUtils.getValueFromHorizontalRelativePositioning(
						positionH.getRelativeFrom().getValue()));
		}
		VerticalPositionProperty positionV = wrap.getPositionV();
		if (positionV != null) {
			if (positionV.getAlign() != null)
				writePosition(913, DocShapeUtils.getValueFromVerticalAlignment(
						positionV.getAlign().getValue()));
			if (positionV.getRelativeFrom() != null)
				writePosition(914, DocShapeUtils.getValueFromVerticalRelativePositioning(
						positionV.getRelativeFrom().getValue()));
		}
	}

	private void writeDistance(int id, WidthProperty distance) {
		if (distance != null) {
			// twips to EMU
			int emu = (int) Math.round(distance.getValue(WidthProperty.TWIPS) * 635.0);
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) id, false, false, emu));
		}
	}

	private void writePosition(int id, int value) {
		// The value is the numeric code DocShapeUtils maps the alignment or relative-from value
		// to.
		tertiaryOPT.addOliveArtProperty(new OliveArtSimpleProperty((short) id, false, false, value));
	}
}
