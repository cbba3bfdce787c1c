/*
 * Models a script element with an optional val attribute and an ordered list of child elements,
 * and writes it as XML in the math namespace. serialize opens the tag and adds val only when it is
 * non-null. Each child from appendMember then writes itself under its own tag name before the tag
 * is closed. Exceptions are printed to standard error and not rethrown.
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
 *  Script 
*/
@NotThreadSafe
public class CT_Script  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  script category 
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
	
	/**
	 * Returns false for every member, since no class test follows. A null member throws
	 * NullPointerException at getClass.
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
	CT_Script tmp=(CT_Script)obj;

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
catch(Exception e){System.err.println("CT_Script");System.err.println(e);}
}


}
