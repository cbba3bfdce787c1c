/*
 * Represents a DrawingML tab stop with optional position and alignment attributes. serialize
 * writes pos and then algn, each only when non-null, followed by any appended members in append
 * order. isValidateMember accepts no member types.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextTabStop extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public String pos;
	
	@Nullable
	public String algn;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		// Returns false for every element; a null argument throws NullPointerException at
		// getClass.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			CT_TextTabStop instance = (CT_TextTabStop) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			// optional attributes are written only when set
			if (instance.pos != null) {
				serializer.attribute("", "pos", instance.pos.toString());
			}
			if (instance.algn != null) {
				serializer.attribute("", "algn", instance.algn.toString());
			}

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TextTabStop");
			System.err.println(e);
			// With no message given, the wrapper's message becomes the cause's toString.
			throw new RuntimeException(e);
		}
	}
}
