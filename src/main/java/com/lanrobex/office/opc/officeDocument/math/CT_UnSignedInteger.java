/*
 * Models an unsigned integer element: a Long val is written as a decimal attribute in the math
 * namespace, followed by any appended children. serialize emits the start tag, the attribute, each
 * child under its own tag name, and the end tag. Exceptions are printed and not rethrown.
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
 *  Unsigned Integer 
*/
@NotThreadSafe
public class CT_UnSignedInteger  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  Unsigned Integer 
*/
	@Nonnull
	public Long val;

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
	
	
	
@Override
public void serialize(OfficeElement obj,XmlSerializer serializer,java.lang.String tagname) {
try {	
	String namespace="http://schemas.openxmlformats.org/officeDocument/2006/math";
	CT_UnSignedInteger tmp=(CT_UnSignedInteger)obj;

	// Long.toString writes val in base 10 with no range check, so 15 becomes "15" and a negative
	// Long keeps its minus sign. A null val throws NullPointerException at toString.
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
catch(Exception e){System.err.println("CT_UnSignedInteger");System.err.println(e);}
}


}
