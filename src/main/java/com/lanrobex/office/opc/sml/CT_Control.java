/*
 * Writes an element carrying shapeId, an id in the relationships namespace and an optional name,
 * followed by each appended child in insertion order and then the end tag.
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

@NotThreadSafe
public class CT_Control extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * None of these fields has a default, so shapeId and id must be assigned before serialize,
	 * which writes each one with toString. name is optional and is written only when set.
	 */
	@Nonnull public Long shapeId;
	@Nonnull public String id;
	@Nullable public String name;

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_Control() {
		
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
		if (CT_ControlPr.class.isAssignableFrom(all))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_Control entry = (CT_Control)officeElement;
			final String namespace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
xmlSerializer.startTag(namespace, tagName);
xmlSerializer.attribute("", "shapeId", entry.shapeId.toString());
// id is qualified with the relationships namespace, while shapeId and name use the empty
// namespace, so the output places it in a different namespace from them.
xmlSerializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", entry.id.toString());
if (entry.name != null)
xmlSerializer.attribute("", "name", entry.name.toString());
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
System.err.println("CT_Control");
System.err.println(e);
		}
	};
}
