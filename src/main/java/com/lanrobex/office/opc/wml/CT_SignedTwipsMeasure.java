/*
 * Writes one required val string as an attribute of an element in the WordprocessingML main
 * namespace, using the tag name the caller passes in. Appended children, which appendMember stores
 * unchecked, follow inside the element in the order they were added.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
@SuppressWarnings("unused")
public class CT_SignedTwipsMeasure extends OfficeElement {
	private static final long serialVersionUID = -1L;



	@Nonnull
	public String val;

	
	
	/**
	 * serialize draws its children from this list alone, in insertion order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every member; a null argument throws NullPointerException at getClass().
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String TagName) {
		try {
	    	// The cast comes before startTag, so a wrong element type fails before anything is
	    	// written and the catch wraps the ClassCastException.
	    	CT_SignedTwipsMeasure elem = (CT_SignedTwipsMeasure) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			// val must be set before serializing. A null value throws, and the error is
			// printed to standard error and rethrown to the caller.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			
			// Children are written after val, each passed itself and its own tag name.
			for(Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();){
				OfficeElement temp = iterator.next();
				temp.serialize(temp, serializer, temp.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			
		} catch (Exception e) {
			System.err.println("CT_SignedTwipsMeasure");
			System.err.println(e);
			throw new IllegalStateException("CT_SignedTwipsMeasure", e);
		}
	}


}
