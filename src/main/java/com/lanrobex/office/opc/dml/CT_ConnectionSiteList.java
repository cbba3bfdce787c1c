/*
 * Holds a list of connection sites as a DrawingML element in the main drawing namespace. Every
 * appended member goes into members, and any CT_ConnectionSite is also added to cxn in the same
 * order. serialize writes only from members, so sites added straight to cxn are not output.
 * Exceptions inside serialize are printed to standard error and not rethrown, so the call returns
 * normally.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ConnectionSiteList extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Starts empty from the constructor and grows only through appendMember or direct access.
	 */
	public List<CT_ConnectionSite> cxn;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_ConnectionSiteList()
	{
		this.cxn = new ArrayList<CT_ConnectionSite>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		if (CT_ConnectionSite.class.isInstance(member)) {
			// The cast is guarded by the isInstance check above. For example, appending two sites
			// and one other element leaves three entries in members and two in cxn.
			this.cxn.add((CT_ConnectionSite)member);

		}
		
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass;
		memberClass = member.getClass();
		if (CT_ConnectionSite.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;

	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try
		{
		CT_ConnectionSiteList elem = (CT_ConnectionSiteList)element;

		serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

		Iterator<OfficeElement> iterator = elem.getMembers();

		while (iterator.hasNext()) {
			OfficeElement child = iterator.next();
			child.serialize(child, serializer, child.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_ConnectionSiteList");
			System.err.println(e);
		}
		return;
	}
}
