/*
 * Models a table cell margins element as an ordered list of children, with one field per side
 * pointing at the CT_TblWidth child tagged for that side. appendMember stores each child and fills
 * the field its tag names. serialize writes the children in append order inside a start and end
 * tag for the given name.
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
public class CT_TblCellMar extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Each side field holds the last appended width with that tag, or null. Writing a field
	 * directly has no effect on serialize.
	 */
	public CT_TblWidth top;
	public CT_TblWidth start;
	public CT_TblWidth left;
	public CT_TblWidth bottom;
	public CT_TblWidth end;
	public CT_TblWidth right;
	@Nonnull
	private List<OfficeElement> members;

	public CT_TblCellMar(){
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement m) {
		// The child is kept even when its type or tag matches nothing, and it is then still
		// written.
		this.members.add(m);
		if (CT_TblWidth.class.isInstance(m)) {
			CT_TblWidth mm = (CT_TblWidth) m;
			// Matching is exact and case sensitive. A width tagged "left" sets left, while "Left"
			// sets no field.
			if (mm.getTagName().equals("top")) {
				this.top = mm;
			} else if (mm.getTagName().equals("start")) {
				this.start = mm;
			} else if (mm.getTagName().equals("left")) {
				this.left = mm;
			} else if (mm.getTagName().equals("bottom")) {
				this.bottom = mm;
			} else if (mm.getTagName().equals("end")) {
				this.end = mm;
			} else if (mm.getTagName().equals("right")) {
				this.right = mm;
			}
		}
	}

	/**
	 * Accepts any CT_TblWidth whatever its tag, and rejects null or any other type.
	 */
	public boolean isValidateMember(OfficeElement m) {
		OfficeElement cls = m;
		if (CT_TblWidth.class.isInstance(cls)) {
			return true;
		} else if (CT_TblWidth.class.isInstance(cls)) {
			return true;
		} else if (CT_TblWidth.class.isInstance(cls)) {
			return true;
		} else if (CT_TblWidth.class.isInstance(cls)) {
			return true;
		} else if (CT_TblWidth.class.isInstance(cls)) {
			return true;
		} else if (CT_TblWidth.class.isInstance(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String t) {
		try {
			CT_TblCellMar ee = (CT_TblCellMar) e;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
			Iterator<OfficeElement> it = ee.getMembers();
			// Children are emitted in the order appendMember received them.
			while (it.hasNext()) {
				OfficeElement m = it.next();
				m.serialize(m, s, m.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
		} catch (Exception ex) {
			// Failures go to standard error and are not rethrown, so the output may be incomplete.
			System.err.println("CT_TblCellMar");
			System.err.println(ex);
		}
		return;
	}

}
