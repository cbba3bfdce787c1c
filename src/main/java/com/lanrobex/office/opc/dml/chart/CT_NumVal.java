/*
 * Represents a chart element with a required numeric idx attribute, an optional formatCode
 * attribute and child elements. serialize writes idx first, formatCode only when set, then each
 * child under its own tag name in append order, and closes the tag in the DrawingML chart
 * namespace.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_NumVal extends OfficeElement {
	public CT_NumVal() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;

	/**
	 *<pre>
	 * Attribute: idx
	 *</pre>
	 */
	@Nonnull
	public Long idx;
	/**
	 *<pre>
	 * Attribute: formatCode
	 *</pre>
	 */
	@Nullable
	public String formatCode;

	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	/**
	 * Only ST_XstringType or a subclass of it is accepted as a child.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		if (ST_XstringType.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			CT_NumVal e = (CT_NumVal)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);
			// Long.toString writes idx in decimal, so an idx of 7 becomes idx="7"; a null idx
			// throws NullPointerException, which the catch block prints before returning without
			// the end tag.
			s.attribute("", "idx", e.idx.toString());
			// optional attribute, written only when set
			if (e.formatCode != null) {
				s.attribute("", "formatCode", e.formatCode.toString());
			}

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_NumVal");
			System.err.println(ex);
		}
	}
}
