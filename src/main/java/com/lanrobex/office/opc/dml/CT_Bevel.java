/*
 * Represents a bevel element with three attributes and an ordered child list, serialized as one
 * DrawingML tag. The constructor fills w, h and prst with defaults, so a fresh instance serializes
 * without further setup. serialize writes the three attributes and then any appended children.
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
public class CT_Bevel extends OfficeElement {
	private static final long serialVersionUID = -1L;

    
    @Nullable
    public Long w;

    
    @Nullable
    public Long h;

    
    @Nullable
    public String prst;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Defaults are parsed through the shared ITypeFormatter helpers from the strings "76200" and
	 * "circle".
	 */
	public CT_Bevel(){
	    this.w = ITypeFormatter.LongFormatter.valueOf("76200");
	    this.h = ITypeFormatter.LongFormatter.valueOf("76200");
	    this.prst = ITypeFormatter.StringFormatter.valueOf("circle");
	}

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Calling getClass makes a null member throw NullPointerException, and every other member gets
	 * false, so no child type is declared valid.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_Bevel elem = (CT_Bevel)element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// All three attributes are written unconditionally. If a field was set to null,
			// toString throws, and the catch prints the error after the start tag has already been
			// written.
			serializer.attribute("", "w", elem.w.toString());
			serializer.attribute("", "h", elem.h.toString());
			serializer.attribute("", "prst", elem.prst.toString());
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e){
			System.err.println("CT_Bevel");
			System.err.println(e);
		}
	}
}
