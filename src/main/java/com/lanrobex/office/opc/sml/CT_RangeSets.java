/*
 * Wraps a list of range sets under one tag in the main namespace, with an optional count
 * attribute. count is written only when set and is never computed from the list, so keeping it
 * equal to the number of appended members is the caller's job. Children are written in insertion
 * order, and errors are printed and not rethrown.
 */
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
 * Collection of Range Sets.
 */
@NotThreadSafe
public class CT_RangeSets extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nullable
	public Long count;

	public CT_RangeSets() {
		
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
	 * Accepts CT_RangeSet and its subclasses only; a null member throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<?> sub_clazz = member.getClass();
		Class<?> memClazz = null;
		memClazz = CT_RangeSet.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String globalName) {
		try {
			CT_RangeSets el = (CT_RangeSets) e;
			s.startTag(MainNameSpace, globalName);
			if(el.count != null)
				s.attribute("", "count", el.count.toString());
			Iterator<OfficeElement> iter = el.getMembers();
			while(iter.hasNext()) {
				OfficeElement tmp = iter.next();
				tmp.serialize(tmp, s, tmp.getTagName());
			}
			s.endTag(MainNameSpace, globalName);
		} catch (Exception ex) {
			System.err.println("CT_RangeSets");
			System.err.println(ex);
		}
	}
	
	public static final String MainNameSpace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
}
