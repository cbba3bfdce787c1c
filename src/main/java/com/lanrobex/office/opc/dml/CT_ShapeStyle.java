/*
 * Models a DrawingML shape-style element made of style references: three matrix references told
 * apart by tag name, and one font reference. appendMember keeps children in order and fills the
 * matching field. serialize writes the element with no attributes and replays the children in
 * append order.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ShapeStyle extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	public CT_StyleMatrixReference lnRef;
	public CT_StyleMatrixReference fillRef;
	public CT_StyleMatrixReference effectRef;
	public CT_FontReference fontRef;
	/**
	 * Insertion-ordered children that serialize writes; the four fields only point into this list.
	 */
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * The literal is compared against the tag name, so a null tag name falls through without an
	 * exception. Such a child, or one with another tag, is kept in the list but sets no field.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_StyleMatrixReference.class.isInstance(member)){
			if("lnRef".equals(((CT_StyleMatrixReference) member).getTagName())){
				lnRef = (CT_StyleMatrixReference)member;
			}
			else if("fillRef".equals(((CT_StyleMatrixReference) member).getTagName())){
				fillRef = (CT_StyleMatrixReference)member;
			}
			else if("effectRef".equals(((CT_StyleMatrixReference) member).getTagName())){
				effectRef = (CT_StyleMatrixReference)member;
			}
		}
		else if(CT_FontReference.class.isInstance(member)){
			fontRef = (CT_FontReference)member;
		}
	}

	/**
	 * Accepts CT_StyleMatrixReference, CT_FontReference or their subclasses. Which of the three
	 * reference slots a child fills is decided by tag name in appendMember, not here.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_StyleMatrixReference.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_StyleMatrixReference.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_StyleMatrixReference.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_FontReference.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {
			CT_ShapeStyle ele = (CT_ShapeStyle)obj;
			String nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(nameSpace, tagname);
			
			Iterator<OfficeElement> itr = ele.getMembers();
			while(itr.hasNext()){
				OfficeElement member = itr.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(nameSpace, tagname);
		} catch (Exception e) {
            System.err.println("CT_ShapeStyle");
            System.err.println(e);
            // After printing, the cause is rethrown as IllegalStateException, with the class name
            // as its message.
            throw new IllegalStateException("CT_ShapeStyle", e);
        }
	}
}
