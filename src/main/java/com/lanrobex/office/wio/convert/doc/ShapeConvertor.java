/*
 * Turns a drawing-record container and its SPA anchor into a tree of word-content shapes. convert
 * dispatches on the container's type code: one code yields a SingleShape, another a GroupShape. A
 * group takes its own property from its first shape container, and its remaining children are
 * converted recursively with a null SPA. Each ShapeProperty is assembled by
 * getShapePropertyBuilder from lock, transform, outline, fill and geometry factories plus text-box
 * content and margins. The DocImporter is shared state: it receives every shape id and supplies
 * the blip list, image loader and loader that fill and text conversion read.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtClientTextBoxWord;
import com.lanrobex.office.wio.convert.doc.model.SPA;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IFillPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.IGeometryPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.ILinePropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.ILockPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.wio.docmodel.geometry.ITransformPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.LockProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeTextProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeGroupingType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.GroupShape;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;
import com.lanrobex.office.word.geometry.property.GeometryProperty;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.io.IOException;
import java.util.Iterator;

/**
 * Converts the one container and SPA given at construction; the instance keeps no result, so each
 * convert() call rebuilds the shape tree.
 */
public class ShapeConvertor implements IShapeConvertor {
	private OliveArtContainer container;
	private SPA spa;
	private DocImporter docImporter;
	public ShapeConvertor(OliveArtContainer container, SPA spa, DocImporter docImporter) {
		this.container = container;
		this.spa = spa;
		this.docImporter = docImporter;
	}

	@Override
	public Shape convert() throws IOException {
		// The result may be null when the type code matches neither case or no property can be
		// built, so callers must check for null.
		return convert(container, spa);

	}
	
	private Shape convert(OliveArtContainer container, SPA spa) throws IOException {
		// Type -4092 is handled as a single shape container and -4093 as a group container; any
		// other record type yields null rather than an exception.
		if(-4092 == container.getType()) {
			SingleShape singleShape = convertSingleShape(container, spa);
			return singleShape;
		} else if(-4093 == container.getType()) {
			GroupShape groupShape = convertGroupShape(container, spa);
			return groupShape;
		} else {
			return null;
		}
	}

	private SingleShape convertSingleShape(OliveArtContainer spContainer, SPA spa) throws IOException {
		boolean isGroupShape = false;
		// The flag false sends the builder down the full outline, fill, geometry and text path.
		ShapeProperty shapeProperty = convertProperty(spContainer, spa, isGroupShape);
		if(shapeProperty != null) {
			SingleShape singleShape = new SingleShape(shapeProperty);
			return singleShape;
		} else {
			return null;
		}
	}
	
	private GroupShape convertGroupShape(OliveArtContainer spgrContainer, SPA spa) throws IOException {
		// The group's own transform and grouping type come from its first shape container; if that
		// is absent, convertProperty returns null and the whole group, children included, is
		// dropped.
		OliveArtContainer firstSpContainer = spgrContainer.getFirstSpContainerFromSpgrContainer();
		boolean isGroupShape = true;
		ShapeProperty groupShapeProperty = convertProperty(firstSpContainer, spa, isGroupShape);

		if(groupShapeProperty != null) {
			GroupShape groupShape = new GroupShape(groupShapeProperty);

			Iterator<OliveArtRecord> iter = spgrContainer.getChildIterator();
			// Discards the first child record, which this loop treats as already consumed by the
			// group property above.
			iter.next();
			while (iter.hasNext()) {
				OliveArtRecord record = iter.next();
				// Child records of any type other than the two container codes are ignored.
				if (-4092 == record.getType()) {
					OliveArtContainer childSpContainer = (OliveArtContainer) record;
					
					// Nested children get a null SPA, so only the outermost shape's transform
					// receives the anchor.
					SingleShape childSingleShape = convertSingleShape(childSpContainer, null);
					// Children that produce no property are left out rather than added as null
					// entries.
					if(childSingleShape != null) {
						groupShape.addShape(childSingleShape);
					}
				} else if (-4093 == record.getType()) {
					OliveArtContainer childSpgrContainer = (OliveArtContainer) record;
					GroupShape childGroupShape = convertGroupShape(childSpgrContainer, null);
					if(childGroupShape != null) {
						groupShape.addShape(childGroupShape);
					}
				}
			}

			return groupShape;
		} else {
			return null;
		}
	}
	
