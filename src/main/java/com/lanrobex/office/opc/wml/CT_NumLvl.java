/*
 * Holds a level override with a required BigInteger ilvl and ordered children, written as one
 * WordprocessingML element; isValidateMember accepts CT_DecimalNumber and CT_Lvl members.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_NumLvl extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nonnull
	public BigInteger ilvl;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement child) {
		members.add(child);
	}
	
	public boolean isValidateMember(OfficeElement member) { 
		// Tests the runtime class with isAssignableFrom, so subclasses of either accepted type
		// also pass; any other class falls through to false.
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_DecimalNumber.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Lvl.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}
	
	public void serialize(OfficeElement officeElement, XmlSerializer xs, String XmlTag) {
		try {
			CT_NumLvl element = (CT_NumLvl)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			// ilvl is written in decimal, so 3 becomes "3", and before the children, since
			// attributes are only accepted right after startTag.
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ilvl", element.ilvl.toString());
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			// Errors, including a null ilvl or a failed cast, are printed with the class name and
			// not rethrown.
			System.err.println("CT_NumLvl");
	        System.err.println(ex);
		}
	}

}
