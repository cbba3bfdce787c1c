/*
 * Models an office-namespace relation element with optional ext, idsrc, iddest and idcntr
 * attributes. It accepts no child type through isValidateMember, yet appendMember stores whatever
 * it is given and serialize writes those stored children after the attributes.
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
public class CT_Relation extends OfficeElement{
	private static final long serialVersionUID = -1L;
	@Nullable
	public String ext;
	@Nullable
	public String idsrc;
	@Nullable
	public String iddest;
	@Nullable
	public String idcntr;
	@Nonnull
	 private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public CT_Relation() {
		
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every input; the getClass call only matters for a null member, where it
	 * throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		
		return false;
	}
	
	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_Relation cr = (CT_Relation)e;
			
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			// ext goes into the vml namespace and the id attributes into none; each is skipped
			// when null, so an element with no fields set is written with no attributes.
			if (cr.ext != null)
			out.attribute("urn:schemas-microsoft-com:vml","ext", cr.ext.toString());
			if (cr.idsrc != null)
			out.attribute("", "idsrc",cr.idsrc.toString());
			if (cr.iddest != null)
			out.attribute("", "iddest",cr.iddest.toString());
			if (cr.idcntr != null)
			out.attribute("", "idcntr", cr.idcntr.toString());
			
			Iterator<OfficeElement> children = cr.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
			
		}
		catch(Exception e2)
		{
			System.err.println ("CT_Relation");
			System.err.println (e2);
		}
	}
}
