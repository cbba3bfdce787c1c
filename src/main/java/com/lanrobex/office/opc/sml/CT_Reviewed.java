/*
 * Represents one reviewed revision by its rId and writes it as a tag in the main namespace with
 * that single attribute. Errors while writing are printed to standard error and not rethrown.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Reviewed Revision Identification Number
 */
@NotThreadSafe
public class CT_Reviewed extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * No default is assigned, and serialize writes this without a null check, so it must be set
	 * before serialize is called.
	 */
	@Nonnull
	public Long rId;

	public CT_Reviewed() {
		
	}

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement element) {
		members.add(element);
	}
	/**
	 * Always false, so no child class counts as valid; appendMember does not consult it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String globalName) {
		try {
			CT_Reviewed el = (CT_Reviewed) e;
			s.startTag(MainNameSpace, globalName);
			s.attribute("", "rId", el.rId.toString());
			Iterator<OfficeElement> iter = el.getMembers();
			while(iter.hasNext()) {
				OfficeElement tmp = iter.next();
				tmp.serialize(tmp, s, tmp.getTagName());
			}
			s.endTag(MainNameSpace, globalName);
		} catch (Exception ex) {
			System.err.println("CT_Reviewed");
			System.err.println(ex);
		}
	}
	
	public static final String MainNameSpace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
}
