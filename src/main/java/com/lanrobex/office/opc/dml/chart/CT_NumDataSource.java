/*
 * Wraps a list of child elements in one chart-namespace tag with no attributes. serialize casts
 * its argument to this class and writes each appended child, in order, under that child's own tag
 * name.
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
public class CT_NumDataSource extends OfficeElement {
	public CT_NumDataSource() {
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
	 * Only CT_NumRef and CT_NumData, or their subclasses, pass; appendMember does not check, so
	 * any count or mix of children can still be added and will be written.
	 */
	public boolean isValidateMember(OfficeElement child) {
		Class<? extends OfficeElement> c = child.getClass();

		if (CT_NumRef.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_NumData.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			CT_NumDataSource e = (CT_NumDataSource)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);

			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			System.err.println("CT_NumDataSource");
			System.err.println(ex);
		}
	}
}
