/*
 * Stores one required val attribute and an ordered list of children, and writes them as a single
 * WordprocessingML element whose tag name the caller supplies.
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
public class CT_MultiLevelType extends OfficeElement {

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
			CT_MultiLevelType element = (CT_MultiLevelType)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			// val is written before any child because XmlSerializer takes attributes only right
			// after startTag; a null val throws NullPointerException, which the catch prints.
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    // Children are emitted in the order they were appended, each under its own
			    // getTagName().
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			// Failures are reported on standard error with the class name and not rethrown.
			System.err.println("CT_MultiLevelType");
	        System.err.println(ex);
		}
	}

}
