/*
 * Models a chart element whose only attribute, val, holds a Short, along with an ordered list of
 * children. serialize writes val, then each child in append order under its own tag name, inside
 * one tag in the DrawingML chart namespace.
 */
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
public class CT_Order extends OfficeElement {
	public CT_Order() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;

	/**
	 *<pre>
	 * Attribute: val
	 *</pre>
	 */
	@Nullable
	public Short val=ITypeFormatter.ShortFormatter.valueOf("2");

	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	/**
	 * Returns false for any child.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			CT_Order e = (CT_Order)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);
			// Short.toString writes val in decimal, so a val of 3 becomes val="3"; val starts as
			// ShortFormatter.valueOf("2"), and a null val throws NullPointerException into the
			// catch block.
			s.attribute("", "val", e.val.toString());

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_Order");
			System.err.println(ex);
		}
	}
}
