package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Description text with an optional language.
 * 
 * <hr>
 * <h3><b>val</b></h3>
 * 
 * <p>Specifies a string representation of a text string. The length of this string is
 * arbitrary and defined on an element-by-element basis.
 * 
 * 
 * <hr>
 * <h3><b>lang (Description Language)</b></h3>
 * 
 * <p>Specifies the language code.
 */
@NotThreadSafe
public class CT_Description extends
        com.lanrobex.office.opc.OfficeElement {
	private static final long serialVersionUID = -1L;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Always false: every candidate child is rejected.
	 */
	public boolean isValidateMember(OfficeElement e) {
		e.getClass();
		return false;
	}

	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement c,
			XmlSerializer xml, String tag) {
		try {
			CT_Description element = (CT_Description) c;

			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
			// Both fields must be non-null: a null one throws from toString, the catch prints it,
			// and the end tag is never written.
			xml.attribute("", "lang", element.lang.toString());
			xml.attribute("", "val", element.val.toString());

			// Normally empty, since isValidateMember rejects everything, but appendMember does not
			// enforce that.
			Iterator<OfficeElement> iterator = element.getMembers();
			while (iterator.hasNext()) {
				com.lanrobex.office.opc.OfficeElement member = iterator
						.next();
				member.serialize(member, xml, member.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
		} catch (Exception e) {
			System.err.println("CT_Description");
			System.err.println(e);
		}
	}

	/**
	 * No initializer, so val stays null until assigned and must be set before serialize.
	 */
	@Nonnull
	public String val;

	@Nullable
	public String lang = ITypeFormatter.StringFormatter.valueOf("");

	@Nonnull
	private List<com.lanrobex.office.opc.OfficeElement> members = new LinkedList<com.lanrobex.office.opc.OfficeElement>();
}
// end class CT_Description
