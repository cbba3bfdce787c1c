/*
 * Writes a WordprocessingML element with two optional attributes, font and char2, followed by any
 * appended children in append order, through an XmlPull serializer.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Sym extends OfficeElement {
	private static final long serialVersionUID = -1L;
		
	/**
	 * Null means the attribute is left out; a non-null string is written exactly as given.
	 */
	@Nullable
	public String font;
		
	@Nullable
	public String char2;

		
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	
	/**
	 * Returns false for every argument; o must be non-null because getClass is called on it.
	 */
	public boolean isValidateMember(OfficeElement o) {
		Class<? extends OfficeElement> clazz=o.getClass();
				return false;
	}
	
	@Override
	public void serialize(OfficeElement thiz, XmlSerializer xmlSerializer, String tag) {
		try {
			CT_Sym obj=(CT_Sym) thiz;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			if (obj.font != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "font", obj.font.toString());
			// When both are set, font is written before char2; with only char2 set, the element
			// carries just that one attribute.
			if (obj.char2 != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "char2", obj.char2.toString());

			Iterator<OfficeElement> k=obj.getMembers();
			while(k.hasNext()){
				OfficeElement element=k.next();
				element.serialize(element, xmlSerializer, element.getTagName());
				}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e) {
			// The exception is printed and not rethrown, so serialize returns normally even when
			// the element was written only in part.
			System.err.println("CT_Sym");
			System.err.println(e);
			}
		}
		
		
}
