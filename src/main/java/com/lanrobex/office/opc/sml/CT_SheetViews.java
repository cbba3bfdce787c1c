/*
 * Models a sheet-views container with no attributes of its own. serialize writes a start tag with
 * a null namespace, has each appended child write itself in insertion order, then closes the tag.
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
public class CT_SheetViews extends OfficeElement{
	
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;

	public CT_SheetViews() {
		members = new LinkedList<OfficeElement>();

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	/**
	 * Accepts CT_SheetView and CT_ExtensionList instances, including subclasses. appendMember does
	 * not call this, so it does not restrict what is stored.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_SheetView.class.isAssignableFrom(memberClass))
			return true;

		if (CT_ExtensionList.class.isAssignableFrom(memberClass))
			return true;

		return false;

	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer out, String endTagName) {
		try {
			CT_SheetViews elem = (CT_SheetViews) element;
			out.startTag(null, endTagName);
			
			Iterator<OfficeElement> iterator = elem.getMembers();
			for (OfficeElement child = null; iterator.hasNext();) {
				child = iterator.next();
				child.serialize(child, out, child.getTagName());
			}
		              
			out.endTag(null, endTagName);

		} catch (Exception e) {
			// Any exception reaching here, such as one rethrown by a child, is printed and not
			// passed on.
			System.err.println("CT_SheetViews");
			System.err.println(e);
		}
	}
	
	
}
