/*
 * Stores a chart element with a string val attribute and child elements, and writes it through an
 * XmlPull serializer as one tag in the DrawingML chart namespace, with val first and then the
 * children in append order.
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
public class CT_Orientation extends OfficeElement {
	public CT_Orientation() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;

	/**
	 *<pre>
	 * Attribute: val
	 *</pre>
	 */
	@Nullable
	public String val=ITypeFormatter.StringFormatter.valueOf("minMax");

	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			CT_Orientation e = (CT_Orientation)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);
			// val is initialised with StringFormatter.valueOf("minMax"); a null val makes toString
			// throw NullPointerException, which the catch block prints to standard error.
			s.attribute("", "val", e.val.toString());

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			// Exceptions are printed with the class name and not rethrown, so a failed write
			// leaves the tag open and the caller receives no error.
			System.err.println("CT_Orientation");
			System.err.println(ex);
		}
	}
}
