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
 *  Text 
*/
@NotThreadSafe
public class CT_Text  extends  OfficeElement
{
	private static final long serialVersionUID = -1L;
/**
 *  text string 
*/
	@Nonnull
	public String	unnamed;
/**
 *  xml:space attribute 
*/
	@Nullable
	public String	space;

	/**
	 * Child order is append order; the list may be empty.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();  


	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Returns false for every member type; appendMember does not use it.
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
	CT_Text tmp=(CT_Text)obj;

	// unnamed must be non-null and is written as the element text, after the attributes. If it is
	// null, NullPointerException is thrown here, after the start tag, and is
	// only printed.
	serializer.startTag(namespace,tagname);
	// attributes
  // xml:space is written in the XML namespace and only when space is non-null. It
  // must precede the text and any child element.
  if (tmp.space != null)
  serializer.attribute("http://www.w3.org/XML/1998/namespace","space",(tmp.space).toString());
  serializer.text((tmp.unnamed).toString());
	
	// children
	//members
		for(Iterator<OfficeElement> it = tmp.getMembers(); it.hasNext();){
			 OfficeElement member=it.next();
			(member).serialize(member,serializer,((OfficeElement)member).getTagName());
			 }
	serializer.endTag(namespace, tagname);
}
catch(Exception e){System.err.println("CT_Text");System.err.println(e);}
}


}
