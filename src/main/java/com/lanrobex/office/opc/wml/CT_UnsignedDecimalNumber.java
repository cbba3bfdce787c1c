/*
 * Models a WordprocessingML element with one required string attribute named val and ordered
 * children, and writes it as XML. serialize writes the start tag, val, each child in append order
 * under its own tag name, and the end tag.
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
public class CT_UnsignedDecimalNumber extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_UnsignedDecimalNumber() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;

	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String TagName){
			try {
				CT_UnsignedDecimalNumber elem = (CT_UnsignedDecimalNumber) element;
	  
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
				// val is written as given, with no numeric check, and it must not be null. A null
				// throws before any children are written.
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
	 
	   
				Iterator<OfficeElement> it = elem.getMembers();
				while(it.hasNext()){
					OfficeElement item = it.next();
					item.serialize(item, serializer, item.getTagName());
				}
	  
				serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
			} catch (Exception e) {
				// The exception is printed and swallowed, so the caller sees a normal return.
				System.err.println("CT_UnsignedDecimalNumber");
				System.err.println(e);
			}
	  }
	
	
}
