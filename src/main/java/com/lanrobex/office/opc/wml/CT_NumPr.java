/*
 * Holds numbering properties as an ordered child list plus typed shortcut fields that appendMember
 * fills as children arrive. With no attributes of its own, serialize writes only the start tag,
 * each child in append order and the end tag.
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
public class CT_NumPr extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * ilvl and numId stay null until a CT_DecimalNumber with that tag name is appended.
	 */
	public CT_DecimalNumber ilvl;

	public CT_DecimalNumber numId;

	public CT_TrackChangeNumbering numberingChange; 
	
	public CT_TrackChange ins;
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement child) {
		// The list receives the child before any type test, so serialize writes every appended
		// element even when no shortcut field matches.
		members.add(child);
		if (CT_DecimalNumber.class.isInstance(child)) {
			// CT_DecimalNumber children are told apart by tag name: "ilvl" goes to ilvl, "numId"
			// to numId, and any other name stays only in the list. A later child with the same
			// name replaces the field while both remain in the list.
			if (((CT_DecimalNumber) child).getTagName().equals("ilvl"))
				ilvl = (CT_DecimalNumber) child;
			else if (((CT_DecimalNumber) child).getTagName().equals("numId"))
				numId = (CT_DecimalNumber) child;
		}
		else if (CT_TrackChangeNumbering.class.isInstance(child)) {
			// CT_TrackChangeNumbering is tested before CT_TrackChange, so a child matching both is
			// stored only in numberingChange.
			numberingChange = (CT_TrackChangeNumbering) child;
		}
		else if (CT_TrackChange.class.isInstance(child)) {
			ins = (CT_TrackChange) child;
		}
	}

	
	public boolean isValidateMember(OfficeElement member) { 
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_DecimalNumber.class.isAssignableFrom(memberClass)){
			return true;
		}
		else 	if(CT_DecimalNumber.class.isAssignableFrom(memberClass)){
			return true;
		}
		else if(CT_TrackChangeNumbering.class.isAssignableFrom(memberClass)){
			return true;
		}
		else if(CT_TrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
}

	
	public void serialize(OfficeElement officeElement, XmlSerializer xs, String XmlTag) {
		try {
			CT_NumPr element = (CT_NumPr)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			System.err.println("CT_NumPr");
	        System.err.println(ex);
		}
	}

}
