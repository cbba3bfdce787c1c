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
 * This class contains information describing the size of a secondary pie
 * relative to the size of the first pie in a pie of pie chart. A value of 100%
 * would be the same size as the main pie, a value of 200% would be twice the
 * size.
 */
public class CT_SecondPieSize extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**  Second Pie Size value */
	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("75%");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * Always false: the size is carried only by the val attribute.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		return false;
	}
	/**
	 * Writes a tag named tagName in the chart namespace with a val attribute, followed by any appended
	 * members.
	 */
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			CT_SecondPieSize e = (CT_SecondPieSize)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			// val is kept as text that includes its percent sign, so the default writes val="75%".
			// Any string assigned to it is written unchanged, and a null throws before the
			// attribute is written.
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
			System.err.println("CT_SecondPieSize");
			System.err.println(ex);
		}
	}
}
