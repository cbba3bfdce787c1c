/*
 * Represents a chart element with a required formatCode attribute, an optional sourceLinked flag
 * and a child list. serialize writes formatCode, then sourceLinked when it is not null, then every
 * child in append order, all inside one tag in the DrawingML chart namespace.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_NumFmt extends OfficeElement {
	public CT_NumFmt() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;

	/**
	 *<pre>
	 * Attribute: formatCode
	 *</pre>
	 */
	@Nonnull
	public String formatCode;
	/**
	 *<pre>
	 * Attribute: sourceLinked
	 *</pre>
	 */
	@Nullable
	public Boolean sourceLinked;

	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	/**
	 * Returns false for every child, as no class is tested.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			CT_NumFmt e = (CT_NumFmt)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);
			// A null formatCode throws NullPointerException here; the catch block prints it and
			// returns without writing the end tag.
			s.attribute("", "formatCode", e.formatCode.toString());
			// optional attribute, written only when set
			if (e.sourceLinked != null) {
				// Boolean.toString gives "true" or "false", so Boolean.TRUE is written as
				// sourceLinked="true".
				s.attribute("", "sourceLinked", e.sourceLinked.toString());
			}

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_NumFmt");
			System.err.println(ex);
		}
	}
}
