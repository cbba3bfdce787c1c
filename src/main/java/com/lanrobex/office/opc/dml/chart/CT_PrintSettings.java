/*
 * Models the chart print-settings element as an ordered list of children that serialize writes
 * inside a single DrawingML chart-namespace element. The accepted child kinds are header and
 * footer, page margins, page setup and a relationship id, checked by isValidateMember. Errors
 * during output are printed to standard error and are not rethrown.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds the print-settings children. A CT_RelId member writes its own id attribute in the
 * relationships namespace when serialized.
 */
@NotThreadSafe
public class CT_PrintSettings extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	/**
	 * appendMember does no checking. isValidateMember is separate and is not called here or in
	 * serialize.
	 */
	public void appendMember(OfficeElement member) {members.add(member);}
	/**
	 * Four classes are accepted along with their subclasses, through isAssignableFrom on the
	 * runtime class. The first match returns true, and any other class gives false. A null member
	 * throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_HeaderFooter.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_PageMargins.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_PageSetup.class.isAssignableFrom(memberClass)) {return true;}
		if(CT_RelId.class.isAssignableFrom(memberClass)) {return true;}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_PrintSettings ct_printSettings = (CT_PrintSettings)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			{
				Iterator<OfficeElement> iterator = ct_printSettings.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					// Children write themselves in list order, so the order of appendMember calls
					// sets the order of the child elements in the output.
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			// An exception here is printed but not rethrown, so the caller continues as if
			// serialization succeeded.
			System.err.println("CT_PrintSettings");
			System.err.println(e);
		}
	}
}
