/*
 * Models a twips measurement element: its val string is written as an attribute in the math
 * namespace, then any appended child elements in insertion order. The measurement is held as text,
 * so serialize writes it exactly as stored, with no numeric parsing or unit conversion.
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
 *  Twips Measurement 
*/
@NotThreadSafe
public class CT_TwipsMeasure  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  Twips Measurement 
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
	CT_TwipsMeasure tmp=(CT_TwipsMeasure)obj;

	// If val is null, toString throws after this start tag. The catch prints the exception and
	// returns normally, so the output holds an opened element with no end tag.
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
catch(Exception e){System.err.println("CT_TwipsMeasure");System.err.println(e);}
}


}
