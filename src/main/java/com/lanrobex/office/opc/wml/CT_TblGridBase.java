/*
 * Models a bare table grid that holds only column definitions. appendMember adds each child to
 * members and, when it is a CT_TblGridCol, also to gridCol. serialize writes members in append
 * order inside a start and end tag for the given name.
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
public class CT_TblGridBase extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Mirrors the column entries of members in the same order, and is filled only through
	 * appendMember.
	 */
	public List<CT_TblGridCol> gridCol;
	@Nonnull
	private List<OfficeElement> members;

	public CT_TblGridBase(){
		this.gridCol = new ArrayList<CT_TblGridCol>();
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement m) {
		this.members.add(m);
		// Children of other types are kept in members and written, but are absent from gridCol.
		if (CT_TblGridCol.class.isInstance(m)) {
			this.gridCol.add((CT_TblGridCol) m);
		}
	}

	public boolean isValidateMember(OfficeElement m) {
		// m.getClass() means a null argument throws NullPointerException. Otherwise only
		// CT_TblGridCol instances are accepted.
		Class<? extends OfficeElement> cls = m.getClass();
		if (CT_TblGridCol.class.isInstance(m)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String t) {
		try {
			CT_TblGridBase ee = (CT_TblGridBase) e;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
			Iterator<OfficeElement> it = ee.getMembers();
			while (it.hasNext()) {
				OfficeElement m = it.next();
				// Each column writes itself under its own tag name.
				m.serialize(m, s, m.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
		} catch (Exception ex) {
			// Failures are logged to standard error and swallowed.
			System.err.println("CT_TblGridBase");
			System.err.println(ex);
		}
		return;
	}

}
