/*
 * Models a chart pivot-format element as an ordered list of child elements and writes it as XML in
 * the DrawingML chart namespace. Children are added with appendMember and can be checked against
 * an accepted set with isValidateMember. serialize wraps each child's own serialize call between
 * this element's start and end tags. Any failure is printed to standard error and then rethrown
 * wrapped in a RuntimeException.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Children are kept and written in append order. Nothing sorts or removes duplicates, so callers
 * must append in the order the output should have.
 */
@NotThreadSafe
public class CT_PivotFmt extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	/**
	 * Accepts a member that is an instance of one of six element classes, subclasses included,
	 * since isInstance tests assignability, and returns false for anything else. A null member
	 * throws NullPointerException at getClass before any test runs.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_UnsignedInt.class.isInstance(member)) {return true;}
		if(com.lanrobex.office.opc.dml.CT_ShapeProperties.class.isInstance(member)) {return true;}
		if(com.lanrobex.office.opc.dml.CT_TextBody.class.isInstance(member)) {return true;}
		if(CT_Marker.class.isInstance(member)) {return true;}
		if(CT_DLbl.class.isInstance(member)) {return true;}
		if(com.lanrobex.office.opc.dml.chart.CT_ExtensionList.class.isInstance(member)) {return true;}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_PivotFmt ct_pivotFmt = (CT_PivotFmt)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			{
				Iterator<OfficeElement> iterator = ct_pivotFmt.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			System.err.println("CT_PivotFmt");
			System.err.println(e);
			// The original exception is kept as the cause. That lets the failure reach the caller,
			// and unchecked exceptions thrown by a child's serialize pass through this same catch.
			throw new RuntimeException("CT_PivotFmt", e);
		}
	}
}
