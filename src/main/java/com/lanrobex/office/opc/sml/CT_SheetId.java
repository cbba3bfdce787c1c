/*
 * Models a sheet-id element carrying one required val attribute and an ordered list of appended
 * children. serialize writes the start tag in the SpreadsheetML main namespace, then the val
 * attribute, then each child under its own tag name, then the end tag.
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
public class CT_SheetId extends OfficeElement{
	
	private static final long serialVersionUID = -1L;

	@Nonnull
	public Long val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_SheetId() {
		members = new LinkedList<OfficeElement>();

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	/**
	 * Rejects every member. appendMember never calls this check, so it does not limit what gets
	 * added.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;

	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer out, String endTagName) {
		try {
			CT_SheetId elem = (CT_SheetId) element;
			out.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);
		
			out.attribute("", "val", elem.val.toString());
		
		
			Iterator<OfficeElement> iterator = elem.getMembers();
			for (OfficeElement child = null; iterator.hasNext();) {
				child = iterator.next();
				child.serialize(child, out, child.getTagName());
			}
		              
			out.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);

		} catch (Exception e) {
			// A null val, a failed cast or any serializer error lands here and is only printed,
			// not rethrown.
			System.err.println("CT_SheetId");
			System.err.println(e);
		}
	}
	
	
}
