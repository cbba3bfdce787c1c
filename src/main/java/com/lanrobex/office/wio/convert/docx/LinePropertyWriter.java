/*
 * Reads the shape's outline and turns it into stroke attributes on the shape's start tag, which
 * must still be open when writeBasic runs. A shape with no outline writes nothing, and fills other
 * than none or solid still get a weight.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.ILinePropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;
import java.util.List;

/**
 * Writes a shape's outline as the VML stroke attributes LinePropertyFactory reads back: stroked="f"
 * for no line, else strokecolor and strokeweight.
 */
public class LinePropertyWriter implements ILinePropertyWriter {

	Shape shape;
	OOXMLStreamWriter streamWriter;

	public LinePropertyWriter(Shape shape, OOXMLStreamWriter streamWriter, IDocxDocumentProvider docx, XMLNamespace vns) {
		this.shape = shape;
		this.streamWriter = streamWriter;
	}

	@Override
	public void writeBasic() throws IOException {
		LineProperty line = shape.getShapeOutline();
		if (line == null)
			return;
		FillProperty fill = line.getFill();
		if (fill instanceof FillProperty.NoFill) {
			// Returns before the weight, so a line that is off carries no strokeweight.
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_stroked, "f".getBytes());
			return;
		}
		if (fill instanceof FillProperty.SolidFill) {
			List<String> color = DocxShapeUtils.getFillColorValue(((FillProperty.SolidFill)fill).getFillColor());
			// Only the first colour value is written; without one, strokecolor is left out and
			// LinePropertyFactory reads the line back as black.
			if (!color.isEmpty() && color.get(0) != null)
				streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_strokecolor, color.get(0).getBytes());
		}
		// A missing width leaves strokeweight out, which LinePropertyFactory reads back as 0.75pt.
		WidthProperty width = line.getWidth();
		// 12700 EMUs per point.
		if (width != null)
			streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_strokeweight, (width.getValue(WidthProperty.EMUS) / 12700 + "pt").getBytes());
	}

	/**
	 * Everything is written as attributes of the shape's start tag.
	 */
	@Override
	public void writeContent() throws IOException {
	}
}
