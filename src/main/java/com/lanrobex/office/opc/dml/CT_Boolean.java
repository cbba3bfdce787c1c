/*
 * Represents an element with a single val attribute, defaulted by the constructor, plus an ordered
 * child list. serialize writes one DrawingML tag with val and then the appended children.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Boolean extends OfficeElement {
	private static final long serialVersionUID = -1L;

    
    @Nullable
    public String val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * val starts from the string "0" via the ITypeFormatter string helper, so it is set even if
	 * the caller never assigns it.
	 */
	public CT_Boolean(){
	    this.val = ITypeFormatter.StringFormatter.valueOf("0");
	}

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Throws NullPointerException for null and returns false otherwise, so no child type is
	 * accepted.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_Boolean elem = (CT_Boolean)element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// val is written on every call. If it was reset to null, toString throws, and the
			// catch only prints the error.
			serializer.attribute("", "val", elem.val.toString());
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e){
			System.err.println("CT_Boolean");
			System.err.println(e);
		}
	}
}
