/*
 * Models an office-namespace table element with an optional vml-namespace ext attribute and an
 * ordered list of children, of which CT_Entry is the accepted type. appendMember stores every
 * child and points ct_entry at the most recent CT_Entry, and serialize emits the children in
 * insertion order between the start and end tags.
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
public class CT_RegroupTable extends OfficeElement{
	private static final long serialVersionUID = -1L;
	@Nullable
	public String ext;
	@Nonnull
	 private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public CT_Entry ct_entry;
	
	public CT_RegroupTable() {
		
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);

		if (CT_Entry.class.isInstance(member))
		{
			ct_entry= (CT_Entry) member;
		}
		
	}

	/**
	 * Uses isAssignableFrom, so subclasses of CT_Entry also pass; a null member throws from
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clsz = member.getClass();

		if (CT_Entry.class.isAssignableFrom(clsz))
			return true;
		
		return false;
	}
	
	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_RegroupTable crt = (CT_RegroupTable)e;
			
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			if (crt.ext != null)
			out.attribute("urn:schemas-microsoft-com:vml","ext", crt.ext.toString());
			
			Iterator<OfficeElement> children = crt.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
			
		}
		catch(Exception e2)
		{
			// Any failure, including a ClassCastException when e is not a CT_RegroupTable, is
			// printed here and not rethrown.
			System.err.println ("CT_RegroupTable");
			System.err.println (e2);
		}
	}

}
