package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** 
 * This class specifies how many tick labels to skip between label that get drawn.
 * For example, in a bar chart with 12 categories if you would like to display
 * every other tick label (to avoid clutter) you would set this to 1 which would
 * skip every other label. Similarly if you would like to show only one label for
 * each quarter of data you would set this kind of data to 3 (skip three labels)
 * thus only display three of the twelve.
 * 
 */
@NotThreadSafe
public class CT_Skip extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**
	 * Unlike the other val fields, this has no default and starts as null. It must be set before
	 * serialize, or toString throws after the start tag.
	 */
	@Nonnull
	public Long val;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * Always false: the skip count is carried only by the val attribute.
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
			CT_Skip e = (CT_Skip)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			// Long.toString writes the count in decimal, so val 1 is written as val="1". Negative
			// values are not rejected here.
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
			// The failure is printed, then rethrown.
			System.err.println("CT_Skip");
			System.err.println(ex);
			throw new RuntimeException(ex);
		}
	}
}
