/*
 * Models a chart element with no attributes whose whole content is a list of child elements.
 * appendMember adds to the end of the list, and serialize writes the children in that same order
 * between a start and end tag in the DrawingML chart namespace, each child under the name from its
 * own getTagName().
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
public class CT_MultiLvlStrData extends OfficeElement {
	public CT_MultiLvlStrData() {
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
	 * Accepts CT_UnsignedInt, CT_Lvl and CT_ExtensionList, and isAssignableFrom also lets their
	 * subclasses through; any other class gives false.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		if (CT_UnsignedInt.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_Lvl.class.isAssignableFrom(c)) {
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
			CT_MultiLvlStrData e = (CT_MultiLvlStrData)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_MultiLvlStrData");
			System.err.println(ex);
		}
	}
}
