/*
 * Models phonetic properties, written as an element with no namespace URI. The element carries
 * fontId, type and alignment attributes, then any appended children. Failures while writing are
 * printed and rethrown as a RuntimeException.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Phonetic Properties
 **/
@NotThreadSafe
public class CT_PhoneticPr extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no default and is written without a null check, so it must be set before serialize. If
	 * it is null, toString throws and serialize fails with a RuntimeException.
	 */
	public @Nonnull Long fontId;
	
	public @Nullable String type;
	
	public @Nullable String alignment;
	
	private @Nonnull List<OfficeElement> members;
	
	//initializa
	public CT_PhoneticPr() { 
		// type and alignment start as the formatter values for "noConversion" and "left", so both
		// are written even if never assigned.
		type = ITypeFormatter.StringFormatter.valueOf("noConversion");
		alignment = ITypeFormatter.StringFormatter.valueOf("left");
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

		// Always false, so no child class counts as valid for this element.
		return false;
	}
	@Override
	public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			CT_PhoneticPr pr = (CT_PhoneticPr) self;
			
			String tagName = tag;
			
			xmlout.startTag(null, tagName);
			
			xmlout.attribute("", "fontId", pr.fontId.toString());
			xmlout.attribute("", "type", pr.type.toString());
			xmlout.attribute("", "alignment", pr.alignment.toString());
			
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag(null, tagName);
		}
		catch (Exception e) {
			System.err.println("CT_PhoneticPr");
			System.err.println(e);
			throw new RuntimeException("CT_PhoneticPr", e);
		}
	}
}
