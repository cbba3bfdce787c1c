/*
 * Holds a number format setting: a required val, an optional format string and ordered children,
 * written as one WordprocessingML element under the tag name the caller passes.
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
 * Set Number Format
 *
 */
@NotThreadSafe
public class CT_NumFmt extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nonnull
	public String val; // (Numbering Format Code)
	
	@Nullable
	public String format; // (String Containing the Format Code)
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement child) {
		members.add(child);
	}

	
	public boolean isValidateMember(OfficeElement member_) { 
		member_.getClass();
		return false;
}

	
	public void serialize(OfficeElement officeElement, XmlSerializer xs, String XmlTag) {
		try {
			CT_NumFmt element = (CT_NumFmt)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			// Attributes precede the child loop because XmlSerializer only accepts them right
			// after startTag; a null val throws NullPointerException that the catch prints.
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
			// format is left out of the output when null, so an element built with only val
			// carries a single attribute.
			if (element.format != null)
				xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "format", element.format.toString());
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    // Children are written in append order, each by its own serialize under its own
			    // tag name.
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			System.err.println("CT_NumFmt");
	        System.err.println(ex);
		}
	}

}
