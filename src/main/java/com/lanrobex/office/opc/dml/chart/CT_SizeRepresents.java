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
 * This class specifies the size represents system used for size data points for
 * bubble chart. Typically you will use size data points to describe the number
 * of data points to include of that data series. However there are times when it
 * may be more advantageous to specify the width of each data point (instead).
 * This attribute can be used with any type of data type.
 */
public class CT_SizeRepresents extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**  Size represents axis value */
	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("area");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * Always false: this element carries only its val attribute.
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
			// An argument of another class throws ClassCastException. It is printed below, and
			// nothing is written.
			CT_SizeRepresents e = (CT_SizeRepresents)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			// val defaults to the text "area" and is written as it is, with no check against the
			// allowed values. A null throws here, after the start tag.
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
			// Only printed, so the caller cannot tell that this element was left incomplete.
			System.err.println("CT_SizeRepresents");
			System.err.println(ex);
		}
	}
}
