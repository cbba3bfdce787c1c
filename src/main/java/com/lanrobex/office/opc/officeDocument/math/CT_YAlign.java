/*
 * Models a Y-alignment element: a required val string becomes an attribute in the math namespace,
 * and appended children follow in insertion order. Callers must set val before serialize. With val
 * null, the start tag is written, toString throws NullPointerException, and the catch prints it
 * without writing the end tag.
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
 *  Y Align 
*/
@NotThreadSafe
public class CT_YAlign  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  align items vertically 
*/
	@Nonnull
	public String	val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();  


	/**
	 * Each call returns a new iterator over the live list, and its remove() deletes from that
	 * list.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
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
	CT_YAlign tmp=(CT_YAlign)obj;

	serializer.startTag(namespace,tagname);
	// attributes
  serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/math","val",(tmp.val).toString());
	
	// children
	//members
		for(Iterator<OfficeElement> it = tmp.getMembers(); it.hasNext();){
			 // Each child chooses its own element name through getTagName and writes itself
			 // through its own serialize override.
			 OfficeElement member=it.next();
			(member).serialize(member,serializer,((OfficeElement)member).getTagName());
			 }
	serializer.endTag(namespace, tagname);
}
catch(Exception e){System.err.println("CT_YAlign");System.err.println(e);}
}


}
