/*
 * Wraps run properties in one XML element. Children go into an ordered list, and serialize writes
 * them between a start and an end tag in the WordprocessingML main namespace. No typed field is
 * kept, so a child can be reached only through getMembers.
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
public class CT_RPrDefault extends OfficeElement {

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Accepts only CT_RPr instances; appendMember adds any element without calling this check.
	 */
	public boolean isValidateMember(OfficeElement o) {
		Class<? extends OfficeElement> cls = o.getClass();
		if (CT_RPr.class.isInstance(o))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement x, XmlSerializer serializer,
			String tagname) {
		try {
			// Writes x, cast to CT_RPrDefault, rather than this; a failed cast or serializer error
			// is caught and printed to standard error, not rethrown.
			CT_RPrDefault obj = (CT_RPrDefault) x;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);
			Iterator<OfficeElement> itr = obj.getMembers();
			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);
		} catch (Exception e) {

			System.err.println("CT_RPrDefault");
			System.err.println(e);
		}
	}

	private static final long serialVersionUID = 0xffffffffffffffffl;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

}
