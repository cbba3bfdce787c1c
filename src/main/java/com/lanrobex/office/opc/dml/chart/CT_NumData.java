/*
 * Represents a chart element with no attributes and a list of typed children. Children are
 * appended in order, and serialize writes each one under its own tag name between a start and end
 * tag in the DrawingML chart namespace. The order of appendMember calls is therefore the order in
 * the output.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_NumData extends OfficeElement {
	public CT_NumData() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;


	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	/**
	 * Accepts ST_XstringType, CT_UnsignedInt, CT_NumVal and CT_ExtensionList, including their
	 * subclasses; every branch returns true, so the order of the checks does not change the
	 * result.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		if (ST_XstringType.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_UnsignedInt.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_NumVal.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_ExtensionList.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			CT_NumData e = (CT_NumData)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_NumData");
			System.err.println(ex);
		}
	}
}
