/*
 * Holds an element of the DrawingML chartDrawing namespace with optional macro and fPublished
 * attributes and an ordered list of children. The accepted child types are
 * CT_GraphicFrameNonVisual, CT_Transform2D and CT_GraphicalObject. serialize writes the start tag,
 * each non-null attribute, the children in insertion order, and the end tag. Exceptions are
 * printed to standard error and not passed on.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_GraphicalObject;
import com.lanrobex.office.opc.dml.CT_Transform2D;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GraphicFrame extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Null by default, so the macro attribute is left out until a caller sets it.
	 */
	@Nullable
	public String macro;
	/**
	 * Initialised from the formatter's parse of "false". The attribute is written whenever this
	 * value is non-null, and assigning null is the way to omit it.
	 */
	@Nullable
	public Boolean fPublished = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * A null member throws NullPointerException at getClass. Otherwise isInstance accepts the
	 * three listed types and their subclasses.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();
		if (CT_GraphicFrameNonVisual.class.isInstance(member)) {
			return true;
		}
		if (CT_Transform2D.class.isInstance(member)) {
			return true;
		}
		if (CT_GraphicalObject.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			CT_GraphicFrame src = (CT_GraphicFrame) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			// optional attributes are only written when set
			if (src.macro != null) {
				serializer.attribute("", "macro", src.macro.toString());
			}
			if (src.fPublished != null) {
				serializer.attribute("", "fPublished", src.fPublished.toString());
			}
			// The children follow the attributes because XmlPull permits attribute calls only
			// between startTag and the first content written.
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}
		catch (Exception ex) {
			System.err.println("CT_GraphicFrame");
			System.err.println(ex);
		}
	}
}
