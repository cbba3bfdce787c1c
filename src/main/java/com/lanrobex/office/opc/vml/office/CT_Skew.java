/*
 * Models an office-namespace skew element with optional ext, id, on, offset, origin and matrix
 * string attributes. It accepts no child type through isValidateMember, though appendMember stores
 * any element and serialize writes such stored children. serialize flushes the serializer, writes
 * each non-null attribute, then the children and the end tag.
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
public class CT_Skew extends OfficeElement{
	private static final long serialVersionUID = -1L;
	@Nullable
	public String ext;
	@Nullable
	public String id;
	@Nullable
	public String on;
	@Nullable
	public String offset;
	@Nullable
	public String origin;
	@Nullable
	public String matrix;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public CT_Skew() {
		
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);

	}

	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		
		return false;
	}
	
	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_Skew es = (CT_Skew)e;
			// Flushing closes any pending start tag of the enclosing element before this one is
			// opened, so no attribute can be added to the parent afterwards.
			out.flush();
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			if(es.ext!=null)
				out.attribute("urn:schemas-microsoft-com:vml", "ext", es.ext.toString());
			// offset, origin and matrix are written as stored strings without parsing or checking,
			// in no namespace.
			if(es.id!=null)
				out.attribute("","id", es.id.toString());
			if(es.on!=null)
				out.attribute("","on", es.on.toString());
			if(es.offset!=null)
				out.attribute("","offset", es.offset.toString());
			if(es.origin!=null)
				out.attribute("","origin", es.origin.toString());
			if(es.matrix!=null)
				out.attribute("","matrix", es.matrix.toString());

			Iterator<OfficeElement> children = es.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
			
		}
		catch(Exception e2)
		{
			System.err.println ("CT_Skew");
			System.err.println (e2);
		}
	}

}
