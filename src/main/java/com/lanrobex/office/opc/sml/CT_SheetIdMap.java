package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Container for sheetId entries. count is written as an attribute, and the children follow in the
 * order they were appended.
 */
@NotThreadSafe
public class CT_SheetIdMap extends OfficeElement{
	
	private static final long serialVersionUID = -1L;

	@Nullable
	public Long count;

	@Nonnull
	private List<OfficeElement> members;

	public CT_SheetIdMap() {
		members = new LinkedList<OfficeElement>();

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	/**
	 * Accepts only CT_SheetId or its subclasses. A null member throws NullPointerException from
	 * getClass().
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_SheetId.class.isAssignableFrom(memberClass))
			return true;

		return false;

	}
	
	/**
	 * Any exception, including a ClassCastException for a wrong element type, is printed to stderr
	 * and rethrown unchecked.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer out, String endTagName) {
		try {
			CT_SheetIdMap elem = (CT_SheetIdMap) element;
			out.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);
		
			// count is written only when it is set. It is not derived from the
			// number of members, and keeping it in step is up to the caller.
			if (elem.count != null)
				out.attribute("", "count", elem.count.toString());
		
		
			Iterator<OfficeElement> iterator = elem.getMembers();
			for (OfficeElement child = null; iterator.hasNext();) {
				child = iterator.next();
				child.serialize(child, out, child.getTagName());
			}
		              
			out.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);

		} catch (Exception e) {
			System.err.println("CT_SheetIdMap");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
	
	
}
