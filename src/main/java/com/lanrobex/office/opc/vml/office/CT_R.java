/*
 * Models an office-namespace element with a required id, optional type, how and idref attributes,
 * and child elements. appendMember keeps children in insertion order and remembers the latest
 * CT_Proxy in ct_proxy; serialize writes the attributes, then each child in that order.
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
public class CT_R extends OfficeElement{
	private static final long serialVersionUID = -1L;
	/**
	 * Written unconditionally by serialize; if left null, the toString call fails after the start
	 * tag is written and the failure is only printed.
	 */
	@Nonnull 
	public String id;
	@Nullable 
	public String type;
	@Nullable 
	public String how;
	@Nullable 
	public String idref;
	public CT_Proxy ct_proxy;	
	@Nonnull
	 private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_R() {
		
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends any element without consulting isValidateMember; when several CT_Proxy members are
	 * added, all stay in the list but ct_proxy holds the last.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);

		if (CT_Proxy.class.isInstance(member))
			ct_proxy = (CT_Proxy) member;
		
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clsz = member.getClass();

		if (CT_Proxy.class.isAssignableFrom(clsz))
			return true;
			
		return false;
	}
	
	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_R cr = (CT_R)e;
			
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			out.attribute("", "id", cr.id.toString());
			if (cr.type != null)
				out.attribute("", "type", cr.type.toString());
			if (cr.how != null)
				out.attribute("", "how", cr.how.toString());
			if (cr.idref != null)
				out.attribute("", "idref", cr.idref.toString());
			
			Iterator<OfficeElement> children = cr.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
			
		}
		catch(Exception e2)
		{
			System.err.println ("CT_R");
			System.err.println (e2);
		}
	}
}
