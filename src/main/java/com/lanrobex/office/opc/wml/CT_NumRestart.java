/*
 * Holds a numbering restart setting as a required val string and ordered children, and writes them
 * as one WordprocessingML element under the caller's tag name.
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
public class CT_NumRestart extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nonnull
	public String val;
	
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
			CT_NumRestart element = (CT_NumRestart)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			// val is written before any child since XmlSerializer only accepts attributes right
			// after startTag; a null val throws NullPointerException that the catch below prints.
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    // Children are emitted in append order, each under its own tag name.
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			// Exceptions are printed with the class name and not rethrown to the caller.
			System.err.println("CT_NumRestart");
	        System.err.println(ex);
		}
	}

}
