/*
 * Models a shape element whose required val is written as an attribute, followed by any appended
 * child elements in insertion order, all in the math namespace. serialize must emit val directly
 * after startTag, because XmlSerializer accepts attributes only before any content. A null val
 * throws NullPointerException after the start tag has gone out. The exception is printed and
 * swallowed, so no end tag is written for that element.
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
 *  Shape 
*/
@NotThreadSafe
public class CT_Shp  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  Shape 
*/
	@Nonnull
	public String	val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();  


	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Rejects every member: it always returns false.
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
	CT_Shp tmp=(CT_Shp)obj;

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
catch(Exception e){System.err.println("CT_Shp");System.err.println(e);}
}


}
