/*
 * Holds a chart element built from child elements and serializes it as one tag in the DrawingML
 * chart namespace, emitting the children in the order appendMember received them.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_NumRef extends OfficeElement {
	public CT_NumRef() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;


	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	/**
	 * Iterates the live list rather than a copy; calling appendMember before the iteration ends
	 * makes the LinkedList iterator throw ConcurrentModificationException on its next step.
	 */
	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	/**
	 * Matches stringType, CT_NumData and CT_ExtensionList, or any subclass of them; every other
	 * class gives false.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		if (stringType.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_NumData.class.isAssignableFrom(c)) {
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
			CT_NumRef e = (CT_NumRef)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_NumRef");
			System.err.println(ex);
		}
	}
}
