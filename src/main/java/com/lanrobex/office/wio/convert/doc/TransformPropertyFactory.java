/*
 * Turns one shape's drawing records into a TransformProperty on each call to getTransformProperty,
 * reading the OPT, Sp, child anchor and Spgr afresh from the stored container. When an SPA is
 * present, frame and wrap come from the SPA. When there is no SPA, the frame comes from the child
 * anchor. The SPA and child-anchor paths never combine. Group frame, rotation and flips are added
 * on top of either path. Nothing is cached, so repeated calls rebuild the whole property.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtChildAnchor;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSpgr;
import com.lanrobex.office.wio.convert.doc.model.SPA;
import com.lanrobex.office.wio.docmodel.geometry.DegreeProperty;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.ITransformPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

/**
 * Builds a shape's TransformProperty from its OliveArt records: the position and size come from
 * the SPA (twips) for a top-level shape or from the child anchor for a shape in a group, the
 * rotation from the OPT (16.16 degrees), the flips from the Sp flags, the child frame of a group
 * from its Spgr, and the wrap from WrapPropertyFactory.
 */
public class TransformPropertyFactory implements ITransformPropertyFactory {

	/**
	 * Source of every record read here: the OPT, Sp, tertiary OPT, child anchor and Spgr; when
	 * null, getTransformProperty returns null.
	 */
	OliveArtContainer spContainer;
	/**
	 * A non-null SPA marks a top-level shape and selects the SPA branch; null selects the
	 * child-anchor branch.
	 */
	SPA spa;
	/**
	 * When true, the Spgr child frame is also copied.
	 */
	boolean isGroupShape;

	public TransformPropertyFactory(OliveArtContainer spContainer, SPA spa, boolean isGroupShape) {
		this.spContainer = spContainer;
		this.spa = spa;
		this.isGroupShape = isGroupShape;
	}

	@Override
	public TransformProperty getTransformProperty() {
		// No container means there is nothing to build from, so no transform is returned at all.
		if (spContainer == null)
			return null;
		TransformProperty.Builder builder = new TransformProperty.Builder();
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		OliveArtSp sp = spContainer.getSpFromSpContainer();

		// Only a top-level shape gets a wrap, because WrapPropertyFactory is fed from the SPA.
		if (spa != null) {
			builder.setOffsetX(WidthProperty.create(WidthProperty.TWIPS, spa.getXaLeft()));
			builder.setOffsetY(WidthProperty.create(WidthProperty.TWIPS, spa.getYaTop()));
			// Size is the difference of the edges, e.g. xaLeft 1440 and xaRight 4320 give a width
			// of 2880 twips (two inches).
			builder.setWidth(WidthProperty.create(WidthProperty.TWIPS, spa.getXaRight() - spa.getXaLeft()));
			builder.setHeight(WidthProperty.create(WidthProperty.TWIPS, spa.getYaBottom() - spa.getYaTop()));
			WrapProperty wrap = new WrapPropertyFactory(opt, spContainer.getTertiaryOPTfromSpContainer(), spa)
					.getWrapProperty();
			// A null wrap leaves both the shape wrap and the around type unset on the builder.
			if (wrap != null) {
				builder.setShapeWrap(wrap);
				builder.setAroundType(wrap.getAroundType());
			}
		} else {
			// a shape in a group is placed in its group's child coordinates
			OliveArtChildAnchor anchor = spContainer.getChildAnchorFromSpContainer();
			// Without a child anchor the builder keeps no offset or size for this shape.
			if (anchor != null) {
				builder.setOffsetX(WidthProperty.create(WidthProperty.TWIPS, anchor.getXleft()));
				builder.setOffsetY(WidthProperty.create(WidthProperty.TWIPS, anchor.getYtop()));
				builder.setWidth(WidthProperty.create(WidthProperty.TWIPS, anchor.getXright() - anchor.getXleft()));
				builder.setHeight(WidthProperty.create(WidthProperty.TWIPS, anchor.getYbottom() - anchor.getYtop()));
			}
		}

		// Only group shapes carry the child coordinate frame that their members' child anchors are
		// measured in.
		if (isGroupShape) {
			OliveArtSpgr spgr = spContainer.getSpgrFromSpContainer();
			// A group without an Spgr record gets no child frame.
			if (spgr != null) {
				builder.setChildOffsetX(WidthProperty.create(WidthProperty.TWIPS, spgr.getRectX1()));
				builder.setChildOffsetY(WidthProperty.create(WidthProperty.TWIPS, spgr.getRectY1()));
				builder.setChildWidth(WidthProperty.create(WidthProperty.TWIPS, spgr.getRectX2() - spgr.getRectX1()));
				builder.setChildHeight(WidthProperty.create(WidthProperty.TWIPS, spgr.getRectY2() - spgr.getRectY1()));
			}
		}

		if (opt != null) {
			// Property 4 is the rotation. The cast assumes it is stored as a simple property.
			OliveArtSimpleProperty rotation = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(4);
			if (rotation != null) {
				// 16.16 fixed point to degrees and then to 60000ths of a degree, e.g. 90 degrees
				// stored as 5898240 gives 90.0 and then 5400000.
				double degrees = rotation.getValue() / 65536.0;
				builder.setRotaion(DegreeProperty.create((int) Math.round(degrees * 60000)));
			}
		}
		if (sp != null) {
			// Each flip is its own bit of the Sp flags, so the two tests are independent.
			builder.setHorizontalFlip(BooleanProperty.create((sp.getFlags() & OliveArtSp.FLAG_FLIPHORIZ) != 0));
			builder.setVerticalFlip(BooleanProperty.create((sp.getFlags() & OliveArtSp.FLAG_FLIPVERT) != 0));
		}
		// Values left unset by the missing-record branches stay at the builder's defaults.
		return builder.build();
	}
}
