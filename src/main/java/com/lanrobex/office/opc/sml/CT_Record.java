/*
 * Holds one record as an ordered list of value elements and writes them inside a single tag in the
 * main namespace. The tag has no attributes. serialize walks the list front to back, so the order
 * of appendMember calls is the order of values in the output. Errors while writing are printed to
 * standard error and not rethrown.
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
 * Tuple of cache values
 */
@NotThreadSafe
public class CT_Record extends OfficeElement {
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
	 * Returns true for the seven value classes tested below, or any subclass of them, checking
	 * each in turn until one matches. Anything else gives false, and a null member throws from
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<?> sub_clazz = member.getClass();
		Class<?> memClazz = null;
		memClazz = CT_Missing.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_Number.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_Boolean.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_Error.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_String.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_DateTime.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		memClazz = CT_Index.class;
		if(memClazz.isAssignableFrom(sub_clazz)) return true;
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String globalName) {
		try {
			// Casts e, not this, so any CT_Record can be written through one instance. An argument
			// of another class throws ClassCastException, which is caught and printed below.
			CT_Record el = (CT_Record) e;
			s.startTag(MainNameSpace, globalName);
			Iterator<OfficeElement> iter = el.getMembers();
			while(iter.hasNext()) {
				OfficeElement tmp = iter.next();
				tmp.serialize(tmp, s, tmp.getTagName());
			}
			s.endTag(MainNameSpace, globalName);
		} catch (Exception ex) {
			System.err.println("CT_Record");
			System.err.println(ex);
		}
	}
	
	public static final String MainNameSpace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
}
