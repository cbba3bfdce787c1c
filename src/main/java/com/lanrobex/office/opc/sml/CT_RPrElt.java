/*
 * Gathers a text run's properties as an ordered list of child elements and writes them inside one
 * tag. isValidateMember names the element classes the run may hold. serialize walks the list in
 * insertion order and lets each child write itself under its own tag name. The list is filled only
 * through appendMember, which does no checking of its own.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Run Properties
 */
@NotThreadSafe
public class CT_RPrElt extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement element) {
		members.add(element);
	}
	/**
	 * Returns true when the member's class is one of the classes tested below, or a subclass of
	 * one, stopping at the first match. Any other class gives false. A null member throws from
	 * getClass, since the class is read before any test.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<?> sub_clazz = member.getClass();
		Class<?> memClazz = null;
		memClazz = CT_FontName.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_IntProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_IntProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_BooleanProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_BooleanProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_BooleanProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_BooleanProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_BooleanProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_BooleanProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_BooleanProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_Color.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_FontSize.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_UnderlineProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_VerticalAlignFontProperty.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_FontScheme.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		
		return false;
	}
	
	/**
	 * The element written is the argument e, not this. Passing an element of another class makes
	 * the cast fail; that failure is printed and rethrown as a RuntimeException.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String globalName) {
		try {
			CT_RPrElt el = (CT_RPrElt) e;
			// A null namespace is passed here as in CT_RElt, so the tag name is written without a
			// namespace.
			s.startTag(null, globalName);
			Iterator<OfficeElement> iter = el.getMembers();
			// Children write themselves recursively, so a nested property element produces its own
			// start and end tags inside this one.
			while(iter.hasNext()) {
				OfficeElement tmp = iter.next();
				tmp.serialize(tmp, s, tmp.getTagName());
			}
			s.endTag(null, globalName);
		} catch (Exception ex) {
			System.err.println("CT_RPrElt");
			System.err.println(ex);
			throw new RuntimeException("CT_RPrElt", ex);
		}
	}
}
