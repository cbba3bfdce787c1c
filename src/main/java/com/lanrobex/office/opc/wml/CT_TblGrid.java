/*
 * Models a table grid as an ordered list of children. Column definitions are also collected in
 * gridCol, and a grid change child is referenced by tblGridChange. serialize writes every child in
 * append order inside a start and end tag for the given name.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TblGrid extends OfficeElement {

	private static final long serialVersionUID = -1L;
	public List<CT_TblGridCol> gridCol;
	/**
	 * Holds the last grid change appended. An earlier one remains in members and is still written.
	 */
	public CT_TblGridChange tblGridChange;
	@Nonnull
	private List<OfficeElement> members;

	public CT_TblGrid(){
		this.gridCol = new ArrayList<CT_TblGridCol>();
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement m) {
		// Stored first, so a child of any other type is still serialized, though no field points
		// at it.
		this.members.add(m);
		if (CT_TblGridCol.class.isInstance(m)) {
			this.gridCol.add((CT_TblGridCol) m);
		} else if (CT_TblGridChange.class.isInstance(m)) {
			this.tblGridChange = (CT_TblGridChange) m;
		}
	}

	public boolean isValidateMember(OfficeElement m) {
		// m.getClass() runs first, so a null argument throws NullPointerException here instead of
		// returning false.
		Class<? extends OfficeElement> cls = m.getClass();
		if (CT_TblGridCol.class.isInstance(m)) {
			return true;
		} else if (CT_TblGridChange.class.isInstance(m)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String t) {
		try {
			CT_TblGrid ee = (CT_TblGrid) e;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
			Iterator<OfficeElement> it = ee.getMembers();
			while (it.hasNext()) {
				OfficeElement m = it.next();
				// Columns and the change record come out in the order they were appended, not
				// grouped by kind.
				m.serialize(m, s, m.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
		} catch (Exception ex) {
			// Exceptions are printed and swallowed, possibly leaving the grid tag open.
			System.err.println("CT_TblGrid");
			System.err.println(ex);
		}
		return;
	}

}
