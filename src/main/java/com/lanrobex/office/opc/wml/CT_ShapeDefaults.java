/*
 * Holds child elements in the order they are appended and writes them, in that order and each
 * under its own tag name, inside a WordprocessingML element whose tag the caller supplies. The
 * members list is the only state.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ShapeDefaults extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * List of Element Arrays or Data
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_ShapeDefaults() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement elem) {

		members.add(elem);

	}

	/**
	 * Returns false for every element, null included, because no type is accepted; appendMember
	 * does not consult it.
	 */
	public boolean isValidateMember(OfficeElement elem) {

		Class<? extends OfficeElement> cls = elem.getClass();

		return false;

	}

	@Override
	public void serialize(OfficeElement content, XmlSerializer ser, String tag) {
		try {
			CT_ShapeDefaults target = (CT_ShapeDefaults) content;
			String namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
			ser.startTag(namespace, tag);

			Iterator<OfficeElement> iter = target.getMembers();

			while (iter.hasNext()) {
				OfficeElement elem = iter.next();
				elem.serialize(elem, ser, elem.getTagName());
			}
			ser.endTag(namespace, tag);
		} catch (Exception e) {
			// Exceptions are printed to standard error and not rethrown, so output may stop
			// partway through.
			System.err.println("CT_ShapeDefaults");
			System.err.println(e);
		}
	}

}
