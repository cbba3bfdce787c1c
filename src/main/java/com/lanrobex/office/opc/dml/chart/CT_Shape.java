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
/** 
 * This class specifies the 3-D shape for a given series. This shape (which may
 * be a column, cylinder, or other formed objects) shall be repeated for any data
 * point in that series having a data point 3-D settings.
 * 
 */
public class CT_Shape extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**  Data Point 3-D Shape Type value */
	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("box");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * Always false: the shape is given only by the val attribute.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		return false;
	}
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			// The element argument, not this, is what gets written. An argument of another class
			// is caught below as a ClassCastException.
			CT_Shape e = (CT_Shape)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			// val defaults to the text "box" and is written unchanged. A null throws here, and the
			// catch prints it after the start tag has been written.
			xmlSerializer.attribute("", "val", e.val.toString());
			for(Iterator<OfficeElement> it = e.getMembers(); it.hasNext();)
			{
				OfficeElement child = it.next();
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception ex)
		{
			System.err.println("CT_Shape");
			System.err.println(ex);
		}
	}
}
