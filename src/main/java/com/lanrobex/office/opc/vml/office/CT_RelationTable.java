/*
 * Models an office-namespace table that holds CT_Relation children and an optional vml-namespace
 * ext attribute. appendMember keeps every child in order and updates ct_relation to the newest
 * CT_Relation, and serialize writes the start tag, the attribute, each child, then the end tag.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RelationTable extends OfficeElement{
	private static final long serialVersionUID = -1L;
	@Nullable
	public String ext;
	@Nonnull
	 private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Points at the last CT_Relation passed to appendMember; earlier ones remain only in members.
	 */
	public CT_Relation ct_relation;
	
	public CT_RelationTable() {
		
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);

		if (CT_Relation.class.isInstance(member))
		{
			ct_relation = (CT_Relation) member;
		}
		
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clsz = member.getClass();
		
		if (CT_Relation.class.isAssignableFrom(clsz))
			return true;
		
		return false;
	}
	
	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_RelationTable crt = (CT_RelationTable)e;
			
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			if (crt.ext != null)
			out.attribute("urn:schemas-microsoft-com:vml", "ext", crt.ext.toString());
			
			Iterator<OfficeElement> children = crt.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				// Passing the child as both receiver and first argument lets its serialize cast
				// and read its own fields; the tag name comes from the child rather than from this
				// element.
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
			
		}
		catch(Exception e2)
		{
			System.err.println ("CT_RelationTable");
			System.err.println (e2);
		}
	}

}
