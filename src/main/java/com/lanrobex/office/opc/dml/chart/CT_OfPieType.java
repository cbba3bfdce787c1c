/*
 * Describes a chart element with one val attribute and a child list. serialize writes it as a
 * single tag in the DrawingML chart namespace, with val first and the children after it in append
 * order.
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
public class CT_OfPieType extends OfficeElement {
	public CT_OfPieType() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;

	/**
	 *<pre>
	 * Attribute: val
	 *</pre>
	 */
	@Nullable
	public String val=ITypeFormatter.StringFormatter.valueOf("pie");

	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	/**
	 * Accepts no child class, so the result is false for every argument.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			CT_OfPieType e = (CT_OfPieType)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);
			// val is initialised with StringFormatter.valueOf("pie") and is written here without a
			// null check even though it is marked @Nullable; a null val raises
			// NullPointerException, which the catch block prints.
			s.attribute("", "val", e.val.toString());

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_OfPieType");
			System.err.println(ex);
		}
	}
}
