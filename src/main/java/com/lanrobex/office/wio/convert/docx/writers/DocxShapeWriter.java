/*
 * Serializes one shape of the word document model as VML markup for a DOCX part, through an
 * OOXMLStreamWriter. writeContent sends a single shape to a per-type element writer, or recurses
 * through a group. Each element writer opens the outer pict element only at top level and switches
 * the default namespace to VML. It hands attributes and children to writeCommenData, which drives
 * the transform, fill, line, geometry and lock property writers in a fixed order: all attributes
 * first, then the start tag is closed, then child elements. Drawing IDs and the list of shapetype
 * definitions already written live in the shared document provider _docx.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.FillPropertyWriter;
import com.lanrobex.office.wio.convert.docx.GeometryPropertyWriter;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.convert.docx.LinePropertyWriter;
import com.lanrobex.office.wio.convert.docx.LockPropertyWriter;
import com.lanrobex.office.wio.convert.docx.TransformPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.IFillPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.IGeometryPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.ILinePropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.ILockPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.ITransformPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.ShapeTextProperty;
import com.lanrobex.office.wio.docmodel.geometry.resource.ShapetypeResourceLoader;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.GroupShape;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.compat.ArcCompat;

import java.io.IOException;
import java.util.List;

public class DocxShapeWriter extends DocxCommonTagWriter {
	
	/**
	 * The shape to serialize. writeContent dereferences it without a null check, so it must be set
	 * through the three-argument constructor.
	 */
	private Shape shape;

    /**
     * Leaves shape unset; the public constructor below chains to it and then assigns shape.
     */
    DocxShapeWriter(byte[] name, IDocxDocumentProvider docx) {
        super(name, docx);
    }
    
    public DocxShapeWriter(byte[] name, IDocxDocumentProvider docx, Shape shape){
        this(name, docx);
        this.shape = shape;
    }
	
	@Override
	public void write(OOXMLStreamWriter streamWriter) throws OOXMLException, IOException {
        writeContent(streamWriter);
	}

	@Override
	public void writeContent(OOXMLStreamWriter streamWriter) throws IOException, OOXMLException {
		// A shape that is neither single nor group produces no output at all.
		if (shape.isSingleShape()) {
			writeSingleShape((SingleShape) shape, streamWriter, false);
		} else if (shape.isGroupShape()) {
			GroupShape groupShape = (GroupShape) shape;
			writeGroupShape(groupShape, streamWriter, false);
			// writeGroupShape leaves pict open and the default namespace on VML, so the namespace
			// is reset to WordprocessingML here before pict is closed; the single-shape writers
			// close pict themselves instead.
			streamWriter.setDefaultNamespace(new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}

	/***********************************************************************
	 ********************** Write Single Shape *****************************
	 ***********************************************************************/
	private void writeSingleShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		// Dispatch is by the raw shape type number and the first matching branch wins. Type 19
		// reaches the arc writer only when isCustom is true; otherwise it falls through to the
		// preset writer. Types 0 and 100 share the custom writer, and any unlisted type goes to
		// the preset writer.
		if (singleShape.ShapeType()==3) {
			writeEllipseShape(singleShape, streamWriter, isInGroup);
		} else if (singleShape.ShapeType()==1) {
			writeRectangleShape(singleShape, streamWriter, isInGroup);
		} else if (singleShape.ShapeType()==2) {
			writeRoundRectangleShape(singleShape, streamWriter, isInGroup);
		} else if (singleShape.ShapeType()==19 && singleShape.isCustom()) {
			writeArcShape(singleShape, streamWriter, isInGroup);
		} else if (singleShape.ShapeType()==20) {
			writeLineShape(singleShape, streamWriter, isInGroup);
		} else if (singleShape.ShapeType()==75) {
			writeImageShape(singleShape, streamWriter, isInGroup);
		} else if (singleShape.ShapeType()==0 || 
				   singleShape.ShapeType()==100) {
			writeCustomShape(singleShape, streamWriter, isInGroup);
		} else {
			writePresetShape(singleShape, streamWriter, isInGroup);
		}
	}
	
	/***********************************************************************
	 ********************** Write Group Shape ******************************
	 ***********************************************************************/
	private void writeGroupShape(GroupShape groupShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		// Nested groups are written inside the parent's group element, so only the outermost group
		// opens pict.
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace vns = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		streamWriter.setDefaultNamespace(vns);
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_group);
		
		// The id is built from the provider's current drawing ID; for example, ID 1025 gives
		// _x0000_s1025.
		String id = "_x0000_s"+_docx.getCurrentDrawingID();
		streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_id, id.getBytes());
		
		// editas is written only when a grouping type exists and ShapeUtils maps it to a non-null
		// string.
		if (groupShape.getShapeProperty() != null && groupShape.getShapeProperty().getShapeGroupingType() != null) {
			String editas = ShapeUtils.shapeGroupingTypeString(groupShape.getShapeProperty().getShapeGroupingType().getValue());
			if (editas != null) {
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_editas, editas.getBytes());
			}
		}
		
		// This one transform writer is used twice. writeBasic adds attributes before the start tag
		// is closed, and writeContent adds child elements after the children.
		ITransformPropertyWriter transformPropertyWriter = new TransformPropertyWriter(groupShape, isInGroup, streamWriter, vns);
		
		transformPropertyWriter.writeBasic();
		// All attributes must come before this call; after it, only child content can be written.
		streamWriter.endAttributedStartTag();
		
		ILockPropertyWriter lockPropertyWriter = new LockPropertyWriter(groupShape, streamWriter, vns);
		lockPropertyWriter.writeContent();
		
		// Children recurse with isInGroup true, so none of them opens or closes pict or restores
		// the namespace.
		for (Shape childShape : groupShape.getChildren()) {
			if (childShape.isSingleShape()) {
				writeSingleShape((SingleShape) childShape, streamWriter, true);
			} else if (childShape.isGroupShape()) {
				writeGroupShape((GroupShape) childShape, streamWriter, true);
			}
		}
		
		transformPropertyWriter.writeContent();
		// A child writer can leave a different default namespace current, so VML is set again for
		// the matching end tag.
		streamWriter.setDefaultNamespace(vns);
		streamWriter.endTag(DocxStrings.DOCXB_vml_group);
	}
	
	/***********************************************************************
	 ********************** Write Ellipse Shape ****************************
	 ***********************************************************************/
	private void writeEllipseShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		// Every single-shape writer below follows the same pattern. It opens w:pict only at top
		// level, and the end tag is written only when writeCommenData used a plain start tag. Both
		// places test hasChildElements.
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace v = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		// setDefaultNamespace returns the previous namespace, which is kept so it can be restored
		// before pict is closed.
		XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
		
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_oval);
		writeCommenData(singleShape, streamWriter, v, isInGroup);
		if (hasChildElements(singleShape)) {
			streamWriter.endTag(DocxStrings.DOCXB_vml_oval);
		}
		
		// Inside a group the namespace stays on VML for the enclosing group writer.
		if (!isInGroup) {
			streamWriter.setDefaultNamespace(oldns);
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}

	/***********************************************************************
	 ********************** Write Rectangle Shape **************************
	 ***********************************************************************/
	private void writeRectangleShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace v = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
		
		// Same sequence as the ellipse writer; only the element constant differs.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_rect);
		writeCommenData(singleShape, streamWriter, v, isInGroup);
		if (hasChildElements(singleShape)) {
			streamWriter.endTag(DocxStrings.DOCXB_vml_rect);
		}
		
		if (!isInGroup) {
			streamWriter.setDefaultNamespace(oldns);
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}

	/***********************************************************************
	 ********************** Write Round Rectangle Shape ********************
	 ***********************************************************************/
	private void writeRoundRectangleShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace v = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
		
		// Same sequence as the ellipse writer, with the roundrect element constant.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_roundrect);
		writeCommenData(singleShape, streamWriter, v, isInGroup);
		if (hasChildElements(singleShape)) {
			streamWriter.endTag(DocxStrings.DOCXB_vml_roundrect);
		}
		
		if (!isInGroup) {
			streamWriter.setDefaultNamespace(oldns);
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}
	
	/***********************************************************************
	 ********************** Write Arc Shape ********************************
	 ***********************************************************************/
	private void writeArcShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace v = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
		
		// Reached only for type 19 with isCustom. writeOtherTag adds a path child only when the
		// geometry is an ArcCompat, which is the same case hasChildElements counts.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_arc);
		writeCommenData(singleShape, streamWriter, v, isInGroup);
		if (hasChildElements(singleShape)) {
			streamWriter.endTag(DocxStrings.DOCXB_vml_arc);
		}
		
		if (!isInGroup) {
			streamWriter.setDefaultNamespace(oldns);
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}

	/***********************************************************************
	 ********************** Write Line Shape *******************************
	 ***********************************************************************/
	private void writeLineShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace v = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
		
		// Same sequence as the ellipse writer, with the line element constant.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_line);
		writeCommenData(singleShape, streamWriter, v, isInGroup);
		if (hasChildElements(singleShape)) {
			streamWriter.endTag(DocxStrings.DOCXB_vml_line);
		}
		
		if (!isInGroup) {
			streamWriter.setDefaultNamespace(oldns);
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}

	/***********************************************************************
	 ********************** Write Image Shape ******************************
	 ***********************************************************************/
	private void writeImageShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace v = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
		
		// Same sequence as the ellipse writer, with the image element constant.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_image);
		writeCommenData(singleShape, streamWriter, v, isInGroup);
		if (hasChildElements(singleShape)) {
			streamWriter.endTag(DocxStrings.DOCXB_vml_image);
		}
		
		if (!isInGroup) {
			streamWriter.setDefaultNamespace(oldns);
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}

	/***********************************************************************
	 ********************** Write Preset Shape *****************************
	 ***********************************************************************/
	private void writePresetShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace v = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
		
		Short shapeType = singleShape.ShapeType();
		// Each distinct shape type gets its shapetype definition written before the first shape
		// that uses it, keyed by an id such as _x0000_t5 for type 5.
		if(shapeType != 0 && shapeType != 100){
			String id = "_x0000_t"+shapeType;
			List<String> shapetypeIdList = _docx.getShapetypeIdList();
			// each shapetype definition is written only once per document
			if (shapetypeIdList.isEmpty() || !shapetypeIdList.contains(id)) {
				// The id is recorded even when the loader returns null, so a missing resource is
				// not looked up again for later shapes of that type.
				_docx.addShapetypeId(id);
				byte[] shapeTypeData = ShapetypeResourceLoader.load(shapeType);
				if (shapeTypeData != null) {
					// The loaded bytes are written raw, outside any start tag, before the shape
					// element opens.
					streamWriter.write(shapeTypeData);
				}
			}
		}
		
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_shape);
		writeCommenData(singleShape, streamWriter, v, isInGroup);
		if (hasChildElements(singleShape)) {
			streamWriter.endTag(DocxStrings.DOCXB_vml_shape);
		}
		
		if (!isInGroup) {
			streamWriter.setDefaultNamespace(oldns);
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}
	
	/***********************************************************************
	 ********************** Write Custom Shape *****************************
	 ***********************************************************************/
	private void writeCustomShape(SingleShape singleShape, OOXMLStreamWriter streamWriter, boolean isInGroup) throws IOException, OOXMLException {
		if (!isInGroup) {
			streamWriter.startTag(DocxStrings.DOCXB_pict);
		}
		
		XMLNamespace v = new XMLNamespace("v", "urn:schemas-microsoft-com:vml");
		XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
		
		// Types 0 and 100 always count as having children because writeOtherTag writes a path
		// element for them, so this element is never self-closed.
		streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_shape);
		writeCommenData(singleShape, streamWriter, v, isInGroup);
		if (hasChildElements(singleShape)) {
			streamWriter.endTag(DocxStrings.DOCXB_vml_shape);
		}
		
		if (!isInGroup) {
			streamWriter.setDefaultNamespace(oldns);
			streamWriter.endTag(DocxStrings.DOCXB_pict);
		}
	}

	
	/**
	 * rect,oval, roundrect 等VMLShape的公有代码
	 * @param singleShape
	 * @param streamWriter
	 * @param v
	 * @param isInGroup
	 * @throws IOException
	 * @throws OOXMLException 
	 */
	private void writeCommenData(SingleShape singleShape, OOXMLStreamWriter streamWriter, XMLNamespace v, boolean isInGroup) throws IOException, OOXMLException {
		
		// Attribute phase: every writer called before the tag-closing step adds to the start tag
		// that the caller opened.
		String id = "_x0000_s"+_docx.getCurrentDrawingID();
		streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_id, id.getBytes());
		
		ITransformPropertyWriter transformPropertyWriter = new TransformPropertyWriter(singleShape, isInGroup, streamWriter, v);
		transformPropertyWriter.writeBasic();
		
		IFillPropertyWriter fillPropertyWriter = new FillPropertyWriter(singleShape, streamWriter, v, _docx);
		fillPropertyWriter.writeBasic();
		
		ILinePropertyWriter linePropertyWriter = new LinePropertyWriter(singleShape, streamWriter, _docx, v);
		linePropertyWriter.writeBasic();
		
		IGeometryPropertyWriter geometryPropertyWriter = new GeometryPropertyWriter(singleShape, isInGroup, streamWriter);
		// Geometry has only a writeContent step, and it runs before the tag is closed, so its
		// output falls in the attribute phase.
		geometryPropertyWriter.writeContent();
		
		// Chooses between an open start tag and a self-closing one. The caller repeats this test
		// to decide whether to write the end tag, so both must agree.
		if (hasChildElements(singleShape)) {
			streamWriter.endAttributedStartTag();
		} else {
			streamWriter.endAttributesOnlyTag();
		}
		
		// Child phase, in fixed order: textbox, fill, outline, lock, path, then transform
		// children.
		writeShapeText(singleShape, streamWriter, v);
		
		fillPropertyWriter.writeContent();
		linePropertyWriter.writeContent();
		
		ILockPropertyWriter lockPropertyWriter = new LockPropertyWriter(singleShape, streamWriter, v);
		lockPropertyWriter.writeContent();
		
		writeOtherTag(singleShape, streamWriter);
		
		// Transform children go last, after any path element.
		transformPropertyWriter.writeContent();
	}
	
	/**
	 * v:textbox
	 * @param shape
	 * @param streamWriter
	 * @param v
	 * @throws IOException
	 * @throws OOXMLException 
	 */
	private void writeShapeText(Shape shape, OOXMLStreamWriter streamWriter, XMLNamespace v) throws IOException, OOXMLException {
		if(shape.hasShapeText()){
			XMLNamespace oldns = streamWriter.setDefaultNamespace(v);
			// The textbox start tag is opened with attributes; inset is the only attribute added
			// here.
			streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_textbox);
			
			String left = null;
			String top = null;
			String right = null;
			String bottom = null;
			ShapeTextProperty shapeText = shape.getShapeText();
			WidthProperty leftMargin = shapeText.getLeftMargin();
			// A margin whose raw value equals 72 leaves its slot empty. Any other value goes
			// through getValue(3)*10/360000 and is rounded to one decimal by formatInset; for
			// example, 91440 gives 2.54, then "2.5mm,".
			if (72L != leftMargin.getValue()) {
				left = formatInset((leftMargin.getValue(3)*10d)/360000d) + "mm,";
			} else {
				left = ",";
			}
			
			WidthProperty topMargin = shapeText.getTopMargin();
			if (72L != topMargin.getValue()) {
				top = formatInset((topMargin.getValue(3)*10d)/360000d) + "mm,";
			} else {
				top = ",";
			}
			
			WidthProperty rightMargin = shapeText.getRightMargin();
			if (72L != rightMargin.getValue()) {
				right = formatInset((rightMargin.getValue(3)*10d)/360000d) + "mm,";
			} else {
				right = ",";
			}
			
			WidthProperty bottomMargin = shapeText.getBottomMargin();
			if (72L != bottomMargin.getValue()) {
				bottom = formatInset((bottomMargin.getValue(3)*10d)/360000d) + "mm,";
			} else {
				bottom = ",";
			}
			
			// Each of the four slots ends with a comma. For example, only left set gives 2.5mm,,,,
			// and all defaults give ,,,, .
			String inset = left + top + right + bottom;
			// At most three trailing commas are trimmed. 2.5mm,,,, loses three and becomes 2.5mm,
			// ; 1.0mm,2.0mm,,, loses three and becomes 1.0mm,2.0mm ; ,,,, is left as it is.
			if (!",,,,".equals(inset)) {
				if (inset.endsWith(",,,")) {
					inset = inset.substring(0, inset.length() - 3);
				} else if (inset.endsWith(",,")) {
					inset = inset.substring(0, inset.length() - 2);
				} else if (inset.endsWith(",")){
					inset = inset.substring(0, inset.length() - 1);
				}
			}
			
			if (inset != null && inset.length() > 0) {
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_inset, inset.getBytes());
				streamWriter.endAttributedStartTag();
			} else {
				streamWriter.endAttributesOnlyTag();
			}
			
			// The text content goes to ShapeTextExporter, which writes into the same stream
			// between the textbox tags.
			ShapeTextExporter shapeTextExporter = new ShapeTextExporter(_docx, shape);
			shapeTextExporter.write(streamWriter);
			
			streamWriter.endTag(DocxStrings.DOCXB_vml_textbox);
            // Restores the namespace that was current on entry, which is already VML when called
            // from writeCommenData.
            streamWriter.setDefaultNamespace(oldns);
		}
	}
	
	/**
	 * Whether the shape's element gets child elements (fill, outline, protection, text or a
	 * path), and so a plain start tag and an end tag.
	 */
	private boolean hasChildElements(SingleShape singleShape) {
		// Must cover every case in which writeCommenData's child phase writes something; otherwise
		// an element would be self-closed and its children would land outside it.
		short shapeType = singleShape.ShapeType();
		return singleShape.getShapeFill() != null || singleShape.getShapeOutline() != null
				|| singleShape.getShapeProtection() != null || singleShape.hasShapeText() || shapeType == 0
				|| shapeType == 100 || (shapeType == 19 && singleShape.getGeometry() instanceof ArcCompat);
	}
	
	private double formatInset(double insetValue) {
		// Rounds to one decimal place. For example, 1.27 becomes 12.7, rounds to 13 and returns
		// 1.3.
		long value = Math.round(insetValue*10);
		double result = (double)value/10;
		return result;
	}
	
	/**
	 * 其他tag (custom/notprimitive使用的path，以及arc使用的各种Adj)
	 * @param shape
	 * @param streamWriter
	 * @throws IOException
	 */
	private void writeOtherTag(Shape shape, OOXMLStreamWriter streamWriter) throws IOException {
		short shapeType = shape.ShapeType();
		// Types 0 and 100 get a path element with arrowok set to t, closed as attributes-only.
		if(shapeType == 0 || 100 == shapeType){ // custom or notprimitive
			streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_path);
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_arrowok, "t".getBytes());
			streamWriter.endAttributesOnlyTag();
		} 
		else if(19 == shapeType) {// arc
			if(shape.getGeometry() != null){
				Geometry geometry = shape.getGeometry();
				if (ArcCompat.class.isInstance(geometry)) {
					ArcCompat arcCompat = (ArcCompat)geometry;
					streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_path);
					// Three points built from the ArcCompat fields, each coordinate rounded to a
					// whole number, with commas within a point and semicolons between points. For
					// example, 10.4 and 20.6 give 10,21 for the first point.
					String connectlocs = 
							Math.round(arcCompat.wr1_x5) + "," + Math.round(arcCompat.wr1_x6) + ";" +
							Math.round(arcCompat.wr1_x7) + "," + Math.round(arcCompat.wr1_x8) + ";" +
							Math.round(arcCompat.l_x1) + "," + Math.round(arcCompat.l_x2);
					
					// connectlocs is written with the o prefix rather than the default VML
					// namespace.
					streamWriter.writeAttribute("o".getBytes(), DocxStrings.DOCXB_vml_connectlocs, connectlocs.getBytes());
					streamWriter.endAttributesOnlyTag();
				}				
			}
		}
	}
}
