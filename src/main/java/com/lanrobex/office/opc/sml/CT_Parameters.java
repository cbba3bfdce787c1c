/*
 * Holds a collection of query parameters and writes it as one SpreadsheetML element. The element
 * carries an optional count attribute and then each appended child in order.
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
 * Collection of Query Parameters
 **/
@NotThreadSafe
public class CT_Parameters extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	/**
	 * Written as stored; it is not recomputed from the number of appended members.
	 */
	public @Nullable Long count;
	
	private @Nonnull List<OfficeElement> members;
    
	public CT_Parameters() { 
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

		
		// Accepts CT_Parameter and any subclass; every other class returns false.
		if(CT_Parameter.class.isAssignableFrom(memberClass))
			return true;

		return false;
	}
	
	@Override
	public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			CT_Parameters pr = (CT_Parameters) self;
			
			String tagName = tag;
			
			xmlout.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
			if(pr.count != null)
				xmlout.attribute("", "count", pr.count.toString());
			
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Errors are printed to standard error and not rethrown. A caller gets no exception,
			// and the output may end without this element's end tag.
			System.err.println("CT_Parameters");
			System.err.println(e);
		}
	}
}
