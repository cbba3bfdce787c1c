/*
 * Keeps the children of a radar series element in the order they are appended and writes them out
 * as one element in the drawingml chart namespace. Each child is written by its own serialize call
 * under its own tag name, so the XML order is the append order. Neither appendMember nor serialize
 * consults isValidateMember.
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
public class CT_RadarSer extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	public boolean isValidateMember(OfficeElement member) {
		// Accepted types are matched with isAssignableFrom on the runtime class, so subclasses
		// pass, and a null member throws NullPointerException here.
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_UnsignedInt.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_UnsignedInt.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_SerTx.class.isAssignableFrom(memberClass)) {return true;}
		if(com.lanrobex.office.opc.dml.CT_ShapeProperties.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_Marker.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_DPt.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_DLbls.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_AxDataSource.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_NumDataSource.class.isAssignableFrom(memberClass)) {return true;}
		if(com.lanrobex.office.opc.dml.chart.CT_ExtensionList.class.isAssignableFrom(memberClass)) {return true;}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_RadarSer ct_radarSer = (CT_RadarSer)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			{
				Iterator<OfficeElement> iterator = ct_radarSer.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			// The class name is printed before the exception so the message shows which element
			// failed. Nothing is rethrown, and the method returns normally.
			System.err.println("CT_RadarSer");
			System.err.println(e);
		}
	}
}
