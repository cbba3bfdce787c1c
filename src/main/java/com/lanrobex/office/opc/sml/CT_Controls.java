/*
 * Writes an element with no attributes whose only accepted child type is CT_Control, enclosing the
 * appended children in insertion order between one start tag and one end tag in the SpreadsheetML
 * main namespace.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Controls extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_Controls() {
		
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	};

	public void appendMember(OfficeElement member) {
		members.add(member);
	};
	
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> all = (Class<? extends OfficeElement>)((Object)member.getClass());
		if (CT_Control.class.isAssignableFrom(all))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_Controls entry = (CT_Controls)officeElement;
			final String namespace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
xmlSerializer.startTag(namespace, tagName);
			Iterator<OfficeElement> officeElementIterator = entry.getMembers();
			while(officeElementIterator.hasNext())
			{
				OfficeElement node = officeElementIterator.next();
				node.serialize(node, xmlSerializer, node.getTagName());
			}
xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception e)
		{
System.err.println("CT_Controls");
System.err.println(e);
		}
	};
}
