/*
 * Models a table borders element as an ordered list of children, with one field per side pointing
 * at the CT_Border child carrying that side's tag name. appendMember stores each child and sets
 * the field named by the tag. serialize writes the children back in append order between a start
 * and end tag for the given name.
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
public class CT_TblBorders extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Each side field holds the last appended border with that tag, or null if none arrived.
	 * Setting a field directly does not change what serialize writes.
	 */
	public CT_Border top;
	public CT_Border start;
	public CT_Border left;
	public CT_Border bottom;
	public CT_Border end;
	public CT_Border right;
	public CT_Border insideH;
	public CT_Border insideV;
	@Nonnull
	private List<OfficeElement> members;

	public CT_TblBorders(){
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement m) {
		// Non-border children and borders with an unrecognised tag are still kept in members and
		// written.
		this.members.add(m);
		if (CT_Border.class.isInstance(m)) {
			CT_Border mm = (CT_Border) m;
			// A border tagged "insideH" sets insideH. A second "insideH" replaces the field, yet
			// both stay in members and both are serialized.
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
			} else if (mm.getTagName().equals("insideH")) {
				this.insideH = mm;
			} else if (mm.getTagName().equals("insideV")) {
				this.insideV = mm;
			}
		}
	}

	/**
	 * Accepts any CT_Border whatever its tag. Anything else, including null, gives false.
	 */
	public boolean isValidateMember(OfficeElement m) {
		OfficeElement cls = m;
		if (CT_Border.class.isInstance(cls)) {
			return true;
		} else if (CT_Border.class.isInstance(cls)) {
			return true;
		} else if (CT_Border.class.isInstance(cls)) {
			return true;
		} else if (CT_Border.class.isInstance(cls)) {
			return true;
		} else if (CT_Border.class.isInstance(cls)) {
			return true;
		} else if (CT_Border.class.isInstance(cls)) {
			return true;
		} else if (CT_Border.class.isInstance(cls)) {
			return true;
		} else if (CT_Border.class.isInstance(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String t) {
		try {
			CT_TblBorders ee = (CT_TblBorders) e;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
			Iterator<OfficeElement> it = ee.getMembers();
			// Only appended children are written; a side field left null produces no output.
			while (it.hasNext()) {
				OfficeElement m = it.next();
				m.serialize(m, s, m.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
		} catch (Exception ex) {
			// Errors are logged to standard error and swallowed, possibly leaving the start tag
			// unclosed.
			System.err.println("CT_TblBorders");
			System.err.println(ex);
		}
		return;
	}

}
