/*
 * Models a table grid change record: an id attribute plus one CT_TblGridBase child. appendMember
 * keeps every child in members and points tblGrid at the last grid base seen. serialize writes the
 * start tag, the id attribute, the children in append order and the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TblGridChange extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Must be set before serialize. It is written as its decimal toString form.
	 */
	@Nonnull
	public BigInteger id;
	/**
	 * Refers to the last CT_TblGridBase appended. Earlier ones remain in members and are written
	 * too.
	 */
	public CT_TblGridBase tblGrid;
	@Nonnull
	private List<OfficeElement> members;

	public CT_TblGridChange(){
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement m) {
		this.members.add(m);
		if (CT_TblGridBase.class.isInstance(m)) {
			this.tblGrid = (CT_TblGridBase) m;
		}
	}

	public boolean isValidateMember(OfficeElement m) {
		Class<? extends OfficeElement> cls = m.getClass();
		// isAssignableFrom accepts CT_TblGridBase and its subclasses. A null m throws
		// NullPointerException from getClass.
		if (CT_TblGridBase.class.isAssignableFrom(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String t) {
		try {
			CT_TblGridChange ee = (CT_TblGridChange) e;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
			// The attribute is written straight after startTag, because XmlSerializer accepts
			// attributes only before any child content. If id is null, toString throws, the catch
			// logs it and the end tag is never written.
			s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", ee.id.toString());
			Iterator<OfficeElement> it = ee.getMembers();
			while (it.hasNext()) {
				OfficeElement m = it.next();
				m.serialize(m, s, m.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
		} catch (Exception ex) {
			// Errors are printed and not rethrown, so callers cannot tell a partial write from a
			// full one.
			System.err.println("CT_TblGridChange");
			System.err.println(ex);
		}
		return;
	}

}
