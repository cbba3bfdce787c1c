/*
 * Turns a DrawingML drawing into an inline picture Shape. convert finds the first blip and the
 * first extent in the element tree by depth-first search, then pictureShape registers the image
 * with the IDocxDocument and builds a shape whose size is the extent in twips. Its fill is a
 * GroupFill of the picture over NoFill. The two pictureShape overloads are package-visible static
 * helpers, taking either an EMU extent or a ready transform.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_Blip;
import com.lanrobex.office.opc.dml.CT_PositiveSize2D;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.wio.docmodel.geometry.PercentageBoundProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeGroupingType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.io.IOException;
import java.util.Iterator;

/**
 * Converts a DrawingML drawing (wp:inline or wp:anchor) into a shape: the picture it holds,
 * inline, of its extent. A drawing without a picture gives null.
 */
public class DrawingConvertor implements IShapeConvertor {

	/** Shape type of pictures. */
	static final int PICTURE_SHAPE_TYPE = 75;

	/**
	 * Element searched for the blip and extent; it may be any ancestor of them.
	 */
	protected OfficeElement _drawing;
	/**
	 * Resolves the blip's relationship id into an image id.
	 */
	protected IDocxDocument _docx;

	public DrawingConvertor(OfficeElement drawing, IDocxDocument docx) {
		_drawing = drawing;
		_docx = docx;
	}

	@Override
	public Shape convert() throws IOException {
		// Without an embedded relationship id there is no image to add, so no shape.
		CT_Blip blip = find(_drawing, CT_Blip.class);
		if (blip == null || blip.embed == null)
			return null;
		// The first extent in tree order; a missing extent or axis gives 0, so the shape has zero
		// size on that axis.
		CT_PositiveSize2D extent = find(_drawing, CT_PositiveSize2D.class);
		long cx = extent != null && extent.cx != null ? extent.cx : 0;
		long cy = extent != null && extent.cy != null ? extent.cy : 0;
		return pictureShape(_docx, blip.embed, cx, cy);
	}

	/**
	 * The first element of that class in the tree, depth first.
	 */
	static <T extends OfficeElement> T find(OfficeElement element, Class<T> cls) {
		// A null child ends that branch of the search.
		if (element == null)
			return null;
		if (cls.isInstance(element))
			return cls.cast(element);
		// A null iterator counts as a leaf.
		Iterator<OfficeElement> members = element.getMembers();
		while (members != null && members.hasNext()) {
			// Depth first: the first child's whole subtree is searched before the second child.
			T found = find(members.next(), cls);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * An inline picture shape of the image of that relationship, its size given in EMU.
	 */
	static Shape pictureShape(IDocxDocument docx, String relId, long cxEmu, long cyEmu) throws IOException {
		TransformProperty.Builder transform = new TransformProperty.Builder();
		transform.setAroundType(EnumProperty.create(ShapeAroundType.Inline));
		WrapProperty wp = new WrapProperty.WrapInline();
		transform.setShapeWrap(wp);
		// Inline pictures flow with the text, so both offsets are zero; the size below works as
		// 914400 EMU * 20 / 12700 = 1440 twips, multiplying first and truncating.
		transform.setOffsetX(WidthProperty.create(2, 0L));
		transform.setOffsetY(WidthProperty.create(2, 0L));
		// EMU to twips
		transform.setWidth(WidthProperty.create(2, cxEmu * 20 / 12700));
		transform.setHeight(WidthProperty.create(2, cyEmu * 20 / 12700));
		return pictureShape(docx, relId, transform.build());
	}

	/**
	 * A picture shape of the image of that relationship, placed by the transform.
	 */
	static Shape pictureShape(IDocxDocument docx, String relId, TransformProperty transform) throws IOException {
		int picid;
		try {
			// Wrapped because convert may only throw IOException.
			picid = docx.addImage(relId);
		} catch (OOXMLException e) {
			throw new IOException(e);
		}
		// -1 means the relationships had no image for the id, so no shape is made.
		if (picid == -1)
			return null;
		ShapeProperty.Builder builder = new ShapeProperty.Builder();
		builder.setShapeType(IntProperty.create(PICTURE_SHAPE_TYPE));
		// The name comes from the same shape type the type property holds.
		builder.setShapeName(StringProperty.create(OliveSpt.typeToName((short) PICTURE_SHAPE_TYPE)));
		builder.setShapeGroupingType(EnumProperty.create(ShapeGroupingType.InlineImage));
		builder.setShapeGeometry(PresetGeometryProperty.createDefault());
		builder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocxShape));

		builder.setShapeTransform(transform);

		// Zero bounds on both rectangles keep the whole image, uncropped.
		FillProperty.BlipFill blip = new FillProperty.BlipFill(IntProperty.create(picid),
				new PercentageBoundProperty(0, 0, 0, 0), new PercentageBoundProperty(0, 0, 0, 0), null, null);
		// FillPropertyWriter reads this pair back as a v:imagedata element and, since the back
		// fill is NoFill, filled="f".
		builder.setShapeFill(new FillProperty.GroupFill(blip, FillProperty.NoFill.getInstance()));
		return new SingleShape(builder.build());
	}
}
