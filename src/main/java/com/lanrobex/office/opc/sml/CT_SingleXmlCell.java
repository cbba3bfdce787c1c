/*
 * Models an element with three required attributes, id, r and connectionId, plus an ordered list
 * of children. serialize writes the attributes on a start tag in the SpreadsheetML main namespace,
 * then has each appended child write itself under its own tag name, then writes the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SingleXmlCell extends OfficeElement{
	
	private static final long serialVersionUID = -1L;

	@Nonnull
	public Long id;

	@Nonnull
	public String r;

	@Nonnull
	public Long connectionId;

	@Nonnull
	private List<OfficeElement> members;

	public CT_SingleXmlCell() {
		members = new LinkedList<OfficeElement>();

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	/**
	 * Accepts CT_XmlCellPr and CT_ExtensionList instances or their subclasses. appendMember never
	 * calls this check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_XmlCellPr.class.isAssignableFrom(memberClass))
			return true;

		if (CT_ExtensionList.class.isAssignableFrom(memberClass))
			return true;

		return false;

	}
	
	/**
	 * Any exception, including a ClassCastException when element is not a CT_SingleXmlCell, is
	 * printed to stderr and rethrown wrapped in a RuntimeException.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer out, String endTagName) {
		try {
			CT_SingleXmlCell elem = (CT_SingleXmlCell) element;
			out.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);
		
			// id, r and connectionId are written without null checks. Leaving any of them unset
			// makes toString throw at that attribute, after the start tag has already been
			// written.
			out.attribute("", "id", elem.id.toString());
		
			out.attribute("", "r", elem.r.toString());
		
			out.attribute("", "connectionId", elem.connectionId.toString());
		
		
			// Children are written in insertion order, after all three attributes.
			Iterator<OfficeElement> iterator = elem.getMembers();
			for (OfficeElement child = null; iterator.hasNext();) {
				child = iterator.next();
				child.serialize(child, out, child.getTagName());
			}
		              
			out.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);

		} catch (Exception e) {
			System.err.println("CT_SingleXmlCell");
			System.err.println(e);
			throw new RuntimeException("CT_SingleXmlCell", e);
		}
	}
	
	
}
