/*
 * Holds the numbering definitions container as an ordered list of children and writes it as one
 * WordprocessingML element with no attributes of its own. isValidateMember accepts
 * CT_NumPicBullet, CT_AbstractNum, CT_Num and CT_DecimalNumber members.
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
public class CT_Numbering extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement child) {
		members.add(child);
	}
	
	public boolean isValidateMember(OfficeElement member) { 
		 // The runtime class is tested with isAssignableFrom, so subclasses of any listed type
		 // pass; the first matching test returns true and any other class gives false.
		 Class<? extends OfficeElement> memberClass = member.getClass();
	     if(CT_NumPicBullet.class.isAssignableFrom(memberClass)){
	          return true;
	     }
	     else if(CT_AbstractNum.class.isAssignableFrom(memberClass)){
	          return true;
	     }
	     else if(CT_Num.class.isAssignableFrom(memberClass)){
	          return true;
	     }
	     else if(CT_DecimalNumber.class.isAssignableFrom(memberClass)){
	          return true;
	     }
		return false;
	}
	
	public void serialize(OfficeElement officeElement, XmlSerializer xs, String XmlTag) {
		try {
			CT_Numbering element = (CT_Numbering)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    // Each child writes itself, so a CT_Num member brings its own numId and nested
			    // levels through its own serialize; output order is append order.
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			System.err.println("CT_Numbering");
	        System.err.println(ex);
		}
	}

}
