/*
 * Builds one picture-frame shape from an inline picture stored in the Data stream. convert parses
 * the PICF and its OfficeArt data at dataOffset again on each call, and takes the shape container
 * and BSE list from them. It then assembles a ShapeProperty from several sources: id from the Sp
 * record, size from the PICF, an inline wrap, the outline from LinePropertyFactory and the fill
 * from FillPropertyFactory. The fill is required; without one no shape is returned, even though
 * the outline was already built.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.wio.convert.doc.drawing.PICF;
import com.lanrobex.office.wio.convert.doc.drawing.PICFAndOliveArtData;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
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

/**
 * Converts an inline picture (a PICF and its OfficeArt data at dataOffset in the Data stream)
 * into a picture frame shape sized by the PICF, laid out inline, filled with the picture of the
 * first BSE that follows the shape container.
 */
public class InlineImageConvertor implements IShapeConvertor {

	// msosptPictureFrame
	private static final short PICTURE_FRAME = 75;

	/**
	 * The stream holding the picture data, the offset where its PICF starts, and the importer that
	 * supplies the loader and tracks drawing ids.
	 */
	private IOLEDataStream dataStream;
	private int dataOffset;
	private DocImporter docImporter;

	public InlineImageConvertor(IOLEDataStream dataStream, int dataOffset, DocImporter docImporter) {
		this.dataStream = dataStream;
		this.dataOffset = dataOffset;
		this.docImporter = docImporter;
	}

	/**
	 * Returns null when the data holds no shape container or no picture.
	 */
	@Override
	public Shape convert() throws IOException {
		if (dataStream == null)
			return null;
		PICFAndOliveArtData data = new PICFAndOliveArtData(dataStream, dataOffset, docImporter);
		OliveArtContainer spContainer = data.getContainer();
		PICF picf = data.getPicf();
		// With no container, or with a null or empty BSE list, there is nothing to show, so
		// convert stops before building anything.
		if (spContainer == null || data.getBSEList() == null || data.getBSEList().isEmpty())
			return null;

		ShapeProperty.Builder builder = new ShapeProperty.Builder();
		builder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocShape));
		OliveArtSp sp = spContainer.getSpFromSpContainer();
		if (sp != null) {
			// The Sp record's id is reported to the importer and becomes the shape id; without an
			// Sp record the shape gets no id.
			docImporter.updateLastDrawingID(sp.getShapeId());
			builder.setShapeId(new StringProperty(String.valueOf(sp.getShapeId())));
		}
		builder.setShapeType(IntProperty.create(PICTURE_FRAME));
		// an inline picture, which the .doc saver writes back as one
		builder.setShapeGroupingType(EnumProperty.create(ShapeGroupingType.InlineImage));

		// the picture's size in twips (goal size scaled by mx, my)
		TransformProperty.Builder transform = new TransformProperty.Builder();
		// Twips are rounded to whole numbers, so a width of 1440.6 becomes 1441.
		transform.setWidth(WidthProperty.create(WidthProperty.TWIPS, Math.round(picf.getWidthInTwips())));
		transform.setHeight(WidthProperty.create(WidthProperty.TWIPS, Math.round(picf.getHeightInTwips())));
		WrapProperty wrap = new WrapProperty.WrapInline();
		transform.setShapeWrap(wrap);
		transform.setAroundType(EnumProperty.create(ShapeAroundType.Inline));
		builder.setShapeTransform(transform.build());

		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		// The outline is read from the container's OPT for a picture frame; when the factory
		// returns null, the builder's outline is left unset.
		LineProperty outline = new LinePropertyFactory(opt, PICTURE_FRAME, docImporter).getLineProperty();
		if (outline != null)
			builder.setShapeOutline(outline);
		FillProperty fill = new FillPropertyFactory(spContainer, true, data.getBSEList(), dataStream,
				docImporter.getLoader()).getFillProperty();
		// No fill means no picture to show, so null is returned and the outline built above is
		// discarded.
		if (fill == null)
			return null;
		builder.setShapeFill(fill);
		// The geometry is always a plain rect, whatever the Sp record holds.
		builder.setShapeGeometry(new PresetGeometryProperty("rect"));
		return new SingleShape(builder.build());
	}
}
