/*
 * Writes a shape's lock settings as one attributes-only VML lock element through the shared OOXML
 * stream writer. writeContent does nothing when the shape has no protection. Otherwise it switches
 * the writer's default namespace to the Office namespace, writes the element with an attribute of
 * "t" for each lock flag that is true, and then restores the namespace it was given. Position and
 * rotation locks are left out for inline document shapes.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.docmodel.geometry.ILockPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.LockProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;

public class LockPropertyWriter implements ILockPropertyWriter {

	/**
	 * Namespace that is made the writer's default again after the lock element, so later output
	 * continues in it.
	 */
	XMLNamespace vns;
	OOXMLStreamWriter streamWriter;
	Shape shape;
	
	public LockPropertyWriter(Shape shape,
			OOXMLStreamWriter streamWriter, XMLNamespace vns) {
		this.shape = shape;
		this.streamWriter = streamWriter;
		this.vns = vns;
	}
	
	public void writeContent() throws IOException {

        if (shape.getShapeProtection() != null) {
            // The lock element belongs to the Office namespace (prefix o), so that namespace must
            // be the default before the tag is started; otherwise the element would be written in
            // the surrounding namespace.
            streamWriter.setDefaultNamespace(new XMLNamespace("o", "urn:schemas-microsoft-com:office:office"));
            writeLockProperty(shape, streamWriter);

            streamWriter.setDefaultNamespace(vns);
        }
	}

    private void writeLockProperty(Shape shape, OOXMLStreamWriter streamWriter) throws IOException {
        streamWriter.startAttributedTag(DocxStrings.DOCXB_vml_lock);

        LockProperty lock = shape.getShapeProtection();

        // Every attribute that is written carries the same value "t". A false flag is left out
        // rather than written as false, so an element with no true flags has no attributes.
        String value = "t";
        boolean param = false;

        param = lock.getLockAdjustHandles().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_adjusthandles, value.getBytes());
        }

        param = lock.getLockAspectRatio().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_aspectratio, value.getBytes());
        }

        param = lock.getLockCropping().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_cropping, value.getBytes());
        }

        param = lock.getLockGrouping().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_grouping, value.getBytes());
        }

        param = lock.getLockPosition().getBooleanValue();
        // The position lock is dropped only when the shape is a DocShape whose around type is
        // Inline. A shape with no around type keeps it, and the rotation check below follows the
        // same rule.
        if (param && !(ShapePropertyType.DocShape == shape.ShapePropertyType() && shape.HasAroundType() && ShapeAroundType.Inline == shape.AroundType())) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_position, value.getBytes());
        }
        param = lock.getLockRotation().getBooleanValue();
        if (param && !(ShapePropertyType.DocShape == shape.ShapePropertyType() && shape.HasAroundType() && ShapeAroundType.Inline == shape.AroundType())) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_rotation, value.getBytes());
        }

        param = lock.getLockSelection().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_selection, value.getBytes());
        }

        param = lock.getLockShapeType().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_shapetype, value.getBytes());
        }

        param = lock.getLockText().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_text, value.getBytes());
        }

        param = lock.getLockUnGrouping().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_ungrouping, value.getBytes());
        }

        param = lock.getLockVerticies().getBooleanValue();
        if (param) {
            streamWriter.writeAttribute(null, DocxStrings.DOCXB_vml_verticies, value.getBytes());
        }

        // Closes the element as an empty tag, so it must come after every writeAttribute call for
        // this element.
        streamWriter.endAttributesOnlyTag();
    }
}
