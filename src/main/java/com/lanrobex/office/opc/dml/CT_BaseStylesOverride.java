/*
 * Holds an ordered list of child elements and writes them in the DrawingML main namespace, in the
 * same way as the base-styles element but with a narrower set of accepted child types.
 * appendMember stores any child, and serialize emits the children in insertion order, each under
 * its own tag name.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
  Base Style Set Override
 */
@NotThreadSafe
public class CT_BaseStylesOverride extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Accepts color scheme, font scheme and style matrix instances, including subclasses, and
	 * rejects an extension list. A null member throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_ColorScheme.class.isInstance(member)) return true;
		if(CT_FontScheme.class.isInstance(member)) return true;
		if(CT_StyleMatrix.class.isInstance(member)) return true;
		return false;
	}

	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_BaseStylesOverride elem = (CT_BaseStylesOverride)element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e){
			// Exceptions, including a ClassCastException from the cast above, are printed and
			// swallowed.
			System.err.println("CT_BaseStylesOverride");
			System.err.println(e);
		}
	}
}
