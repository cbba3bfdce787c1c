/*
 * Describes one range set as up to eight optional attributes on a single tag in the main
 * namespace, followed by any appended children. Every field starts null, and each is written only
 * when set. id is placed in the relationships namespace and the rest are unqualified. Failures
 * while writing are printed to standard error and not rethrown.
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
 * Range Set.
 */
@NotThreadSafe
public class CT_RangeSet extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * i1 through i4 are written as plain decimal text from Long.toString, so 3 becomes "3".
	 */
	@Nullable
	public Long i1;
	@Nullable
	public Long i2;
	@Nullable
	public Long i3;
	@Nullable
	public Long i4;
	@Nullable
	public String ref;
	@Nullable
	public String name;
	@Nullable
	public String sheet;
	@Nullable
	public String id;

	public CT_RangeSet() {
		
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
	 * Always false, so no child class counts as valid; appendMember does not consult it. A null
	 * member throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String globalName) {
		try {
			CT_RangeSet el = (CT_RangeSet) e;
			s.startTag(MainNameSpace, globalName);
			if(el.i1 != null)
				s.attribute("", "i1", el.i1.toString());
			if(el.i2 != null)
				s.attribute("", "i2", el.i2.toString());
			if(el.i3 != null)
				s.attribute("", "i3", el.i3.toString());
			if(el.i4 != null)
				s.attribute("", "i4", el.i4.toString());
			if(el.ref != null)
				s.attribute("", "ref", el.ref.toString());
			if(el.name != null)
				s.attribute("", "name", el.name.toString());
			if(el.sheet != null)
				s.attribute("", "sheet", el.sheet.toString());
			// id is the only attribute written in RSNameSpace, so it comes out qualified by the
			// prefix the serializer uses for that URI.
			if(el.id != null)
				s.attribute(RSNameSpace, "id", el.id.toString());
			Iterator<OfficeElement> iter = el.getMembers();
			while(iter.hasNext()) {
				OfficeElement tmp = iter.next();
				tmp.serialize(tmp, s, tmp.getTagName());
			}
			s.endTag(MainNameSpace, globalName);
		} catch (Exception ex) {
			System.err.println("CT_RangeSet");
			System.err.println(ex);
		}
	}
	
	public static final String MainNameSpace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
	public static final String RSNameSpace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
}
