/*
 * Turns a shape's fill model into simple OPT entries. writeBasic writes nothing, so all output
 * comes from writeContent. writeContent unwraps a group fill, picks the branch for the fill kind,
 * then adds opacity and flags shared by every written kind. Colours pass through writeColor, and
 * every entry is appended through addProperty. A BSE index is stored plus one, with the blip-id
 * flag set.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IFillPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.PercentageProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;

/**
 * Writes a shape's fill into its OPT, the reverse of FillPropertyFactory: the fill type (384),
 * colours (385, 387), opacity (386), the blip of a picture or pattern fill (390, or 260 for the
 * picture of a group fill) and the fill flags (447). Gradients are written as their first colour.
 */
public class FillPropertyWriter implements IFillPropertyWriter {

	Shape shape;
	/**
	 * Every entry this writer produces is appended to this table; drawingWriter is only passed on
	 * to DocShapeUtils to look up BSE and DIB pattern indexes.
	 */
	OliveArtOPT opt;
	OliveArtTertiaryOPT tertiaryOPT;
	DrawingWriter drawingWriter;

	public FillPropertyWriter(Shape shape, OliveArtOPT opt, OliveArtTertiaryOPT tertiaryOPT,
			DrawingWriter drawingWriter) {
		this.shape = shape;
		this.opt = opt;
		this.tertiaryOPT = tertiaryOPT;
		this.drawingWriter = drawingWriter;
	}

	@Override
	public void writeBasic() {
	}

	@Override
	public void writeContent() throws IOException {
		FillProperty fill = shape.getShapeFill();
		if (fill == null)
			return;
		if (fill instanceof FillProperty.GroupFill) {
			FillProperty.GroupFill groupFill = (FillProperty.GroupFill) fill;
			// the picture shown by a picture shape
			if (groupFill.getBlipFill() != null && groupFill.getBlipFill().getBlipRef() != null) {
				// An index of -1 means no BSE matched, so nothing is written; otherwise the index
				// is stored one-based, so the first BSE (index 0) is written as 1.
				int bse = DocShapeUtils.getBSEIndex(groupFill.getBlipFill().getBlipRef().getValue(), drawingWriter);
				if (bse != -1)
					addProperty(260, true, bse + 1);
			}
			// From here the back fill is written as if it were the shape's own fill; a group fill
			// without a back fill writes only entry 260, with no flags.
			fill = groupFill.getBackFill();
			if (fill == null)
				return;
		}
		if (fill instanceof FillProperty.NoFill) {
			// fUsefFilled set, fFilled clear
			addProperty(447, false, 0x100000);
			return;
		}
		if (fill instanceof FillProperty.SolidFill) {
			addProperty(384, false, 0);
			writeColor(385, ((FillProperty.SolidFill) fill).getFillColor());
		} else if (fill instanceof FillProperty.BlipFill) {
			FillProperty.BlipFill blipFill = (FillProperty.BlipFill) fill;
			// a tiled picture is a texture (2), a stretched one a picture (3)
			addProperty(384, false, blipFill.getTile() != null ? 2 : 3);
			if (blipFill.getBlipRef() != null) {
				int bse = DocShapeUtils.getBSEIndex(blipFill.getBlipRef().getValue(), drawingWriter);
				if (bse != -1)
					addProperty(390, true, bse + 1);
			}
		} else if (fill instanceof FillProperty.PatternFill) {
			FillProperty.PatternFill patternFill = (FillProperty.PatternFill) fill;
			addProperty(384, false, 1);
			// A pattern id wins over a pattern enum; if neither resolves, bse stays -1 and only
			// the type and colours are written.
			int bse = -1;
			if (patternFill.getPatternId() != null)
				bse = DocShapeUtils.getBSEIndex(patternFill.getPatternId().getValue(), drawingWriter);
			else if (patternFill.getPatternEnum() != null)
				bse = DocShapeUtils.getDIBPatternIndex(patternFill.getPatternEnum(), drawingWriter);
			if (bse != -1)
				addProperty(390, true, bse + 1);
			writeColor(385, patternFill.getFgColor());
			writeColor(387, patternFill.getBgColor());
		} else if (fill instanceof FillProperty.GradientFill) {
			FillProperty.GradientFill gradient = (FillProperty.GradientFill) fill;
			// Only the first stop colour survives; with a null or empty stop list the gradient
			// becomes a solid fill with no colour entry.
			addProperty(384, false, 0);
			if (gradient.getStopColors() != null && !gradient.getStopColors().isEmpty())
				writeColor(385, gradient.getStopColors().get(0));
		} else {
			// Any other fill kind writes nothing, not even the flags.
			return;
		}
		PercentageProperty opacity = fill.getFillOpacity();
		if (opacity != null) {
			// A converted value of 0x10000 is not written, so entry 386 appears only for other
			// opacities.
			int value = DocShapeUtils.revertOpacity(opacity.getPercentageRepresentValue());
			if (value != 0x10000)
				addProperty(386, false, value);
		}
		// fUsefFilled and fFilled set
		addProperty(447, false, 0x100010);
	}

	/**
	 * A null colour, or one DocShapeUtils cannot convert, adds no entry; only element 0, the
	 * colour, is kept, and its alpha is dropped.
	 */
	private void writeColor(int id, ColorPropertyExt color) {
		if (color == null)
			return;
		int[] colorAndAlpha = DocShapeUtils.getPresentColorAndAlpha(color, ShapePropertyType.DocShape);
		if (colorAndAlpha != null)
			addProperty(id, false, colorAndAlpha[0]);
	}

	/**
	 * isBlipId marks the value as a BSE reference; the second flag passed is always false here.
	 */
	private void addProperty(int id, boolean isBlipId, int value) {
		opt.addOliveArtProperty(new OliveArtSimpleProperty((short) id, false, isBlipId, value));
	}
}
