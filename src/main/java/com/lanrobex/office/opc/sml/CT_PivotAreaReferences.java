/*
 * Models the collection of PivotTable area references, written in the SpreadsheetML main namespace
 * with an optional count and each appended child in insertion order. Write errors are printed to
 * standard error and not rethrown.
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
 * PivotTable Area References Collection
 **/
@NotThreadSafe
public class CT_PivotAreaReferences extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	public @Nullable Long count;
	
	private @Nonnull List<OfficeElement> members;
	
	//initializa
	public CT_PivotAreaReferences() { 
		members = new LinkedList<OfficeElement>();
	}
	
	/**
	 * Returns an iterator over the live list; serialize reads it in the same order appendMember
	 * filled it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement element) {
        members.add(element);
    }
	
	public boolean isValidateMember(OfficeElement _member) {
		Class<? extends OfficeElement> memberClass = _member.getClass();

		
		// Accepts only CT_PivotAreaReference and its subclasses; appendMember itself does not call
		// this check.
		if(CT_PivotAreaReference.class.isAssignableFrom(memberClass))
			return true;

		return false;
	}
	
	@Override
	public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			CT_PivotAreaReferences pr = (CT_PivotAreaReferences) self;
			
			String tagName = tag;
			
			xmlout.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
			// count is written as stored and is not computed from members. Three appended
			// references with count left at 5 write count="5". A null count omits the
			// attribute.
			if (pr.count != null)
				xmlout.attribute("", "count", pr.count.toString());
			
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Every exception is caught here, so a failing child leaves partial output behind and
			// the caller gets no exception.
			System.err.println("CT_PivotAreaReferences");
			System.err.println(e);
		}
	}
}
