/*
 * Holds three required attributes of one spreadsheetml element and writes them, followed by any
 * appended children, through an XmlPull serializer; serialize expects this object as its parent
 * argument.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RevisionQueryTableField extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public Long sheetId;
	@Nonnull
	public String ref;
	@Nonnull
	public Long fieldId;
	
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
    public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}
    public void appendMember(OfficeElement member) {
		this.members.add(member);
	
	}
	/**
	 * Returns whether the given element may be a child of this element.
	 */
    public boolean isValidateMember(OfficeElement member) {
		// throws on a null member
		member.getClass();
		// No child type is accepted, so every non-null member gets false; appendMember does not
		// consult this, and serialize still writes whatever was added.
		return false;
	}
	
	@Override
	public void serialize(OfficeElement parent, XmlSerializer xmlSerializer,String tagName)
	{
		try {
			CT_RevisionQueryTableField mine= (CT_RevisionQueryTableField)parent;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
				// None of the three fields has a default or a null check, so each must be set
				// before serialize; sheetId and fieldId are written in decimal by Long.toString.
				xmlSerializer.attribute("", "sheetId", mine.sheetId.toString());
				xmlSerializer.attribute("", "ref", mine.ref.toString());
				xmlSerializer.attribute("", "fieldId", mine.fieldId.toString());
			Iterator<OfficeElement> iter=mine.getMembers();
			while(iter.hasNext()){
				OfficeElement bean=iter.next();
				bean.serialize(bean,xmlSerializer,bean.getTagName());				
			}
		xmlSerializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch(Exception e)
		{
	     	// Failures are printed and then passed on to the caller.
	     	System.err.println("CT_RevisionQueryTableField");
	     	System.err.println(e);
	     	// The exception is wrapped with no message of its own, so the class name appears only
	     	// in the standard error line above.
	     	throw new RuntimeException(e);
		}
	}
	
}