	private ShapeProperty convertProperty(OliveArtContainer spContainer, SPA spa, boolean isGroupShape) throws IOException {
		// Rejects both a null container, as from a group with no first shape container, and a
		// container of the wrong type.
		if (spContainer != null && -4092 == spContainer.getType()) {
			ShapeProperty.Builder builder = getShapePropertyBuilder(spContainer, spa, isGroupShape);
			if(builder != null) {
				return builder.build();	
			}
		}
		return null;
	}

	private ShapeProperty.Builder getShapePropertyBuilder(OliveArtContainer spContainer, SPA spa,
			boolean isGroupShape) throws IOException {
		OliveArtSp sp = spContainer.getSpFromSpContainer();
		if (sp != null) {
			ShapeProperty.Builder builder = new ShapeProperty.Builder();
			builder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocShape));
			

			int shapeId = sp.getShapeId();
			// Every converted shape id, nested ones included, is reported to the importer before
			// any property is built.
			docImporter.updateLastDrawingID(shapeId);
			
			
			short shapeType = sp.getShapeType();
			String shapeName = sp.getShapeName();

			// set shape id
			builder.setShapeId(new StringProperty(String.valueOf(shapeId)));
			
			// set shape type
			builder.setShapeType(IntProperty.create(shapeType));

			// set shape name
			builder.setShapeName(new StringProperty(shapeName));

			// get OPT property
			OliveArtOPT opt = spContainer.getOPTfromSpContainer();
			
			// get TertiaryOPT property
			OliveArtTertiaryOPT tertiaryOPT = spContainer.getTertiaryOPTfromSpContainer();

			// set shape shapeProtection
			ILockPropertyFactory lockPropertyFactory = new LockPropertyFactory(opt);
			LockProperty lockProperty = lockPropertyFactory.getLockProperty();
			if(lockProperty != null) {
				builder.setShapeProtection(lockProperty);
			}
			
			// set shape transform
			ITransformPropertyFactory transformPropertyFactory = new TransformPropertyFactory(spContainer, spa, isGroupShape);
			// Computed before the branch because both paths use it: the group path stores it, and
			// the other path also reads its width and height for geometry.
			TransformProperty transform = transformPropertyFactory.getTransformProperty();
			if(transform != null) {
				builder.setShapeTransform(transform);
			}
			
			
			// A group's first shape with shape type 0 gets only a grouping type and a default
			// preset geometry; outline, fill and text are not read. A group header of any other
			// type falls through to the full single-shape path.
			if(shapeType == 0 && isGroupShape) {
				// set shape shapeGroupingType
				EnumProperty<ShapeGroupingType> shapeGroupingType = getShapeGroupingType(tertiaryOPT);
				if(shapeGroupingType != null) {
					builder.setShapeGroupingType(shapeGroupingType);
				}

				// set shape geometry
				builder.setShapeGeometry(PresetGeometryProperty.createDefault());
			} else {
			
				// set shapeOutline
				ILinePropertyFactory linePropertyFactory = new LinePropertyFactory(opt, shapeType, docImporter);
				LineProperty shapeOutline = linePropertyFactory.getLineProperty();
				if(shapeOutline != null) {
					builder.setShapeOutline(shapeOutline);
				}
				
				// set shape fill
				IFillPropertyFactory fillPropertyFactory = new FillPropertyFactory(spContainer, false, docImporter.bseList, docImporter._imgLoaderWordDocument, docImporter.getLoader());
				FillProperty shapeFill = fillPropertyFactory.getFillProperty();
				if(shapeFill != null) {
					builder.setShapeFill(shapeFill);
				}
				
				// set shape geometry
				IGeometryPropertyFactory geometryPropertyFactory = null;
				GeometryProperty geometryProperty = null;
				// widthProp & heightProp
				WidthProperty widthProp = WidthProperty.create(2, 0L);
				WidthProperty heightProp = WidthProperty.create(2, 0L);
				if(transform != null) {
					widthProp = transform.getWidth();
					heightProp = transform.getHeight();
				}
				// Shape types 0 and 100 use the constructor that also needs an outline width and
				// the importer; every other type uses the one that takes the shape name.
				if(shapeType != 0 && 100 != shapeType) {
					geometryPropertyFactory = new GeometryPropertyFactory(opt, shapeType, shapeName, widthProp, heightProp);
				} else {
					// lineWidthProp
					WidthProperty lineWidthProp = WidthProperty.create(3, 9525L);
					if(shapeOutline != null) {
						lineWidthProp = shapeOutline.getWidth();
					}
					geometryPropertyFactory = new GeometryPropertyFactory(opt, shapeType, widthProp, heightProp, lineWidthProp, docImporter);
				}
				geometryProperty = geometryPropertyFactory.getGeometryProperty();
				if(geometryProperty != null) {
					builder.setShapeGeometry(geometryProperty);
				}
				
				// set shape text
				ShapeTextProperty shapeText = getShapeText(spContainer);
				if(shapeText != null) {
					builder.setShapeText(shapeText);
				}
			}
			
