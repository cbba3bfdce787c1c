/*
 * Collects child elements for a super/subscript properties node and writes them out as one element
 * in the math namespace. Children are added with appendMember and can be vetted with
 * isValidateMember. serialize opens the tag, lets each child write itself under its own tag name
 * in append order, and closes the tag. A write failure is printed and rethrown as
 * IllegalStateException.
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
 *  Super/Subscript Properties 
*/
@NotThreadSafe
public class CT_SSupPr  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();  


	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * True only when the member's class is CT_CtrlPr or a subclass of it. appendMember does not
	 * consult this check, and a null member throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement _member) {
		boolean ret=false;
		@Nonnull
		Class<? extends OfficeElement> atr=_member.getClass();
		if(
			CT_CtrlPr.class.isAssignableFrom(atr)) {
			ret= true;
		}

			return ret;	
	}
	
	
	
@Override
public void serialize(OfficeElement obj,XmlSerializer serializer,java.lang.String tagname) {
try {	
	String namespace="http://schemas.openxmlformats.org/officeDocument/2006/math";
	// The cast runs before startTag, so an obj of another type writes nothing and the failure
	// is rethrown to the caller.
	CT_SSupPr tmp=(CT_SSupPr)obj;

	serializer.startTag(namespace,tagname);
	// children
	//members
		for(Iterator<OfficeElement> it = tmp.getMembers(); it.hasNext();){
			 OfficeElement member=it.next();
			(member).serialize(member,serializer,((OfficeElement)member).getTagName());
			 }
	serializer.endTag(namespace, tagname);
}
catch(Exception e){System.err.println("CT_SSupPr");System.err.println(e);throw new IllegalStateException("CT_SSupPr", e);}
}


}
