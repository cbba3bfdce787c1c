package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds the displayText and value attributes (value in the field value2) plus child elements kept
 * in append order. Instances are not meant to be shared across threads.
 */
@NotThreadSafe
public class CT_SdtListItem extends OfficeElement {

	private static final long serialVersionUID = -1;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	@Nullable
	public String displayText;
	
	@Nullable
	public String value2;
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement e) {
		members.add(e);
	}
	
	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clazz = e.getClass();
		
		return false;
	}	
	
	@Override
	public void serialize(OfficeElement node, XmlSerializer s, String tagName) {
		try{
			CT_SdtListItem elem = (CT_SdtListItem)node;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			// Attributes must follow startTag before any child content, as XmlSerializer requires.
			// Either field may be null, in which case its attribute is omitted.
			if (elem.displayText != null)
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displayText", elem.displayText.toString());
			if (elem.value2 != null)
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "value", elem.value2.toString());
			Iterator<OfficeElement> itr = elem.getMembers();
			while(itr.hasNext()){
				OfficeElement e = itr.next();
				e.serialize(e, s, e.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println("CT_SdtListItem");
			System.err.println(e);
		}
	}
}