			return builder;
		} else {
			return null;
		}
	}

	private ShapeTextProperty getShapeText(OliveArtContainer spContainer) {
		if(spContainer.getClientTextboxFromSpContainer() != null) {
			ShapeTextProperty.Builder builder = new ShapeTextProperty.Builder();
			
			// set txbxContent
			OliveArtClientTextBoxWord clientTextBoxWord = (OliveArtClientTextBoxWord) spContainer.getClientTextboxFromSpContainer();
			int clientTextbox = clientTextBoxWord.getClientTextbox();
			// Integer division by 65536 keeps the high 16 bits and subtracting 1 makes them
			// zero-based: 131072 gives 2, so index 1; any value below 65536 gives -1.
			int txbxIndex = (clientTextbox / 65536) - 1;
			// A null lookup leaves the text-box content unset instead of failing.
			IndexedTextDocument txbxContent = docImporter.getLoader().getWordDocument().getShapeText(txbxIndex);
			if(txbxContent != null) {
				builder.setTxbxContent(txbxContent);
			}
			
			// set Margins (EMU values converted to twips)
			OliveArtOPT opt = spContainer.getOPTfromSpContainer();
			// Without an OPT record no margins are set, so the builder's defaults stand.
			if (null != opt) {
				// left
				OliveArtSimpleProperty leftMarginProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(129);
				// top
				OliveArtSimpleProperty topMarginProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(130);
				// right
				OliveArtSimpleProperty rightMarginProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(131);
				// bottom
				OliveArtSimpleProperty bottomMarginProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(132);

				// Each side is converted on its own; a missing property leaves only that margin
				// unset.
				if (null != leftMarginProp) {
					// Divides by 12700 EMU per point and multiplies by 20 twips per point: 91440
					// EMU gives 7.2 pt, rounded to 144 twips.
					long leftMarginValue = Math.round((((double)leftMarginProp.getValue()) / 12700.0) * 20.0);
					WidthProperty leftMargin = WidthProperty.create(2, leftMarginValue);
					builder.setLeftMargin(leftMargin);
				}
				if (null != topMarginProp) {
					long topMarginValue = Math.round((((double)topMarginProp.getValue()) / 12700.0) * 20.0);
					WidthProperty topMargin = WidthProperty.create(2, topMarginValue);
					builder.setTopMargin(topMargin);
				}
				if (null != rightMarginProp) {
					long rightMarginValue = Math.round((((double)rightMarginProp.getValue()) / 12700.0) * 20.0);
					WidthProperty rightMargin = WidthProperty.create(2, rightMarginValue);
					builder.setRightMargin(rightMargin);
				}
				if (null != bottomMarginProp) {
					long bottomMarginValue = Math.round((((double)bottomMarginProp.getValue()) / 12700.0) * 20.0);
					WidthProperty bottomMargin = WidthProperty.create(2, bottomMarginValue);
					builder.setBottomMargin(bottomMargin);
				}
			}
			return builder.build();
		} else {
			return null;
		}
	}
	
	
	private EnumProperty<ShapeGroupingType> getShapeGroupingType(OliveArtTertiaryOPT tertiaryOPT) {
		if(tertiaryOPT != null) {
			// Property 1280 of the tertiary OPT holds the raw value ShapeUtils maps to a grouping
			// type; a missing record or property yields null, and the builder then gets no
			// grouping type.
			OliveArtSimpleProperty dgmtProp = (OliveArtSimpleProperty) tertiaryOPT.getOliveArtPropertyById(1280);
			if(dgmtProp != null) {
				return EnumProperty.create(ShapeUtils.getShapeGroupingType(dgmtProp.getValue()));
			}
		}
		return null;
	}

}
