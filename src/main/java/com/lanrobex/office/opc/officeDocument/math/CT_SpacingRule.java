/*
 * Models a spacing rule element whose numeric val is written as a decimal attribute, followed by
 * any appended children, in the math namespace. serialize writes the start tag, then the val
 * attribute from BigInteger.toString, then each child under its own tag name, then the end tag.
 * Exceptions are printed to standard error and not rethrown.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 *  Spacing Rule 
*/
@NotThreadSafe
public class CT_SpacingRule  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  Spacing Rule 
*/
	@Nonnull
	public BigInteger val;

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
	CT_SpacingRule tmp=(CT_SpacingRule)obj;

	// BigInteger.toString gives base-10 digits, with a leading minus if negative, so a val of 240
	// is written as val="240". A null val throws after this start tag, and no end tag follows.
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
catch(Exception e){System.err.println("CT_SpacingRule");System.err.println(e);}
}


}
