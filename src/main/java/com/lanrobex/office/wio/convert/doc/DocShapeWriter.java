/*
 * Converts a document-model shape tree into nested OliveArt container records. A single shape
 * becomes one shape container. A group becomes a group container whose first child describes the
 * group itself, followed by one container per child, converted recursively. For each shape
 * container, the lock, line, fill, transform, wrap and geometry writers fill shared property
 * tables and anchor records in turn, and the records are then attached in a fixed order. The
 * character position and drawing writer given at construction are shared by every shape in the
 * tree.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtChildAnchor;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSpgr;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtClientAnchorWord;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtClientDataWord;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtClientTextBoxWord;
import com.lanrobex.office.wio.docmodel.geometry.IFillPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.IGeometryPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.ILinePropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.ILockPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.ITransformPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.IWrapPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.ShapeTextProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.GroupShape;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;

import java.io.IOException;

public class DocShapeWriter {

	/**
	 * Root shape converted by convert(). cpIndex is handed to every transform writer, and
	 * drawingWriter goes to the line and fill writers and to the text box index lookup.
	 */
	private Shape shape;
	private int cpIndex;
	private DrawingWriter drawingWriter;

	public DocShapeWriter(Shape shape, int cpIndex, DrawingWriter drawingWriter) {
		this.shape = shape;
		this.cpIndex = cpIndex;
		this.drawingWriter = drawingWriter;
	}

	public OliveArtContainer convert() throws IOException {
		return convertShape(shape);
	}
	
	/**
	 * Dispatches on the shape's kind, converting a top-level shape with isChild false. A shape
	 * that is neither single nor group yields null.
	 */
	public OliveArtContainer convertShape(final Shape shape) throws IOException {
		if (shape.isSingleShape()) {
			return convertSingleShape((SingleShape) shape, false);
		}
		if (shape.isGroupShape()) {
			return convertGroupShape(((GroupShape) shape), false);
		}
		return null;
	}

	public OliveArtContainer convertSingleShape(final SingleShape shape,
			boolean isChild) throws IOException {
		// shape container record
		final OliveArtContainer spContainer = new OliveArtContainer(
				(short) -4092);
		writeSpContainer(spContainer, shape, isChild);
		return spContainer;
	}

	/**
	 * Nested groups recurse with isChild true, so only the outermost group's own container lacks
	 * the child flag. Children that are neither single nor group are skipped silently.
	 */
	public OliveArtContainer convertGroupShape(final GroupShape shape,
			boolean isChild) throws IOException {
		// group container record
		final OliveArtContainer spgrContainer = new OliveArtContainer(
				(short) -4093);

		final OliveArtContainer firstSpContainer = new OliveArtContainer(
				(short) -4092);
		// The group's own description is attached first, ahead of all its children.
		writeSpContainer(firstSpContainer, shape, isChild);
		spgrContainer.addChildRecord(firstSpContainer);

		for (final Shape childShape : shape.getChildren()) {
			if (childShape.isSingleShape()) {
				final OliveArtContainer single = convertSingleShape(
						(SingleShape) childShape, true);
				spgrContainer.addChildRecord(single);
			} else if (childShape.isGroupShape()) {
				final OliveArtContainer group = convertGroupShape(
						(GroupShape) childShape, true);
				spgrContainer.addChildRecord(group);
			}
		}
		return spgrContainer;
	}

	private void writeSpContainer(OliveArtContainer spContainer, Shape shape,
			boolean isChild) throws IOException {
		// Both converters pass only -4092 containers, so this body runs for every shape they
		// handle.
		if (spContainer.getType() == -4092) {
			short shapeType = shape.ShapeType();
			// Shape type 100, and 19 on a custom shape, is written as 0, which also leaves the
			// has-shape-type flag unset in createSp.
			if (100 == shapeType || (19 == shapeType && shape.isCustom()))
				shapeType = 0;
			OliveArtSp sp = createSp(shape, shapeType, isChild);

			OliveArtOPT opt = new OliveArtOPT();
			OliveArtTertiaryOPT tertiaryOPT = new OliveArtTertiaryOPT();

			OliveArtChildAnchor childAnchor = new OliveArtChildAnchor();
			OliveArtClientAnchorWord clientAnchor = new OliveArtClientAnchorWord();
			OliveArtClientDataWord clientData = new OliveArtClientDataWord();
			OliveArtClientTextBoxWord clientTextBoxWord = new OliveArtClientTextBoxWord();

			// The property writers run in sequence on the same opt and tertiaryOPT tables. The
			// transform writer also fills spgr, sp and both anchor records, which are attached
			// below.
			LockPropertyWriter lockPropertyWriter = new LockPropertyWriter(
					shape, opt);
			lockPropertyWriter.writeContent();

			LinePropertyWriter linePropertyWriter = new LinePropertyWriter(
					shape, opt, drawingWriter);
			linePropertyWriter.writeContent();

			FillPropertyWriter fillPropertyWriter = new FillPropertyWriter(
					shape, opt, tertiaryOPT, drawingWriter);
			fillPropertyWriter.writeContent();

			OliveArtSpgr spgr = new OliveArtSpgr();
			TransformPropertyWriter transformPropertyWriter = new TransformPropertyWriter(
					spgr, sp, opt, tertiaryOPT, clientAnchor, childAnchor,
					shape, cpIndex);
			transformPropertyWriter.writeContent();

			WrapPropertyWriter wrapPropertyWriter = new WrapPropertyWriter(
					shape, opt, tertiaryOPT);
			wrapPropertyWriter.writeContent();

			GeometryPropertyWriter geometryPropertyWriter = new GeometryPropertyWriter(
					shape, opt);
			geometryPropertyWriter.writeContent();

			if (shape.hasShapeText()) {
				writeShapeText(shape, opt, clientTextBoxWord);
			}

			// Only a group's own container carries the spgr record, and it precedes sp.
			if (shape.isGroupShape()) {
				spContainer.addChildRecord(spgr);
			}

			spContainer.addChildRecord(sp);

			// Empty property tables are left out. A non-empty one is sorted and has updateInstance
			// called before being attached.
			if (!opt.getOliveArtProperties().isEmpty()) {
				opt.sortProperties();
				opt.updateInstance();
				spContainer.addChildRecord(opt);
			}

			if (!tertiaryOPT.getOliveArtProperties().isEmpty()) {
				tertiaryOPT.sortProperties();
				tertiaryOPT.updateInstance();
				spContainer.addChildRecord(tertiaryOPT);
			}

			// Both anchors were filled by the transform writer, but only one is attached: the
			// client anchor when the shape has an around type, otherwise the child anchor.
			if (shape.HasAroundType()) {
				spContainer.addChildRecord(clientAnchor);
			} else {
				spContainer.addChildRecord(childAnchor);
			}

			spContainer.addChildRecord(clientData);

			if (shape.hasShapeText()) {
				spContainer.addChildRecord(clientTextBoxWord);
			}
		}

	}

	private void writeShapeText(Shape shape, OliveArtOPT opt,
			OliveArtClientTextBoxWord clientTextBoxWord) {
		// Nothing is written unless the shape text and its text box content are both present.
		if (shape.getShapeText() != null
				&& shape.getShapeText().getTxbxContent() != null) {
			ShapeTextProperty shapeText = shape.getShapeText();
			WidthProperty topMargin = shapeText.getTopMargin();
			// Each margin is written only when its raw value differs from the one checked here: 72
			// for top and bottom, 144 for left and right. The value is rounded from getValue(3) to
			// an int and stored under ids 130, 132, 129 and 131.
			if (72 != topMargin.getValue()) {
				int topMarginValue = (int) Math.round(topMargin
						.getValue(3));
				opt.addOliveArtProperty(new OliveArtSimpleProperty(
						(short) 130, false, false, topMarginValue));
			}
			
			WidthProperty bottomMargin = shapeText.getBottomMargin();
			if (72 != bottomMargin.getValue()) {
				int bottomMarginValue = (int) Math.round(bottomMargin
						.getValue(3));
				opt.addOliveArtProperty(new OliveArtSimpleProperty(
						(short) 132, false, false, bottomMarginValue));
			}
			
			WidthProperty leftMargin = shapeText.getLeftMargin();
			if (144 != leftMargin.getValue()) {
				int leftMarginValue = (int) Math.round(leftMargin
						.getValue(3));
				opt.addOliveArtProperty(new OliveArtSimpleProperty(
						(short) 129, false, false, leftMarginValue));
			}
			
			WidthProperty rightMargin = shapeText.getRightMargin();
			if (144 != rightMargin.getValue()) {
				int rightMarginValue = (int) Math.round(rightMargin
						.getValue(3));
				opt.addOliveArtProperty(new OliveArtSimpleProperty(
						(short) 131, false, false, rightMarginValue));
			}

			Integer shapeID = shape.ShapeID();
			Integer shapeTxbxCPIndex = drawingWriter.getShapeTxbxCPIndex(shapeID);
			// Example: a text box character index of 2 gives (2 + 1) * 65536 = 196608, that is,
			// the index plus one placed in the upper 16 bits. The same value goes to the text box
			// record and to property 128. When no index is found, neither is set.
			if (shapeTxbxCPIndex != null) {
				int clientTextbox = (shapeTxbxCPIndex + 1) * 65536;
				clientTextBoxWord.setClientTextbox(clientTextbox);
				opt.addOliveArtProperty(new OliveArtSimpleProperty(
						(short) 128, false, false, clientTextbox));
			}
		}
	}

	private OliveArtSp createSp(final Shape shape, final short shapeType,
			boolean isChild) {
		final OliveArtSp sp = new OliveArtSp(shapeType);
		sp.setShapeId(shape.ShapeID());
		// The anchor flag is set on every shape. The child, group and shape-type flags are set
		// only when their conditions hold.
		sp.setHaveAnchorFlag(true);
		if (isChild)
			sp.setChildFlag(true);
		if (shape.isGroupShape())
			sp.setGroupFlag(true);
		if(shapeType != 0)
			sp.setHasShapeTypeFlag(true);
		return sp;
	}
}
