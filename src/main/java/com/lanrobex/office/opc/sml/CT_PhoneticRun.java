/*
 * Models a phonetic run with the sb and eb attributes, written in the SpreadsheetML main namespace
 * and followed by appended children such as string elements. Errors are printed and rethrown
 * wrapped in a RuntimeException.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.sharedTypes.ST_XstringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Phonetic Run
 **/
@NotThreadSafe
public class CT_PhoneticRun extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	/**
	 * sb and eb have no defaults and are written without a null check, so both must be assigned
	 * before serialize or it fails.
	 */
	public @Nonnull Long sb;
	
	public @Nonnull Long eb;
	
	private @Nonnull List<OfficeElement> members;
	
	//initializa
	public CT_PhoneticRun() { 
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

		
		// Accepts ST_XstringType or a subclass as a child; anything else returns false.
		if(ST_XstringType.class.isAssignableFrom(memberClass))			
			return true;

		return false;
	}
	@Override
	public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			CT_PhoneticRun pr = (CT_PhoneticRun) self;
			
			String tagName = tag;
			
			xmlout.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
			xmlout.attribute("", "sb", pr.sb.toString());
			xmlout.attribute("", "eb", pr.eb.toString());
			
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_PhoneticRun");
			System.err.println(e);
			// No separate message is given, so the wrapper's message is the cause's toString.
			throw new RuntimeException(e);
		}
	}
}
