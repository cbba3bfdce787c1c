package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtChildAnchor;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSpgr;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtClientAnchorWord;
import com.lanrobex.office.wio.docmodel.geometry.ITransformPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;

/**
 * Writes a shape's TransformProperty into its OliveArt records, the reverse of
 * TransformPropertyFactory: the rotation into the OPT, the flips into the Sp flags, the position
 * of a shape in a group into the child anchor, a group's child frame into the Spgr, and the SPA
 * index into the client anchor of a shape that has one.
 */
public class TransformPropertyWriter implements ITransformPropertyWriter {

	OliveArtSpgr spgr;
	OliveArtSp sp;
	OliveArtOPT opt;
	OliveArtTertiaryOPT tertiaryOPT;
	OliveArtClientAnchorWord clientAnchor;
	OliveArtChildAnchor childAnchor;
	Shape shape;
	int cpIndex;

	public TransformPropertyWriter(OliveArtSpgr spgr, OliveArtSp sp, OliveArtOPT opt,
			OliveArtTertiaryOPT tertiaryOPT, OliveArtClientAnchorWord clientAnchor,
			OliveArtChildAnchor childAnchor, Shape shape, int cpIndex) {
		this.spgr = spgr;
		this.sp = sp;
		this.opt = opt;
		this.tertiaryOPT = tertiaryOPT;
		this.clientAnchor = clientAnchor;
		this.childAnchor = childAnchor;
		this.shape = shape;
		this.cpIndex = cpIndex;
	}

	/**
	 * The anchors and the group frame.
	 */
	@Override
	public void writeBasic() {
		TransformProperty transform = shape.getShapeTransform();
		if (transform == null)
			return;
		// the client anchor holds the index of the shape's SPA
		clientAnchor.setClientAnchor(cpIndex);
		int x = twips(transform.getOffsetX());
		int y = twips(transform.getOffsetY());
		childAnchor.setXleft(x);
		childAnchor.setYtop(y);
		childAnchor.setXright(x + twips(transform.getWidth()));
		childAnchor.setYbottom(y + twips(transform.getHeight()));
		int cx = twips(transform.getChildOffsetX());
		int cy = twips(transform.getChildOffsetY());
		spgr.setRectX1(cx);
		spgr.setRectY1(cy);
		spgr.setRectX2(cx + twips(transform.getChildWidth()));
		spgr.setRectY2(cy + twips(transform.getChildHeight()));
	}

	@Override
	public void writeContent() {
		writeBasic();
		TransformProperty transform = shape.getShapeTransform();
		if (transform == null)
			return;
		if (transform.getRotation() != null && transform.getRotation().getValue() != 0) {
			double degrees = transform.getRotation().getValue() / 60000.0;
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 4, false, false,
					DocShapeUtils.formatRotation(degrees)));
		}
		int flags = sp.getFlags() & ~(OliveArtSp.FLAG_FLIPHORIZ | OliveArtSp.FLAG_FLIPVERT);
		if (transform.getHorizontalFlip() != null && transform.getHorizontalFlip().getBooleanValue())
			flags |= OliveArtSp.FLAG_FLIPHORIZ;
		if (transform.getVerticalFlip() != null && transform.getVerticalFlip().getBooleanValue())
			flags |= OliveArtSp.FLAG_FLIPVERT;
		sp.setFlags(flags);
	}

	/**
	 * A width in twips.
	 */
	private static int twips(WidthProperty width) {
		return width == null ? 0 : (int) Math.round(width.getValue(WidthProperty.TWIPS));
	}
}
