/*
 * Models a SpreadsheetML container that keeps child elements in insertion order and writes them as
 * one element in the spreadsheetml main namespace. Callers add children with appendMember.
 * serialize then opens the tag, lets each child serialize itself under its own tag name, and
 * closes the tag. isValidateMember accepts only CT_CustomWorkbookView or its subclasses, but
 * appendMember never calls it.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_CustomWorkbookViews extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
    public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
    public boolean isValidateMember(OfficeElement e){
        Class<? extends OfficeElement> cls = e.getClass();
        if(CT_CustomWorkbookView.class.isAssignableFrom(cls)){
            return true;
        }
        return false;
    }

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String tagName) {
		try{
		// The members written come from element, not from this, so callers pass the receiver
		// itself, as the child loop does with e.serialize(e, ...).
		CT_CustomWorkbookViews elemt=(CT_CustomWorkbookViews)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			System.err.println("CT_CustomWorkbookViews");
			System.err.println(e);
			// Any failure, including a ClassCastException at the cast or an exception from a
			// child, is printed to standard error and rethrown as IllegalStateException.
			throw new IllegalStateException("CT_CustomWorkbookViews", e);
		}
	}
}
