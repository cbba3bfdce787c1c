/*
 * Holds one chart element that carries a required val attribute and an ordered list of child
 * elements, and writes itself through an XmlPull XmlSerializer. serialize casts its element
 * argument to this class and opens the tag in the DrawingML chart namespace. It then writes val as
 * an unqualified attribute, lets each child write itself under its own tag name in append order,
 * and closes the tag.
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
public class CT_MarkerStyle extends OfficeElement {
	public CT_MarkerStyle() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;

	/**
	 *<pre>
	 * Attribute: val
	 *</pre>
	 */
	@Nonnull
	public String val;

	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	/**
	 * No child class is checked, so every call returns false, and appendMember never consults this
	 * method.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			CT_MarkerStyle e = (CT_MarkerStyle)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);
			s.attribute("", "val", e.val.toString());

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_MarkerStyle");
			System.err.println(ex);
		}
	}
}
