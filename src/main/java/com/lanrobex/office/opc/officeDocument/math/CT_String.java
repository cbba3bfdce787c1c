/*
 * Models a string element with an optional val attribute and an ordered list of child elements,
 * written in the math namespace. serialize opens the tag and writes val only if it is non-null.
 * Each appended child then writes itself under its own tag name, and the tag is closed. Exceptions
 * are printed and swallowed.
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
 *  String (UTF-16) 
*/
@NotThreadSafe
public class CT_String  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  String (UTF-16) 
*/
	@Nullable
	public String val;

	/**
	 * Ordered list backing getMembers and serialize. Its iterator is fail-fast, so appending while
	 * serialize is iterating throws ConcurrentModificationException.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();  


	/**
	 * Returns a live iterator, so its remove() deletes from the member list.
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
	CT_String tmp=(CT_String)obj;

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
catch(Exception e){System.err.println("CT_String");System.err.println(e);}
}


}
