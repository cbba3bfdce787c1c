package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/** 
 * This class specifies the 3-D bar chart Series axis. This series axis shall only
 * be present if the 3-D chart format is being used. A series axis is used on a
 * chart whenever actual values are used to plot each series apposed to other 2-D
 * visualizations where values are typically normalized to the category axis or
 * value axis. This series axis indicates the distance from one series to another,
 * but the qualifying term shall indicate to the user that this axis is actually
 * recording and plotting an actual value. Generally this series axis will be
 * configured with a series of numeric tick marks equal to the number of series
 * being plotted.
 * 
 */
@NotThreadSafe
public class CT_SerAx extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**
	 * Children are written in append order, one tag per member.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() { return members.iterator(); }
	public void appendMember(OfficeElement member) { members.add(member); }
	/**
	 * Several members share a type, such as CT_Boolean, CT_Double, CT_TickMark or CT_ChartLines.
	 * Each one is told apart only by its own getTagName when written.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement> memberClazz = member.getClass();
		if(CT_UnsignedInt.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Scaling.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Boolean.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_AxPos.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ChartLines.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ChartLines.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Title.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_NumFmt.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_TickMark.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_TickMark.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_TickLblPos.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ShapeProperties.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_TextBody.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_UnsignedInt.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Crosses.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Double.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Skip.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_Skip.class.isAssignableFrom(memberClazz)){return true;}
		if(CT_ExtensionList.class.isAssignableFrom(memberClazz)){return true;}
		return false;
	}
	public void serialize(OfficeElement element, XmlSerializer xmlSerializer, String tagName)
	{
		try
		{
			// An element of another class throws ClassCastException, which is caught below, and
			// nothing is written.
			CT_SerAx e = (CT_SerAx)element;
			String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			// tagName becomes the local tag name. The namespace is fixed to the chart namespace,
			// whatever the caller passes.
			xmlSerializer.startTag(namespace, tagName);
			for(Iterator<OfficeElement> it = e.getMembers(); it.hasNext();)
			{
				OfficeElement child = it.next();
				// Each child writes itself under its own tag name, so two CT_Boolean members
				// produce two differently named tags.
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception ex)
		{
			// Exceptions from this element or any child are printed, not rethrown. Output stops
			// wherever the failure happened.
			System.err.println("CT_SerAx");
			System.err.println(ex);
		}
	}
}
