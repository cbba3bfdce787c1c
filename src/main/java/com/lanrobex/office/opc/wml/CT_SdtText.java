/*
 * Writes a text-type content-control element in the WordprocessingML main namespace. serialize
 * opens the tag, adds the optional attribute, has each appended child write itself under its own
 * tag name, then closes the tag.
 */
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
 * Carries a multiLine attribute and an ordered child list. appendMember stores children without
 * mapping them to fields.
 */
@NotThreadSafe
public class CT_SdtText extends OfficeElement {

	private static final long serialVersionUID = -1;
	/**
	 * A LinkedList keeps append order, and serialize walks it through getMembers, so that order
	 * becomes the output order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	@Nullable
	public String multiLine;

	
	/**
	 * The iterator reads the live list, so appending while iterating can throw
	 * ConcurrentModificationException.
	 */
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
			// A node that is not a CT_SdtText throws ClassCastException before anything is
			// written, and the catch reports it.
			CT_SdtText elem = (CT_SdtText)node;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			// multiLine is optional and is written only when set.
			if (elem.multiLine != null)
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "multiLine", elem.multiLine.toString());
			Iterator<OfficeElement> itr = elem.getMembers();
			while(itr.hasNext()){
				OfficeElement e = itr.next();
				e.serialize(e, s, e.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			// Failures go only to stderr and are not rethrown. A failure after startTag leaves the
			// tag open.
			System.err.println("CT_SdtText");
			System.err.println(e);
		}
	}
}
