/*
 * Holds a chart element with one string attribute, val, and an ordered list of children. serialize
 * writes val and then has each child serialize itself, so whatever was appended before the call is
 * exactly what appears.
 */
package com.lanrobex.office.opc.dml.chart;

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
public class CT_TrendlineType extends OfficeElement{
	private static final long serialVersionUID = -1L;

	/**
	 * Starts as the formatter's value for "linear". It must stay non-null, since serialize calls
	 * toString on it.
	 */
	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("linear");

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
	 * Returns false for every member; the looked-up class plays no part in the answer.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		@SuppressWarnings("unused")
		Class<? extends OfficeElement> klass = member.getClass();
		return false;
	}
	
		public void serialize(OfficeElement element, XmlSerializer s, String tagName) {
		try{
			CT_TrendlineType data = (CT_TrendlineType) element;
			// tagName becomes the tag name in the chart namespace. val is written as an
			// unprefixed attribute, then any children in the order they were appended.
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagName);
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
			// Any exception, such as a failed cast, is printed with the class name and then
			// dropped, so the caller sees a normal return.
			System.err.println("CT_TrendlineType");
			System.err.println(e);
		}
	}
}
