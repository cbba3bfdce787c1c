/*
 * Models a style element: an optional val attribute plus child elements kept in append order,
 * written as one element in the math namespace. Callers add children with appendMember and then
 * call serialize. serialize emits the start tag, val when non-null, each child under its own
 * getTagName, and the end tag.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 *  Style 
*/
@NotThreadSafe
public class CT_Style  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  Style 
*/
	@Nullable
	public String	val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();  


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
	
	
	
/**
 * Does not rethrow. Any exception, including a failed cast when obj is not a CT_Style, is printed
 * to standard error and the method returns normally.
 */
@Override
public void serialize(OfficeElement obj,XmlSerializer serializer,java.lang.String tagname) {
try {	
	String namespace="http://schemas.openxmlformats.org/officeDocument/2006/math";
	CT_Style tmp=(CT_Style)obj;

	serializer.startTag(namespace,tagname);
	// attributes
  if (tmp.val != null)
  serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/math","val",(tmp.val).toString());
	
	// children
	//members
		for(Iterator<OfficeElement> it = tmp.getMembers(); it.hasNext();){
			 OfficeElement member=it.next();
			(member).serialize(member,serializer,((OfficeElement)member).getTagName());
			 }
	serializer.endTag(namespace, tagname);
}
catch(Exception e){System.err.println("CT_Style");System.err.println(e);}
}


}
