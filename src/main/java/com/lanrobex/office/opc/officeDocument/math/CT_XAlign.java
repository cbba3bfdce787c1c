/*
 * Models an X-alignment element whose required val string is written as an attribute in the math
 * namespace, followed by any children added through appendMember. serialize keeps the order start
 * tag, attribute, children, end tag, because XmlSerializer accepts attributes only before any
 * content.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 *  X-Alignment 
*/
@NotThreadSafe
public class CT_XAlign  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  align items horizontally 
*/
	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();  


	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Returns false for every member. appendMember does not call it, so nothing stops any element
	 * from being appended.
	 */
	public boolean isValidateMember(OfficeElement _member) {
		boolean ret=false;
		@Nonnull
		Class<? extends OfficeElement> atr=_member.getClass();
			return ret;	
	}
	
	
	
@Override
public void serialize(OfficeElement obj,XmlSerializer serializer,java.lang.String tagname) {
try {	
	String namespace="http://schemas.openxmlformats.org/officeDocument/2006/math";
	// A cast failure, like any other exception here, is printed and swallowed before anything is
	// written.
	CT_XAlign tmp=(CT_XAlign)obj;

	serializer.startTag(namespace,tagname);
	// attributes
  serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/math","val",(tmp.val).toString());
	
	// children
	//members
		for(Iterator<OfficeElement> it = tmp.getMembers(); it.hasNext();){
			 OfficeElement member=it.next();
			(member).serialize(member,serializer,((OfficeElement)member).getTagName());
			 }
	serializer.endTag(namespace, tagname);
}
catch(Exception e){System.err.println("CT_XAlign");System.err.println(e);}
}


}
