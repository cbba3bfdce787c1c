/*
 * Models the collection of PivotTable selection areas, written in the SpreadsheetML main namespace
 * with a count attribute and the appended area children in order. Failures are printed and
 * rethrown as an IllegalStateException.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * PivotTable Selection Areas
 **/
@NotThreadSafe
public class CT_PivotAreas extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no default, yet serialize writes it without a null check, so it must be set before
	 * serialize is called.
	 */
	public @Nullable Long count;
	
	private @Nonnull List<OfficeElement> members;
	
	//initializa
	public CT_PivotAreas() { 
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement element) {
        members.add(element);
    }
	
	public boolean isValidateMember(OfficeElement _member) {
		Class<? extends OfficeElement> memberClass = _member.getClass();

		
		// Accepts CT_PivotArea and its subclasses; other member classes yield false.
		if(CT_PivotArea.class.isAssignableFrom(memberClass))
			return true;

		return false;
	}
	
	@Override
	public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			CT_PivotAreas pr = (CT_PivotAreas) self;
			
			String tagName = tag;
			
			xmlout.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
			xmlout.attribute("", "count", pr.count.toString());
			
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_PivotAreas");
			System.err.println(e);
			// A null count reaches here as a NullPointerException and leaves as an
			// IllegalStateException with that cause attached.
			throw new IllegalStateException("CT_PivotAreas", e);
		}
	}
}
