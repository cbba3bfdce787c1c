/*
 * Models an office-namespace rules element whose accepted children are CT_R rule entries, plus an
 * optional vml-namespace ext attribute. Children are kept in insertion order by appendMember,
 * which also sets ct_r to the newest CT_R, and serialize nests each child's output inside this
 * element.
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
public class CT_Rules extends OfficeElement{
	private static final long serialVersionUID = -1L;
	@Nullable
	public String ext;
	@Nonnull
	 private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Holds only the most recent CT_R; with several rules, iterate getMembers to reach all of
	 * them.
	 */
	public CT_R ct_r;
	
	public CT_Rules() {
		
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);

		if (CT_R.class.isInstance(member))
		{
			ct_r = (CT_R) member;
		}
		
	}

	/**
	 * Subclasses of CT_R are accepted too, since the check is isAssignableFrom on the runtime
	 * class.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clsz = member.getClass();

		if (CT_R.class.isAssignableFrom(clsz))
			return true;
		
		return false;
	}

	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_Rules crs = (CT_Rules)e;
			
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			if (crs.ext != null)
			out.attribute("urn:schemas-microsoft-com:vml", "ext", crs.ext.toString());
			
			Iterator<OfficeElement> children = crs.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
			
		}
		catch(Exception e2)
		{
			System.err.println ("CT_Rules");
			System.err.println (e2);
		}
	}
}
