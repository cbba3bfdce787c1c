/*
 * Represents a numbering instance with a required numeric numId and ordered children, written as
 * one WordprocessingML element. isValidateMember accepts CT_DecimalNumber and CT_NumLvl members,
 * and serialize writes numId before walking the members.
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
public class CT_Num extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nonnull
	public BigInteger numId;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement child) {
		members.add(child);
	}

	public boolean isValidateMember(OfficeElement member) { 
		// isAssignableFrom on the runtime class also accepts subclasses, so a subclass of
		// CT_NumLvl passes the second test; a null member throws NullPointerException here.
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_DecimalNumber.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_NumLvl.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Any exception, including a failed cast when the argument is not a CT_Num, is printed to
	 * standard error and rethrown as an unchecked exception.
	 */
	public void serialize(OfficeElement officeElement, XmlSerializer xs, String XmlTag) {
		try {
			CT_Num element = (CT_Num)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			// BigInteger.toString gives the plain decimal form, so a numId of 12 is written as
			// "12"; it must precede the child loop because attributes are accepted only right
			// after startTag.
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numId", element.numId.toString());
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    // Members go out in append order under their own tag names.
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			System.err.println("CT_Num");
	        System.err.println(ex);
	        throw new RuntimeException(ex);
		}
	}

}
