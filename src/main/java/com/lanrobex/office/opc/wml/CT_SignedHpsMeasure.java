/*
 * Serializes a single required val string as an element in the WordprocessingML main namespace,
 * under whatever tag name the caller supplies. Appended children are written inside it in append
 * order, even though isValidateMember rejects every member.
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
public class CT_SignedHpsMeasure extends OfficeElement {
	private static final long serialVersionUID = -1L;



	@Nonnull
	public String val;

	
	
	/**
	 * Only serialize reads this list; insertion order becomes output order.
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
	 * A null member throws NullPointerException from getClass(); every other member is answered
	 * false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String TagName) {
		try {
	    	CT_SignedHpsMeasure elem = (CT_SignedHpsMeasure) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			// A null val throws inside the try. The error goes to standard error and is then
			// rethrown to the caller.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			
			// Each child writes itself under its own tag name after val, so the attribute precedes
			// any nested content.
			for(Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();){
				OfficeElement temp = iterator.next();
				temp.serialize(temp, serializer, temp.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			
		} catch (Exception e) {
			System.err.println("CT_SignedHpsMeasure");
			System.err.println(e);
			throw new IllegalStateException("CT_SignedHpsMeasure", e);
		}
	}


}
