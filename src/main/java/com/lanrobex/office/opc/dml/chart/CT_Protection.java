/*
 * Models the chart protection element as an ordered list of children written inside one DrawingML
 * chart-namespace element. isValidateMember accepts only CT_Boolean instances. serialize prints
 * any exception to standard error without rethrowing it.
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
 * Not synchronized. The LinkedList and its iterators must be kept to one thread or guarded by the
 * caller.
 */
@NotThreadSafe
public class CT_Protection extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	/**
	 * Every test is against CT_Boolean, so the result is true for a CT_Boolean or subclass
	 * instance and false otherwise. The getClass call makes a null member throw
	 * NullPointerException before the tests.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_Boolean.class.isInstance(member)) {return true;}
		if(CT_Boolean.class.isInstance(member)) {return true;}
		if(CT_Boolean.class.isInstance(member)) {return true;}
		if(CT_Boolean.class.isInstance(member)) {return true;}
		if(CT_Boolean.class.isInstance(member)) {return true;}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			// A different ele type makes this cast throw ClassCastException. It is caught below,
			// so no output is written and the caller sees no error.
			CT_Protection ct_protection = (CT_Protection)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			{
				Iterator<OfficeElement> iterator = ct_protection.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			System.err.println("CT_Protection");
			System.err.println(e);
		}
	}
}
