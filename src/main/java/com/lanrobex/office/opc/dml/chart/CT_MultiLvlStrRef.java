/*
 * Represents a chart element made only of child elements, which callers append and which serialize
 * emits in append order inside one tag in the DrawingML chart namespace. isValidateMember is a
 * separate type check that appendMember does not run.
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
public class CT_MultiLvlStrRef extends OfficeElement {
	public CT_MultiLvlStrRef() {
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
	 * True for stringType, CT_MultiLvlStrData or CT_ExtensionList, or a subclass of one of them.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		if (stringType.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_MultiLvlStrData.class.isAssignableFrom(c)) {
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
			CT_MultiLvlStrRef e = (CT_MultiLvlStrRef)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			// Any exception above, such as a ClassCastException for an element argument of another
			// class, is only printed here and not rethrown, so the end tag is skipped and the
			// caller sees a normal return.
			System.err.println("CT_MultiLvlStrRef");
			System.err.println(ex);
		}
	}
}
