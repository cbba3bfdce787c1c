package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_CrossBetween extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_CrossBetween() {
		super();
	}
	/**
	 * This is written as the unqualified val attribute, so it must be set before serialize runs.
	 */
	@Nonnull
	public String val; // required
	/**
	 * The list is unsynchronized, so only one thread may use an instance.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
	return members.iterator();
	}
	public void appendMember(OfficeElement obj) {
		members.add(obj);
	}

	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		
		return false;
	}	


	@Override
	public void serialize(OfficeElement element, XmlSerializer s,
			String elementName) {
		try {
			CT_CrossBetween obj = (CT_CrossBetween) element;

			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
			// A null val throws here after the start tag is out. The catch prints it and passes
			// the error on to the caller.
			s.attribute("", "val", obj.val.toString());
			Iterator<OfficeElement> it;
			OfficeElement child;
			
			it= obj.getMembers();
			while (it.hasNext()) {
				child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart",
					elementName);
		} catch (Exception e) {
			// The caller gets an unchecked exception, so it can tell that the output is incomplete.
			System.err.println("CT_CrossBetween");
			System.err.println(e);
			throw new IllegalStateException("CT_CrossBetween", e);
		}
	}
}
