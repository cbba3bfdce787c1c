/*
 * Models one scatter-chart series as an ordered list of child elements. isValidateMember reports
 * whether a child's class is, or extends, one of the listed element types. serialize writes a
 * start tag named tagName in the chart namespace, then each child through its own serialize and
 * tag name in append order, then the end tag.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** 
 * This class contains information describing scatter type (the default style,
 * line color, fill and associated information) for one series within a scatter
 * chart.
 * 
 */
@NotThreadSafe
public class CT_ScatterSer extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	/**
	 * Does not call isValidateMember, so children are kept in whatever order and of whatever type
	 * callers append them.
	 */
	public void appendMember(OfficeElement member) { members.add(member); }
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		// isAssignableFrom also matches subclasses, so a subclass of CT_Marker returns true at the
		// CT_Marker check.
		if(CT_UnsignedInt.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_UnsignedInt.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_SerTx.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ShapeProperties.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Marker.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_DPt.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_DLbls.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Trendline.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ErrBars.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_AxDataSource.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_NumDataSource.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Boolean.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ExtensionList.class.isAssignableFrom(memberClazz)){return true;}
		// Any class not listed above, such as CT_ScatterStyle, ends up here.
		return false;
	}
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			CT_ScatterSer e = (CT_ScatterSer)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			xmlSerializer.startTag(namespace, tagName);
			for(Iterator<OfficeElement> it = e.getMembers(); it.hasNext();)
			{
				OfficeElement child = it.next();
				// Each child supplies its own tag name through getTagName.
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception ex)
		{
			// Printing the class name first shows which element failed. Nothing is rethrown, so
			// the caller never sees the failure.
			System.err.println("CT_ScatterSer");
			System.err.println(ex);
		}
	}
}
