/*
 * Represents a chart element holding a single numeric attribute, val, as a Long, plus a list of
 * children. serialize writes val, then the children, and rethrows any error after printing it.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_UnsignedInt extends OfficeElement{
	private static final long serialVersionUID = -1L;

	/**
	 * Has no initializer, so it starts as null. It must be set before serialize runs, or serialize
	 * throws at toString.
	 */
	@Nonnull
	public Long val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement member)
	{
		members.add(member);
	}

	/**
	 * Rejects every member; the class lookup has no effect on the result.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		@SuppressWarnings("unused")
		Class<? extends OfficeElement> klass = member.getClass();
		return false;
	}
	
		public void serialize(OfficeElement element, XmlSerializer s, String tagName) {
		try{
			CT_UnsignedInt data = (CT_UnsignedInt) element;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
			// Long.toString gives the attribute text; for example, val 42 is written as "42".
			s.attribute("", "val", data.val.toString());
			Iterator<OfficeElement> iter;
			OfficeElement child;
			iter = data.getMembers();
			while(iter.hasNext())
			{
				child = iter.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
		}
		catch(Exception e)
		{
			System.err.println("CT_UnsignedInt");
			System.err.println(e);
			// The failure reaches the caller as a RuntimeException whose cause is the original
			// exception.
			throw new RuntimeException("CT_UnsignedInt", e);
		}
	}
}
