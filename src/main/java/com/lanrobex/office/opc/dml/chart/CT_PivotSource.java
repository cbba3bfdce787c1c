/*
 * Holds the child elements of a pivot-source chart element in insertion order and writes them as
 * XML. Children are added with appendMember, read back through getMembers, and written by
 * serialize, which wraps each child's own output in a start and end tag in the drawingml chart
 * namespace. isValidateMember is a separate check that appendMember does not call.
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
public class CT_PivotSource extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * The iterator is live over the list. Appending during a serialize pass makes the next call to
	 * next() throw ConcurrentModificationException, which serialize prints and rethrows.
	 */
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	/**
	 * Tests the runtime class, so subclasses of the three accepted types also pass, and a null
	 * member throws NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_UnsignedInt.class.isAssignableFrom(memberClass)) {return true;}
		if(com.lanrobex.office.opc.dml.chart.CT_ExtensionList.class.isAssignableFrom(memberClass)) {return true;}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_PivotSource ct_pivotSource = (CT_PivotSource)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			{
				Iterator<OfficeElement> iterator = ct_pivotSource.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			System.err.println("CT_PivotSource");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
