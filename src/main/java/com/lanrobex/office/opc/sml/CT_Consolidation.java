/*
 * Writes an element with one autoPage attribute and appended child elements: serialize emits the
 * start tag, the attribute, each child in insertion order, and then the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Consolidation extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	@Nullable public Boolean autoPage = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_Consolidation() {
		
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
		if (CT_Pages.class.isAssignableFrom(all))
		{
			return true;
		}
		if (CT_RangeSets.class.isAssignableFrom(all))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_Consolidation entry = (CT_Consolidation)officeElement;
			final String namespace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
xmlSerializer.startTag(namespace, tagName);
// autoPage is written without a null check, so setting it to null makes toString throw after the
// start tag has already been written.
xmlSerializer.attribute("", "autoPage", entry.autoPage.toString());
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
System.err.println("CT_Consolidation");
System.err.println(e);
		}
	};
}
