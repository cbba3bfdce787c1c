/*
 * Holds a picture bullet definition with a required BigInteger numPicBulletId and ordered
 * children, written as one WordprocessingML element; isValidateMember accepts CT_Picture and
 * CT_Drawing members.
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
public class CT_NumPicBullet extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nonnull
	public BigInteger numPicBulletId;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement child) {
		members.add(child);
	}
	
	public boolean isValidateMember(OfficeElement member) { 
		// Checks run in order and the first match returns true; because isAssignableFrom is used
		// on the runtime class, subclasses of CT_Picture or CT_Drawing also qualify.
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_Picture.class.isAssignableFrom(memberClass)) {
			return true;
		}
		else if(CT_Drawing.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}
	
	public void serialize(OfficeElement officeElement, XmlSerializer xs, String XmlTag) {
		try {
			CT_NumPicBullet element = (CT_NumPicBullet)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			// The id is written in decimal before any child, because XmlSerializer accepts
			// attributes only right after startTag; a null id throws NullPointerException that the
			// catch prints.
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numPicBulletId", element.numPicBulletId.toString());
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    // Each child serializes itself under its own tag name, in append order.
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			System.err.println("CT_NumPicBullet");
	        System.err.println(ex);
		}
	}

}
