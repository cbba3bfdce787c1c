/*
 * Holds one rich text run as an ordered list of child elements and writes it as a single tag. Each
 * child is written inside that tag, in the order it was appended and under the name its getTagName
 * reports.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Rich Text Run
 */
@NotThreadSafe
public class CT_RElt extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement element) {
		members.add(element);
	}
	/**
	 * Accepts instances of CT_RPrElt or ST_XstringType, including subclasses, because
	 * isAssignableFrom is tested. appendMember never calls this, so any check is left to the
	 * caller.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<?> sub_clazz = member.getClass();
		Class<?> memClazz = null;
		memClazz = CT_RPrElt.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = ST_XstringType.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String globalName) {
		try {
			CT_RElt el = (CT_RElt) e;
			// A null namespace is passed, so the tag is written by its name alone, unlike the
			// sibling types that use MainNameSpace.
			s.startTag(null, globalName);
			Iterator<OfficeElement> iter = el.getMembers();
			while(iter.hasNext()) {
				OfficeElement tmp = iter.next();
				tmp.serialize(tmp, s, tmp.getTagName());
			}
			s.endTag(null, globalName);
		} catch (Exception ex) {
			System.err.println("CT_RElt");
			System.err.println(ex);
			// Unlike most sibling types, a failure here is printed and then rethrown inside a
			// RuntimeException, so the caller sees it.
			throw new RuntimeException("CT_RElt", ex);
		}
	}
}
